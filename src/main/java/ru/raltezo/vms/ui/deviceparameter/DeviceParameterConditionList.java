/*
 * Backs a list of configured device parameters with two views: the default tab and a filterInList
 * view that adds OK and Cancel buttons. Both ListField entries declare the same content class,
 * split layout and panels, and differ only in keyView. The add and remove buttons carry check ids
 * for save and delete on the condition web service, and the edit button also fires on
 * double-click. The constructor builds an ObjectUIList, turns on total fill and takes its search
 * criteria into sc for the filter panel.
 */
package ru.raltezo.vms.ui.deviceparameter;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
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
import ru.branerix.client.soap.proxy.vms.DeviceParameterConditionWSProxy;
import ru.branerix.ws.objects.vms.DeviceParameterConditionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCondition;

@ListView(views = {
		@View(title = "Сконфигурированные параметры устройств", actions = {},
				layoutKeys = { "tabSplitPercentLayoutManager" }),
		@View(keyView = "filterInList", title = "Сконфигурированные параметры устройств", actions = {
				@ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = PanelContext.CancelButton.class) },
				layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class DeviceParameterConditionList {

	private List<DeviceParameterCondition> items;
	DeviceParameterConditionWSProxy proxy = (DeviceParameterConditionWSProxy) CurrentProxyFactory
			.getProxy(DeviceParameterCondition.class);
	// The constructor overwrites this, so after construction sc refers to what getSearchCriteria
	// returned, not to this fresh instance.
	DeviceParameterConditionSearchCriteria sc = new DeviceParameterConditionSearchCriteria();

	public DeviceParameterConditionList() {
		// The class argument fixes the row type and, through getSearchCriteria below, the criteria
		// type that the cast expects.
		items = new ObjectUIList(DeviceParameterCondition.class);
		((ObjectUIList) items).setTotalFill(true);
		// Throws ClassCastException if the list's criteria is not a
		// DeviceParameterConditionSearchCriteria.
		sc = (DeviceParameterConditionSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
	}

	// The second Field repeats the first except for keyView filterInList, which pairs it with the
	// second View above. Any change to buttons, checks or the filter has to be made in both
	// entries, or the two views drift apart. The filter panel's ClassView name "sc" matches the
	// field of that name.
	@ListField(fields = { 
			@Field(title = "", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.DeviceParameterCondition",
					viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", 
					panels = {
							@PanelField(name = "Основное меню", order = 10, actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "DeviceParameterConditionWS:save") }),
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "DeviceParameterConditionWS:delete") }),
									@ActionField(clazz = SearchButton.class) }),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
									clazz = DeviceParameterConditionSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, 
							content = DeviceParameterCondition.class),
			@Field(title = "", keyView = "filterInList", order = 10,
					propertiesField = "className=ru.branerix.ws.objects.vms.entities.DeviceParameterCondition", viewer = ListViewer.class,
					propertiesLayout = "Split1/v/l/0.8", panels = {
							@PanelField(name = "Основное меню", order = 10, actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "DeviceParameterConditionWS:save") }),
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "DeviceParameterConditionWS:delete") }),
									@ActionField(clazz = SearchButton.class) }),

							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
									clazz = DeviceParameterConditionSearchCriteria.class,
									extractor = ExtractorSearchCrteria.class)) },
							content = DeviceParameterCondition.class) })
	public List<DeviceParameterCondition> getItems() {
		return items;
	}

	public void setItems(List<DeviceParameterCondition> items) {
		// A replacement list does not get the setTotalFill call made in the constructor, and sc
		// still holds the old list's criteria.
		this.items = items;
	}
}
