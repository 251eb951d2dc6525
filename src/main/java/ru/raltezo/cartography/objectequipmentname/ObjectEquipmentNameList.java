/*
 * Backs the ObjectEquipmentName directory list page, which is declared through annotations that
 * the bean viewer reads. Two views share the same title and layout: the default one without
 * actions, and "filterInList", which adds OK and Cancel so the list can serve as the picker opened
 * by the directory viewer. The items property carries the list field setup for both views, with a
 * menu panel for add, edit, remove and search and a filter panel bound to the search criteria.
 * Removing an entry goes through the web-service proxy.
 */
package ru.raltezo.cartography.objectequipmentname;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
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
import ru.branerix.beanviewer.viewer.action.PanelContext.CancelButton;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.ObjectEquipmentNameWSProxy;
import ru.branerix.ws.objects.cartography.ObjectEquipmentNameSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ObjectEquipmentName;

@ListView (views = { @View(title = "Наименование элементов объекта",
		actions={}, layoutKeys="tabSplitPercentLayoutManager"),
	@View(title = "Наименование элементов объекта", keyView="filterInList",
		actions={@ActionViewer(clazz=OKDirectoryList.class),
			     @ActionViewer(clazz=CancelButton.class)},
		layoutKeys="tabSplitPercentLayoutManager")
})
public class ObjectEquipmentNameList {
	// Starts as the ObjectUIList built in the constructor; setItems can replace it with any List,
	// and a replacement need not be an ObjectUIList.
	private List<ObjectEquipmentName> items;
	// Obtained from CurrentProxyFactory by entity class and then cast, so a proxy of any other
	// type fails with ClassCastException as soon as the list is created.
	ObjectEquipmentNameWSProxy proxy = (ObjectEquipmentNameWSProxy) CurrentProxyFactory
			.getProxy(ObjectEquipmentName.class);
	ObjectEquipmentNameSearchCriteria searchCriteria=new ObjectEquipmentNameSearchCriteria();

	
	public ObjectEquipmentNameList() throws ExceptionInConstructor {
		// The cast on the next line relies on this assignment; setTotalFill(true) is applied to
		// the ObjectUIList itself.
		items = new ObjectUIList<ObjectEquipmentName>(ObjectEquipmentName.class);
		((ObjectUIList<ObjectEquipmentName>)items).setTotalFill(true);
	
	}	
	
	// The two Field entries are identical except that the second has keyView "filterInList", so
	// both views get the same columns, panels and actions; a change to one must be copied to the
	// other to keep the views alike. Add and remove are gated by the checks
	// "ObjectEquipmentNameWS:save" and "ObjectEquipmentNameWS:delete", and editing also opens on
	// double click. The filter panel edits an ObjectEquipmentNameSearchCriteria named "sc" through
	// ExtractorSearchCrteria.
	@ListField(
			fields={
				@Field(
			    	title ="Наименование элементов объекта",
			        order = 10, 
				    panels={
				    	@PanelField(
				        	name = "Основное меню", 
				            order = 10, 
				            actions = {
				            	// Добавление объекта
				            	@ActionField(
				            		clazz = AdderButtonInAsyncList.class,
				                    checks= @Check(checkId = "ObjectEquipmentNameWS:save")
				                ),
				            	// Редактирование объекта
				                @ActionField(
				                	clazz = EditorButtonInAsyncList.class,
				                    doubleclick = true  // По двойному клику на элементе списка
				                ),
								@ActionField(
										clazz = RemoverButtonInAsyncList.class, // Удаление объекта
										checks = @Check(checkId = "ObjectEquipmentNameWS:delete")),
				                @ActionField(clazz = SearchButton.class)
				                }
						),
				        @PanelField(
				        	name = "Фильтр", 
				            order = 30, 
				            classView = @ClassView (
				            	name = "sc",
				        		clazz = ObjectEquipmentNameSearchCriteria.class, 
				        		extractor = ExtractorSearchCrteria.class)
				        )},
					content= ObjectEquipmentName.class,
					viewer	= ListViewer.class,
					propertiesLayout="Split1/v/l/0.8",
				    propertiesField="className=ru.branerix.ws.objects.cartography.entities.ObjectEquipmentName"
					),
				@Field(
					title ="Наименование элементов объекта",
			        keyView="filterInList",
			        order = 10, 
					panels={
						@PanelField(
							name = "Основное меню", 
							order = 10, 
							actions = {
								// Добавление объекта
								@ActionField(
									clazz = AdderButtonInAsyncList.class,
									checks= @Check(checkId = "ObjectEquipmentNameWS:save")
								 ),
								// Редактирование объекта
								@ActionField(
										clazz = EditorButtonInAsyncList.class,
										doubleclick = true  // По двойному клику на элементе списка
								),
								@ActionField(
										clazz = RemoverButtonInAsyncList.class, // Удаление объекта
										checks = @Check(checkId = "ObjectEquipmentNameWS:delete")),
								@ActionField(clazz = SearchButton.class)
							}
						),
						@PanelField(
								name = "Фильтр",
								order = 30,
								classView = @ClassView (
										name = "sc",
										clazz = ObjectEquipmentNameSearchCriteria.class,
										extractor = ExtractorSearchCrteria.class)
						)},	
					content= ObjectEquipmentName.class,
					viewer	= ListViewer.class,
					propertiesLayout="Split1/v/l/0.8",
					propertiesField="className=ru.branerix.ws.objects.cartography.entities.ObjectEquipmentName"
					)
					}					
	)		
	public List<ObjectEquipmentName> getItems() {
		return items;
	}
	
	
	public void setItems (List<ObjectEquipmentName> items){
		this.items = items;
	}

	public void removeItems(ObjectEquipmentName o) {
		// Deletes by id through the proxy via ManagerBD. A null argument throws
		// NullPointerException before any call, and an entity without an id passes null on.
		ManagerBD.universalRemove(proxy,o.getId());
	}

}
