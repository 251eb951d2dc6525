/*
 * Form with one list field declared entirely by annotation. It has a search button, a button to
 * view transports without a binding, and the group priority button, which carries the
 * UserWS:updateUser check. There is no filter panel and no add, edit or remove button.
 */
package ru.raltezo.vms.ui.busroutes;

import java.util.List;

import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.Binding2BusRoutesUI;

/**
 * Buses bound to routes (registration number, route, primary group). The rows are the bindings'
 * display objects; the list's class name is the binding entity, whose copy on the server the
 * group priority button reads.
 */
@ListView(views = @View(title = "Привязка автобусов к маршрутам", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class Binding2BusRoutesList {

	private List<Binding2BusRoutesUI> items = new ObjectUIList<Binding2BusRoutesUI>(Binding2BusRoutesUI.class);

	// Rows are Binding2BusRoutesUI while className names Binding2BusRoutes, so code that reads
	// className gets the entity type, not the row type.
	@ListField(fields = @Field(title = "", order = 10, content = Binding2BusRoutesUI.class,
			propertiesField = "className=ru.branerix.ws.objects.vms.entities.Binding2BusRoutes",
			viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
			panels = @PanelField(name = "Основное меню", order = 10, actions = {
					@ActionField(clazz = SearchButton.class),
					@ActionField(clazz = ViewTransportWithoutBindingButton.class),
					@ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = @Check(checkId = "UserWS:updateUser")) })))
	public List<Binding2BusRoutesUI> getItems() {
		return items;
	}

	// Lets the viewer replace the list as a whole.
	public void setItems(List<Binding2BusRoutesUI> items) {
		this.items = items;
	}
}
