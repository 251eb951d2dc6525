/*
 * Backs the road list screen, whose rows are RoadWAUI, in four views: the default one and three
 * keyed ones that differ in their OK action and in the panels beside the list. The constructor
 * reads the workplace's runtime parameters to set an optional SRID, then creates the row list with
 * total fill switched on. For editing, editItems loads the full RoadWAExt by id through the proxy.
 * createItems supplies a blank RoadWAExt, and removeItems deletes a row by its id.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.josm.roadwa.exportroads.ExportPanel;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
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
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

@ListView(views = { 
		@View(title = "Список дорог", actions = { }, layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Список дорог", keyView = "filterInList", 
			actions = { @ActionViewer(clazz = OKDirectoryListFilter.class), @ActionViewer(clazz = PanelContext.CancelButton.class) }, 
			layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Список дорог", keyView = "filterInListForRoadMaintenance", 
			actions = { @ActionViewer(clazz = OkButtonForRoadMaintenance.class), @ActionViewer(clazz = PanelContext.CancelButton.class) }, 
			layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Список дорог", keyView = "filterInList4Element", 
			actions = { @ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = PanelContext.CancelButton.class) }, 
			layoutKeys = "tabSplitPercentLayoutManager")  
})
public class RoadWAList extends CommonObjectWithKey {
	static Logger logger = Logger.getLogger(RoadWAList.class);
	
	private List<RoadWAUI> items;
	// Stays null when the key page has no workplace id, because the constructor then never reads
	// the parameters.
	HashMap<String, String> sp = null;
	// Stays null unless the workplace parameter "NumberSridForTransformRoad" is present.
	Integer srid=null;

	// All four definitions share the same main menu of report, add, edit, remove, search, GPX
	// import and JOSM edit, with no checks on add or remove. Only the default one (no keyView)
	// adds UpdateGroupPriorityVMSButton, guarded by "UserWS:updateUser", and a lot panel holding
	// UpdateLotPanel and ExportPanel, which pushes its filter panel to order 40 instead of 20.
	@ListField(fields = { 
			@Field(title = "Список дорог", order = 10, viewer = ListViewer.class,	propertiesField = "className=ru.branerix.ws.objects.vms.RoadWAUI" , 
					propertiesLayout = "Split1/v/l/0.8",panels = { 
								@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = RunReport.class),
									@ActionField(clazz = AdderButtonInAsyncList.class) , @ActionField(clazz = EditorButtonInAsyncList.class),
									@ActionField(clazz = RemoverButtonInAsyncList.class),
									@ActionField(clazz = SearchButton.class),
									@ActionField(clazz = UpdateGroupPriorityVMSButton.class ,checks = @Check(checkId = "UserWS:updateUser")),
									@ActionField(clazz = AddRoadFromGpx.class),
									@ActionField(clazz = EditorRoadInJosm.class)}),
								@PanelField(name = "Работа с лотами", order = 20, actions = {}, classView = { 
										@ClassView(name = "updatelot", order = 20, clazz = UpdateLotPanel.class, extractor = ExtractorUpdateLotPanel.class),
										@ClassView(name = "export", order = 30, clazz = ExportPanel.class)}),
								@PanelField(name = "Фильтр", order = 40,
										classView = {@ClassView(name = "sc", clazz = RoadWASearchCriteria.class, extractor = ExtractorSearchCrteria.class)}) }, 
								content = RoadWAUI.class), 
			@Field(title = "Список дорог", keyView = "filterInList", order = 10, viewer = ListViewer.class, propertiesField = "className=ru.branerix.ws.objects.vms.RoadWAUI" , 
					propertiesLayout = "Split1/v/l/0.8",panels = { 
							@PanelField(name = "Основное меню", order = 10, actions = {	@ActionField(clazz = RunReport.class),
									@ActionField(clazz = AdderButtonInAsyncList.class) , @ActionField(clazz = EditorButtonInAsyncList.class),
									@ActionField(clazz = RemoverButtonInAsyncList.class), @ActionField(clazz = SearchButton.class),
									@ActionField(clazz = AddRoadFromGpx.class), @ActionField(clazz = EditorRoadInJosm.class) }),
							@PanelField(name = "Фильтр", order = 20, classView = { @ClassView(name = "sc", clazz = RoadWASearchCriteria.class, extractor = ExtractorSearchCrteria.class) }) }, 
								content = RoadWAUI.class), 
			@Field(title = "Список дорог", keyView = "filterInList4Element", order = 10, viewer = ListViewer.class,
					propertiesField = "className=ru.branerix.ws.objects.vms.RoadWAUI" , 
					propertiesLayout = "Split1/v/l/0.8",panels = {
						@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = RunReport.class),
							@ActionField(clazz = AdderButtonInAsyncList.class) , @ActionField(clazz = EditorButtonInAsyncList.class),
							@ActionField(clazz = RemoverButtonInAsyncList.class),
							@ActionField(clazz = SearchButton.class),
							@ActionField(clazz = AddRoadFromGpx.class),
							@ActionField(clazz = EditorRoadInJosm.class)}),
						@PanelField(name = "Фильтр", order = 20,
							classView = {@ClassView(name = "sc", clazz = RoadWASearchCriteria.class, extractor = ExtractorSearchCrteria.class)}) }, 
						content = RoadWAUI.class), 
			@Field(title = "Список дорог", keyView="filterInListForRoadMaintenance", order = 10, viewer = ListViewer.class, propertiesField = "className=ru.branerix.ws.objects.vms.RoadWAUI" , 
					propertiesLayout = "Split1/v/l/0.8",	panels = { 
							@PanelField(name = "Основное меню", order = 10, actions = {
									@ActionField(clazz = RunReport.class),
									@ActionField(clazz = AdderButtonInAsyncList.class) , @ActionField(clazz = EditorButtonInAsyncList.class),
									@ActionField(clazz = RemoverButtonInAsyncList.class),
									@ActionField(clazz = SearchButton.class),
									@ActionField(clazz = AddRoadFromGpx.class),
									@ActionField(clazz = EditorRoadInJosm.class)}),
							@PanelField(name = "Фильтр", order = 20,
									classView = {@ClassView(name = "sc", clazz = RoadWASearchCriteria.class, extractor = ExtractorSearchCrteria.class)}) }, 
										content = RoadWAUI.class) } )
	public List<RoadWAUI> getItems() {
		return items;
	}

	public void setItems(List<RoadWAUI> items) {
		this.items = items;
	}

	// The row supplies only its id and group name. The full object is fetched by id with the
	// global context and cast to RoadWAExt, so the proxy must return that subtype. The primary
	// group name is then copied from the row onto the fetched object. A null result from the proxy
	// would fail at setGroup.
	public RoadWAExt editItems(RoadWAUI wUI) {
		logger.debug("Edit RoadWA id=" + wUI.getId());
		RoadWAExt w = (RoadWAExt) proxy.getCurrentObject(InitializedVariable.context, wUI.getId());
		w.setGroup(wUI.getPrimaryGroupName());
		return w;
	}
		
	// New entries start as the same RoadWAExt type that editItems returns, but with no group set.
	public RoadWAExt createItems() {
		return new RoadWAExt();
	}

	// As a field initializer this is assigned before the constructor body runs, and both editItems
	// and removeItems depend on it.
	RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory
			.getProxy(RoadWA.class);
	
	public RoadWAList(String keyPage) {
		super(keyPage);
		// The workplace id is looked up twice, once for the null test and once for the read.
		// Without a workplace, both sp and srid stay null.
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));

			// A missing parameter leaves srid null. A value such as "42" sets srid to 42, while a
			// value that is not a decimal integer makes Integer.valueOf throw
			// NumberFormatException and aborts construction.
			if (sp.get("NumberSridForTransformRoad") != null) {
				setSrid(Integer.valueOf(sp.get("NumberSridForTransformRoad")));
			}
		}
		// The list is created after the parameters are read. setTotalFill is reached through a raw
		// cast, which is valid because items was assigned an ObjectUIList in the line above.
		items = new ObjectUIList<RoadWAUI>(RoadWAUI.class);
		((ObjectUIList) items).setTotalFill(true);
	}

	// Deletes by the row's id alone through ManagerBD.universalRemove. There is no confirmation at
	// this level.
	public void removeItems(RoadWAUI o) {
		ManagerBD.universalRemove(proxy,  o.getId());
	}

	public Integer getSrid() {
		return srid;
	}

	public void setSrid(Integer srid) {
		this.srid = srid;
	}

}
