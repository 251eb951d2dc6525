/*
 * Applies an edited hourly offset to the matching regularity entries of a route's check-point
 * link, then performs the normal OK-with-save action. actionPerformed first commits the panel's
 * edits. It then finds the link object two contexts up and the route four contexts up. For each
 * regularity entry with the same hour, it sets a min/max window around the entered offset using
 * the route's default bounds. update forwards the object to the parent context's viewer, using the
 * parent's action, and selects it.
 */
package ru.raltezo.vms.ui.route;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.ext.OffsetInSecExt;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class OKOffsetInSec extends OkWithSave{
	
	public void actionPerformed(Object object) {
		// Ends any active cell edit before updateMainObject, so the hour and offset read below
		// come from what the user last typed.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
    	// Each context level is null-checked before it is dereferenced. If any check fails,
    	// nothing is changed, but super.actionPerformed still runs.
    	if (getObject() != null &&
    		getContext() != null &&
    		getContext().getParentContext() != null &&
    		getContext().getParentContext().getParentContext() != null &&
    		getContext().getParentContext().getParentContext().getObject() != null &&
    		getContext().getParentContext().getParentContext().getParentContext() != null && 
    		getContext().getParentContext().getParentContext().getParentContext().getParentContext() != null &&
    		getContext().getParentContext().getParentContext().getParentContext().getParentContext().getObject() != null &&
    		getObject() instanceof OffsetInSecExt) {
   
    		if (getContext().getParentContext().getParentContext().getObject() instanceof Route2CheckPointLink &&
    		getContext().getParentContext().getParentContext().getParentContext().getParentContext().getObject() instanceof Route)	{	
    			OffsetInSecExt ofs = (OffsetInSecExt) getObject();
    			Route2CheckPointLinkExt r2cpl = (Route2CheckPointLinkExt)getContext().getParentContext().getParentContext().getObject();
    			RouteExt r = (RouteExt)getContext().getParentContext().getParentContext().getParentContext().getParentContext().getObject();
    			if (r2cpl.getRegularity()!= null &&
    				ofs.getHour() != null && 
    				ofs.getOffsetInSec() != null &&
    				r.getMaxOffsetInSecDef() != null &&
    				r.getMinOffsetInSecDef() != null) {
    				for(int i = 0; i < r2cpl.getRegularity().length;i++) {
    					if (r2cpl.getRegularity()[i] != null && ofs.getHour().equals(r2cpl.getRegularity()[i].getHour())) {
    						// The route's min default is subtracted and its max default is added:
    						// offset 600 with min default 120 and max default 180 gives min 480
    						// and max 780.
    						r2cpl.getRegularity()[i].setMinInSec(ofs.getOffsetInSec().intValue() - r.getMinOffsetInSecDef().intValue());
    						r2cpl.getRegularity()[i].setMaxInSec(ofs.getOffsetInSec().intValue() + r.getMaxOffsetInSecDef().intValue());
    						// The updated link is stored back on the grandparent context after
    						// each match, so several entries sharing the hour are all written.
    						getContext().getParentContext().getParentContext().setObject(r2cpl);
    					}
    				}
    			}
    		}
    	}       
        // Runs whether or not any regularity entry was changed.
        super.actionPerformed(object);
    }
    
    public void update(Object object) {
    	getContext().getParentContext().getPresentator().getViewer().update(object, getContext().getParentContext().getAction());
    	setSelection(object);
    }

}
