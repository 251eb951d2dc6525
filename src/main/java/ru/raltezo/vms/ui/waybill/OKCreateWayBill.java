/*
 * Asks the server to build waybills for a chosen date when the dialog's OK action runs.
 * actionPerformed gets the date, the first number, the subdivision ids and the primary group from
 * the CreateWayBillForm, and three report settings from the WayBillList two contexts up. It packs
 * them into WayBillBuildingParams and makes a single buildWayBillByWarrant call.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.vms.WayBillBuildingParams;
import ru.branerix.ws.objects.vms.entities.WayBill;

public class OKCreateWayBill extends OkWithSave
{
	public void actionPerformed(Object o)
	{
		//получение необходимых данных
		getContext().getPanel().stopCellEditor();
        // These run before the form values below are read, so the values reflect the panel after
        // cell editing stops.
        getContext().getPanel().updateMainObject();
        // The three report settings come from the list object two contexts up, not from this form.
        Integer reportBusStops = ((WayBillList) getContext().getParentContext().getParentContext().getObject()).getReportBusStops();
        Integer reportExceedingSpeedLimit = ((WayBillList) getContext().getParentContext().getParentContext().getObject()).getReportExceedingSpeedLimit();
        Integer reportTrafficOnRoute = ((WayBillList) getContext().getParentContext().getParentContext().getObject()).getReportTrafficOnRoute();
        Date createDate = ((CreateWayBillForm) getObject()).getCreateDate();
        Integer num = ((CreateWayBillForm) getObject()).getNum();
        Long[] idList = ((CreateWayBillForm) getObject()).getIdList();
        
        if (createDate==null)
        {
        	// With no date chosen the current moment is sent.
        	createDate = new Date();
        }
        
//     	Создание путевого листа
//	    получение proxy
        WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
	    WayBillBuildingParams params = new WayBillBuildingParams();
	    params.setDate(createDate);
	    params.setFirstNum(num);
	    params.setSubdivisionIdList(idList);
	    params.setPrimaryGroupId(((CreateWayBillForm) getObject()).getPrimaryGroupId()); 
	    params.setReportStops(reportBusStops);
	    params.setReportExceedingSpeedLimit(reportExceedingSpeedLimit);
	    params.setReportTrafficOnRoute(reportTrafficOnRoute);
			try
			{
				// Any exception is shown only as a generic error with no details. The list is
				// still refreshed and the dialog closed afterwards, so a failed build also returns
				// the user to the list.
				proxy.buildWayBillByWarrant(InitializedVariable.context, params);				
			}catch (Exception e)
		    {
		  	       InitializedVariable.factory.runMessageEx(new ErrorMessage(new String("Ошибка при создании путевых листов")), 
		                    new BeanViewerAction[] {new MessageOKButton()});		   
		    }
			
		    // обновление списка на форме
	        getContext().getParentContext().getParentContext().getPanel().updateUI();
		
	        close();
	}
	 
}
