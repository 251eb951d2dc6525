/*
 * Saves a permission-danger record when its dialog is confirmed. After committing cell edits and
 * panel fields it checks the time interval and then calls the inherited update. The dialog closes
 * only when both steps succeed. Otherwise an error is shown and the panel is redrawn.
 */
package ru.raltezo.vms.ui.driver;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.vms.entities.PermissionDanger;

public class OkSavePermissionDanger extends OkWithSave {
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		PermissionDanger s = (PermissionDanger) getObject();
		// Rejected only when both ends are set and the start is strictly after the end. An equal
		// start and end, or a missing end, is accepted.
		if ((s.getStartAt() != null) && (s.getEndAt() != null) && (s.getStartAt().after(s.getEndAt()))) {
            getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
                    new ErrorMessage("Некорректно задан временной интервал"),
                    new BeanViewerAction[] { new MessageOKButton() });
            getContext().getPanel().updateUI();
            return;
		}
		try {
			update(s);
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
