/*
 * Turns the pattern sheet into the template schema. Column widths up to the pattern column are
 * stored first. Then each row is wrapped in RowPatternData and its patterns are consumed in order:
 * the first selects a template title row, a template end row or a query, and a query's next
 * pattern is its numeric index. After that comes title, end, detail, or "gr" with a group index,
 * and a group's pattern selects head, end or the list of column names. Row functions are copied
 * into the matching query and group.
 */
package ru.branerix.frc.xls.parser;

import java.util.ArrayList;
import java.util.HashSet;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

import ru.branerix.frc.xls.schema.ColumnProperty;
import ru.branerix.frc.xls.schema.GroupTemplateSchema;
import ru.branerix.frc.xls.schema.QueryTemplateSchema;
import ru.branerix.frc.xls.schema.XLSTemplateSchema;
import ru.branerix.xls.utils.SheetUtils;

public class PatternParser {

	private PatternParser() {

	}

	public static XLSTemplateSchema parsePatternSheet(HSSFSheet sheet, XLSTemplateSchema schema) {
		// получить ширину колонок
		if (sheet != null && schema != null) {
			// q is one past the pattern column, so widths are read for columns from the sheet's
			// left column up to and including the pattern column; the same value is stored in the
			// schema.
			int q = SheetUtils.getPatternColumnIndex(sheet) + 1;
			schema.setPatternColumnIndex(q);
			HashSet <ColumnProperty> cSet = new HashSet <ColumnProperty>(q);

			for (int i = sheet.getLeftCol(); i < q; i++) {
				int width = sheet.getColumnWidth(i);
				cSet.add(ColumnProperty.getInstance(i, width));
			}

			// 3. получить разметку шаблона и запросы их ее соответствие
			schema.setColumnWidth(cSet);
			// The bound is inclusive of getLastRowNum, so the last row of the sheet is also
			// parsed as a pattern row.
			for (int rowI = sheet.getFirstRowNum(); rowI <= sheet.getLastRowNum(); rowI++) {
				HSSFRow row = SheetUtils.getRow(sheet, rowI, false);
				schema = parseRow(row, schema);
			}
		}
		return schema;
	}

	/**
	 * Only the first pattern is checked here, and the three tests exclude each other because
	 * nextPattern has already removed it. A row without a "#" cell has no patterns and adds
	 * nothing, and a null row is skipped.
	 */
	private static XLSTemplateSchema parseRow(HSSFRow row, XLSTemplateSchema schema) {
		if (row != null) {
			RowPatternData patternData = new RowPatternData(row);

			String str = patternData.nextPattern();
			// 1. проверить на title строку
			if ("title".equals(str)) {
				schema.getTitleRows().add(row);
			}
			// 2. проверить на end строку
			if ("end".equals(str)) {
				schema.getEndRows().add(row);
			}
			// 3. проверяем, что это строка запроса
			if ("query".equals(str)) {
				String qName = patternData.nextPattern();
				if ( qName != null ) {
					// Example: patterns [query, 2, detail] make this call fetch or create query 2;
					// a non-numeric index makes Integer.parseInt throw NumberFormatException.
					QueryTemplateSchema query = schema.getQueryByName(Integer.parseInt(qName), true);
					// теперь вытащить из строки все что надо для обработки запроса
					updateQuery(query, patternData);
				}
			}
		}
		return schema;
	}

	private static QueryTemplateSchema updateQuery(QueryTemplateSchema query, RowPatternData patternData) {
		if (query != null) {
			// Functions from every row of the query gather in its set, whatever kind of row the
			// next pattern names.
			query.getFunctions().addAll(patternData.getFunctions());
			String str = patternData.nextPattern(); 
			if ("title".equals(str)) {
				query.getTitleRows().add(patternData.getRow());
			}
			if ("end".equals(str)) {
				query.getEndRows().add(patternData.getRow());
			}
			if ("detail".equals(str)) {
				query.getDetailRows().add(patternData.getRow());				
			}
			if ("gr".equals(str)) {
				String gName = patternData.nextPattern();
				if (gName != null) {
					GroupTemplateSchema group = query.getGroupByIndex( Integer.parseInt(gName), true);
					updateGroup(group, patternData);
				}
			}
		}
		return query;
	}

	private static GroupTemplateSchema updateGroup(GroupTemplateSchema group, RowPatternData patternData) {
		if (group != null) {
			// The same functions were already added to the query in updateQuery, so a gr row
			// contributes them at both levels.
			group.getFunctions().addAll(patternData.getFunctions());
			String str = patternData.nextPattern();
			if ("head".equals(str)) {
				group.getTitleRows().add(patternData.getRow());
			}
			if ("end".equals(str)) {
				group.getEndRows().add(patternData.getRow());
			}
			// оставшиеся паттерны строки - имена колонок группы
			if ("column".equals(str)) {				
				// By now nextPattern has removed query, its index, gr, the group index and column,
				// so [query, 1, gr, 0, column, name, sum] leaves [name, sum] as the group's
				// columns; a later column row for the same group replaces the list.
				ArrayList <String> columns = new ArrayList <String> (patternData.getPatterns());
				group.setColumns(columns);
			}
		}
		return group;
	}
}
