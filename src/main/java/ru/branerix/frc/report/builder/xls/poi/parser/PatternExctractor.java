/*
 * Walks every row of the pattern sheet and collects two lists for each existing row: the cell
 * texts from the first "#" cell onward, and an FRCFunction for each cell starting with "%". Both
 * lists and the row go to CommonUtils.getPattern, which works on the schema passed in. The same
 * schema object is returned to the caller.
 */
package ru.branerix.frc.report.builder.xls.poi.parser;

import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

import ru.branerix.frc.report.builder.xls.CommonUtils;
import ru.branerix.frc.report.builder.xls.FRCFunction;
import ru.branerix.frc.report.builder.xls.schema.XLSTemplateSchema;

public class PatternExctractor {

    public static XLSTemplateSchema getPatternFromSheet(HSSFSheet sheet, XLSTemplateSchema res) {
        if(sheet != null) {
            // The upper bound is inclusive, so the row at getLastRowNum(), the last row, is
            // visited.
            for(int i = sheet.getFirstRowNum(); i <= sheet.getLastRowNum(); ++i) {
                HSSFRow row = CommonXLSOperation.getRow(sheet, i);
                if(row != null) {
                    ArrayList<String> rowPatterns = getRowPatterns(row);
                    CommonUtils.getPattern(res, rowPatterns, row, getRowFormula(row));
                }
            }
        }
        return res;
    }

    /**
     * Cells are read as text through getCellValueString, so a formula cell contributes its formula
     * text. getLastCellNum is one past the last cell, hence the exclusive bound.
     */
    private static ArrayList<FRCFunction> getRowFormula(HSSFRow row) {
        ArrayList<FRCFunction> res = new ArrayList<FRCFunction>();
        if(row != null) {
            for(int i = row.getFirstCellNum(); i < row.getLastCellNum(); ++i) {
                HSSFCell cell = CommonXLSOperation.getCell(row, i);
                String cellValueString = CommonXLSOperation.getCellValueString(cell);
                if(cellValueString.startsWith("%")) {
                    res.add(new FRCFunction(cellValueString));
                }
            }
        }
        return res;
    }

    /**
     * Example: cells "a", "#x", "", "y" give ["x", "", "y"]. The marker is stripped from the first
     * pattern cell, and every cell after it is kept, even blank ones; a missing cell becomes
     * "null".
     */
    private static ArrayList<String> getRowPatterns(HSSFRow row) {
        ArrayList<String> res = new ArrayList<String>();
        boolean patternStarted = false;
        if(row != null) {
            for(int i = row.getFirstCellNum(); i < row.getLastCellNum(); ++i) {
                HSSFCell cell = CommonXLSOperation.getCell(row, i);
                String cellValueString = CommonXLSOperation.getCellValueString(cell);
                if(patternStarted) {
                    res.add(cellValueString);
                }
                else {
                    if(cellValueString.startsWith("#")) {
                        patternStarted = true;
                        res.add(cellValueString.substring(1));
                    }
                }
            }
        }
        return res;
    }
}
