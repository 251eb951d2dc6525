/*
 * Dumps a Swing TableModel into an XLS sheet as a bordered table. The file form opens or creates
 * the workbook through WorkbookUtils, replaces the named sheet, fills it, and saves. The sheet
 * form puts column names in row 0, then data rows below, each value stored as text.
 */
package ru.branerix.xls;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.swing.table.TableModel;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;

import ru.branerix.xls.utils.FormatingUtils;
import ru.branerix.xls.utils.SheetUtils;
import ru.branerix.xls.utils.WorkbookUtils;

public class XLSSimpleWriter {

	public final static SimpleDateFormat dateFormat = new SimpleDateFormat();
	
	public static File write(TableModel obj, String fileName, String sheetName) {
		File res = null;
		HSSFWorkbook book = WorkbookUtils.openWorkbook(fileName, true);
		if (book != null) {
			HSSFSheet sheet = WorkbookUtils.recreateSheet(book, sheetName);
			write(obj, sheet);
		}
		// save returns null when the workbook could not be opened, so a null result means nothing
		// was written.
		res = WorkbookUtils.save(book, fileName);
		return res;		
	}
	
	public static HSSFSheet write(TableModel obj, HSSFSheet sheet) {
		if (sheet != null) {
			int rn = 0;
			int cn = 0;		
			for (int i = 0; i < obj.getColumnCount(); i++) {			
				// Header cells go in row 0 and data starts at row 1; cn stays 0, so the table
				// begins at column A.
				SheetUtils.getCell(sheet, rn, cn + i, true).setCellValue(obj.getColumnName(i));
			}
			rn++;
			for (int r = 0; r < obj.getRowCount(); r++) {
				for (int c = 0; c < obj.getColumnCount(); c++) {
					// Every value is written as text via String.valueOf, so a null value becomes
					// the string "null" and numbers lose their numeric type.
					SheetUtils.getCell(sheet, rn + r, cn + c, true).setCellValue(String.valueOf(obj.getValueAt(r, c)));
					if (r > 0) {
						// Later rows share the style objects on row 1's cells, which format sets
						// only after row 1 is filled.
						SheetUtils.getCell(sheet, rn + r, cn + c, true).setCellStyle(SheetUtils.getCell(sheet, rn, cn + c, true).getCellStyle());
					}
				}
				// Only the first data row gets a new style object; later rows reuse its cell
				// styles.
				if (r == 0) {
					FormatingUtils.format(SheetUtils.getRow(sheet, rn + r, false), CellStyle.BORDER_THIN);				
				}
			}
			// The header gets a medium border last, replacing any style its cells had.
			FormatingUtils.format(SheetUtils.getRow(sheet, 0, false), CellStyle.BORDER_MEDIUM);
		}
		return sheet;
	}
}
