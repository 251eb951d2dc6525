/*
 * Builds an annotation-driven form that lists conductor waybills with ticket statistics, filtered
 * by a search criteria object, and shows the sum of the selected rows. The class carries two
 * views, the default one and "viewList", and each list and sum property is declared once per view
 * through a separate annotated getter. The criteria object sc is shared: the filter panel gets it
 * through ExtractorWBSC, and refreshList sends it to the waybill service and wraps the results
 * into the list array. Selecting rows makes ListViewerT total their sums into summa, which both
 * sum getters read. Adder, editList and removeList work on per-run ticket statistic records tied
 * to the highlighted waybill row.
 */
package ru.raltezo.vms.ui.conductor.statistic;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.BigDecimalViewer;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.client.soap.proxy.vms.ConductorWaybillRunTicketStatisticWSProxy;
import ru.branerix.ws.objects.vms.ConductorWayBillSearchCriteria;
import ru.branerix.ws.objects.vms.ConductorWaybillWithTicketStatistic;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;
import ru.branerix.ws.objects.vms.ext.ConductorWaybillWithTicketStatisticExt;

/**
 * Both views use the same split layout key; the second, keyed "viewList", adds an
 * OKButtonLocateUpdateUI action.
 */
@ListView
(
		views = 
		{
				@View(
						title = "Билетно-учетные листы"
						, layoutKeys = "tabSplitPercentLayoutManager" 
				)
				,
		
				@View(
               title ="График работы кондуктора",
               keyView = "viewList",
               actions = {
                      @ActionViewer(
                             clazz = OKButtonLocateUpdateUI.class
                      )
               },
               layoutKeys = "tabSplitPercentLayoutManager" 
		)
		,

})

				
public class ConductorWayBillFormStatistic 
{
	// Gives the filter panel the form's own criteria object by going up two parent contexts to the
	// form, so filter edits change the same sc that refreshList sends to the service.
	public static class ExtractorWBSC  extends ExtractorSearchCrteria{
		public Object extract(Object linc, Class<?> clManager) {
			return	((ConductorWayBillFormStatistic
					)getPanelContextManager().getParentContext()
							.getParentContext().getObject() 
					).sc;
		}
	}
	public static class Adder extends AdderButtonInAsyncList{
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}
		/**
		 * Builds an unsaved statistic record for the highlighted waybill row, copying the run and
		 * waybill ids into the record and the route, conductor, dates and waybill number into its
		 * wrapper for display, then opens it in a new page. Any failure, such as having no current
		 * row, is only printed to the error stream.
		 */
		public void actionPerformed(Object object) {
			BigContentViewer<?> bg = (BigContentViewer)(getContext().getPresentator().getViewer());
			try{
				ConductorWaybillWithTicketStatisticExt o = (ConductorWaybillWithTicketStatisticExt)(bg.getCurrent());
				
				ConductorWaybillRunTicketStatistic n = new ConductorWaybillRunTicketStatistic();
				ConductorWaybillRunTicketStatisticExt n1 = new 
				ConductorWaybillRunTicketStatisticExt();
				n1.setConductorWaybillRunTicketStatistic(n);
				
				n.setRun_id(o.getRun_id());
				n.setWaybill_id(o.getWaybill_id());
				
				n1.setRoute(o.getRoute());
				n1.setConductor(o.getConductor());
				n1.setReturnedDate(o.getReturnedDate());
				n1.setRunAt(o.getRunAt());
				n1.setWaybillNum(o.getWaybillNum());
				
				((UIFactory
						)getContext().getPresentator().getViewer().getFactory()
						).newPage(null, n1.getClass(), n1, getContext(), getKeyView());
 				
			}catch (Exception e) {e.printStackTrace();}
		}
	}
	public static class Remove extends RemoverButtonInAsyncList{
		public void actionPerformed(Object object) {
			// The list is reloaded from the service after the removal so the deleted row
			// disappears, and the parent panel is redrawn afterwards so it shows the new array.
			super.actionPerformed(object);
			((ConductorWayBillFormStatistic)getContext().
					getParentContext().getObject()).refreshList();
			getContext().getParentContext().getPanel().updateUI();
		}
	}
	public static class ListViewerT<T> extends ListViewer<T>{
		public ListViewerT(UIFactory<T> factory) {
			super(factory);
		}

		/**
		 * Adds up getSumma over the selected rows, starting from zero, so an empty or null
		 * selection gives 0; for example, rows of 10.50 and 4.25 give 14.75. Both "summa" and
		 * "summa1" are redrawn because each view shows the total through its own property.
		 */
		protected void actionOnSelect() {
			super.actionOnSelect();
			List<Object> l = getSelectedItems();
			BigDecimal s = new BigDecimal(0.0);
			if( l != null ){
				for (Object o : l) {
					s = s.add (
							((ConductorWaybillWithTicketStatisticExt)o).getSumma()
							);
				}
			}
			((ConductorWayBillFormStatistic)getViewerContext().getParentContext().getObject()).setSumma(s);
			getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("summa");
			getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("summa1");
		}
	}
	
	// Field initialisers run before the constructor bodies, and sc is built from proxy, so proxy
	// must stay declared above sc.
	ConductorWayBillWSProxy proxy = 
			(ConductorWayBillWSProxy)CurrentProxyFactory.getProxy(ConductorWayBillExt.class);
	ConductorWayBillSearchCriteria sc = (ConductorWayBillSearchCriteria)proxy._getSearchCriteriaTemplate();
	ConductorWaybillRunTicketStatisticWSProxy conductorWaybillRunTicketStatisticWSProxy = (ConductorWaybillRunTicketStatisticWSProxy)CurrentProxyFactory.getProxy(ConductorWaybillRunTicketStatistic.class);
	
	// Without arguments the filter covers only today, from its start to its end, and the list is
	// loaded at once.
	public ConductorWayBillFormStatistic() {
		sc.setWaybillDateFrom(ConductorWayBillSearchCriteria.beginOfDay(new Date()));
		sc.setWaybillDateTill(ConductorWayBillSearchCriteria.endOfDay(new Date()));
		refreshList();

	}
	// With a waybill number the filter spans the whole current year, matching that number.
	public ConductorWayBillFormStatistic(String waybillNum) {
		sc.setWaybillNum(waybillNum);
		sc.setWaybillDateFrom(ConductorWayBillSearchCriteria.firstDayOfYear(new Date()));
		sc.setWaybillDateTill(ConductorWayBillSearchCriteria.lastDayOfYear(new Date()));
		refreshList();
	}
	
	
	
	
	ConductorWaybillWithTicketStatisticExt[] list;

	
	// Requests up to Integer.MAX_VALUE rows with the current criteria and wraps each result in its
	// extended form, keeping the service's order and length; an empty result gives an empty array.
	public void refreshList() {
		sc.setCount(Integer.MAX_VALUE);
		ConductorWaybillWithTicketStatistic[] l = proxy.getConductorWaybillWithTicket(InitializedVariable.context, sc);
		list = new ConductorWaybillWithTicketStatisticExt[l.length];
		int index = 0;
		for (ConductorWaybillWithTicketStatistic srcValue : l) {
			ConductorWaybillWithTicketStatisticExt dest = new ConductorWaybillWithTicketStatisticExt(srcValue);
			list[index++] = dest;
		}
		
	}

	// The same list field is declared for both views, differing only in keyView, so each view gets
	// the same read-only list, buttons, filter panel and ListViewerT; adding and removing are tied
	// to the save and delete checks of the statistic service.
	@ListField(
			fields = { @Field(
					title = "Список БУЛ"
					, propertiesLayout = "Split1/v/l/0.8"
					, panels ={
							@PanelField(name="Основное меню", order = 10
									, actions = {
											@ActionField(clazz=ConductorWayBillFormStatistic.Adder.class, checks = {
												@Check(checkId = "ConductorWaybillRunTicketStatisticWS:save")
					            						}),
											@ActionField(clazz=EditorButtonInAsyncList.class, doubleclick = true),
											@ActionField(clazz=ConductorWayBillFormStatistic.Remove.class, checks = {
													@Check(checkId = "ConductorWaybillRunTicketStatisticWS:delete")
            								})
									}
							)
			                ,@PanelField(
									classView = @ClassView(
												name = "sc"
												,keyView = "statistic"
												,clazz = ConductorWayBillSearchCriteria.class
												,extractor = ConductorWayBillFormStatistic.ExtractorWBSC.class
									)
									,name= "Фильтр"
									,order=30
							)
					}
					, content = ConductorWaybillWithTicketStatisticExt.class
					, viewer = ListViewerT.class
					, readOnly = true
					, order = 10					
			)
			
			, @Field(
					title= "Список БУЛ"
					,keyView = "viewList" 
					, propertiesLayout = "Split1/v/l/0.8"
					, panels ={
							@PanelField(name="Основное меню", order = 10
									, actions = {
											@ActionField(clazz=ConductorWayBillFormStatistic.Adder.class, checks = {
												@Check(checkId = "ConductorWaybillRunTicketStatisticWS:save")
					            						}),
											@ActionField(clazz=EditorButtonInAsyncList.class, doubleclick = true),
											@ActionField(clazz=ConductorWayBillFormStatistic.Remove.class, checks = {
													@Check(checkId = "ConductorWaybillRunTicketStatisticWS:delete")
            								})
									}
							)
			                ,@PanelField(
									classView = @ClassView(
												name = "sc"
												,keyView = "statistic"
												,clazz = ConductorWayBillSearchCriteria.class
												,extractor = ConductorWayBillFormStatistic.ExtractorWBSC.class
									)
									,name= "Фильтр"
									,order=30
							)
					}
					, content = ConductorWaybillWithTicketStatisticExt.class
					, viewer = ListViewerT.class
					, readOnly = true
					, order = 10
			) }
	)	

	public ConductorWaybillWithTicketStatisticExt[] getList() {
		return list;
	}
	
	public void setList(ConductorWaybillWithTicketStatisticExt[] list) {
		this.list = list;
	}
	
	// Loads the current statistic record from the service by the row's ts_id, then fills the
	// wrapper's display fields from the list row, so the editor shows the record together with its
	// waybill context.
	public ConductorWaybillRunTicketStatisticExt editList(ConductorWaybillWithTicketStatisticExt o) {
		ConductorWaybillRunTicketStatistic o1 = conductorWaybillRunTicketStatisticWSProxy._universalGetCurrentObject(InitializedVariable.context , o.getTs_id());
		ConductorWaybillRunTicketStatisticExt n1 = new ConductorWaybillRunTicketStatisticExt();
		n1.setConductorWaybillRunTicketStatistic(o1);
		
		n1.setRoute(o.getRoute());
		n1.setConductor(o.getConductor());
		n1.setReturnedDate(o.getReturnedDate());
		n1.setRunAt(o.getRunAt());
		n1.setWaybillNum(o.getWaybillNum());
		return n1;
	}
	public void removeList(ConductorWaybillWithTicketStatisticExt o) {
		// The row's ts_id is the key of the statistic record that is removed.
		ManagerBD.universalRemove(conductorWaybillRunTicketStatisticWSProxy, o.getTs_id());
	}




// Starts at zero with scale 0 and is replaced each time the selection changes.
BigDecimal summa = new BigDecimal(0.0);

// Sum field for the default view; it is read-only and shown right-aligned under the list.
@ListField(
		fields = @Field(
		title = "Сумма выделенных записей"
		, propertiesLayout = "Split1/v/l/0.8:1/al right"
		, viewer = BigDecimalViewer.class
		, readOnly = true
		, order = 20
)
)	
public BigDecimal getSumma() {
	return summa;
}

public void setSumma(BigDecimal summa) {
	this.summa = summa;
}




// Same value as getSumma, declared for the "viewList" view; both getter and setter use the one
// summa field.
@ListField(
		fields = @Field(
				title= "Сумма выделенных записей"
				,keyView = "viewList"
				, propertiesLayout = "Split1/v/l/0.8:1/al right"
				, viewer = BigDecimalViewer.class
				, readOnly = true
				, order = 20
		)
		)	
public BigDecimal getSumma1() {
	return summa;
}

public void setSumma1(BigDecimal summa) {
	this.summa = summa;
}
}
