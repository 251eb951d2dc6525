/*
 * Declares, through annotations only, a selection form that lists Subdivision records with OK and
 * Cancel buttons. Its single list field shows the records in a split layout where the list takes
 * 0.8 of the space. It also has a main-menu panel with a search button and a filter panel bound to
 * a DirectoriesSearchCriteria named sc.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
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
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subdivision;

/**
 * Список колонн
 */
@ListView(views = { @View(title = "Колонны", keyView = "filterInList", actions = {
		@ActionViewer(clazz = OKDirectoryList.class) ,
		@ActionViewer(clazz = PanelContext.CancelButton.class)
}, layoutKeys={"tabSplitPercentLayoutManager"})})
public class SubdivisionList {

	// Holds the rows shown in the form. It starts as an ObjectUIList for Subdivision, which
	// SubdivisionViewer casts to when it selects the current value.
	private List<Subdivision> items = new ObjectUIList(Subdivision.class);

	@ListField(fields = {
			@Field(title = "Колонны", keyView = "filterInList", order = 10, 
					propertiesField = "className=ru.branerix.ws.objects.vms.entities.Subdivision", 
					viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
					panels = {
						@PanelField(name = "Основное меню", order = 10, actions = @ActionField(clazz = SearchButton.class)),
						@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = DirectoriesSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) 		
					}, 
					content = Subdivision.class)})
	public List<Subdivision> getItems() {
		return items;
	}

	// A replacement list must also be an ObjectUIList, because SubdivisionViewer casts getItems()
	// to that type.
	public void setItems(List<Subdivision> items) {
		this.items = items;
	}	

}
