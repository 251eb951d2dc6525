/*
 * Fills name_tr when the short name changes, but only for a map source that has no id and still
 * has mustReplaced above zero. The name is trimmed, cut to 20 characters and transliterated, and
 * both fields are then refreshed on the panel. Sources that are saved, or whose name_tr was set by
 * hand, keep their name_tr.
 */
package ru.raltezo.cartography.mapsource;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.cartography.entities.ext.MapSourceExt;

public class ChangeShortName extends ActionCalculatedObject{

	@Override
	public void actionPerformed(Object message) {
		if (! initializing) {
	    MapSourceExt mapSource = (MapSourceExt) getContext().getParentContext().getObject();
	    FieldPresentation fp = getContext().getPresentator();
	    getContext().getParentContext().getPanel().updateField(fp);

	    String name = (String) fp.getViewer().getValue();
	    // Only the value passed to transliteration is shortened. A 25-character name yields the
	    // transliteration of its first 20 characters, while the field itself keeps the full text.
	    if (name != null && name.trim().length() > 20) {
	    	name = name.trim().substring(0, 20);
	    }

	    if (mapSource.getId() == null && mapSource.getMustReplaced().intValue() > 0) {
	    	FieldPresentation fpNameTr = getContext().getParentContext().getPanel().getPresentatorForName("name_tr");
	    	fpNameTr.getViewer().setValue(FileUtils.translit(name));
		    getContext().getParentContext().getPanel().updateField(fpNameTr);
	    	getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
	    	getContext().getParentContext().getPanel().updateUIForPresentatorName(fpNameTr.getProperty());
	    	}
		}
	}

}
