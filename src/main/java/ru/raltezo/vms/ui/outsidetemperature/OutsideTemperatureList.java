/*
 * A page model for outside-temperature records, described to the bean-viewer framework by
 * annotations. The constructor builds a server-backed item list and fills its search criteria with
 * a date period. The annotations set up two views with matching list fields: a plain one, and a
 * "filterInList" one used for picking a record. Removal goes to the web service through the proxy.
 */
package ru.raltezo.vms.ui.outsidetemperature;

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
import ru.branerix.client.soap.proxy.vms.OutsideTemperatureWSProxy;
import ru.branerix.ws.objects.vms.OutsideTemperatureSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OutsideTemperature;
import ru.branerix.ws.objects.vms.entities.ext.OutsideTemperatureExt;

/**
 * The first view has no actions of its own. The "filterInList" view adds OK and Cancel, so it can
 * return a chosen record to the caller.
 */
@ListView(views = {
		@View(title ="Уличная температура", actions= {},
				layoutKeys = {"tabSplitPercentLayoutManager"}),
		@View(title ="Уличная температура", keyView ="filterInList",
				actions = {@ActionViewer(clazz=OKDirectoryList.class),
				@ActionViewer(clazz=PanelContext.CancelButton.class)},
				layoutKeys= {"tabSplitPercentLayoutManager"})

})
public class OutsideTemperatureList {
	// The declared type is a List, but the constructor always puts an ObjectUIList here, and other
	// code casts it back to reach its search criteria and selection.
	private List<OutsideTemperatureExt> items;
	// The proxy is fetched from the shared factory by entity class when the instance is created,
	// and removeItems uses it.
	OutsideTemperatureWSProxy proxy= (OutsideTemperatureWSProxy)CurrentProxyFactory.getProxy(OutsideTemperature.class);
	// The field is static and stays null in the shown code, so every instance passes null to
	// PeriodDateClass.
	static HashMap<String, String> periodParams = null;
	// This starting object is replaced in the constructor by the list's own criteria, so the
	// filter panel and the date range work on the object the list queries with.
	OutsideTemperatureSearchCriteria searchCriteria = new OutsideTemperatureSearchCriteria();


	public OutsideTemperatureList() throws ExceptionInConstructor{
		items= new ObjectUIList(OutsideTemperatureExt.class);
		// The dates must be written into the list's own criteria object. A separate criteria
		// object would not change what the list loads.
		searchCriteria = (OutsideTemperatureSearchCriteria) ((ObjectUIList)items).getSearchCriteria();
		((ObjectUIList)items).setTotalFill(true);
		// PeriodDateClass works out the period's first and last dates from the parameters, and
		// these become the criteria's from and till bounds.
		PeriodDateClass pd = new PeriodDateClass(periodParams);
		searchCriteria.setDateFrom(pd.getFirstDate());
		searchCriteria.setDateTill(pd.getLastDate());
	}

	// The two field entries match except for keyView, so both views get the same menu and filter.
	// Add and remove are limited by the save and delete permission checks, and a double-click
	// opens the editor.
	@ListField(fields = { @Field(title="Уличная температура",order=10,propertiesField="className=ru.branerix.ws.objects.vms.entities.OutsideTemperature",
			viewer = ListViewer.class,
			propertiesLayout = "Split1/v/l/0.8",
			panels ={ @PanelField(name = "Основное меню", order =10,
					actions = { @ActionField(clazz = AdderButtonInAsyncList.class
												, checks = @Check(checkId ="OutsideTemperatureWS:save")),
								@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
							@ActionField(clazz = RemoverButtonInAsyncList.class
							, checks = @Check(checkId ="OutsideTemperatureWS:delete")),	
							@ActionField(clazz = SearchButton.class)}),
							
							@PanelField(name = "Фильтр", order =30,
									classView= @ClassView(name = "sc", clazz = OutsideTemperatureSearchCriteria.class,extractor = ExtractorSearchCrteria.class))},
							content = OutsideTemperatureExt.class),
							@Field(title="Уличная температура",keyView="filterInList",order=10,propertiesField="className=ru.branerix.ws.objects.vms.entities.OutsideTemperature",
									viewer = ListViewer.class,
									propertiesLayout = "Split1/v/l/0.8",
									panels ={ @PanelField(name = "Основное меню", order =10,
											actions = { 
													@ActionField(clazz = AdderButtonInAsyncList.class
															, checks = @Check(checkId ="OutsideTemperatureWS:save")),
												@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
														@ActionField(clazz = RemoverButtonInAsyncList.class
														, checks = @Check(checkId ="OutsideTemperatureWS:delete")),	
														@ActionField(clazz = SearchButton.class)

														}),

														@PanelField(name = "Фильтр", order =30,
																classView= @ClassView(name = "sc", clazz = OutsideTemperatureSearchCriteria.class,extractor = ExtractorSearchCrteria.class))},
														content = OutsideTemperatureExt.class)

	})
	public List<OutsideTemperatureExt> getItems() {
		return items;
	}

	public void setItems(List<OutsideTemperatureExt> items) {
		this.items = items;
	}

	// The record is deleted on the server by its id through the proxy; a null argument throws
	// before any call.
	public void removeItems(OutsideTemperatureExt o ) {
		ManagerBD.universalRemove(proxy, o.getId());
	}
}
