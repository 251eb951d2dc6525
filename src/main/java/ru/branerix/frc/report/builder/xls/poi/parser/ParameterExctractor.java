/*
 * Scans a parameter sheet row by row and cell by cell, and for every marked name records the name,
 * its 1-based row and the text of the cell to its right into the schema passed in, which is also
 * the result.
 */
package ru.branerix.frc.report.builder.xls.poi.parser;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

import ru.branerix.frc.report.builder.xls.XLSParser;
import ru.branerix.frc.report.builder.xls.schema.XLSTemplateSchema;

/**
 * Reads the parameter sheet: a cell starting with "$" names a parameter and the cell to its right
 * holds the value, as in the jxl parser. Rows are numbered from 1.
 */
public class ParameterExctractor {

    public static XLSTemplateSchema getParameterFromSheet(HSSFSheet sheet, XLSTemplateSchema res) {
        // A null sheet or schema returns res unchanged, with nothing read.
        if (sheet != null && res != null) {
            for (int i = sheet.getFirstRowNum(); i <= sheet.getLastRowNum(); ++i) {
                HSSFRow row = CommonXLSOperation.getRow(sheet, i);
                if (row != null) {
                    // getLastCellNum is one past the last cell, hence the strict comparison; an
                    // empty row reports -1 for both bounds, so this loop does not run.
                    for (int j = row.getFirstCellNum(); j < row.getLastCellNum(); ++j) {
                        String name = CommonXLSOperation.getCellValueString(CommonXLSOperation.getCell(row, j));
                        if (name.startsWith(XLSParser.PARAMETER_PREFIX)) {
                            Object value = CommonXLSOperation.getCellValue(CommonXLSOperation.getCell(row, j + 1));
                            // Example: "$from" on row index 3 with "north" to its right gives
                            // addParameter(4, "from", "north"); substring(1) drops the marker, and
                            // an empty neighbour gives "".
                            res.getParameterTemplateSchema().addParameter(i + 1, name.substring(1),
                                    value == null ? "" : String.valueOf(value));
                        }
                    }
                }
            }
        }
        return res;
    }
}
