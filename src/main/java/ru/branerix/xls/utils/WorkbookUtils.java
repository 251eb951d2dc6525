/*
 * Opens, creates, saves and rearranges XLS workbooks on disk through POI. Failures are logged
 * through log4j and reported as null returns instead of exceptions. openWorkbook calls save to
 * write out a new empty workbook, and recreateSheet and showOnly rework a loaded workbook's
 * sheets.
 */
package ru.branerix.xls.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class WorkbookUtils {
	private final static Logger logger = Logger.getLogger(WorkbookUtils.class);

	public static HSSFWorkbook openWorkbook(String fileName, boolean createNew) {
		HSSFWorkbook res = null;
		if (fileName != null) {
			try {
				File bookFile = new File(fileName);
				// openWorkbook1 returns null both for a missing file and for one that fails to
				// parse; in the parse case with createNew true, the existing file is overwritten
				// with an empty workbook.
				res = openWorkbook1(bookFile);
				if (res == null && createNew) {				
					// Parent folders are created only for a path that names a parent that does not
					// exist yet; a bare file name uses the working directory.
					if ((bookFile.getParentFile() != null) && (!bookFile.getParent().isEmpty()) && (!bookFile.getParentFile().exists())) {
						bookFile.getParentFile().mkdirs();
					}
					bookFile.createNewFile();
					res = new HSSFWorkbook();
					// The empty workbook is written out at once, so the file holds valid content
					// before any caller writes sheets.
					save(res, fileName);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				res = null;
			}
		}
		return res;
	}

	private static HSSFWorkbook openWorkbook1(File bookFile) {
		HSSFWorkbook res = null;
		if (bookFile != null && bookFile.exists()) {
			try {
				res = new HSSFWorkbook(new FileInputStream(bookFile));
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		return res;
	}

	public static File save(HSSFWorkbook book, String fileName) {
		File res = null;
		if (book != null && fileName != null) {
			res = new File(fileName);
			OutputStream os = null;
			try {
				// The file is opened for writing before book.write, so it is truncated even if
				// writing then fails.
				os = new FileOutputStream(res);
				book.write(os);
				os.close();
				os = null;
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				// A null return marks the failed write; the stream is still closed so the file
				// handle is released.
				res = null;
				if (os != null) {
					try {
						os.close();
					} catch (Exception e1) {
						logger.error(e.getMessage(), e1);
					}
					os = null;
				}
			}
		}
		return res;
	}

	public static HSSFSheet getSheet(HSSFWorkbook book, String sheetName, boolean createNew) {
		HSSFSheet res = null;
		if (book != null && sheetName != null) {
			res = book.getSheet(sheetName);
			if (res == null && createNew) {
				res = book.createSheet(sheetName);
			}
		}
		return res;
	}

	public static HSSFSheet recreateSheet(HSSFWorkbook book, String sheetName) {
		HSSFSheet res = null;
		if (book != null && sheetName != null) {
			int index = book.getSheetIndex(sheetName);
			if (index > -1) {
				// Removing first means the new sheet is empty and is appended after the other
				// sheets, not at its old position.
				book.removeSheetAt(index);
			}
			res = book.createSheet(sheetName);
		}
		return res;
	}

	public static HSSFWorkbook showOnly(HSSFWorkbook book, String sheetName) {
		if (book != null && sheetName != null) {
			for (int i = 0; i < book.getNumberOfSheets(); i++) {
				// Every sheet is hidden first; when the name does not exist, all sheets stay
				// hidden.
				book.setSheetHidden(i, true);
			}
			int i = book.getSheetIndex(sheetName);
			if (i >= 0) {
				book.setSheetHidden(i, false);
			}
		}
		return book;
	}
}
