/*
 * Writes the built report and the parameter values into named sheets of the workbook. write
 * recreates the report sheet and applies the schema's column widths. It then copies each
 * PrintingRow's template rows one after another through WriterUtils.writeRow, with that block's
 * parameter and value maps. writeParameters puts each template parameter's name and value into the
 * parameter sheet, on the row recorded for that parameter.
 */
package ru.branerix.frc.xls;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import ru.branerix.frc.xls.builder.PrintingRow;
import ru.branerix.frc.xls.schema.ColumnProperty;
import ru.branerix.frc.xls.schema.ParameterTemplateSchema;
import ru.branerix.frc.xls.schema.XLSTemplateSchema;
import ru.branerix.frc.xls.writer.WriterUtils;
import ru.branerix.xls.utils.SheetUtils;
import ru.branerix.xls.utils.WorkbookUtils;

public class XLSFormatWriter {
    public static void write(XLSTemplateSchema schema, ArrayList<PrintingRow> result, HSSFWorkbook workbook, String sheetName) {
        HSSFSheet sheet = WorkbookUtils.recreateSheet(workbook, sheetName);
        int rowIndex = 0;

        // A null block list leaves the freshly recreated sheet empty.
        if ((sheet != null) && (result != null)) {
            HashSet<ColumnProperty> columnWidth = schema.getColumnWidth();
            for (ColumnProperty columnProperty : columnWidth) {
                sheet.setColumnWidth(columnProperty.getIndex(), columnProperty.getColumnWidth());
            }

            for (int i = 0; i < result.size(); i++) {
                PrintingRow printingRow = result.get(i);
                ArrayList<HSSFRow> rows = printingRow.getRows();
                HashMap<String, String> parameter = printingRow.getParameter();
                HashMap<String, String> valuesMap = printingRow.getValuesMap();

                for (int j = 0; j < rows.size(); j++) {
                    WriterUtils.writeRow(sheet, rowIndex, rows.get(j), parameter, valuesMap);
                    // rowIndex keeps counting across blocks, so a 2-row title followed by a 3-row
                    // detail fills sheet rows 0 to 4.
                    rowIndex++;
                }
            }
        }
    }

    public static void writeParameters(XLSTemplateSchema schema, HSSFWorkbook workbook, String sheetName) {
        HSSFSheet sheet = WorkbookUtils.getSheet(workbook, sheetName, true);
        if (sheet != null) {
            ParameterTemplateSchema parameterTS = schema.getParameterTemplateSchema();
            if (parameterTS != null) {
                Collection<String> parameterNameSet = parameterTS.getParameterNameSet();
                for (String name : parameterNameSet) {
                    Integer index = parameterTS.getParameterIndex(name);
                    if (index.intValue() >= 0) {
                        int c = 0;
                        HSSFRow row = SheetUtils.getRow(sheet, index, true);
                        // Finds the column whose text equals the name, ignoring case.
                        // getLastCellNum is one past the last cell, and on an empty row both
                        // bounds are -1, so nothing is scanned.
                        for (int i = row.getFirstCellNum(); i < row.getLastCellNum(); i++) {
                            String value = SheetUtils.getCellStringValue(SheetUtils.getCell(row, i, false));
                            if ((value != null) && (value.equalsIgnoreCase(name))) {
                                c = i;
                                break;
                            }

                        }

                        // If no cell matched, c stays 0, so the name goes to column 0 and the
                        // value to column 1. A match at column 2 puts the value in column 3.
                        HSSFCell cell = SheetUtils.getCell(sheet, index.intValue(), c, true);
                        cell.setCellValue(name);
                        cell = SheetUtils.getCell(sheet, index.intValue(), c + 1, true);
                        cell.setCellValue(parameterTS.getValueByName(name));
                    }
                }
            }
        }
    }
}
