/*
 * Sets the actual flag to 1 on each waybill run selected in the viewer and saves each run. The
 * route-schedule runs of the saved rows are collected and passed in one call to
 * WaybillCommonActions.remoteWaybillRun for the panel's waybill. One event-log record names the
 * waybill and the runs that did not fail. All of this happens only when the parent panel holds a
 * waybill object; the panel is redrawn in every case.
 */
package ru.raltezo.vms.ui.waybill;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;

public class SetNoActualFlagButton extends BeanViewerAction<ViewerContext> {
    /**
     * Patterns are day.month.year for the waybill date and 24-hour hours:minutes for run times.
     */
    DateFormat df_date = new SimpleDateFormat("dd.MM.yyyy");
    DateFormat df_time = new SimpleDateFormat("HH:mm");
    
	@Override
	@SuppressWarnings("unchecked")
	public void actionPerformed(Object actionEvent) {
		UISetter<?> panel = ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel();
		List<?> selectedItems = ((ViewerContext) getContext()).getPresentator().getSelectedItems();
		// If the parent panel holds no object, no run is saved, nothing is logged and only the
		// redraw below happens.
		if ((getContext()!=null)&&(((ViewerContext) getContext()).getParentContext()!=null)&&(((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel()!=null)&&(((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().getObject()!=null)) {
			WayBillExt temp = (WayBillExt) ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().getObject();
			// Collects the route-schedule run of each saved row. The cast at the add assumes
			// getRun returns a RouteScheduleRunExt.
			List<RouteScheduleRunExt> listRSR = new ArrayList<RouteScheduleRunExt>();
			
			// The header reads "Setting the waybill's runs as non-actual", followed by the index,
			// then " от " with the date.
			String str_temp1=new String("Установка неактуальными выходов путевого листа ");  
			if ((temp != null) && (temp.getWaybillIndex() != null)) 
			{    
				str_temp1=str_temp1.concat(temp.getWaybillIndex().toString());
			}
	        if ((temp != null) && (temp.getWaybillDate() != null)) {	
	        	str_temp1=str_temp1.concat(new StringBuilder(" от ").append(df_date.format(temp.getWaybillDate())).append(": ").toString());
	        }
		
	
		// With an empty selection the header is never logged and remoteWaybillRun is not called.
		if (selectedItems != null && !selectedItems.isEmpty()) {

	    WaybillRunWSProxy service = (WaybillRunWSProxy) CurrentProxyFactory.getProxy(WaybillRun.class);
	    
	    String str_temp=null;
	    String str_run=new String("");
	    
		for (Object obj : selectedItems) {
			// Text before this run, restored in the catch so a failed run is not listed.
			String str_run_before = str_run;
			try {
                WaybillRunExt savedObj = (WaybillRunExt) obj; 
                if (savedObj!=null) {
                  // A run without a route throws here, before its flag is set or it is saved.
                  str_temp=new StringBuilder(String.valueOf(savedObj.getRoute().getNum())).append(" ").toString();
                  str_run=str_run.concat(str_temp);
                  if ((savedObj.getRunAt()!=null)&&(savedObj.getReturnAt()!=null)) {	
                	  str_run=str_run.concat(new StringBuilder("(").append(df_time.format(savedObj.getRunAt())).append("-").append(df_time.format(savedObj.getReturnAt())).append(")  ").toString());
                  }
                }
                // The value 1 here is the opposite of the 0 that SetActualFlagButton stores.
                savedObj.setActualFlag(1);

				// The run is collected after the save, so only saved runs are passed on to
				// remoteWaybillRun.
				savedObj = (WaybillRunExt) service._universalSave(InitializedVariable.context, savedObj);
				listRSR.add((RouteScheduleRunExt)savedObj.getRun());
				

				
			} catch (Exception e) {
				// A failure is printed and the run is left out of the log text.
				e.printStackTrace();
				str_run = str_run_before;
			}

		}	
		
		// Called once after the loop with every run saved. If all saves failed, the list is empty
		// but the call still happens.
		WaybillCommonActions waybillActions = new WaybillCommonActions(InitializedVariable.context);
		waybillActions.remoteWaybillRun(temp, listRSR);

        
        str_temp1=str_temp1.concat(str_run);
        // One log record covers the whole click.
        HelpUtils.addRecordInEventLog(str_temp1);
		}
	}
	// Runs even when nothing was selected or saved.
	panel.updateUI();

	}
	
	@Override
	public String getHint() {
		return "Сделать неактуальными";
	}
   @Override
		public String getIcon() {
			return ResourceStrings.btNoMarkAll;
		}
}
