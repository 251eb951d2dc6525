/*
 * Builds the template schema in two passes over one schema object: the parameter sheet first, then
 * the pattern sheet, with each parser returning the schema to carry forward. The sheets are looked
 * up by the FRCStrings names.
 */
package ru.branerix.frc.xls;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import ru.branerix.frc.xls.parser.ParameterParser;
import ru.branerix.frc.xls.parser.PatternParser;
import ru.branerix.frc.xls.schema.XLSTemplateSchema;
import ru.branerix.xls.utils.WorkbookUtils;

public class XLSFormatingParser {
    public static XLSTemplateSchema parse(HSSFWorkbook workbook) {
        XLSTemplateSchema schema = new XLSTemplateSchema();

        HSSFSheet sheet = WorkbookUtils.getSheet(workbook, FRCStrings.PARAMETER_SHEET_NAME, false);
        schema = ParameterParser.parseParameterSheet(sheet, schema);

        sheet = WorkbookUtils.getSheet(workbook, FRCStrings.PATTERN_SHEET_NAME, false);
        schema = PatternParser.parsePatternSheet(sheet, schema);

        return schema;
    }
}
