/*
 * Fills a workbook sheet by generating a script through CommonVBAOperation and running it, then
 * runs a bundled macro workbook over the result through a bundled launcher executable. The
 * constructor copies both bundled resources into XLSBuilder.TEMP_DIR_FILE, and runMacros checks
 * that both copies exist before it builds the launcher command. Parameters are written the same
 * way: they are first added to the parsed template's parameter schema, then pasted by a generated
 * script. The row-list write and the column-width sync only log an error with a stack trace.
 */
package ru.branerix.frc.report.builder.xls.vba.datawriter;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.apache.log4j.Logger;

import ru.branerix.frc.report.builder.data.ReportData;
import ru.branerix.frc.report.builder.data.ReportParameter;
import ru.branerix.frc.report.builder.xls.PrintingRows;
import ru.branerix.frc.report.builder.xls.XLSBuilder;
import ru.branerix.frc.report.builder.xls.XLSDataWriter;
import ru.branerix.frc.report.builder.xls.schema.ParameterTemplateSchema;
import ru.branerix.frc.report.builder.xls.schema.XLSTemplateSchema;
import ru.branerix.frc.report.utils.FileCopyUtils;
import ru.branerix.frc.report.utils.windows.CommonVBAOperation;

public class VBADataWriter implements XLSDataWriter {

    private static Logger logger = Logger.getLogger(VBADataWriter.class);
    private static final String MacrosXLSResourceString = "resource/Macro.xls";
    private static final String ExeMacrosResourceString = "resource/ExeMacrosExcel.exe";
    private static final String MACROS_PREFIX = "Macro";
    private static final String LAUNCHER_PREFIX = "ExeMacrosExcel";
    private static final String EXE_SUFFIX = ".exe";
    private static final String XLS_SUFFIX = ".xls";
    /**
     * Temp copies of the bundled resources. If either copy fails, both fields are reset to null,
     * which makes runMacros throw instead of launching.
     */
    private File macros_xls = null;
    private File macros_launcher = null;

    public VBADataWriter() {
	super();
	try {
	    InputStream in = getClass().getResourceAsStream(MacrosXLSResourceString);
	    // Every instance targets the same fixed file names in the temp directory, so all instances
	    // point at one pair of files on disk.
	    macros_xls = new File(XLSBuilder.TEMP_DIR_FILE, MACROS_PREFIX + XLS_SUFFIX);
	    FileCopyUtils.copy(in, macros_xls);
	    in = getClass().getResourceAsStream(ExeMacrosResourceString);
	    macros_launcher = new File(XLSBuilder.TEMP_DIR_FILE, LAUNCHER_PREFIX + EXE_SUFFIX);
	    FileCopyUtils.copy(in, macros_launcher);
	} catch (Exception e) {
	    logger.error(e.getMessage(), e);
	    macros_xls = null;
	    macros_launcher = null;
	}
    }

    @Override
    public File writeDataOnSheet(XLSTemplateSchema parsedTemplate, File workBook, String sheetName, ReportData reportData) {
	File res = workBook;
	// If any argument is null, no script is run and the workbook is returned untouched.
	if (workBook != null && sheetName != null && reportData != null) {
	    String vbScript = CommonVBAOperation.generateScript(workBook.getAbsolutePath(), sheetName, reportData);
	    CommonVBAOperation.runVBAScript(vbScript);
	    // запускаем макрос над книгой
	    try {
		// A macro failure is only logged, and the same workbook file is still returned, already
		// filled by the script.
		runMacros(workBook.getAbsolutePath());
	    } catch (Exception e) {
		logger.error(e.getMessage(), e);
	    }
	}
	return res;
    }

    private void runMacros(String xlsFile) throws Exception {
	if (macros_xls != null && macros_xls.exists() && macros_launcher != null && macros_launcher.exists()) {
	    StringBuilder sb = new StringBuilder(5);
	    // Produces: launcher "book" "macros", for example C:\tmp\ExeMacrosExcel.exe "C:\r\a.xls"
	    // "C:\tmp\Macro.xls". The two file arguments are quoted so that paths with spaces stay
	    // whole, but the launcher path is not quoted.
	    sb.append(macros_launcher.getAbsolutePath()).append(" \"").append(xlsFile).append("\" \"").append(macros_xls.getAbsolutePath()).append("\"");
	    CommonVBAOperation.runProcess(sb.toString());
	} else {
	    throw new Exception("Can't find the file with macros.");
	}
    }

    @Override
    public void writeDataOnSheet(XLSTemplateSchema parsedTemplate, File workBook, String sheetName, List<PrintingRows> printingRows) {
	logger.error("Method printDataOnSheet() not supported", new Throwable());
    }

    @Override
    public void syncColumnWidth(XLSTemplateSchema parsedTemplate, File dstBookFile, String dstSheetName) {
	logger.error("Method syncColumnWidth() not supported", new Throwable());
    }

    @Override
    public void writeParameter(XLSTemplateSchema parsedTemplate, File workBook, String sheetName, List<ReportParameter> parameters) {
	// An empty parameter list skips script generation entirely.
	if (workBook != null && sheetName != null && parameters != null && parameters.size() > 0) {
	    ParameterTemplateSchema parameterTemplateSchema = parsedTemplate.getParameterTemplateSchema();
	    for (ReportParameter reportParameter : parameters) {
		// Each parameter is added, with null as the first argument, to the schema held by
		// parsedTemplate. This changes that object before the paste script is generated from both
		// the schema and the list.
		parameterTemplateSchema.addParameter(null, reportParameter.getName(), reportParameter.getValue());
	    }
	    String vbScript = CommonVBAOperation.generatePasteParametersScript(parameterTemplateSchema, workBook.getAbsolutePath(), sheetName, parameters);
	    CommonVBAOperation.runVBAScript(vbScript);
	}
    }
}
