/*
 * Backs the weather-station list screen. The annotation on getItems has the bean viewer show the
 * stations as an asynchronous list, with add, edit, remove and search buttons and a filter panel
 * bound to WeatherStationSearchCriteria. The list holds WeatherStation rows. removeItems deletes
 * one station on the server through the weather-station proxy.
 */
package ru.raltezo.vms.ui.weather;

import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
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
import ru.branerix.client.soap.proxy.vms.WeatherStationWSProxy;
import ru.branerix.ws.objects.vms.WeatherStationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WeatherStation;

/**
 * Метеостанции, показания которых собирает система.
 */
@ListView(views = @View(title = "Метеостанции", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class WeatherStationList extends CommonObjectWithKey {

	// Rows the list shows. The constructor sets it to an ObjectUIList tied to WeatherStation, and
	// setItems may replace it with any other list.
	private List<WeatherStation> items;
	// Proxy for the weather-station service, looked up once per screen in CurrentProxyFactory by
	// the entity class. removeItems sends its deletions through it.
	WeatherStationWSProxy proxy = CurrentProxyFactory.getProxy(WeatherStation.class);

	public WeatherStationList(String keyPage) {
		super(keyPage);
		items = new ObjectUIList<WeatherStation>(WeatherStation.class);
	}

	// The add and remove buttons carry the checks WeatherStationWS:save and
	// WeatherStationWS:delete. Editing also opens on a double click. The filter panel's object is
	// named sc and is read through ExtractorSearchCrteria.
	@ListField(fields = @Field(title = "Метеостанции", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.WeatherStation", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
			@PanelField(name = "Основное меню", order = 10, actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "WeatherStationWS:save")),
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "WeatherStationWS:delete")),
					@ActionField(clazz = SearchButton.class) }),
			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = WeatherStationSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = WeatherStation.class))
	public List<WeatherStation> getItems() {
		return items;
	}

	public void setItems(List<WeatherStation> items) {
		this.items = items;
	}

	// Only the id of o goes to the service, so o must not be null or getId throws
	// NullPointerException. The items list is not changed here.
	public void removeItems(WeatherStation o) {
		ManagerBD.universalRemove(proxy, o.getId());
	}
}
