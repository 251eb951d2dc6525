/*
 * Fills one sheet row from a template row in another sheet. writeRow finds the template's cutoff
 * column with getPatternColumnIndex, then calls copyCell for each cell before it. copyCell copies
 * style and type, then resolveCellValue copies the value, and text values pass through
 * resolveValue for "$" and "%" placeholder lookup. Merged regions that start on the template row
 * are then repeated at the target row.
 */
package ru.branerix.frc.xls.writer;

import java.util.HashMap;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.util.CellRangeAddress;

import ru.branerix.xls.utils.SheetUtils;

public class WriterUtils {

	public static void writeRow(HSSFSheet writeTo, int rowNum, HSSFRow pattern, HashMap<String, String> parameter, HashMap<String, String> valuesMap) {
		// The cutoff is the first template column whose text starts with "#", or one past the last
		// cell when no such marker exists; cells from the cutoff onward are not copied.
		int columnNumber = pattern != null ? getPatternColumnIndex(pattern) : -1;
		if (writeTo != null && pattern != null && pattern.getFirstCellNum() >= 0 && columnNumber >= 0) {
			HSSFRow newRow = SheetUtils.getRow(writeTo, rowNum, true);
			// Row height is taken from the template even when the target row already existed.
			newRow.setHeight(pattern.getHeight());
			// Example: template cells 0 to 4 with "#" in column 3 copy only columns 0, 1 and 2.
			for (int i =  pattern.getFirstCellNum(); i < columnNumber; i ++) {
				HSSFCell patternCell = SheetUtils.getCell(pattern, i, false);
				HSSFCell newCell = SheetUtils.getCell(writeTo, rowNum, i, true); 
				copyCell(patternCell, newCell, parameter, valuesMap);
			}
		    // Merged regions are read from the template's own sheet, which need not be writeTo.
		    HSSFSheet sheet = pattern.getSheet();
		    
		    /* copy all merged regions starting at the pattern row to the result 
		       */
		    for ( int index = 0 ; index < sheet.getNumMergedRegions() ; index++) {
		       CellRangeAddress merged = sheet.getMergedRegion(index);
		       if (merged.getFirstRow() == pattern.getRowNum()) {
		    	   // This is the number of extra rows the region spans, so a single-row region
		    	   // gives 0 and stays on the new row alone; column bounds are reused unchanged,
		    	   // including columns past the cutoff.
		    	   int width = merged.getLastRow() - merged.getFirstRow();
		    	   CellRangeAddress newMerge = new CellRangeAddress(newRow.getRowNum(), newRow.getRowNum() + width, 
		    			   merged.getFirstColumn(), merged.getLastColumn());
		    	   writeTo.addMergedRegion(newMerge);		    	   
		       }
		    }
		}
	}

	private static HSSFCell copyCell(HSSFCell toCopy, HSSFCell newCell, HashMap<String, String> parameter, HashMap<String, String> valuesMap) {
		if (toCopy != null && newCell != null) {
			newCell.setCellStyle(toCopy.getCellStyle());
			// The type is set before resolveCellValue runs, because that method copies a value
			// only when both cells report the same type.
			newCell.setCellType(toCopy.getCellType());
			resolveCellValue(toCopy, newCell, parameter, valuesMap);
		}
		return newCell;
	}

	private static void resolveCellValue(HSSFCell toCopy, HSSFCell newCell, HashMap<String, String> parameter, HashMap<String, String> valuesMap) {
		if (toCopy != null && newCell != null && toCopy.getCellType() == newCell.getCellType()) {
			HSSFRichTextString value = null;
			// Numeric, text, formula and boolean values are copied; any other type leaves the new
			// cell with only its style and type.
			switch (toCopy.getCellType()) {
			case 0:
				newCell.setCellValue(toCopy.getNumericCellValue());
				break;
			case 1:
				value = toCopy.getRichStringCellValue();
				String str = value.getString();
				String str1 = resolveValue(str, parameter, valuesMap);
				// When the resolved text equals the source apart from case, the original rich
				// string is kept with its formatting runs; otherwise a plain rich string is built.
				if (!str.equalsIgnoreCase(str1)) {
					value = new HSSFRichTextString(str1);
				}
				newCell.setCellValue(value);
				break;
			case 2:
				newCell.setCellFormula(toCopy.getCellFormula());
				break;
			case 4:
				newCell.setCellValue(toCopy.getBooleanCellValue());
			}
		}
	}

	private static String resolveValue(String str, HashMap<String, String> parameter, HashMap<String, String> valuesMap) {
		String res = str;
		if (str == null) {
			return res;
		}
		// "$" names are looked up case-insensitively in parameter after the sign and surrounding
		// spaces are stripped; for example "$ Title" with key "TITLE" returns that key's value,
		// and an unmatched name returns the text unchanged.
		if (parameter != null && str.startsWith("$")) {
			str = str.substring(1).trim();
			for (String key : parameter.keySet())
				if (key.equalsIgnoreCase(str)) {
					res = parameter.get(key);
					break;
				}
		}
		// Unlike "$", an unmatched "%" name yields null. The whole text, sign included, is tried
		// first, then the text without the sign; "%sum" with only key "sum" matches on the second
		// pass.
		if (valuesMap != null && str.startsWith("%"))  {
			res = null;
			for (String key : valuesMap.keySet())
				if (key.equalsIgnoreCase(str)) {
					res = valuesMap.get(key);
					break;
				}
			if (res == null) {
				str = str.substring(1).trim();
				for (String key : valuesMap.keySet())
					if (key.equalsIgnoreCase(str)) {
						res = valuesMap.get(key);
						break;
					}
			}
		}
		return res;
	}

	/**
	 * Case-insensitive matching means that with two keys differing only in case, whichever the map
	 * iterates first wins.
	 */
	private static int getPatternColumnIndex(HSSFRow row) {
		int res = -1;
		// A row with no cells reports negative bounds, so the scan is skipped and the fallback
		// returns getLastCellNum.
		if (row.getFirstCellNum() >= 0 && row.getLastCellNum() >= 0) {
			for (int i = row.getFirstCellNum(); i < row.getLastCellNum(); i++) {
				HSSFCell cell = SheetUtils.getCell(row, i, false);							
				String str = SheetUtils.getCellStringValue(cell);				
				if (str != null && str.startsWith("#")) {
					res = i;
					break;
				}
			}
		}
		if (res < 0) {
			res = row.getLastCellNum();
		}
		return res;
	}
	
}
