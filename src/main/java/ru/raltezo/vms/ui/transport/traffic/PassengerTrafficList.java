/*
 * Builds a passenger traffic report form: the user picks a period, transport groups and a priority
 * group, and the form asks the transport web service for per-vehicle traffic and shows the rows in
 * a table. The bean viewer lays out the annotated getters by their order values, and the date and
 * time fields edit the same two Date values. Pressing the calculate button copies the panel's
 * edits into the form, checks the period, fills a shared static search criteria object, and stores
 * the reply both as the full list and as the displayed list. The hide-empty toggle later rebuilds
 * the displayed list from the stored full list without another request.
 */
package ru.raltezo.vms.ui.transport.traffic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.UniversalSearchCriteraViewer;
import ru.raltezo.common.ui.directories.FRCAsyncViewerForIdSingle;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PassengerTraffic4TS;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

/**
 * The view has no toolbar actions of its own; the only report action is attached to the table
 * panel of the items field.
 */
@ListView(views = {
		@View(title = "Пассажиропоток", actions = {}, layoutKeys = "tabSplitPercentLayoutManager") })

public class PassengerTrafficList extends CommonObjectWithKey {
	
	public PassengerTrafficList(String keyPage) {
		super(keyPage);
		
		// По умолчанию берем начало и конец вчерашнего дня
		Calendar c1 = Calendar.getInstance();
		c1.setTime(new Date());
		// Adding -1 to DAY_OF_YEAR lets Calendar carry across month and year boundaries, so on
		// 01.01 the default day becomes 31.12 of the previous year.
		c1.add(Calendar.DAY_OF_YEAR, -1);
		Date dd = c1.getTime();
		dateFrom = CommonSearchCriteria.beginOfDay(dd);
		dateTill = CommonSearchCriteria.endOfDay(dd);
	}

	private Date dateFrom;
	private Date dateTill;
	// Null until the user selects groups, and handed to the search criteria unchanged, null
	// included.
	private Long [] groupIdList;
	private Long primaryGroupId;
	// When true, the table shows only rows with non-zero traffic; toggling it in the UI runs
	// HideEmptyChangeAction.
	private boolean hideEmpty;

	// One button instance per form, returned to the UI by getCalcButton.
	private CalcButton btn = new CalcButton();

	// The list the table displays. Right after a calculation with hideEmpty off, it is the very
	// same list object as itemsAll.
	private List<PassengerTraffic4TS> items = new ArrayList<PassengerTraffic4TS>();
	// The last full service reply; it stays empty until the first successful calculation.
	private List<PassengerTraffic4TS> itemsAll = new ArrayList<PassengerTraffic4TS>();

	public List<PassengerTraffic4TS> getItemsAll() {
		return itemsAll;
	}

	public void setItemsAll(List<PassengerTraffic4TS> itemsAll) {
		this.itemsAll = itemsAll;
	}

	@ListField(fields = { @Field(title = "Начало", order = 100, propertiesField = "keyView = list", viewer = DateWithoutButton.class, propertiesUI = "format=dd.MM.yyyy", propertiesLayout = "00/wrap 1, fill:3/wrap 1/Фильтр/:31/wrap 8 # w 150") })
	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	// Shows the time part of dateFrom; the value is the same Date as the date field.
	@ListField(fields = { @Field(title = "", order = 200, propertiesField = "keyView = list", viewer = TimeFormatViewer.class, propertiesUI = "format=HH:mm:ss", propertiesLayout = "00/:3/:31/# w 150, gap right 20, spanx 1") })
	public Date getTimeFrom() {
		return dateFrom;
	}

