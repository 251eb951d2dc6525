/*
 * Declares the crew directory screen: a list of Crew items with add, edit, remove, search and icon
 * actions plus a search-criteria filter panel. The class annotation defines a default view and one
 * keyed "filterInList", and each @Field on getItems is matched to a view by the same key; the
 * filter view drops the icon and group-priority buttons.
 */
package ru.raltezo.vms.ui.crew;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.vms.ui.directories.Icon4ObjectDirectoryPresentation;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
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
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crew;

/**
 * The default view confirms with OKButtonLocate; the filterInList view uses OKDirectoryList and
 * the panel's own cancel button with the tab split layout.
 */
@ListView( 
		views = { 
			@View(title = "Справочник бригад", actions = { 
					@ActionViewer(clazz = OKButtonLocate.class), 				
					@ActionViewer(clazz = Cancel.class) 
					}), 
			@View(title = "Справочник бригад", keyView = "filterInList", actions = { 
					@ActionViewer(clazz = OKDirectoryList.class), 	
					@ActionViewer(clazz = PanelContext.CancelButton.class) 
				}, layoutKeys = { "tabSplitPercentLayoutManager" }) 
		})
public class CrewDirectoryPresentation extends Icon4ObjectDirectoryPresentation {
	// Passes the directory class and initial items straight to Icon4ObjectDirectoryPresentation.
	public CrewDirectoryPresentation(Class<?> directoryClass, List<?> items) {
		super(directoryClass, items);
	}
	// The override only delegates to super and carries the per-view layout below; the filter panel
	// at order 30 follows the button panel at order 0, and AdderIcon is gated by check id
	// SecurityWS:getUploadURL, the same call it uses for its upload address.
	@Override
	@ListField(fields = { 
			@Field(title = "Содержимое",
					propertiesLayout = "0/wrap 1, fill#growy#growy 0",
					panels = { 	
							@PanelField(order = 0, actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class),
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
									@ActionField(clazz = RemoverButtonInAsyncList.class),
									@ActionField(clazz = AdderIcon.class, checks = @Check(checkId = "SecurityWS:getUploadURL")),
									@ActionField(clazz = SearchButton.class), 
									@ActionField(clazz = UpdateGroupPriorityVMSButton.class)
								}),
							@PanelField(name = "Фильтр", order=30, classView = @ClassView(name = "sc", extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class) ) 
						}),
			@Field(title = "Содержимое",
					propertiesLayout = "0/wrap 1, fill#growy#growy 0",
					keyView="filterInList",
					panels = { 	
							@PanelField(order = 0, actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class),
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
									@ActionField(clazz = RemoverButtonInAsyncList.class),
									@ActionField(clazz = SearchButton.class)
								}),
							@PanelField(name = "Фильтр", order=30, classView = @ClassView(name = "sc", extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class) ) 
						})
	})
	public List<?> getItems() {
		return super.getItems();
	}

	// Returns its argument unchanged.
	public Crew editItems(Crew t) {
		return t;
	}
}
