/*
 * Prints a file by generating a print script through CommonVBAOperation and running it, passing
 * the options from a Properties set as one positional argument string. One shared instance,
 * created when the class loads, is returned by getInstance, and the protected constructor still
 * permits subclasses.
 */
package ru.branerix.frc.report.print;

import java.io.File;
import java.util.Properties;

import ru.branerix.frc.report.utils.windows.CommonVBAOperation;

public class WindowsPrinter extends Printer {
	private static final WindowsPrinter _this = new WindowsPrinter();

	protected WindowsPrinter() {
		super();
	}

	@Override
	public void printFile(File templateFile, Properties printingProperty) {
		if (templateFile != null && templateFile.exists()) {
			// Null and empty properties are both passed on as null, so the parameter string is
			// empty and the script is generated without options.
			String printingParameter = createParameterString(printingProperty == null || printingProperty.isEmpty() ? null : printingProperty);
			String script = CommonVBAOperation.generatePrintReportScript(templateFile.getAbsolutePath(), printingParameter);
			CommonVBAOperation.runVBAScript(script);
		}
	}

	/**
	 * Emits nine values in a fixed order: from, to, copies, preview, printer, print to file,
	 * collate, file name and ignore areas. Each value is followed by ", " except the last, which
	 * gets a single space. Supplied values are copied raw, so the caller must quote them; only the
	 * printer name is wrapped in quotes here. For example, setting only copies=2 gives "1", "100",
	 * 2, "FALSE", "<default printer>", and so on.
	 */
	public String createParameterString(Properties printingProperty){
		String res = "";
		StringBuilder builder = new StringBuilder();
		if ( printingProperty != null ) {
			// first page for printing
			builder.append(printingProperty.getProperty(FROM_PAGE_PROPERTY_NAME, "\"1\"")).append(COMMA_STRING).append(SPACE_STRING);
			// last page for printing
			builder.append(printingProperty.getProperty(TO_PAGE_PROPERTY_NAME, "\"100\"")).append(COMMA_STRING).append(SPACE_STRING);
			// number of copies
			builder.append(printingProperty.getProperty(COPIES_PROPERTY_NAME, "\"1\"")).append(COMMA_STRING).append(SPACE_STRING);
			// preview flag
			builder.append(printingProperty.getProperty(PREVIEW_PROPERTY_NAME, "\"FALSE\"")).append(COMMA_STRING).append(SPACE_STRING);
			// active printer
			builder.append("\"").append(printingProperty.getProperty(ACTIVE_PRINTER_PROPERTY_NAME, getDefaultPrinterName())).append("\"").append(COMMA_STRING).append(SPACE_STRING);
			// print to file
			builder.append(printingProperty.getProperty(PRINT_TO_FILE_PROPERTY_NAME, "\"FALSE\"")).append(COMMA_STRING).append(SPACE_STRING);
			// collate flag
			builder.append(printingProperty.getProperty(COLLATE_PROPERTY_NAME, "\"FALSE\"")).append(COMMA_STRING).append(SPACE_STRING);
			// print to file name
			builder.append(printingProperty.getProperty(PR_TO_FILE_NAME_PROPERTY_NAME, "\"\"")).append(COMMA_STRING).append(SPACE_STRING);
			// ignore user defined print areas
			builder.append(printingProperty.getProperty(IGNORE_PRINT_AREAS_PROPERTY_NAME, "\"FALSE\"")).append(SPACE_STRING);
		}
		res = builder.toString();
		return res;
	}
	public static WindowsPrinter getInstance() {
		return _this;
	}
}
