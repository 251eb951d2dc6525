/*
 * Builds a form that reports work done on one chosen road over a date and time range, with filter
 * fields on the left of a split layout and three linked result lists on the right. The action in
 * sv checks the form and builds search criteria from the road, the range and the chosen transport
 * filter mode. It then fetches PerformedRoadWork records, scales their R0 and R1 values, loads the
 * referenced navigation devices into dev, and wraps each record into a PerformedRoadWorkI row in
 * items0. Selecting a row in items0 fills items1, and selecting a row in items1 fills items2. dev
 * must be filled before getListParameter runs, and the action keeps that order.
 */
package ru.raltezo.vms.ui.roads.controls;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncViewerForIdSingle;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.ui.roads.RoadDirectoryViewer;
import ru.raltezo.vms.ui.transport.TransportListDirectoryViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.layout.AbstractTabSplitPercentLayoutManager;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.DoubleViewer;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.PerformedRoadWork;
import ru.branerix.ws.objects.vms.PerformedRoadWorkItem;
import ru.branerix.ws.objects.vms.PerformedRoadWorkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

/**
 * The layout key selects the tab split percent layout manager, which TypeViewer later casts the
 * parent panel's layout to.
 */
@ListView(views = {@View(title = "Выполненные объемы работ по дороге", actions = {}, layoutKeys = {"tabSplitPercentLayoutManager"})})
public class PerformedRoadWorkMain {
	private RoadWA roadWA;

	// Holds both the date and the time of the range start; the date getter and the time getter
	// expose this one field.
	private Date dateFrom;

	private Date dateTill;

	// Read by the search only when type equals GROUPTS.
	TransportGroup transportGroup;

	// Passed to the search as is, including null, when type equals TS.
	private Long[] transportList;

	Long usersGroup;

	// Sets the default range to today from 07:00:00.000 to 11 hours later; for example, at 14:32
	// the range becomes today 07:00 to today 18:00.
	public PerformedRoadWorkMain() {
		java.util.Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.set(Calendar.HOUR_OF_DAY, 7);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		this.dateFrom = c.getTime();
		c.add(Calendar.HOUR_OF_DAY, 11);
		this.dateTill = c.getTime();
	}

	@ListField(fields = { @Field(title = "Дорога", order = 30, content = RoadWA.class, viewer = RoadDirectoryViewer.class,
			propertiesLayout = "Split1/h/l/0.3:00##growx 0") })
	public RoadWA getRoadWA() {
		return roadWA;
	}

	public void setRoadWA(RoadWA roadWA) {
		this.roadWA = roadWA;
	}

