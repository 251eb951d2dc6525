/*
 * One output block: a tag naming its place in the report, the template rows to copy, and the
 * parameter and value maps used to fill them. getInstance stores the given list and maps by
 * reference, so later changes made by the caller show through. ReportBuilder passes null for one
 * of the two maps.
 */
package ru.branerix.frc.xls.builder;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.poi.hssf.usermodel.HSSFRow;

public class PrintingRow {
    private String tag;
    private ArrayList<HSSFRow> rows = new ArrayList<HSSFRow>();
    private HashMap<String, String> parameter = new HashMap<String, String>();
    private HashMap<String, String> valuesMap = new HashMap<String, String>();

    public static PrintingRow getInstance(String tag, ArrayList<HSSFRow> rows,
      HashMap<String, String> parameter, HashMap<String, String> values) {
        PrintingRow res = new PrintingRow();
        res.tag = tag;
        res.rows = rows;
        res.valuesMap = values;
        res.parameter = parameter;
        return res;
    }

    public ArrayList<HSSFRow> getRows() {
        return rows;
    }

    public HashMap<String, String> getValuesMap() {
        return valuesMap;
    }

    public String getTag() {
        return tag;
    }

    public HashMap<String, String> getParameter() {
        return parameter;
    }

    public String toString() {
        return tag + ":" + parameter + ";" + valuesMap;
    }
}
