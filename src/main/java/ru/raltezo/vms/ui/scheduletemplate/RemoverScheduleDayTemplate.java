/*
 * Runs the inherited removal only when the viewer has at least one selected item. A null or empty
 * selection makes the click do nothing.
 */
package ru.raltezo.vms.ui.scheduletemplate;

import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class RemoverScheduleDayTemplate extends RemoverButton{

	@Override
	public void actionPerformed(Object arg0) {
		List<Object> l = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
		if((l!=null) && (l.size()>0)){
			super.actionPerformed(arg0);
		}
	}

}
