/*
 * Names one header group and records which table columns belong to it; the header asks each group
 * in turn whether it holds a column.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableColumn;

/**
 * Columns of a table under one common header drawn by GroupableTableHeader.
 */
public class ColumnGroup {

	private final String text;
	private final List<TableColumn> columns = new ArrayList<TableColumn>();

	public ColumnGroup(String text) {
		this.text = text;
	}

	public void add(TableColumn column) {
		columns.add(column);
	}

	public String getText() {
		return text;
	}

	/**
	 * TableColumn does not override equals, so this tests identity: the very column object from
	 * the model must have been added.
	 */
	public boolean contains(TableColumn column) {
		return columns.contains(column);
	}
}
