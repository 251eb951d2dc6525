/*
 * Parses the tail length typed into a field, stores it in minutes on the enclosing
 * StatusDeviceList, writes the parsed number back to the field and redraws the panel.
 */
package ru.raltezo.vms.ui.statusdevice;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeTail extends ActionCalculatedObject{
	@Override
	public void actionPerformed(Object message) {
		FieldPresentation fp = getContext().getPresentator();
		getContext().getParentContext().getPanel().updateField(fp);
		PanelContext panContext=getContext().getParentContext().getParentContext().getParentContext();
		StatusDeviceList obj = (StatusDeviceList)panContext.getObject();
		// The default of 10 stays when the value is null, not a String or not a number, so "abc"
		// gives 10.
		Integer tail=10;
		try{
			tail=Integer.valueOf((String) fp.getViewer().getValue());
		}catch(Exception ex){
			//обрываем.
		}
		obj.setTailInMinute(tail);
		fp.getViewer().setValue(tail);
		getContext().getParentContext().getParentContext().getParentContext().getPanel().updateUI();
	}
}
