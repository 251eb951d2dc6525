/*
 * Outside initialization, commits an edited key field to the parent panel. It then hands the new
 * key string to the ValueViewer of the parent's "value" field, so that viewer can follow the
 * chosen key.
 */
package ru.raltezo.cartography.mapentrykey.editortags;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeKey extends ActionCalculatedObject {
	public ChangeKey() {
		super();
	}

	public void actionPerformed(Object message) {
		if(!initializing){
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			// The key viewer's value must be a String or null.
			String k = (String) fp.getViewer().getValue();
			((ValueViewer)getContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).setKeyValue(k);
		}
	}
}
