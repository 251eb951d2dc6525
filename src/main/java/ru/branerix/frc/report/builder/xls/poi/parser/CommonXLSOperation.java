/*
 * Null-tolerant helpers over Apache POI's HSSF (.xls) model. Lookups return null instead of
 * throwing when the sheet or row is null or the index is negative, and get-or-create variants add
 * missing sheets, rows and cells. Value helpers map between cell types and Java objects. Workbooks
 * read through getWorkbook are kept in a static map keyed by absolute path, so later reads of the
 * same file return the same in-memory workbook, with any edits made to it. saveWorkbook writes a
 * workbook back to a file.
 */
package ru.branerix.frc.report.builder.xls.poi.parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class CommonXLSOperation {
    /**
     * Cache of loaded workbooks keyed by File.getAbsolutePath(); the shown code only adds entries
     * and never removes them.
     */
    private static HashMap<String, HSSFWorkbook> map = new HashMap<String, HSSFWorkbook>();
    private static Logger logger = Logger.getLogger(CommonXLSOperation.class);

    public static HSSFRow getRow(HSSFSheet sheet, int index) {
        HSSFRow res = null;
        if (sheet != null && index >= 0) {
            res = sheet.getRow(index);
        }
        return res;
    }

    /**
     * Chains the two lookups: a null sheet or negative rowIndex gives a null row, which
     * getCell(HSSFRow, int) then turns into a null cell.
     */
    public static HSSFCell getCell(HSSFSheet sheet, int rowIndex, int columnIndex) {
        HSSFCell res = null;
        HSSFRow row = getRow(sheet, rowIndex);
        res = getCell(row, columnIndex);
        return res;
    }


    public static HSSFCell getCell(HSSFRow row, int index) {
        HSSFCell res = null;
        if (row != null && index >= 0) {
            res = row.getCell(index);
        }
        return res;
    }

    /**
     * A null cell becomes the text "null" through String.valueOf, not an empty string. Numeric
     * cells come through in double form, so a cell holding 5 yields "5.0".
     */
    public static String getCellValueString(HSSFCell cell) {
        String res = "";
        Object obj = getCellValue(cell);
        res = String.valueOf(obj);
        return res;
    }

    public static Object getCellValue(HSSFCell cell) {
        Object res = null;
        if (cell != null) {
            // Formula cells yield the formula text, not its computed value. Error cells yield
            // "Error:" followed by the error code. Blank cells and any other type yield an empty
            // string.
            switch (cell.getCellType()) {
                case HSSFCell.CELL_TYPE_BOOLEAN:
                    res = cell.getBooleanCellValue();
                    break;
                case HSSFCell.CELL_TYPE_NUMERIC:
                    res = cell.getNumericCellValue();
                    break;
                case HSSFCell.CELL_TYPE_STRING:
                    res = cell.getRichStringCellValue().getString();
                    break;
                case HSSFCell.CELL_TYPE_FORMULA:
                    res = cell.getCellFormula();
                    break;
                case HSSFCell.CELL_TYPE_ERROR:
                    res = "Error:".concat(String.valueOf(cell.getErrorCellValue()));
                    break;
                default:
                    res = "";
            }
        }
        return res;
    }

    public static HSSFSheet getOrCreateSheet(HSSFWorkbook workbook, String sheetName) {
        HSSFSheet res = null;
        if (workbook != null && sheetName != null) {
            res = workbook.getSheet(sheetName);
            if (res == null) {
                res = workbook.createSheet(sheetName);
            }
        }
        return res;
    }

    public static HSSFRow getOrCreateRow(HSSFSheet sheet, int rowIndex) {
        HSSFRow res = null;
        if (sheet != null && rowIndex >= 0) {
            res = sheet.getRow(rowIndex);
            if (res == null) {
                res = sheet.createRow(rowIndex);
            }
        }
        return res;
    }

    /**
     * Only Boolean, Number and String are written; any other type, including null, leaves the cell
     * unchanged. Every Number is stored as a double, so a Long above 2^53 loses precision.
     */
    public static void setCellValue(HSSFCell cell, Object obj) {
        if (cell != null) {
            if (obj instanceof java.lang.Boolean) {
                cell.setCellValue((java.lang.Boolean) obj);
            }
            if (obj instanceof java.lang.Number) {
                cell.setCellValue(((Number) obj).doubleValue());
            }
            if (obj instanceof java.lang.String) {
                cell.setCellValue(new HSSFRichTextString(obj.toString()));
            }
        }
    }

    public static void setCellValueString(HSSFCell cell, String val) {
        if (cell != null && val != null) {
            cell.setCellValue(new HSSFRichTextString(val));
        }
    }

    /**
     * columnIndex is a short, so columns above 32767 cannot be addressed through this method.
     */
    public static HSSFCell getOrCreateCell(HSSFRow row, short columnIndex) {
        HSSFCell res = null;
        if (row != null && columnIndex >= 0) {
            res = row.getCell(columnIndex);
            if (res == null) {
                res = row.createCell(columnIndex);
            }
        }
        return res;
    }

    public static HSSFWorkbook getWorkbook(File workBook) throws IOException {
        HSSFWorkbook res = null;
        if (workBook != null && workBook.exists() && !workBook.isDirectory()) {
            // The cache is consulted before the disk, so what the file held at first load is what
            // every later call sees. A missing file or a directory yields null, and read errors
            // surface as IOException.
            if(map.containsKey(workBook.getAbsolutePath())) {
                res = map.get(workBook.getAbsolutePath());
            }
            else {
                res = new HSSFWorkbook(new FileInputStream(workBook));
                map.put(workBook.getAbsolutePath(), res);
            }
        }
        return res;
    }

    /**
     * Write failures are logged and rethrown as an unchecked exception, so the caller can tell the
     * file was not saved.
     */
    public static void saveWorkbook(HSSFWorkbook wb, File workBook) {
        if(wb != null && workBook != null) {
            FileOutputStream fos = null;
            try {
                // Opening the stream creates or truncates the target file before the workbook is
                // written into it.
                fos = new FileOutputStream(workBook);
                wb.write(fos);
                fos.close();
            }
            catch(Exception e) {
                logger.error(e.getMessage(), e);
                throw new RuntimeException(e);
            }
            finally {
                // Closes the stream again when writing failed midway; a failure at this point is
                // only logged, because the original exception is already being thrown.
                if(fos != null) {
                    try {
                        fos.close();
                    }
                    catch(IOException e) {
                        logger.error(e.getMessage(), e);
                    }
                }
            }
        }
    }
}
