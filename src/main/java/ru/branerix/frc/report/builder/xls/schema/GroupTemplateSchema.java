/*
 * Mutable holder for one grouping level of a query: a columns string, a value, its FRCFunction
 * list, and the rows placed before and after the group. Getters return the live lists, so callers
 * fill them in place. The lists start empty, and setters replace them by reference.
 */
package ru.branerix.frc.report.builder.xls.schema;

import java.util.ArrayList;

import ru.branerix.frc.report.builder.xls.FRCFunction;

public class GroupTemplateSchema {

    private String columns;
    private Object value;
    private ArrayList<FRCFunction> functions = new ArrayList<FRCFunction>();
    /**
     * Entries are untyped Objects; what they hold is decided by whoever fills the list.
     */
    private ArrayList<Object> titleRows = new ArrayList<Object>();
    private ArrayList<Object> endRows = new ArrayList<Object>();


    public ArrayList<Object> getTitleRows() {
        return titleRows;
    }

    public void setTitleRows(ArrayList<Object> titleRows) {
        this.titleRows = titleRows;
    }

    public ArrayList<Object> getEndRows() {
        return endRows;
    }

    public void setEndRows(ArrayList<Object> endRows) {
        this.endRows = endRows;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getColumns() {
        return columns;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

    public ArrayList<FRCFunction> getFunctions() {
        return functions;
    }

    public void setFunctions(ArrayList<FRCFunction> functions) {
        this.functions = functions;
    }
}
