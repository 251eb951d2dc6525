/*
 * Guards the inherited remove action by reading the selected items from the presenter's
 * BigContentViewer. It delegates only when that list is non-null and non-empty.
 */
package ru.raltezo.vms.ui.operationalsignificanceparams;

import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class RemoverEmergancyEvents extends RemoverButton {
    @Override
    public void actionPerformed(Object arg0) {
        List<Object> l = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
        if (l != null && l.size()>0) {
            super.actionPerformed(arg0);
        }
    }
}
