package ru.raltezo.cartography.mapsource;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.entities.ext.MapSourceExt;

public class ChangeOurUrl extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (! initializing) {
		    FieldPresentation fp = getContext().getPresentator();
		    getContext().getParentContext().getPanel().updateField(fp);

			// The list object sits three context levels above this field. Its common path comes
			// from runtime parameters or from the list's default.
			MapSourceList obj = (MapSourceList) getContext().getParentContext().getParentContext().getParentContext().getObject();
			MapSourceExt mapSource = (MapSourceExt) getContext().getParentContext().getObject();
		    if (((Integer)fp.getViewer().getValue()).intValue() > 0) {
		    	if (mapSource.getBaseUrl() == null || mapSource.getBaseUrl().trim().equals("")) {
		    		mapSource.setBaseUrl(obj.getCommonPathToMaps().concat("/").concat(mapSource.getName_tr()).concat("/"));
		    		// copyright URL is the common path cut before its second colon (the port)
		    		// (or before the first slash after the host when there is no port)
		    		int k = obj.getCommonPathToMaps().indexOf(":");
		    		int end = obj.getCommonPathToMaps().indexOf(":", k+1);
		    		if (end < 0) {
		    			// k+3 skips the "://" after the scheme colon, so with that colon at index
		    			// 4 the slash search starts at index 7.
		    			end = obj.getCommonPathToMaps().indexOf("/", k+3);
		    			if (end < 0) end = obj.getCommonPathToMaps().length();
		    		}
		    		mapSource.setCopyrightURL(obj.getCommonPathToMaps().substring(0, end).concat("/"));
		    	}
		    }
		    mapSource.setMustReplaced(0);
		    getContext().getParentContext().getPanel().updateUI();
		}
	}
}
