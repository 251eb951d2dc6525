/*
 * Backs the weather readings screen. The annotated getItems declares a list field of
 * WeatherCondition with add, edit, remove and search buttons and a filter panel built on
 * WeatherConditionSearchCriteria. removeItems deletes one reading on the server.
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
import ru.branerix.client.soap.proxy.vms.WeatherConditionWSProxy;
import ru.branerix.ws.objects.vms.WeatherConditionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WeatherCondition;

/**
 * Показания метеостанций.
 */
@ListView(views = @View(title = "Погодные условия", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class WeatherConditionsList extends CommonObjectWithKey {

	private List<WeatherCondition> items;
	// Package-private and obtained once per instance; removeItems uses it.
	WeatherConditionWSProxy proxy = CurrentProxyFactory.getProxy(WeatherCondition.class);

	public WeatherConditionsList(String keyPage) {
		super(keyPage);
		// Starts with an ObjectUIList typed for WeatherCondition rather than a null list; setItems
		// can replace it with any list.
		items = new ObjectUIList<WeatherCondition>(WeatherCondition.class);
	}

	// Adding is gated by the WeatherConditionWS:save check and removing by
	// WeatherConditionWS:delete. Editing has no check and also runs on a double click. The filter
	// panel gets its criteria object, named sc, through ExtractorSearchCrteria.
	@ListField(fields = @Field(title = "Погодные условия", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.WeatherCondition", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
			@PanelField(name = "Основное меню", order = 10, actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "WeatherConditionWS:save")),
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "WeatherConditionWS:delete")),
					@ActionField(clazz = SearchButton.class) }),
			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = WeatherConditionSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = WeatherCondition.class))
	public List<WeatherCondition> getItems() {
		return items;
	}

	public void setItems(List<WeatherCondition> items) {
		this.items = items;
	}

	public void removeItems(WeatherCondition o) {
		// Only the id is passed on, so o must be non-null and have its id set; items is not
		// changed here.
		ManagerBD.universalRemove(proxy, o.getId());
	}
}
