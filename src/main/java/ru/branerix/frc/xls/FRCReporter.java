/*
 * Runs one report on a workbook that is both template and output. The template sheets are parsed
 * into a schema, raw data is dumped to the work sheet, ReportBuilder produces PrintingRow blocks,
 * and XLSFormatWriter writes the parameters and the blocks. An optional listener may replace the
 * blocks before writing and edit the workbook afterwards. The result is saved under the name it
 * was opened from.
 */
package ru.branerix.frc.xls;

import java.io.File;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import ru.branerix.frc.report.builder.data.ReportData;
import ru.branerix.frc.xls.builder.PrintingRow;
import ru.branerix.frc.xls.builder.ReportBuilder;
import ru.branerix.frc.xls.schema.XLSTemplateSchema;
import ru.branerix.xls.XLSSimpleWriter;
import ru.branerix.xls.utils.WorkbookUtils;

public class FRCReporter {
    public static File buildReport(String fileName, ReportData data, ReportStateListener stateListener) {
        File res = null;
        HSSFWorkbook workbook = WorkbookUtils.openWorkbook(fileName, false);

        // Разбор формата
        XLSTemplateSchema schema = XLSFormatingParser.parse(workbook);

        // Дампим данные на рабочий лист
        HSSFSheet workSheet = WorkbookUtils.recreateSheet(workbook, FRCStrings.WORK_SHEET_NAME);
        // The dump runs before ReportBuilder.build, which lowercases the data's column names in
        // place, so the work sheet keeps their original case.
        XLSSimpleWriter.write(new ReportDataTableModel(data), workSheet);

        // Строим отчет
        ArrayList<PrintingRow> result = ReportBuilder.build(schema, data);
        // Оторбражаем итоговый билдер по строкам
        for (PrintingRow printingRow : result) {
            System.out.println(printingRow);
        }


        // Предварительная подготовка перед заливкой
        if (stateListener != null) {
            // A null return leaves the report sheet empty, since write skips a null list.
            result = stateListener.beforeWriteOnSheet(result);
        }


        // Заливаем параметры на лист параметров
        XLSFormatWriter.writeParameters(schema, workbook, FRCStrings.PARAMETER_SHEET_NAME);

        // Заливаем отчет на лист отчета
        XLSFormatWriter.write(schema, result, workbook, FRCStrings.REPORT_SHEET_NAME);

        // Дальнейшая подготовка перед сохранением
        if (stateListener != null) {
            stateListener.afterWriteOnSheet(workbook);
        }

        // Отобразим только отчет
        WorkbookUtils.showOnly(workbook, FRCStrings.REPORT_SHEET_NAME);

        // Сохраняем отчет
        res = WorkbookUtils.save(workbook, fileName);

        return res;
    }
}
