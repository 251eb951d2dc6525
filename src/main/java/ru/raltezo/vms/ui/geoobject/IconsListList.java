/*
 * Declares an annotation-driven list screen for icon-list records, which the bean viewer reads to
 * build its views, fields and buttons. Two views share one list field, and the second view, keyed
 * filterInList, adds OK and Cancel actions. The items live in an ObjectUIList, and that list's own
 * search criteria object is what getSearchCriteria exposes, so filter edits reach the list's
 * search. removeItems deletes a record on the server by its id through the icons-list proxy.
 */
package ru.raltezo.vms.ui.geoobject;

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
import ru.branerix.client.soap.proxy.vms.IconsListWSProxy;
import ru.branerix.ws.objects.geo.IconsListSearchCriteria;
import ru.branerix.ws.objects.geo.entities.ext.IconsListExt;

@ListView(views = {
		@View(title = "Список иконок ПГО", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Список иконок ПГО", keyView = "filterInList", layoutKeys = {"tabSplitPercentLayoutManager"},
				actions = {@ActionViewer(clazz = OKDirectoryList.class)
						, @ActionViewer(clazz = PanelContext.CancelButton.class)}
		)}
)
public class IconsListList {

	// Java runs the field initializers below before this body, so items already holds the
	// ObjectUIList here. searchCriteria is then replaced by that list's own criteria object.
	public IconsListList() {
		super();
		searchCriteria = (IconsListSearchCriteria) (((ObjectUIList) items).getSearchCriteria());
		((ObjectUIList) items).setTotalFill(true);
	}

	// The instance created here is always discarded by the constructor.
	IconsListSearchCriteria searchCriteria = new IconsListSearchCriteria();

	// The proxy is looked up by entity class and is used only by removeItems.
	private IconsListWSProxy proxy = (IconsListWSProxy) CurrentProxyFactory.getProxy(IconsListExt.class);

	private List<IconsListExt> items = new ObjectUIList(IconsListExt.class);

	// The two fields differ only in keyView. Double-click opens the editor; add and edit require
	// the IconsListWS:save check, and remove requires IconsListWS:delete.
	@ListField(fields = {
			@Field(title = "Список иконок ПГО", order = 10,
					propertiesField = {"className=ru.branerix.ws.objects.geo.entities.ext.IconsListExt", "keyView=list"},
					viewer = ListViewer.class,
					propertiesLayout = "Split1/v/l/0.8",
					panels = @PanelField(name = "Основное меню", order = 10,
							actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "IconsListWS:save")),
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true, checks = @Check(checkId = "IconsListWS:save")),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "IconsListWS:delete")),
									@ActionField(clazz = SearchButton.class)
							}),
					content = IconsListExt.class
			),
			@Field(title = "Список иконок ПГО", order = 10, keyView = "filterInList",
					propertiesField = {"className=ru.branerix.ws.objects.geo.entities.ext.IconsListExt", "keyView=list"},
					viewer = ListViewer.class,
					propertiesLayout = "Split1/v/l/0.8",
					panels = @PanelField(name = "Основное меню", order = 10,
							actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "IconsListWS:save")),
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true, checks = @Check(checkId = "IconsListWS:save")),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "IconsListWS:delete")),
									@ActionField(clazz = SearchButton.class)
							}),
					content = IconsListExt.class
			)
	})

	public List<IconsListExt> getItems() {
		return items;
	}

	// Replacing the list does not update searchCriteria, which keeps pointing at the criteria of
	// the list built in the constructor.
	public void setItems(List<IconsListExt> items) {
		this.items = items;
	}



	public IconsListSearchCriteria getSearchCriteria() {
		return searchCriteria;
	}

	public void setSearchCriteria(IconsListSearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	// The argument must be an IconsListExt, or the cast throws ClassCastException; only its id is
	// sent to the server.
	public void removeItems(Object o) {
		IconsListExt ge = (IconsListExt) o;
		ManagerBD.universalRemove(proxy,ge.getId());
	}
}
