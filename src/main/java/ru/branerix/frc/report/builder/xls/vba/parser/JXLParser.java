/*
 * Opens an .xls template with JXL and builds an XLSTemplateSchema from two sheets looked up by
 * fixed names. The pattern sheet supplies column widths, row patterns and the source book and
 * sheet name, and the parameter sheet supplies the parameter schema. Either sheet may be missing
 * and is then skipped.
 */
package ru.branerix.frc.report.builder.xls.vba.parser;

import java.io.File;
import java.io.IOException;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.apache.log4j.Logger;

import ru.branerix.frc.report.builder.xls.XLSParser;
import ru.branerix.frc.report.builder.xls.schema.XLSTemplateSchema;

public class JXLParser implements XLSParser {

    private static Logger logger = Logger.getLogger(JXLParser.class);

    @Override
    public XLSTemplateSchema parseFile(String xlsFile) {
	// A null or empty path gives null.
	if (xlsFile != null && !xlsFile.isEmpty()) {
	    return parseFile(new File(xlsFile));
	}
	return null;
    }

    @Override
    public XLSTemplateSchema parseFile(File xlsFile) {
	XLSTemplateSchema res = null;
	if (xlsFile != null && xlsFile.exists()) {
	    res = new XLSTemplateSchema();
	    try {
		Workbook workbook = Workbook.getWorkbook(xlsFile);
		Sheet sheet = null;

		//получение схемы шаблона
		sheet = workbook.getSheet("\u0428\u0430\u0431\u043b\u043e\u043d");
		if (sheet != null) {
		    // Widths are set first; parsePatternSheet then returns this same schema object because
		    // it is non-null.
		    res.setColumnWidth(CommonJXLOperation.getColumnWidth(sheet));
		    res = CommonJXLOperation.parsePatternSheet(res, sheet);
		    res.setSrcBookFile(xlsFile);
		    res.setSrcSheetName("\u0428\u0430\u0431\u043b\u043e\u043d");
		}
		//Получение параметров
		sheet = workbook.getSheet("\u041f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b");
		if (sheet != null) {
		    res.setParameterTemplateSchema(CommonJXLOperation.parseParameterSheet(sheet));
		}

	    } catch (BiffException e) {
		// Read errors are only logged, and the schema created above, possibly still empty, is
		// returned instead of null.
		logger.error(e.getMessage(), e);
	    } catch (IOException e) {
		logger.error(e.getMessage(), e);
	    }

	}
	return res;
    }
}
