/*
 * Works only when the presenter's viewer is a BigContentViewer. It first points the list's
 * selection at the row picked in the table, then asks the viewer for a new instance and opens it
 * in a new page tied to this action. Any exception, including a null instance, goes to
 * ErrorHandler.
 */
package ru.raltezo.common.ui.buttons;

import java.util.List;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListWithSelection;

/**
 * Добавление в список, загружаемый с сервера: новый объект открывается в форме, в список он
 * попадает после сохранения (OkWithSave).
 */
public class AdderButtonInAsyncList extends BeanViewerAction.Adder {

	@Override
	public void actionPerformed(Object message) {
		try {
			ViewerContext ctx = getContext();
			if (ctx.getPresentator().getViewer() instanceof BigContentViewer) {
				ctx.setActionID(getActionID());
				// the row picked in the table is the list's selection (the parent of a new item)
				List<Object> sel = ctx.getPresentator().getSelectedItems();
				// Only the first selected row is used. With no selection, or a list that is not a
				// ListWithSelection, the list's selection stays as it was.
				if (ctx.getPresentator().getViewer().getValue() instanceof ListWithSelection && sel != null && !sel.isEmpty())
					((ListWithSelection) ctx.getPresentator().getViewer().getValue()).setSelectTo(sel.get(0));
				// The runtime class of the new instance picks the page layout.
				Object obj = ((BigContentViewer<?>) ctx.getPresentator().getViewer()).getNewInstance();
				ctx.getPresentator().getViewer().getFactory().newPage(null, obj.getClass(), obj, ctx, getKeyView(), this);
			}
		} catch (Exception e) {
			ErrorHandler.error(e);
		}
	}
}
