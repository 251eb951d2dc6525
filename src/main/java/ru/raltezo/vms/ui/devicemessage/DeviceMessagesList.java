/*
 * Backs a screen listing device messages. The ListView and ListField annotations declare the tab,
 * its split layout, the edit, remove and search buttons, and a filter panel, while the class
 * supplies the row list, its search criteria and a removal hook. The constructor builds an
 * ObjectUIList for DeviceMessages, turns on total fill and takes the list's criteria into sc. It
 * also starts the date range at the moment of construction. Removal goes through the web-service
 * proxy by entity id.
 */
package ru.raltezo.vms.ui.devicemessage;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.DeviceMessagesWSProxy;
import ru.branerix.ws.objects.vms.DeviceMessagesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceMessages;

@ListView(views = { @View(title = "Список сообщений от мобильных устройств", actions = {},
		layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class DeviceMessagesList {

	private List<DeviceMessages> items;
	// The proxy is looked up by entity class once per instance, and removeItems sends its calls
	// through it.
	DeviceMessagesWSProxy proxy = (DeviceMessagesWSProxy) CurrentProxyFactory.getProxy(DeviceMessages.class);

	DeviceMessagesSearchCriteria sc;

	public DeviceMessagesList() {
		items = new ObjectUIList(DeviceMessages.class);
		((ObjectUIList) items).setTotalFill(true);
		// The cast assumes a list built for DeviceMessages returns DeviceMessagesSearchCriteria;
		// any other type throws ClassCastException here.
		sc = (DeviceMessagesSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
		// Both bounds are set to the moment of construction, as two separate Date objects, so the
		// first range is almost empty until the user changes it in the filter.
		sc.setDateFrom(new Date());
		sc.setDateTill(new Date());
	}

	@ListField(fields = { @Field(title = "Список сообщений", order = 10, viewer = ListViewer.class, propertiesField = "className=ru.branerix.ws.objects.vms.entities.DeviceMessages", propertiesLayout = "Split1/v/l/0.8", panels = {

			@PanelField(name = "Основное меню", order = 10, actions = {
					@ActionField(clazz = EditorButtonInAsyncList.class),
					@ActionField(clazz = RemoverButtonInAsyncList.class),
					@ActionField(clazz = SearchButton.class) }),

			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
					clazz = DeviceMessagesSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) },
			content = DeviceMessages.class) })
	public List<DeviceMessages> getItems() {
		return items;
	}

	public void setItems(List<DeviceMessages> items) {
		this.items = items;
	}

	public void removeItems(DeviceMessages o) {
		// Only the id is sent, so o must be non-null or getId throws NullPointerException. The
		// items list itself is not changed here.
		ManagerBD.universalRemove(proxy, o.getId());
	}
}
