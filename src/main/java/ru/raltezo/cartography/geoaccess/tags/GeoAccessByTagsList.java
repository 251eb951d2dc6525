/*
 * Backs the list of tag-based access sets through an ObjectUIList, which holds both the rows and
 * their search criteria. The constructor sets up that list with full loading, no row limit and
 * sorting by name. Two views, a plain one and a filterInList one with confirm and cancel for
 * choosing a set, use the same field layout, including a filter panel bound to
 * GeoAccessByTagsSearchCriteria. Editing reloads the object from the server and copies its filter
 * array into the tag list that the form edits. Removal deletes by id.
 */
package ru.raltezo.cartography.geoaccess.tags;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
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
import ru.branerix.beanviewer.viewer.BeanViewerAction.Adder;
import ru.branerix.beanviewer.viewer.BeanViewerAction.Editor;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.GeoAccessByTagsWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.GeoAccessByTagsSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.cartography.entities.ext.GeoAccessByTagsExt;
import ru.branerix.ws.objects.core.SortObject;

@ListView(views={
@View(title="Набор прав доступа по атрибутам", actions = {}),
@View(title="Набор прав доступа по атрибутам",keyView="filterInList", actions = {
		@ActionViewer(clazz = OKDirectoryList.class),
		@ActionViewer(clazz = Cancel.class) }
)
})
public class GeoAccessByTagsList {
	// Invocation context captured once at construction; editItems uses it for the reload.
	InvocationContext ctx;
	List<GeoAccessByTagsExt> items = new ArrayList<GeoAccessByTagsExt>();
	private GeoAccessByTagsSearchCriteria searchCriteria = new GeoAccessByTagsSearchCriteria();
	WayWSProxy wayProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);
	GeoAccessByTagsWSProxy proxy = (GeoAccessByTagsWSProxy) CurrentProxyFactory
			.getProxy(GeoAccessByTagsExt.class);

	public GeoAccessByTagsList() {
		ctx = InitializedVariable.context;
		// Replaces the ArrayList created by the field initializer; the casts to ObjectUIList below
		// and in the constructor depend on this.
		items = new ObjectUIList(GeoAccessByTagsExt.class);
		((ObjectUIList) items).setTotalFill(true);
		// The criteria field now refers to the list's own criteria object, so the count and
		// sorting set below apply to that object rather than to the discarded default.
		searchCriteria = (GeoAccessByTagsSearchCriteria) ((ObjectUIList) items)
				.getSearchCriteria();
		searchCriteria.setCount(Integer.MAX_VALUE);
		searchCriteria.appendSorting(SortObject.getInstance("name",
				SortObject.DIRECTION_ASC));
	}

	@ListField(fields = {
			@Field(title = "Набор прав", propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.GeoAccessByTagsExt",
					order = 200, panels = { @PanelField(actions = {@ActionField(clazz = Adder.class, checks = @Check(checkId = "GeoAccessByTagsWS:save")),
													@ActionField(clazz = Editor.class),
													@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "GeoAccessByTagsWS:delete"))
												}),
								@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = GeoAccessByTagsSearchCriteria.class,
													extractor = ExtractorSearchCrteria.class))},
					content = GeoAccessByTagsExt.class, viewer = ListViewer.class),
			@Field(title = "Набор прав", keyView = "filterInList", propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.GeoAccessByTagsExt",
					order = 200, panels = { @PanelField(actions = { @ActionField(clazz = Adder.class, checks = @Check(checkId = "GeoAccessByTagsWS:save")),
													@ActionField(clazz = Editor.class),
													@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "GeoAccessByTagsWS:delete"))
												}),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = GeoAccessByTagsSearchCriteria.class,
													extractor = ExtractorSearchCrteria.class))},
					content = GeoAccessByTagsExt.class, viewer = ListViewer.class) })
	public List<GeoAccessByTagsExt> getItems() {
		return items;
	}

	public void setItems(List<GeoAccessByTagsExt> items) {
		this.items = items;
	}

	// Returns an empty set with no tags; OkGeoAccessByTagsWithSave shows an error instead of
	// saving until at least one tag is added.
	public GeoAccessByTagsExt createItems() {
		GeoAccessByTagsExt ga2r = new GeoAccessByTagsExt();
		return ga2r;
	}

	public GeoAccessByTagsExt editItems(GeoAccessByTagsExt obj) {
		// Reloads the object by id from the server instead of editing the row instance it was
		// given.
		GeoAccessByTagsExt ga2r = (GeoAccessByTagsExt) (proxy.getCurrentObject(ctx, obj.getId()));
		List<Tag> tagList = new ArrayList<Tag>();
		// Converts the server's filter array into the List that the form edits;
		// OkGeoAccessByTagsWithSave turns it back into an array before saving. A null filter array
		// throws here.
		for (int i = 0; i < ga2r.getFilters().length; i++)
			tagList.add(ga2r.getFilters()[i]);
		ga2r.setTags(tagList);
		return ga2r;
	}

	public void removeItems(Object o) {
		Long objectID = ((GeoAccessByTagsExt) o).getId();
		// Deletes on the server by id; the items list itself is not changed here.
		ManagerBD.universalRemove(proxy, objectID);
	}
}
