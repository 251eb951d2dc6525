package ru.branerix.frc.report.builder.xls.poi.datawriter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.util.CellRangeAddress;
import org.junit.Test;

public class CommonPOIReportOperationTest {

	/**
	 * A template row of two bordered cells, the first two merged, copied 2100 times: 4200 cells, more
	 * than a workbook's 4000 styles, and each copy is merged.
	 */
	@Test
	public void copiesAStyledMergedRowThousandsOfTimes() {
		HSSFWorkbook template = new HSSFWorkbook();
		HSSFSheet pattern = template.createSheet("pattern");
		HSSFRow src = pattern.createRow(0);
		HSSFCellStyle style = template.createCellStyle();
		style.setBorderBottom(CellStyle.BORDER_THIN);
		src.createCell(0).setCellValue("Товар");
		src.createCell(1).setCellValue("Сумма");
		src.getCell(0).setCellStyle(style);
		src.getCell(1).setCellStyle(style);
		pattern.addMergedRegion(new CellRangeAddress(0, 0, 0, 1));
		HSSFWorkbook out = new HSSFWorkbook();
		BuilderContext context = new BuilderContext();
		context.setSrcWorkbook(template);
		context.setSrcSheet(pattern);
		context.setDstWorkbook(out);
		context.setDstSheet(out.createSheet("report"));
		ArrayList<Object> rows = new ArrayList<Object>();
		rows.add(src);

		for (int i = 0; i < 2100; i++) {
			CommonPOIReportOperation.appendRows(context.getDstSheet(), rows, null, context);
		}

		HSSFSheet report = context.getDstSheet();
		HSSFRow last = report.getRow(report.getLastRowNum());
		assertEquals(2100, report.getPhysicalNumberOfRows());
		assertEquals("Сумма", last.getCell(1).getStringCellValue());
		assertEquals(CellStyle.BORDER_THIN, last.getCell(1).getCellStyle().getBorderBottom());
		assertEquals(2100, report.getNumMergedRegions());
		assertEquals(report.getLastRowNum(), report.getMergedRegion(2099).getFirstRow());
		assertEquals(0, pattern.getMergedRegion(0).getFirstRow());
	}

	/** A row's formula copied one row down: its relative area follows the row, its absolute one stays. */
	@Test
	public void copiedFormulasMoveTheirRelativeAreasOnly() {
		HSSFWorkbook template = new HSSFWorkbook();
		HSSFSheet pattern = template.createSheet("pattern");
		HSSFRow src = pattern.createRow(0);
		src.createCell(0).setCellFormula("SUM(B1:C1)+SUM($B$1:$C$1)");
		HSSFWorkbook out = new HSSFWorkbook();
		BuilderContext context = new BuilderContext();
		context.setSrcWorkbook(template);
		context.setSrcSheet(pattern);
		context.setDstWorkbook(out);
		context.setDstSheet(out.createSheet("report"));
		ArrayList<Object> rows = new ArrayList<Object>();
		rows.add(src);

		CommonPOIReportOperation.appendRows(context.getDstSheet(), rows, null, context);
		CommonPOIReportOperation.appendRows(context.getDstSheet(), rows, null, context);

		assertEquals("SUM(B2:C2)+SUM($B$1:$C$1)", context.getDstSheet().getRow(1).getCell(0).getCellFormula());
	}
}
