/*
 * Shows the limitValue field only while the viewer's chosen name is one of MRadioButtonViewer's
 * five extra parameters, and hides it when the name is null or anything else.
 */
package ru.raltezo.vms.ui.navigationdevice;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class NameWorkingHoursChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		
			String value2=(String) getContext().getPresentator().getViewer().getValue();
			// For example, "speed" makes the field visible, while "ae3" or no selection hides it.
			boolean visible= value2==null?false:MRadioButtonViewer.addParameter.contains(value2)?true:false;
			FieldPresentation presentation=getContext().getParentContext().getPanel().getPresentatorForName("limitValue");
			// A panel without a limitValue field is left unchanged.
			if (presentation!=null){
					((BeanPanel)(Object)getContext().getParentContext().getPanel()).setVisibleToField(presentation, visible);
			}


	}
	

}
