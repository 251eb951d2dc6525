/*
 * Copies template rows into an output sheet, carrying over row height, cells, cell styles, merged
 * regions and formulas. appendRows places each template row after the sheet's current last row and
 * hands it to copyRow. copyRow copies cells up to a marker column, and copyCell then applies a
 * cached style copy and the value. Cell text has placeholder keys replaced before it is written,
 * and formulas are reparsed with their relative references moved by the distance between the
 * template cell and the output cell. syncColumnWidth separately copies column widths and hidden
 * flags up to the same marker column.
 */
package ru.branerix.frc.report.builder.xls.poi.datawriter;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFEvaluationWorkbook;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.formula.FormulaParser;
import org.apache.poi.ss.formula.FormulaRenderer;
import org.apache.poi.ss.formula.FormulaType;
import org.apache.poi.ss.formula.ptg.AreaPtg;
import org.apache.poi.ss.formula.ptg.Ptg;
import org.apache.poi.ss.formula.ptg.RefPtg;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.util.CellRangeAddress;

import ru.branerix.frc.report.builder.xls.poi.parser.CommonXLSOperation;

public class CommonPOIReportOperation {
	private static Logger logger = Logger.getLogger(CommonPOIReportOperation.class);

	/**
	 * Each list element is cast to HSSFRow, so every element must be one. Each row is written at
	 * the next free index: a sheet whose last row is 9 gets the first template row at 10 and the
	 * next at 11. The context rows are set before copyRow because copyCellValue reads them to
	 * shift formulas.
	 */
	public static void appendRows(HSSFSheet dstSheet, ArrayList<Object> rows,
			HashMap<String, String> values,
			BuilderContext context) {
		
		if ((dstSheet != null) & (rows != null) & (context != null)) {
			for (int i = 0; i < rows.size(); i++) {
				HSSFRow srcRow = (HSSFRow) rows.get(i);
				int rowIndex = dstSheet.getLastRowNum();
				// A negative last row number is treated as an empty sheet, so the first copied row
				// goes to index 0.
				if (rowIndex < 0) {
					rowIndex = 0;
				} else {
					rowIndex = rowIndex + 1;
				}
				HSSFRow dstRow = CommonXLSOperation.getOrCreateRow(dstSheet, rowIndex);
				context.setSrcRow(srcRow);
				context.setDstRow(dstRow);
				copyRow(srcRow, dstRow, values, context);
			}
		}
	}
	
	private static void copyRow(
			HSSFRow srcRow, 
			HSSFRow dstRow, 
			HashMap<String, String> values,
			BuilderContext context) {
		
		// Nothing is copied unless both rows and both context sheets exist. Merged regions are
		// read from the context's source sheet and added to its destination sheet.
		if ((srcRow != null) && (dstRow != null) && (context != null) &&
				(context.getDstSheet() != null) && (context.getSrcSheet() != null)) {
			HSSFSheet dstSheet = context.getDstSheet();
//Copy row height			
			dstRow.setHeight(
					(srcRow.getHeight() > 0) ? srcRow.getHeight() :	dstSheet.getDefaultRowHeight()
					);
//Copy cells
			short firstColumn = srcRow.getFirstCellNum(); 
			// The copy ends before the first cell whose text starts with "#", so the marker and
			// everything to its right stay out of the output; a marker in column 6 copies columns
			// first through 5. With no marker, getLastCellNum, which is one past the last cell,
			// covers the whole row.
			short lastColumn = getLastColumn(srcRow);
			if (lastColumn < 0) {
				lastColumn = srcRow.getLastCellNum(); 
			}
			
			for (short i = firstColumn; i < lastColumn; i++) {
				HSSFCell srcCell = CommonXLSOperation.getCell(srcRow, i);
				// Empty positions in the template row are skipped, so no destination cell is
				// created for them.
				if (srcCell != null) {
					HSSFCell dstCell = CommonXLSOperation.getOrCreateCell(dstRow, i);
					copyCell(srcCell, dstCell, values, context);
				}
			}
			
//Copy merge info. Just shift rows			
			HSSFSheet srcSheet = context.getSrcSheet();
			// Only merged regions starting on the source row are copied, moved down to the
			// destination row with their height kept: rows 5-7 copied to row 20 become 20-22. A copy
			// of the template's region is moved, so the template keeps it for the row's next copy.
			for (int i = 0; i < srcSheet.getNumMergedRegions(); i ++) {
				CellRangeAddress region = srcSheet.getMergedRegion(i).copy();
				if (region.getFirstRow() == srcRow.getRowNum()) {
					region.setLastRow(region.getLastRow() - region.getFirstRow() + dstRow.getRowNum());					
					region.setFirstRow(dstRow.getRowNum());
					dstSheet.addMergedRegion(region);
				}
			}
		}		
	}
	
