/*
 * Toolbar action whose hint reads as reading averaged data from the DB. It asks the parent panel
 * to stop cell editing, update its main object and redraw.
 */
package ru.raltezo.vms.ui.transport.calibration;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ReadDataAction extends BeanViewerAction<ViewerContext> {
    
    public void actionPerformed(Object message) {
        // Editing is stopped first so that a value still in the cell editor is part of the update.
        getContext().getParentContext().getPanel().stopCellEditor();
        getContext().getParentContext().getPanel().updateMainObject();
        getContext().getParentContext().getPanel().updateUI();
    }

    public String getHint() {
        return "Получить усредненные данные из БД";
    }

    public String getIcon() {
        return ResourceStrings.btReadDataFromDB;
    }
}
