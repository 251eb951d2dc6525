/*
 * Splits one template row into two lists: functions from cells starting with "%", and patterns
 * starting at the first cell that begins with "#". The parsers then take patterns from the front
 * with nextPattern, so each call sees the next token of the row.
 */
package ru.branerix.frc.xls.parser;

import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFRow;

import ru.branerix.xls.utils.SheetUtils;

public class RowPatternData {
	private HSSFRow row = null;
	// паттерны строки
	private ArrayList <String> patterns = new ArrayList <String> ();
	// функции ячейки строки 
	private ArrayList <String> functions = new ArrayList <String>();
	
	
	
	public RowPatternData(HSSFRow row) {
		
		if (row == null) throw new NullPointerException("Row can't be null.");
		
		this.row = row;
		// Example: cells "%Sum", "# Query", "1", "Detail" give functions [sum] and patterns
		// [query, 1, detail]. After the "#" cell, every non-null cell is only lowercased, keeping
		// its first character, and the constructor returns, so "%" cells right of it become
		// patterns, not functions.
		for (int i = row.getFirstCellNum(); i < row.getLastCellNum(); i++) {
		    String cellValue = SheetUtils.getCellStringValue(SheetUtils.getCell(row, i, false));
			if (cellValue!=null) {
				if (cellValue.startsWith("%")) getFunctions().add(format(cellValue)); 
				if (cellValue.startsWith("#")) {
					getPatterns().add(format(cellValue));
					for (int j = i + 1; j < row.getLastCellNum(); j++) {
						cellValue = SheetUtils.getCellStringValue(SheetUtils.getCell(row, j, false));
						if (cellValue != null)
							getPatterns().add(cellValue.toLowerCase());
					}
					return;
				}
			}
		}
		
	}
	
	
	
	public ArrayList <String> getPatterns() {
		return patterns;
	}

	public void setPatterns(ArrayList <String> patterns) {
		this.patterns = patterns;
	}

	public ArrayList <String> getFunctions() {
		return functions;
	}

	public void setFunctions(ArrayList <String> functions) {
		this.functions = functions;
	}

	
	
	public HSSFRow getRow() {
		return row;
	}



	public String format(String str) {
		return str.substring(1).trim().toLowerCase();
	}
	
	public String nextPattern() {
		// An empty list yields null, which the parsers read as "no more tokens".
		return patterns.size() > 0 ? patterns.remove(0) : null;
	}
	
}
