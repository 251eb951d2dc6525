/*
 * Handles the OK action of the waybill run editor, saving the edited run and then closing. It
 * first pushes the panel's pending edits into the bound object, then requires both the run and
 * return times. Both times go through HelpUtils.getRouteScheduleRunTime, then the route schedule
 * run and the waybill run are saved in that order through SOAP proxies. An event-log line
 * describes the save, and the parent viewer is refreshed. If either time is missing, an error
 * dialog is shown and the editor stays open.
 */
package ru.raltezo.vms.ui.waybill;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;

public class OkSaveWaybillRun extends OkWithSave {

	DateFormat df_date = new SimpleDateFormat("dd.MM.yyyy");

	DateFormat df_time = new SimpleDateFormat("HH:mm");

	@Override
	public void actionPerformed(Object message) {			

		// Stopping the cell editor before updateMainObject commits a cell still being typed, so
		// getObject() below sees it; in the other order that last value could be lost.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		WaybillRunExt waybillRunExt = (WaybillRunExt) getObject();			
		
		// Both times are required because each is converted, saved and formatted into the log text
		// below.
		if(waybillRunExt != null && waybillRunExt.getRunAt() != null && waybillRunExt.getReturnAt() != null) {
			// The converted times replace the entered ones before either save, so the saved
			// records and the log line carry the same values.
			waybillRunExt.setReturnAt(HelpUtils.getRouteScheduleRunTime(waybillRunExt.getReturnAt()));
			waybillRunExt.setRunAt(HelpUtils.getRouteScheduleRunTime(waybillRunExt.getRunAt()));	
			
			//Прокси
			RouteScheduleRunWSProxy rsrProxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
						

			// On SOAPException, of either save, the error is shown and the method returns before
			// close(), so the user can correct and retry. The route schedule run is saved first,
			// so a failure of it leaves the waybill run unsaved.
			try {
				// The object the service returns replaces the run inside the waybill run, so the
				// waybill run saved later holds that returned instance.
				waybillRunExt.setRun((RouteScheduleRun)rsrProxy._universalSave(InitializedVariable.context,waybillRunExt.getRun()));
				
				//Прокси
				WaybillRunWSProxy proxy = (WaybillRunWSProxy) CurrentProxyFactory.getProxy(WaybillRun.class);
				//сохранение записи в журнале
				if(getContext() != null && getContext().getParentContext() != null && 
						getContext().getParentContext().getParentContext() != null &&
						getContext().getParentContext().getParentContext().getPanel() != null &&
						getContext().getParentContext().getParentContext().getPanel().getObject() != null) {
						// The waybill owning this run sits on the grandparent panel. If that chain
						// is incomplete, no log record is written but the save still goes ahead.
						WayBillExt temp = ((WayBillExt)getContext().getParentContext().getParentContext().getPanel().getObject());					
						String str = new String("Сохранение выхода путевого листа ");
						if(temp != null && temp.getWaybillIndex() != null) {
							str = str.concat(temp.getWaybillIndex().toString());	
						}
						if(temp != null && temp.getWaybillDate() != null) {			
							str = str.concat(" от " + df_date.format(temp.getWaybillDate()) + ": ");	
						}
						// For example, index 12, route 7 and times 06:30 and 14:15 give
						// "Сохранение выхода путевого листа 12 от <date>: 7 (06:30-14:15)  ".
						str = str.concat(waybillRunExt.getRoute().getNum() + " (" + df_time.format(waybillRunExt.getRunAt()) + "-" + df_time.format(waybillRunExt.getReturnAt()) + ")  ");	
						// The record is logged before the waybill run save, so it stays in the log
						// even if that save fails.
						HelpUtils.addRecordInEventLog(str);
				}
				// The returned object is kept so the viewer update and the selection below use the
				// saved state.
				waybillRunExt = (WaybillRunExt) proxy._universalSave(InitializedVariable.context,waybillRunExt);
				getContext().getParentContext().getPresentator().getViewer()
				.update(waybillRunExt,  getContext().getParentContext().getAction());

				setSelection(waybillRunExt);
				getContext().getParentContext().getParentContext().getPanel().updateUI();
			}
			catch( SOAPException se ) {
				getContext().getParentContext().getPresentator().getViewer()
				.getFactory().runMessageEx(
						new ErrorMessage("Ошибка при сохранении", new String[] {MessagesUtils.formatMessage( se.getDetailMessage() )}), 
						new BeanViewerAction[] { new MessageOKButton() } );

				getContext().getPanel().updateUI();

				return;
			}
			// Reached only after both saves succeed.
			close();
		}
		else {
			// Covers a null object and a missing run or return time alike.
			getContext().getParentContext().getPresentator().getViewer()
			.getFactory().runMessageEx(
					new ErrorMessage("Необходимо установить время выхода и возвращения"), 
					new BeanViewerAction[] { new MessageOKButton() } );

			getContext().getPanel().updateUI();

			return;
		}		
	}
}
