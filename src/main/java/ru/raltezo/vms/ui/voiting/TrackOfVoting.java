/*
 * Loads a tracking XML file that the user picks and turns its time-sorted messages into map track
 * points. It also groups consecutive messages into numbered periods, which are shown in an events
 * list. Each sorted message yields exactly one point at the same index, so the message list, the
 * point list and the period begin/end indexes all share one index space. Periods with sensor
 * readings get a nearby address from checkpoints, then buildings, then optionally Nominatim.
 * Selecting a period highlights its points on the map track and zooms to the span between its
 * first and last point.
 */
package ru.raltezo.vms.ui.voiting;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JFileChooser;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.tracks.TrackAllWithPeriods;
import ru.raltezo.vms.ui.tracks.json.LoaderFromNominatim;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.vms.NearestAddress;
import ru.branerix.ws.objects.vms.PeriodTrk;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.NDData;

/**
 * Bean shown as a split layout: a left column holds the load button, three read-only header fields
 * and the events list, and the right side holds the map.
 */
@ListView(views = @View(title = "Отображение перемещения урны для голосования"
        , actions = {}
        , layoutKeys = "tabSplitPercentLayoutManager"
))
public class TrackOfVoting extends CommonObjectWithKey {

	// Map state whose first track is the one built by the load action and highlighted on
	// selection.
	MapValueWithTrack value;

	// Track points in sorted message order; index k here matches index k of the sorted messages
	// and the period begin/end values.
	List<AbstractNDData> list = new ArrayList<AbstractNDData>();
	private List<TrackAllWithPeriods.Period> listPeriod = new ArrayList<TrackAllWithPeriods.Period>();

