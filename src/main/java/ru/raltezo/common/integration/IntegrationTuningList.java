/*
 * Backs a screen listing integration plugin settings. The annotation on getItems lays out the
 * table with a split properties area, a toolbar and a filter panel. ExtractorSearchCrteria takes
 * an IntegrationTuningSearchCriteria out of the list to build that filter panel. The add and
 * delete buttons are gated by the check ids named on them. removeItems is the delete path: it
 * sends the item's id to the server through the universal proxy resolved for IntegrationTuning.
 */
package ru.raltezo.common.integration;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.plugin.RunPlugin;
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
import ru.branerix.ws.objects.core.IntegrationTuningSearchCriteria;
import ru.branerix.ws.objects.core.entities.IntegrationTuning;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * Список настроек плагинов интеграции (загружается с сервера постранично, с фильтром).
 */
@ListView(views = @View(title = "Настройки плагинов интеграции", actions = {}))
public class IntegrationTuningList {

	// Starts as an ObjectUIList typed for IntegrationTuning, which the viewer fills; setItems can
	// replace it with any list.
	private List<IntegrationTuning> items = new ObjectUIList<IntegrationTuning>(IntegrationTuning.class);

	@ListField(fields = @Field(title = "Настройки плагинов интеграции", order = 10, viewer = ListViewer.class, content = IntegrationTuning.class, propertiesLayout = "Split1/v/l/0.8", panels = {
			@PanelField(actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "IntegrationTuningWS:save")),
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "IntegrationTuningWS:delete")),
					@ActionField(clazz = SearchButton.class),
					@ActionField(clazz = RunPlugin.class) }),
			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = IntegrationTuningSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }))
	public List<IntegrationTuning> getItems() {
		return items;
	}

	public void setItems(List<IntegrationTuning> items) {
		this.items = items;
	}

	@SuppressWarnings("rawtypes")
	public void removeItems(IntegrationTuning item) {
		// Only the id is sent; the removal goes through ManagerBD with the proxy for
		// IntegrationTuning, and this method does not touch the items list itself.
		ManagerBD.universalRemove((UniversalProxy) CurrentProxyFactory.getProxy(IntegrationTuning.class), item.getId());
	}
}
