/*
 * Applies the same selection guard as the other remover buttons. The inherited remove action runs
 * only when the BigContentViewer behind the presenter has one or more selected items, and
 * otherwise nothing happens.
 */
package ru.raltezo.vms.ui.operationalsignificanceparams;

import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class RemoverParameterValues extends RemoverButton {

    public RemoverParameterValues() {
    }

    @Override
    public void actionPerformed(Object arg0) {
        List<Object> l = ((BigContentViewer) getContext().getPresentator().getViewer()).getSelectedItems();
        if (l != null && l.size() > 0) {
            super.actionPerformed(arg0);
        }
    }
}
