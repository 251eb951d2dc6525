/*
 * Change handler for an integer field. It first pushes the edited value into the panel. A value of
 * 1 then calls UpdateFlags with true, true, true, and any other value passes null, null, false.
 */
package ru.raltezo.cartography.geozone.rightsownerlink;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeAccept extends ActionCalculatedObject{
	@Override
    public void actionPerformed(Object eventObject) {
        // Skipped while the form is loading its values.
        if (initializing) return;

        FieldPresentation fp = getContext().getPresentator();
        getContext().getParentContext().getPanel().updateField(fp);


        if(((Integer)fp.getViewer().getValue())==1) {
			UpdateFlags.setFlags(getContext(), true, true,true);
			}
        else {
        	UpdateFlags.setFlags(getContext(), null, null, false);
        	}

	}
}
