/*
 * Reacts to a change of a field's value once initialization is over. It redraws the field in its
 * parent panel, then sets flags through UpdateFlags.setFlags according to whether the new value
 * equals 1.
 */
package ru.raltezo.cartography.geoaccess.rightsownerlink;

import ru.raltezo.cartography.geozone.rightsownerlink.UpdateFlags;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeRead extends ActionCalculatedObject{

	@Override
	public void actionPerformed(Object message) {
		//Меняем вид атрибута
		if(!initializing)  {
			FieldPresentation fp = ((ViewerContext)getContext()).getPresentator();
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateField(fp);
			// The viewer value is unboxed as an Integer, so a null value throws
			// NullPointerException here. A value of 1 passes true with two nulls; any other value
			// passes false three times.
			if(((Integer)fp.getViewer().getValue()).intValue() == 1)
				UpdateFlags.setFlags((ViewerContext)getContext(),true,null,null);
			else
				UpdateFlags.setFlags((ViewerContext)getContext(),false,false,false);
		}
	}

}
