/*
 * Backing bean for the style list, shown either as a plain screen or, under the filterInList key,
 * as a picker with OK and Cancel. The list is an ObjectUIList of StyleExt, and the constructor
 * sets up that list's own search criteria, so the filter panel and the sorting act on the same
 * query. Editing fetches a fresh copy from the server and turns its rules array into the ruleList
 * that the style editor works on; OkStyleWithSave turns it back before saving. Removing passes
 * only the id to ManagerBD.
 */
package ru.raltezo.cartography.mapnik.style;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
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
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.StyleWSProxy;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Rule;
import ru.branerix.ws.objects.cartography.entities.ext.StyleExt;
import ru.branerix.ws.objects.core.SortObject;

/**
 * Both views share a title; only the filterInList view adds OKDirectoryList and Cancel as its
 * actions, while the default view has none.
 */
@ListView(views = {@View(title = "Список стилей",
		actions = {}),

		@View(title = "Список стилей",
		keyView = "filterInList",
		actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = Cancel.class)
		})})

public class StyleList {
	List<StyleExt> items = new ArrayList<StyleExt>();
	// This initial instance is replaced in the constructor by the criteria object that the list
	// itself holds.
	private AbstractMapnikEntrySearchCriteria searchCriteria = new AbstractMapnikEntrySearchCriteria();

	StyleWSProxy proxy = (StyleWSProxy) CurrentProxyFactory
			.getProxy(StyleExt.class);

	// The plain ArrayList from the field initializer is swapped for an ObjectUIList; the criteria
	// must be read from that list afterwards, or the count and sorting below would go to an object
	// the list never uses.
	public StyleList() {
		items = new ObjectUIList(StyleExt.class);
		((ObjectUIList) items).setTotalFill(true);
		searchCriteria = (AbstractMapnikEntrySearchCriteria) ((ObjectUIList) items).getSearchCriteria();
		// Integer.MAX_VALUE as the count asks for every matching row in one request, up to the int
		// limit.
		searchCriteria.setCount(Integer.MAX_VALUE);
		searchCriteria.appendSorting(SortObject.getInstance("name", SortObject.DIRECTION_ASC));
	}

	// The two Field entries differ only in keyView, so each view gets the same list with add, edit
	// and remove buttons and a filter panel. Add and remove carry the StyleWS:save and
	// StyleWS:delete checks, and a double-click runs edit.
	@ListField(fields = { @Field(title = "Стили",
			propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.StyleExt",
			order = 200,
			panels = {
					@PanelField(actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class,
									checks = @Check(checkId = "StyleWS:save")),
							@ActionField(clazz = EditorButtonInAsyncList.class,
									doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class
									,
									checks = @Check(checkId = "StyleWS:delete"))
					}),
					@PanelField(name = "Фильтр",
							order = 30,
							classView = @ClassView(name = "sc",
									clazz = AbstractMapnikEntrySearchCriteria.class,
									extractor = ExtractorSearchCrteria.class)) },
					content = StyleExt.class,
					viewer = ListViewer.class),
					@Field(title = "Стили",
					keyView = "filterInList",
					propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.StyleExt",
					order = 200,
					panels = {
							@PanelField(actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class,
											checks = @Check(checkId = "StyleWS:save")),
									@ActionField(clazz = EditorButtonInAsyncList.class,
											doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class
											,
											checks = @Check(checkId = "StyleWS:delete"))
							}),
							@PanelField(name = "Фильтр",
									order = 30,
									classView = @ClassView(name = "sc",
											clazz = AbstractMapnikEntrySearchCriteria.class,
											extractor = ExtractorSearchCrteria.class)) },
											content = StyleExt.class,
											viewer = ListViewer.class) })
	public List<StyleExt> getItems() {
		return items;
	}

	public void setItems(List<StyleExt> items) {
		this.items = items;
	}

	public StyleExt createItems() {
		StyleExt curObj = new StyleExt();
		return curObj;
	}
	public StyleExt editItems(StyleExt obj) {
		// Reloads the style by id instead of using the row object, then copies the rules array
		// element by element into a new ruleList; when rules is null or empty, ruleList is left as
		// the server returned it.
		StyleExt curObj = (StyleExt) proxy.getCurrentObject(InitializedVariable.context, obj.getId());
		if (curObj.getRules()!=null&&curObj.getRules().length>0) {
			List<Rule> ruleList =new ArrayList<Rule>();
			for (int i = 0; i < curObj.getRules().length; i++) {
				ruleList.add(curObj.getRules()[i]);
			}
			curObj.setRuleList(ruleList);

			return curObj;
		} else {
			return curObj;
		}
	}

	public void removeItems(Object o) {
		Long objectID = ((StyleExt) o).getId();
		ManagerBD.universalRemove(proxy, objectID);
	}
}
