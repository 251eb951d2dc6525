/*
 * Backs the fuel-rate-by-temperature list page. The constructor gets the web-service proxy, makes
 * an ObjectUIList of FuelRatesByTemperatureExt as the items, and takes the search criteria from
 * that list, so the field and the list hold one criteria object. The class annotation declares two
 * page views, and the annotation on getItems gives each view a list field with add, edit, remove
 * and search buttons and a filter panel. Removal goes to the server through the proxy by record
 * id.
 */
package ru.raltezo.vms.ui.fuelratesbytemperature;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.PeriodDateClass;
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
import ru.branerix.client.soap.proxy.vms.FuelRatesByTemperatureWSProxy;
import ru.branerix.ws.objects.vms.FuelRatesByTemperatureSearchCriteria;
import ru.branerix.ws.objects.vms.entities.FuelRatesByTemperature;
import ru.branerix.ws.objects.vms.entities.ext.FuelRatesByTemperatureExt;

/**
 * The "filterInList" key matches the page key the directory viewers pass to newPage, and only that
 * view carries the OK and Cancel actions; the plain view has none.
 */
@ListView(views ={
		@View(title = "Таблица коэффициентов расхода топлива в зависимости от температуры",
						actions = {},
						layoutKeys = {"tabSplitPercentLayoutManager"}),
		@View(title = "Таблица коэффициентов расхода топлива в зависимости от температуры",
						keyView = "filterInList",
						actions = {
							@ActionViewer(clazz = OKDirectoryList.class),
							@ActionViewer(clazz = PanelContext.CancelButton.class)
						},
						layoutKeys = {"tabSplitPercentLayoutManager"})
				})
public class FuelRatesByTemperatureList {

	private List<FuelRatesByTemperatureExt>  items;
	FuelRatesByTemperatureWSProxy proxy;
	// Static, so every instance shares it; the constructor passes it to PeriodDateClass, and
	// nothing in this class assigns it, so that call receives null.
	static HashMap<String,String>sp = null;
	FuelRatesByTemperatureSearchCriteria searchCriteria;

	public FuelRatesByTemperatureList() throws ExceptionInConstructor {
		proxy = (FuelRatesByTemperatureWSProxy) CurrentProxyFactory.getProxy(FuelRatesByTemperature.class);
		searchCriteria = new FuelRatesByTemperatureSearchCriteria();
		items = new ObjectUIList(FuelRatesByTemperatureExt.class);
		// Replaces the criteria created just above with the list's own object, so this field and
		// the ObjectUIList refer to the same criteria.
		searchCriteria = (FuelRatesByTemperatureSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
		((ObjectUIList) items).setTotalFill(true);
		PeriodDateClass pd = new PeriodDateClass(sp);
		// Sets the active-on date criterion to the first date of the period built from sp before
		// any search is run from this list.
		searchCriteria.setActiveOnDate(pd.getFirstDate());
	}
		
	// The two field entries match except for keyView, so each view gets the same list: add and
	// remove are gated by the save and delete check ids, edit also runs on double-click, and the
	// filter panel at order 30 edits a FuelRatesByTemperatureSearchCriteria named sc. Changing one
	// entry leaves the other view as it was.
	@ListField(fields = {
			@Field(title = "Таблица коэффициентов расхода топлива в зависимости от температуры",
			order = 10, 
						propertiesField = "className=ru.branerix.ws.objects.vms.entities.FuelRatesByTemperature",
						viewer = ListViewer.class,
						propertiesLayout = "Split1/v/l/0.8",
						panels = {
							@PanelField( 
								name = "Основное меню",
								order = 10, 
								actions = { 
									@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "FuelRatesByTemperatureWS:save")}),
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "FuelRatesByTemperatureWS:delete") }),
									@ActionField(clazz = SearchButton.class)
								}),
							@PanelField( 
								name = "Фильтр",
								order = 30, 
								classView = @ClassView(name = "sc",
																			clazz = FuelRatesByTemperatureSearchCriteria.class, 
																			extractor = ExtractorSearchCrteria.class
																	)
								)
						},
						content = FuelRatesByTemperatureExt.class
						),
						
		@Field(title = "Таблица коэффициентов расхода топлива в зависимости от температуры",
						keyView = "filterInList", 
						order = 10, 
						propertiesField = "className=ru.branerix.ws.objects.vms.entities.FuelRatesByTemperature",
						viewer = ListViewer.class,
						propertiesLayout = "Split1/v/l/0.8",
						panels = {
							@PanelField( 
								name = "Основное меню",
								order = 10, 
							actions = { 
								@ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId = "FuelRatesByTemperatureWS:save")}),
								@ActionField(clazz = EditorButtonInAsyncList.class,  doubleclick = true),
								@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId = "FuelRatesByTemperatureWS:delete") }),
								@ActionField(clazz = SearchButton.class)
							}),
							@PanelField( 
								name = "Фильтр",
								order = 30, 
								classView = @ClassView(name = "sc",
																			clazz = FuelRatesByTemperatureSearchCriteria.class, 
																			extractor = ExtractorSearchCrteria.class
																	)
								)
						},
						content = FuelRatesByTemperatureExt.class
						)
		})

	public List<FuelRatesByTemperatureExt>  getItems() {
		return items;
	}

	public void setItems(List<FuelRatesByTemperatureExt> items) {
		// Replaces the list object only; the searchCriteria field still refers to the criteria of
		// the list set in the constructor.
		this.items = items;
	}

	public void removeItems(FuelRatesByTemperatureExt o) {
		// Deletes on the server by id; o must not be null, and the items list itself is not
		// changed here.
		ManagerBD.universalRemove(proxy, o.getId());
	}

}
