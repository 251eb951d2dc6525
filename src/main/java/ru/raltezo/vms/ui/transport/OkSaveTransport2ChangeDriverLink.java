/*
 * An OK button that pushes the panel's pending edits into its object and saves it as a
 * Transport2DriverLink through the web service. It then hands the saved object to the parent
 * viewer with the parent's action, refreshes the grandparent panel, selects the object and closes.
 * On a SOAPException it shows the formatted error and leaves the dialog open.
 */
package ru.raltezo.vms.ui.transport;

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
import ru.branerix.client.soap.proxy.vms.Transport2DriverLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;

public class OkSaveTransport2ChangeDriverLink extends OkWithSave {
		
		@SuppressWarnings("unchecked")

		@Override
		public void actionPerformed(Object message) {

			// Edits must be committed before getObject, or unfinished cell input would not be
			// saved.
			getContext().getPanel().stopCellEditor();
			getContext().getPanel().updateMainObject();
						
			Object object = getObject();
			Transport2DriverLinkWSProxy proxy = (Transport2DriverLinkWSProxy)CurrentProxyFactory.getProxy(Transport2DriverLink.class);

			try {
				// The object returned by the server replaces the local one, so the viewer and
				// selection get the saved version.
				object = proxy._universalSave(InitializedVariable.context, object);
				getContext().getParentContext().getPresentator().getViewer().update(object,getContext().getParentContext().getAction());
				getContext().getParentContext().getParentContext().getPanel().updateUI();
				setSelection(object);
				close();
			} catch (SOAPException e) {
				// On failure the dialog is not closed, so the user can correct the data and retry.
				getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[]{MessagesUtils.formatMessage(e.getDetailMessage())}), new BeanViewerAction[]{new MessageOKButton()});
				getContext().getPanel().updateUI();
			}
		}
		
}
