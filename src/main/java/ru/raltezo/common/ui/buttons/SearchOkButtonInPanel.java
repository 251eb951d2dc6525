/*
 * OK of a search-conditions page. It remembers the parent list's first selected row, commits the
 * conditions, reloads the parent AsyncList, and selects that row again.
 */
package ru.raltezo.common.ui.buttons;

import java.util.List;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.AsyncList;
import ru.branerix.beanviewer.viewer.list.ListWithSelection;

/**
 * ОК формы условий поиска списка: список, из которого открыта форма, перечитывается по новым
 * условиям, выбранная в нем строка выделяется снова.
 */
public class SearchOkButtonInPanel extends PanelContext.OKButton {

	/**
	 * First row selected in the parent list when OK was pressed, or null. setSelection reads it
	 * after the reload.
	 */
	private Object selected;

	private Object list() {
		ViewerContext vc = getContext().getParentContext();
		// Read fresh on every call; with no parent context it returns null, and the steps below
		// then do nothing.
		return vc == null ? null : vc.getPresentator().getViewer().getValue();
	}

	@Override
	public void actionPerformed(Object message) {
		ViewerContext vc = getContext().getParentContext();
		List<Object> sel = vc == null ? null : vc.getPresentator().getSelectedItems();
		// Captured before the reload so the same row can be selected again afterwards.
		selected = sel == null || sel.isEmpty() ? null : sel.get(0);
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		update(getObject());
		close();
	}

	@Override
	public void update(Object object) {
		// This override replaces the inherited update, so the conditions object is not passed to
		// the parent.
		if (list() instanceof AsyncList)
			((AsyncList<?>) list()).compromateAllData();
		setSelection();
	}

	/** Выделение в списке строки, выбранной до поиска. */
	public void setSelection() {
		if (selected != null && list() instanceof ListWithSelection)
			((ListWithSelection) list()).setSelectTo(selected);
	}
}
