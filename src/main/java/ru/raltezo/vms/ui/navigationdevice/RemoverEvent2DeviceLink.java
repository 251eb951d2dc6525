/*
 * Guards removal of selected event-to-device links. If any selected link has a finish date earlier
 * than the current moment, an error dialog saying a closed event cannot be deleted is shown and
 * nothing is removed; otherwise the inherited removal action runs.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.events.entities.Event2Device;

public class RemoverEvent2DeviceLink extends RemoverButtonInAsyncList {

    boolean remove;

    public RemoverEvent2DeviceLink() {
    }

    @Override
    public void actionPerformed(Object arg0) {
        // Assumes the viewer is a BigContentViewer whose selected items are Event2Device; a null
        // or empty selection makes the button do nothing at all.
        List<Object> l = ((BigContentViewer) getContext().getPresentator().getViewer()).getSelectedItems();
        if ((l != null) && (l.size() > 0)) {
            boolean canRemove = true;
            for (Object o : l) {
              Event2Device link = (Event2Device) o;
                // A null finish date, or one at or after now, counts as still open, and a single
                // expired link blocks the whole batch.
                if (link.getFinishDate() != null && link.getFinishDate().before(new Date())) {
                    canRemove = false;
                    break;
                }
            }
            if (!canRemove) {
                getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нельзя удалить закрытое событие"),
                        new BeanViewerAction[]{new MessageOKButton()}
                        );
                return;
            }
            super.actionPerformed(arg0);
        }
    }
}
