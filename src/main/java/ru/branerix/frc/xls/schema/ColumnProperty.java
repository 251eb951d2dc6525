/*
 * Immutable pair of a column index and its width, set only through getInstance since there are no
 * setters.
 */
package ru.branerix.frc.xls.schema;

/**
 * Width of one template column, copied to the report sheet.
 */
public class ColumnProperty {
	private int index;
	private int columnWidth;

	public static ColumnProperty getInstance(int index, int columnWidth) {
		ColumnProperty res = new ColumnProperty();
		res.index = index;
		res.columnWidth = columnWidth;
		return res;
	}

	public int getIndex() {
		return index;
	}

	public int getColumnWidth() {
		return columnWidth;
	}
}
