/*
 * Backs an annotation-driven list screen of links between map entry identifiers and equipment
 * types. The constructor swaps the plain item list for an ObjectUIList and takes that list's
 * search criteria as sc. As a result, the filter panel bound to sc and the list share one criteria
 * object. Adding and removing are gated by save and delete permission checks, and removal goes
 * through ManagerBD with the web-service proxy for the link entity.
 */
package ru.raltezo.cartography.mapentrykey;

import java.util.ArrayList;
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
import ru.branerix.client.soap.proxy.cartography.MapEntryKeyValue2EquipmentLinkWSProxy;
import ru.branerix.ws.objects.cartography.MapEntryKeyValue2EquipmentLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue2EquipmentLink;

@ListView(views = {
		@View(title = "Связи между идентификаторами объектов и видами оборудованияй", actions = {})
})
public class MapEntryKeyValue2EquipmentLinkList extends CommonObjectWithKey {

	List<MapEntryKeyValue2EquipmentLink> items = new ArrayList<>();
	MapEntryKeyValue2EquipmentLinkSearchCriteria sc = new MapEntryKeyValue2EquipmentLinkSearchCriteria();

	// Field initializers run after super(keyPage), so getKeyPage already returns the page key when
	// the proxy is looked up.
	MapEntryKeyValue2EquipmentLinkWSProxy proxy = (MapEntryKeyValue2EquipmentLinkWSProxy) CurrentProxyFactory
			.getProxy(MapEntryKeyValue2EquipmentLink.class, getKeyPage());

	public MapEntryKeyValue2EquipmentLinkList(String keyPage) {
		super(keyPage);
		// The list object is cast through Object to reach ObjectUIList methods, because the field
		// is declared as a List.
		items = new ObjectUIList(MapEntryKeyValue2EquipmentLink.class);
		((ObjectUIList) (Object) items).setTotalFill(true);
		// sc is replaced by the list's own criteria object, so edits made in the filter panel
		// change the same object the list holds.
		sc = (MapEntryKeyValue2EquipmentLinkSearchCriteria) ((ObjectUIList) (Object) items).getSearchCriteria();
	}

	// The filter panel binds to the field by the name "sc", so renaming that field breaks the
	// binding. The add and remove buttons each require their web-service permission check.
	@ListField(fields = {
			@Field(title = "Связи", propertiesField = "className=ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue2EquipmentLink"//
					, order = 200, panels = {
							@PanelField(//
									actions = { //
											@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "MapEntryKeyValue2EquipmentLinkWS:save")) //
											, @ActionField(clazz = EditorButtonInAsyncList.class) //
											, @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "MapEntryKeyValue2EquipmentLinkWS:delete")) //
											, @ActionField(clazz = SearchButton.class) //
									}), //
							@PanelField(name = "Фильтр" //
									, order = 30 //
									, classView = @ClassView(//
											name = "sc" //
											, clazz = MapEntryKeyValue2EquipmentLinkSearchCriteria.class //
											, extractor = ExtractorSearchCrteria.class)) //
					}, content = MapEntryKeyValue2EquipmentLink.class, viewer = ListViewer.class) })

	public List<MapEntryKeyValue2EquipmentLink> getItems() {
		return items;
	}

	public void setItems(List<MapEntryKeyValue2EquipmentLink> items) {
		this.items = items;
	}

	// Deletes the selected link by id through ManagerBD.universalRemove; selectedElement must be a
	// MapEntryKeyValue2EquipmentLink, or the cast fails.
	public void removeItems(Object selectedElement) {
		Long objectID = ((MapEntryKeyValue2EquipmentLink) selectedElement).getId();
		ManagerBD.universalRemove(proxy, objectID, getKeyPage());
	}

}
