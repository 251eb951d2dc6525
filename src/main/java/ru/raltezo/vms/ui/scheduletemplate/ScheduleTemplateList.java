/*
 * Backs a list page of schedule templates, loaded as ScheduleTemplateExt rows, in two views. The
 * default view has an export action, and the "filterInList" view is used for choosing a template.
 * The constructor reads the workplace's runtime parameters to set the path to the previous
 * version. editItems and removeItems work by template id through a ScheduleTemplate proxy that
 * each page creates for itself.
 */
package ru.raltezo.vms.ui.scheduletemplate;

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
import ru.branerix.client.soap.proxy.vms.ScheduleTemplateWSProxy;
import ru.branerix.ws.objects.vms.ScheduleTemplateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.ext.ScheduleTemplateExt;

/**
 * Schedule templates of drivers; the "filterInList" view serves ScheduleTemplateDirectoryViewer as
 * a selection dialog. Templates are imported from the previous program through the path given by
 * the runtime parameter PathToPreviousVersionNar.
 */
@ListView(views = {
		@View(title = "Шаблон графика", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Шаблон графика", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }, layoutKeys = "tabSplitPercentLayoutManager") })
public class ScheduleTemplateList extends PathToPreviousVersion {

	private List<ScheduleTemplateExt> items;
	// Obtained from the factory by entity class when the page is built, and cast to the schedule
	// template proxy that editItems and removeItems rely on.
	ScheduleTemplateWSProxy proxy = (ScheduleTemplateWSProxy) CurrentProxyFactory.getProxy(ScheduleTemplate.class);
	// Stays null when the page has no workplace id; it is filled only in the constructor.
	HashMap<String, String> sp = null;

	// If there is no workplace, or the parameter is missing, the path is left as the superclass
	// set it.
	public ScheduleTemplateList(String keyPage) throws ExceptionInConstructor {
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			if (sp.get("PathToPreviousVersionNar") != null)
				setPathToPreviousVersionNar(sp.get("PathToPreviousVersionNar"));
		}
		// Runs after the path setup, so the list is created only once the constructor has read the
		// parameters.
		items = new ObjectUIList<ScheduleTemplateExt>(ScheduleTemplateExt.class);
	}

	// Both views share the add, edit, remove and search actions. Only the default view also has
	// ExportScheduleTemplate. Saving, deleting and exporting are guarded by the
	// "ScheduleTemplateWS:save" or "ScheduleTemplateWS:delete" checks, and a double click opens
	// the editor.
	@ListField(fields = {
			@Field(title = "Шаблон графика", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ScheduleTemplate", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "ScheduleTemplateWS:save")),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "ScheduleTemplateWS:delete")),
							@ActionField(clazz = SearchButton.class),
							@ActionField(clazz = ExportScheduleTemplate.class, checks = @Check(checkId = "ScheduleTemplateWS:save")) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = ScheduleTemplateSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = ScheduleTemplate.class),
			@Field(title = "Шаблон графика", keyView = "filterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ScheduleTemplate", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "ScheduleTemplateWS:save")),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "ScheduleTemplateWS:delete")),
							@ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = ScheduleTemplateSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = ScheduleTemplate.class) })
	public List<ScheduleTemplateExt> getItems() {
		return items;
	}

	public void setItems(List<ScheduleTemplateExt> items) {
		this.items = items;
	}

	// Uses only the row's id and returns the object the service holds for it, so the result
	// reflects the stored state rather than the row as it appears in the list.
	public ScheduleTemplateExt editItems(ScheduleTemplateExt scheduleExt) {
		return (ScheduleTemplateExt) proxy.getCurrentObject(InitializedVariable.context, scheduleExt.getId());
	}

	// Deletes by id through ManagerBD. This method does not remove the row from items itself.
	public void removeItems(ScheduleTemplateExt scheduleExt) {
		ManagerBD.universalRemove(proxy, scheduleExt.getId());
	}
}
