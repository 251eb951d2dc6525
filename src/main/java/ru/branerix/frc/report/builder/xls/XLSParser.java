/*
 * Contract for reading an xls template into an XLSTemplateSchema. It also holds the sheet names,
 * prefixes and tag words shared with Convertor and CommonUtils.
 */
package ru.branerix.frc.report.builder.xls;

import java.io.File;

import ru.branerix.frc.report.builder.xls.schema.XLSTemplateSchema;

public interface XLSParser {
    
    public static final String PARAMETER_SHEET_NAME = "Параметры";
    public static final String PATTERN_SHEET_NAME = "Шаблон";
    public static final String PATTERN_PREFIX = "#";
    /**
     * In value maps, "$" prefixes parameter names, and "%" prefixes column names and function
     * strings. Tag words are joined with "/.".
     */
    public static final String PARAMETER_PREFIX = "$";
    public static final String FORMULA_PREFIX = "%";
    public static final String TITLE_STRING = "title";
    public static final String DETAIL_STRING = "detail";
    public static final String HEAD_STRING = "head";
    public static final String COLUMN_STRING = "column";
    public static final String END_STRING = "end";
    public static final String QUERY_STRING = "query";
    public static final String GROUP_STRING = "gr";

    XLSTemplateSchema parseFile(String fileName);
    
    XLSTemplateSchema parseFile(File templateFile);
}
