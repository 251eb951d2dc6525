/*
 * Scans the first sheet of an .xlsx or .xlsm workbook row by row from index 1, reading the first
 * cellCount cells of qualifying rows by type without keeping the values. processFileExcel picks
 * the reader by file extension and returns the number of rows visited, or 0 for other extensions
 * or after an I/O error. processFileXLSX_2 is a simpler pass that prints the first cell of each
 * row and returns 0. Both stop at the first missing row or at a row whose first cell is the number
 * -1.
 */
package ru.raltezo.vms.ui.test;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ReadExcelFileTest {
	
	/**
	 * Cells with indexes 0 to 23 are read in each qualifying row.
	 */
	final static int cellCount=24; // Количество столбцов в экселе кот. использ. для расчетов
	public static enum CellType { ctNone, ctNumeric, ctString, ctDate } 

	static final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
	
	/**
	 * Uses the first argument as the file path, falling back to a built-in path when none is
	 * given.
	 */
	public static void main(String[] args) {
		String fileNameExcell=args.length > 0 ? args[0] : "c:/_______work_______/____ТЗ/Башкирия новое/ДТП_.xlsx";
		processFileExcel(fileNameExcell);
	}

	/**
	 * The loop ends only through a break, since exit is never set to false; the row at index 0 is
	 * skipped because j starts at 1.
	 */
	protected static int processFileXLSX_2(String fileNameXLS) throws IOException {
		InputStream in = new FileInputStream(fileNameXLS);

		XSSFWorkbook 			wb 	= new XSSFWorkbook(in);
		XSSFSheet    			sheet = wb.getSheetAt(0);
	    boolean exit=true;
	    int j=1;
	    int rowCount=0;
	    try {
		    do {

		        // Способ определения типа поля в файле Excel
		        CellType ctNone			= CellType.ctNone;
		        
		        // Получение следующей строки из таблицы
		        XSSFRow row=sheet.getRow(j);
		        if (row==null) break;
		        if (j==706) {
		        	System.out.println("");
		        }
                // анализ номера ДТП, строки с информацией о другое карточке
	            XSSFCell c0 = row.getCell(0);
		        if (c0 != null) {
	                if (c0.getCellType() == Cell.CELL_TYPE_NUMERIC) {
	                    double d = c0.getNumericCellValue();
	                    if (d == -1) break; // Строка с информацией о другое карточке
	                }
		        }
		        System.out.println(" j:"+j+" cell:"+c0);
		        j++;
		    } while (exit);
	    } finally {
		    // The workbook is closed before the stream it was read from.
		    if (wb!=null) wb.close();
	    	if (in!=null) in.close();
	    }
	    
	    return rowCount;
	}
	
	/**
	 * Counts the rows visited before stopping: with rows 1 to 3 present and row 4 missing it
	 * returns 3, while a -1 in the first cell of row 3 stops before counting it and gives 2.
	 */
	protected static int processFileXLSX(String fileNameXLS) throws IOException {
		InputStream in = new FileInputStream(fileNameXLS);

		XSSFWorkbook 			wb 	= new XSSFWorkbook(in);
		XSSFSheet    			sheet = wb.getSheetAt(0);
	    boolean exit=true;
	    final int colCount=cellCount;
	    int j=1;
	    int rowCount=0;
	    try {
		    do {

		        // Способ определения типа поля в файле Excel
		        CellType ctNone			= CellType.ctNone;
		        
		        // Получение следующей строки из таблицы
		        XSSFRow row=sheet.getRow(j);
		        
		        if (row==null) break;
		        
	                // анализ номера ДТП
		            XSSFCell c0 = row.getCell(0);
			        // Rows with an empty first cell skip the cell scan but are still counted.
			        if (c0 != null) {
		                if (c0.getCellType() == Cell.CELL_TYPE_NUMERIC) {
		                    double d = c0.getNumericCellValue();
		                    if (d == -1) break; // Строка с информацией о другое карточке
		                }
		        
			        // Only runs when the first cell exists and the fifth cell is present and holds
			        // a string.
			        XSSFCell c4 = row.getCell(4);
			        if (c4 != null && c4.getCellType() == Cell.CELL_TYPE_STRING && c4.getStringCellValue() != null) {
			        	
                        // Missing cells are skipped, and exceptions are caught per cell, so one
                        // unreadable cell does not stop the rest of the row.
                        for (int i=0; i < colCount; i++) {
		            		XSSFCell cell=row.getCell(i);
		            		if (cell==null) continue;
		            		try {
			                switch (cell.getCellType()) {
			                   case Cell.CELL_TYPE_STRING : {
			                       cell.getStringCellValue();
			                       CellType ctString = CellType.ctString;
			                       break;
			                   }
			                   case Cell.CELL_TYPE_NUMERIC : {
			                	  // Numeric cells with a date format are formatted as dd.MM.yyyy,
			                	  // and formatting errors are ignored.
			                	  if (HSSFDateUtil.isCellDateFormatted(cell)==true) {	
			                		  try {
			                			  format.format(cell.getDateCellValue());
					         	      } catch (Exception x) {}
			                          CellType ctDate = CellType.ctDate;
			                          break;
			                	  } else {
			                		  double dblNumber = cell.getNumericCellValue();
			                    
			  						  int intNumber = (int)dblNumber;
			  						  
			  						  // A value within 0.00001 of its truncated int prints as an
			  						  // integer: 12.0 gives "12", while 12.5 gives "12.5" and -3.7
			  						  // gives "-3.7".
			  						  String strNumber = Math.abs( dblNumber - (double)intNumber ) < 0.00001 ? Integer.toString( intNumber ) : Double.toString( dblNumber );
				                      CellType ctNumeric = CellType.ctNumeric;
				                      break;
			                	  }
			                   }
			                }
		            		} catch (Exception e) {
		            			e=null;;
		            		}
		            	}
			        }
			        }
		        
		        rowCount++;
		        j++;
		        
	        } while (exit);
	    } finally {
		    if (wb!=null) wb.close();
	    	if (in!=null) in.close();
	    }
	    
	    return rowCount;
	}	
	
	/**
	 * The extension is taken from the last dot, matched ignoring case, so "data.XLSX" is read.
	 * "file.xls" returns 0 without opening the file, and a name whose only dot is its first
	 * character has no extension.
	 */
	protected static int processFileExcel(String fileNameExcell) {
        int rCnt=0;
        int index=fileNameExcell.lastIndexOf('.');
        String fileExt=index>0?fileNameExcell.substring(index):"";
        try {
			if (".xlsx".equalsIgnoreCase(fileExt) || ".xlsm".equalsIgnoreCase(fileExt)) {
				rCnt=processFileXLSX(fileNameExcell);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
        return rCnt;
	}
}
