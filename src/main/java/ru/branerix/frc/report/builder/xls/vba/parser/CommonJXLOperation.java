/*
 * Static helpers that read JXL sheets into the template model. A parameter sheet becomes a
 * ParameterTemplateSchema of $-marked names, each paired with the text of the next cell. A pattern
 * sheet is walked row by row, and each row's words from its first #-marked cell onward are handed
 * with the row index to CommonUtils.getPattern. Column widths are collected in column order. A
 * null sheet yields null, except in parsePatternSheet, which returns the given template.
 */
package ru.branerix.frc.report.builder.xls.vba.parser;

import java.util.ArrayList;

import jxl.Cell;
import jxl.Sheet;

import ru.branerix.frc.report.builder.xls.CommonUtils;
import ru.branerix.frc.report.builder.xls.schema.ParameterTemplateSchema;
import ru.branerix.frc.report.builder.xls.schema.XLSTemplateSchema;

public class CommonJXLOperation {

    public static ParameterTemplateSchema parseParameterSheet(Sheet sheet) {
	ParameterTemplateSchema res = null;
	if (sheet != null) {
	    res = new ParameterTemplateSchema();
	    int rowCount = sheet.getRows();
	    for (int i = 0; i < rowCount; i++) {
		Cell[] rowCells = sheet.getRow(i);
		if (rowCells != null) {

		    for (int j = 0; j < rowCells.length; j++) {
			Cell cell = rowCells[j];
			if (cell != null) {
			    String contents = cell.getContents();
			    if (contents.startsWith("$")) {
				contents = contents.substring(1);//получаем контент без символа "$"
				// A $ cell with a right neighbour takes that neighbour's text as the value, a null
				// neighbour adds nothing, and a $ cell in the last column gets an empty value. For
				// example, row 0 holding [$date, 01.01] adds date=01.01 with 1 as the first
				// argument.
				if (rowCells.length > j + 1) {
				    Cell vals = rowCells[j + 1];
				    if (vals != null) {
					res.addParameter(i + 1, cell.getContents().substring(1), vals.getContents());
				    }
				} else {
				    res.addParameter(i, cell.getContents().substring(1), "");
				}
			    }
			}
		    }
		}
	    }
	}
	return res;
    }

    public static ArrayList<Integer> getColumnWidth(Sheet sheet) {
	ArrayList<Integer> res = null;
	if (sheet != null) {
	    // One entry per column index below sheet.getColumns(), so list index i holds the width of
	    // column i.
	    res = new ArrayList<Integer>();
	    int columnsCount = sheet.getColumns();
	    for (int i = 0; i < columnsCount; i++) {
		res.add(sheet.getColumnView(i).getSize());
	    }
	}
	return res;
    }

    public static XLSTemplateSchema parsePatternSheet(XLSTemplateSchema template, Sheet sheet) {
	XLSTemplateSchema res = template;
	if (sheet != null) {
	    if (template == null) {
		res = new XLSTemplateSchema();
	    }
	    int rowsCount = sheet.getRows();
	    for (int i = 0; i < rowsCount; i++) {
		Cell[] row = sheet.getRow(i);
		ArrayList<String> pat = getPatternWords(row);
		RowInformation information = new RowInformation();
		information.setRowIndex(i);
		// getSharpColumn returns the index just before the first # cell, or -1 if there is none; a
		// # in column 2 gives 1.
		information.setColumnCount(getSharpColumn(row));
		CommonUtils.getPattern(res, pat, information, null);
	    }
	}
	return res;
    }

    private static int getSharpColumn(Cell[] row) {
	int res = -1;
	if (row != null) {
	    for (int i = 0; i < row.length; i++) {
		if (row[i] != null && row[i].getContents().startsWith("#")) {
		    res = i - 1;
		    return res;
		}
	    }
	}
	return res;
    }

    private static ArrayList<String> getPatternWords(Cell[] row) {
	ArrayList<String> res = new ArrayList<String>();
	if (row != null) {
	    // b becomes true at the first #-prefixed cell. That cell contributes its text without the
	    // #, and every later non-null cell contributes its full text. For example, [x, #a, b, #c]
	    // gives [a, b, #c], and a row with no # gives an empty list.
	    boolean b = false;
	    for (int i = 0; i < row.length; i++) {
		Cell cell = row[i];
		if (cell != null) {
		    if (b) {
			res.add(cell.getContents());
		    }
		    if (!b && cell.getContents().startsWith("#")) {
			b = true;
			res.add(cell.getContents().substring(1));
		    }
		}
	    }
	}
	return res;
    }
}
