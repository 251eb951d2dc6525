/*
 * Backs a list screen of MapEntryKeyValue entries that works through the MapEntryKey web service
 * proxy for the current key page. The class annotation declares the screen's views, and the
 * annotation on getItems describes how the items list is rendered, with add, edit, remove and
 * search actions and a filter panel. The rows live in items, and removal goes to the service
 * through ManagerBD using the same proxy and key page.
 */
package ru.raltezo.cartography.mapentrykey;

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
import ru.branerix.client.soap.proxy.cartography.MapEntryKeyWSProxy;
import ru.branerix.ws.objects.cartography.MapEntryKeySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKey;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;

/**
 * The first view has no actions of its own. The second view, keyed filterInList, adds an OK action
 * and a cancel button. Both views use the same tabSplitPercentLayoutManager layout.
 */
@ListView(views = { @View(//
		title = "", actions = {}//
		, layoutKeys = { "tabSplitPercentLayoutManager" }), //
		@View(title = "",//
				keyView = "filterInList", //
				actions = {
						@ActionViewer(clazz = OKDirectoryList.class), //
						@ActionViewer(clazz = PanelContext.CancelButton.class) //
				},
				layoutKeys = { "tabSplitPercentLayoutManager" } //
		) })
public class MapEntryKeyList extends CommonObjectWithKey {

	// This holds the rows the list field displays. setItems can replace it with another list.
	private List<MapEntryKeyValue> items;
	// The proxy is resolved in a field initializer, which runs after super(keyPage), so
	// getKeyPage() already holds the constructor argument.
	MapEntryKeyWSProxy proxy = (MapEntryKeyWSProxy) CurrentProxyFactory.getProxy(MapEntryKey.class, getKeyPage());

	public MapEntryKeyList(String keyPage) {
		super(keyPage);
		// The initial list is an ObjectUIList built for MapEntryKeyValue, the same class named as
		// content in the field annotation.
		items = new ObjectUIList(MapEntryKeyValue.class);
	}

	// The two field definitions are identical apart from keyView. The second one serves the
	// filterInList view declared on the class, so edits to one usually need to be mirrored in the
	// other.
	@ListField(fields = {
			@Field(title = "Идентификаторы объектов"//
					, order = 10 //
					, viewer = ListViewer.class //
					, propertiesLayout = "Split1/v/l/0.8" //
					, propertiesField = "className=ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue" //
					, panels = { @PanelField(name = "Основное меню", order = 10 //
									, actions = { //
											@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "MapEntryKeyWS:save")) //
											, @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true) //
											, @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "MapEntryKeyWS:delete")) //
											, @ActionField(clazz = SearchButton.class) //
									}), //
							@PanelField(name = "Фильтр" //
									, order = 30 //
									, classView = @ClassView(//
											name = "sc" //
											, clazz = MapEntryKeySearchCriteria.class //
											, extractor = ExtractorSearchCrteria.class)) //
					}, content = MapEntryKeyValue.class),

			@Field(title = "Идентификаторы объектов"//
					, keyView = "filterInList" //
					, order = 10 //
					, viewer = ListViewer.class //
					, propertiesLayout = "Split1/v/l/0.8" //
					, propertiesField = "className=ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue" //
					, panels = { @PanelField(name = "Основное меню", order = 10 //
									, actions = { //
											@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "MapEntryKeyWS:save")) //
											, @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true) //
											, @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "MapEntryKeyWS:delete")) //
											, @ActionField(clazz = SearchButton.class) //
									}), //
							@PanelField(name = "Фильтр" //
									, order = 30 //
									, classView = @ClassView(//
											name = "sc" //
											, clazz = MapEntryKeySearchCriteria.class //
											, extractor = ExtractorSearchCrteria.class)) //
					}, content = MapEntryKeyValue.class) })
	public List<MapEntryKeyValue> getItems() {
		// The stored instance itself is returned, so changes a caller makes to it show up in this
		// object.
		return items;
	}

	public void setItems(List<MapEntryKeyValue> items) {
		// Any list is accepted here, including null, and getItems then returns whatever was
		// stored.
		this.items = items;

	}

	// Deletion goes straight to the service by id and does not touch the local items list.
	public void removeItems(MapEntryKeyValue selectedElement) {
		// selectedElement must not be null, because its id is read before the call. The key page
		// is passed along so the removal runs in the same page context the proxy was resolved for.
		ManagerBD.universalRemove(proxy, selectedElement.getId(), getKeyPage());
	}
}
