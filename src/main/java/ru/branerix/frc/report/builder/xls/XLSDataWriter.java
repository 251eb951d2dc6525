/*
 * Contract for writing report content into an xls template file. Parameters go to one named sheet
 * and data to another, using a template already parsed by an XLSParser.
 */
package ru.branerix.frc.report.builder.xls;

import java.io.File;
import java.util.List;

import ru.branerix.frc.report.builder.data.ReportData;
import ru.branerix.frc.report.builder.data.ReportParameter;
import ru.branerix.frc.report.builder.xls.schema.XLSTemplateSchema;

public interface XLSDataWriter {

    //TODO проверка типов данных на входе
    
    public static final String PARAMETER_SHEET_NAME = "Параметры";
    public static final String WORK_SHEET_NAME = "Рабочий";
    public static final String REPORT_SHEET_NAME = "Отчет";

    File writeDataOnSheet(XLSTemplateSchema parsedTemplate, File templateFile, String sheetName, ReportData reportData);
    
    /**
     * Takes rows already flattened into tagged PrintingRows, the form that
     * Convertor.convertToTagList produces.
     */
    void writeDataOnSheet(XLSTemplateSchema parsedTemplate, File templateFile, String sheetName, List<PrintingRows> rows);

    void syncColumnWidth(XLSTemplateSchema parsedTemplate, File templateFile, String sheetName);

    void writeParameter(XLSTemplateSchema parsedTemplate, File templateFile, String sheetName, List<ReportParameter> parameters);

}
