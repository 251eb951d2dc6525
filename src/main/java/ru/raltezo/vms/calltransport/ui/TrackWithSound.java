/*
 * Extends the track view with call recordings fetched from a sound server. On reload it queries
 * the server, for each device linked to the transport during the period, for recordings where the
 * device phone was source and where it was destination, parses each returned line into a
 * SoundItem, sorts the items by time, binds each to a track point and interpolates a map position,
 * then passes the list to the map viewer and refreshes two presentators. The server host is read
 * once from runtime parameters when the class loads. Selection is kept in selectedSoundItem and
 * mirrored into each item's select flag, which SoundPainter uses to draw the highlight.
 */
package ru.raltezo.vms.calltransport.ui;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithOneTrack;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

@ListView(views = @View(title = "Отображение всего пути", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class TrackWithSound extends TrackAll {

	static HashMap<String, String> sp2 = null;
	public static String serverName = null;
	static {
		sp2 = InitializedVariable.runtimeParameters(null);
		// serverName stays null when the parameter is absent.
		if (sp2.get("sound.server.name") != null) {
			serverName = sp2.get("sound.server.name");

		}
	}
	// Minute-precision pattern used both to build the date filter and to parse the timestamp
	// inside each server line.
	private static SimpleDateFormat dateWithTimeFormat = new SimpleDateFormat(
			"yyyyMMddHHmm");

	public TrackWithSound(String keyPage) {
		super(keyPage);
	}

	
	// keeps the common prefix of both strings and replaces the rest with '.' wildcards
	private String concat(String b, String e) {
		// The result always has b's length: b = 1234 and e = 1299 give 12.., and equal strings
		// come back unchanged.
		String filter = "";
		int i = 0;
		while (i<b.length() && b.charAt(i) == e.charAt(i)) {
			filter += b.charAt(i);
			i++;
		}
		for (int ii = i; ii < b.length(); ii++) {
			filter += ".";
		}
		return filter;
	}
	
	// Both ends are formatted to the minute, so the wider the period, the shorter the fixed prefix
	// of the filter.
	private String setFilter(Date from, Date end) {
		String frb = dateWithTimeFormat.format(from);
		String fre = dateWithTimeFormat.format(end);
		return concat(frb, fre);
	}

	// Expects an optional "<pre>" prefix, a 12-character timestamp at positions 7 to 18, and
	// '-'-separated fields whose second is the source and whose third, minus its last four
	// characters, is the destination.
	private SoundItem parse(String s, Date from, Date end) {
		if (s.startsWith("<pre>"))
			s = s.substring(5);
		try {
			String ds = s.substring(7, 19);
			Date d = dateWithTimeFormat.parse(ds);
			
			// Strict bounds: a recording stamped exactly at from or end is dropped.
			if (from.before(d) && end.after(d)) {
				String[] sa = s.split("-");
				String source = sa[1];
				String dest = sa[2].substring(0, sa[2].length() - 4);
				return new SoundItem(s, d, source, dest);
			}
		} catch (ParseException e) {
			// A bad timestamp is printed and the line yields null.
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			// lines that do not follow the expected form are skipped
		}
		return null;

	}
	
	
	@Override
	public synchronized void reload(List<AbstractNDData> list1) {
		// The base reload runs before the sound items are rebuilt.
		super.reload(list1);
		// With no device links the sound list is left empty.
		Object[] oo = getLinkT2D().getObjList() == null ? new Object[0] : getLinkT2D().getObjList();
		Date from = getDateFrom();
		Date end = getDateTill();
	
		// Cleared in place so a reload replaces the items instead of appending to them.
		listSoundItems.clear();

		if (oo.length > 0) {
			String datefilter = setFilter(from, end);
			for (Object o : oo) {
				Transport2DeviceLink link = (Transport2DeviceLink) o;
				// A link counts if it overlaps the period; a null begin or end date is treated as
				// open-ended.
				if ((link.getBeginDate() == null || link.getBeginDate().before(end))
						&& (link.getEndDate() == null || link.getEndDate().after(from))) {
					NavigationDevice device = link.getDevice();
					// Devices without a phone are skipped; a leading '+' is stripped before it
					// goes into the query.
					if (device.getPhone() != null) {
						String dev = device.getPhone();
						if (dev.startsWith("+"))
							dev = dev.substring(1);
						String url1 = "http://" + serverName + "/"
								+ "?date=" + datefilter + "&src=" + dev;
						String url2 = "http://" + serverName + "/"
								+ "?date=" + datefilter + "&dst=" + dev;
						URL url;
						// One try covers both requests, so a failure skips the rest of this link
						// while other links are still queried; items already added stay.
						try {
							url = new URL(url1);
							BufferedReader reader = new BufferedReader(
									new InputStreamReader(url.openStream()));
							String line;
							List<String> ss = new ArrayList<String>();
							while ((line = reader.readLine()) != null) {
								ss.add(line);
							}
							reader.close();
							for (String s : ss) {
								SoundItem si = parse(s, from, end);
								if (si != null) {
									listSoundItems.add(si);
									// Items found by source get the transport name as source name;
									// those found by destination below get it as destination name.
									si.setSrcName(((TransportExt)link.getTransport()).getNameSMP());
								}
							}
							ss = new ArrayList<String>();

							url = new URL(url2);
							reader = new BufferedReader(new InputStreamReader(
									url.openStream()));
							while ((line = reader.readLine()) != null) {
								ss.add(line);
							}

							reader.close();

							for (String s : ss) {
								SoundItem si = parse(s, from, end);
								if (si != null) {
									listSoundItems.add(si);
									si.setDestName(((TransportExt)link.getTransport()).getNameSMP());
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			}
		}
		// Ascending order is required by the binding below, which walks items and track points
		// forward together.
		Collections.sort(listSoundItems, new Comparator<SoundItem>() {

			@Override
			public int compare(SoundItem o1, SoundItem o2) {
				return o1.getDate().compareTo(o2.getDate());
			}

		});

		int i = 0;
		int currentItems = 0;


		// bind each sound item to the track point preceding it
		List<AbstractNDData> data = getList();
		// Assumes the track is in ascending time order. Items before the first point bind to it,
		// items after the last point bind to the last one, and the rest bind to the point just
		// before them. An item at exactly a point's time binds to that point.
		if (listSoundItems.size() > 0 && data.size() > 0) {
			while (currentItems < listSoundItems.size()
					&& listSoundItems.get(currentItems).getDate()
					.before(data.get(i).getCreatedDateTime())) {
				listSoundItems.get(currentItems).setData(data.get(i));
				listSoundItems.get(currentItems).setIndex(i);
				currentItems++;
			}
			// Trace with points at 10, 20, 30 and items at 5, 20, 25, 40: 5 binds to index 0 in
			// the first loop; 20 moves i to 1 and binds there, as does 25; 40 moves i to 2, this
			// loop ends, and the last loop binds it to index 2.
			while (data.size()>i+1 && currentItems < listSoundItems.size()) {
				if (!data.get(i).getCreatedDateTime()
						.after(listSoundItems.get(currentItems).getDate())
						&& data.get(i + 1).getCreatedDateTime()
								.after(listSoundItems.get(currentItems).getDate())) {
					listSoundItems.get(currentItems).setData(data.get(i));
					listSoundItems.get(currentItems).setIndex(i);

					currentItems++;
				} else {

					i++;
				}
			}
			while (currentItems < listSoundItems.size()) {
				listSoundItems.get(currentItems).setData(data.get(i));
				listSoundItems.get(currentItems).setIndex(i);
				currentItems++;
			}
		}
		// interpolate the position between the bound point and the next one
		for (SoundItem s : listSoundItems) {

			// Items stay unbound when the track is empty; they are skipped and get no position
			// here.
			AbstractNDData d = s.getData();
			if (d == null)
				continue;
			// Interpolates only when a next point exists and the item is strictly after its bound
			// point; items before the first point, at a point's time, or after the last point take
			// that point's position.
			if (s.getIndex() + 1 < data.size()
					&& d.getCreatedDateTime().before(s.getDate())) {
				AbstractNDData d1 = data.get(s.getIndex() + 1);
				long l = d1.getCreatedDateTime().getTime()
						- d.getCreatedDateTime().getTime();
				long l2 = s.getDate().getTime()
						- d.getCreatedDateTime().getTime();
				// Fraction of the way to the next point: bound at 10 s with lat 50, next at 20 s
				// with lat 52, item at 15 s gives k 0.5 and lat 51; the gap l is positive because
				// the next point is after the item.
				double k = (double) l2 / l;
				double lat = d.getLat() + (d1.getLat() - d.getLat()) * k;
				double lon = d.getLon() + (d1.getLon() - d.getLon()) * k;
				s.setLat(lat);
				s.setLon(lon);
			} else {
				s.setLat(d.getLat());
				s.setLon(d.getLon());
			}
		}
		
		((IMapViewerWithOneTrack)this.getValue().mapViewerWithTrack).setSoundItems(listSoundItems);

		PanelContext cpanel = getLoadData()
				.getContext().getParentContext();
		// Refreshes the sound list and the map value so both show the rebuilt items.
		cpanel.getPanel().updateUIForPresentatorName("listSoundItems");
		cpanel.getPanel().updateUIForPresentatorName("value");
	}

	// Shows the items in a recordings tab with ListViewerSoundItem; a double-click runs PlayNote.
	@ListField(fields = { @Field(title = "", order = 5000,
			propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Записи звонков",
			viewer = ListViewerSoundItem.class,
			content = SoundItem.class,
			panels = @PanelField(name = "Основное меню",order=10,
					actions = @ActionField(clazz = PlayNote.class,doubleclick=true)
					))})
	 public List<SoundItem> getListSoundItems() {
		return listSoundItems;
	}


	SoundItem selectedSoundItem;
	

	public SoundItem getSelectedSoundItem() {
	
		return selectedSoundItem;
	}

	public void setSelectedSoundItem(SoundItem soundItem) {
		// Sets the flag on items equal to the argument and clears it on all others; null clears
		// every flag.
		this.selectedSoundItem = soundItem;
		for(SoundItem i:listSoundItems){
			i.setSelect(i.equals(soundItem));
		}
	}
	// Also moves the table selection to the item's row, or clears it for null.
	public void setSelectedSoundItem(SoundItem soundItem,PanelContext pc) {
	
		setSelectedSoundItem(soundItem);
		if(soundItem==null){
			((ListViewer)pc
					.getPanel().getPresentatorForName("listSoundItems").getViewer()).getTM().clearSelection();

		}else				((ListViewer)pc
				.getPanel().getPresentatorForName("listSoundItems").getViewer()).getTM().setSelectedRows(new int[]{getListSoundItems().indexOf(selectedSoundItem)});

		
	}

	// Created once and only cleared and refilled by reload, which is why the viewer can keep this
	// reference.
	List<SoundItem> listSoundItems = new ArrayList<SoundItem>();
}
