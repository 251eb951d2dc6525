/*
 * Sets the actual flag to 0 on each waybill run selected in the viewer and saves each run. It
 * builds a readable list of the runs that did not fail, with route number and times. If the parent
 * panel holds a waybill, it writes one event-log record naming that waybill and those runs. The
 * panel is redrawn in every case.
 */
package ru.raltezo.vms.ui.waybill;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;

public class SetActualFlagButton extends BeanViewerAction<ViewerContext> {
		/**
		 * Patterns are day.month.year for the waybill date and 24-hour hours:minutes for run
		 * times.
		 */
		DateFormat df_date = new SimpleDateFormat("dd.MM.yyyy");
	    DateFormat df_time = new SimpleDateFormat("HH:mm");

	@Override
	public void actionPerformed(Object actionEvent) {
		UISetter<?> panel = ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel();
		List<?> selectedItems = ((ViewerContext) getContext()).getPresentator().getSelectedItems();
		if (selectedItems != null && !selectedItems.isEmpty()) {

	    WaybillRunWSProxy service = (WaybillRunWSProxy) CurrentProxyFactory.getProxy(WaybillRun.class);
	    
	    String str_temp=null;
	    // Accumulates one entry per run. For example, route 12 leaving at 06:30 and returning at
	    // 14:10 adds "12 (06:30-14:10)  ".
	    String str_run=new String("");
	    
		for (Object obj : selectedItems) {
			// Text as it was before this run, restored if anything below throws.
			String str_prev=str_run;
			try {

                WaybillRunExt savedObj = (WaybillRunExt) obj; 
                if (savedObj!=null) {
                  // A run without a route throws here and lands in the catch, so it is neither
                  // saved nor logged.
                  str_temp=new StringBuilder(String.valueOf(savedObj.getRoute().getNum())).append(" ").toString();
                  str_run=str_run.concat(str_temp);
                  // Times are appended only when both ends are present. Otherwise the entry is
                  // just the route number.
                  if ((savedObj.getRunAt()!=null)&&(savedObj.getReturnAt()!=null)) {	
                	  str_run=str_run.concat(new StringBuilder("(").append(df_time.format(savedObj.getRunAt())).append("-").append(df_time.format(savedObj.getReturnAt())).append(")  ").toString());
                  }  
                }
				savedObj.setActualFlag(0);
				savedObj = (WaybillRunExt) service._universalSave(InitializedVariable.context, savedObj);

			}
			 catch (Exception ex) {   
				// Drops this run's partial text so the log names only runs that got through the
				// save.
				str_run=str_prev;
				ex.printStackTrace();
		        }

		}	
		
		// The log record is written only when the parent panel holds an object, which is cast to
		// WayBillExt.
		if ((getContext()!=null)&&(((ViewerContext) getContext()).getParentContext()!=null)&&(((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel()!=null)&&(((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().getObject()!=null)) {
			WayBillExt temp = (WayBillExt) ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().getObject();
		// The header reads "Setting the waybill's runs as actual", followed by the waybill index,
		// then " от " with the date, then the run list.
		str_temp=new String("Установка актуальными выходов путевого листа ");  
		if ((temp != null) && (temp.getWaybillIndex() != null)) 
		{    
			str_temp=str_temp.concat(temp.getWaybillIndex().toString());
		}
        if ((temp != null) && (temp.getWaybillDate() != null)) {	
        	str_temp=str_temp.concat(new StringBuilder(" от ").append(df_date.format(temp.getWaybillDate())).append(": ").toString());
        }
        str_temp=str_temp.concat(str_run);
        HelpUtils.addRecordInEventLog(str_temp);
		}
		}
		
		 
		panel.updateUI();

	}
	
	@Override
		public String getHint() {
			return "Сделать актуальными";
		}
	   @Override
		public String getIcon() {
			return ResourceStrings.btMarkAll;
		}
}