	private static void copyCell(HSSFCell srcCell, HSSFCell dstCell,
			HashMap<String, String> values, 
			BuilderContext context) {
		// copyCellStyle returns null for a null template style, and that null is what the
		// destination cell receives.
		if ((srcCell != null) & (dstCell != null)) {
			dstCell.setCellStyle(copyCellStyle(srcCell.getCellStyle(), context));
			copyCellValue(srcCell, dstCell, values, context);
		}		
	}


	/**
	 * Placeholder replacement runs before the formula check, so keys can appear inside formulas as
	 * well as in plain text. A formula is parsed against the template workbook and sheet, every
	 * token is shifted by the column and row distance, and the result is rendered back. Example: a
	 * template cell at row index 4 holding =B5*2, copied to row index 19 in the same column, gives
	 * dRow 15, so the relative B5 becomes B20.
	 */
	public static void copyCellValue(HSSFCell srcCell, HSSFCell dstCell,
			HashMap<String, String> values, 
			BuilderContext context) {
		if ((srcCell != null) && (dstCell != null) && (context != null) &&
				(context.getSrcWorkbook() != null) && 
				(context.getSrcRow() != null) &&
				(context.getDstRow() != null)) {
			String value = CommonXLSOperation.getCellValueString(srcCell);
			if (values != null && values.size() > 0) {
				value = setFormulaValues(value, values);
			}
			try {
				if (srcCell.getCellType() == Cell.CELL_TYPE_FORMULA) {
					HSSFEvaluationWorkbook evaluationWorkbook = HSSFEvaluationWorkbook
							.create(context.getSrcWorkbook());
//Parse convert and setup new formula for cell
					Ptg[] ptgs = FormulaParser.parse(value, evaluationWorkbook, FormulaType.CELL,
							context.getSrcWorkbook().getSheetIndex(context.getSrcSheet()));
					for (int k = 0; k < ptgs.length; k++) {
						ptgs[k] = shiftPtg(ptgs[k], dstCell.getColumnIndex()
								- srcCell.getColumnIndex(),
								context.getDstRow().getRowNum()
										- context.getSrcRow().getRowNum());
					}
					
					value = FormulaRenderer.toFormulaString(evaluationWorkbook,
							ptgs);
					dstCell.setCellFormula(value);
				} else {
					// Every non-formula cell, numbers and dates included, is written as text.
					dstCell.setCellType(Cell.CELL_TYPE_STRING);
					dstCell.setCellValue(new HSSFRichTextString(value));
				}
			} catch (Exception e) {
				// If parsing or rendering throws, the substituted text is stored as plain text, so
				// the cell still appears in the output.
				logger.error(e.getMessage(), e);
				dstCell.setCellType(Cell.CELL_TYPE_STRING);
				dstCell.setCellValue(new HSSFRichTextString(value));
			}
		}		
	}
	
	
	/**
	 * Keys are applied in the HashMap's iteration order, which is not fixed, so text inserted for
	 * one key can be matched by a key handled later. Example: with "#sum" mapped to "A1+A2", the
	 * text "=#sum" becomes "=A1+A2".
	 */
	private static String setFormulaValues(String value, HashMap<String, String> values) {
		String res = value;
		if (res != null && values != null &&
				!res.isEmpty() && values.size() > 0) {
			for (String key : values.keySet()) {
				int index = res.indexOf(key); 
				if (index >= 0) {
					res = replaceAll(res, key, values.get(key));
				}
			}
		}
		return res;
	}
	
	/**
	 * Replaces every occurrence. The search goes on after each inserted value, so a value that
	 * contains its own key is not searched again.
	 */
	private static String replaceAll(String str, String key, String value) {
		String res = str;
		if ((res != null && !res.isEmpty()) && (key != null && !key.isEmpty()) &&
				value != null) {
			 int i = res.indexOf(key);
			while (i >= 0) {
				StringBuilder sb = new StringBuilder(3);
				sb.append(res.substring(0, i));
				sb.append(value);
				sb.append(res.substring(i + key.length()));
				res = sb.toString();
				// The search resumes just past the inserted value. Example: "ab-ab" with key "ab"
				// and value "xab" first becomes "xab-ab", then the search from index 3 finds index
				// 4 and gives "xab-xab".
				i = res.indexOf(key, i + value.length());
			}
			
		}
		return res;		
	}
	
