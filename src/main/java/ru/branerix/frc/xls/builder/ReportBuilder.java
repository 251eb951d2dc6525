/*
 * Turns a parsed template schema plus query results into an ordered list of PrintingRow blocks.
 * The list runs: report title, then each template query in ascending index (its title, grouped
 * data and end), then the report end. Grouping recurses level by level. Each level splits
 * consecutive rows where its key columns change, wraps a deeper call in head and end blocks, and
 * the deepest level emits one detail block per row. Group aggregates come from FRCFunction, in a
 * map shared by a group's head and end blocks.
 */
package ru.branerix.frc.xls.builder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ru.branerix.frc.report.builder.data.QueryResult;
import ru.branerix.frc.report.builder.data.QueryResultRow;
import ru.branerix.frc.report.builder.data.ReportData;
import ru.branerix.frc.report.builder.data.ReportParameter;
import ru.branerix.frc.xls.FRCStrings;
import ru.branerix.frc.xls.schema.GroupTemplateSchema;
import ru.branerix.frc.xls.schema.ParameterTemplateSchema;
import ru.branerix.frc.xls.schema.QueryTemplateSchema;
import ru.branerix.frc.xls.schema.XLSTemplateSchema;

public class ReportBuilder {
    /**
     * Returns an empty list when the schema or the data is null.
     */
    public static ArrayList<PrintingRow> build(XLSTemplateSchema schema, ReportData data) {
        ArrayList<PrintingRow> res = new ArrayList<PrintingRow>();

        if ((schema != null) && (data != null)) {
            // Подготовим данные для обработки (просто приведем к нижнему регистру
            // имена колонок)
            prepareData(data);

            // Параметры отчета
            HashMap<String, String> parameters = getParameters(schema, data);

            // Заголовок
            res.add(PrintingRow.getInstance("title", schema.getTitleRows(), parameters, null));

            // Данные (результаты запросов) 
            ArrayList<QueryResult> queries = data.getQueries();
            // Results are matched to template queries by index; if two results share an index, the
            // later one wins.
            HashMap<Integer, QueryResult> datasQueries = new HashMap<Integer, QueryResult>(queries.size());
            for (QueryResult queryResult : queries) {
                datasQueries.put(queryResult.getIndex(), queryResult);
            }
            
            // Шаблон представления запросов
            HashMap<Integer, QueryTemplateSchema> schemasQueries = schema.getQueries();
            ArrayList<Integer> list = new ArrayList<Integer>(schemasQueries.keySet());            
            // Sorting makes queries print in ascending index order, whatever the HashMap's
            // iteration order.
            Collections.sort(list);

            // A template query with no result of that index is printed with its title and end
            // rows only.
            for (int i = 0; i < list.size(); i++) {
                Integer index = list.get(i);
                QueryTemplateSchema query = schemasQueries.get(index);
                QueryResult queryResult = datasQueries.get(index);

                String tag = FRCStrings.QUERY_STRING.concat(".").concat(index.toString());
                res.addAll(buildQueriesPrintingRow(tag, query, queryResult, parameters));
            }

            // Окончание
            res.add(PrintingRow.getInstance("end", schema.getEndRows(), parameters, null));
        }
        return res;
    }

    /**
     * The name lookups below use indexOf, which is case-sensitive. After this step they match only
     * template names written in lowercase.
     */
    private static void prepareData(ReportData data) {
        if (data != null) {
            ArrayList<QueryResult> queries = data.getQueries();
            for (QueryResult query : queries) {
                ArrayList<String> columnName = query.getColumnName();
                ArrayList<String> columns = new ArrayList<String>(columnName.size());
                for (int i = 0; i < columnName.size(); i++) {
                    columns.add(columnName.get(i).toLowerCase());
                }
                query.setColumnName(columns);
            }
        }
    }

    /**
     * Adds the data parameters to the template with a null index, then reads back every name in
     * the template's set with its value.
     */
    private static HashMap<String, String> getParameters(XLSTemplateSchema schema, ReportData data) {
        ParameterTemplateSchema parameterTemplateSchema = schema.getParameterTemplateSchema();

        ArrayList<ReportParameter> par = data.getParameters();
        for (ReportParameter reportParameter : par) {
            parameterTemplateSchema.addParameter(null, reportParameter.getName(), reportParameter.getValue());
        }

        Collection<String> parameterNameSet = parameterTemplateSchema.getParameterNameSet();
        HashMap<String, String> parameters = new HashMap<String, String>(parameterNameSet.size());
        for (String key : parameterNameSet) {
            parameters.put(key, parameterTemplateSchema.getValueByName(key));
        }
        return parameters;
    }

    private static Collection<PrintingRow> buildQueriesPrintingRow(String tag, QueryTemplateSchema query, QueryResult queryResult, HashMap<String, String> parameters) {
        ArrayList<PrintingRow> res = new ArrayList<PrintingRow>();
        if (query != null) {
            // Заголовок запроса
            res.add(PrintingRow.getInstance(tag.concat(".").concat(FRCStrings.TITLE_STRING), query.getTitleRows(), parameters, null));

            ArrayList<String> columnName = (queryResult != null) ? queryResult.getColumnName() : new ArrayList<String>();
            ArrayList<QueryResultRow> listD = (queryResult != null) ? queryResult.getRows() : new ArrayList<QueryResultRow>();

            // Выборка
            res.addAll(grouping(tag, columnName, listD, query, Integer.valueOf(1)));

            // Окончание запроса
            res.add(PrintingRow.getInstance(tag.concat(".").concat(FRCStrings.END_STRING), query.getEndRows(), parameters, null));
        }
        return res;
    }

