/*
 * Declares through bean-viewer annotations the page used to pick a run schedule type from a list.
 * The view has OK and Cancel actions over a split layout. Its single list field shows
 * RunScheduleType entries in a list viewer, with a search button panel and a filter panel bound to
 * directory search criteria. RunScheduleTypeViewer opens this page under the filterInList view key
 * and preselects its current value in the items list.
 */
package ru.raltezo.vms.ui.routeschedule;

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
import ru.branerix.ws.objects.vms.entities.RunScheduleType;

@ListView(views = @View(title = "График выхода", keyView = "filterInList", actions = {
		@ActionViewer(clazz = OKDirectoryList.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }, layoutKeys = "tabSplitPercentLayoutManager"))
public class RunScheduleTypeList {

	// Must stay an ObjectUIList, because RunScheduleTypeViewer casts getItems() to it to set the
	// selection; a list of another type passed to setItems would fail there.
	private List<RunScheduleType> items = new ObjectUIList(RunScheduleType.class);

	@ListField(fields = { 
			@Field(title = "График выхода", keyView = "filterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.RunScheduleType", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = DirectoriesSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = RunScheduleType.class) })
	public List<RunScheduleType> getItems() {
		return items;
	}

	public void setItems(List<RunScheduleType> items) {
		this.items = items;
	}

}
