/*
 * Hooks that FRCReporter calls around writing: replace the built block list, then adjust the
 * workbook before saving.
 */
package ru.branerix.frc.xls;

import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import ru.branerix.frc.xls.builder.PrintingRow;

public interface ReportStateListener {
    public ArrayList<PrintingRow> beforeWriteOnSheet(ArrayList<PrintingRow> result);
    public void afterWriteOnSheet(HSSFWorkbook workbook);
}
