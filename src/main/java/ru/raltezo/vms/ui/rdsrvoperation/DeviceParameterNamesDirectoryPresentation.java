/*
 * A directory presentation with four variants, told apart by keyView. Each variant pairs its own
 * confirm action with Cancel. The list field is declared once for each keyView, and each
 * declaration chooses which toolbar buttons and filter panel that variant shows. getItems is
 * overridden only to carry these annotations and returns the parent's list unchanged.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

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
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.ws.objects.CommonSearchCriteria;

@ListView(views = {
		
		@View(title = "Справочник", actions = {
				@ActionViewer(clazz = OKButtonLocate.class),
				@ActionViewer(clazz = Cancel.class) }),
		@View(title = "Справочник", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = Cancel.class) }),
		@View(title = "Справочник", keyView = "filterInListForSysParam", actions = {
					@ActionViewer(clazz = OKUpdateCodesList.class),
					@ActionViewer(clazz = Cancel.class) }),
		@View(title = "Справочник", keyView = "selectedFilterInList", actions = {
						@ActionViewer(clazz = OKSelectedDeviceParameterNames.class),
						@ActionViewer(clazz = Cancel.class) }) })

public class DeviceParameterNamesDirectoryPresentation extends
		DirectoryPresentation {

	public DeviceParameterNamesDirectoryPresentation(Class<?> directoryClass,
			List<?> items) {
		super(directoryClass, items);
	}

	// The default and "filterInList" fields show add, edit (also bound to double-click), remove
	// and search. They also show a "Фильтр" panel whose CommonSearchCriteria is built through
	// ExtractorSearchCrteria. "filterInListForSysParam" keeps only search and the filter panel.
	// "selectedFilterInList" keeps all four buttons but has no filter panel.
	@Override
	@ListField(fields = { @Field(title = "Содержимое", panels = {
			@PanelField(order = 0, actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class),
					@ActionField(clazz = SearchButton.class) }),
			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
					extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class)) }), @Field(
			title = "Содержимое", keyView = "filterInList", panels = {
					@PanelField(order = 0, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),   
							@ActionField(clazz = RemoverButtonInAsyncList.class),
							@ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
							extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class)) }),
							@Field(
			title = "Содержимое", keyView = "filterInListForSysParam", panels = {
					@PanelField(order = 0, actions = {
							@ActionField(clazz = SearchButton.class)}),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
							extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class)) }),
								@Field(title = "Содержимое", keyView = "selectedFilterInList", panels = {
				@PanelField(order = 0, actions = {
								@ActionField(clazz = AdderButtonInAsyncList.class),
								@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
								@ActionField(clazz = RemoverButtonInAsyncList.class),
								@ActionField(clazz = SearchButton.class) })}) })
	public List<?> getItems() {

		// Delegates so that the list content is exactly what the parent holds.
		return super.getItems();
	}

}
