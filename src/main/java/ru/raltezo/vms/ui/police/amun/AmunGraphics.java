/*
 * Shows receiver and satellite data for the "amun" system as a graph and a table, in one of two
 * modes chosen by a radio viewer. In the "load on date" mode, `load` queries the SOAP proxy for a
 * time window that ends at the chosen date. In the real-time mode, `connecting` subscribes this
 * object to a websocket, and each batch of records arrives through `sendData`. Both paths decode
 * each record with `Decoder.dataProcess` and pass it to `analysPackage`, which updates the shared
 * `listSputnik` satellites and the `obj`, `lat` and `lon` fields. `buildItems` then flattens
 * `listSputnik` into the `list` rows shown by `ItemViewer`. `beforeShow` must run before real-time
 * data arrives, because `sendData` and `setButtEnabled` use the `pc` it stores.
 */
package ru.raltezo.vms.ui.police.amun;

import java.awt.Color;
import java.awt.Component;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Decoder;
import ru.raltezo.vms.ui.Decoder.Package;
import ru.raltezo.vms.ui.police.amun.amuntable.Item;
import ru.raltezo.vms.ui.police.amun.amuntable.ItemViewer;
import ru.raltezo.vms.ui.police.amun.amuntable.Sputnik;
import ru.raltezo.vms.ui.police.amun.amuntable.SputnikValue;
import ru.raltezo.vms.ui.police.amun.map.ShowOnMap;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.layout.AbstractTabSplitPercentLayoutManager;
import ru.branerix.beanviewer.core.layout.UIGLayoutManager;
import ru.branerix.beanviewer.swing.layout.TabSplitPercentLayoutManager;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.AsyncBVA;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.DataFromSatellitesWSProxy;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.ws.business.vms.websocket.DataFromSatellitesSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendListDataFromSatellites;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.DataFromSatellitesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;

@ListView(views = @View(title = "Данные по АМУН", actions = { }, layoutKeys = { "tabSplitPercentLayoutManager" }))
public class AmunGraphics extends CommonObjectWithKey implements DataFromSatellitesSocketIntf {

	// The two mode labels are both shown as radio options and compared with `equals` in
	// `TypeViewer` and `ChangeType`, so changing one text changes the mode logic too.
	static String realTime = "В реальном времени";
	static String onDate = "Загрузить на дату";

	// Starts in the load-on-date mode, so the date, time and load controls are the first ones
	// active.
	private String type = onDate;

	// Radio viewer for the mode field that places its two buttons into panel cell "1:0" instead of
	// leaving them in the viewer's own layout.
	@SuppressWarnings("serial")
	public static class TypeViewer<T> extends RadioButtonViewer<T> {

		List<String> l;

		public TypeViewer(UIFactory<T> factory) {
			super(factory);
		}

		/**
		 * Fills `l` as a side effect; `setValue` iterates over `l`, so this must have been called
		 * before the first `setValue`.
		 */
		public List<?> getRadioElement() {
			l = new ArrayList<>();
			l.add(onDate);
			l.add(realTime);
			return l;

		}

		@Override
		public void setValue(Object object) {
			super.setValue(object);
			HashMap<Object, T> map = super.getMapComponent();
			// Looks up the component registered as "1:0" in the parent panel's tab-split layout,
			// which is the same cell named in the mode field's layout string.
			JPanel p = (JPanel) ((AbstractTabSplitPercentLayoutManager<JComponent>) getViewerContext().getParentContext().getPanel()
					.getLayout()).getComponentForName("1:0");
			for (Object c : l) {
				T t = map.get(c);
				String cons = "";
				if (onDate.equals(c))
					cons = "cell 0 0, grow 0";
				else if (realTime.equals(c))
					cons = "cell 0 1, grow 0";
				// Adding each radio component to `p` moves it there, stacking "on date" in row 0
				// above "real time" in row 1.
				p.add((Component) t, cons);
			}
			p.revalidate();
		}

	}

	@ListField(fields = { @Field(viewer = TypeViewer.class, title = "", propertiesLayout = "1/fill:0//n/spanx,wrap,grow 0, growy 0##cell 10 10", order = 5, changeAction = ChangeType.class) })
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	// Change handler for the mode radio: it switches which controls are editable and resets the
	// data when the user changes the mode.
	@SuppressWarnings("unchecked")
	public static class ChangeType extends ActionCalculatedObject {

