/*
 * Presents every query result of a ReportData as one read-only Swing table of strings, which
 * XLSSimpleWriter dumps. Queries sit side by side: the columns are all query columns in query
 * order, and a global column index becomes a query-local one by subtracting each earlier query's
 * width. The row count is that of the longest query, and shorter queries yield empty strings below
 * their last row.
 */
package ru.branerix.frc.xls;

import java.util.ArrayList;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import ru.branerix.frc.report.builder.data.QueryResult;
import ru.branerix.frc.report.builder.data.QueryResultRow;
import ru.branerix.frc.report.builder.data.ReportData;

public class ReportDataTableModel implements TableModel {
    private ReportData reportData = null;
    private static final String empty = "";

    public ReportDataTableModel(ReportData data) {
        reportData = data;
    }

    /**
     * Registering a listener does nothing, and setValueAt also does nothing, so no change events
     * are ever fired.
     */
    @Override
    public void addTableModelListener(TableModelListener l) {
    }

    public Class<?> getColumnClass(int columnIndex) {
        return String.class;
    }

    /**
     * The total width is the sum of each query's column-name count; null data or a null query list
     * gives 0.
     */
    public int getColumnCount() {
        int res = 0;

        if (reportData != null) {
            ArrayList<QueryResult> queries = reportData.getQueries();
            if (queries != null) {
                for (QueryResult query : queries) {
                    res += query.getColumnName().size();
                }
            }
        }
        return res;
    }

    /**
     * Example: with query widths 2 and 3, column 3 skips the first query (3-2=1) and returns the
     * second query's column 1. An index past all columns returns null.
     */
    public String getColumnName(int columnIndex) {
        String res = null;
        if (reportData != null) {
            ArrayList<QueryResult> queries = reportData.getQueries();
            if (queries != null) {
                for (int i = 0; i < queries.size(); i++) {
                    QueryResult query = queries.get(i);
                    if (columnIndex < query.getColumnName().size()) {
                        res = query.getColumnName().get(columnIndex);
                        break;
                    } else {
                        columnIndex = columnIndex - query.getColumnName().size();
                    }
                }
            }
        }
        return res;
    }

    public int getRowCount() {
        int res = 0;
        if (reportData != null) {
            ArrayList<QueryResult> queries = reportData.getQueries();
            if (queries != null) {
                for (QueryResult query : queries) {
                    if (query.getRows().size() > res) {
                        res = query.getRows().size();
                    }
                }
            }
        }
        return res;
    }

    /**
     * Uses the same width subtraction as getColumnName. A row past the chosen query's rows, or a
     * column past all queries, returns the empty string.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        String res = empty;

        if (reportData != null) {
            ArrayList<QueryResult> queries = reportData.getQueries();
            if (queries != null) {
                for (int i = 0; i < queries.size(); i++) {
                    QueryResult query = queries.get(i);
                    if (columnIndex < query.getColumnName().size()) {
                        if (rowIndex < query.getRows().size()) {
                            res = query.getRows().get(rowIndex).getColumnValues().get(columnIndex);
                        }
                        break;
                    } else {
                        columnIndex = columnIndex - query.getColumnName().size();
                    }
                }
            }
        }

        return res;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public void removeTableModelListener(TableModelListener l) {
    }

    public void setValueAt(Object value, int rowIndex, int columnIndex) {
    }
}
