/*
 * Page model for the timetable list. Its annotations set up two views: a plain one, and a
 * "filterInList" one with OK and Cancel for picking an entry. Both views have add, edit, delete,
 * search and DBF import buttons and a search criteria filter panel. The constructor reads the old
 * program's folder from the workplace's runtime parameters, and the import button later gets it
 * through getPathToPreviousVersionNar. Rows are held in an ObjectUIList, and deletion goes through
 * the timetable web service.
 */
package ru.raltezo.vms.ui.timetableoutput;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.previous.PathToPreviousVersion;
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
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.TimetableOutputWSProxy;
import ru.branerix.ws.objects.vms.TimetableOutputSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TimetableOutput;

/**
 * Both views use the split layout; only the second has view actions, and it is the one a directory
 * field opens to get a selection back.
 */
@ListView(views = {
		@View(title = "Расписание выхода на маршрут", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Расписание выхода на маршрут", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }, layoutKeys = "tabSplitPercentLayoutManager") })
public class TimetableOutputList extends PathToPreviousVersion
{

	private List<TimetableOutput> items;

	@SuppressWarnings("unchecked")
	TimetableOutputWSProxy proxy = (TimetableOutputWSProxy) CurrentProxyFactory.getProxy(TimetableOutput.class);
	// The runtime parameters of the page's workplace; stays null when the page has no workplace,
	// and then no folder is set here.
	HashMap<String, String> sp = null;

	public TimetableOutputList(String keyPage) throws ExceptionInConstructor
	{
		super(keyPage);

		if (InitializedVariable.getWorkplaceId(keyPage) != null)
		{
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));

			// Only a present key sets the folder; without it the folder stays as the superclass
			// left it.
			if (sp.get("PathToPreviousVersionNar") != null)
				setPathToPreviousVersionNar(sp.get("PathToPreviousVersionNar"));
		}

		// The list is typed by TimetableOutput so the list viewer knows its content.
		items = new ObjectUIList(TimetableOutput.class);
	}

	// The two field definitions differ only in keyView, which pairs each with its view. Add and
	// delete are guarded by the web service permission checks, and edit also opens on double
	// click.
	@ListField(fields = {
			@Field(title = "Расписание выхода", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.TimetableOutput", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "TimetableOutputWS:save")),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "TimetableOutputWS:delete")),
							@ActionField(clazz = SearchButton.class),
							@ActionField(clazz = DataExchangeTimetableButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = TimetableOutputSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = TimetableOutput.class),
			@Field(title = "Расписание выхода", keyView = "filterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.TimetableOutput", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "TimetableOutputWS:save")),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "TimetableOutputWS:delete")),
							@ActionField(clazz = SearchButton.class),
							@ActionField(clazz = DataExchangeTimetableButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = TimetableOutputSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = TimetableOutput.class) })
	public List<TimetableOutput> getItems()
	{
		return items;
	}

	public void setItems(List<TimetableOutput> items)
	{
		this.items = items;
	}

	public void removeItems(TimetableOutput o)
	{
		// Deletes by id alone through ManagerBD; no other field of the entity is used.
		ManagerBD.universalRemove(proxy, o.getId());
	}

}
