/*
 * Annotation-described list screen for PoliceRoster records. Its two views share one title and
 * layout, and the items field is described twice, once per view key. The default view offers add,
 * edit, remove and search with a PoliceRosterSearchCriteria filter. The filterInDispositionPlan
 * view offers only search and the filter, with OKAdderPoliceRoste and Cancel as its view actions.
 */
package ru.raltezo.vms.ui.police.policerosters;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.police.dispositionplans.OKAdderPoliceRoste;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.PoliceRosterWSProxy;
import ru.branerix.ws.objects.police.PoliceRosterSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceRoster;

/**
 * Rosters of the subdivisions. The "filterInDispositionPlan" view picks rosters to add to a
 * disposition plan.
 */
@ListView(views = {
		@View(title = "Планирование дежурств", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Планирование дежурств", keyView = "filterInDispositionPlan", layoutKeys = "tabSplitPercentLayoutManager",
				actions = { @ActionViewer(clazz = OKAdderPoliceRoste.class), @ActionViewer(clazz = Cancel.class) }) })
public class PoliceRostersList {

	// Starts as an ObjectUIList of PoliceRoster, which is the list the viewers bind to; setItems
	// can replace it.
	private List<PoliceRoster> items = new ObjectUIList<PoliceRoster>(PoliceRoster.class);

	// Service proxy taken from CurrentProxyFactory when the object is created; only removeItems
	// uses it.
	PoliceRosterWSProxy proxy = (PoliceRosterWSProxy) CurrentProxyFactory.getProxy(PoliceRoster.class);

	// Adding and removing are guarded by the PoliceRosterWS:save and PoliceRosterWS:delete checks,
	// while editing and searching have no check. Both filter panels extract their criteria, named
	// sc, with ExtractorSearchCrteria.
	@ListField(fields = { @Field(title = "", order = 10, propertiesLayout = "Split1/v/l/0.8", propertiesField = "keyContentView=list", viewer = ListViewer.class, content = PoliceRoster.class,
			panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "PoliceRosterWS:save")),
							@ActionField(clazz = EditorButtonInAsyncList.class),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "PoliceRosterWS:delete")),
							@ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 40, classView = @ClassView(clazz = PoliceRosterSearchCriteria.class,
							extractor = ExtractorSearchCrteria.class, name = "sc")) }),
			@Field(title = "", keyView = "filterInDispositionPlan", order = 10, propertiesLayout = "Split1/v/l/0.8", propertiesField = "keyContentView=list", viewer = ListViewer.class,
					content = PoliceRoster.class, panels = {
							@PanelField(name = "Основное меню", order = 10, actions = @ActionField(clazz = SearchButton.class)),
							@PanelField(name = "Фильтр", order = 40, classView = @ClassView(clazz = PoliceRosterSearchCriteria.class,
									extractor = ExtractorSearchCrteria.class, name = "sc")) }) })
	public List<PoliceRoster> getItems() {
		return items;
	}

	public void setItems(List<PoliceRoster> items) {
		this.items = items;
	}

	public void removeItems(PoliceRoster o) {
		// Deletes by id on the server through ManagerBD.universalRemove. The object is not taken
		// out of items here, and a null argument throws NullPointerException.
		ManagerBD.universalRemove(proxy, o.getId());
	}
}