	@ListField(fields = { @Field(title = "С  ", order = 10, viewer = DateWithoutButton.class,
			propertiesLayout = "Split1/h/l/0.3:00/fillx, wrap 2:0/fillx/Период дат/spanx# w 100", propertiesUI = "format=dd.MM.yyyy") })
	public Date getDateFrom() {
		return this.dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	// Returns the same Date as getDateFrom; the time viewer shows only its HH:mm:ss part.
	@ListField(fields = { @Field(title = "", order = 20, viewer = TimeFormatViewer.class, propertiesLayout = "Split1/h/l/0.3:00:0# w 105, wrap",
			propertiesUI = "format=HH:mm:ss") })
	public Date getTimeFrom() {
		return dateFrom;
	}

	// keeps the current date and takes only the time of day from the argument
	public void setTimeFrom(Date dateFrom) {
		// With no date set there is nothing to merge the time into, so the edit is dropped.
		if (getDateFrom() == null) {
			return;
		}
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(getDateFrom());
		c2.setTime(dateFrom);
		// Only hour, minute and second are copied; the day and the milliseconds stay from the
		// current value. For example, day D at 07:00:00 merged with 09:30:15 gives day D at
		// 09:30:15.
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		this.dateFrom = c1.getTime();
	}

	@ListField(fields = { @Field(title = "по ", order = 30, viewer = DateWithoutButton.class, propertiesLayout = "Split1/h/l/0.3:00:0# w 100", propertiesUI = "format=dd.MM.yyyy") })
	public Date getDateTill() {
		return this.dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

	@ListField(fields = { @Field(title = "", order = 40, viewer = TimeFormatViewer.class, propertiesLayout = "Split1/h/l/0.3:00:0# w 105",
			propertiesUI = "format=HH:mm:ss") })
	public Date getTimeTill() {
		return dateTill;
	}

	// keeps the current date and takes only the time of day from the argument
	public void setTimeTill(Date dateTill) {
		// Same merge as setTimeFrom, applied to the range end.
		if (getDateTill() == null) {
			return;
		}
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(getDateTill());
		c2.setTime(dateTill);
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		this.dateTill = c1.getTime();
	}

	// These four strings are both the radio labels and the values compared with type in sv, so
	// changing one changes both the display and the matching.
	static String ALL = "Все ТС";

	static String GROUPTS = "Группа ТС";

	static String GROUPUSER = "Группа пользователей";

	static String TS = "Транспорт";

	// Radio viewer offering the four transport filter modes and moving its buttons into the shared
	// filter panel.
	public static class TypeViewer<T> extends RadioButtonViewer<T> {

		List<String> l;

		public TypeViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public List<?> getRadioElement() {
			// l is rebuilt on each call and stays null until this method has run; setValue
			// iterates it.
			l = new ArrayList<String>();
			l.add(ALL);
			l.add(GROUPTS);
			l.add(GROUPUSER);
			l.add(TS);
			return l;
		}

		// places each radio button into its own cell of the filter panel
		public void setValue(Object object) {
			super.setValue(object);
			// Maps each radio element to the component that shows it.
			java.util.HashMap<Object, T> map = super.getMapComponent();
			@SuppressWarnings("rawtypes")
			JPanel p = (JPanel) ((AbstractTabSplitPercentLayoutManager) getViewerContext().getParentContext().getPanel().getLayout())
					.getComponentForName("Split1/h/l/0.3:00:01");
			for (Object c : l) {
				T t = map.get(c);
				String cons = "";
				// Rows 0, 1, 3 and 5 go to the buttons, leaving rows 2, 4 and 6 for the selector
				// fields, so each selector sits right under its own button.
				if (ALL.equals(c)) {
					cons = "cell 0 0";
				} else if (GROUPTS.equals(c)) {
					cons = "cell 0 1";
				} else if (GROUPUSER.equals(c)) {
					cons = "cell 0 3";
				} else if (TS.equals(c)) {
					cons = "cell 0 5";
				}
				p.add((Component) t, cons);
			}
			// Makes the panel lay out again after the components have been moved.
			p.revalidate();
		}

	}

	// Starts in ALL mode, which adds no transport filter to the search.
	private String type = ALL;

	@ListField(fields = { @Field(title = "", order = 900, viewer = TypeViewer.class, propertiesLayout = "Split1/h/l/0.3:00#wrap") })
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	// Cell 0 2 places the group selector between the GROUPTS and GROUPUSER buttons.
	@ListField(fields = {
			@Field(title = "", order = 1000, propertiesLayout = "Split1/h/l/0.3:00:01/wrap 2, fillx/Фильтрация по транспорту/spanx 2#cell 0 2# cell 0 2 ", content = TransportGroup.class, viewer = FRCBaseDirectoryViewer.class) })
	public TransportGroup getTransportGroup() {
		return transportGroup;
	}

	public void setTransportGroup(TransportGroup transportGroup) {
		this.transportGroup = transportGroup;
	}

	// Holds only the users group id; the viewer is told the content class through propertiesField.
	@ListField(fields = {
			@Field(title = "", order = 1100, propertiesLayout = "Split1/h/l/0.3:00:01#cell 0 4# cell 0 4", propertiesField = "contentclazz=ru.branerix.ws.objects.core.entities.UsersGroup", viewer = FRCAsyncViewerForIdSingle.class) })
	public Long getUsersGroup() {
		return usersGroup;
	}

	public void setUsersGroup(Long usersGroup) {
		this.usersGroup = usersGroup;
	}

	// Cell 0 6 places the transport list under the TS button, the last row.
	@ListField(fields = { @Field(title = "", order = 1200, propertiesLayout = "Split1/h/l/0.3:00:01#cell 0 6# cell 0 6", content = TransportExt.class, viewer = TransportListDirectoryViewer.class) })
	public Long[] getTransportList() {
		return transportList;
	}

	public void setTransportList(Long[] transportList) {
		this.transportList = transportList;
	}

	@ListView(views = { @View(title = "") })
	public static class PerformedRoadI {
		String key;

		Double value;

		@ListField(fields = { @Field(title = "Параметр", order = 0) })
		public String getKey() {
			return key;
		}

		@ListField(fields = { @Field(title = "Значение", order = 0) })
		public Double getValue() {
			return value;
		}

		public PerformedRoadI(String key, Double value) {
			this.key = key;
			this.value = value;
		}
	}

	@ListView(views = { @View(title = "") })
	public static class PerformedRoadMI {

		@ListField(fields = { @Field(title = "От", order = 0) })
		public Date getDateFrom() {
			return i.getDateFrom();
		}

		@ListField(fields = { @Field(title = "До", order = 10) })
		public Date getDateTill() {
			return i.getDateTill();
		}

		// Parameter rows built by getListParameter for this period, shown in items2 when it is
		// selected.
		private List<PerformedRoadI> items;

		public List<PerformedRoadI> getItems() {
			return items;
		}

		private PerformedRoadWorkItem i;

		@ListField(fields = { @Field(title = "Пробег рабочий", order = 20, viewer = DoubleViewer.class, propertiesField = "format=###,##0.00") })
		public Double getR0s() {
			return i.getR0();
		}

		@ListField(fields = { @Field(title = "Пробег холостой", order = 30, viewer = DoubleViewer.class, propertiesField = "format=###,##0.00") })
		public Double getR1s() {
			return i.getR1();
		}
	}

	@ListView(views = { @View(title = "") })
	public static class PerformedRoadWorkI {

		PerformedRoadWork performedRoadWork;

		@ListField(fields = { @Field(title = "Транспорт", order = 0) })
		public String getTransport() {
			// Shows the garage number and the registration number joined by " - ".
			return performedRoadWork.getTransport().getGarageNum() + " - " + performedRoadWork.getTransport().getRegNum();
		}

		@ListField(fields = { @Field(title = "Пробег рабочий", order = 10, viewer = DoubleViewer.class, propertiesField = "format=###,##0.00") })
		public Double getR0s() {
			return r0s;
		}

		@ListField(fields = { @Field(title = "Пробег холостой", order = 20, viewer = DoubleViewer.class, propertiesField = "format=###,##0.00") })
		public Double getR1s() {
			return r1s;
		}

		Double r0s;

		Double r1s;

		Double r2s;

		Double r3s;

		private List<PerformedRoadMI> items;

		public List<PerformedRoadMI> getItems() {
			return items;
		}
	}

	// Builds one row per set name slot of the item's device, checking ae0 to ae9 and then de0 to
	// de9, and pairing each description with the item's matching A or D value. For example, a
	// device with only Ae2 and De0 named gives two rows, in that order.
	public List<PerformedRoadI> getListParameter(PerformedRoadWorkItem i) {
		List<PerformedRoadI> l = new ArrayList<PerformedRoadI>();
		// The device is looked up in dev, so dev must already hold this item's device id; sv fills
		// it before any getInstance call.
		NavigationDevice d = dev.get(i.getDeviceId());
		if (d.getAe0_name() != null) {
			l.add(new PerformedRoadI(d.getAe0_name().getDescription(), i.getA0()));
		}
		if (d.getAe1_name() != null) {
			l.add(new PerformedRoadI(d.getAe1_name().getDescription(), i.getA1()));
		}
		if (d.getAe2_name() != null) {
			l.add(new PerformedRoadI(d.getAe2_name().getDescription(), i.getA2()));
		}
		if (d.getAe3_name() != null) {
			l.add(new PerformedRoadI(d.getAe3_name().getDescription(), i.getA3()));
		}
		if (d.getAe4_name() != null) {
			l.add(new PerformedRoadI(d.getAe4_name().getDescription(), i.getA4()));
		}
		if (d.getAe5_name() != null) {
			l.add(new PerformedRoadI(d.getAe5_name().getDescription(), i.getA5()));
		}
		if (d.getAe6_name() != null) {
			l.add(new PerformedRoadI(d.getAe6_name().getDescription(), i.getA6()));
		}
		if (d.getAe7_name() != null) {
			l.add(new PerformedRoadI(d.getAe7_name().getDescription(), i.getA7()));
		}
		if (d.getAe8_name() != null) {
			l.add(new PerformedRoadI(d.getAe8_name().getDescription(), i.getA8()));
		}
		if (d.getAe9_name() != null) {
			l.add(new PerformedRoadI(d.getAe9_name().getDescription(), i.getA9()));
		}
		if (d.getDe0_name() != null) {
			l.add(new PerformedRoadI(d.getDe0_name().getDescription(), i.getD0()));
		}
		if (d.getDe1_name() != null) {
			l.add(new PerformedRoadI(d.getDe1_name().getDescription(), i.getD1()));
		}
		if (d.getDe2_name() != null) {
			l.add(new PerformedRoadI(d.getDe2_name().getDescription(), i.getD2()));
		}
		if (d.getDe3_name() != null) {
			l.add(new PerformedRoadI(d.getDe3_name().getDescription(), i.getD3()));
		}
		if (d.getDe4_name() != null) {
			l.add(new PerformedRoadI(d.getDe4_name().getDescription(), i.getD4()));
		}
		if (d.getDe5_name() != null) {
			l.add(new PerformedRoadI(d.getDe5_name().getDescription(), i.getD5()));
		}
		if (d.getDe6_name() != null) {
			l.add(new PerformedRoadI(d.getDe6_name().getDescription(), i.getD6()));
		}
		if (d.getDe7_name() != null) {
			l.add(new PerformedRoadI(d.getDe7_name().getDescription(), i.getD7()));
		}
		if (d.getDe8_name() != null) {
			l.add(new PerformedRoadI(d.getDe8_name().getDescription(), i.getD8()));
		}
		if (d.getDe9_name() != null) {
			l.add(new PerformedRoadI(d.getDe9_name().getDescription(), i.getD9()));
		}
		return l;
	}

	// Sums R0 to R3 over the record's items, starting from zero, and wraps each item with its
	// parameter rows. For example, items with R0 1.5 and 2.0 give r0s 3.5; a record with no items
	// gives zero totals and an empty list.
	public PerformedRoadWorkI getInstance(PerformedRoadWork performedRoadWork) {
		PerformedRoadWorkI r = new PerformedRoadWorkI();
		r.performedRoadWork = performedRoadWork;
		Double r0 = 0D;
		Double r1 = 0D;
		Double r2 = 0D;
		Double r3 = 0D;
		List<PerformedRoadMI> items = new ArrayList<PerformedRoadMI>();
		// R0 and R1 arrive here already divided by 1000 in sv, so the totals use that same scale;
		// R2 and R3 are summed unscaled.
		for (PerformedRoadWorkItem item : performedRoadWork.getItems()) {
			r0 = r0 + item.getR0();
			r1 = r1 + item.getR1();
			r2 = r2 + item.getR2();
			r3 = r3 + item.getR3();
			PerformedRoadMI mi = new PerformedRoadMI();
			mi.i = item;
			mi.items = getListParameter(item);
			items.add(mi);
		}
		r.items = items;
		r.r0s = r0;
		r.r1s = r1;
		r.r2s = r2;
		r.r3s = r3;
		return r;
	}

	// Both proxies are obtained from CurrentProxyFactory by entity class when the object is
	// created.
	RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWAExt.class);

	NavigationDeviceWSProxy deviceWSProxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);

