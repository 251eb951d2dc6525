/*
 * Writes report output into a workbook file through Apache POI; each entry point loads the
 * workbook, changes a sheet and saves it back to the same file. One path writes raw query results
 * as a plain table. Another copies tagged template rows for each PrintingRows entry through
 * CommonPOIReportOperation, with a single BuilderContext shared across the list. A third copies
 * template column widths to the output sheet. Load failures are logged and nothing is saved.
 */
package ru.branerix.frc.report.builder.xls.poi.datawriter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import ru.branerix.frc.report.builder.data.QueryResult;
import ru.branerix.frc.report.builder.data.QueryResultRow;
import ru.branerix.frc.report.builder.data.ReportData;
import ru.branerix.frc.report.builder.data.ReportParameter;
import ru.branerix.frc.report.builder.xls.CommonUtils;
import ru.branerix.frc.report.builder.xls.PrintingRows;
import ru.branerix.frc.report.builder.xls.XLSDataWriter;
import ru.branerix.frc.report.builder.xls.poi.parser.CommonXLSOperation;
import ru.branerix.frc.report.builder.xls.schema.XLSTemplateSchema;

public class POIDataWriter implements XLSDataWriter {
	private static Logger logger = Logger.getLogger(POIDataWriter.class);
	

	/**
	 * Queries are written back to back from row 0, each as one header row of column names followed
	 * by one row per result row, with no blank row between queries. Example: two queries with 2
	 * and 3 result rows occupy rows 0-2 and 3-6.
	 */
	private static HSSFSheet printDataOnSheet(HSSFSheet sheet, ReportData reportData) {
		HSSFSheet res = sheet;
//Write data on sheet
		if ((sheet != null) & (reportData != null)) {
			int rowIndex = 0;
			ArrayList<QueryResult> queries = reportData.getQueries();
			for (int i = 0; i < queries.size(); i++) {
//First row - column names
				QueryResult queryResult = queries.get(i);
//Write column names
				ArrayList<String> column = queryResult.getColumnName();
				rowIndex = printStringsToRow(sheet, rowIndex, column);
//Write column values
				ArrayList<QueryResultRow> rows = queryResult.getRows();
				for (int j = 0; j < rows.size(); j++) {
					ArrayList<String> values = rows.get(j).getColumnValues();
					column = new ArrayList<String>(values.size());
					for (int k = 0; k < values.size(); k++) {
						column.add(values.get(k));
					}
					rowIndex = printStringsToRow(sheet, rowIndex, column);
				}
			}
			
		}
		return res;
	}

	/**
	 * Strings go into consecutive cells from column 0. The method returns the next free row index,
	 * which stays at rowIndex when the arguments are rejected or no row is obtained, so the next
	 * write reuses that row.
	 */
	private static int printStringsToRow(
			HSSFSheet sheet, 
			int rowIndex,
			ArrayList<String> columnName) {
		int res = rowIndex;
		if ((sheet != null) & (rowIndex >= 0) &
				(columnName != null)) {
			HSSFRow row = CommonXLSOperation.getOrCreateRow(sheet, rowIndex);
			if (row != null) {
				for (short i = 0; i < columnName.size(); i++) {
					HSSFCell cell = CommonXLSOperation.getOrCreateCell(row, i);
					CommonXLSOperation.setCellValueString(cell, columnName.get(i));
				}
				res++;
			}
		}
		return res;
	}

	@Override
	public File writeDataOnSheet(
			XLSTemplateSchema parsedTemplate,
			File workBook, 
			String sheetName, 
			ReportData reportData) {
		// The File passed in is returned as is; the sheet is written and the workbook saved only
		// when the workbook loads.
		File res = workBook;
		if ((workBook != null) & (sheetName != null) & (reportData != null)) {
			HSSFWorkbook wb = null;
			try {
				wb = CommonXLSOperation.getWorkbook(workBook);
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
			if (wb != null) {
				HSSFSheet sheet = CommonXLSOperation.getOrCreateSheet(wb, sheetName);
				sheet = printDataOnSheet(sheet, reportData);
				CommonXLSOperation.saveWorkbook(wb, workBook);
			}
		}
		return res;
	}

	/**
	 * Only the destination workbook is saved, since the template is opened just to read widths.
	 * Both loads share one try block, so if either throws, nothing is synced or saved.
	 */
	private void syncColumnWidth(File srcBookFile, String srcSheetName, File dstBookFile, String dstSheetName) {
		HSSFWorkbook workbook = null, 
				destWB = null;
		try {
			workbook = CommonXLSOperation.getWorkbook(srcBookFile);
			destWB = CommonXLSOperation.getWorkbook(dstBookFile);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
		if (workbook != null && destWB != null) {
			HSSFSheet srcSheet = CommonXLSOperation.getOrCreateSheet(workbook, srcSheetName);
			HSSFSheet dstSheet = CommonXLSOperation.getOrCreateSheet(destWB, dstSheetName);
			CommonPOIReportOperation.syncColumnWidth(srcSheet, dstSheet);
			CommonXLSOperation.saveWorkbook(destWB, dstBookFile);
		}
	}

	/**
	 * Each entry's tag selects template rows through CommonUtils.getRows, and its values map
	 * supplies the placeholder replacements for those rows. Rows from all entries are appended in
	 * list order, each after the sheet's last row.
	 */
	@Override
	public void writeDataOnSheet(XLSTemplateSchema parsedTemplate,
			File workBook, 
			String sheetName,
			List<PrintingRows> list) {
		if ((workBook != null) & (sheetName != null) & (parsedTemplate != null) & 
				(list != null)) {
			HSSFWorkbook wb = null;
			try {
				wb = CommonXLSOperation.getWorkbook(workBook);
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
			if (wb != null) {
				HSSFSheet sheet = CommonXLSOperation.getOrCreateSheet(wb, sheetName);
				// Created once for the whole list, so its style cache and loaded workbooks are
				// shared by every entry. It loads the template and output files itself, and those
				// workbooks supply styles, merged-region targets and formula parsing.
				BuilderContext context = new BuilderContext(parsedTemplate.getSrcBookFile(),
						parsedTemplate.getSrcSheetName(), workBook, sheetName);
				for (int i = 0; i < list.size(); i++) {
					PrintingRows printingRows = list.get(i);
					ArrayList<Object> rows = CommonUtils.getRows(parsedTemplate, printingRows.getTag());
					CommonPOIReportOperation.appendRows(sheet, rows,
							printingRows.getValuesMap(), context);
					
				}
				CommonXLSOperation.saveWorkbook(wb, workBook);
			}
		}		
	}

	@Override
	public void writeParameter(XLSTemplateSchema parsedTemplate, File workBook,
			String sheetName, List<ReportParameter> parameters) {

	}

	/**
	 * The template's own file and sheet name serve as the width source.
	 */
	@Override
	public void syncColumnWidth(XLSTemplateSchema parsedTemplate, File dstBookFile,
			String dstSheetName) {
		this.syncColumnWidth(parsedTemplate.getSrcBookFile(), 
				parsedTemplate.getSrcSheetName(), 
				dstBookFile, 
				dstSheetName);		
	}

}
