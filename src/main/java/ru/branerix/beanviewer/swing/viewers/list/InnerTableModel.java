/*
 * Table model that forwards column metadata, row count, cell values, editability and sortability
 * to a SwingListTableModel, while DefaultTableModel supplies the listener and event support.
 */
package ru.branerix.beanviewer.swing.viewers.list;

import javax.swing.table.DefaultTableModel;

class InnerTableModel extends DefaultTableModel {
	/**
	 * Set once; all the other overrides read it, and only getRowCount allows for it being unset.
	 */
	private final SwingListTableModel swingListTableModel;

	InnerTableModel(SwingListTableModel swingListTableModel) {
		this.swingListTableModel = swingListTableModel;
	}

	private static final long serialVersionUID = -7124080374999694404L;

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return swingListTableModel.getColumnClass(columnIndex);
	}

	@Override
	public int getColumnCount() {
		return swingListTableModel.getColumnCount();
	}

	@Override
	public String getColumnName(int column) {
		return swingListTableModel.getColumnName(column);
	}

	@Override
	public int getRowCount() {
		// вызывается ещё из конструктора DefaultTableModel, когда поле не задано
		return this.swingListTableModel == null ? 0 : this.swingListTableModel.getRowCount();
	}

	@Override
	public Object getValueAt(int row, int column) {
		return this.swingListTableModel.getValueAt(row, column);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return this.swingListTableModel.isCellEditable(row, column);
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {
		this.swingListTableModel.setValueAt(aValue, row, column);
	}

	/**
	 * Not part of TableModel; SwingExternalRowSorter checks for this class to ask whether each
	 * column may be sorted.
	 */
	public boolean isSortable(int column) {
		return this.swingListTableModel.isSortable(column);
	}

}
