/*
 * Saves an edited driver when its dialog is confirmed. Pending cell edits and panel fields are
 * written into the object first, and then the licence dates are checked. The driver is saved
 * through the proxy, and the parent viewer is updated with the object that comes back. A bad date
 * range or a SOAP error shows a message, redraws the panel and keeps the dialog open. It closes
 * only after a successful save.
 */
package ru.raltezo.vms.ui.driver;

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
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;

public class OkSaveDriver extends OkWithSave {
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		DriverExt s = (DriverExt) getObject();
		// Checked only when both dates are set. An end date strictly before the issue date, e.g.
		// issued in March and ending in February, blocks the save, while equal dates pass.
		if ((s.getDataBegin() != null) && (s.getDataEnd() != null) && (s.getDataEnd().before(s.getDataBegin()))) {
			getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
					new ErrorMessage("Дата выдачи вод.удостов. не может быть после даты окончания действия вод.удостов."),
					new BeanViewerAction[] { new MessageOKButton() });
			getContext().getPanel().updateUI();
			return;
		}
		DriverWSProxy proxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
		try {
			// The object returned by the service replaces the local one, so the viewer and the
			// selection receive the saved state.
			s = (DriverExt) proxy._universalSave(InitializedVariable.context, s);
			getContext().getParentContext().getPresentator().getViewer().update(s,
					getContext().getParentContext().getAction());
			setSelection(s);
			getContext().getPanel().updateUI();
		} catch (SOAPException se) {
			getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
	                new ErrorMessage("Ошибка при сохранении", new String[] {MessagesUtils.formatMessage(se.getDetailMessage())}),
	                new BeanViewerAction[] { new MessageOKButton() });
			getContext().getPanel().updateUI();
			return;
		}
		close();
	}
}
