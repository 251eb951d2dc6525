/*
 * Removes the selected working-cycle rows; with no selection in the list viewer it does nothing,
 * and otherwise the inherited remover does the work.
 */
package ru.raltezo.vms.ui.transport.kind;

import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class RemoverWorkingCycleTS extends RemoverButton {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void actionPerformed(Object object) {
		
		List<Object>l = ((BigContentViewer) getContext().getPresentator().getViewer()).getSelectedItems();
		if(l!=null && l.size()>0){
			super.actionPerformed(object);	
		}
	}
}
