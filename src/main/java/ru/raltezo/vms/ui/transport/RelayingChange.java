/*
 * Reacts to a change in the relaying field of a panel: once the panel is past initializing, it
 * pushes the field's value into the panel and shows the relayOperator field only when that value
 * is the Integer 1, hiding it otherwise.
 */
package ru.raltezo.vms.ui.transport;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class RelayingChange extends ActionCalculatedObject
{
	public RelayingChange()
	{
	}
	
	public void actionPerformed(Object message) 
	{
		if(!initializing)
		{
			
		FieldPresentation fRelaying = getContext().getPresentator();

		// The field is pushed into the panel before its value is read, so the visibility follows
		// the value just entered.
		getContext().getParentContext().getPanel().updateField(fRelaying);

		FieldPresentation fRelayOperator = getContext().getParentContext().getPanel().getPresentatorForName("relayOperator");
		Object re = fRelaying.getViewer().getValue();
		Boolean visi = false;
		// Null or any value other than 1 leaves visi false and hides relayOperator.
		if (re != null)
			if (Integer.valueOf(1).equals(((Integer)re)))
				visi = true;	
		((BeanPanel)(Object)getContext().getParentContext().getPanel()).setVisibleToField(fRelayOperator, visi);
			
		}
	}
}
