/*
 * Describes the form for a directory stored on the server, in three views. The default view has
 * locate and cancel buttons. filterInList is for picking one element, and filterInListForListId is
 * for picking several. Only the default view shows the toolbar for adding, editing, removing and
 * searching, together with a filter panel bound to CommonSearchCriteria; the two picker views show
 * the items alone. Removing an element goes straight to the server through the universal proxy for
 * that element's class.
 */
package ru.raltezo.common.ui.sysdirectories;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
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
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * Форма справочника, хранящегося на сервере: элементы (обычно постраничный ObjectUIList)
 * добавляются, редактируются и удаляются на сервере. Вид "filterInList" - выбор элемента для поля,
 * "filterInListForListId" - выбор нескольких.
 */
@ListView(views = {
		@View(title = "Справочник", actions = { @ActionViewer(clazz = OKButtonLocate.class), @ActionViewer(clazz = Cancel.class) }),
		@View(title = "Справочник", keyView = "filterInList", actions = { @ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = Cancel.class) }),
		@View(title = "Справочник", keyView = "filterInListForListId", actions = { @ActionViewer(clazz = OKDirectoryListFilter.class), @ActionViewer(clazz = Cancel.class) }) })
public class DirectoryPresentation extends DirectoryListPresentation {

	public DirectoryPresentation(Class<?> directoryClass, List<?> items) {
		super(directoryClass, items);
	}

	public DirectoryPresentation(Class<?> directoryClass, Object[] items) {
		super(directoryClass, items);
	}

	// Overridden only to attach the field annotations; the items come unchanged from the base
	// class. In the default view a double-click runs the editor button. The filter panel's
	// criteria object is named "sc" and is extracted by ExtractorSearchCrteria, ordered after the
	// toolbar panel (30 against 0).
	@Override
	@ListField(fields = { @Field(title = "Содержимое", panels = {
			@PanelField(order = 0, actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class),
					@ActionField(clazz = SearchButton.class) }),
			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class)) }),
			@Field(title = "Содержимое", keyView = "filterInList"), @Field(title = "Содержимое", keyView = "filterInListForListId") })
	public List<?> getItems() {
		return super.getItems();
	}

	/** Удаление элемента на сервере. */
	@Override
	public void removeItems(Object item) {
		// The proxy is chosen by the element's runtime class, and the element's id is read through
		// that proxy rather than from the element itself.
		UniversalProxy proxy = CurrentProxyFactory.getProxy(item.getClass());
		// The element is deleted on the server by id, with no confirmation asked here.
		ManagerBD.universalRemove(proxy, proxy._universalGetId(item));
	}
}
