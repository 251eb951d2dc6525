/*
 * Backing bean of the driver work-day schedule list page. The constructor reads the runtime
 * parameters of the page's workplace and turns a current subdivision code into its id through the
 * subdivision service. It then seeds the list's search criteria with a date period and that
 * subdivision. Rows are DriverScheduleWorkDayUI summaries, while createItems, editItems and
 * removeItems work with full DriverScheduleWorkDayExt records or delete by id through the schedule
 * service. Two views are declared: a default one with the full toolbar, and a "filterInList" one
 * with OK and Cancel for use as a picker.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import java.util.HashMap;
import java.util.List;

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
import ru.raltezo.vms.previous.PathToPreviousVersion;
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
import ru.branerix.client.soap.proxy.vms.DriverScheduleWorkDayWSProxy;
import ru.branerix.client.soap.proxy.vms.SubdivisionWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDayUI;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.ext.DriverScheduleWorkDayExt;

@ListView(views = {
		@View(title = "График работы водителя", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"), 
		@View(title = "График работы водителя", actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }, keyView = "filterInList", layoutKeys = "tabSplitPercentLayoutManager")	})
public class DriverScheduleWorkDayList extends PathToPreviousVersion {
	// The constructor replaces this with an ObjectUIList, which the code later casts to for its
	// criteria, selection and fill settings.
	private List<DriverScheduleWorkDayUI> items;
	// The proxy is obtained during field initialization, which runs before the constructor body.
	DriverScheduleWorkDayWSProxy proxy=(DriverScheduleWorkDayWSProxy) CurrentProxyFactory.getProxy(DriverScheduleWorkDay.class);
	// The map stays null when the page has no workplace id.
	HashMap<String, String> sp=null;
	DriverScheduleWorkDaySearchCriteria searchCriteria; 
	// The id stays null when no subdivision code is configured or the search finds nothing.
	private Long idSubdivision=null;
	// The two entries differ by keyView. The default one adds report, create-schedule and
	// data-exchange buttons, with the create and data-exchange buttons gated by the save
	// permission. The "filterInList" one has only add, edit, remove and search. Both show a filter
	// panel bound to DriverScheduleWorkDaySearchCriteria under the name "sc".
	@ListField(fields = { @Field(title = "График работы водителя", viewer = ListViewer.class, propertiesField = { "className=ru.branerix.ws.objects.vms.entities.ext.DriverScheduleWorkDayExt", "keyContentView=list"}, propertiesLayout = "Split1/v/l/0.8", panels = {
					@PanelField(name = "Основное меню", order = 10,
							actions = {
									@ActionField(clazz = RunReport.class),
									@ActionField(clazz = AdderButtonInAsyncList.class, checks = {@Check(checkId = "DriverScheduleWorkDayWS:save") }), 
								  @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true) ,
								  @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "DriverScheduleWorkDayWS:delete") }),
								  @ActionField(clazz = SearchButton.class),
								  @ActionField(clazz = CreateScheduleButton.class, checks = {@Check(checkId = "DriverScheduleWorkDayWS:save") }),
								  @ActionField(clazz = DataExchangeDriverScheduleWorkDayButton.class, checks = {@Check(checkId = "DriverScheduleWorkDayWS:save") })
							}),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = DriverScheduleWorkDaySearchCriteria.class, extractor = ExtractorSearchCrteria.class))
					} ,		content = DriverScheduleWorkDayUI.class), 
			@Field(title = "График работы водителя", keyView = "filterInList", order = 10,
					propertiesField = { "className=ru.branerix.ws.objects.vms.entities.ext.DriverScheduleWorkDayExt", "keyContentView=list"}, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
							@PanelField(name = "Основное меню", order = 10,
									actions = {
										  @ActionField(clazz = AdderButtonInAsyncList.class, checks = {@Check(checkId = "DriverScheduleWorkDayWS:save") }), 
										  @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true) ,
										  @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "DriverScheduleWorkDayWS:delete") }),
										  @ActionField(clazz = SearchButton.class)}),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = DriverScheduleWorkDaySearchCriteria.class, extractor = ExtractorSearchCrteria.class)) } ,					
							content = DriverScheduleWorkDayUI.class) } )
	public List<DriverScheduleWorkDayUI> getItems() {
		return items;
	}

	public void setItems(List<DriverScheduleWorkDayUI> items) {
		this.items = items;
	}

	
	
	public DriverScheduleWorkDayList(String keyPage) throws ExceptionInConstructor{
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(getKeyPage()) != null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
			if(sp.get("CodeCurrentSubdivision")!=null){
				SubdivisionWSProxy subProxy=(SubdivisionWSProxy)CurrentProxyFactory.getProxy(Subdivision.class);
				DirectoriesSearchCriteria dsc=new DirectoriesSearchCriteria();
				dsc.setCode(sp.get("CodeCurrentSubdivision"));
				SearchResultList srl=subProxy.getList(InitializedVariable.context, dsc);
				// Only the first match is used, so if a code returns two subdivisions the list
				// filters by the first one returned.
				if(srl!=null && srl.getObjList()!=null && srl.getObjList().length>0){
					idSubdivision=((Subdivision)srl.getObjList()[0]).getId();
				}
			}
		}
		items = new ObjectUIList<DriverScheduleWorkDayUI>(DriverScheduleWorkDayUI.class);
		// The list's own criteria object is taken, so the dates and subdivision set below change
		// what the list will request.
		searchCriteria=(DriverScheduleWorkDaySearchCriteria) ((ObjectUIList) items).getSearchCriteria();

		// sp is null when the page has no workplace id, so this default is then skipped.
		if(sp!=null && sp.get("PathToPreviousVersionNar")!=null){
			setPathToPreviousVersionNar(sp.get("PathToPreviousVersionNar"));
		}
		
		// The period comes from the same parameter map, which is passed even when it is null.
		PeriodDateClass pd=new PeriodDateClass(sp);
		searchCriteria.setDateFrom(pd.getFirstDate());
		searchCriteria.setDateTill(pd.getLastDate());	
		if(idSubdivision!=null){
			// The subdivision filter is a one-element id array.
			searchCriteria.setDriverSubdivisionIdList(new Long []{ idSubdivision});
		}
			
		((ObjectUIList) items).setTotalFill(true);
	}
	public DriverScheduleWorkDayExt createItems() {
		return new DriverScheduleWorkDayExt();
	}

	public DriverScheduleWorkDayExt editItemsInt(Long id) {
		// The full record is fetched by id and cast to DriverScheduleWorkDayExt, which assumes the
		// service returns that type.
		return (DriverScheduleWorkDayExt)proxy._universalGetCurrentObject(InitializedVariable.context, id);
	}

	public DriverScheduleWorkDayExt  editItems(Object o) {
		// A list row only supplies the id, and the editable object is always reloaded from the
		// server.
		return editItemsInt(((DriverScheduleWorkDayUI) o).getId());
	}

	public void removeItems(Object o) {
		// The removal goes by the row's id through ManagerBD using the same schedule proxy.
		ManagerBD.universalRemove(proxy,((DriverScheduleWorkDayUI) o).getId());
	}
}
