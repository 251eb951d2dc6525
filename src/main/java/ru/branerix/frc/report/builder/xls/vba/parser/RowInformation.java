/*
 * Plain holder of a template row's position and width; both ints default to 0 and change only
 * through the two setters.
 */
package ru.branerix.frc.report.builder.xls.vba.parser;

/**
 * A template row as read through jxl: its index on the pattern sheet and the number of columns to
 * the left of its "#" marker.
 */
public class RowInformation {
    private int rowIndex;
    private int columnCount;

    public void setRowIndex(int rowIndex) {
	this.rowIndex = rowIndex;
    }

    public void setColumnCount(int columnCount) {
	this.columnCount = columnCount;
    }
}
