/*
 * Guards editing of a transport-to-device link. A link whose end date has already passed is
 * refused with an error; otherwise its dates are copied into the date-time fields before the
 * inherited editor opens.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.Transport2DeviceLinkExt;

public class EditorNavigationDeviceLink extends EditorButtonInAsyncList {

    @Override
    public void actionPerformed(Object event) {


        List<Object> l = ((BigContentViewer) getContext().getPresentator().getViewer()).getSelectedItems();
        Transport2DeviceLinkExt link;

        // Only the first selected item is checked; an empty or null selection goes straight to the
        // inherited editor.
        if (l != null && l.size() > 0) {
            link = (Transport2DeviceLinkExt) l.get(0);
            // An end date that is still in the future, or no end date at all, counts as open, and
            // such a link may be edited.
            if (link.getEndDate() != null && link.getEndDate().before(new Date())) {
                getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нельзя редактировать закрытую связь"), new BeanViewerAction[]{new MessageOKButton()});
                return;
            }
            link.setBeginDateTime(link.getBeginDate());
            link.setEndDateTime(link.getEndDate());
            System.out.println(link.toString());
        }
         
        super.actionPerformed(event);

    }
    
}
