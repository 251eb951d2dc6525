/*
 * OK button that commits any open cell edit, copies the panel into the main object, runs the
 * inherited update on it and closes.
 */
package ru.raltezo.cartography.exportimport.viewer;

import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class OkSave extends OkWithoutSave {
	
	/**
	 * Always returns true after the inherited update.
	 */
	public boolean updateN(Object o){
		super.update(o);
		return true;
	}
	
	public void actionPerformed(Object message){
		((PanelContext)getContext()).getPanel().stopCellEditor();
		((PanelContext)getContext()).getPanel().updateMainObject();
		if (updateN(getObject())){
		}
		close();
	}
}