	// Device cache keyed by id, cleared and refilled on each search.
	java.util.HashMap<Long, NavigationDevice> dev = new java.util.HashMap<Long, NavigationDevice>();

	BeanViewerAction<ViewerContext> sv = new BeanViewerAction<ViewerContext>() {

		public void actionPerformed(Object message) {
			getContext().getParentContext().getPanel().updateMainObject();
			// The road and both ends of the range are required; otherwise a warning is shown and
			// the previous results stay unchanged.
			if (getDateFrom() == null || getDateTill() == null || getRoadWA() == null) {
				InitializedVariable.factory
						.runMessageEx(new WarningMessage("Заполните даты и дорогу"), new BeanViewerAction[] { new MessageOKButton() });
				return;
			}
			PerformedRoadWorkSearchCriteria sc = new PerformedRoadWorkSearchCriteria();
			sc.setDateFrom(dateFrom);
			sc.setDateTill(dateTill);
			sc.setRoadId(roadWA.getId());
			// Exactly one filter is set, by mode; ALL sets none, and GROUPTS or GROUPUSER with
			// nothing selected also leave the criteria without a transport filter.
			if (GROUPTS.equals(type)) {
				if (transportGroup != null) {
					sc.setTransportGroupIdList(new Long[] { transportGroup.getId() });
				}
			} else if (GROUPUSER.equals(type)) {
				if (usersGroup != null) {
					sc.setUsersGroupId(usersGroup);
				}
			} else if (TS.equals(type)) {
				sc.setTransportIdList(transportList);
			}
			PerformedRoadWork[] r = proxy.getPerformedRoadWork(InitializedVariable.context, sc);
			// Old devices and rows are dropped first, so an empty result leaves items0 null.
			dev.clear();
			items0 = null;
			if (r != null && r.length > 0) {
				List<Long> l = new ArrayList<Long>();
				for (PerformedRoadWork performedRoadWork : r) {
					for (PerformedRoadWorkItem i : performedRoadWork.getItems()) {
						// Scales R0 and R1 in place, so 12500 becomes 12.5, before totals and
						// period rows read them.
						i.setR0(i.getR0() / 1000);
						i.setR1(i.getR1() / 1000);
						// Device ids are collected once per item and may repeat; the count sent
						// below equals the list length, repeats included.
						l.add(i.getDeviceId());
					}
				}
				NavigationDeviceSearchCriteria sc2 = new NavigationDeviceSearchCriteria();
				sc2.setCount(l.size());
				sc2.setIdList(l.toArray(new Long[0]));
				for (Object o : deviceWSProxy.getList(InitializedVariable.context, sc2).getObjList()) {
					NavigationDevice d = (NavigationDevice) o;
					// Keying by id collapses devices that several items share.
					dev.put(d.getId(), d);
				}
				items0 = new ArrayList<PerformedRoadWorkI>();
				for (PerformedRoadWork performedRoadWork : r) {
					PerformedRoadWorkI i = getInstance(performedRoadWork);
					items0.add(i);
				}
			} else {
				InitializedVariable.factory.runMessageEx(new InfoMessage("Нет данных для отображения"), new BeanViewerAction[] { new MessageOKButton() });
			}
			// Runs after both branches so the lists show the new items0 or its absence.
			getContext().getParentContext().getPanel().updateUI();
		}

		// Label shown on the action button.
		public String getName() {
			return "Сводка";
		}

	};

