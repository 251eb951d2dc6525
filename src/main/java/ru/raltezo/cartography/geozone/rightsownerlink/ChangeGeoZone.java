/*
 * Change handler for a geozone field. It commits the edit to the panel, then reads the selected
 * GeoZone. If the panel's nameZone field is still blank, it copies the zone name there and
 * refreshes that field's UI.
 */
package ru.raltezo.cartography.geozone.rightsownerlink;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.ext.GeoZone;

public class ChangeGeoZone extends ActionCalculatedObject{
	@Override
    public void actionPerformed(Object eventObject) {
        if (initializing) return;
        
        FieldPresentation fp = ((ViewerContext)getContext()).getPresentator();
        ((PanelContext) ((ViewerContext)getContext()).getParentContext()).getPanel().updateField(fp);
        
        GeoZone gz = (GeoZone)fp.getViewer().getValue();
        // No selection, or a zone without an id, leaves nameZone untouched.
        if(gz==null || gz.getId()==null)
        	return;
        
		// fill the zone name from the selected geozone when it is still empty
		FieldPresentation fpNameTr = ((PanelContext) ((ViewerContext)getContext()).getParentContext()).getPanel().
				getPresentatorForName("nameZone");
		
		((PanelContext) ((ViewerContext)getContext()).getParentContext()).getPanel().updateField(fpNameTr);
		// nameZone is committed to the panel before being read, so the value checked is the
		// current one.
		String name = (String) fpNameTr.getViewer().getValue();
		
		if(name == null || name.trim().equals("")){
			// The value is set on the viewer first, then updateField and
			// updateUIForPresentatorName run in that order for nameZone.
			fpNameTr.getViewer().setValue(gz.getName());
			((PanelContext) ((ViewerContext)getContext()).getParentContext()).getPanel().updateField(fpNameTr);
			
			((PanelContext) ((ViewerContext)getContext()).getParentContext()).getPanel().
			updateUIForPresentatorName(fpNameTr.getProperty());
		}
        
	}


}