	// Keeps the date part of dateFrom and takes only hours, minutes and seconds from the argument,
	// because the date and time fields edit the same value. Example: dateFrom 14.03 00:00:00 and
	// input 08:30:15 give 14.03 08:30:15. Milliseconds are left as they were, and dateFrom must
	// already be set.
	public void setTimeFrom(Date date) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(getDateFrom());
		c2.setTime(date);
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		dateFrom = c1.getTime();
	}

	@ListField(fields = { @Field(title = "Окончание", order = 300, propertiesField = "keyView = list", viewer = DateWithoutButton.class, propertiesUI = "format=dd.MM.yyyy", propertiesLayout = "00/:3/:31/# w 150 ") })
	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

	@ListField(fields = { @Field(title = "", order = 400, propertiesField = "keyView = list", viewer = TimeFormatViewer.class, propertiesUI = "format=HH:mm:ss", propertiesLayout = "00/:3/:31/# w 150, gap right 20") })
	public Date getTimeTill() {
		return dateTill;
	}

	// Same merge as setTimeFrom, applied to dateTill.
	public void setTimeTill(Date date) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(getDateTill());
		c2.setTime(date);
		c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
		dateTill = c1.getTime();
	}
	
	// Identifiers come from a TransportGroup directory viewer with selection enabled and are
	// passed to the search criteria as the whole array.
	@ListField(fields = { @Field(title = "Группа ТС", order = 420, content = TransportGroup.class, viewer = UniversalSearchCriteraViewer.class, 
			propertiesField = {"clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", "keyView = list", "select=true"}, 
			propertiesLayout = "00/:3/:32//# w 250, gap right 20") })
	public Long[] getGroupIdList() {
		return groupIdList;
	}

	public void setGroupIdList(Long[] groupIdList) {
		this.groupIdList = groupIdList;
	}

	// Holds a single identifier chosen from the users group directory, or null when nothing is
	// chosen.
	@ListField(fields = { @Field(title = "Приоритетная группа", order = 430, viewer = FRCAsyncViewerForIdSingle.class, 
			propertiesField = {"contentclazz=ru.branerix.ws.objects.core.entities.UsersGroup", "keyView = list", "select=true"}, 
			propertiesLayout = "00/:3/:32/# w 250, gap right 20") })
	public Long getPrimaryGroupId() {
		return primaryGroupId;
	}

	public void setPrimaryGroupId(Long primaryGroupId) {
		this.primaryGroupId = primaryGroupId;
	}

	@ListField(fields = { @Field(title = "", order = 450, viewer = ActionButton.class, propertiesLayout = "00/:3/:32/# gap right 40") })
	public CalcButton getCalcButton() {
		return btn;
	}

	@ListField(fields = { @Field(title = "Скрывать нулевой поток", order = 490, propertiesField = "keyView = list",  changeAction=HideEmptyChangeAction.class, propertiesLayout = "00/:3/:32/") })
	public boolean isHideEmpty() {
		return hideEmpty;
	}

	public void setHideEmpty(boolean hideEmpty) {
		this.hideEmpty = hideEmpty;
	}

	// Order 1100 puts the table after all filter fields, whose orders run from 100 to 490.
	@ListField(fields = { @Field(title = "", order = 1100, propertiesField = "keyView = list", viewer = ListViewer.class, content = PassengerTraffic4TS.class, propertiesLayout = "00/:0/fill, wrap1/n/ growy # spany, growy #", panels = {
			@PanelField(name = "Основное меню", order = 10, actions = @ActionField(clazz = RunReport.class)) }) })
	public List<PassengerTraffic4TS> getItems() {
		return items;
	}

	public void setItems(List<PassengerTraffic4TS> items) {
		this.items = items;
	}

	// Looked up once when the class loads and shared by all forms; each calculation calls it
	// directly inside actionPerformed and waits for the reply.
	private static TransportWSProxy proxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
	// One criteria object is shared by every form instance and overwritten on each calculation, so
	// concurrent forms see each other's filter values.
	private static TransportSearchCriteria sc = new TransportSearchCriteria();

	public static class CalcButton extends BeanViewerAction<ViewerContext> {

		@Override
		public String getHint() {
			return "Вычислить";
		}

		@Override
		public String getName() {
			return "Вычислить";
		}

		@Override
		public void actionPerformed(Object message) {
			// Pulls the values edited in the panel into the form object first; without this the
			// period check and the criteria would use the previous values.
			getContext().getParentContext().getPanel().updateMainObject();
			PassengerTrafficList form = (PassengerTrafficList) getContext().getParentContext().getObject();

			// The period must be non-null and strictly increasing; equal start and end are
			// rejected too, and nothing is requested.
			if (form.getDateFrom()==null || form.getDateTill()==null || !form.getDateFrom().before(form.getDateTill())) {
				InitializedVariable.factory.runMessageEx(new WarningMessage(" Неверно указан период "), new MessageOKButton());
				return;
			}
			
			sc.setDateFrom(form.getDateFrom());
			sc.setDateTill(form.getDateTill());
			
			// Every criteria field is overwritten on each run, so a null group selection clears a
			// group list left over from an earlier calculation.
			sc.setPrimaryGroupId(form.getPrimaryGroupId());
			sc.setGroupIdList(form.getGroupIdList());
			
			PassengerTraffic4TS[] pass = proxy.getPassengerTraffic4TS(InitializedVariable.context, sc);
			
			// A null reply leaves the previous results and the table untouched.
			if (pass==null) return;
			
			// The full result is kept separately so the hide-empty toggle can refilter later
			// without calling the service again.
			form.setItemsAll(new ArrayList<PassengerTraffic4TS>(Arrays.asList(pass)));
			// Applies the current hide-empty setting right away, so the table matches the checkbox
			// without a separate toggle.
			if (form.isHideEmpty()) 
				form.setItems(getShortList(form.getItemsAll())); 
			else form.setItems(form.getItemsAll());
			// Only the items presentation is redrawn; the filter fields are not refreshed.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("items");
		}
	}
	
	// Keeps only entries whose traffic is non-zero, in their original order; the input list is not
	// modified. An empty input yields an empty list.
	static List<PassengerTraffic4TS> getShortList(List<PassengerTraffic4TS> listAll) {
		// Example: entries with traffic 5, 0 and 3 give a new list holding the entries with 5 and
		// 3.
		List<PassengerTraffic4TS> list = new ArrayList<PassengerTraffic4TS>();
		for (int i=0; i<listAll.size(); i++) {
			PassengerTraffic4TS pt = listAll.get(i);
			if (pt.getTraffic()!=0) list.add(pt);
		}
		
		return list;
	}
	
	// Runs as the changeAction of the hideEmpty checkbox and refilters only locally stored data.
	public static class HideEmptyChangeAction extends BeanViewerAction<ViewerContext> {

		@Override
		public void actionPerformed(Object message) {
			// Pushes the panel state into the form first, so isHideEmpty below returns the value
			// the user just set.
			getContext().getParentContext().getPanel().updateMainObject();
			PassengerTrafficList form = (PassengerTrafficList) getContext().getParentContext().getObject();
			// Before any calculation itemsAll is the initial empty list, so either branch leaves
			// the table empty.
			if (form.isHideEmpty()) 
				form.setItems(getShortList(form.getItemsAll())); 
			else form.setItems(form.getItemsAll());
			getContext().getParentContext().getPanel().updateUIForPresentatorName("items");
		}
	}
}
