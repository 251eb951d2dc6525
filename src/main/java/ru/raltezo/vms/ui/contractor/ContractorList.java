/*
 * Backing bean for the contractor list page, described to the beanviewer framework through
 * annotations. There are two views: a plain list, and the "filterInList" view with OK and Cancel,
 * which directory fields open for choosing. Each view binds the items property to a ListViewer
 * with two panels. A main menu holds add, edit, remove, search and group-priority buttons, some
 * gated by permission checks. A filter panel is bound to ContractorSearchCriteria. Edit and remove
 * go through the contractor web service proxy.
 */
package ru.raltezo.vms.ui.contractor;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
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
import ru.branerix.client.soap.proxy.vms.ContractorWSProxy;
import ru.branerix.ws.objects.vms.ContractorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;

@ListView(views = {
		@View(actions = {}, layoutKeys = "tabSplitPercentLayoutManager", title = "Список организаций"),
		@View(actions = {
			@ActionViewer(clazz = OKDirectoryList.class),
	    	@ActionViewer(clazz = PanelContext.CancelButton.class)
	   	}, layoutKeys = "tabSplitPercentLayoutManager", keyView = "filterInList", title = "Список организаций")
} )
public class ContractorList {

	// ContractorDirectoryViewer casts getItems() to ObjectUIList to set the selection, so any list
	// set here must be one for that call to work.
	private List<IndividualContractorExt> items;
	
	// Resolved once per instance from CurrentProxyFactory, keyed by the Contractor class.
	ContractorWSProxy proxy = (ContractorWSProxy) CurrentProxyFactory.getProxy( Contractor.class);
	
	static HashMap<String, String> sp = null;
	
	private String pathToPreviousVersionSkad = null;
	private String pathToPreviousVersionNar = null;
	
	// The ObjectUIList is typed to IndividualContractorExt so its rows match the fields' content
	// class.
	public ContractorList() throws ExceptionInConstructor {
		items = new ObjectUIList(IndividualContractorExt.class);
	}

	// The two field entries differ only in keyView "filterInList" and order, so each view gets the
	// same menu and filter; keep them in step when editing. The filter panel (order 30) follows
	// the menu (order 10).
	@ListField (fields = {
		@Field(title = "Список организаций", viewer = ListViewer.class, panels = {
			@PanelField(
				name = "Основное меню",
				order = 10,
				actions = {
						@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "ContractorWS:save") }),
				    	@ActionField(doubleclick = true, clazz = EditorButtonInAsyncList.class),
				    	@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "ContractorWS:delete") }),
				    	@ActionField(clazz = SearchButton.class),
				    	@ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = { @Check(checkId = "UserWS:updateUser") })
			}),
			@PanelField(
					name = "Фильтр",
					order = 30,
					classView = @ClassView(clazz = ContractorSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class)
			)
		}, propertiesField = "className=ru.branerix.ws.objects.vms.entities.Contractor", propertiesLayout = "Split1/v/l/0.8", content = IndividualContractorExt.class),
		@Field(title = "Список организаций", viewer = ListViewer.class, panels = {
			@PanelField(
				name = "Основное меню",
				order = 10,
				actions = {
						@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "ContractorWS:save") }),
				    	@ActionField(doubleclick = true, clazz = EditorButtonInAsyncList.class),
				    	@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "ContractorWS:delete") }),
				    	@ActionField(clazz = SearchButton.class),
				    	@ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = { @Check(checkId = "UserWS:updateUser") })
			}),
			@PanelField(
					name = "Фильтр",
					order = 30,
					classView = @ClassView(clazz = ContractorSearchCriteria.class, name = "sc", extractor = ExtractorSearchCrteria.class)
			)
		}, propertiesField = "className=ru.branerix.ws.objects.vms.entities.Contractor", propertiesLayout = "Split1/v/l/0.8", keyView = "filterInList", order = 10, content = IndividualContractorExt.class),
	})	
	
	public List<IndividualContractorExt> getItems() {
		return items;
	}

	public void setItems(List<IndividualContractorExt> items) {
		this.items = items;
	}
	
	public IndividualContractorExt editItems(IndividualContractorExt o){
        // The row's full object is fetched again from the service by id and returned instead of
        // the row instance; o must not be null.
        o = (IndividualContractorExt) proxy.getCurrentObject(InitializedVariable.context, o.getId());
	    return o;
	}
	
	public void removeItems(IndividualContractorExt o){
	    // Deletes by id through ManagerBD.universalRemove; nothing here removes the row from
	    // items.
	    ManagerBD.universalRemove(proxy, o.getId());
	}

	public String getPathToPreviousVersionSkad() {
		return pathToPreviousVersionSkad;
	}

	public void setPathToPreviousVersionSkad(String pathToPreviousVersionSkad) {
		this.pathToPreviousVersionSkad = pathToPreviousVersionSkad;
	}

	public String getPathToPreviousVersionNar() {
		return pathToPreviousVersionNar;
	}

	public void setPathToPreviousVersionNar(String pathToPreviousVersionNar) {
		this.pathToPreviousVersionNar = pathToPreviousVersionNar;
	}
	
}
