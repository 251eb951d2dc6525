/*
 * Backs the list screen for explanations of unplanned deviations. The annotations on getItems
 * declare the list viewer, its action buttons with their permission checks, and a filter panel
 * bound to the search criteria class. The constructor builds the item list and presets that list's
 * date window. createItems returns a new record that covers today, editItems returns the given
 * object unchanged, and removeItems deletes a record by id through the service proxy.
 */
package ru.raltezo.vms.ui.explanationdeviations;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.ExplanationUnplannedDeviationsWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ExplanationUnplannedDeviationsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;
import ru.branerix.ws.objects.vms.entities.ext.ExplanationUnplannedDeviationsExt;

@ListView(views = { @View(title = "Объяснения незапланированных отклонений", 
						  actions = {}, 
						  layoutKeys = "tabSplitPercentLayoutManager") })
public class ExplanationUnplannedDeviationsList {

	// Set to an ObjectUIList by the constructor. searchCriteria is read from that list once, so a
	// list passed to setItems later does not change which criteria object searchCriteria refers
	// to.
	private List<ExplanationUnplannedDeviationsExt> items;

	// Proxy for the explanation web service, looked up by entity class when the object is built.
	// Only removeItems uses it.
	ExplanationUnplannedDeviationsWSProxy proxy = (ExplanationUnplannedDeviationsWSProxy) CurrentProxyFactory.getProxy(ExplanationUnplannedDeviations.class);	

	ExplanationUnplannedDeviationsSearchCriteria searchCriteria;
	
	public ExplanationUnplannedDeviationsList() {
		items = new ObjectUIList<ExplanationUnplannedDeviationsExt>(ExplanationUnplannedDeviationsExt.class);
		// The cast to ObjectUIList is needed because getSearchCriteria is not part of List. Its
		// result is then treated as the explanation-specific criteria type.
		searchCriteria = (ExplanationUnplannedDeviationsSearchCriteria) ((ObjectUIList<ExplanationUnplannedDeviationsExt>) items).getSearchCriteria();
		// Upper bound: records that begin no later than the end of today.
		searchCriteria.setBeginDateTill(CommonSearchCriteria.endOfDay(new Date()));
		Calendar cc=GregorianCalendar.getInstance();
		cc.setTime(new Date());
		// The lower bound is the start of the previous month. For example, on 15 March, stepping
		// back one month gives 15 February, firstDayOfMonth gives 1 February, and beginOfDay gives
		// its start. Records that end from then on fall inside the window.
		cc.add(Calendar.MONTH,-1);
		searchCriteria.setEndDateFrom(CommonSearchCriteria.beginOfDay(CommonSearchCriteria.firstDayOfMonth(cc.getTime())));
	}
	
	// Add and edit require the ExplanationUnplannedDeviationsWS:save check, remove requires the
	// delete check, and the group-priority button requires UserWS:updateUser. A double-click
	// triggers the editor button.
	@ListField(fields = { @Field(title = "Объяснения незапланированных отклонений", 
			order = 10, 
			content = ExplanationUnplannedDeviationsExt.class, 
			propertiesField = { "keyView=list", "className=ru.branerix.ws.objects.vms.entities.ext.ExplanationUnplannedDeviationsExt" },
			viewer = ListViewer.class,
			propertiesLayout = "Split1/v/l/0.8",
			panels = {
					@PanelField(name = "Основное меню",
							order = 10,
							actions = { @ActionField(clazz = ExplanationUnplannedDeviationsRunReportButton.class),
										@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "ExplanationUnplannedDeviationsWS:save")),
									    @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true,	checks = @Check(checkId = "ExplanationUnplannedDeviationsWS:save")),
					                    @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "ExplanationUnplannedDeviationsWS:delete")),
					                    @ActionField(clazz = SearchButton.class),
					                    @ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = @Check(checkId = "UserWS:updateUser"))
					                  }
					),
					@PanelField(name = "Фильтр", order = 40,
                            classView = @ClassView(name = "sc", clazz = ExplanationUnplannedDeviationsSearchCriteria.class, extractor = ExtractorSearchCrteria.class)
					)})
	})
	public List<ExplanationUnplannedDeviationsExt> getItems() {
		return items;
	}

	public void setItems(List<ExplanationUnplannedDeviationsExt> items) {
		this.items = items;
	}

	// Returns the same instance it receives, with no copy made.
	public ExplanationUnplannedDeviationsExt editItems(ExplanationUnplannedDeviationsExt o) {
		return o;
	}

	public ExplanationUnplannedDeviationsExt createItems() {
		// A new record spans today from its start to its end, so it passes the begin-not-after-end
		// check made when saving.
		ExplanationUnplannedDeviationsExt item = new ExplanationUnplannedDeviationsExt();
		item.setBeginDate(CommonSearchCriteria.beginOfDay(new Date()));
		item.setEndDate(CommonSearchCriteria.endOfDay(new Date()));		
		return item;
	}

	public void removeItems(ExplanationUnplannedDeviationsExt o) {
		// Deletes on the server by id. o must be non-null.
		ManagerBD.universalRemove(proxy,o.getId());
	}
}
