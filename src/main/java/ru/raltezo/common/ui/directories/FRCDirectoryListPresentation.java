/*
 * A list form for choosing server directory records, with a search button and a filter panel built
 * from the list's search criteria. The annotations define two views. The default one ends with
 * OKDirectoryList. "filterInListForListId" is used by FRCAsyncDirectoryViewerForID and ends with
 * OKDirectoryListFilter. Both have Cancel.
 */
package ru.raltezo.common.ui.directories;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.DirectoryListPresentation;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Список записей справочника сервера (обычно постраничный ObjectUIList) для выбора, с панелью
 * фильтра. Вид "filterInListForListId" - выбор нескольких записей (их идентификаторы).
 */
@ListView(views = {
		@View(title = "Справочник", actions = { @ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = Cancel.class) }),
		@View(title = "Справочник", keyView = "filterInListForListId", actions = { @ActionViewer(clazz = OKDirectoryListFilter.class), @ActionViewer(clazz = Cancel.class) }) })
public class FRCDirectoryListPresentation extends DirectoryListPresentation {

	// Passes the record class and the items, usually an ObjectUIList, to the base presentation.
	public FRCDirectoryListPresentation(Class<?> directoryClass, List<?> items) {
		super(directoryClass, items);
	}

	// One field description per view, the default and "filterInListForListId". The panels are the
	// same: the search button at order 0 and the "Фильтр" panel at order 30, which edits the
	// criteria "sc" taken by ExtractorSearchCrteria.
	@Override
	@ListField(fields = {
			@Field(title = "Содержимое", panels = {
					@PanelField(order = 0, actions = { @ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class)) }),
			@Field(title = "Содержимое", keyView = "filterInListForListId", panels = {
					@PanelField(order = 0, actions = { @ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class)) }) })
	public List<?> getItems() {
		// Overridden only so that the annotations above apply to the item list.
		return super.getItems();
	}
}
