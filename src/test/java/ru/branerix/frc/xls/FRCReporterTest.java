package ru.branerix.frc.xls;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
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

    private static void row(HSSFSheet sheet, int n, String... cells) {
        for (int i = 0; i < cells.length; i++) {
            (sheet.getRow(n) == null ? sheet.createRow(n) : sheet.getRow(n)).createCell(i).setCellValue(cells[i]);
        }
    }

    @Test
    public void fillsTemplateWithQueryRows() throws Exception {
        HSSFWorkbook template = new HSSFWorkbook();
        // $title on the parameter sheet is filled from the parameter named title.
        row(template.createSheet(FRCStrings.PARAMETER_SHEET_NAME), 0, "$title", "");
        HSSFSheet pattern = template.createSheet(FRCStrings.PATTERN_SHEET_NAME);
        // Column 2 holds each row's marker. #query rows also give the query index and the part:
        // title prints once, detail once per result row. #end closes the block.
        row(pattern, 0, "$title", "", "#title");
        row(pattern, 1, "Товар", "Сумма", "#query", "1", "title");
        // %name and %amount take the NAME and AMOUNT columns of query 1.
        row(pattern, 2, "%name", "%amount", "#query", "1", "detail");
        row(pattern, 3, "Итого", "", "#end");
        // the parser never reads a sheet's last row
        row(pattern, 4, "");
        File file = File.createTempFile("report", ".xls");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            template.write(out);
        }

        QueryResult query = new QueryResult();
        query.setIndex(1);
        query.setColumnName(new ArrayList<>(Arrays.asList("NAME", "AMOUNT")));
        for (String[] values : new String[][] { { "Хлеб", "10" }, { "Молоко", "20" } }) {
            QueryResultRow r = new QueryResultRow();
            r.setColumnValues(new ArrayList<>(Arrays.asList(values)));
            query.getRows().add(r);
        }
        ReportData data = new ReportData();
        data.getParameters().add(ReportParameter.getInstance("title", "Продажи"));
        data.getQueries().add(query);

        File res = FRCReporter.buildReport(file.getAbsolutePath(), data, null);

        try (FileInputStream in = new FileInputStream(res)) {
            HSSFSheet report = new HSSFWorkbook(in).getSheet(FRCStrings.REPORT_SHEET_NAME);
            String[][] expected = { { "Продажи" }, { "Товар", "Сумма" }, { "Хлеб", "10" }, { "Молоко", "20" }, { "Итого" } };
            // getLastRowNum is zero-based, so five rows give 4. The blank last pattern row adds
            // nothing to the report.
            assertEquals(expected.length - 1, report.getLastRowNum());
            for (int r = 0; r < expected.length; r++) {
                for (int c = 0; c < expected[r].length; c++) {
                    assertEquals(expected[r][c], report.getRow(r).getCell(c).getStringCellValue());
                }
            }
        }
    }
}
