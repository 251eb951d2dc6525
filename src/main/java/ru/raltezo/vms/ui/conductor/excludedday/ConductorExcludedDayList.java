/*
 * Backs the conductor excluded-day list screen and its filterInList picker variant, both declared
 * through beanviewer annotations over getItems. The constructor loads the workplace runtime
 * parameters into the static map sp and bounds the search criteria by the period PeriodDateClass
 * derives from them. The Adder button reads the same map to preset a new record's dates, working
 * times and payment type, so a list must have been constructed before the Adder runs. Deletion
 * goes through the ConductorExcludedDay web-service proxy by record id.
 */
package ru.raltezo.vms.ui.conductor.excludedday;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.report.RunReport;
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
import ru.branerix.client.soap.proxy.vms.ConductorExcludedDayWSProxy;
import ru.branerix.client.soap.proxy.vms.PaymentTypeWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.ConductorExcludedDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorExcludedDay;
import ru.branerix.ws.objects.vms.entities.PaymentType;
import ru.branerix.ws.objects.vms.entities.ext.ConductorExcludedDayExt;

/**
 * Two views share one title: the default view has no actions, while filterInList adds OK and
 * Cancel for use as a picker.
 */
@ListView(views = {
		@View(title = "Табель кондукторов", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Табель кондукторов", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }, layoutKeys = "tabSplitPercentLayoutManager")

})


public class ConductorExcludedDayList extends CommonObjectWithKey {


	// Add button that, after the inherited add action, moves focus to the conductor field and
	// fills the new record with defaults taken from the runtime parameters in sp.
	public static class Adder extends AdderButtonInAsyncList {

		@Override
		public void actionPerformed(Object arg0) {
			// The inherited action runs first, so the current panel fetched below is the one it
			// leaves open, with the new object in it.
			super.actionPerformed(arg0);
			// установим фокус
			UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("conductor"));

			// задаем период по умолчанию и время Начала и конца работы водителя

			ConductorExcludedDayExt ced = (ConductorExcludedDayExt )panel.getObject();

			// The same PeriodDateClass built from sp in the constructor, so a new record's dates
			// match the period used for the list filter.
			PeriodDateClass pd = new PeriodDateClass(sp);
			ced.setExcludeFrom(pd.getFirstDate()); // меняем время, чтобы в пределах периода
			ced.setExcludeTill(pd.getLastDate()); // меняем время, чтобы в пределах периода

			//установка времени
			SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);

			// A single variable holds both parsed times, so it has to be cleared between the two
			// uses.
			Date d = null;

			// Each preset is applied only when sp exists and holds the key; otherwise the field
			// keeps whatever the inherited add produced.
			if (sp != null && sp.get("StartWorkTime") != null) {
				String v = sp.get("StartWorkTime");

				// A value that does not match HH:mm, for example 8h30, is silently ignored and
				// leaves d null; 08:30 yields a Date carrying only that time of day.
				try {
					d = format.parse(v);
				} catch (ParseException e) {
				}

				if (d != null) {
					ced.setTimeFrom(d);
					// Without this reset, a failed EndWorkTime parse would leave the start time in
					// d, and it would be set as the end time too.
					d = null;
				}
			}

			if (sp != null && sp.get("EndWorkTime") != null) {
				String v = sp.get("EndWorkTime");
				try {
					d = format.parse(v);
				} catch (ParseException e) {
				}
				if (d != null) {
					ced.setTimeTill(d);
				}
			}
			
			// The parameter holds a payment type description, which is looked up through the
			// PaymentType web service.
			if (sp != null && sp.get("PaymentTypeForDriver") != null) {
				String v = sp.get("PaymentTypeForDriver");

				PaymentTypeWSProxy pws = (PaymentTypeWSProxy) CurrentProxyFactory.getProxy(PaymentType.class);
		        DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		        sc.setDescription(v);
		        SearchResultList srC = pws.getList(InitializedVariable.context, sc);
		        // When several payment types share the description, only the first result is used;
		        // no result leaves the payment type as it was.
		        if (srC != null && srC.getObjList() != null && srC.getObjList().length > 0){
		        	PaymentType pt = (PaymentType) srC.getObjList()[0];
		        	if (pt != null) {
		        		ced.setPaymentType(pt);
		        	}
		           
				}

			}


			// Writing the object back and calling updateUI makes the panel show the preset values.
			panel.setObject(ced);
			panel.updateUI();
		}

	}


	// Edit button, also opened by double click; its only addition is moving focus to the conductor
	// field after the inherited edit action.
	public static class Editor extends EditorButtonInAsyncList {

		@Override
		public void actionPerformed(Object arg0) {
			super.actionPerformed(arg0);
			// установим фокус
			UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("conductor"));
		}

	}


	// One proxy per list instance, used only by removeItems.
	ConductorExcludedDayWSProxy proxy =
	    (ConductorExcludedDayWSProxy)CurrentProxyFactory.getProxy(ConductorExcludedDay.class);


	private List<ConductorExcludedDayExt> items;
	// The constructor replaces this initial instance with the criteria held by the items list, so
	// the period bounds go onto that list's own criteria.
	ConductorExcludedDaySearchCriteria searchCriteria = new ConductorExcludedDaySearchCriteria();
	
	// Static, so every instance and the static Adder share it; it is replaced only when a list is
	// built for a page that has a workplace id, and otherwise keeps the last value loaded.
	static HashMap <String, String> sp = null;



	public ConductorExcludedDayList(String keyPage) throws ExceptionInConstructor {
		super(keyPage);

		if (InitializedVariable.getWorkplaceId(getKeyPage()) != null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
		}

		// The list is an ObjectUIList, and the casts below and in the directory viewer depend on
		// that.
		items = new ObjectUIList<ConductorExcludedDayExt>(ConductorExcludedDayExt.class);
		searchCriteria = (ConductorExcludedDaySearchCriteria)((ObjectUIList)items).getSearchCriteria();


		// The bounds are crossed: the exclude-from bound takes the period's last date and the
		// exclude-till bound its first.
		PeriodDateClass pd = new PeriodDateClass(sp);
		searchCriteria.setExcludeFromEnd(pd.getLastDate());
		searchCriteria.setExcludeTillBegin(pd.getFirstDate());

		((ObjectUIList)items).setTotalFill(true);

	}


	// The two field declarations differ only in keyView, giving each of the two views its own list
	// panel with the same buttons and filter.
	@ListField(
			fields = {
					@Field(
							  order = 10
							, title = "Табель кондукторов"
							, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ConductorExcludedDay"
							, propertiesLayout = "Split1/v/l/0.8"
							, viewer = ListViewer.class
							, panels = {
									@PanelField( order = 10,  name = "Основное меню"
											, actions = {
													@ActionField(clazz = RunReport.class ),
													@ActionField(clazz = Adder.class, checks = {@Check(checkId = "ConductorExcludedDayWS:save")} ),
													@ActionField(clazz = Editor.class, doubleclick = true),
													@ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "ConductorExcludedDayWS:delete")} ),
													@ActionField(clazz = SearchButton.class)
													} )
													, @PanelField( order = 30, name="Фильтр",  classView = @ClassView(clazz = ConductorExcludedDaySearchCriteria.class, extractor = ExtractorSearchCrteria.class,name="sc"))
														}
											, content = ConductorExcludedDayExt.class
									),
					@Field(
							  order = 10
							, title = "Табель кондукторов"
							, keyView = "filterInList"
							, propertiesField = "className=ru.branerix.ws.objects.vms.entities.ConductorExcludedDay"
							, propertiesLayout = "Split1/v/l/0.8"
							, viewer = ListViewer.class
							, panels = {
					@PanelField( order = 10,  name = "Основное меню"
							, actions = {
									@ActionField(clazz = RunReport.class ),
									@ActionField(clazz = Adder.class, checks = {@Check(checkId = "ConductorExcludedDayWS:save")} ),
									@ActionField(clazz = Editor.class, doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "ConductorExcludedDayWS:delete")} ),
									@ActionField(clazz = SearchButton.class)
							} )
							, @PanelField( order = 30, name="Фильтр",  classView = @ClassView(clazz = ConductorExcludedDaySearchCriteria.class, extractor = ExtractorSearchCrteria.class,name="sc"))
							}
							, content = ConductorExcludedDayExt.class
					)
			}
	)
	public List<ConductorExcludedDayExt> getItems() {
		return items;
	}


	// Replacing the list does not re-read searchCriteria, which still refers to the old list's
	// criteria object.
	public void setItems(List<ConductorExcludedDayExt> items) {
		this.items = items;
	}


	// Deletes on the service side by id only; the items list itself is not changed here.
	public void removeItems(ConductorExcludedDayExt ced) {
		ManagerBD.universalRemove(proxy, ced.getId());
	}


}
