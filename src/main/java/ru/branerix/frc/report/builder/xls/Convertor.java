/*
 * Flattens report data into an ordered list of PrintingRows, each a tag naming a template row
 * block plus the values to fill it with. convertToTagList emits the report title, then each query
 * through convertQueryToList, then the report end. grouping recurses once per group level of the
 * query template, splitting rows into runs and attaching aggregate values from getFunctionsResult,
 * until it reaches detail rows. Value maps are keyed with XLSParser prefixes: "$" for parameters
 * and "%" for columns and functions.
 */
package ru.branerix.frc.report.builder.xls;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.frc.report.builder.data.QueryResult;
import ru.branerix.frc.report.builder.data.QueryResultRow;
import ru.branerix.frc.report.builder.data.ReportData;
import ru.branerix.frc.report.builder.data.ReportParameter;
import ru.branerix.frc.report.builder.xls.schema.GroupTemplateSchema;
import ru.branerix.frc.report.builder.xls.schema.QueryTemplateSchema;
import ru.branerix.frc.report.builder.xls.schema.XLSTemplateSchema;

public class Convertor {

    /**
     * Used only to parse column text into numbers for aggregate functions; text it cannot parse is
     * left out of the sum.
     */
    private static NumberFormat numberFormat = new DecimalFormat("##0,00");
    
    static public List<PrintingRows> convertToTagList(ReportData reportData, XLSTemplateSchema parsedTemplate) {
        List<PrintingRows> res = new ArrayList<PrintingRows>();
        
        if(reportData == null || parsedTemplate == null){
            return res;
        }
        
        HashMap<String, String> map = getParametersMap(reportData.getParameters());
        // The title and end rows share one parameter map instance, so both carry the same values.
        res.add(new PrintingRows(XLSParser.TITLE_STRING, map));
        
        ArrayList<QueryTemplateSchema> queries = parsedTemplate.getQueries();
        ArrayList<QueryResult> queriesData = reportData.getQueries();
        
        // Template query i is paired with data query i, so the data must hold at least as many
        // queries as the template, or get(i) throws. Tags use the zero-based index, for example
        // "query/.0".
        for(int i = 0; i < queries.size(); i++){
            QueryTemplateSchema queryTemplateSchema = queries.get(i);
            QueryResult queryResult = queriesData.get(i);
            
            res.addAll(convertQueryToList(queryResult, queryTemplateSchema, XLSParser.QUERY_STRING + "/." +String.valueOf(i)));
        }
        
        res.add(new PrintingRows(XLSParser.END_STRING, map));
        
        return res;
    }

    private static List<PrintingRows> convertQueryToList(QueryResult queryResult, QueryTemplateSchema queryTemplateSchema, String queryString) {
        List<PrintingRows> res = null;
        
        if(queryResult == null || queryTemplateSchema == null){
            
            return new ArrayList<PrintingRows>();
        }
        
        res = new ArrayList<PrintingRows>();
        
        res.add(new PrintingRows(queryString + "/." + XLSParser.TITLE_STRING, null));
        
        ArrayList<String> columnName = queryResult.getColumnName();
        ArrayList<QueryResultRow> listD = queryResult.getRows();

        // Grouping starts at group level 0, and its rows are placed between the query title and
        // end tags.
        res.addAll(grouping(columnName, listD, queryTemplateSchema, 0, queryString));
        
        res.add(new PrintingRows(queryString + "/." + XLSParser.END_STRING, null));
        
        return res;
    }

    /**
     * Returns no rows for an empty row list, not even head and end tags. When index is past the
     * last group level, each row becomes a detail tag carrying its column values. Otherwise rows
     * are split into runs of consecutive equal values in the group column. The data must therefore
     * already be sorted by that column for each value to form one group: values A, A, B, A give
     * three groups.
     */
    private static List<PrintingRows> grouping(ArrayList<String> columnName, ArrayList<QueryResultRow> listD, QueryTemplateSchema queryTemplateSchema, int index, String queryString) {
        List<PrintingRows> res = null;
        
        if(columnName == null || listD == null || queryTemplateSchema == null){
            
            return new ArrayList<PrintingRows>();
        }
        
        res = new ArrayList<PrintingRows>(listD.size());
        
        if(listD.size() > 0){
            if(index >= queryTemplateSchema.getGroups().size()){
                // вписываем детальные строки запроса и завершаем рекурсию
                for(int i = 0; i < listD.size(); i++){
                    HashMap<String, String> map = getValuesMap(columnName, listD.get(i).getColumnValues());
                    res.add(new PrintingRows(queryString + "/." + XLSParser.DETAIL_STRING, map));
                }
            }else{
                // производим группировку запроса

                GroupTemplateSchema gr = queryTemplateSchema.getGroups().get(index);
                String groupString = queryString + 
                                    "/." + XLSParser.GROUP_STRING + 
                                    "/." + String.valueOf(index);
                String startGroupString = groupString + 
                                            "/." + XLSParser.HEAD_STRING;
                String endGroupString = groupString + 
                                            "/." + XLSParser.END_STRING;
                HashMap<String, String> map = new HashMap<String, String>();
                // The head row is added before its map is filled. The same map instance is later
                // filled with function results and also given to the end row, so head rows show
                // the group's aggregates too.
                res.add(new PrintingRows(startGroupString, map));
                Object obj = getColumn(gr.getColumns(), columnName, listD.get(0));
                int start = 0;
                for(int i = 0; i < listD.size(); i++){
                    Object newObj = getColumn(gr.getColumns(), columnName, listD.get(i));
                    // проверяем колонку 1й строки с проверяемой строкой
                    if(ObjectsNotEqual(obj, newObj)){
                        // если есть отличие
                        // запускаем пересчет функций
                        // вписываем строки конца группы
                        // вписываем строки начала группы
                        ArrayList<QueryResultRow> subListD = new ArrayList<QueryResultRow>(listD.subList(start, i));
                        // subListD is a copy of the run [start, i). With values A, A, B the split
                        // comes at i = 2, and the run is rows 0 and 1. Their function results fill
                        // the map already attached to the open head row.
                        map.putAll(getFunctionsResult(gr.getFunctions(), columnName, subListD));
                        // запускаем обработку группы
                        res.addAll(grouping(columnName, subListD, queryTemplateSchema, index+1, queryString));
                        res.add(new PrintingRows(endGroupString, map));
                        // считаем текущую строку 1й строкой для следующей группы
                        map = new HashMap<String, String>();
                        res.add(new PrintingRows(startGroupString, map));
                        obj = newObj;
                        // The differing row starts the next run. When the loop ends, one run is
                        // still open, and the code below closes it.
                        start = i;
                    }
                }
                // последняя группа
                // запускаем пересчет функций
                map.putAll(getFunctionsResult(gr.getFunctions(), columnName, listD.subList(start, listD.size())));
                // запускаем обработку группы
                res.addAll(grouping(columnName, new ArrayList<QueryResultRow>(listD.subList(start, listD.size())), queryTemplateSchema, index+1, queryString));
                // вписываем строки конца группы
                res.add(new PrintingRows(endGroupString, map));
            }
        }
        return res;
    }

