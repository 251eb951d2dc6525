/*
 * Guards an add action in an asynchronous list so that it only runs for a driver that is valid and
 * already stored. An invalid panel shows an error dialog and stops. A driver that is not yet
 * stored is saved first, then reloaded through the DriverList found three contexts up, and put
 * back on the panel. The inherited add action runs last, once the driver has an id.
 */
package ru.raltezo.vms.ui.driver;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;

public class AdderDriverLink extends AdderButtonInAsyncList{

	/**
	 * Taken once per button instance from the shared proxy factory and cast to the driver proxy.
	 */
	DriverWSProxy proxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
	
	@Override
	public void actionPerformed(Object message) {
		DriverExt d;
		// The panel's required-field check runs before anything is saved, so an incomplete driver
		// never reaches the server from here.
		if (!getContext().getParentContext().getPanel().isValidate()) {
			getContext().getPresentator().getViewer().
			getFactory().runMessageEx(new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"),
				new BeanViewerAction[] {new MessageOKButton()});
			return;
		}
		d = (DriverExt) (getContext().getParentContext().getObject());

		if (!d.isStored()){
			getContext().getParentContext().getPanel().updateMainObject();
			try {
				d = (DriverExt) proxy._universalSave(InitializedVariable.context, d);
				// The returned object comes from the list's editItemsInt by the saved id, so the
				// panel ends up holding the list's copy rather than the raw save result.
				d = ((DriverList)getContext().getParentContext().getParentContext().getParentContext().getObject()).editItemsInt(d.getId());
			} catch (SOAPException se) {
				getContext().getPresentator().getViewer().
				getFactory().runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[] {MessagesUtils.formatMessage(se.getDetailMessage())}),
					new BeanViewerAction[] {new MessageOKButton()});
			// On a failed save the panel is redrawn and the add is dropped, leaving the driver
			// unsaved.
			getContext().getParentContext().getPanel().updateUI();
				return;
			}
			getContext().getParentContext().getPanel().setObject(d);
			getContext().getParentContext().getPanel().updateUI();
		}
		super.actionPerformed(message);
	}
}
