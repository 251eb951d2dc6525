/*
 * Holds the group's settings in four lists that start empty; only columns can be replaced, while
 * the other three are filled through their getters, which return the lists themselves.
 */
package ru.branerix.frc.xls.schema;

import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFRow;

/**
 * Layout of one grouping level of a query: the columns it breaks on, its head and end rows and the
 * functions computed over each group.
 */
public class GroupTemplateSchema {
	// колонки, по которым группируются строки запроса
	private ArrayList <String> columns = new ArrayList <String> ();
	// функции, вычисляемые на уровне группы
	private ArrayList <String> functions = new ArrayList <String> ();
	// строки заголовка группы
	private ArrayList <HSSFRow> titleRows = new ArrayList <HSSFRow> ();
	// строки окончания группы
	private ArrayList <HSSFRow> endRows = new ArrayList <HSSFRow> ();

	public ArrayList<String> getColumns() {
		return columns;
	}

	public void setColumns(ArrayList<String> columns) {
		this.columns = columns;
	}

	public ArrayList<String> getFunctions() {
		return functions;
	}

	/**
	 * The list holds references to HSSFRow objects, not copies, so it reflects later edits of
	 * their sheet.
	 */
	public ArrayList<HSSFRow> getTitleRows() {
		return titleRows;
	}

	public ArrayList<HSSFRow> getEndRows() {
		return endRows;
	}
}
