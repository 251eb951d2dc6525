/*
 * Holds the conductor schedule template list. Its annotations give a default view and a
 * "filterInList" picker view with OK and Cancel. getItems declares a matching field for each view.
 * Both fields share the edit, remove, search and filter actions, and only the default one adds the
 * copy button. The constructor builds the items as an ObjectUIList and limits its search criteria
 * to owner type 1. Adder stamps the same owner type on new templates. editItems and removeItems
 * work by id through the shared proxy.
 */
package ru.raltezo.vms.ui.conductor.scheduletemplate;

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
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.ScheduleTemplateWSProxy;
import ru.branerix.ws.objects.vms.ScheduleTemplateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.ext.ScheduleTemplateExt;

@ListView(views = {
		@View(title = "Шаблон графика кондукторов",actions = {},layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Шаблон графика кондукторов",keyView = "filterInList",actions = { @ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = PanelContext.CancelButton.class) }, layoutKeys = "tabSplitPercentLayoutManager") 
})
public class ConductorScheduleTemplateList  {
	
	// This is set to an ObjectUIList in the constructor, and the directory viewer casts it back to
	// that type to set the selection.
	private List<ScheduleTemplateExt> items;
	// The proxy is looked up once per instance by the ScheduleTemplate class and is used by both
	// editItems and removeItems.
	ScheduleTemplateWSProxy proxy = (ScheduleTemplateWSProxy) CurrentProxyFactory.getProxy(ScheduleTemplate.class);
	// The constructor replaces this instance with the list's own criteria object, so the filter
	// panel and the owner-type limit act on the criteria the list actually searches with.
	ScheduleTemplateSearchCriteria searchCriteria = new ScheduleTemplateSearchCriteria();
	
	// Runs the base add action first, then changes the object on the page's current panel.
	public static class Adder extends AdderButtonInAsyncList{
        public void actionPerformed(Object event) {
            super.actionPerformed(event);            
            UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
            // The panel found by the context's page key must hold a ScheduleTemplate.
            ScheduleTemplate scheduleTemplate = (ScheduleTemplate) panel.getObject();
            scheduleTemplate.setScheduleOwnerType(new Integer(1));
            // The object is written back and the UI refreshed, so the form shows owner type 1.
            panel.setObject(scheduleTemplate);
            panel.updateUI();
        }
    }
	
	public ConductorScheduleTemplateList() throws ExceptionInConstructor {
		items = new ObjectUIList<ScheduleTemplateExt>(ScheduleTemplateExt.class);
		// This needs the items list, so it must come after the assignment above.
		searchCriteria = (ScheduleTemplateSearchCriteria)((ObjectUIList<ScheduleTemplateExt>)items).getSearchCriteria();
		// New searches return only templates with owner type 1, the same value Adder sets.
		searchCriteria.setScheduleOwnerType(new Integer(1));
	}
    	
	// Both fields open records in the "FromConductor" content view. The first serves the default
	// view and also has the copy button. The second, keyed "filterInList", serves the picker
	// opened by the directory viewer.
	@ListField(fields = {
			@Field(title = "Шаблон графика кондукторов", viewer = ListViewer.class, propertiesField = {
					"className=ru.branerix.ws.objects.vms.entities.ScheduleTemplate", "keyContentView=FromConductor" }, propertiesLayout = "Split1/v/l/0.8", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = ConductorScheduleTemplateList.Adder.class, keyView = "FromConductor", checks = { @Check(checkId = "ScheduleTemplateWS:save") }),
							@ActionField(clazz = EditorButtonInAsyncList.class, keyView = "FromConductor", doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "ScheduleTemplateWS:delete") }),
							@ActionField(clazz = CopyConductorScheduleTemplateButton.class, checks = { @Check(checkId = "ScheduleTemplateWS:save") }),
							@ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = ScheduleTemplateSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = ScheduleTemplate.class),
					@Field(title = "Шаблон графика кондукторов", keyView="filterInList", order = 10, propertiesField = { "className=ru.branerix.ws.objects.vms.entities.ScheduleTemplate",
					"keyContentView=FromConductor" }, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", 
					panels = {
							@PanelField(name = "Основное меню", order = 10, actions = {
									@ActionField(clazz = ConductorScheduleTemplateList.Adder.class, keyView = "FromConductor", checks = { @Check(checkId = "ScheduleTemplateWS:save") }),
									@ActionField(clazz = EditorButtonInAsyncList.class, keyView = "FromConductor", doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "ScheduleTemplateWS:delete") }),
									@ActionField(clazz = SearchButton.class) }),
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = ScheduleTemplateSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = ScheduleTemplate.class) })			
	public List<ScheduleTemplateExt> getItems() {
		return items;
	}

	public void setItems(List<ScheduleTemplateExt> items) {
		this.items = items;
	}

	public ScheduleTemplateExt editItems(ScheduleTemplateExt scheduleExt) {
		// Only the id of the argument is used. The returned object is a copy fetched again from
		// the server, and a null argument throws NullPointerException.
		scheduleExt = (ScheduleTemplateExt)proxy.getCurrentObject(InitializedVariable.context, scheduleExt.getId());
		return scheduleExt;
	}
	
	public void removeItems(ScheduleTemplateExt scheduleExt) { 
		// Deletes by id through ManagerBD with this list's proxy.
		ManagerBD.universalRemove(proxy, scheduleExt.getId());
		}
	
}
