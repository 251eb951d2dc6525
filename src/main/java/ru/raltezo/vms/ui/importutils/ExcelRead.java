/*
 * Reads the first sheet of an Excel workbook into a table of CellData rows, choosing the binary
 * .xls reader or the .xlsx reader by file extension. Both readers walk down from row index 1. They
 * stop at the first absent row or at the first row whose check column is empty, and copy the first
 * cellCount cells of each row as text plus a type tag. processFileExcel is the entry point: it
 * dispatches on the extension and returns null for an unsupported extension or an IOException.
 */
package ru.raltezo.vms.ui.importutils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import ru.raltezo.common.ui.importutils.CellData;
import ru.raltezo.common.ui.importutils.ImportUtils;

public class ExcelRead {

	/**
	 * Считывание в массив данных xls с первой страницы
	 * 
	 * @param fileNameXLS - имя файла
	 * @param cellCount - количество нужных данных строки
	 * @param numCheckField - номер поля, по которому проверить итого
	 * @return массив данных
	 * @throws IOException
	 */

	
	public static CellData[][] readFileXLS(String fileNameXLS,
			int cellCount, int numCheckField) throws IOException {

		// The workbook and then this stream are closed in the finally block once reading has
		// begun.
		InputStream in = new FileInputStream(fileNameXLS);
		HSSFWorkbook wb = new HSSFWorkbook(in);
		HSSFSheet sheet = wb.getSheetAt(0);
		ArrayList<CellData[]> list = new ArrayList<>();
		int j, rowCount;
		boolean exit;
		exit = true;		
		// Row 0 is never read; data starts at row index 1.
		j = 1;
		rowCount = 0;
		try {
			// exit is never cleared, so the loop ends only through the two breaks: a missing row
			// or an empty check cell.
			do {				
				ImportUtils.CellType cellType = ImportUtils.CellType.ctNone;
				HSSFRow row = sheet.getRow(j);
				if (row == null) {
					break;
				}
				HSSFCell c0 = row.getCell(numCheckField);
				// The check cell marks where data ends: a row whose cell numCheckField is absent
				// or prints as an empty string ends the read, even if later rows hold data.
				if (c0 == null || c0.toString() == null || c0.toString().isEmpty()) {
					break;
				}
				list.add(new CellData[cellCount]);
				// rowCount always equals the index of the array just added, so this fetches the
				// new row to fill.
				CellData[] array = list.get(rowCount);
				for (int i = 0; i < cellCount; i++) {
					HSSFCell cell = row.getCell(i);
					// A cell that does not exist comes back null and is stored as CellData(null,
					// ctNone), so every row keeps exactly cellCount entries.
					if (cell != null) {
						String stringCellValue;
						try {
							switch (cell.getCellType()) {
							case HSSFCell.CELL_TYPE_NUMERIC:
								double dblNumber = cell.getNumericCellValue();
								int intNumber = (int) dblNumber;
								// Numbers within 0.00001 of their truncated int are written
								// without a fraction: 42.0 gives "42" and 2.000001 gives "2",
								// while 3.5 stays "3.5".
								if (Math.abs(dblNumber - intNumber) < 0.00001) {
									stringCellValue = Integer.toString(intNumber);
								} else {
									stringCellValue = Double
											.toString(dblNumber);
								}
								cellType = ImportUtils.CellType.ctNumeric;
								break;
							case HSSFCell.CELL_TYPE_STRING:
								stringCellValue = cell.getStringCellValue();
								cellType = ImportUtils.CellType.ctString;
								break;
							// Any other cell type, such as formula, boolean or blank, yields an
							// empty string.
							default:
								stringCellValue = "";
							}
						} catch (Exception ex) {
							stringCellValue = "";
						}
						array[i] = new CellData(stringCellValue, cellType);
					} else {
						array[i] = new CellData(null, ImportUtils.CellType.ctNone);
					}
				}
				rowCount++;
				j++;
			} while (exit);
		} finally {
			if (wb != null) {
				wb.close();
			}
			if (in != null)
				in.close();
		}
		
		// Each returned row has length cellCount; with no data rows the result is an empty array,
		// not null.
		return list.toArray(new CellData[list.size()][cellCount]);
	}	
	