    /**
     * For a function with an operand such as "%SUM(%AMOUNT)", the operand's first character is
     * dropped to get column AMOUNT. Every value of that column in the run that parses as a number
     * is summed by calculate, and the result is stored under the whole function string. A function
     * without parentheses, such as "%AMOUNT", instead takes that column's value from the first row
     * of the run. Functions naming no known column add nothing.
     */
    private static HashMap<String, String> getFunctionsResult(ArrayList<FRCFunction> functions, ArrayList<String> columnName, List<QueryResultRow> subList) {
        HashMap<String, String> res = null;
        
        if(functions == null || columnName == null || subList == null){
            return res;
        }
        
        res = new HashMap<String, String>();
        for(int i = 0; i < functions.size(); i++){
            FRCFunction fun = functions.get(i);
            String operand = fun.getOperand();
            if(operand != null){
                operand = operand.substring(1);
                int index = columnName.indexOf(operand);
                if(index >= 0){
                    ArrayList<BigDecimal> columnVals = new ArrayList<BigDecimal>(subList.size());
                    for(int j = 0; j < subList.size(); j++){
                        BigDecimal bd = null;
                        try
                        {
                            String val = subList.get(j).getColumnValues().get(index);
                            // A value that fails to parse leaves bd null and is skipped instead of
                            // stopping the calculation.
                            bd = BigDecimal.valueOf(numberFormat.parse(val).doubleValue());
                        }
                        catch (Exception e)
                        {
                        }
                        if(bd != null){
                            columnVals.add(bd);
                        }
                    }
                    BigDecimal calculated = fun.calculate(columnVals);
                    res.put(fun.getFunctionString(), String.valueOf(calculated));
                }
                
            }else{
                operand = fun.getSignature().substring(1);
                int index = columnName.indexOf(operand);
                if(index >= 0){
                    if(subList.size()>0){
                        res.put(fun.getFunctionString(), subList.get(0).getColumnValues().get(index));
                    }
                }
            }
        }
        return res;
    }

    /**
     * Null-aware comparison: two nulls count as equal, and a null against a non-null value counts
     * as different in either order.
     */
    private static boolean ObjectsNotEqual(Object obj, Object newObj) {
        if(obj == null && newObj == null){
            return false;
        }
        boolean res = false;
        if(obj != null){
            res = !obj.equals(newObj);
        }else{
            res = !newObj.equals(obj);
        }
        return res;
    }

    /**
     * Values past the end of a short row are filled with empty strings, so every column name gets
     * a key such as "%AMOUNT".
     */
    private static HashMap<String, String> getValuesMap(ArrayList<String> columnName, ArrayList<String> arrayList) {
        HashMap<String, String> res = null;
        
        if(columnName == null || arrayList == null){
            return res;
        }
        
        res = new HashMap<String, String>(columnName.size());
        for(int i = 0; i < columnName.size(); i++){
            String obj = "";
            if(i<arrayList.size()){
                obj = arrayList.get(i);
            }
            res.put(XLSParser.FORMULA_PREFIX + columnName.get(i), obj);
        }
        return res;
    }

    /**
     * Keys each parameter as "$" plus its name and stores the value through String.valueOf.
     */
    private static HashMap<String, String> getParametersMap(ArrayList<ReportParameter> arrayList) {
        HashMap<String, String> res = null;
        
        if(arrayList == null){
            
            return res;
        }
        
        res = new HashMap<String, String>(arrayList.size());
        for(int i = 0; i < arrayList.size(); i++){
            ReportParameter parameter = arrayList.get(i);
            res.put(XLSParser.PARAMETER_PREFIX + parameter.getName(), String.valueOf(parameter.getValue()));
        }
        return res;
    }

    /**
     * The group column string carries a one-character prefix that is stripped before lookup, so
     * "%REGION" matches column REGION. A null argument yields null, which groups the row together
     * with other null values.
     */
    private static Object getColumn(String columns, ArrayList<String> columnName,
            QueryResultRow queryResultRow) {
        Object res = null;
        if(columns == null || columnName == null || queryResultRow == null){
            return res;
        }
        // A column name not found in the query yields no group value.
        int i = columnName.indexOf(columns.substring(1));
        if(i >= 0){
            res = queryResultRow.getColumnValues().get(i);
        }
        return res;
    }
}
