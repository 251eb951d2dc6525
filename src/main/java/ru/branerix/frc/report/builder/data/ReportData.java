package ru.branerix.frc.report.builder.data;

import java.util.ArrayList;

/**
 * Report input: a name, parameters and one query result per template query, matched by position.
 */
public class ReportData {

    private String reportName = "";
    /**
     * The lists are handed out and taken in by reference, so callers and the builder share and
     * change the same list.
     */
    private ArrayList<ReportParameter> parameters = new ArrayList<ReportParameter>();
    private ArrayList<QueryResult> queries = new ArrayList<QueryResult>();
    
    
    /**
     * @return the reportName
     */
    public String getReportName() {
        return reportName;
    }
    /**
     * @param reportName the reportName to set
     */
    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
    /**
     * @return the parameters
     */
    public ArrayList<ReportParameter> getParameters() {
        return parameters;
    }
    /**
     * @param parameters the parameters to set
     */
    public void setParameters(ArrayList<ReportParameter> parameters) {
        this.parameters = parameters;
    }
    /**
     * @return the queries
     */
    public ArrayList<QueryResult> getQueries() {
        return queries;
    }
    /**
     * @param queries the queries to set
     */
    public void setQueries(ArrayList<QueryResult> queries) {
        this.queries = queries;
    }
    
    
}
