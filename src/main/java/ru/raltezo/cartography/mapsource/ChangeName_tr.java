/*
 * Reacts to edits of the name_tr field once the form has finished initializing: it copies the
 * field into the map source and sets mustReplaced to 1 when the value is null or blank, and to 0
 * otherwise. The 1 lets ChangeShortName fill name_tr again for an unsaved source.
 */
package ru.raltezo.cartography.mapsource;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.entities.ext.MapSourceExt;

public class ChangeName_tr extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (! initializing) {
		    FieldPresentation fp = getContext().getPresentator();
		    getContext().getParentContext().getPanel().updateField(fp);

		    MapSourceExt mapSource = (MapSourceExt) getContext().getParentContext().getObject();
		    mapSource.setMustReplaced(0);
		    // Blank means empty after trimming, so a value of only spaces also counts as cleared.
		    if ((String)fp.getViewer().getValue() == null || ((String)fp.getViewer().getValue()).trim().equals("")) {
				mapSource.setMustReplaced(1);
		    }
		    getContext().getParentContext().getPanel().updateMainObject();
		}
	}
}