	/**
	 * The token is changed in place and also returned. Area bounds and single references are
	 * shifted only when they are relative; absolute ones stay where they point.
	 */
	private static Ptg shiftPtg(Ptg ptg, int dColumn, int dRow){
		Ptg res = ptg;
		if (res != null) {
			// Only AreaPtg and RefPtg tokens are moved; other token types, such as operators,
			// constants and function calls, come back unchanged.
			if (ptg instanceof AreaPtg) {
				AreaPtg areaPtg = (AreaPtg)ptg;
				if (areaPtg.isFirstColRelative()) {
					areaPtg.setFirstColumn(areaPtg.getFirstColumn()+dColumn);
				}
				if (areaPtg.isLastColRelative()) {
					areaPtg.setLastColumn(areaPtg.getLastColumn()+dColumn);
				}
				if (areaPtg.isFirstRowRelative()) {
					areaPtg.setFirstRow(areaPtg.getFirstRow()+dRow);
				}
				if (areaPtg.isLastRowRelative()) {
					areaPtg.setLastRow(areaPtg.getLastRow()+dRow);
				}
			} 
			
		    if (ptg instanceof RefPtg) {
		    	RefPtg refPtg = (RefPtg)ptg;
		    	if (refPtg.isColRelative()) {
		    		refPtg.setColumn(refPtg.getColumn() + dColumn);
		    	}
		    	if (refPtg.isRowRelative()) {
		    		refPtg.setRow(refPtg.getRow() + dRow);
		    	}
		    }
		}
		return res;
	}

	
	/**
	 * A style is created in the destination workbook once for each template style and reused for
	 * every later cell of that style, so the output stays within the workbook's style limit.
	 */
	private static HSSFCellStyle copyCellStyle(HSSFCellStyle srcStyle, BuilderContext context) {
		HSSFCellStyle res = null;
		if (srcStyle != null && context != null && context.getDstWorkbook() != null) {
			// A template style seen before returns its existing copy, so no second style is
			// created.
			res = context.getCopiedStyles().get(srcStyle);
			if (res != null) {
				return res;
			}
			// Properties are copied one by one into a style of the context's destination workbook.
			// The font is fetched through that workbook, and the data format is carried over as
			// its index.
			res = context.getDstWorkbook().createCellStyle();
			res.setAlignment(srcStyle.getAlignment());
			res.setVerticalAlignment(srcStyle.getVerticalAlignment());
			res.setBorderBottom(srcStyle.getBorderBottom());
			res.setBorderLeft(srcStyle.getBorderLeft());
			res.setBorderRight(srcStyle.getBorderRight());
			res.setBorderTop(srcStyle.getBorderTop());
			res.setBottomBorderColor(srcStyle.getBottomBorderColor());
			res.setFillBackgroundColor(srcStyle.getFillBackgroundColor());
			res.setFillForegroundColor(srcStyle.getFillForegroundColor());
			res.setFillPattern(srcStyle.getFillPattern());				
			res.setFont(srcStyle.getFont(context.getDstWorkbook()));
			res.setHidden(srcStyle.getHidden());
			res.setIndention(srcStyle.getIndention());
			res.setLeftBorderColor(srcStyle.getLeftBorderColor());
			res.setLocked(srcStyle.getLocked());
			res.setRightBorderColor(srcStyle.getRightBorderColor());
			res.setRotation(srcStyle.getRotation());
			res.setTopBorderColor(srcStyle.getTopBorderColor());				
			res.setWrapText(srcStyle.getWrapText());
			res.setDataFormat(srcStyle.getDataFormat());
			context.getCopiedStyles().put(srcStyle, res);
		}
		return res;
	}

	/**
	 * Processes columns from 0 up to, but not including, the first marker column found while
	 * scanning the template rows. With no marker, last is -1, and only the default width is
	 * copied. Hidden template columns are hidden in the output, and the others get the template
	 * width, or the output default when that width is 0 or less.
	 */
	public static void syncColumnWidth(HSSFSheet srcSheet, HSSFSheet dstSheet) {
		if (srcSheet != null && dstSheet != null) {
			dstSheet.setDefaultColumnWidth(srcSheet.getDefaultColumnWidth());
			short last = getLastColumn(srcSheet);
			for (int i = 0; i < last; i++) {
				if (srcSheet.isColumnHidden(i)) {
					dstSheet.setColumnHidden(i, true);
				} else {
					int width = srcSheet.getColumnWidth(i);
					width = (width > 0) ? width : dstSheet.getDefaultColumnWidth();
					dstSheet.setColumnWidth(i, width);
				}
						
			}			
		}
	}
	
	/**
	 * Scans rows until one has a marker cell, so the first marked row decides the column count;
	 * -1 means no marker was found.
	 */
	private static short getLastColumn(HSSFSheet srcSheet) {
		short res = -1;
		if (srcSheet != null) {
			for (int i = srcSheet.getFirstRowNum(); i <= srcSheet.getLastRowNum() &&
					(res < 0); i++) {
				HSSFRow row = CommonXLSOperation.getRow(srcSheet, i);
				res = getLastColumn(row);
			}			
		}
		return res;
	}

	// Index of the first cell whose value starts with "#", or -1 if there is none
	private static short getLastColumn(HSSFRow row) {
		short res = -1;
		// A null row yields -1, which lets the sheet-level scan move on to the next row.
		if (row != null) {
			for (short j = row.getFirstCellNum(); 
					j < row.getLastCellNum() && res < 0; j++) {
				HSSFCell cell = CommonXLSOperation.getCell(row, j);
				if (cell != null) {
					String value = CommonXLSOperation.getCellValueString(cell);
					if (value.startsWith("#")) {
						res = j;
					}
				}
			}
			
		}
		return res;
	}

	
}
