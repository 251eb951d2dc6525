/*
 * Exports a table model to a new single-sheet Excel workbook with JExcelAPI. Row 0 holds grey,
 * bordered column headers. The data follows from row 1, with every value written as text. After
 * one blank row comes a timestamp row.
 */
package ru.raltezo.common.ui.popup;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Border;
import jxl.format.Colour;
import jxl.write.BorderLineStyle;
import jxl.write.DateFormats;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ru.raltezo.common.utils.UploadTableModel;

public class JExcelWriter {

	public static void write(UploadTableModel model, String nameFile, String title) {
		WorkbookSettings ws = new WorkbookSettings();
        ws.setLocale(new Locale("en", "EN"));
        
        try {
        	File bookFile = new File(nameFile);
        	// A bare file name has no parent, so no directories are created. Otherwise, missing
        	// parent directories are made before the workbook file is created.
        	if (bookFile.getParentFile() != null && !bookFile.getParent().isEmpty())
        		if (!bookFile.getParentFile().exists())
        			bookFile.getParentFile().mkdirs();
        	
            WritableWorkbook workbook =  Workbook.createWorkbook(bookFile, ws);
            WritableSheet sheet = workbook.createSheet(title, 0);
            writeDataSheet(model, sheet);
            workbook.write();
            // close is skipped when write throws, and IO or write errors are rethrown unchecked,
            // leaving no workbook or a partial one.
            workbook.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (WriteException e) {
            throw new RuntimeException(e);
        }
	}

	private static WritableSheet writeDataSheet(UploadTableModel model, WritableSheet sheet) 
		    throws RowsExceededException, WriteException {
		// A null sheet yields no cells and is returned as is.
		if(sheet != null) {

			int firstRow=0;
			WritableCellFormat cf1 = new WritableCellFormat();
	        cf1.setBorder(Border.ALL, BorderLineStyle.THIN);
	        cf1.setBackground(Colour.GREY_25_PERCENT);
	        for (int i = 0; i < model.getColumnCount(); ++i) {
	        	Label l = new Label(i, 0, model.getColumnName(i), cf1);
				sheet.addCell(l);
	        }
	        
	        firstRow++;
	        
	        WritableCellFormat cf = new WritableCellFormat();
	        cf.setBorder(Border.ALL, BorderLineStyle.THIN);
	        
	        for (int r=0; r<model.getRowCount(); r++) {
	            for (int c=0; c<model.getColumnCount(); c++) {
	                // Every value becomes a text label through String.valueOf, so a null cell
	                // shows as "null" and numbers lose their numeric type.
	                Label l = new Label(c,firstRow+r,String.valueOf(model.getValueAt(r,c)), cf);
	                sheet.addCell(l);
	            }
	        }
			// The footer skips one row after the data. With 3 data rows: header at row 0, data at
			// rows 1 to 3, row 4 blank, and the export label at row 5.
			Label l = new Label(0, firstRow+model.getRowCount()+1, "Дата выгрузки ", new WritableCellFormat());
			sheet.addCell(l);
			WritableCellFormat cfd = new WritableCellFormat(DateFormats.FORMAT9);
			// The current date and time go in column 2 of the footer row, leaving column 1 empty.
			DateTime dt = new DateTime(2, firstRow+model.getRowCount()+1, new Date(), cfd);
			sheet.addCell(dt);
		}
         
		return sheet;
	}

}
