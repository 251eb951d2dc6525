/*
 * Declares, through annotations, how the directory of agricultural crops is presented. There are
 * two list views with the same title. The plain view has OK-locate and Cancel actions, and the
 * view keyed "filterInList" has OK-directory-list and context-cancel actions with a tab-split
 * layout. The items are held by the Icon4ObjectDirectoryPresentation superclass, and getItems only
 * passes them on so that the per-view field annotations have a place to attach. Each field pairs a
 * toolbar panel at order 0 with a filter panel at order 30 bound to CommonSearchCriteria.
 */
package ru.raltezo.vms.ui.agricultureplants;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.vms.ui.crew.AdderIcon;
import ru.raltezo.vms.ui.directories.Icon4ObjectDirectoryPresentation;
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
import ru.branerix.ws.objects.vms.entities.AgriculturePlants;

/**
 * The second View's keyView "filterInList" matches the keyView of the second Field on getItems,
 * and the first View and first Field have none, which ties each toolbar set to its view.
 */
@ListView(views = {@View(title = "Справочник с/х культур", actions = {
        @ActionViewer(clazz = OKButtonLocate.class),
        @ActionViewer(clazz = Cancel.class) })
        ,

        @View(title = "Справочник с/х культур",

                keyView = "filterInList",
                actions = {@ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = PanelContext.CancelButton.class)}
                , layoutKeys = "tabSplitPercentLayoutManager" )})
public class AgriculturePlantsDirectoryPresentation extends Icon4ObjectDirectoryPresentation {
	// Passes the directory class and items to the superclass unchanged and keeps no state of its
	// own.
	public AgriculturePlantsDirectoryPresentation(Class<?> directoryClass,
			List<?> items) {
		super(directoryClass, items);
	
	}

	// Overridden only to carry the field annotations. The default field has one action the
	// filterInList field lacks, an AdderIcon guarded by the SecurityWS:getUploadURL check.
	@Override
	@ListField(fields = {
			
			@Field(title = "Содержимое",

					  propertiesLayout = "0/wrap 1, fill#growy#growy 0", panels = {
					@PanelField(order = 0,             
							actions = {@ActionField(clazz = AdderButtonInAsyncList.class),	
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class),
									@ActionField(clazz = AdderIcon.class, checks = {@Check(checkId = "SecurityWS:getUploadURL")} ),
									@ActionField(clazz = SearchButton.class)
									}),				
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", 
					        extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class))
			}),


			
			@Field(title = "Содержимое",

					  propertiesLayout = "0/wrap 1, fill#growy#growy 0", 
					  keyView="filterInList",
					  panels = {
					@PanelField(order = 0,             
							actions = {@ActionField(clazz = AdderButtonInAsyncList.class),	
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class),
									@ActionField(clazz = SearchButton.class)
									}),				
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", 
					        extractor = ExtractorSearchCrteria.class, clazz = CommonSearchCriteria.class))
			})})
	public List<?> getItems() {
		return super.getItems();
	}

	// Returns its argument as given, so any change to t must already have been made by the caller.
	public AgriculturePlants editItems(AgriculturePlants t) {

		return t;
	}
}
