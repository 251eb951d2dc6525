/*
 * Copies the value of a tag keyed "name" (any letter case) into the name of the Way held two
 * context levels up, after the base OK handling runs. It then refreshes that panel's "name" field
 * so the change shows without saving.
 */
package ru.raltezo.cartography.importviewzones;

import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Way;

public class TagOkWithoutSave extends OkWithoutSave {

	@Override
	public void actionPerformed(final Object fObject) {
		super.actionPerformed(fObject);
		Tag t = (Tag) getObject();
		// Each level of the context chain is checked for null first. A different key, or a missing
		// level, leaves the Way untouched.
		if(t != null && t.getKey() != null && t.getKey().equalsIgnoreCase("name") && getContext()!=null&&getContext().getParentContext() !=null && getContext().getParentContext().getParentContext() !=null) {
			if(getContext().getParentContext().getParentContext().getObject()!=null &&
					getContext().getParentContext().getParentContext().getObject() instanceof Way){
				
				((Way) getContext().getParentContext().getParentContext().getObject()).setName(t.getValue());
				getContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName("name");
			}
		}
	}
}
