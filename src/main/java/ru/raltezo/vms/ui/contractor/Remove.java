/*
 * Remove button that passes the click on to the normal remover only when the viewer has at least
 * one selected item.
 */
package ru.raltezo.vms.ui.contractor;

import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Кнопка удаления, срабатывающая только при наличии выбранных элементов
 *
 *
 */
public class Remove extends RemoverButtonInAsyncList {  

	@Override
	public void actionPerformed(Object arg) {
		// Assumes the presenter's viewer is a BigContentViewer; any other viewer makes this cast
		// throw.
		List<Object> l = ((BigContentViewer)(((ViewerContext)getContext()).getPresentator().getViewer())).getSelectedItems();
		// A null or empty selection makes the click do nothing.
		if (l!=null && l.size()>0) {
			super.actionPerformed(arg);
		}
	}
}
