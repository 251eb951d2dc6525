/*
 * Carries the state of one template-to-output copy run: the template (source) and output
 * (destination) workbooks and sheets, the row pair currently being copied, and a cache of styles
 * already created for the output. The file constructor loads both workbooks. An IOException is
 * logged and leaves that workbook and its sheet null, and copyRow and copyCellValue in
 * CommonPOIReportOperation then do nothing. appendRows sets the row pair before each row copy, and
 * copyCellValue reads it to work out how far formulas move.
 */
package ru.branerix.frc.report.builder.xls.poi.datawriter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import ru.branerix.frc.report.builder.xls.poi.parser.CommonXLSOperation;

public class BuilderContext {
	private static Logger logger = Logger.getLogger(BuilderContext.class);

	private HSSFWorkbook srcWorkbook;
	private HSSFWorkbook dstWorkbook;
	private HSSFSheet srcSheet;
	private HSSFSheet dstSheet;
	private HSSFRow srcRow;
	private HSSFRow dstRow;
	/** Styles made in the destination workbook, by the template style they copy. */
	private Map<HSSFCellStyle, HSSFCellStyle> copiedStyles = new HashMap<HSSFCellStyle, HSSFCellStyle>();

	/**
	 * Leaves every workbook, sheet and row null, so the setters must fill them before the context
	 * is used for copying.
	 */
	public BuilderContext() {
		
	}
	
	/**
	 * The sheet lookup runs only when its workbook loaded, so a failed load leaves both fields
	 * null instead of throwing.
	 */
	public BuilderContext(File srcBookFile, String srcSheetName, File dstBookFile, String dstSheetName) {
		try {
			this.srcWorkbook = CommonXLSOperation.getWorkbook(srcBookFile);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);			
		}
		if (this.srcWorkbook != null) {
			this.srcSheet = CommonXLSOperation.getOrCreateSheet(srcWorkbook, srcSheetName);
		}
		
		try {
			this.dstWorkbook = CommonXLSOperation.getWorkbook(dstBookFile);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);			
		}
		if (this.dstWorkbook != null) {
			this.dstSheet = CommonXLSOperation.getOrCreateSheet(dstWorkbook, dstSheetName);
		}		
	}
	
	
	
	/**
	 * Current template row; it is null until appendRows sets it, and while it is null
	 * copyCellValue skips every cell.
	 */
	public HSSFRow getSrcRow() {
		return srcRow;
	}

	public void setSrcRow(HSSFRow srcRow) {
		this.srcRow = srcRow;
	}

	public HSSFRow getDstRow() {
		return dstRow;
	}

	public void setDstRow(HSSFRow dstRow) {
		this.dstRow = dstRow;
	}

	public HSSFWorkbook getSrcWorkbook() {
		return srcWorkbook;
	}

	public void setSrcWorkbook(HSSFWorkbook srcWorkbook) {
		this.srcWorkbook = srcWorkbook;
	}

	public HSSFWorkbook getDstWorkbook() {
		return dstWorkbook;
	}

	public void setDstWorkbook(HSSFWorkbook dstWorkbook) {
		this.dstWorkbook = dstWorkbook;
	}

	public HSSFSheet getSrcSheet() {
		return srcSheet;
	}

	public void setSrcSheet(HSSFSheet srcSheet) {
		this.srcSheet = srcSheet;
	}

	public HSSFSheet getDstSheet() {
		return dstSheet;
	}

	public void setDstSheet(HSSFSheet dstSheet) {
		this.dstSheet = dstSheet;
	}

	/**
	 * The live map is returned rather than a copy, so the styles copyCellStyle adds persist for
	 * the whole run.
	 */
	public Map<HSSFCellStyle, HSSFCellStyle> getCopiedStyles() {
		return copiedStyles;
	}


	
}
