/*
 * Guards removal of selected transport-to-device links. When any selected link has an end date
 * earlier than now, an error dialog saying a closed link cannot be deleted is shown and the
 * removal is skipped; otherwise the inherited removal action proceeds.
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
import ru.branerix.ws.objects.vms.entities.ext.Transport2DeviceLinkExt;

public class RemoverNavigationDeviceLink extends RemoverButtonInAsyncList {

    boolean remove;

    public RemoverNavigationDeviceLink() {
    }

    @Override
    public void actionPerformed(Object arg0) {
        // Selected items must be Transport2DeviceLinkExt or the cast fails; with no selection the
        // button does nothing.
        List<Object> l = ((BigContentViewer) getContext().getPresentator().getViewer()).getSelectedItems();
        if ((l != null) && (l.size() > 0)) {
            boolean canRemove = true;
            for (Object o : l) {
                Transport2DeviceLinkExt link = (Transport2DeviceLinkExt) o;
                // Links without an end date, or ending now or later, stay removable; one expired
                // link is enough to stop the removal of every selected link.
                if (link.getEndDate() != null && link.getEndDate().before(new Date())) {
                    canRemove = false;
                    break;
                }
            }
            if (!canRemove) {
                getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нельзя удалить закрытую связь"),
                        new BeanViewerAction[]{new MessageOKButton()}
                        );
                return;
            }
            super.actionPerformed(arg0);
        }
    }
}
