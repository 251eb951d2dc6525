/*
 * When a field value changes outside initialization, the field is refreshed on the parent panel
 * and the map is redrawn. The map viewer is looked up as the presenter named "id", falling back to
 * "geomRoadSection", and is cast to MapViewer to call updateMap.
 */
package ru.raltezo.vms.ui.roads.roadspoint.roadobject;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeType extends ActionCalculatedObject
{

	public void actionPerformed(Object message) 
	{
		// Nothing is refreshed while the initializing flag from ActionCalculatedObject is set.
		if (!initializing)
		{
			FieldPresentation fp = ((ViewerContext) getContext()).getPresentator();
			((PanelContext)((ViewerContext) getContext()).getParentContext()).getPanel().updateField(fp);
			FieldPresentation fp1 = ((PanelContext)((ViewerContext) getContext()).getParentContext()).getPanel().getPresentatorForName("id");
			if (fp1==null)
				fp1 =  ((PanelContext)((ViewerContext) getContext()).getParentContext()).getPanel().getPresentatorForName("geomRoadSection");
			((MapViewer)fp1.getViewer()).updateMap();
		}
	}

}
