/*
 * Tests FRCReporter.buildReport on templates built in memory with Apache POI. A template has a
 * parameter sheet and a pattern sheet. Pattern rows hold $parameter, %column and %sum(...) text in
 * the first cells and control markers from column 2 on: #title, #query with a query index and a
 * role, and #end. Each test saves the template to a temporary .xls, builds ReportData with query
 * 1, and compares the report sheet cell by cell.
 */
package ru.branerix.frc.xls;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

import ru.branerix.frc.report.builder.data.QueryResult;
import ru.branerix.frc.report.builder.data.QueryResultRow;
import ru.branerix.frc.report.builder.data.ReportData;
import ru.branerix.frc.report.builder.data.ReportParameter;

public class FRCReporterTest {

    /**
     * Writes cells from column 0 of row n. The row is created only if absent, so repeated calls
     * add to the same row.
     */
    private static void row(HSSFSheet sheet, int n, String... cells) {
        for (int i = 0; i < cells.length; i++) {
            (sheet.getRow(n) == null ? sheet.createRow(n) : sheet.getRow(n)).createCell(i).setCellValue(cells[i]);
        }
    }

    @Test
    public void fillsTemplateWithQueryRows() throws Exception {
        HSSFWorkbook template = new HSSFWorkbook();
        // The parameter sheet names title. Its value, Продажи, comes from ReportData.
        row(template.createSheet(FRCStrings.PARAMETER_SHEET_NAME), 0, "$title", "");
        HSSFSheet pattern = template.createSheet(FRCStrings.PATTERN_SHEET_NAME);
        // Only columns 0 and 1 of the report are compared, so marker cells from column 2 on never
        // reach the check.
        row(pattern, 0, "$title", "", "#title");
        // For query 1, the title role prints once and the detail role once per result row, as the
        // expected rows show.
        row(pattern, 1, "Товар", "Сумма", "#query", "1", "title");
        row(pattern, 2, "%name", "%amount", "#query", "1", "detail");
        row(pattern, 3, "Итого", "", "#end");
        row(pattern, 4, "");
        File file = save(template);

        ReportData data = new ReportData();
        data.getParameters().add(ReportParameter.getInstance("title", "Продажи"));
        // Column names are upper case while the template uses %name and %amount, so the match must
        // ignore case for the test to pass.
        data.getQueries().add(query(new String[] { "NAME", "AMOUNT" }, new String[] { "Хлеб", "10" }, new String[] { "Молоко", "20" }));

        File res = FRCReporter.buildReport(file.getAbsolutePath(), data, null);

        try (FileInputStream in = new FileInputStream(res)) {
            HSSFSheet report = new HSSFWorkbook(in).getSheet(FRCStrings.REPORT_SHEET_NAME);
            // The $title row becomes Продажи, then come the query title and two detail rows, and
            // the #end row's Итого closes the report.
            String[][] expected = { { "Продажи" }, { "Товар", "Сумма" }, { "Хлеб", "10" }, { "Молоко", "20" }, { "Итого" } };
            assertRows(expected, report);
        }
    }

    private static void assertRows(String[][] expected, HSSFSheet report) {
        // getLastRowNum is zero-based, so five expected rows mean last index 4 and no extra rows.
        assertEquals(expected.length - 1, report.getLastRowNum());
        for (int r = 0; r < expected.length; r++) {
            for (int c = 0; c < expected[r].length; c++) {
                // Every listed cell must exist and hold a string.
                assertEquals(expected[r][c], report.getRow(r).getCell(c).getStringCellValue());
            }
        }
    }

    private static File save(HSSFWorkbook template) throws Exception {
        File file = File.createTempFile("report", ".xls");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            template.write(out);
        }
        return file;
    }

    /**
     * Builds query number 1, the index the templates' #query markers refer to.
     */
    private static QueryResult query(String[] columns, String[]... rows) {
        QueryResult query = new QueryResult();
        query.setIndex(1);
        query.setColumnName(new ArrayList<>(Arrays.asList(columns)));
        for (String[] values : rows) {
            QueryResultRow r = new QueryResultRow();
            r.setColumnValues(new ArrayList<>(Arrays.asList(values)));
            query.getRows().add(r);
        }
        return query;
    }

    @Test
    public void sumsEachGroupUpToTemplateLastRow() throws Exception {
        HSSFWorkbook template = new HSSFWorkbook();
        template.createSheet(FRCStrings.PARAMETER_SHEET_NAME);
        HSSFSheet pattern = template.createSheet(FRCStrings.PATTERN_SHEET_NAME);
        row(pattern, 0, "Товар", "Сумма", "#query", "1", "title");
        // The gr rows group by the shop column. head prints before each group's details and end
        // after them.
        row(pattern, 1, "", "", "#query", "1", "gr", "1", "column", "%shop");
        row(pattern, 2, "%shop", "", "#query", "1", "gr", "1", "head");
        row(pattern, 3, "%name", "%amount", "#query", "1", "detail");
        // Per-group sum of amount: Центральный gives 10 + 20 = 30 and Северный gives 5.
        row(pattern, 4, "Итого", "%sum(%amount)", "#query", "1", "gr", "1", "end");
        row(pattern, 5, "Всего", "", "#end");
        File file = save(template);

        ReportData data = new ReportData();
        data.getQueries().add(query(new String[] { "SHOP", "NAME", "AMOUNT" },
                new String[] { "Центральный", "Хлеб", "10" }, new String[] { "Центральный", "Молоко", "20" },
                new String[] { "Северный", "Сыр", "5" }));

        File res = FRCReporter.buildReport(file.getAbsolutePath(), data, null);

        // The sum comes out as text with two decimals and the default locale's separator, such as
        // 30,00 or 30.00.
        char sep = new DecimalFormatSymbols().getDecimalSeparator();
        try (FileInputStream in = new FileInputStream(res)) {
            HSSFSheet report = new HSSFWorkbook(in).getSheet(FRCStrings.REPORT_SHEET_NAME);
            String[][] expected = { { "Товар", "Сумма" }, { "Центральный" }, { "Хлеб", "10" }, { "Молоко", "20" },
                    { "Итого", "30" + sep + "00" }, { "Северный" }, { "Сыр", "5" }, { "Итого", "5" + sep + "00" }, { "Всего" } };
            assertRows(expected, report);
        }
    }

    @Test
    public void buildsReportOfSeveralThousandRows() throws Exception {
        HSSFWorkbook template = new HSSFWorkbook();
        template.createSheet(FRCStrings.PARAMETER_SHEET_NAME);
        HSSFSheet pattern = template.createSheet(FRCStrings.PATTERN_SHEET_NAME);
        row(pattern, 0, "%name", "%amount", "#query", "1", "detail");
        row(pattern, 1, "", "#end");
        File file = save(template);

        // 4100 detail rows with no title row, so data row i lands on report row i. Only the last
        // one, 4099, is checked.
        String[][] rows = new String[4100][];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new String[] { "Товар " + i, String.valueOf(i) };
        }
        ReportData data = new ReportData();
        data.getQueries().add(query(new String[] { "NAME", "AMOUNT" }, rows));

        File res = FRCReporter.buildReport(file.getAbsolutePath(), data, null);

        try (FileInputStream in = new FileInputStream(res)) {
            HSSFSheet report = new HSSFWorkbook(in).getSheet(FRCStrings.REPORT_SHEET_NAME);
            // Amounts stay strings in detail cells, so 4099 is compared as text.
            assertEquals("Товар 4099", report.getRow(4099).getCell(0).getStringCellValue());
            assertEquals("4099", report.getRow(4099).getCell(1).getStringCellValue());
        }
    }
}
