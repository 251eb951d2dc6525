/*
 * OK button of the road maintenance editor that saves before closing. It flushes pending edits and
 * rejects an end date before the start date. It then saves through the proxy, passes the saved
 * object to the parent viewer and selection, and closes. On a date or save error it shows a
 * dialog, refreshes the panel and leaves the editor open.
 */
package ru.raltezo.vms.ui.roadmaintenance;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceWSProxy;
import ru.branerix.ws.objects.vms.entities.ext.RoadMaintenanceExt;

public class OkSaveRroadMaintenanceButton extends OkWithSave
{
	@Override
	public void actionPerformed(Object message)
	{
		UISetter panel = getContext().getPanel();
		// Pending cell edits are committed and copied into the object before the dates are read.
		panel.stopCellEditor();
		panel.updateMainObject();
		RoadMaintenanceExt roadMaintenanceExt = (RoadMaintenanceExt)getObject();
		// Both dates must be set for the check; start on the 10th and end on the 9th stops here.
		if (roadMaintenanceExt.getEndAt() != null && roadMaintenanceExt.getStartAt() != null && roadMaintenanceExt.getEndAt().before(roadMaintenanceExt.getStartAt()))
		{
			String errorMessage = "Дата начала не может быть меньше даты окончания";
			getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage(errorMessage), new BeanViewerAction[] {new MessageOKButton()});
			// The panel is refreshed and the method returns without close, so the user can correct
			// the dates.
			getContext().getPanel().updateUI();
			return;
		}
		
		// Here the proxy is looked up by the RoadMaintenanceExt class.
		RoadMaintenanceWSProxy proxy = (RoadMaintenanceWSProxy)CurrentProxyFactory.getProxy(RoadMaintenanceExt.class);
		try
		{
			// The local variable is replaced by the server's returned copy, so everything below
			// works with the saved state.
			roadMaintenanceExt = (RoadMaintenanceExt)proxy._universalSave (InitializedVariable.context, roadMaintenanceExt);
			// The parent viewer receives the saved object together with the parent context's
			// action, so its list shows the saved row.
			getContext().getParentContext().getPresentator().getViewer().update (roadMaintenanceExt, getContext().getParentContext().getAction());
			setSelection(roadMaintenanceExt);
			panel.updateUI();
		}
		catch (SOAPException se)
		{
			// On failure the server's detail text is shown and the editor stays open with the
			// refreshed panel.
			getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[] {MessagesUtils.formatMessage(se.getDetailMessage())}), new BeanViewerAction[] {new MessageOKButton()});
			panel.updateUI();
			return;
		}
		
		// Reached only after a successful save.
		close ();

	}
}
