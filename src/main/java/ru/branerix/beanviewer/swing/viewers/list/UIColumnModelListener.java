/*
 * Bridges JTable column-model events to the list table model: resizing a column, or moving it to a
 * different index, calls updateUIProperties so the stored column layout follows the user. Adding,
 * removing and selecting columns are ignored.
 */
package ru.branerix.beanviewer.swing.viewers.list;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

public class UIColumnModelListener implements TableColumnModelListener {
	private SwingListTableModel tm;

	public UIColumnModelListener(SwingListTableModel tm) {
		this.tm = tm;
	}

	@Override
	public void columnAdded(TableColumnModelEvent e) {}

	@Override
	public void columnMarginChanged(ChangeEvent e) {
		tm.updateUIProperties();
	}

	@Override
	public void columnMoved(TableColumnModelEvent e) {
		if (e.getFromIndex() != e.getToIndex()) tm.updateUIProperties();
	}

	@Override
	public void columnRemoved(TableColumnModelEvent e) {}

	@Override
	public void columnSelectionChanged(ListSelectionEvent e) {}
}
