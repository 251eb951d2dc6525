/*
 * Change handler for the cbEntrances checkbox. It commits the checkbox into the bean, reads the
 * new value, and enables or disables the Entrances editor button to match, doing the reverse of
 * the form's setDisableField.
 */
package ru.raltezo.vms.ui.navigationdevice.multiplechanges;

import javax.swing.JButton;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class SetEnableField extends ActionCalculatedObject{

	/**
	 * Static, so all instances share the last panel found, and it is reused when a later context
	 * has no parent.
	 */
	private static UISetter panel;
	
	public void actionPerformed(Object message) {

		if ( ( (ViewerContext)getContext() ).getParentContext() != null) {
			panel = (( (PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel());			
		}
		
		if (panel != null) {
			
			panel.updateField(( (ViewerContext)getContext() ).getPresentator());
			
			// The unboxing requires the viewer value to be a Boolean; a null value would throw.
			boolean val = (Boolean)((ViewerContext)getContext()).getPresentator().getViewer().getValue();

			FieldPresentation field = null;
			// Only cbEntrances is handled; for any other property, field stays null and only
			// updateUI runs.
			if (((ViewerContext)getContext()).getPresentator().getProperty().equals("cbEntrances")) {
				field = panel.getPresentatorForName("entraces");
				JButton button = ((JButton) field.getViewer().getComponent(false, true));
				button.setEnabled(val);
			}
			
			if (field != null)
				field.getViewer().setEditable(val);
			
			panel.updateUI();
				
		}
	}

}
