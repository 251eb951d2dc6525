/*
 * Opens a CommandTestForm page built from the rows selected in the parent panel, and does nothing
 * when none are selected.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.List;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class CommandTestButton extends BeanViewerAction<ViewerContext>{

	@Override
	public void actionPerformed(Object arg0) {
		// Assumes the context is a ViewerContext whose parent is a PanelContext; other types throw
		// ClassCastException.
		List<?> l= ( (PanelContext)  ( (ViewerContext)getContext()).getParentContext()).getPanel().getSelectedItems();
		if ( l!=null && l.size()>0 ){
			CommandTestForm form = new CommandTestForm(l);
			((ViewerContext)getContext()).getPresentator().getViewer().getFactory().newPage(CommandTestForm.class, CommandTestForm.class, form, (ViewerContext)getContext());
		}
	}

	@Override
	public String getHint() {
		return ("Передача команды");
	}

	@Override
	public String getName() {
		return ("Передача команды");
	}

}
