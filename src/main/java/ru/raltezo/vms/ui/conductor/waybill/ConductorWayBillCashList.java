/*
 * Backs the cash-desk list of conductor waybills. The constructor builds an ObjectUIList whose
 * search criteria start from a date period taken from the workplace's runtime parameters, and the
 * list annotation wires the add, edit, processing, remove and search buttons to that list. Adding
 * numbers a new waybill one above the highest number the proxy reports for the current date.
 * Editing locks the number, date, conductor and ticket rolls once an actual amount exists, and
 * shows that amount only then. editItems reloads a waybill through the proxy and totals the
 * starting sums of its rolls before it is shown.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.ws.objects.vms.ConductorWayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.TicketRollExt;

@ListView(views = @View(title = "Касса - Билетно-учетные листы", layoutKeys = "tabSplitPercentLayoutManager", actions = {

    }))
    public class ConductorWayBillCashList extends CommonObjectWithKey {
        // Web-service proxy for waybills; editItems uses it to reload a waybill and removeItems
        // uses it to delete one.
        ConductorWayBillWSProxy proxy = (ConductorWayBillWSProxy) CurrentProxyFactory.getProxy(ConductorWayBillExt.class);
        private List<ConductorWayBillExt> items;
        ConductorWayBillSearchCriteria searchCriteria = new ConductorWayBillSearchCriteria();
        // Runtime parameters of the workplace; stays null when the page has no workplace id.
        HashMap<String, String> sp = null;
        // Set from the DefaultReportId.ConductorWayBill runtime parameter when that key is
        // present, otherwise left null.
        Long defaultReportId = null;

        // Add button that pre-fills the new waybill's index and its string number from the proxy's
        // maximum for today.
        public static class Adder extends AdderButtonInAsyncList {
            ConductorWayBillWSProxy proxy = (ConductorWayBillWSProxy) CurrentProxyFactory.getProxy(ConductorWayBillExt.class);
            @Override
			public void actionPerformed(Object event) {
            	super.actionPerformed (event);
                UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
                ConductorWayBillExt cwbExt = (ConductorWayBillExt) panel.getObject();
                // Highest waybill number for the current date; null means there is no waybill yet
                // for that date.
                Integer num = proxy.getMaxNumber(InitializedVariable.context, new Date());
                if (num == null) {
                	num = 0;
                }
                // The counter is incremented after the null fallback, so with no prior waybill for
                // today the first number issued is 1, and with a maximum of 41 the new one is 42.
                num++;
                cwbExt.setWaybillIndex(num);
                cwbExt.setWaybillNum(String.valueOf(num));
                // Refreshes the panel so the index and number just written to the object are
                // displayed.
                panel.updateUI();
	        }
        }
        // Processing button, guarded by the save check and opened in the cash view, which
        // refreshes the panel and then puts focus on the waybill number field.
        public static class EditorCalculated extends AdderButtonInAsyncList {
           @Override
		public void actionPerformed(Object event) {
        	   super.actionPerformed (event);
        	   UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
                panel.updateUI();
                panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("waybillNum"));
       		}



           @Override
    	   public String getIcon(){
    		   return ResourceStrings.btDataEdit;
    	   }
           @Override
    	   public String getHint(){
    		   return "Обработка";
    	   }
       }
        public static class Editor extends EditorButtonInAsyncList {
        	@Override
			public void actionPerformed(Object event) {
        		super.actionPerformed (event);
        		UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
        		ConductorWayBillExt cwbExt = (ConductorWayBillExt) panel.getObject();
        		// A waybill with no actual amount is still open, so its key fields stay editable
        		// and the actual amount field is hidden; once the amount is set, the opposite
        		// holds.
        		Boolean isNoFact = cwbExt.getFactAmount() == null;

        		FieldPresentation fFactAmount = panel.getPresentatorForName("factAmount");
        		((BeanPanel) panel).setVisibleToField(fFactAmount, !isNoFact);

        		FieldPresentation fWaybillNum = panel.getPresentatorForName("waybillNum");
        		fWaybillNum.getViewer().setEditable(isNoFact);
        		FieldPresentation fWaybillDate = panel.getPresentatorForName("waybillDate");
        		fWaybillDate.getViewer().setEditable(isNoFact);

        		FieldPresentation fConductor = panel.getPresentatorForName("conductor");
        		fConductor.getViewer().setEditable(isNoFact);

        		FieldPresentation fTicketRoll = panel.getPresentatorForName("ticketRoll");
        		fTicketRoll.getViewer().setEditable(isNoFact);
        		// The ticket roll list's own actions get both their enable right and their enabled
        		// state from the same flag, so adding or removing rolls follows the fields' open
        		// or closed state.
        		List<BeanViewerAction<ViewerContext>> list = ((ListViewer)fTicketRoll.getViewer()).getActions();
        		for(int i=0; i<list.size(); i++){
        			BeanViewerAction<ViewerContext> bva = list.get(i);
        			bva.setRightForEnable(isNoFact);
        			bva.setEnable(isNoFact);
        		}
				// The roll field is refreshed by name as well as the whole panel, so the changed
				// action states are redrawn.
				panel.updateUIForPresentatorName("ticketRoll");
        		panel.updateUI();

			}
        }
        // Workplace parameters are read before the list is built because the search period below
        // is derived from them.
        public ConductorWayBillCashList(String keyPage) {
            super(keyPage);
            if (InitializedVariable.getWorkplaceId(getKeyPage()) != null) {
                sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
                if(sp.get("DefaultReportId.ConductorWayBill") != null)
                	defaultReportId = Long.valueOf(sp.get("DefaultReportId.ConductorWayBill"));
            }
            items = new ObjectUIList(ConductorWayBillExt.class);
            // The criteria object is taken from the list itself, replacing the one created where
            // the field is declared, so the dates set below act on the list's own search.
            searchCriteria = (ConductorWayBillSearchCriteria) ((ObjectUIList)items).getSearchCriteria();
            ((ObjectUIList) items).setTotalFill(true);
            // sp is passed even when it is null because there is no workplace id; the period's
            // first and last dates bound the waybill date range of the search.
            PeriodDateClass pd = new PeriodDateClass(sp);
            searchCriteria.setWaybillDateFrom(pd.getFirstDate());
            searchCriteria.setWaybillDateTill(pd.getLastDate());
        }

        // Adder and Editor open the cashEdit view, and Editor also opens on double-click; the
        // processing and remove buttons need the ConductorWayBillWS save and delete checks; the
        // Filter panel binds to ConductorWayBillSearchCriteria through ExtractorSearchCrteria.
        @ListField(fields = @Field(title = "Список БУЛ", panels = {
        @PanelField(name = "Основное меню", order = 10, actions = {
            @ActionField(clazz = Adder.class, keyView="cashEdit"),
            @ActionField(clazz = Editor.class, doubleclick = true, keyView="cashEdit"),
            @ActionField(clazz = EditorCalculated.class, checks = {@Check(checkId = "ConductorWayBillWS:save")}, keyView="cash"),
            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {@Check(checkId = "ConductorWayBillWS:delete")}),
            @ActionField(clazz = SearchButton.class),
        }),
        @PanelField(name = "Фильтр",
            order = 30,
            classView = @ClassView(name = "sc", clazz = ConductorWayBillSearchCriteria.class,
                extractor = ExtractorSearchCrteria.class))
            },
        order = 10,
        viewer = ListViewer.class,
        propertiesLayout = "Split1/v/l/0.8",
        propertiesField = "className=ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt",
        content = ConductorWayBillExt.class)
        )
        public List<ConductorWayBillExt> getItems() {
            return items;
        }
        public void setItems(List<ConductorWayBillExt> items) {
            this.items = items;
        }
        public ConductorWayBillExt createItems() {
            return new ConductorWayBillExt();
        }
        @SuppressWarnings("rawtypes")
        public ConductorWayBillExt editItems(ConductorWayBillExt obj) {
            // Only the id of the row object is used; the full waybill is fetched again through the
            // proxy.
            ConductorWayBillExt conductorWayBillExt = (ConductorWayBillExt) proxy._universalGetCurrentObject(InitializedVariable.context, obj.getId());
            List<TicketRollExt> ticketRoll = null;

            // With no rolls, ticketRoll stays null and summaBegin keeps its loaded value; with
            // rolls whose starting sums are 100 and 250, summaBegin becomes 350 and both rolls are
            // copied into the list.
            if(conductorWayBillExt.getRolls() != null){
            	ticketRoll=new ArrayList<TicketRollExt>();
            	BigDecimal sumB = new BigDecimal(0);

            	for (int j=0; j<conductorWayBillExt.getRolls().length; j++) {
            		TicketRollExt trE = (TicketRollExt) conductorWayBillExt.getRolls()[j];
            		sumB = sumB.add(trE.getSummaBegin());
            		ticketRoll.add(trE);
            	}
        		conductorWayBillExt.setSummaBegin(sumB);
            }
        	// ticketRoll is set in both cases, to null when the waybill has no rolls.
        	conductorWayBillExt.setTicketRoll(ticketRoll);

            return conductorWayBillExt;
        }
        public void removeItems(ConductorWayBillExt o) {
            // Deletes by id through ManagerBD, using this list's proxy.
            ManagerBD.universalRemove(proxy, o.getId());
        }
        public Long getDefaultReportId() {
            return defaultReportId;
        }
        public void setDefaultReportId(Long defaultReportId) {
            this.defaultReportId = defaultReportId;
        }
    }
