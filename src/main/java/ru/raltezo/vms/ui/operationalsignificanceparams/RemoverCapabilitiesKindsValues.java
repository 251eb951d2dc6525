/*
 * Remove button that runs the inherited removal only when the presenter's viewer, used as a
 * BigContentViewer, reports at least one selected item. Otherwise the click does nothing.
 */
package ru.raltezo.vms.ui.operationalsignificanceparams;

import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class RemoverCapabilitiesKindsValues extends RemoverButton {

    @Override
    public void actionPerformed(Object arg0) {
        List<Object> l = ((BigContentViewer) getContext().getPresentator().getViewer()).getSelectedItems();
        if (l != null && l.size() > 0) {
            super.actionPerformed(arg0);
        }
    }
}
