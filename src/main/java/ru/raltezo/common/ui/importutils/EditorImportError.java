/*
 * Button action that shows the errors of the selected import row. If the first selected row has no
 * errors, the click does nothing. If it has errors, or nothing is selected, the inherited action
 * runs.
 */
package ru.raltezo.common.ui.importutils;

import java.util.List;

import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class EditorImportError extends EditorButtonInAsyncList {

    @Override
    public void actionPerformed(Object event) {
        List<Object> l = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
        if (l!=null && l.size()>0) {
            // The viewer must be a BigContentViewer, and its selected items must implement
            // Object4Import, or the casts throw.
            Object4Import obj4Import = (Object4Import)l.get(0);
            if (obj4Import.getErrCount()==0)
                return;
        }
        super.actionPerformed(event);
    }

    @Override
    public String getName() {
        return "Посмотреть ошибки";
    }

}
