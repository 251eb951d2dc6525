/*
 * Holds one row's cell texts; the list starts empty and the getter returns it itself, so callers
 * append to it directly.
 */
package ru.branerix.frc.report.builder.data;

import java.util.ArrayList;

/**
 * One row of a query result, values in the order of the query's column names.
 */
public class QueryResultRow {

    private ArrayList<String> columnValues = new ArrayList<String>();

    public ArrayList<String> getColumnValues() {
        return columnValues;
    }

    public void setColumnValues(ArrayList<String> columnValues) {
        this.columnValues = columnValues;
    }
}
