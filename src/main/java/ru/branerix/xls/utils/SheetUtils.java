/*
 * Null-tolerant cell and row access for POI sheets, with optional lazy creation. It also renders a
 * cell as text and finds "#" marker columns. The other writers use these helpers instead of
 * calling POI's getters directly.
 */
package ru.branerix.xls.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class SheetUtils {

	/**
	 * Groups thousands with a space and keeps up to four fraction digits. For example, 1234567.25
	 * formats as "1 234 567" followed by the locale's decimal separator and "25".
	 */
	private final static DecimalFormat decimalFormat = createDecimalFormat();

	private static DecimalFormat createDecimalFormat() {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setGroupingSeparator(' ');
		return new DecimalFormat("#,##0.####", symbols);
	}
	
	public static HSSFCell getCell(HSSFSheet sheet, int rn, int cn, boolean createNew) {
		HSSFCell res = null;
		// With createNew false, a missing row yields null rather than a new row.
		HSSFRow row = getRow(sheet, rn, createNew);
		if (row != null) {
			res = getCell(row, cn, createNew);
		}
		return res;
	}

	public static HSSFRow getRow(HSSFSheet sheet, int rn, boolean createNew) {
		HSSFRow res = null;
		// A negative or absent row index returns null, even when createNew is true.
		if (sheet != null && rn >= 0) {
			res = sheet.getRow(rn);
			if (res == null && createNew) {
				res = sheet.createRow(rn);
			}
		}
		return res;
	}

	public static HSSFCell getCell(HSSFRow row, int cn, boolean createNew) {
		HSSFCell res = null;
		if (row != null && cn >= 0) {
			res = row.getCell(cn);
			if (res == null && createNew) {
				res = row.createCell(cn);
			}
		}
		return res;
	}

	public static String getCellStringValue(HSSFCell cell) {
		String res = null;
		if (cell != null) {
			// Blank and error cells fall through and return null.
			switch (cell.getCellType()) {
			case 0:
				// The trim is applied only to numeric text.
				res = decimalFormat.format(cell.getNumericCellValue()).trim();
				break;
			case 1:
				res = cell.getStringCellValue();
				break;
			case 2:
				res = cell.getCellFormula();
				break;
			case 4:
				res = Boolean.toString(cell.getBooleanCellValue());
			}
		}
		return res;
	}
	
	/**
	 * Returns the largest column index holding a "#" text in any row of the sheet, or -1 when
	 * there is none. This differs from WriterUtils' row version, which takes the first marker and
	 * falls back to the row's last cell number.
	 */
	public static int getPatternColumnIndex(HSSFSheet sheet) {
		int res = -1;
		if (sheet != null) {
			// The bound is inclusive, so the row at getLastRowNum is scanned too.
			for (int i = sheet.getFirstRowNum(); i <= sheet.getLastRowNum(); i++) {
				HSSFRow row = SheetUtils.getRow(sheet, i, false);
				if (row != null) {
					for (int j = row.getFirstCellNum(); j < row.getLastCellNum(); j++) {
						HSSFCell cell = SheetUtils.getCell(row, j, false);							
						String str = SheetUtils.getCellStringValue(cell);				
						if (str != null && str.startsWith("#")) {
							if (j > res) {
								res = j;
							}
						}
					}	
				}
			}	
		} 
		return res;
	}
}