	/**
	 * Считывание в массив данных xlsx с первой страницы
	 * 
	 * @param fileNameXLS - имя файла
	 * @param cellCount - количество нужных данных строки
	 * @param numCheckField - номер поля, по которому проверить итого
	 * @return массив данных
	 * @throws IOException
	 */

	public static CellData[][] readFileXLSX(String fileNameXLS,
			int cellCount, int numCheckField) throws IOException {

		// Same algorithm as readFileXLS, using the XSSF classes for the .xlsx format.
		InputStream in = new FileInputStream(fileNameXLS);
		XSSFWorkbook wb = new XSSFWorkbook(in);
		XSSFSheet sheet = wb.getSheetAt(0);
		ArrayList<CellData[]> list = new ArrayList<>();
		int j, rowCount;
		boolean exit;
		exit = true;		
		j = 1;
		rowCount = 0;
		try {
			do {				
				ImportUtils.CellType cellType = ImportUtils.CellType.ctNone;
				XSSFRow row = sheet.getRow(j);
				if (row == null) {
					break;
				}
				XSSFCell c0 = row.getCell(numCheckField);
				if (c0 == null || c0.toString() == null || c0.toString().isEmpty()) {
					break;
				}
				list.add(new CellData[cellCount]);
				CellData[] array = list.get(rowCount);
				for (int i = 0; i < cellCount; i++) {
					XSSFCell cell = row.getCell(i);
					if (cell != null) {
						String stringCellValue;
						try {
							switch (cell.getCellType()) {
							case XSSFCell.CELL_TYPE_NUMERIC:
								double dblNumber = cell.getNumericCellValue();
								int intNumber = (int) dblNumber;
								if (Math.abs(dblNumber - intNumber) < 0.00001) {
									stringCellValue = Integer.toString(intNumber);
								} else {
									stringCellValue = Double
											.toString(dblNumber);
								}
								cellType = ImportUtils.CellType.ctNumeric;
								break;
							case XSSFCell.CELL_TYPE_STRING:
								stringCellValue = cell.getStringCellValue();
								cellType = ImportUtils.CellType.ctString;
								break;
							default:
								stringCellValue = "";
							}
						} catch (Exception ex) {
							stringCellValue = "";
						}
						array[i] = new CellData(stringCellValue, cellType);
					} else {
						array[i] = new CellData(null, ImportUtils.CellType.ctNone);
					}
				}
				rowCount++;
				j++;
			} while (exit);		

		} finally {
			if (wb != null) {
				wb.close();
			}
			if (in != null)
				in.close();
		}
		return list.toArray(new CellData[list.size()][cellCount]);
	}	
	
	public static CellData[][] processFileExcel(String fileNameExcell, int cellCount, int numCheckField) {	
		CellData[][] array = null;
		String fileExt;
		int index;
		// lastIndexOf takes the final dot, so "report.v2.xlsx" yields ".xlsx"; with no dot, or a
		// dot only at position 0, the extension stays empty.
		index = fileNameExcell.lastIndexOf('.');
		fileExt = "";
		if (index > 0) {
			fileExt = fileNameExcell.substring(index);
		}
		try {
			// The comparison ignores case, so ".XLS" matches; any other extension leaves array
			// null.
			if (".xls".equalsIgnoreCase(fileExt)) {
				array = readFileXLS(fileNameExcell, cellCount, numCheckField);
			}
			if (".xlsx".equalsIgnoreCase(fileExt)) {
				array = readFileXLSX(fileNameExcell, cellCount, numCheckField);
			}
		} catch (IOException e) {
			// The exception is only printed; the caller gets null and must handle that.
			e.printStackTrace();
		}
		return array;
	}

}
