/*
 * Root of a parsed template: parameters, numbered queries, column widths, template-level title and
 * end rows, and the pattern column index. ParameterParser fills the parameter part and
 * PatternParser the rest, each taking and returning this same object. The lists and maps are
 * handed out by their getters and filled in place, so replacing one through a setter drops what
 * was gathered before.
 */
package ru.branerix.frc.xls.schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.poi.hssf.usermodel.HSSFRow;

public class XLSTemplateSchema {
	// набор параметров, задаваемых пользователем 
	private ParameterTemplateSchema parameterTemplateSchema = new ParameterTemplateSchema ();
	// набор запросов, формирующих данные для шаблона
	private HashMap <Integer, QueryTemplateSchema> queries = new HashMap <Integer, QueryTemplateSchema> ();
	// ширина колонок шаблона
	private HashSet <ColumnProperty> columnWidth = new HashSet <ColumnProperty> ();
	// Токены, задающие шапку шаблона
	private ArrayList <HSSFRow> titleRows = new ArrayList <HSSFRow> ();
	// Токены, задающие конец шаблона
	private ArrayList <HSSFRow> endRows = new ArrayList <HSSFRow> ();
	// Индекс колонки, во время парсинга шаблона содержавшей служебную информацию.
	// Паттерны в ней помогли понять реальную структуру каждой строки.
	private Integer patternColumnIndex = null;
	
	
	/**
	 * Only rows whose first pattern is title land here; title rows of a query go into that
	 * QueryTemplateSchema.
	 */
	public ArrayList<HSSFRow> getTitleRows() {
		return titleRows;
	}

	public void setTitleRows(ArrayList<HSSFRow> titleRows) {
		this.titleRows = titleRows;
	}

	public ArrayList<HSSFRow> getEndRows() {
		return endRows;
	}

	public void setEndRows(ArrayList<HSSFRow> endRows) {
		this.endRows = endRows;
	}	
	

	public HashMap<Integer, QueryTemplateSchema> getQueries() {
		return queries;
	}

	public void setQueries(HashMap<Integer, QueryTemplateSchema> queries) {
		this.queries = queries;
	}
	
	/**
	 * Looks the query up by its integer index. With create true, a missing one is made empty and
	 * stored, so every row of query N gathers into one object. A null index throws
	 * NullPointerException.
	 */
	public QueryTemplateSchema getQueryByName (Integer index, boolean create) {
		QueryTemplateSchema res = null;
		if (index == null)
			throw new NullPointerException("Index can't be null.");
		
		res = queries.get(index);
		if (res == null && create) {
			res = new QueryTemplateSchema ();
			queries.put(index, res);
		}
				
		return res;
	}

	public HashSet<ColumnProperty> getColumnWidth() {
		return columnWidth;
	}

	public void setColumnWidth(HashSet<ColumnProperty> columnWidth) {
		this.columnWidth = columnWidth;
	}

	public ParameterTemplateSchema getParameterTemplateSchema() {
		return parameterTemplateSchema;
	}

	public void setParameterTemplateSchema(ParameterTemplateSchema parameterTemplateSchema) {
		this.parameterTemplateSchema = parameterTemplateSchema;
	}

	/**
	 * PatternParser stores here one more than the index SheetUtils.getPatternColumnIndex returns,
	 * so the value names the column just past the pattern column. It stays null until
	 * parsePatternSheet runs with a non-null sheet and schema.
	 */
	public Integer getPatternColumnIndex() {
		return patternColumnIndex;
	}

	public void setPatternColumnIndex(Integer patternColumnIndex) {
		this.patternColumnIndex = patternColumnIndex;
	}
	
}
