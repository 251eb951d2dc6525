/*
 * Mutable holder for one query section of a template: its FRCFunction list, its nested groups, and
 * its title, detail and end rows. All lists start empty. Getters return them live and setters
 * replace them by reference, so an instance is filled in place by whoever builds the schema.
 */
package ru.branerix.frc.report.builder.xls.schema;

import java.util.ArrayList;

import ru.branerix.frc.report.builder.xls.FRCFunction;

public class QueryTemplateSchema {
    private ArrayList<FRCFunction> functions = new ArrayList<FRCFunction>();
    private ArrayList<GroupTemplateSchema> groups = new ArrayList<GroupTemplateSchema>();
    private ArrayList<Object> titleRows = new ArrayList<Object>();
    private ArrayList<Object> endRows = new ArrayList<Object>();
    /**
     * Detail rows exist only at this level; GroupTemplateSchema carries title and end rows but no
     * detail rows.
     */
    private ArrayList<Object> detailRows = new ArrayList<Object>();

    public ArrayList<Object> getDetailRows() {
        return detailRows;
    }

    public void setDetailRows(ArrayList<Object> detailRows) {
        this.detailRows = detailRows;
    }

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

    public ArrayList<GroupTemplateSchema> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<GroupTemplateSchema> groups) {
        this.groups = groups;
    }

    public ArrayList<FRCFunction> getFunctions() {
        return functions;
    }

    public void setFunctions(ArrayList<FRCFunction> functions) {
        this.functions = functions;
    }
}