	@ListField(fields = {
			@Field(title = "", order = 1500, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.3:00/spanx 2") })
	public BeanViewerAction<ViewerContext> getSv() {
		return sv;
	}

	// items1 and items2 are not reset by a search; only the two master selection setters below
	// change them.
	private List<PerformedRoadWorkI> items0;

	private List<PerformedRoadMI> items1;

	private List<PerformedRoadI> items2;

	@ListField(fields = { @Field(title = "Транспорт", order = 2000, viewer = ListViewer.class, content = PerformedRoadWorkI.class,
			propertiesLayout = "Split1/h/r/0.3:Split2/h/l/0.4") })
	public List<PerformedRoadWorkI> getItems0() {
		return items0;
	}

	// master = "items0" links this list to selections in the transport list.
	@ListField(fields = { @Field(title = "Периоды нахождения на дороге", master = "items0", order = 3000, viewer = ListViewer.class,
			content = PerformedRoadMI.class, propertiesLayout = "Split1/h/r/0.3:Split2/h/r/0.4:Split3/h/l/0.5") })
	public List<PerformedRoadMI> getItems1() {
		return items1;
	}

	@ListField(fields = { @Field(title = "Детализация периода", master = "items1", order = 4000, viewer = ListViewer.class,
			content = PerformedRoadI.class, propertiesLayout = "Split1/h/r/0.3:Split2/h/r/0.4:Split3/h/r/0.5") })
	public List<PerformedRoadI> getItems2() {
		return items2;
	}

	// Only the first selected transport is used; selecting three rows shows the periods of the
	// first one only, and an empty or null selection clears the list.
	public void setMasterObjectsItems1(List<PerformedRoadWorkI> sel) {
		if (sel == null || sel.size() == 0) {
			items1 = null;
		} else {
			items1 = sel.get(0).getItems();
		}
	}

	// Same rule for periods: the first selected period's parameter rows fill items2, and an empty
	// selection clears it.
	public void setMasterObjectsItems2(List<PerformedRoadMI> sel) {
		if (sel == null || sel.size() == 0) {
			items2 = null;
		} else {
			items2 = sel.get(0).getItems();
		}
	}

}
