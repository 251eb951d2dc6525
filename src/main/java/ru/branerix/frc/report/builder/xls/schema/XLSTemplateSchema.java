/*
 * Root result of parsing a template workbook: the source file and pattern sheet name, parameter
 * definitions, a list of queries, column widths, and title and end rows. POIParser creates it, the
 * extractors fill it, and the source fields are set last. Every collection starts empty, getters
 * expose the live objects and setters replace them by reference.
 */
package ru.branerix.frc.report.builder.xls.schema;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class XLSTemplateSchema {
    private File srcBookFile;
    private String srcSheetName;
    @Deprecated
    private HashMap<String, String> parameters = new HashMap<String, String>();
    private ParameterTemplateSchema parameterTemplateSchema = new ParameterTemplateSchema();
    private ArrayList<QueryTemplateSchema> queries = new ArrayList<QueryTemplateSchema>();
    private ArrayList<Integer> columnWidth = new ArrayList<Integer>();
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

    @Deprecated
    public HashMap<String, String> getParameters() {
        return parameters;
    }

    @Deprecated
    public void setParameters(HashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    @Deprecated
    public void putParameters(String key, String value) {
        // Null keys are ignored. Null values are stored as given, and an existing key is
        // overwritten.
        if(key != null) {
            this.parameters.put(key, value);
        }
    }

    public ArrayList<QueryTemplateSchema> getQueries() {
        return queries;
    }

    public void setQueries(ArrayList<QueryTemplateSchema> queries) {
        this.queries = queries;
    }

    public File getSrcBookFile() {
        return srcBookFile;
    }

    /**
     * POIParser sets this to the File it was given, not to the absolute path used as the cache
     * key.
     */
    public void setSrcBookFile(File srcBookFile) {
        this.srcBookFile = srcBookFile;
    }

    public String getSrcSheetName() {
        return srcSheetName;
    }

    public void setSrcSheetName(String srcSheetName) {
        this.srcSheetName = srcSheetName;
    }

    public ArrayList<Integer> getColumnWidth() {
        return columnWidth;
    }

    public void setColumnWidth(ArrayList<Integer> columnWidth) {
        this.columnWidth = columnWidth;
    }

    public ParameterTemplateSchema getParameterTemplateSchema() {
        return parameterTemplateSchema;
    }

    public void setParameterTemplateSchema(
            ParameterTemplateSchema parameterTemplateSchema) {
        this.parameterTemplateSchema = parameterTemplateSchema;
    }
}
