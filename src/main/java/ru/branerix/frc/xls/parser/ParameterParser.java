/*
 * Collects template parameters from a sheet: each cell whose text starts with "$" is taken as a
 * parameter name, and the cell just to its right as its value. Both are added, with the row index,
 * to the schema's parameter schema. A null sheet leaves the schema unchanged, and the same schema
 * object is returned.
 */
package ru.branerix.frc.xls.parser;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

import ru.branerix.frc.xls.schema.XLSTemplateSchema;
import ru.branerix.xls.utils.SheetUtils;

public class ParameterParser {
	
	private ParameterParser () {
		
	}

	public static XLSTemplateSchema parseParameterSheet (HSSFSheet sheet, XLSTemplateSchema schema) {
		// получить набор параметров
		if (sheet != null) {			
			for (int i = sheet.getFirstRowNum(); i < sheet.getLastRowNum() + 1; i++) {
		    	HSSFRow row = SheetUtils.getRow(sheet, i, false);
		    	if (row != null) {
			    	for (int j = row.getFirstCellNum(); j < row.getLastCellNum() + 1; j++) {
					    HSSFCell cell = SheetUtils.getCell(row, j, false);
					    if (cell != null) {
					    	String parameterName = SheetUtils.getCellStringValue(cell);
					    	// обрабатываем только ячейки с текстом, который начинается с "$", это параметры;
					    	// значение параметра берется из соседней справа ячейки
					    	if ( parameterName != null && parameterName.startsWith("$") ) {

					    		// The neighbour cell is requested with the last argument true,
					    		// unlike the scanning calls above; the row index i is passed as
					    		// the parameter's preferred position in ParameterTemplateSchema.
					    		String parameterValue = SheetUtils.getCellStringValue(SheetUtils.getCell(row, j + 1, true));
					    		schema.getParameterTemplateSchema().addParameter( i, parameterName, parameterValue );

					    	}
					    }
				    }
		    	}
	    	}						
		}
		
		return schema;
	}
	
}
