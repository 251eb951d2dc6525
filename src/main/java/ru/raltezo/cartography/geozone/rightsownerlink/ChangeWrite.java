/*
 * Change handler for an integer field. After committing the edit to the panel, a value of 1 calls
 * UpdateFlags with true, true, null, and any other value with null, false, false.
 */
package ru.raltezo.cartography.geozone.rightsownerlink;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeWrite extends ActionCalculatedObject{
	@Override
    public void actionPerformed(Object eventObject) {
        if (initializing) return;

        FieldPresentation fp = getContext().getPresentator();
        getContext().getParentContext().getPanel().updateField(fp);


        if(((Integer)fp.getViewer().getValue())==1) {
			UpdateFlags.setFlags(getContext(), true,true,null);
		}else{
			UpdateFlags.setFlags(getContext(), null, false, false);
		}


	}


}
