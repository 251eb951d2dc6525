/*
 * Declares, through beanviewer annotations, a list screen for AgriculturalOperations entities with
 * two views: a default one and a "filterInList" one that adds OK and Cancel actions. Both views
 * show the same list field, backed by the ObjectUIList built in the constructor. The field has a
 * main-menu panel with add, edit, remove and search buttons, and a filter panel bound to
 * AgriculturalOperationsSearchCriteria. Deletion goes through the web-service proxy the instance
 * fetches from CurrentProxyFactory when it is created. AgriculturalOperationsViewer creates an
 * instance of this class and opens it in the "filterInList" view.
 */
package ru.raltezo.vms.ui.agriculturaloperations;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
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
import ru.branerix.client.soap.proxy.vms.AgriculturalOperationsWSProxy;
import ru.branerix.ws.objects.vms.AgriculturalOperationsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AgriculturalOperations;

/**
 * The two View entries share a title and a layout key. The second is chosen by keyView
 * "filterInList" and is the only one whose actions close the page with OK or Cancel.
 */
@ListView(views = { @View(title = "Сельскохозяйственные операции", 
		actions = {
				}, layoutKeys = {
	"tabSplitPercentLayoutManager" }),
		@View(title = "Сельскохозяйственные операции", keyView = "filterInList", 
		actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }, 
										layoutKeys = {
	"tabSplitPercentLayoutManager" }) })
public class AgriculturalOperationsList {
	
	// Set to an ObjectUIList by the constructor. AgriculturalOperationsViewer casts getItems() to
	// ObjectUIList to set the selection, so a list of another type passed to setItems would make
	// that cast throw.
	private List<AgriculturalOperations> items;
	
	// Fetched once per instance at construction, keyed by the entity class; the cast requires the
	// factory to return this proxy type for AgriculturalOperations.
	AgriculturalOperationsWSProxy proxy = (AgriculturalOperationsWSProxy) CurrentProxyFactory
			.getProxy(AgriculturalOperations.class);
	
	static HashMap<String, String> sp = null;

	
	public AgriculturalOperationsList() {
		items = new ObjectUIList<AgriculturalOperations>(AgriculturalOperations.class);
	}


	// The two Field entries match except that the second carries keyView "filterInList", so both
	// views show the same list, buttons and filter; an edit to one must be repeated in the other
	// to keep them alike. The add and remove buttons are gated by the save and delete checks of
	// AgriculturalOperationsWS, editing also opens on double-click, and the filter panel binds an
	// AgriculturalOperationsSearchCriteria named "sc" through ExtractorSearchCrteria.
	@ListField(fields = { @Field(title = "Сельскохозяйственные операции", order = 10, 
			propertiesField = "className=ru.branerix.ws.objects.vms.entities.AgriculturalOperations", 
			viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", content = AgriculturalOperations.class, 
			panels = { @PanelField(name = "Основное меню", order = 10, actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class, checks = {
							@Check(checkId = "AgriculturalOperationsWS:save")}),
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = {
							@Check(checkId = "AgriculturalOperationsWS:delete")}),
					@ActionField(clazz = SearchButton.class)}), 
					@PanelField(name = "Фильтр",  order = 30, classView = @ClassView(name = "sc", clazz = AgriculturalOperationsSearchCriteria.class,
										extractor = ExtractorSearchCrteria.class)) }), 
					@Field(title = "Сельскохозяйственные операции", keyView = "filterInList", order = 10, 
							propertiesField = "className=ru.branerix.ws.objects.vms.entities.AgriculturalOperations", 
							viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", content = AgriculturalOperations.class, 
							panels = { @PanelField(name = "Основное меню", order = 10, actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class, checks = {
											@Check(checkId = "AgriculturalOperationsWS:save")}),
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = {
											@Check(checkId = "AgriculturalOperationsWS:delete")}),
									@ActionField(clazz = SearchButton.class)}), 
									@PanelField(name = "Фильтр",  order = 30, classView = @ClassView(name = "sc", clazz = AgriculturalOperationsSearchCriteria.class,
														extractor = ExtractorSearchCrteria.class)) })})
								public List<AgriculturalOperations> getItems() {
							return items;
						}
							
	public void setItems(List<AgriculturalOperations> items) {
		this.items = items;
	}
	
	// Deletes by id only, via ManagerBD and this instance's proxy, and does not change items here;
	// o must be non-null.
	public void removeItems(AgriculturalOperations o) {
		ManagerBD.universalRemove(proxy, o.getId());
	}
}
