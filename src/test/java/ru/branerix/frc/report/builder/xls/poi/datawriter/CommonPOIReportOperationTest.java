package ru.branerix.frc.report.builder.xls.poi.datawriter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.util.CellRangeAddress;
import org.junit.Test;

public class CommonPOIReportOperationTest {

	/** The context of a copy of the template's sheet to a new workbook's sheet "report". */
	private static BuilderContext context(HSSFWorkbook template, HSSFSheet pattern) {
		HSSFWorkbook out = new HSSFWorkbook();
		BuilderContext context = new BuilderContext();
		context.setSrcWorkbook(template);
		context.setSrcSheet(pattern);
		context.setDstWorkbook(out);
		context.setDstSheet(out.createSheet("report"));
		return context;
	}

	/**
	 * A template row of two bordered cells, the first two merged, and a formula, copied 2100 times:
	 * 4200 styled cells, more than a workbook's 4000 styles, each copy merged and its formula moved.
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
		src.createCell(2).setCellFormula("SUM(B1:C1)+SUM($B$1:$C$1)");
		pattern.addMergedRegion(new CellRangeAddress(0, 0, 0, 1));
		BuilderContext context = context(template, pattern);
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
		int n = report.getLastRowNum() + 1; // the last copy's row number: its relative area follows it, the absolute one stays
		assertEquals("SUM(B" + n + ":C" + n + ")+SUM($B$1:$C$1)", last.getCell(2).getCellFormula());
		assertEquals(2100, report.getNumMergedRegions());
		assertEquals(report.getLastRowNum(), report.getMergedRegion(2099).getFirstRow());
		assertEquals(0, pattern.getMergedRegion(0).getFirstRow());
	}

	/**
	 * A detail row whose data value holds its own placeholder text: the value is written once and
	 * the copy ends.
	 */
	@Test(timeout = 10000)
	public void fillsAValueThatHoldsItsOwnPlaceholder() {
		HSSFWorkbook template = new HSSFWorkbook();
		HSSFSheet pattern = template.createSheet("pattern");
		HSSFRow src = pattern.createRow(0);
		src.createCell(0).setCellValue("Примечание: %NOTE");
		BuilderContext context = context(template, pattern);
		ArrayList<Object> rows = new ArrayList<Object>();
		rows.add(src);
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("%NOTE", "поле %NOTE пусто");

		CommonPOIReportOperation.appendRows(context.getDstSheet(), rows, values, context);

		HSSFSheet report = context.getDstSheet();
		assertEquals("Примечание: поле %NOTE пусто",
				report.getRow(report.getLastRowNum()).getCell(0).getStringCellValue());
	}
}
