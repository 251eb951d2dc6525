/*
 * Generates VBScript text that drives Excel and runs it through cscript. open starts every script
 * and binds xl, wb and, given a sheet name, sh, which the later lines use; each generator ends
 * with CLOSE, so Excel is quit at the end of every generated script. Values enter the script only
 * through quote.
 */
package ru.branerix.frc.report.utils.windows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.log4j.Logger;

import ru.branerix.frc.report.builder.data.QueryResult;
import ru.branerix.frc.report.builder.data.QueryResultRow;
import ru.branerix.frc.report.builder.data.ReportData;
import ru.branerix.frc.report.builder.data.ReportParameter;
import ru.branerix.frc.report.builder.xls.schema.ParameterTemplateSchema;

/**
 * Builds VBScript programs that drive Excel through COM and runs them with cscript (Windows only).
 */
public class CommonVBAOperation {
    private static Logger logger = Logger.getLogger(CommonVBAOperation.class);
    private static final String NL = "\r\n";
    private static final String CLOSE = "wb.Close" + NL + "xl.Quit" + NL;

    private static StringBuilder open(String workBook, String sheetName) {
	StringBuilder sb = new StringBuilder();
	sb.append("Set xl = CreateObject(\"Excel.Application\")").append(NL);
	// Keeps Excel from raising prompts, which would stall a script run with no one to answer them.
	sb.append("xl.DisplayAlerts = False").append(NL);
	sb.append("Set wb = xl.Workbooks.Open(").append(quote(workBook)).append(")").append(NL);
	if (sheetName != null) {
	    sb.append("Set sh = wb.Worksheets(").append(quote(sheetName)).append(")").append(NL);
	}
	return sb;
    }

    /**
     * Makes a VBScript string literal: quotes are doubled, CR dropped and LF spliced in as vbLf,
     * since a literal cannot span lines; a"b followed by c on a new line gives "a""b" & vbLf &
     * "c", and null gives the text null.
     */
    private static String quote(String s) {
	return "\"" + String.valueOf(s).replace("\"", "\"\"").replace("\r", "").replace("\n", "\" & vbLf & \"") + "\"";
    }

    private static int writeRow(StringBuilder sb, int row, List<String> values) {
	for (int i = 0; i < values.size(); i++) {
	    sb.append("sh.Cells(").append(row).append(", ").append(i + 1).append(").Value = ").append(quote(values.get(i))).append(NL);
	}
	// Returns the next free row so callers can chain writes; an empty list still advances one row.
	return row + 1;
    }

    /**
     * Pastes the raw query data on the sheet as the POI writer does: for each query a row of column
     * names followed by its rows, queries one after another from the first row.
     */
    public static String generateScript(String workBook, String sheetName, ReportData reportData) {
	StringBuilder sb = open(workBook, sheetName);
	// Rows are 1-based and queries follow with no gap: a query with two rows fills rows 1 to 3,
	// and the next query's header lands on row 4.
	int row = 1;
	for (QueryResult query : reportData.getQueries()) {
	    row = writeRow(sb, row, query.getColumnName());
	    for (QueryResultRow r : query.getRows()) {
		row = writeRow(sb, row, r.getColumnValues());
	    }
	}
	return sb.append("wb.Save").append(NL).append(CLOSE).toString();
    }

    /**
     * Writes each parameter's value to the right of the cell holding "$name" in the parameter's
     * row; without such a cell the name goes to column A and the value to column B.
     */
    public static String generatePasteParametersScript(ParameterTemplateSchema schema, String workBook, String sheetName, List<ReportParameter> parameters) {
	StringBuilder sb = open(workBook, sheetName);
	// P looks in row r for a cell holding n, creates it in column A when none is found, and writes
	// v one cell to its right.
	sb.append("Sub P(r, n, v)").append(NL);
	sb.append("  Set c = sh.Rows(r).Find(n, , -4163, 1)").append(NL);
	sb.append("  If c Is Nothing Then").append(NL);
	sb.append("    Set c = sh.Cells(r, 1)").append(NL);
	sb.append("    c.Value = n").append(NL);
	sb.append("  End If").append(NL);
	sb.append("  c.Offset(0, 1).Value = v").append(NL);
	sb.append("End Sub").append(NL);
	for (String name : schema.getParameterNameSet()) {
	    // The "$" is put back because the sheet cells hold the marked name, giving lines such as P
	    // 4, "$from", "north".
	    sb.append("P ").append(schema.getParameterIndex(name)).append(", ").append(quote("$" + name)).append(", ")
		    .append(quote(schema.getValueByName(name))).append(NL);
	}
	return sb.append("wb.Save").append(NL).append(CLOSE).toString();
    }

    /**
     * The parameters are the argument list of Excel's PrintOut, in its order.
     */
    public static String generatePrintReportScript(String workBook, String printingParameter) {
	// printingParameter is appended unquoted, so it must already be valid VBScript argument text.
	return open(workBook, null).append("wb.PrintOut ").append(printingParameter).append(NL).append(CLOSE).toString();
    }

    /**
     * The script is saved as UTF-16 with a byte order mark, so cscript reads non-Latin text.
     */
    public static void runVBAScript(String script) {
	try {
	    File file = File.createTempFile("frc", ".vbs");
	    // deleteOnExit removes the file only when the JVM ends, so it still exists while cscript
	    // reads it.
	    file.deleteOnExit();
	    try (OutputStream out = new FileOutputStream(file)) {
		out.write(new byte[] { (byte) 0xFF, (byte) 0xFE });
		out.write(script.getBytes(StandardCharsets.UTF_16LE));
	    }
	    // The stream is closed before this line, so cscript sees the whole script; the call waits
	    // for it to finish.
	    runProcess("cscript //nologo \"" + file.getAbsolutePath() + "\"");
	} catch (Exception e) {
	    // Failures are logged and swallowed, so the caller gets no signal; a non-zero exit code is
	    // likewise only logged, by runProcess.
	    logger.error(e.getMessage(), e);
	}
    }

    /**
     * Runs the command line and waits for it to end; a non-zero exit code is logged.
     */
    public static int runProcess(String command) throws Exception {
	Process process = Runtime.getRuntime().exec(command);
	int res = process.waitFor();
	if (res != 0) {
	    logger.error("Command failed with code " + res + ": " + command);
	}
	return res;
    }
}
