/*
 * Backing bean for a page listing Person records. It serves as a plain list and, through the
 * "filterInList" view, as a picker with OK and Cancel. Items live in an ObjectUIList built for
 * Person, and that list's search criteria are kept as sc. Both field layouts offer add, edit,
 * remove and search buttons, with add gated by the PersonWS:save check and remove by
 * PersonWS:delete. Removal calls the web-service proxy by id.
 */
package ru.raltezo.vms.ui.contractor;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.PersonWSProxy;
import ru.branerix.ws.objects.vms.PersonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Person;

/**
 * The default view has no actions, while "filterInList" adds OK and Cancel; the keyView on the
 * second field annotation pairs that field layout with this view.
 */
@ListView(views = {
		@View(
				title="Список ответственных лиц",
				layoutKeys = "tabSplitPercentLayoutManager",
				actions = {}
		),
		@View(
				title = "Список ответственных лиц",
				keyView = "filterInList",
				layoutKeys = "tabSplitPercentLayoutManager",
				actions = {
						@ActionViewer(	
								clazz=OKDirectoryList.class
						),
			@ActionViewer(	
				clazz=PanelContext.CancelButton.class
						)					
				}
				)
})

public class PersonList {

	private List<Person> items;
	// Read from the list in the constructor; replacing items through setItems does not refresh it.
	PersonSearchCriteria sc;
	// Fetched once for each instance, when fields are initialised, before the constructor body
	// runs.
	PersonWSProxy proxy = (PersonWSProxy) CurrentProxyFactory.getProxy(Person.class);
	public PersonList() {
		// Must stay an ObjectUIList, because the next line and PersonDirectoryViewer both cast it
		// to that type.
		items = new ObjectUIList(Person.class);
		sc = (PersonSearchCriteria)((ObjectUIList)items).getSearchCriteria();
	}

	// The second field repeats the first for the "filterInList" key, so a change to buttons or
	// checks has to be made in both to keep the plain list and the picker alike.
	@ListField(
			fields= {
					@Field(
							title="Список ответственных лиц",
							order=10,
							viewer = ListViewer.class,
							propertiesLayout="Split1/v/l/0.8",
							
							content = Person.class,
							panels={
									@PanelField(
											name = "Основное меню",
											order = 10,
											actions = {
													@ActionField(
															clazz = AdderButtonInAsyncList.class,
															checks = {
																@Check(checkId="PersonWS:save")
														}
													),
													@ActionField(
															clazz = EditorButtonInAsyncList.class
													),
													@ActionField(
															clazz = RemoverButtonInAsyncList.class,		
															checks = {
																@Check(checkId="PersonWS:delete")
																							}		
													),
													@ActionField(
															clazz = SearchButton.class
													)
											}
									)
							}		
							),
			@Field(
							title="Список ответственных лиц",
							keyView = "filterInList",
							order=10,
							viewer = ListViewer.class,
							propertiesLayout = "Split1/v/l/0.8",
							content = Person.class,
							panels = {
									@PanelField(
											name = "Основное меню",
											order = 10,
											actions = {
													@ActionField(
															clazz = AdderButtonInAsyncList.class,
															checks = {
																@Check(checkId="PersonWS:save")
															}
													),
													@ActionField(
															clazz = EditorButtonInAsyncList.class
													),
													@ActionField(
															clazz = RemoverButtonInAsyncList.class,
															checks = {
																@Check(checkId="PersonWS:delete")
						}		
													),
													@ActionField(
															clazz = SearchButton.class
													)
											}
									)
							}
							)
			}
	)

	public List<Person> getItems() {
		return items;
	}

	// Accepts any List, but callers that cast getItems to ObjectUIList would then fail.
	public void setItems(List<Person> items) {
	this.items = items;
	}
	
	/**
	 * Удаление элемента
	 * @param obj 
	 */
	public void removeItems(Object obj) {
		// obj must be a Person; only its id is passed to universalRemove, and the items list is
		// not changed here.
		ManagerBD.universalRemove(proxy, ((Person)obj).getId());
	}
}
