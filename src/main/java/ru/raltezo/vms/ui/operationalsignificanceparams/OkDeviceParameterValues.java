/*
 * Completion button for device parameter values: on update the object goes to the parent
 * presenter's viewer along with the parent context's action, then becomes the selection.
 */
package ru.raltezo.vms.ui.operationalsignificanceparams;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

@SuppressWarnings("serial")
public class OkDeviceParameterValues extends OkWithSave{
    @Override
    public void update(Object object) {
        getContext().getParentContext().getPresentator().getViewer().update(object, 
                getContext().getParentContext().getAction());
        setSelection(object);
    }
}
