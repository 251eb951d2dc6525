/*
 * Keeps the "image" field's visibility in step with the "withDeviation" checkbox on the parent
 * panel. While the panel initializes, the checkbox value is loaded from the bean into its viewer.
 * After a user change, the viewers are written back into the main object. Both paths then show or
 * hide the image by the checkbox viewer's value and redraw only the image field.
 */
package ru.raltezo.vms.ui.tracks;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeWithDeviation extends ActionCalculatedObject {

    @Override
    public void actionPerformed(Object message){
        // During initialization the checkbox field is read from the bean into its viewer, so the
        // image visibility follows the stored value, not a stale widget.
        if (initializing){
            FieldPresentation fDev = getContext().getParentContext().getPanel().getPresentatorForName("withDeviation");
            getContext().getParentContext().getPanel().updateField(fDev);
            FieldPresentation fImage = getContext().getParentContext().getPanel().getPresentatorForName("image");
            ((BeanPanel)getContext().getParentContext().getPanel()).setVisibleToField(fImage, (Boolean)fDev.getViewer().getValue());
            getContext().getParentContext().getPanel().updateUIForPresentatorName("image");
        }
        else{
            // Widget values are pushed into the bean first, so the stored withDeviation flag
            // matches the visibility applied below.
            getContext().getParentContext().getPanel().updateMainObject();
            FieldPresentation fImage = getContext().getParentContext().getPanel().getPresentatorForName("image");
            FieldPresentation fDev = getContext().getParentContext().getPanel().getPresentatorForName("withDeviation");
            ((BeanPanel)getContext().getParentContext().getPanel()).setVisibleToField(fImage, (Boolean)fDev.getViewer().getValue());
            // The image field is redrawn only after its visibility is set.
            getContext().getParentContext().getPanel().updateUIForPresentatorName("image");
        }
    }

}
