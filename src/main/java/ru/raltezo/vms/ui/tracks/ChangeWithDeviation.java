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
            FieldPresentation fDev = ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().getPresentatorForName("withDeviation");
            ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateField(fDev);
            FieldPresentation fImage = ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().getPresentatorForName("image");
            ((BeanPanel)((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel()).setVisibleToField(fImage, (Boolean)fDev.getViewer().getValue());
            ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateUIForPresentatorName("image");
        }
        else{
            ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateMainObject();
            FieldPresentation fImage = ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().getPresentatorForName("image");
            FieldPresentation fDev = ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().getPresentatorForName("withDeviation");
            ((BeanPanel)((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel()).setVisibleToField(fImage, (Boolean)fDev.getViewer().getValue());
            ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateUIForPresentatorName("image");
        }
    }

}
