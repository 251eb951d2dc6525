/*
 * On OK, hands the object to the parent viewer's update together with the parent context's action,
 * then selects it.
 */
package ru.raltezo.cartography.transporttypesr;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class OkTagsMatchingR extends OkWithSave{
	@Override
    public void update(Object object){
		getContext().getParentContext().getPresentator().getViewer().
		update(object, getContext().getParentContext().getAction());
		setSelection(object);

	}

}
