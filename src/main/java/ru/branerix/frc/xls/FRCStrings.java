/*
 * Names shared across the reporter: the sheets it reads and writes, the prefixes used in template
 * cell text, and the words ReportBuilder joins into PrintingRow tags.
 */
package ru.branerix.frc.xls;

public class FRCStrings {

    // Имена листов
    public static final String PARAMETER_SHEET_NAME = "Параметры";
    public static final String PATTERN_SHEET_NAME = "Шаблон";
    public static final String WORK_SHEET_NAME = "Рабочий";
    public static final String REPORT_SHEET_NAME = "Отчет";

    // Префиксы шаблона
    public static final String PATTERN_PREFIX = "#";
    public static final String PARAMETER_PREFIX = "$";
    public static final String FORMULA_PREFIX = "%";


    // Тэги шаблона
    public static final String QUERY_STRING = "query";
    public static final String TITLE_STRING = "title";
    public static final String DETAIL_STRING = "detail";
    public static final String HEAD_STRING = "head";
    public static final String COLUMN_STRING = "column";
    public static final String END_STRING = "end";
    public static final String GROUP_STRING = "gr";
}
