/*
 * Backs the font set list page, which is shown in a plain view and in the filterInList picking
 * view with OK and Cancel. The constructor swaps the plain list for an ObjectUIList and configures
 * that list's search criteria to fetch font sets sorted by name. The add, edit and remove buttons
 * call createItems, editItems and removeItems, which use a FontSetWSProxy fetched once per
 * instance. editItems copies the tag array into paramTags for the edit form, and OkFontSetWithSave
 * turns that list back into an array when it saves.
 */
package ru.raltezo.cartography.mapnik.fontset;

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
import ru.branerix.client.soap.proxy.cartography.FontSetWSProxy;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.FontSet;
import ru.branerix.ws.objects.cartography.entities.FontSetTag;
import ru.branerix.ws.objects.cartography.entities.ext.FontSetExt;
import ru.branerix.ws.objects.core.SortObject;

@ListView(views = { @View(title = "Список шрифтов", actions = {}),
		@View(title = "Список шрифтов", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = Cancel.class) }) })
public class FontSetList {

	// This ArrayList is replaced in the constructor by an ObjectUIList.
	List<FontSetExt> items = new ArrayList<FontSetExt>();
	
	// Reassigned in the constructor to the object returned by the list's getSearchCriteria, so the
	// settings below are made on that object.
	private AbstractMapnikEntrySearchCriteria searchCriteria = new AbstractMapnikEntrySearchCriteria();
	
	FontSetWSProxy proxy = (FontSetWSProxy)CurrentProxyFactory.getProxy(FontSet.class);

	public FontSetList() {
		items = new ObjectUIList(FontSetExt.class);
		((ObjectUIList) items).setTotalFill(true);
		searchCriteria = (AbstractMapnikEntrySearchCriteria) ((ObjectUIList) items)
				.getSearchCriteria();
		// Integer.MAX_VALUE as the count puts no practical cap on how many font sets one search
		// asks for.
		searchCriteria.setCount(Integer.MAX_VALUE);
		// Ascending sort by name is appended to whatever sorting the criteria already hold.
		searchCriteria.appendSorting(SortObject.getInstance("name",
				SortObject.DIRECTION_ASC));
	}

	@ListField(fields = { 
			@Field(title = "Шрифты", propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.FontSetExt", order = 200,panels = {
					@PanelField(actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "FontSetWS:save")),
							@ActionField(clazz = EditorButtonInAsyncList.class),
							@ActionField(clazz = RemoverButtonInAsyncList.class,
									checks = @Check(checkId = "FontSetWS:delete")) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = AbstractMapnikEntrySearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, 
					content = FontSetExt.class, viewer = ListViewer.class),
			@Field(title = "Шрифты", keyView = "filterInList", propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.FontSetExt", order = 200,panels = {
					@PanelField(actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "FontSetWS:save")),
							@ActionField(clazz = EditorButtonInAsyncList.class),
							@ActionField(clazz = RemoverButtonInAsyncList.class,
									checks = @Check(checkId = "FontSetWS:delete")) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = AbstractMapnikEntrySearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, 
					content = FontSetExt.class, viewer = ListViewer.class)
			})
	public List<FontSetExt> getItems() {
		return items;
	}

	public void setItems(List<FontSetExt> items) {
		this.items = items;
	}

	public FontSetExt createItems() {
		// The object is built locally only, and no service call is made here.
		FontSetExt curObj = new FontSetExt();
		return curObj;
	}

	public FontSetExt editItems(FontSetExt obj) {
		// Reloads the object from the service by id instead of editing the row instance, so the
		// form starts from the stored state and its tags.
		FontSetExt curObj = (FontSetExt) proxy.getCurrentObject(InitializedVariable.context, obj.getId());
		// Copies tags into a list in the same order, so three tags give a three-entry paramTags
		// list; the tags array must not be null.
		List<FontSetTag> tagList = new ArrayList<FontSetTag>();for(int i=0;i < curObj.getTags().length;i++) {
			tagList.add(curObj.getTags()[i]);
		}
		curObj.setParamTags(tagList);
		return curObj;
	}

	public void removeItems(Object o) {
		Long objectID = ((FontSetExt) o).getId();
		// Deletes by the row's id through ManagerBD and the proxy, and o must be a FontSetExt.
		ManagerBD.universalRemove(proxy, objectID);
	}
}
