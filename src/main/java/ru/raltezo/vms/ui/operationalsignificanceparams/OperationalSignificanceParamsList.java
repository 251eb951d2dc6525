/*
 * Backing bean for the operational significance params list, described to the bean viewer through
 * annotations. It declares a default view and a filterInList view that adds OK and Cancel buttons.
 * The directory viewer opens the filterInList view for picking a record. Items are held in an
 * ObjectUIList. editItems reloads a record through the web service proxy and rebuilds its event
 * list from the stored string array, which reverses the flattening done by the save action.
 */
package ru.raltezo.vms.ui.operationalsignificanceparams;

import java.util.ArrayList;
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
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.OperationalSignificanceParamsWSProxy;
import ru.branerix.ws.objects.vms.OperationalSignificanceParamsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceEmergancyEvent;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceParams;
import ru.branerix.ws.objects.vms.entities.ext.OperationalSignificanceParamsExt;

/**
 * The views differ only in keyView and in the OK/Cancel actions that the filterInList view has.
 */
@ListView(views = {
			@View(title = "Параметры эксплуатационной значимости", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
			@View(title = "Параметры эксплуатационной значимости",
			keyView = "filterInList",
			actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class)},
			layoutKeys = "tabSplitPercentLayoutManager")})
public class OperationalSignificanceParamsList {

	private List<OperationalSignificanceParamsExt> items;

	// The proxy is looked up by entity class when the bean is created and is used to load and
	// remove records.
	OperationalSignificanceParamsWSProxy proxy = (OperationalSignificanceParamsWSProxy) CurrentProxyFactory.getProxy(OperationalSignificanceParams.class);

	OperationalSignificanceParamsSearchCriteria searchCriteria = new OperationalSignificanceParamsSearchCriteria();

	// Items start as an empty ObjectUIList with total fill on. The directory viewer casts getItems
	// back to ObjectUIList, so whatever setItems stores must also be an ObjectUIList.
	public OperationalSignificanceParamsList() throws ExceptionInConstructor {
		items = new ObjectUIList(OperationalSignificanceParamsExt.class);
		((ObjectUIList<OperationalSignificanceParamsExt>) items).setTotalFill(true);
	}

	// The two field entries match except for keyView, so both views get the same list layout,
	// filter panel and buttons. The add and remove buttons are tied to the save and delete checks
	// on OperationalSignificanceParamsWS.
	@ListField(fields = {
		@Field(title = "Параметры эксплуатационной значимости",
		order = 10,
		propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.OperationalSignificanceParamsExt",
		viewer = ListViewer.class,
		propertiesLayout = "Split1/v/l/0.8",
		panels = {
			@PanelField(
			name = "Основное меню", order = 10,
			actions = {
				@ActionField(clazz = AdderButtonInAsyncList.class,
				checks = @Check(checkId = "OperationalSignificanceParamsWS:save")),
				@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
				@ActionField(clazz = RemoverButtonInAsyncList.class,
				checks = @Check(checkId = "OperationalSignificanceParamsWS:delete")),
				@ActionField(clazz = SearchButton.class)}),
			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = OperationalSignificanceParamsSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
		},
		content = OperationalSignificanceParamsExt.class),
		@Field(title = "Параметры эксплуатационной значимости", keyView = "filterInList",
		order = 10,
		propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.OperationalSignificanceParamsExt",
		viewer = ListViewer.class,
		propertiesLayout = "Split1/v/l/0.8",
		panels = {
			@PanelField(
			name = "Основное меню", order = 10,
			actions = {
				@ActionField(clazz = AdderButtonInAsyncList.class,
				checks = @Check(checkId = "OperationalSignificanceParamsWS:save")),
				@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
				@ActionField(clazz = RemoverButtonInAsyncList.class,
				checks = @Check(checkId = "OperationalSignificanceParamsWS:delete")),
				@ActionField(clazz = SearchButton.class)}),
			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = OperationalSignificanceParamsSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
		},
		content = OperationalSignificanceParamsExt.class)
	})
	public List<OperationalSignificanceParamsExt> getItems() {
		return items;
	}

	public void setItems(List<OperationalSignificanceParamsExt> items) {
		this.items = items;
	}

	// Called for the edit action, including on double-click. Only the selected row's id is used,
	// and the full current record is fetched from the service.
	@SuppressWarnings({"unchecked", "unchecked"})
	public OperationalSignificanceParamsExt editItems(Object o) {
		System.out.println("OperationalSignificanceParamsExt editItems");
		OperationalSignificanceParamsExt osp = (OperationalSignificanceParamsExt) proxy.getCurrentObject(InitializedVariable.context, ((OperationalSignificanceParamsExt) o).getId());
		// Each stored string becomes one new event object, in array order. For example, strings A
		// and B give a two-element list with event A first. A null array gives an empty list.
		List<OperationalSignificanceEmergancyEvent> ls = new ArrayList<OperationalSignificanceEmergancyEvent>();
		if (osp != null && osp.getEmergancyEvents() != null) {
			for (int i = 0; i < osp.getEmergancyEvents().length; i++) {
				OperationalSignificanceEmergancyEvent osee = new OperationalSignificanceEmergancyEvent();
				osee.setEvent(osp.getEmergancyEvents()[i]);
				ls.add(osee);
			}
		}

		osp.setEvents(ls);
		System.out.println("OperationalSignificanceParamsExt editItems good");
		return osp;
	}

	/**
	 * Удаление выбранных параметров эксплуатационной значимости. Метод для action field
	 */
	public void removeItems(OperationalSignificanceParams o) {
		// Removal is delegated to ManagerBD with the proxy and only the record's id.
		ManagerBD.<OperationalSignificanceParams>universalRemove(proxy, o.getId());
	}
}
