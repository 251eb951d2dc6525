/*
 * Annotated bean behind a list page of conductor schedule work days. Its default view carries
 * report, add, edit, remove, search and create-schedule actions. A "filterInList" view offers the
 * same list without report and create-schedule and adds OK and Cancel, for picking a value. Rows
 * live in an ObjectUIList that holds its own search criteria. The constructor limits those
 * criteria to a period taken from the workplace's runtime parameters and turns on total fill.
 * Deletion goes to the web service by id through the proxy.
 */
package ru.raltezo.vms.ui.conductor.scheduleworkday;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.ConductorScheduleWorkDayWSProxy;
import ru.branerix.ws.objects.vms.ConductorScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.ext.ConductorScheduleWorkDayExt;

/**
 * The second view's keyView "filterInList" is the key the directory viewer passes to newPage.
 */
@ListView(views = {
		@View(title = "График работы кондуктора",
				layoutKeys="tabSplitPercentLayoutManager",
				actions = {}),
		@View(title = "График работы кондуктора",
				keyView = "filterInList", layoutKeys="tabSplitPercentLayoutManager",
				actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class)})
			})
public class ConductorScheduleWorkDayList extends CommonObjectWithKey{

	// The constructor stores an ObjectUIList here; the casts in this class and in the directory
	// viewer rely on it staying that type.
	private List<ConductorScheduleWorkDayExt> items;
	ConductorScheduleWorkDayWSProxy proxy;
	{
		proxy = (ConductorScheduleWorkDayWSProxy) CurrentProxyFactory.getProxy(ConductorScheduleWorkDay.class);
	}

	// Stays null when the key page has no workplace id, and is then passed to PeriodDateClass as
	// null.
	HashMap<String, String> sp = null;
	ConductorScheduleWorkDaySearchCriteria searchCriteria;

	// Two field declarations share the items property: the first serves the default view, the
	// second, keyed "filterInList", the pick view. The add and create-schedule actions carry the
	// service's save check id and the remover its delete check id. Both filter panels bind a
	// ConductorScheduleWorkDaySearchCriteria through ExtractorSearchCrteria.
	@ListField(fields = {
			@Field(title = "График работы кондуктора",
					viewer = ListViewer.class,
					propertiesField = { "className=ru.branerix.ws.objects.vms.entities.ext.ConductorScheduleWorkDayExt",
							"keyContentView=list" },
					propertiesLayout = "Split1/v/l/0.8",	
					panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz=RunReport.class),
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "ConductorScheduleWorkDayWS:save") }),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "ConductorScheduleWorkDayWS:delete") }),
							@ActionField(clazz = SearchButton.class),
							@ActionField(clazz = CreateScheduleButton.class, checks = { @Check(checkId = "ConductorScheduleWorkDayWS:save") })
							}),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = ConductorScheduleWorkDaySearchCriteria.class, extractor = ExtractorSearchCrteria.class)) },
					content = ConductorScheduleWorkDayExt.class
					),
			@Field(title = "График работы кондуктора",
					viewer = ListViewer.class, order = 10, keyView = "filterInList",
					propertiesField = { "className=ru.branerix.ws.objects.vms.entities.ext.ConductorScheduleWorkDayExt",
							"keyContentView=list" },
					propertiesLayout = "Split1/v/l/0.8",			
					panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "ConductorScheduleWorkDayWS:save") }),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "ConductorScheduleWorkDayWS:delete") }),
							@ActionField(clazz = SearchButton.class),
							}),
				@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = ConductorScheduleWorkDaySearchCriteria.class, extractor = ExtractorSearchCrteria.class)) },
				content = ConductorScheduleWorkDayExt.class) })
	public List<ConductorScheduleWorkDayExt> getItems() {
		return items;
	}

	public void setItems(List<ConductorScheduleWorkDayExt> items) {
		this.items = items;
	}

	public void removeItems(final Object o) {
		// o must be a ConductorScheduleWorkDayExt; only its id is sent to
		// ManagerBD.universalRemove with this list's proxy.
		ManagerBD.universalRemove(proxy, ((ConductorScheduleWorkDayExt)o).getId());
	}
	public ConductorScheduleWorkDayList(String keyPage) throws ExceptionInConstructor{
		super(keyPage);
		// The workplace id is looked up from the key page, once for the null test and once more to
		// fetch its parameters.
		if (InitializedVariable.getWorkplaceId(this.getKeyPage())!=null){
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(this.getKeyPage()));
		}
		items = new ObjectUIList<ConductorScheduleWorkDayExt>(ConductorScheduleWorkDayExt.class);
		// The criteria object belongs to the list itself, so the dates set below narrow what the
		// list loads; the cast requires the list to supply ConductorScheduleWorkDaySearchCriteria.
		searchCriteria = (ConductorScheduleWorkDaySearchCriteria) ((ObjectUIList<ConductorScheduleWorkDayExt>)items).getSearchCriteria();
		// The period's first and last dates, derived from the runtime parameters, become the
		// criteria's from and till bounds.
		PeriodDateClass pd = new PeriodDateClass(sp);
		searchCriteria.setDateFrom(pd.getFirstDate());
		searchCriteria.setDateTill(pd.getLastDate());
		((ObjectUIList<ConductorScheduleWorkDayExt>)items).setTotalFill(true);
	}	
}
