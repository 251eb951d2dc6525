/*
 * Exports a TableWithModel to an Excel workbook through the jxl library. The sheet gets a grey,
 * bordered header row of column names, one text cell per model value below it, and an export-date
 * line after the data. write creates and saves the file, writeDataSheet fills the sheet, and
 * formatData turns each value into text. Failures are printed rather than thrown.
 */
package ru.branerix.beanviewer.viewer.list.defaultmenu;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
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

import ru.branerix.beanviewer.core.table.TableWithModel;

public class JExcelWriter {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");


    public static void write(TableWithModel model, java.lang.String absolutePath, java.lang.String sheetName) {
        WorkbookSettings ws = new WorkbookSettings();
        ws.setLocale(new Locale("en", "EN"));
        try {
            File bookFile = new File(absolutePath);
            // Creates any missing parent directories when the path has a parent, so createWorkbook
            // can open the file.
            if (bookFile.getParentFile() != null && !bookFile.getParent().isEmpty() && !bookFile.getParentFile().exists())
                bookFile.getParentFile().mkdirs();
            WritableWorkbook workbook = Workbook.createWorkbook(bookFile, ws);
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            writeDataSheet(model, sheet);
            workbook.write();
            workbook.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private static WritableSheet writeDataSheet(TableWithModel model, WritableSheet sheet) throws RowsExceededException, WriteException {
        if (sheet != null) {
            int firstRow=0;
            WritableCellFormat cf1=new WritableCellFormat();
            cf1.setBorder(Border.ALL,BorderLineStyle.THIN);
            cf1.setBackground(Colour.GREY_25_PERCENT);
            for (int i=0;i<model.getColumnCount();i++){
                Label l1=new Label(i,0,model.getColumnName(i),cf1);
                sheet.addCell(l1);
            }
            firstRow+=1;
            WritableCellFormat cf = new WritableCellFormat();
            cf.setBorder(Border.ALL,BorderLineStyle.THIN);
            for (int r=0;r<model.getRowCount();r++){
                for (int c=0;c<model.getColumnCount();c++){
                    // Data starts at row 1, under the header. Every value goes in as a text Label,
                    // so numbers and dates are not stored as numeric or date cells.
                    Label l=new Label(c,firstRow+r,String.valueOf(formatData(model.getValueAt(r, c))),cf);
                    sheet.addCell(l);
                }
            }
            // The footer sits at row rowCount+2, which leaves one blank row. With 3 data rows in
            // rows 1 to 3, row 4 stays empty and row 5 holds the label in column A and the current
            // date in column C.
            Label l=new Label(0,firstRow+model.getRowCount()+1,"Дата выгрузки ",new WritableCellFormat());
            sheet.addCell(l);
            WritableCellFormat cfd=new WritableCellFormat(DateFormats.FORMAT9);
            DateTime dt=new DateTime(2,firstRow+model.getRowCount()+1,new Date(),cfd);
            sheet.addCell(dt);
        }
        return sheet;
    }

    /**
     * Null gives an empty value. A Date is formatted with dateFormat, a Boolean becomes a Russian
     * yes or no word, and any other value uses its toString.
     */
    private static char[] formatData(Object valueAt) {
        if(valueAt!=null){
            String str=valueAt.toString();
            if (valueAt instanceof Date) str = dateFormat.format(valueAt);
            if (valueAt instanceof Boolean) {
                Boolean b = (Boolean) valueAt;
                str = b ? "да" : "нет";
            }
            // Text that starts with "<" loses only its <br> and <html> tags, so "<html>a<br>b"
            // becomes "a b". Other tags, such as </html>, remain.
            if (str.startsWith("<")) {
                str = str.replaceAll("<br>", " ").replaceAll("<html>", "");
            }
            return str.toCharArray();
        }else return "".toCharArray();

    }
}
