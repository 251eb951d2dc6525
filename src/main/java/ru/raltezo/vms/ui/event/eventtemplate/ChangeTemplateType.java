/*
 * Shows or hides fields of the parent template panel to match the template type. The "code" field
 * is visible only for type 0 and the "plugin" field only for type 1. Type 2, any other value or
 * null hides both.
 */
package ru.raltezo.vms.ui.event.eventtemplate;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.events.entities.ext.EventTemplateExt;

public class ChangeTemplateType extends ActionCalculatedObject{

	@Override
	public void actionPerformed(Object message) {
		// Outside initialization, the panel's edits are pushed into the object first, so getType
		// reads the value just chosen rather than the stale one.
		if(!initializing){
			getContext().getParentContext().getPanel().updateMainObject();
		}
		EventTemplateExt etExt = (EventTemplateExt)getContext().getParentContext().getObject();
		Integer type = etExt.getType();
		FieldPresentation fCode = getContext().getParentContext().getPanel().getPresentatorForName("code");
		FieldPresentation fPlugin = getContext().getParentContext().getPanel().getPresentatorForName("plugin");
		if(Integer.valueOf(0).equals(type)){
			((BeanPanel)getContext().getParentContext().getPanel()).setVisibleToField(fCode, true);
		}else{
			((BeanPanel)getContext().getParentContext().getPanel()).setVisibleToField(fCode, false);
		}
		if(Integer.valueOf(1).equals(type)){
			((BeanPanel)getContext().getParentContext().getPanel()).setVisibleToField(fPlugin, true);
		}else{
			((BeanPanel)getContext().getParentContext().getPanel()).setVisibleToField(fPlugin, false);
		}
	}

}
