/*
 * Plain container whose getters hand out the live lists, so callers usually add names and rows in
 * place rather than through the setters.
 */
package ru.branerix.frc.report.builder.data;

import java.util.ArrayList;

/**
 * Result of one report query: column names and rows. The index is the query number the template
 * refers to ("#query 1" ...).
 */
public class QueryResult {

    /**
     * Boxed, so it stays null until setIndex is called.
     */
    private Integer index;
    private ArrayList<String> columnName = new ArrayList<String>();
    /**
     * Each row's values line up by position with columnName; both lists start empty and become
     * null only if a setter passes null.
     */
    private ArrayList<QueryResultRow> rows = new ArrayList<QueryResultRow>();

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public ArrayList<String> getColumnName() {
        return columnName;
    }

    public void setColumnName(ArrayList<String> columnName) {
        this.columnName = columnName;
    }

    public ArrayList<QueryResultRow> getRows() {
        return rows;
    }

    public void setRows(ArrayList<QueryResultRow> rows) {
        this.rows = rows;
    }
}