	// Proxies used after loading to find the nearest checkpoint or building address for sensor
	// periods.
	BuildingWSProxy buildingWSProxy = (BuildingWSProxy) CurrentProxyFactory.getProxy(Building.class);
	CheckPointWSProxy checkPointWSProxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);

	HashMap<String, String> sp = null;
	boolean lookUpAddress = false;

	// Runtime parameters are read only when the page has a workplace id; any non-null
	// LookUpAddressInNominatim value enables the Nominatim fallback.
	public TrackOfVoting(String keyPage) {
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			if (sp.get("LookUpAddressInNominatim") != null) {
				lookUpAddress = true;
			}
		}
		value = new MapValueWithTrack();

	}

	// List viewer for periods that, on selection, marks the chosen period on the map of the parent
	// TrackOfVoting.
	public static class ListViewerT<T> extends ListViewer<T> {

		public ListViewerT(UIFactory<T> Factory) {
			super(Factory);
			addActionOnSelect();
		}

		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();

			List<Object> l = getSelectedItems();
			// The parent context object is assumed to be the TrackOfVoting that owns this list.
			TrackOfVoting t = (TrackOfVoting) getViewerContext().getParentContext().getObject();

			if (l != null && l.size() > 0) {

				// Nothing is highlighted until a file has been loaded and at least one track
				// exists; only the first selected item and the first track are used.
				if (t.getValue().getTracksNDData().size() > 0) {

					TrackAllWithPeriods.Period p = (TrackAllWithPeriods.Period) l.get(0);

					// A STOP period marks a single point at its begin index, while any other type
					// marks the range from begin to end.
					if (p.getType() == PeriodTrk.STOP) {
						t.getValue().getTracksNDData().get(0).setSelectedPoint(new Integer[] { p.getBegin() });
					} else {
						t.getValue().getTracksNDData().get(0)
								.setSelected(new Integer[] { p.getBegin(), p.getEnd() });
					}

					getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("value");

					// Zooms to the box around the period's first and last points, computed by
					// getMinMax.
					t.getValue().mapViewerWithTrack.zoomToTracks(t.getMinMax(p.getBegin(), p.getEnd()));
				}
			}
		}
	}

	// Returns {minLat, maxLat, minLon, maxLon} from only the two points at indexes from and to,
	// ignoring points between them. For example, points (55.8, 37.5) and (55.7, 37.6) give {55.7,
	// 55.8, 37.5, 37.6}.
	public Double[] getMinMax(int from, int to) {

		Double minLat = Math.min(list.get(from).getLat(), list.get(to).getLat());
		Double maxLat = Math.max(list.get(from).getLat(), list.get(to).getLat());
		Double minLon = Math.min(list.get(from).getLon(), list.get(to).getLon());
		Double maxLon = Math.max(list.get(from).getLon(), list.get(to).getLon());
		return new Double[] { minLat, maxLat, minLon, maxLon };
	}

	private String name_urn;

	@ListField(fields = @Field(title = "", order = 100, propertiesLayout = "Split1/h/l/0.2:2/fillx", viewer = ActionButton.class))
	public BeanViewerAction<ViewerContext> getBtLoadData() {
		return btLoadData;
	}

	@ListField(fields = @Field(title = "Объект:", order = 120, readOnly = true, propertiesLayout = "Split1/h/l/0.2:3/fillx", propertiesUI = "background=#d4d0c8"))
	public String getName_urn() {
		return name_urn;
	}

	public void setName_urn(String name_urn) {
		this.name_urn = name_urn;
	}

	private String name_own;

	@ListField(fields = @Field(title = "Владелец:", order = 140, readOnly = true, propertiesLayout = "Split1/h/l/0.2:4/fillx", propertiesUI = "background=#d4d0c8"))
	public String getName_own() {
		return name_own;
	}

	public void setName_own(String name_own) {
		this.name_own = name_own;
	}

	private String datb_date;

	@ListField(fields = @Field(title = "Период:", order = 160, readOnly = true, propertiesLayout = "Split1/h/l/0.2:5/fillx", propertiesUI = "background=#d4d0c8"))
	public String getDatb_date() {
		return datb_date;
	}

	public void setDatb_date(String datb_date) {
		this.datb_date = datb_date;
	}
	
	@ListField(fields = @Field(title = "", order = 500, viewer = MapViewer.class, propertiesLayout = "Split1/h/r/0.2"))
	public MapValueWithTrack getValue() {
		return value;
	}

	@ListField(fields = @Field(title = "События", order = 500, viewer = ListViewerT.class, content = TrackAllWithPeriods.Period.class, propertiesLayout = "Split1/h/l/0.2:7#cell 0 7, span# cell 0 6"))
	public List<TrackAllWithPeriods.Period> getListPeriod() {
		return listPeriod;
	}

	public void setListPeriod(List<TrackAllWithPeriods.Period> listPeriod) {
		this.listPeriod = listPeriod;
	}

	// Load action: reads the file, fills the header fields, builds points and periods, looks up
	// addresses and redraws the map and lists.
	BeanViewerAction<ViewerContext> btLoadData = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object arg0) {
			getContext().getParentContext().getPanel().updateMainObject();
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			VoitingStep vrd = null;
			// открываем диалог выбора файла
			JFileChooser jfc = new JFileChooser();
			jfc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			// Cancelling the dialog leaves all current data untouched.
			int j = jfc.showOpenDialog(null);
			if (j != JFileChooser.APPROVE_OPTION)
				return;
			String filename = jfc.getSelectedFile().getAbsolutePath();

			// Any read or unmarshalling error is printed and swallowed, which leaves vrd null, so
			// the check below returns without changing anything.
			try {
				JAXBContext jc = JAXBContext.newInstance(VoitingStep.class);
				Unmarshaller u = jc.createUnmarshaller();
				// читаем XML без DTD и внешних сущностей
				XMLInputFactory xif = XMLInputFactory.newFactory();
				xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				XMLStreamReader xsr = xif.createXMLStreamReader(new StreamSource(new File(filename)));
				vrd = (VoitingStep) u.unmarshal(xsr);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (vrd == null || vrd.getMsg() == null)
				return;

			// Builds "name (id)", for example name "Box" with id 12 gives "Box (12)"; without an
			// id the result keeps a trailing space.
			setName_urn((vrd.getName() == null ? "" : vrd.getName()).concat(" ")
					.concat((vrd.getObj() != null &&  vrd.getObj().getId() != null  ) ? "(" + vrd.getObj().getId() + ")" : ""));
			setName_own(vrd.getName_own() == null ? "" : vrd.getName_own());
			setDatb_date((vrd.getDate_start() == null ? "" : vrd.getDate_start()).concat(" - ").concat(vrd.getDate_end() == null ? "" : vrd.getDate_end()));

			List<Msg> listMsg = vrd.getMsg();

			Double lat0 = 0.0;
			Double lon0 = 0.0;

			// Every message gets a date before sorting, so the comparator never sees a null date.
			for (int i = 0; i < listMsg.size(); i++) {
				Msg msg = listMsg.get(i);

				try {
					msg.setNavDatetime(df.parse(msg.getNav_datetime()));
				} catch (ParseException e) {

					// An unparseable time is replaced by now minus 365 days (3600*24*365*1000 =
					// 31,536,000,000 ms), and the message is sorted by that time.
					msg.setNavDatetime(new Date((new Date()).getTime() - 3600 * 24 * 365 * 1000L));
				}
				
			}

			Collections.sort(listMsg, compareNDData());

			TrackAllWithPeriods.Period curPeriod = null;

			// Both lists are cleared here, after the early returns, so a failed load keeps the
			// previous track.
			listPeriod.clear();
			list.clear();

			for (int i = 0; i < listMsg.size(); i++) {

				Msg msg = listMsg.get(i);

				NDData ndd = new NDData();
				// Every point gets device id 1, which viewPart then passes on as the track's
				// device.
				ndd.setDeviceId(1L);// id объекта
				ndd.setCreatedDateTime(msg.getNavDatetime());
				ndd.setLat(stringToDouble(msg.getNav_lat()));
				ndd.setLon(stringToDouble(msg.getNav_lon()));
				ndd.setSpeed(msg.getNav_speed());
				ndd.setDirection(msg.getNav_course() *1.0);
				
				// A latitude or longitude below 1 is treated as a missing fix and replaced by the
				// last good coordinates, or by 0.0, 0.0 if none has been seen yet.
				if (ndd.getLon() < 1 || ndd.getLat() < 1) {
					ndd.setLat(lat0);
					ndd.setLon(lon0);
				}else {
					lat0 = ndd.getLat();
					lon0 = ndd.getLon();
				}

				// A message with any of the four sensor values starts an OPENING or LOWERING
				// period unless one is already open. Messages without sensors extend or start a
				// SPEED period. For example, the pattern none, none, sensor1, sensor0, none gives
				// SPEED 0..1, LOWERING 2..3 and SPEED 4..4.
				if (msg.getSensor0() != null || msg.getSensor1() != null || msg.getSensor2() != null || msg.getSensor3() != null) {

					if (curPeriod == null || (curPeriod.getType() != PeriodTrk.OPENING && curPeriod.getType() != PeriodTrk.LOWERING)) {
						if (curPeriod != null) {
							// Closing the previous period at index i-1 is valid because a non-null
							// curPeriod means at least one message came before.
							curPeriod.setDateTill(listMsg.get(i - 1).getNavDatetime());
							curPeriod.setEnd(i - 1);
							curPeriod.setLongDate(curPeriod.getDateTill().getTime() - curPeriod.getDateFrom().getTime());
						}

						curPeriod = new TrackAllWithPeriods.Period(null);
						curPeriod.setNum(listPeriod.size() + 1);
						curPeriod.setDateFrom(msg.getNavDatetime());
						curPeriod.setBegin(i);
						
						// The period type is fixed by its first message: sensor1 makes it
						// LOWERING, any other sensor makes it OPENING.
						curPeriod.setType(msg.getSensor1() != null ? PeriodTrk.LOWERING : PeriodTrk.OPENING);

						listPeriod.add(curPeriod);
					}

				}else {
					
					if (curPeriod == null || curPeriod.getType() != PeriodTrk.SPEED) {
						if (curPeriod != null) {
							curPeriod.setDateTill(listMsg.get(i - 1).getNavDatetime());
							curPeriod.setEnd(i - 1);
							curPeriod.setLongDate(curPeriod.getDateTill().getTime() - curPeriod.getDateFrom().getTime());
						}

						curPeriod = new TrackAllWithPeriods.Period(null);
						curPeriod.setNum(listPeriod.size() + 1);
						curPeriod.setDateFrom(msg.getNavDatetime());
						curPeriod.setBegin(i);

						curPeriod.setType(PeriodTrk.SPEED);

						listPeriod.add(curPeriod);
					}
				}

				list.add(ndd);

			}
			// The last open period is closed at the final message index, and address lookup runs
			// only inside this block.
			if (curPeriod != null && curPeriod.getDateTill() == null) {
				curPeriod.setDateTill(listMsg.get(listMsg.size() - 1).getNavDatetime());
				curPeriod.setEnd(listMsg.size() - 1);
				curPeriod.setLongDate(curPeriod.getDateTill().getTime() - curPeriod.getDateFrom().getTime());
				
				AdressNearPointParam an = new AdressNearPointParam();

				// Only the first nearest result is used, searched within radius 500.
				an.setRadius(500);
				an.setLimit(1);
				
				for (int k = 0; k < listPeriod.size(); k++) {

					TrackAllWithPeriods.Period curP = listPeriod.get(k);
					if(PeriodTrk.OPENING == curP.getType() || PeriodTrk.LOWERING == curP.getType()) {
					
						// The lookup point is the raw coordinate of the period's last message, not
						// the substituted point value.
						an.setLat(stringToDouble(listMsg.get(curP.getEnd()).getNav_lat()));
						an.setLon(stringToDouble(listMsg.get(curP.getEnd()).getNav_lon()));
					
						NearestAddress[] ad = null;
					
						// Checkpoints are tried first; buildings come next, and Nominatim is used
						// only when lookUpAddress is set.
						ad = checkPointWSProxy.getListNearCheckPoint(InitializedVariable.context, an);
						if (ad != null && ad.length > 0)
							curP.setAddr(ad[0].getAddress());
						else {
							ad = buildingWSProxy.getListNearAdress(InitializedVariable.context, an);
							if (ad != null && ad.length > 0) {
								curP.setAddr(ad[0].getAddress());
							} else if (lookUpAddress) {
								curP.setAddr(LoaderFromNominatim.getNearAdress(stringToDouble(listMsg.get(curP.getEnd()).getNav_lat()),
										stringToDouble(listMsg.get(curP.getEnd()).getNav_lon())));
							}
						}
					}
				}
			}

			// The whole point list, indexes 0 to size-1, is drawn as one track.
			viewPart(list.size());
			getContext().getParentContext().getPanel().updateUIForPresentatorName("listPeriod");
		}
		
		@Override
		public String getIcon() {
			return ResourceString.btLoadfromDBImage;
		}

		@Override
		public String getHint() {
			return "Загрузить файл с данными";
		}

		@Override
		public String getName() {
			return "Загрузить файл с данными";
		}
	};
	
	/**
	 * обертка над компаратором
	 */
	protected Comparator<? super Msg> compareNDData() {
		return new Comparator<Msg>() {
			@Override
			public int compare(Msg a1, Msg a2) {
				return a1.getNavDatetime().compareTo(a2.getNavDatetime());
			}
		};
	}

	// Accepts a decimal comma, so "55,75" gives 55.75; any text that Double cannot parse gives
	// 0.0, which the load action then treats as a missing fix.
	protected double stringToDouble(String nav_lon) {
		nav_lon = nav_lon.replaceAll(",", ".");
		try {
			return Double.valueOf(nav_lon);
		} catch (Exception e) {
			return 0.0;
		}

	}

	// Replaces all map tracks with one track covering points 0 to count-1, taking the device id
	// from the first point. The header fields are refreshed even when the list is empty.
	private void viewPart(Integer count) {
		if (list != null && list.size() > 0) {
			int i = 0; // стартовая позиция

			value.getTracksNDData().clear();
			value.eventAll(
					list.get(i).getDeviceId(),
					list,
					i,
					i + count - 1,
					false, null);

		}
		updateUI();
	}

	// Refreshes the three header fields through the load button's context, so the button must
	// already be bound to its panel.
	public void updateUI() {
		btLoadData.getContext().getParentContext().getPanel().updateUIForPresentatorName("name_urn");
		btLoadData.getContext().getParentContext().getPanel().updateUIForPresentatorName("name_own");
		btLoadData.getContext().getParentContext().getPanel().updateUIForPresentatorName("datb_date");
	}
}
