/*
 * The Ok button of the check point editor, which saves the edited object and closes the dialog
 * only on success. The static saveCheckPoint saves through the server and refreshes the parent
 * viewer with the saved object. On a SOAP error it shows the server's message and returns null,
 * and actionPerformed then keeps the dialog open.
 */
package ru.raltezo.vms.ui.checkpoint;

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
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.ext.CheckPointExt;

public class OkSaveCheckPoint extends OkWithSave {

	public static CheckPointExt saveCheckPoint(CheckPointExt checkPoint, PanelContext context) {
		CheckPointWSProxy proxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
		try {
			checkPoint = (CheckPointExt) proxy._universalSave(InitializedVariable.context, checkPoint);
			// The object returned by the server replaces the argument, so the viewer is updated
			// with server-side values such as an assigned id.
			context.getParentContext().getPresentator().getViewer().update(checkPoint, context.getParentContext().getAction());
			return checkPoint;

		} catch (SOAPException se) {
			context.getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[] { MessagesUtils.formatMessage(se.getDetailMessage()) }),
					new BeanViewerAction[] { new MessageOKButton() });
			context.getPanel().updateUI(); 
		}
		return null;
	}

	@Override
	public void actionPerformed(Object message) {
		// Stopping the cell editor and copying the panel fields into the object must happen before
		// getObject. Otherwise an edit still in progress would not be saved.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject(); 
		CheckPointExt checkPointExt = (CheckPointExt)getObject();

		checkPointExt = saveCheckPoint(checkPointExt, getContext());
		// Only a successful save selects the saved object and closes the dialog; on null the error
		// has already been shown.
		if(checkPointExt !=  null) {
			setSelection(checkPointExt);
			getContext().getPanel().updateUI();     
			close(); 
		}
	}
}
