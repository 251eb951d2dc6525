/*
 * Gives every cell of a row one newly created cell style with the same border on all four sides.
 */
package ru.branerix.xls.utils;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;

public class FormatingUtils {

	public static void format(HSSFRow row, short b) {
		if (row != null) {
			// Each call adds a style to the workbook, and every cell from first to last cell
			// number gets it, including gaps, which are created.
			HSSFCellStyle style = row.getSheet().getWorkbook().createCellStyle();
			style.setBorderBottom(b);
			style.setBorderLeft(b);
			style.setBorderRight(b);
			style.setBorderTop(b);
			
			for (int i = row.getFirstCellNum(); i < row.getLastCellNum(); i++) {
				SheetUtils.getCell(row, i, true).setCellStyle(style);
			}			
		}
	}
	
}
