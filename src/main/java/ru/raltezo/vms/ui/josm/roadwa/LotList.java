/*
 * Declares a lot picker through annotations alone, for the bean viewer to build: a list of Lot
 * objects shown by a ListViewer, split with the list taking 0.8 of the layout, beside a panel with
 * a search button and a filter panel. The filter panel holds a LotSearchCriteria named "sc", which
 * ExtractorSearchCrteria reads for the search. The class has no logic of its own. The viewer
 * reaches the data only through getItems and setItems.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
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
import ru.branerix.ws.objects.vms.LotSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Lot;

/**
 * Two views of the lot list, matched by key: "filterInList" confirms with OKDirectoryList and
 * "filterInListForId" with OKDirectoryListFilter.
 */
@ListView(views = {
    @View(title = "Лоты", 
    		keyView = "filterInList", 
		    actions = { 
		        @ActionViewer(clazz = OKDirectoryList.class),
		        @ActionViewer(clazz = PanelContext.CancelButton.class)
		    },
		    layoutKeys = {
		    	"tabSplitPercentLayoutManager"
		    }
		),
		@View(title = "Лоты", keyView = "filterInListForId", actions = { 
	    		@ActionViewer(clazz = OKDirectoryListFilter.class),
	        @ActionViewer(clazz = PanelContext.CancelButton.class) 
	    },
	    layoutKeys = {
	    	"tabSplitPercentLayoutManager"
	    })
})
public class LotList {
	// The list holds Lot objects and backs both views.
	private List<Lot> items = new ObjectUIList(Lot.class);

	// Each field entry must use the same keyView as its view above; the two entries differ only in
	// that key.
	@ListField(fields = {
		@Field(title = "Лоты", 
			  keyView = "filterInList", order = 10, 
			  propertiesField = "className=ru.branerix.ws.objects.vms.entities.Lot", 
			  viewer = ListViewer.class, 
			  propertiesLayout = "Split1/v/l/0.8",
			  panels = {
				@PanelField(name = "Основное меню", order = 10, 
						actions = @ActionField(clazz = SearchButton.class)),
				@PanelField(name = "Фильтр", order = 30, 
						classView = @ClassView(clazz = LotSearchCriteria.class,
								name = "sc",
								extractor = ExtractorSearchCrteria.class
						)
				)
			  },
			  content = Lot.class
			),
		
		@Field(title = "Лоты", 
				  keyView = "filterInListForId", order = 10,
				  propertiesField = "className=ru.branerix.ws.objects.vms.entities.Lot", 
				  viewer = ListViewer.class, 
				  propertiesLayout = "Split1/v/l/0.8",
				  panels = {
						  @PanelField(name = "Основное меню", order = 10, 
									actions = @ActionField(clazz = SearchButton.class)),
							@PanelField(name = "Фильтр", order = 30, 
									classView = @ClassView(clazz = LotSearchCriteria.class,
											name = "sc",
											extractor = ExtractorSearchCrteria.class
									)
							)
				  }, 
				  content = Lot.class
			)
	})
	public List<Lot> getItems() {
		// Returns the held list itself rather than a copy, so a caller that changes it changes the
		// same object both views use.
		return items;
	}

	// Replaces the ObjectUIList made at construction with whatever list is passed in.
	public void setItems(List<Lot> items) {
		// No check is made here, so a null argument is stored and later returned by getItems.
		this.items = items;
	}

}
