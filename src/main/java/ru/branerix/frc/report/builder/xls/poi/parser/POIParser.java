/*
 * Builds an XLSTemplateSchema from an .xls template. It loads the workbook through the shared
 * cache, fills parameters from one named sheet and patterns from another, then records the source
 * file and the pattern sheet name. A load failure is logged and yields null rather than an
 * exception.
 */
package ru.branerix.frc.report.builder.xls.poi.parser;

import java.io.File;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import ru.branerix.frc.report.builder.xls.XLSParser;
import ru.branerix.frc.report.builder.xls.schema.XLSTemplateSchema;

public class POIParser implements XLSParser {
    private static Logger logger = Logger.getLogger(XLSParser.class);

    @Override
    public XLSTemplateSchema parseFile(File xlsFile) {
        XLSTemplateSchema res = null;
        if(xlsFile != null) {
            HSSFWorkbook workbook = null;
            try {
                workbook = CommonXLSOperation.getWorkbook(xlsFile);
            }
            catch(Exception e) {
                logger.error(e.getMessage(), e);
            }
            if(workbook != null) {
                res = new XLSTemplateSchema();
                HSSFSheet sheet = workbook.getSheet("Параметры");
                res = ParameterExctractor.getParameterFromSheet(sheet, res);
                // If this sheet is absent, getSheet returns null, and PatternExctractor hands the
                // schema back unchanged.
                sheet = workbook.getSheet("Шаблон");
                res = PatternExctractor.getPatternFromSheet(sheet, res);
                res.setSrcBookFile(xlsFile);
                res.setSrcSheetName("Шаблон");
            }
        }
        return res;
    }

    @Override
    public XLSTemplateSchema parseFile(String xlsFile) {
        return parseFile(new File(xlsFile));
    }
}