		@Override
		public void actionPerformed(Object message) {
			// Writes the radio's value into the bean first, so the value read next and the
			// object's `type` agree.
			getContext().getParentContext().getPanel()
					.updateField((ru.branerix.beanviewer.core.FieldPresentation) getContext().getPresentator());
			Object o = getContext().getPresentator().getViewer().getValue();
			// `rt` is true for any value other than the on-date label, so the date, time, load and
			// message fields become editable only in on-date mode, and `run` only in real-time
			// mode.
			boolean rt = true;
			if (onDate.equals(o)) {
				rt = false;
			}
			getContext().getParentContext().getPanel()
					.getPresentatorForName("date").getViewer()
					.setEditable(!rt);

			getContext().getParentContext().getPanel()
					.getPresentatorForName("time").getViewer()
					.setEditable(!rt);

			getContext().getParentContext().getPanel()
					.getPresentatorForName("load").getViewer()
					.setEditable(!rt);

			getContext().getParentContext().getPanel()
			.getPresentatorForName("message").getViewer()
			.setEditable(!rt);
			
			getContext().getParentContext().getPanel()
					.getPresentatorForName(
							"run")
					.getViewer().setEditable(rt);
			// While the panel is still initializing only the editability is set. Later, switching
			// to on-date also unsubscribes. Either switch clears the data, but moving to real time
			// does not subscribe until `run` is pressed.
			if (!initializing) {
				if (!rt) {
					((AmunGraphics) getContext().getParentContext().getPanel().getObject())
							.close();
				}
				((AmunGraphics) getContext().getParentContext().getPanel().getObject())
						.cleardata();

				getContext().getParentContext().getPanel().updateUI();
			}
		}

	}

	// Empties the satellites and rebuilds `list`, which leaves it empty. It also drops the graph
	// package and resets `currentDate` to null, so the next package is accepted whatever its date.
	public void cleardata() {
		listSputnik.clear();
		buildItems();
		obj = null;
		currentDate = null;
	}

	// Instance initializers run after `super(keyPage)`, so `getKeyPage()` already returns the page
	// key when this proxy is obtained.
	DataFromSatellitesWSProxy proxy = (DataFromSatellitesWSProxy) CurrentProxyFactory
			.getProxy(DataFromSatellites.class, getKeyPage());

	DataFromSatellitesSearchCriteria sc;

	String message;

	// Sets up reusable search criteria for the "amun" system: unlimited count, sorted by
	// `dateData` ascending, so `load` processes records oldest first. `date` starts at the current
	// moment.
	public AmunGraphics(String keyPage) {
		super(keyPage);
		sc = new DataFromSatellitesSearchCriteria();
		sc.setSystemName("amun");
		date = new Date();
		Calendar c = Calendar.getInstance();
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		sc.setCount(Integer.MAX_VALUE);
		sc.appendSorting(SortObject.getInstance("dateData", SortObject.DIRECTION_ASC));
		sc.setCount(Integer.MAX_VALUE);
	}

	DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
	
	// Builds the on-date view: it queries from three minutes before `date` up to `date`, and
	// processes every record found in time order.
	public void load() {

		cleardata();
		sc.setDateDataTill(date);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.MINUTE, -3);
		sc.setDateDataFrom(c.getTime());

