/*
 * A journal of days on which drivers are excluded from work, loaded through the DriverExcludedDay
 * web service. The constructor loads workplace runtime parameters into the static map sp. It then
 * filters the list to the period that PeriodDateClass derives from those parameters and, when a
 * current subdivision code is configured, to that subdivision's drivers. Adder reads the same
 * static map to prefill new records with the period, working hours and payment type. The
 * annotations declare two views of the same list; the "filterInList" one is used as a picker.
 */
package ru.raltezo.vms.ui.driverexcludedday;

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
import ru.branerix.client.soap.proxy.vms.DriverExcludedDayWSProxy;
import ru.branerix.client.soap.proxy.vms.PaymentTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.SubdivisionWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.DriverExcludedDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.DriverExcludedDay;
import ru.branerix.ws.objects.vms.entities.PaymentType;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.ext.DriverExcludedDayExt;

/**
 * The default view and the "filterInList" picker view share the title and layout; only the picker
 * adds OK and Cancel.
 */
@ListView(views = { @View(title = "Табель", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }), @View(title = "Табель", keyView = "filterInList", actions = {
		@ActionViewer(clazz = OKDirectoryList.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class DriverExcludedDayList extends CommonObjectWithKey {

	private List<DriverExcludedDayExt> items;
	public static class Adder extends AdderButtonInAsyncList{
		

		public void actionPerformed(Object arg0) {
			super.actionPerformed(arg0);
			UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("driver"));
			DriverExcludedDayExt ded = (DriverExcludedDayExt) panel.getObject();
			// sp is static, so this uses the parameters loaded by the most recently constructed
			// list.
			PeriodDateClass pd = new PeriodDateClass(sp);			
			ded.setExcludeFrom(pd.getFirstDate());
			ded.setExcludeTill(pd.getLastDate());
			// Times are read as "HH:mm". A value that cannot be parsed is ignored and leaves the
			// field unset.
			SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
			Date date = null; 
			if (sp != null && sp.get("StartWorkTime") != null) {
				String sysParam = sp.get("StartWorkTime");
				try {
					date = format.parse(sysParam);
				} catch (ParseException p) {}
				if (date != null){
					ded.setTimeFrom(date);
					// date is reset so that an EndWorkTime value that fails to parse cannot reuse
					// the parsed start time.
					date=null;
				}
				
			}
			if (sp != null && sp.get("EndWorkTime") != null) {
				String sysParam = sp.get("EndWorkTime");
				try {
					date = format.parse(sysParam);
				} catch (ParseException p) {}
				if (date != null) ded.setTimeTill(date);
			}
			// The payment type is found by description, and only the first match is used; with no
			// match the field is left as it was.
			if (sp != null && sp.get("PaymentTypeForDriver") != null) {
				String sysParam = sp.get("PaymentTypeForDriver");
				PaymentType pt;
				PaymentTypeWSProxy pws = (PaymentTypeWSProxy)CurrentProxyFactory.getProxy(PaymentType.class);
				DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
				sc.setDescription(sysParam);
				SearchResultList srC = pws.getList(InitializedVariable.context, sc);
				if (srC != null){
					if ((srC.getObjList() != null)&&(srC.getObjList().length>0)){
						pt = (PaymentType) srC.getObjList()[0];
						if (pt != null){
							ded.setPaymentType(pt);
						}
					}
				}
			}
			// The prefilled object is put back on the panel and redrawn so the new values show.
			panel.setObject(ded);
			panel.updateUI();
		}
	}
	public static class Editor extends EditorButtonInAsyncList{
		
		public void actionPerformed(Object arg0) {
			super.actionPerformed(arg0);
			UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			// Both Adder and Editor move focus to the "driver" field after the base action.
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("driver"));
		}
	}
	DriverExcludedDayWSProxy proxy = (DriverExcludedDayWSProxy) CurrentProxyFactory.getProxy(DriverExcludedDay.class);
	DriverExcludedDaySearchCriteria searchCriteria = new DriverExcludedDaySearchCriteria();
	// Shared by every instance and by Adder. Without a workplace id the constructor leaves it
	// unchanged, so it keeps whatever an earlier list loaded.
	static HashMap <String, String> sp = null;
	private Long idSubdivision = null;
	public DriverExcludedDayList(String keyPage) throws ExceptionInConstructor {
		super(keyPage);
		if (InitializedVariable.getWorkplaceId(keyPage) != null){
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			// The subdivision is looked up by code, and the id of the first result is kept; with
			// no result the list is not filtered by subdivision.
			if (sp.get("CodeCurrentSubdivision") != null){
				SubdivisionWSProxy subProxy = (SubdivisionWSProxy) CurrentProxyFactory.getProxy(Subdivision.class);
				DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
		        dsc.setCode(sp.get("CodeCurrentSubdivision"));	
		        SearchResultList srl = subProxy.getList(InitializedVariable.context, dsc);
				if (srl != null){
					if ((srl.getObjList() != null)&&(srl.getObjList().length>0)){
						idSubdivision = ((Subdivision)srl.getObjList()[0]).getId();
					}
				}
			}
		}
		items = new ObjectUIList<DriverExcludedDayExt>(DriverExcludedDayExt.class);
		// This replaces the criteria made by the field initializer with the list's own criteria,
		// so that filter edits and the period reach the queries the list runs.
		searchCriteria = (DriverExcludedDaySearchCriteria) ((ObjectUIList) items).getSearchCriteria();
		PeriodDateClass pd = new PeriodDateClass(sp);
		// The bounds cross: the period's last date goes into the exclude-from end bound and its
		// first date into the exclude-till begin bound.
		searchCriteria.setExcludeFromEnd(pd.getLastDate()); 
		searchCriteria.setExcludeTillBegin(pd.getFirstDate());
		if (idSubdivision != null){
			searchCriteria.setDriverSubdivisionIdList(new Long[]{idSubdivision});
		}
		((ObjectUIList) items).setTotalFill(true);
	}

	// Two field definitions that differ only in keyView. Adding requires the
	// DriverExcludedDayWS:save check and removing requires DriverExcludedDayWS:delete.
	@ListField(fields = {
			@Field(title = "Табель", order = 10, propertiesField = {
					"className=ru.branerix.ws.objects.vms.entities.DriverExcludedDay",
					"keyContentView=list" }, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = Adder.class, checks = @Check(checkId = "DriverExcludedDayWS:save")),
							@ActionField(clazz = Editor.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "DriverExcludedDayWS:delete")),
							@ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = DriverExcludedDaySearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = DriverExcludedDayExt.class),
			@Field(title = "Табель", keyView = "filterInList", order = 10, propertiesField = {
					"className=ru.branerix.ws.objects.vms.entities.DriverExcludedDay",
					"keyContentView=list" }, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = Adder.class, checks = @Check(checkId = "DriverExcludedDayWS:save")),
							@ActionField(clazz = Editor.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "DriverExcludedDayWS:delete")),
							@ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = DriverExcludedDaySearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = DriverExcludedDayExt.class) })
	public List<DriverExcludedDayExt> getItems() {
		return items;
	}

	public void setItems(List<DriverExcludedDayExt> items) {
		this.items = items;
	}


	public void removeItems(DriverExcludedDayExt o) {
		// Deletion goes to the service by id only, through ManagerBD.
		ManagerBD.universalRemove(proxy, o.getId());
	}


}
