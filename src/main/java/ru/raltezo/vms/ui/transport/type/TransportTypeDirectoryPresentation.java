/*
 * Declares, through annotations, three list presentations of TransportType records on top of
 * DirectoryPresentation, one for each keyView string. The class-level @ListView gives the
 * window-level views: a title plus bottom actions, and a layout key for the two keyed views. The
 * @ListField on getItems gives the list content for the same three keys: the default one,
 * "filterInListForListId" and "filterInListForList". The constructor and getItems add no logic and
 * pass straight through to the superclass, so the override only carries the field annotations.
 */
package ru.raltezo.vms.ui.transport.type;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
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
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportType;

/**
 * The keyView values here match those on the fields of getItems. The default view, which has no
 * keyView, gets OKButtonLocate and Cancel. The two keyed views get OKDirectoryListFilter or
 * OKDirectoryList, plus PanelContext.CancelButton and the tabSplitPercentLayoutManager layout key.
 */
@ListView(views = {
		@View(
				title ="Справочник марок ТС",
				actions = {
						@ActionViewer(clazz = OKButtonLocate.class),
						@ActionViewer(clazz = Cancel.class) }
				),
				@View(
						title ="Справочник марок ТС",
						keyView = "filterInListForListId",
						actions = {
								@ActionViewer(clazz = OKDirectoryListFilter.class),
								@ActionViewer(clazz = PanelContext.CancelButton.class) }, 
						layoutKeys = "tabSplitPercentLayoutManager"
						),
						@View(
								title ="Справочник марок ТС",
								keyView = "filterInListForList",
								actions = {
										@ActionViewer(clazz = OKDirectoryList.class),
										@ActionViewer(clazz = PanelContext.CancelButton.class) }, 
								layoutKeys = "tabSplitPercentLayoutManager"
								)
})


public class TransportTypeDirectoryPresentation extends DirectoryPresentation {
	
	// TransportTypeDirectoryViewer calls this with TransportType.class and a freshly created
	// ObjectUIList, and both arguments go unchanged to DirectoryPresentation.
	public TransportTypeDirectoryPresentation(Class<?> directoryClass,
			List<?> items) {
		super(directoryClass, items);
	}
	
	
	// The default field offers add, edit (also on double-click), remove and search actions plus a
	// filter panel. The two keyed fields use ListViewer with the "Split1/v/l/0.8" layout and offer
	// only search and the filter panel, so those views have no add, edit or remove. Those two
	// keyed fields are identical apart from keyView. In all three fields the filter panel builds a
	// DirectoriesSearchCriteria named "sc" through ExtractorSearchCrteria, and both that panel and
	// the search button use keyView "withoutCode".
	@Override
	@ListField(fields = {
			@Field(title = "Содержимое",
					propertiesField = "className=ru.branerix.ws.objects.vms.entities.TransportType",
					content = TransportType.class,
					
					panels = {
								@PanelField(order = 0, 		
								actions = {
										@ActionField(clazz = AdderButtonInAsyncList.class), 
								        @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true), 
								        @ActionField(clazz = RemoverButtonInAsyncList.class),
								        @ActionField(clazz = SearchButton.class, keyView = "withoutCode")
								    }),
								@PanelField(name = "Фильтр", order = 30, 
										classView = @ClassView(name = "sc", keyView = "withoutCode", extractor = ExtractorSearchCrteria.class, clazz = DirectoriesSearchCriteria.class))
								}
							 ),			        
									@Field(
									title = "Содержимое",
									keyView = "filterInListForListId",						
									viewer = ListViewer.class, propertiesField = "className=ru.branerix.ws.objects.vms.entities.TransportType",
									propertiesLayout = "Split1/v/l/0.8",
									panels={@PanelField(name="Основное меню",order=10,
											 actions={
											   @ActionField(clazz=SearchButton.class, keyView = "withoutCode")
										       }
											),
									
										@PanelField(name = "Фильтр", order = 30, 
												classView = @ClassView(name = "sc", keyView = "withoutCode", extractor = ExtractorSearchCrteria.class, clazz = DirectoriesSearchCriteria.class))
											},									
										content = TransportType.class									    
					        	 ),									
									@Field(
										title = "Содержимое",
										keyView = "filterInListForList",							
										viewer = ListViewer.class, propertiesField = "className=ru.branerix.ws.objects.vms.entities.TransportType",
										propertiesLayout = "Split1/v/l/0.8",
										panels={@PanelField(name="Основное меню",order=10,
												 actions={
												   @ActionField(clazz=SearchButton.class, keyView = "withoutCode")
											       }
												),
										
												@PanelField(name = "Фильтр", order = 30, 
														classView = @ClassView(name = "sc", keyView = "withoutCode", extractor = ExtractorSearchCrteria.class, clazz = DirectoriesSearchCriteria.class))
											},									
										content = TransportType.class									    
						        	 )									}
					  )
	public List<?> getItems() {		
		// Returns whatever list the base class holds, unchanged.
		return super.getItems();
	}


}