		Object[] oo = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		Calendar c2 = Calendar.getInstance();
		c2.setTime(c.getTime());
		// `c2` is the lower limit. For a chosen time of 12:00:00 the first window starts at 11:57
		// and `c2` is 08:57. The loop then tries 11:52, 11:47 and so on, stopping after at most 36
		// more queries when the start reaches 08:57.
		c2.add(Calendar.HOUR, -3);
		// widen the search back in 5-minute steps, at most 3 hours, until data is found
		while ((oo == null || oo.length == 0) && c2.getTimeInMillis() < c.getTimeInMillis()) {
			c.add(Calendar.MINUTE, -5);
			sc.setDateDataFrom(c.getTime());
			oo = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		}
		if (oo != null && oo.length > 0) {
			for (Object o : oo) {
				DataFromSatellites d = (DataFromSatellites) o;
				try {
					Package p = Decoder.dataProcess(d.getData());
					// Setting `currentDate` to the record's own date just before `analysPackage`
					// means that method's date check always passes for it. `message` ends up
					// showing the time of the last record processed.
					message = "Данные на " + df.format(d.getDateData());
					currentDate = d.getDateData();
					analysPackage(p, d, new Boolean[] { false });
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			buildItems();
		} else {
			message = "Данные не найдены";
		}
	}

	// Date of the latest package accepted. `analysPackage` ignores packages that are earlier than
	// this.
	private Date currentDate = null;

	public Date getCurrentDate() {
		return currentDate;
	}

	List<Sputnik> listSputnik = new ArrayList<>();

	// Finds a satellite by system type and number, or creates and appends one. `needRefresh` is a
	// one-element array used as an output flag and is set to false when a satellite is created.
	private Sputnik getItem(Integer num, String type, Boolean[] needRefresh) {
		Sputnik i = listSputnik.stream().filter(s -> s.getType().equals(type) && s.getNum().equals(num)).findFirst()
				.orElse(null);
		if (i == null) {
			needRefresh[0] = false;
			i = new Sputnik();
			listSputnik.add(i);
			i.setNum(num);
			i.setType(type);
			// A new GLONASS satellite gets its four L1/L2 × CT/BT values created up front, so
			// those rows exist before any channel data arrives.
			if ("ГЛОНАСС".equals(type)) {
				i.getValue("L1", "CT", needRefresh);
				i.getValue("L1", "BT", needRefresh);
				i.getValue("L2", "CT", needRefresh);
				i.getValue("L2", "BT", needRefresh);
			}
		}
		return i;
	}

	// Sorts the satellites with their own ordering, so those of the same type are expected to be
	// adjacent. It then rebuilds `list` with one header row per type followed by one row per value
	// of each satellite.
	private void buildItems() {
		Collections.sort(listSputnik);
		list.clear();
		String type = "";
		int n = 0;
		for (Sputnik s : listSputnik) {
			// On a type change, adds a header row showing the type name and restarts the per-type
			// row counter.
			if (!type.equals(s.getType())) {
				Item i = new Item();
				i.setN(s.getType());
				type = s.getType();
				i.setColor(new Color(0x6DA6FF));
				list.add(i);
				n = 0;
			}
			// GLONASS satellite number 0 is skipped after its type header is added, so it gets no
			// number and no rows.
			if ("ГЛОНАСС".equals(s.getType()) && s.getNum() == 0)
				continue;
			n++;
			// Alternates between two colours by the parity of the counter, so neighbouring
			// satellites differ. Satellite 1 gets the odd colour and satellite 2 the even one.
			Color c = n % 2 == 0 ? new Color(0xFFFC6D) : new Color(0xA5FFDE);
			Item i = new Item();
			i.setN(n + ".");
			i.setNum(s.getNum());
			i.setL(s.getL());
			i.setUm(s.getUm());
			i.setAz(s.getAz());
			Collections.sort(s.getListValues());
			// Only the first row of a satellite carries its number, letter, elevation and azimuth.
			// Later rows are fresh items, and the channel is filled only where it changes in the
			// sorted value list, so a channel name shows once per group.
			String ch = "";
			for (SputnikValue v : s.getListValues()) {
				if (!ch.equals(v.getCh())) {
					i.setCh(v.getCh());
					ch = v.getCh();
				}
				i.setK(v.getK());
				i.setSh(v.getSh());
				i.setDiff(v.getDiff());
				i.setPom(v.getPom());
				i.setCanuse(new Boolean[] { v.getCanuse(), v.getRr() });
				i.setRetr(v.getRetr());
				i.setColor(c);
				list.add(i);
				i = new Item();
			}
		}
	}

	// bits 0-2 of the signal code select the navigation system
	public static String getTypeSystem(Integer code) {
		// For example, code 41 (binary 101001) gives 41 & 7 = 1, which is GLONASS. Values 0, 6 and
		// 7 fall to the default.
		code &= 7;
		String type = "";
		switch (code) {
		case 1:
			type = "ГЛОНАСС";
			break;
		case 2:
			type = "GPS";
			break;
		case 3:
			type = "SBAS";
			break;
		case 4:
			type = "Galileo";
			break;
		case 5:
			type = "GIOVE";
			break;
		default:
			type = "Неизвестно";
		}
		return type;
	}

	// bits 3-4 of the signal code select the frequency band
	public String getTypeCh(Integer code, String type) {
		// For code 41, (41 >> 3) & 3 = 1, giving L2 for GLONASS. Combinations with no matching
		// branch, including band value 3, return an empty string.
		code = (code >> 3) & 3;
		String typeS = "";
		switch (code) {
		case 0:
			typeS = "L1";
			break;
		case 1:
			if ("GPS".equals(type) || "ГЛОНАСС".equals(type))
				typeS = "L2";
			else if ("Galileo".equals(type) || "GIOVE".equals(type))
				typeS = "E5";
			break;
		case 2:
			if ("ГЛОНАСС".equals(type))
				typeS = "L3";
			else if ("GPS".equals(type))
				typeS = "L5";
			else if ("Galileo".equals(type) || "GIOVE".equals(type))
				typeS = "E6";
			break;
		}
		return typeS;
	}

	// bits 5-6 of the signal code select the ranging code
	public String getTypeK(Integer code, String type, String typeS) {
		// For code 41, (41 >> 5) & 3 = 1, and with type GLONASS this gives BT. Combinations not
		// listed return an empty string.
		code = (code >> 5) & 3;
		String typeSC = "";
		switch (code) {
		case 0:
			if (("GPS".equals(type) || "SBAS".equals(type)) && "L1".equals(typeS))
				typeSC = "C/A";
			else if ("GPS".equals(type) && "L2".equals(typeS))
				typeSC = "C";
			else if ("ГЛОНАСС".equals(type) && ("L1".equals(typeS) || "L2".equals(typeS)))
				typeSC = "CT";
			else if (("Galileo".equals(type) && "L1".equals(typeS)) || ("GIOVE".equals(type) && "E5".equals(typeS)))
				typeSC = "INAV";
			else if (("Galileo".equals(type) && "E6".equals(typeS)) || ("GIOVE".equals(type) && "E6".equals(typeS)))
				typeSC = "CNAV";
			else if ("ГЛОНАСС".equals(type) && "L3".equals(typeS))
				typeSC = "DATA";
			break;
		case 1:
			if ("GPS".equals(type) && ("L1".equals(typeS) || "L2".equals(typeS)))
				typeSC = "P-код";
			else if ("ГЛОНАСС".equals(type))
				typeSC = "BT";
			else if (("Galileo".equals(type) && "E5".equals(typeS)) || ("GIOVE".equals(type) && "E5".equals(typeS)))
				typeSC = "FNAV";
			break;
		case 2:
			if ((("Galileo".equals(type) && "L1".equals(typeS)) || ("GIOVE".equals(type) && "L1".equals(typeS)))
					|| ("ГЛОНАСС".equals(type) && "L3".equals(typeS)))
				typeSC = "Pilot";
			break;
		}
		return typeSC;
	}

	Double lat;
	Double lon;

	// Applies one decoded package to the satellite state, choosing the handling by the package
	// title. Package titles that match no branch change only `currentDate`.
	public void analysPackage(Package p, DataFromSatellites ds, Boolean[] needRefresh) {
		Date d = ds.getDateData();
		// Packages older than the latest accepted one are ignored. Packages with an equal or later
		// date are applied and become the new latest.
		if (currentDate == null || d.after(currentDate) || d.equals(currentDate)) {
			currentDate = d;
			if ("Прогноз видимых спутников".equals(p.title)) {
				// The visible-satellite forecast package is kept in `obj` for the graph viewer.
				// Its cycles set each satellite's frequency letter, elevation and azimuth.
				obj = p;
				for (Map<String, Number> m : p.cycles.values()) {
					Double r = m.get("Угол возвышения").doubleValue();
					Double a = m.get("Азимут").doubleValue();
					int n = m.get("Номер спутника").intValue();
					int l = m.get("Литер частоты").intValue();
					// The cast requires the decoder to deliver the signal type as a `Long`.
					// Another `Number` type would throw `ClassCastException` here and in the
					// branches below.
					String type = getTypeSystem(((Long) m.get("Тип сигнала")).intValue());

					Sputnik i = getItem(n, type, needRefresh);
					i.setL(l);
					i.setUm(r);
					i.setAz(a);
				}
			} else if ("Состояние каналов приемника".equals(p.title)) {
				for (Map<String, Number> m : p.cycles.values()) {
					Integer code = ((Long) m.get("Тип сигнала")).intValue();
					int n = m.get("Номер спутника").intValue();
					String type = getTypeSystem(code);
					int l = m.get("Литер для ГЛОНАСС").intValue();
					Sputnik i = getItem(n, type, needRefresh);
					i.setL(l);

					String typeS = getTypeCh(code, type);
					String typeSC = getTypeK(code, type, typeS);

					Integer r = m.get("Сигнал/шум").intValue();

					SputnikValue v = i.getValue(typeS, typeSC, needRefresh);
					// Signal-to-noise is stored together with the package date.
					v.serSH(r, d);
					Integer rc = m.get("Использование спутника в решении").intValue();
					// Masking with 0x8f keeps bits 0–3 and 7, so `Rr` becomes true only when all
					// five are clear. For example, 0x10 masks to 0, giving true, and 0x01 gives
					// false.
					rc = rc & 0x8f;
					v.setRr(rc == 0);
				}
			} else if ("Дифференциальные поправки".equals(p.title)) {
				// In the corrections package a single header signal code applies to every cycle,
				// so all of its satellites share one system, band and code.
				Integer code = ((Long) p.head.get("Тип сигнала")).intValue();
				String type = getTypeSystem(code);
				for (Entry<String, Map<String, Number>> e : p.cycles.entrySet()) {
					int n = e.getValue().get("PRN").intValue();
					Double df = e.getValue().get("PRC").doubleValue();
					Sputnik i = getItem(n, type, needRefresh);
					String typeS = getTypeCh(code, type);
					String typeSC = getTypeK(code, type, typeS);
					SputnikValue v = i.getValue(typeS, typeSC, needRefresh);
					v.setDiff(df);
				}
			} else if ("Наличие помех".equals(p.title)) {
				for (Map<String, Number> m : p.cycles.values()) {
					Integer code = ((Long) m.get("Тип сигнала")).intValue();
					int n = m.get("Номер спутника").intValue();
					String type = getTypeSystem(code);
					Sputnik i = getItem(n, type, needRefresh);
					String typeS = getTypeCh(code, type);
					String typeSC = getTypeK(code, type, typeS);
					Double r = m.get("Уровень помехи").doubleValue();

					SputnikValue v = i.getValue(typeS, typeSC, needRefresh);
					v.setPom(r);
				}
			} else if ("Целостность".equals(p.title)) {
				// Integrity only updates satellites already in `listSputnik` and creates none. For
				// example, a GLONASS L1 mask of 5 (binary 101) marks satellites 1 and 3 as usable
				// and satellite 2 as not usable.
				Integer codeL1 = ((Long) p.head.get("ГЛОНАСС L1")).intValue();
				Integer codeL2 = ((Long) p.head.get("ГЛОНАСС L2")).intValue();
				Integer codeGPS = ((Long) p.head.get("GPS")).intValue();
				// each bit (satellite number - 1) marks whether the satellite may be used
				for (Sputnik s : listSputnik) {
					if ("ГЛОНАСС".equals(s.getType())) {
						for (SputnikValue v : s.getListValues()) {
							// A GLONASS mask of zero or less leaves the flags unchanged. For GPS,
							// only a mask of exactly zero leaves them unchanged.
							if ("L1".equals(v.getCh()) && codeL1 > 0) {
								int n = s.getNum();
								int c = ((codeL1) >> (n - 1)) & 1;
								v.setCanuse(c == 1);
							} else if ("L2".equals(v.getCh()) && codeL2 > 0) {
								int n = s.getNum();
								int c = ((codeL2) >> (n - 1)) & 1;
								v.setCanuse(c == 1);
							}
						}
					} else if ("GPS".equals(s.getType()) && codeGPS != 0) {
						// For GPS, the one satellite bit is applied to every value regardless of
						// band.
						for (SputnikValue v : s.getListValues()) {
							int n = s.getNum();
							int c = ((codeGPS) >> (n - 1)) & 1;
							v.setCanuse(c == 1);
						}
					}
				}
			} else if ("Вектор состояния потребителя".equals(p.title)) {
				// These casts require the decoder to deliver latitude and longitude as `Double`.
				lat = ((Double) p.head.get("Широта")).doubleValue();
				lon = ((Double) p.head.get("Долгота")).doubleValue();
				if (lat != null && lon != null) {
					// When coordinates arrive the map button is enabled, unless `ed` is set. An
					// open map window is then told that they changed.
					if (!ed)
						setButtEnabled(true);
				}
				updateCoord();
			}
		}
	}

	public Double getLat() {
		return lat;
	}

	public Double getLon() {
		return lon;
	}

	Boolean ed = false;

	@ListField(fields = {
			@Field(viewer = DateWithoutButton.class, title = "", propertiesLayout = "1:0#w 100, cell 2 0# cell 1 0, grow 0", propertiesUI = "format=dd.MM.yyyy", order = 10) })
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	@ListField(fields = {
			@Field(viewer = TimeFormatViewer.class, title = " ", propertiesLayout = "1:0# w 105, cell 4 0#grow 0, cell 3 0", propertiesUI = "format=HH:mm:ss", order = 20) })
	public Date getTime() {
		return date;
	}

	// Keeps the day from the current `date` and replaces only the hour, minute and second with
	// those of the picked time. For example, day D at 10:15:00 with a picked time of 14:30:05
	// becomes day D at 14:30:05, keeping the old milliseconds.
	public void setTime(Date date) {

		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(this.getDate());
		c2.setTime(date);
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		this.date = c1.getTime();
	}

	private Date date;

	// `connecting` runs as the action's work callback. The other two callbacks do nothing.
	BeanViewerAction<ViewerContext> run = new AsyncBVA<Object, ViewerContext>((ctx, o) -> {
		connecting();
		return null;
	}, (o, ctx) -> {

	}, (o, c) -> {
	}) {

		@Override
		public String getName() {
			return "Начать отображение";
		}
	};

	BeanViewerAction<ViewerContext> load = new BeanViewerAction<ViewerContext>() {

		@Override
		public String getName() {
			return "Загрузить";
		}

		@Override
		public void actionPerformed(Object message) {
			// Pushes the edited date and time into the bean before `load` reads `date`, then
			// redraws the panel with the result.
			getContext().getParentContext().getPanel().updateMainObject();
			AmunGraphics.this.load();
			getContext().getParentContext().getPanel().updateUI();
		}

	};

	@ListField(fields = {
			@Field(viewer = ActionButton.class, title = " ", propertiesLayout = "1:0#cell 2 1#cell 1 1, grow 0", order = 30) })
	public BeanViewerAction<ViewerContext> getRun() {
		return run;
	}

	@ListField(fields = {
			@Field(viewer = ActionButton.class, title = " ", propertiesLayout = "1:0#cell 6 0#cell 5 0, grow 0", order = 30) })
	public BeanViewerAction<ViewerContext> getLoad() {
		return load;
	}

	@ListField(fields = {
			@Field(title = " ", order = 40, readOnly = true, propertiesLayout = "1:0#w 800, cell 8 0#cell 7 0, grow 0") })
	public String getMessage() {
		return message;
	}

	// Needs `pc`, so it is usable only after `beforeShow`.
	private void setButtEnabled(boolean enable) {
		pc.getPanel().getPresentatorForName("showOnMap").getViewer().setEditable(enable);
	}

	// `m` is set only once the map window has been opened, so this does nothing until then.
	private void updateCoord() {
		if (m != null)
			m.getValue().change();
	}

	ShowOnMap m = null;

	@SuppressWarnings("unused")
	private BeanViewerAction<ViewerContext> showOnMap = new BeanViewerAction<ViewerContext>() {

		@Override
		public String getName() {
			return "Координаты приемника";
		}

		@Override
		public void actionPerformed(Object message) {
			// Each click creates a new map window bound to this object and keeps it in `m`, so
			// later coordinate updates reach the most recent window.
			m = new ShowOnMap(AmunGraphics.this);
			getContext().getPresentator().getViewer().getFactory().newWindow(null, m.getClass(), m,
					getContext(), "", "ShowOnMap111", true);
		}
	};

	@ListField(fields = { @Field(viewer = ActionButton.class, title = " ", propertiesLayout = "1:0#cell 9 0#cell 9 0, grow 0", order = 40) })
	public BeanViewerAction<ViewerContext> getShowOnMap() {
		return showOnMap;
	}

	private Package obj;

	@ListField(fields = { @Field(viewer = GraphicsViewer.class, title = "", propertiesLayout = "1/fill:2/fill#grow", order = 10) })
	public Package getObj() {
		return obj;
	}

	public void setObj(Package obj) {
		this.obj = obj;
	}

	List<Item> list = new ArrayList<>();

	PanelContext pc;

	JIDialog dialog;

	@ListField(fields = { @Field(content = Item.class, viewer = ItemViewer.class, title = "", propertiesLayout = "1:3/fill/n/grow#grow#wrap", order = 20) })
	public List<Item> getList() {
		return list;
	}

	public void setList(List<Item> list) {
		this.list = list;
	}

	// Stores the panel context and disables the map button until coordinates arrive. It then moves
	// the panel registered as "1:2" into a separate frame, which the user cannot close.
	public void beforeShow(PanelContext pc) {
		this.pc = pc;
		setButtEnabled(false);
		@SuppressWarnings("unchecked")
		UIGLayoutManager<JComponent> l = (TabSplitPercentLayoutManager) pc.getPanel().getLayout();
		JPanel p = (JPanel) ((TabSplitPercentLayoutManager) l).getComponentForName("1:2");

		dialog = new JIDialog(p);
		dialog.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		dialog.getContentPane().removeAll();
		dialog.getContentPane().add(p);
		// `pack` runs after `setSize`, so the frame ends up at its content's preferred size.
		dialog.setSize(800, 800);
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setTitle(((BeanPanel) pc.getPanel()).getTitle());
		dialog.setVisible(true);
	}

	// Frame that hosts the moved panel and keeps a reference to it. Its `close` method does
	// nothing.
	public static class JIDialog extends JFrame {

		private static final long serialVersionUID = 269467979010416619L;

		public void close() {

		}

		JPanel p;

		public JIDialog(JPanel p) {
			this.p = p;
		}
	}

	String sid;

	// Subscribes this object as the socket listener for `sendData` on the "DataFromSatellitesWS"
	// service, limited to the listed package names.
	public void connecting() {

		SubscribingOptions_SendListDataFromSatellites options = new SubscribingOptions_SendListDataFromSatellites();

		options.setContext(InitializedVariable.getContext(getKeyPage()));
		options.setServiceName("DataFromSatellitesWS");
		options.setMethodName("sendData");

		options.setSystemName("amun");
		List<String> np = new ArrayList<>();
		np.add("0xA0");
		np.add("0x91");
		np.add("0xBA");
		np.add("0xF0");
		np.add("0xF1");
		np.add("0x90");
		options.setPackageNames(np);

		// Passes the previous subscription id, which is null on the first call. The returned id is
		// kept for `close`. If subscribing fails, the error is printed and `sid` is left
		// unchanged.
		options.setSid(sid);
		try {
			sid = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(getKeyPage()));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Unsubscribes using the stored `sid`. Any exception is swallowed.
	public void close() {
		UnsubscribingOptions optionsU = new UnsubscribingOptions();
		optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
		optionsU.setServiceName("DataFromSatellitesWS");
		optionsU.setMethodName("sendData");
		optionsU.setSid(sid);
		try {
			SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
		} catch (Exception e) {
		}
	}

	// Needs the frame created in `beforeShow`. It hides the frame and ends the socket
	// subscription.
	public void beforeDestroy(PanelContext pc) {
		dialog.setVisible(false);
		close();
	}

	// Websocket callback. It applies each record of a batch in order, then rebuilds the rows and
	// redraws once per batch using `pc`.
	public void sendData(List<DataFromSatellites> list) {
		Boolean[] needRefresh = new Boolean[] { false };

		for (DataFromSatellites d : list) {
			Package p;
			// No exception is caught here, unlike in `load`. A record that fails to decode stops
			// the batch before `buildItems` and the redraw.
			p = Decoder.dataProcess(d.getData());
			message = "Данные на " + df.format(d.getDateData());
			currentDate = d.getDateData();
			analysPackage(p, d, needRefresh);
		}
		buildItems();
		pc.getPanel().updateUI();
	}
}
