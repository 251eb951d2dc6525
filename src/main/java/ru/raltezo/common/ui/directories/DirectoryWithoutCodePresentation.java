/*
 * Declares a directory list presentation whose window has OK and Cancel actions. The item table
 * carries add, edit (also bound to double-click), remove and search actions, plus a "Фильтр" panel
 * bound to a CommonSearchCriteria named "sc". The class adds no logic of its own: the constructor
 * and getItems pass straight through to DirectoryPresentation, and all the behaviour comes from
 * the annotations.
 */
package ru.raltezo.common.ui.directories;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.CommonSearchCriteria;

@ListView(views = {
		@View(title = "Справочник", actions = {
				@ActionViewer(clazz = OKButtonLocate.class),
				@ActionViewer(clazz = Cancel.class), }), }

)
public class DirectoryWithoutCodePresentation extends DirectoryPresentation {

	public DirectoryWithoutCodePresentation(Class<?> contentClass,
			List<?> items) {
		super(contentClass, items);

	}

	// Overridden only so the ListField annotation can be attached; it returns the parent's list
	// unchanged. The search button and the filter panel both use keyView "withoutCode", so both
	// refer to the same view key.
	@Override
	@SuppressWarnings("unchecked")
	@ListField(fields = @Field(title = "Содержимое", panels = {
			@ru.branerix.beanviewer.annotation.PanelField(order = 0, actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class),
					@ActionField(clazz = SearchButton.class, keyView = "withoutCode") }),
			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", keyView = "withoutCode", extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class)) }))
	public List<?> getItems() {
		return super.getItems();
	}
}
