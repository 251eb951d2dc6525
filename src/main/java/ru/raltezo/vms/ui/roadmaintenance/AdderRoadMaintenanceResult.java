/*
 * Add button for the result list nested inside a road maintenance editor, run before the generic
 * async-list adder. It pushes pending edits into the parent panel's object and refuses to go on if
 * the form fails validation. A maintenance not yet stored is saved first, after a check that its
 * end is not before its start. The server copy's fields are written back into the edited object,
 * and its search criteria are narrowed to the new id, so the results can link to it.
 */
package ru.raltezo.vms.ui.roadmaintenance;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceWSProxy;
import ru.branerix.common.BeanCopierGenerator;
import ru.branerix.ws.objects.vms.entities.RoadMaintenance;
import ru.branerix.ws.objects.vms.entities.ext.RoadMaintenanceExt;

public class AdderRoadMaintenanceResult extends AdderButtonInAsyncList
{
	/**
	 * One proxy per button instance, resolved by the RoadMaintenance class.
	 */
	RoadMaintenanceWSProxy proxy = (RoadMaintenanceWSProxy) CurrentProxyFactory.getProxy(RoadMaintenance.class);
	@Override
	public void actionPerformed(Object message)
	{
		// The button sits in a nested list, so the maintenance being edited belongs to the parent
		// context's panel.
		UISetter panel = getContext().getParentContext().getPanel();
		// Stopping the cell editor before updateMainObject makes a half-typed table cell reach the
		// object, so validation below sees current values.
		panel.stopCellEditor();
		panel.updateMainObject();
		// With required fields empty the action stops after the error dialog and nothing is saved
		// or added.
		if (!panel.isValidate())
	    {
	    	String text = "Нельзя создавать связь для объекта с незаполненными обязательными полями";
	    	ErrorMessage errorMessage = new ErrorMessage(text);
	    	getContext().getPresentator().getViewer().getFactory().runMessageEx(errorMessage, new BeanViewerAction[] {new MessageOKButton()});
	    	return;
	    }
		RoadMaintenanceExt roadMaintenance = (RoadMaintenanceExt)panel.getObject();
    	Long maintenanceId = null;

    	// an unsaved maintenance must be stored before results can be linked to it
    	if (!roadMaintenance.isStored())
		{
			try {
				// Checked only when both dates are set; for example start on the 10th and end on
				// the 9th gives the warning and returns with nothing saved.
				if (roadMaintenance.getEndAt() != null && roadMaintenance.getStartAt() != null && roadMaintenance.getEndAt().before(roadMaintenance.getStartAt()))
		    	{
		    		String text = "Дата начала задания на обслуживание дороги не может быть меньше его даты окончания";
		    		InitializedVariable.factory.runMessageEx(new WarningMessage(text),new BeanViewerAction[] { new MessageOKButton()});
					return;
		    	}
		    	// The save returns a separate object carrying the server-assigned id.
		    	RoadMaintenanceExt roadMaintenance2 = (RoadMaintenanceExt)proxy.save(InitializedVariable.context, roadMaintenance);
		    	maintenanceId = roadMaintenance2.getId();
		    	// The stored state is copied back into the panel's own instance, so later checks
		    	// of isStored on the same object pass and the editor keeps showing it.
		    	BeanCopierGenerator.getInstance(RoadMaintenance.class, false).copy(roadMaintenance2, roadMaintenance, null);
		    	((RoadMaintenanceExt)panel.getObject()).getSearchCriteria().setMaintanenceIdList(new Long[] {maintenanceId});
			} catch (SOAPException se) {
				{
							// A failed save shows the server's detail text and returns, so no
							// result row is added for an unstored maintenance.
							String text = "Ошибка при сохранении";
							ErrorMessage errorMessage = new ErrorMessage(text, new String[] {MessagesUtils.formatMessage(se.getDetailMessage())});
					    	getContext().getPresentator().getViewer().getFactory().runMessageEx(errorMessage, new BeanViewerAction[] {new MessageOKButton()});
					    	return;
				}
			}
		}
		// Reached only when the maintenance was already stored or has just been saved.
		super.actionPerformed (message);
	}
}
