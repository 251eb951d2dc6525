/*
 * Reacts to an edit of the roll's serial number by storing the edited value in the bound object
 * and redrawing the panel, skipping events raised during initialization.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Обнаружение изменения данных о серийном номере рулона
 */
public class ChangeSerialNum extends ActionCalculatedObject{
	
	/* (non-Javadoc)
	 * @see ru.branerix.beanviewer.core.ActionCalculatedObject
	 * 			#actionPerformed(java.lang.Object)
	 */
	@Override
	public void actionPerformed(Object message) {
		if (initializing)
			return;
		
		FieldPresentation fp = getContext().getPresentator();
		UISetter panel = getContext().getParentContext().getPanel();
		// The value is stored first, so the redraw reflects what the object now holds.
		panel.updateField(fp);
		panel.updateUI();
	}

}
