/*
 * Declares, through annotations, a list screen for StandardOperationsCulture sets, backed by an
 * ObjectUIList with add, edit, remove and search buttons and a filter panel bound to
 * StandardOperationsCultureSearchCriteria. Editing and deleting go through a proxy fetched per
 * instance from CurrentProxyFactory. Before editing, editItems reloads the selected object from
 * the service by id. removeItems deletes by id.
 */
package ru.raltezo.vms.ui.agriculturaloperations;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.StandardOperationsCultureWSProxy;
import ru.branerix.ws.objects.vms.StandardOperationsCultureSearchCriteria;
import ru.branerix.ws.objects.vms.entities.StandardOperationsCulture;

/**
 * A single View with no keyView, so unlike AgriculturalOperationsList this screen has no
 * "filterInList" picker variant.
 */
@ListView(views = { @View(title = "Наборы типовых с/х операций", actions = { }, layoutKeys = {
		"tabSplitPercentLayoutManager" })
		})

public class StandardOperationsCultureList {

	// Starts as an ObjectUIList typed to StandardOperationsCulture; setItems can replace it with
	// any list.
	private List<StandardOperationsCulture> items;

	// The cast requires CurrentProxyFactory to return this proxy type for
	// StandardOperationsCulture.
	StandardOperationsCultureWSProxy proxy = (StandardOperationsCultureWSProxy) CurrentProxyFactory
			.getProxy(StandardOperationsCulture.class);
	
	public StandardOperationsCultureList() {
		items = new ObjectUIList<StandardOperationsCulture>(StandardOperationsCulture.class);
	}

	// The property string and the content both name StandardOperationsCulture.
	// The buttons check the StandardOperationsCultureWS permissions.
	@ListField(fields = { 
			@Field(title = "Сельскохозяйственные операции", order = 10, 
			propertiesField = "className=ru.branerix.ws.objects.vms.entities.StandardOperationsCulture", 
			viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", content = StandardOperationsCulture.class, 
			panels = { @PanelField(name = "Основное меню", order = 10, actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class, checks = {
							@Check(checkId = "StandardOperationsCultureWS:save")}),
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = {
							@Check(checkId = "StandardOperationsCultureWS:delete")}),
					@ActionField(clazz = SearchButton.class)}), 
					@PanelField(name = "Фильтр",  order = 30, classView = @ClassView(name = "sc", clazz = StandardOperationsCultureSearchCriteria.class,
										extractor = ExtractorSearchCrteria.class)) })})
								public List<StandardOperationsCulture> getItems() {
							return items;
						}	
	public void setItems(List<StandardOperationsCulture> items) {
		this.items = items;
	}
	
	
	// Fetches the current server copy by id with InitializedVariable.context, so the editor works
	// on that copy rather than on the row held in the list. The row object itself is not changed.
	// o must be non-null.
	public StandardOperationsCulture editItems(StandardOperationsCulture o) {
		o = proxy.getCurrentObject(InitializedVariable.context, o.getId());
		return o;
	}
	// Deletes by id only, through ManagerBD with this instance's proxy; items is not changed here.
	public void removeItems(StandardOperationsCulture o) {
		ManagerBD.universalRemove(proxy, o.getId());
	}
	
}
