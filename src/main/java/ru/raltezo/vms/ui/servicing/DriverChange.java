/*
 * Once initialization is over, writes the changed field back into the panel's object and refreshes
 * the widgets bound to the same property.
 */
package ru.raltezo.vms.ui.servicing;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DriverChange extends ActionCalculatedObject {

    @Override
    public void actionPerformed(Object message) {
        if (!initializing) {
        // fp is both the field written back and the source of the property name refreshed below.
        FieldPresentation fp = ((ViewerContext) getContext()).getPresentator();
        ((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel().updateField(fp);
     
        ((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel().updateUIForPresentatorName(fp.getProperty());
        }
    }
}