    /**
     * Rows must already be ordered by the group columns, because a group ends only where the key
     * changes. Keys A, B, A therefore make three groups. Returns null if the names, the rows or
     * the template is null, and an empty list for no rows.
     */
    private static Collection<PrintingRow> grouping(String tag, ArrayList<String> columnNameList, List<QueryResultRow> list, QueryTemplateSchema query, Integer index) {
        List<PrintingRow> res = null;
        if ((columnNameList != null) && (list != null) && (query != null)) {
            res = new ArrayList<PrintingRow>(list.size());
            if (list.size() > 0) {
                // Past the last group level, each row becomes one detail block whose map goes from
                // column name to value, with a null parameter map.
                if (index.intValue() > query.getGroups().size()) {
                    for (int i = 0; i < list.size(); i++) {
                        HashMap<String, String> map = getValuesMap(columnNameList, list.get(i).getColumnValues());
                        // The tag is the query tag plus "/.detail", for example "query.3/.detail".
                        res.add(PrintingRow.getInstance(tag.concat("/.").concat(FRCStrings.DETAIL_STRING), query.getDetailRows(), null, map));
                    }
                } else {
                    GroupTemplateSchema gr = query.getGroups().get(index);
                    String groupString = tag.concat(".").concat(FRCStrings.GROUP_STRING).concat(".").concat(String.valueOf(index));
                    String startGroupString = groupString.concat(".").concat(FRCStrings.HEAD_STRING);
                    String endGroupString = groupString.concat(".").concat(FRCStrings.END_STRING);

                    HashMap<String, String> map = new HashMap<String, String>();
                    // The head block keeps this map, which is filled with aggregates only when the
                    // group closes, so the head and end blocks carry the same totals.
                    res.add(PrintingRow.getInstance(startGroupString, gr.getTitleRows(), null, map));

                    // The key of the current group: the group-column values of its first row.
                    List<Object> obj = getColumn(gr.getColumns(), columnNameList, (list.get(0)).getColumnValues());

                    int start = 0;
                    for (int i = 0; i < list.size(); i++) {
                        List<Object> newObj = getColumn(gr.getColumns(), columnNameList, list.get(i).getColumnValues());
                        // Example with one level on region, keys A, A, B: row 2 differs, so rows
                        // 0-1 go one level deeper (two details), then A's end and B's head follow.
                        // B's row is flushed after the loop.
                        if (ObjectsNotEqual(obj, newObj)) {

                            ArrayList<QueryResultRow> subListD = new ArrayList<QueryResultRow>(list.subList(start, i));


                            map.putAll(getFunctionsResult(gr.getFunctions(), columnNameList, subListD));
                            res.addAll(grouping(tag, columnNameList, subListD, query, Integer.valueOf(index.intValue() + 1)));
                            res.add(PrintingRow.getInstance(endGroupString, gr.getEndRows(), null, map));

                            // A fresh map for the next group, so it does not inherit this group's
                            // totals.
                            map = new HashMap<String, String>();
                            res.add(PrintingRow.getInstance(startGroupString, gr.getTitleRows(), null, map));

                            obj = newObj;
                            start = i;
                        }
                    }
                    // The last group, from start to the end of the list, closes after the loop.
                    // With no key change it is the only group.
                    map.putAll(getFunctionsResult(gr.getFunctions(), columnNameList, list.subList(start, list.size())));
                    res.addAll(grouping(tag, columnNameList, list.subList(start, list.size()), query, Integer.valueOf(index.intValue() + 1)));
                    res.add(PrintingRow.getInstance(endGroupString, gr.getEndRows(), null, map));
                }
            }
        }
        return res;
    }

    /**
     * Each result is keyed by the full function text, for example "sum(%amount)", and computed
     * over that operand column's values in these rows.
     */
    private static HashMap<String, String> getFunctionsResult(ArrayList<String> functions, ArrayList<String> columnNameList, List<QueryResultRow> list) {
        HashMap<String, String> res = new HashMap<String, String>();

        for (String functionString : functions) {
            FRCFunction function = new FRCFunction(functionString);

            String columnName = function.getOperand();
            int index = columnNameList.indexOf(columnName);

            List<String> valuesList = new ArrayList<String>(list.size());

            // An operand missing from the column names leaves the list empty, which gives zero for
            // sum and "" for anything else.
            if (index >= 0) {
                for (QueryResultRow queryResultRow : list) {
                    valuesList.add(queryResultRow.getColumnValues().get(index));
                }

            }

            String functionResult = function.calculate(valuesList);
            res.put(functionString, functionResult);
        }
        return res;
    }

    /**
     * Compares keys as value sequences in group column order.
     */
    private static boolean ObjectsNotEqual(List<Object> obj, List<Object> newObj) {
        boolean eq = false;
        if ((obj == null) && (newObj == null)) {
            eq = true;
        }
        if ((obj != null) && (newObj != null)) {
            eq = obj.equals(newObj);
        }
        return !eq;
    }

    /**
     * Returns the values of the group columns in column order.
     */
    private static ArrayList<Object> getColumn(ArrayList<String> groupColumns, ArrayList<String> columnNameList, ArrayList<String> columnValueList) {
        ArrayList<Object> res = new ArrayList<Object>();
        for (String columnName : groupColumns) {
            if (columnName.startsWith("%")) {
                columnName = columnName.substring(1);
            }
            int index = columnNameList.indexOf(columnName);

            if (index >= 0) {
                res.add(columnValueList.get(index));
            }
        }
        return res;
    }

    /**
     * Each value list must be at least as long as the name list; any extra values are ignored.
     */
    private static HashMap<String, String> getValuesMap(ArrayList<String> columnName, ArrayList<String> columnValues) {
        HashMap<String, String> res = new HashMap<String, String>();
        for (int i = 0; i < columnName.size(); i++) {
            res.put(columnName.get(i), columnValues.get(i));
        }
        return res;
    }
}
