/*
 * OK action of the excluded-day edit form. It commits pending edits, checks the interval, saves
 * through the web service, passes the saved object back to the list viewer, then refreshes,
 * selects it and closes. A rejected interval or a SOAP failure shows an error dialog and leaves
 * the form open.
 */
package ru.raltezo.vms.ui.driverexcludedday;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.DriverExcludedDayWSProxy;
import ru.branerix.ws.objects.vms.entities.DriverExcludedDay;
import ru.branerix.ws.objects.vms.entities.ext.DriverExcludedDayExt;

public class OkSaveDriverExcludedDay extends OkWithSave {

	public void actionPerformed(Object message) {
		// Commits the cell being edited and copies the panel values into the object before they
		// are validated.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		Object object = (DriverExcludedDayExt) getObject();
		// Saves when either bound is missing or the start is strictly before the end. Equal start
		// and end (e.g. both the same day and time) fall to the error branch.
		if (((DriverExcludedDayExt) object).getExcludeFrom() == null || ((DriverExcludedDayExt) object).getExcludeTill() == null || ((DriverExcludedDayExt) object).getExcludeFrom().before(((DriverExcludedDayExt) object).getExcludeTill())) {
			DriverExcludedDayWSProxy proxy = (DriverExcludedDayWSProxy) CurrentProxyFactory.getProxy(DriverExcludedDay.class);
			try {
				// The object returned by the service replaces the local one, so the list is
				// updated with the server's version.
				object = proxy._universalSave(InitializedVariable.context, object);
				// Updates the parent viewer with the saved object, refreshes the list panel two
				// levels up, selects the saved row and then closes the form.
				getContext().getParentContext().getPresentator().getViewer().update(object, getContext().getParentContext().getAction());
				getContext().getParentContext().getParentContext().getPanel().updateUI();
				setSelection(object);
				close();			
			} catch (SOAPException se) {
				// On a save error the service's detail message is shown, and the form stays open
				// with its edits.
				getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
						new ErrorMessage("Ошибка при сохранении", 
								new String[] { MessagesUtils.formatMessage(se.getDetailMessage()) }), 
								new BeanViewerAction[] { new MessageOKButton() });
				getContext().getPanel().updateUI();
			}
		} else {
			getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
					new ErrorMessage("Некорректно задан временной интервал"), 
					new BeanViewerAction[] { new MessageOKButton() });
			getContext().getPanel().updateUI();
		}
	}
}
