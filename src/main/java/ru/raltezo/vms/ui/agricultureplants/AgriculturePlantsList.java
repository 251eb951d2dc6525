/*
 * Deprecated list presentation for agricultural crops that implements
 * Icon4ObjectDirectoryPresentationInterface itself instead of extending a directory base class. It
 * keeps its own item list, which starts as an ObjectUIList of AgriculturePlants, and a service
 * proxy taken per instance from CurrentProxyFactory. Removal sends the item id to
 * ManagerBD.universalRemove with that proxy. The annotations on getItems declare a default field
 * and a "filterInList" field, both shown with ListViewer, whose add and remove actions carry the
 * AgriculturePlantsWS:save and AgriculturePlantsWS:delete checks and whose filter panel binds
 * DirectoriesSearchCriteria.
 */
package ru.raltezo.vms.ui.agricultureplants;

import java.util.HashMap;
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
import ru.raltezo.vms.ui.crew.AdderIcon;
import ru.raltezo.vms.ui.crew.Icon4ObjectDirectoryPresentationInterface;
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
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.vms.AgriculturePlantsWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AgriculturePlants;

@ListView(views = {

        @View(title = "С/х культура", actions = { }, layoutKeys = "tabSplitPercentLayoutManager"),

        @View(title = "С/х культура", keyView = "filterInList", actions = {@ActionViewer(clazz = OKDirectoryList.class),
                @ActionViewer(clazz = PanelContext.CancelButton.class) }, layoutKeys = "tabSplitPercentLayoutManager") })
@Deprecated
public class AgriculturePlantsList implements Icon4ObjectDirectoryPresentationInterface {
	// Set in the constructor and replaced only by setItems, which does no null check, so after
	// setItems(null) getItems returns null.
	private List<AgriculturePlants> items;
	// The cast expects the factory to hand back an AgriculturePlantsWSProxy for AgriculturePlants.
	// Any other type throws ClassCastException while the instance is being built.
	AgriculturePlantsWSProxy proxy = (AgriculturePlantsWSProxy) CurrentProxyFactory.getProxy(AgriculturePlants.class);

	// Static, so it is built once when the class is initialised, from the SOAP connection current
	// at that moment, and every instance shares it.
	public static SecurityWSProxy securityProxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
	static HashMap<String, String> sp = null;
	String pathSource;

	public String getPathSource() {
		return pathSource;
	}

	public void setPathSource(String pathSource) {
		this.pathSource = pathSource;
	}

	// Field initialisers such as proxy run before this body, so a failure while getting the proxy
	// stops construction before items is assigned.
	public AgriculturePlantsList() throws ExceptionInConstructor {
		items = new ObjectUIList<AgriculturePlants>(AgriculturePlants.class);
	}

	// Both fields use the same save and delete checks and the same filter panel. Only the default
	// field includes the AdderIcon action, which is guarded by the same save check as the add
	// button.
	@ListField(fields = {

			@Field(title = "С/х культура", viewer = ListViewer.class, propertiesField = "className=ru.branerix.ws.objects.vms.entities.AgriculturePlants",
					propertiesLayout = "Split1/v/l/0.8", panels = { @PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "AgriculturePlantsWS:save") }),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
							@ActionField(clazz = AdderIcon.class, checks = { @Check(checkId = "AgriculturePlantsWS:save") }),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "AgriculturePlantsWS:delete") }),
							@ActionField(clazz = SearchButton.class) }),

							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = DirectoriesSearchCriteria.class,
									extractor = ExtractorSearchCrteria.class)) }, content = AgriculturePlants.class),

			@Field(title = "С/х культура", keyView = "filterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.AgriculturePlants",
					viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = { @PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "AgriculturePlantsWS:save") }),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "AgriculturePlantsWS:delete") }),
							@ActionField(clazz = SearchButton.class) }),

							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = DirectoriesSearchCriteria.class,
									extractor = ExtractorSearchCrteria.class)) }, content = AgriculturePlants.class)

	})
	public List<AgriculturePlants> getItems() {
		return items;
	}

	// Stores the caller's list reference without copying it, so later changes the caller makes to
	// that list show through getItems.
	public void setItems(List<AgriculturePlants> items) {
		this.items = items;
	}

	public void removeItems(AgriculturePlants o) {
		// Deletes by id through the service proxy only and does not take the entry out of items. A
		// null argument throws NullPointerException at getId.
		ManagerBD.universalRemove(proxy, o.getId());
	}
}
