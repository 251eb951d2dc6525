/*
 * Backs the help-reference list screen, whose layout, filter panel and add, edit, delete and
 * search buttons are declared by annotations on getItems. Entries are BackgroundInfoExt objects
 * held in an ObjectUIList. Deleting an entry goes through the service proxy by id. Creating an
 * entry and opening one for editing both pass it through init, which gives it a new, empty
 * reference-fields list before it is shown.
 */
package ru.raltezo.vms.ui.helpdesigner;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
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
import ru.branerix.client.soap.proxy.vms.BackgroundInfoWSProxy;
import ru.branerix.ws.objects.vms.BackgroundInfoSearchCriteria;
import ru.branerix.ws.objects.vms.entities.BackgroundInfo;
import ru.branerix.ws.objects.vms.entities.ext.BackgroundInfoExt;
import ru.branerix.ws.objects.vms.entities.ext.ReferenceFieldsExt;

@ListView(views = @View(title = "Справочная информация",
actions = {

}, layoutKeys = "tabSplitPercentLayoutManager"))
public class BackgroundInfoList {

	// Created as an ObjectUIList in the constructor; setItems can replace it with any list.
	private List<BackgroundInfoExt> items;

	// Resolved from the entity class when the instance is built and used only by removeItems.
	BackgroundInfoWSProxy proxy = (BackgroundInfoWSProxy) CurrentProxyFactory.getProxy(BackgroundInfo.class);

	public BackgroundInfoList() {

		items = new ObjectUIList<>(BackgroundInfoExt.class);
	}
	
	@ListField(fields = @Field(title = "", order = 10, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
			panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class, checks = {
											@Check(checkId = "BackgroundInfoWS:save") }),
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = {
											@Check(checkId = "BackgroundInfoWS:delete") }),
									@ActionField(clazz = SearchButton.class)
								
					}),

					
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
					clazz = BackgroundInfoSearchCriteria.class,
			extractor = ExtractorSearchCrteria.class)) }, content = BackgroundInfoExt.class))
	public List<BackgroundInfoExt> getItems() {
		
		return items;
	}

	public void setItems(List<BackgroundInfoExt> items) {
		this.items = items;
	}

	public void removeItems(BackgroundInfoExt item) {
		// Sends the delete to the service by id; this method does not change the items list.
		proxy._universalDelete(InitializedVariable.context, item.getId());
	}

	// Replaces whatever reference-fields list the entry holds with a new empty ObjectUIList of
	// ReferenceFieldsExt.
	public void init(BackgroundInfoExt e) {	
		
		List<ReferenceFieldsExt> litems = new ObjectUIList<>(ReferenceFieldsExt.class);
		e.setReferenceFields(litems);
	}

	public BackgroundInfoExt createItems() {
		
		BackgroundInfoExt e = new BackgroundInfoExt();
		// A new entry gets its empty reference-fields list here, before it is returned.
		init(e);
		return e;
		
	}

	public BackgroundInfoExt editItems(BackgroundInfoExt e) {
		
		// An edited entry is reset the same way, so it leaves here with an empty reference-fields
		// list.
		init(e);
		return e;
		
	}

}
