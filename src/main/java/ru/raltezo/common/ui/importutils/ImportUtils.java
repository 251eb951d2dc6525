/*
 * Static helpers for spreadsheet import: turning cell text into numbers, dates, times and yes/no
 * flags, picking an Excel file in a Swing dialog, and writing text lines to a file. The parsers
 * never throw on bad text. They return a caller-supplied default, or null in the one-argument
 * forms.
 */
package ru.raltezo.common.ui.importutils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class ImportUtils {

	/**
	 * These hold the same literals as the initial blsYes and blsNo, so a status taken from
	 * stringBoolValue compares equal to them.
	 */
	public static final String importPermission = "да";
	public static final String importBan = "нет";
	
	
	/**
	 * Kind of a spreadsheet cell, passed with each cell value to Obj4Import.tcFieldFill.
	 */
	public enum CellType {
		ctNone,
		ctNumeric,
		ctString,
		ctDate;
	}
	
  // Возвращает дату со временем из числа Excel в строке snDate (целая часть - число дней с 01.01.1900 г., дробная - время).
	public static Date excelDateNum2Date(String snDate) {
		Date date = null; 
		Double dd = null;

		// Null, empty or non-numeric text leaves date null, and null is returned.
		if (snDate!=null && !snDate.isEmpty()) {
		
				try {
					dd = Double.parseDouble(snDate);
				} catch (Exception e){
				  dd = null;
				}
		
		  if (dd!=null) {
        int day = dd.intValue(); 
				Calendar calendar;
				// A zero day count keeps only the time of day, placed on the fixed base date built
				// here.
				if (day==0) {
				  calendar = new GregorianCalendar(2000,Calendar.JANUARY,1);
				} else {
          calendar = new GregorianCalendar(1900,Calendar.JANUARY,1);

          // The calendar is lenient, so a day of year past the year's length rolls into later
          // years, and zero or negative values roll back into the previous year.
          calendar.set(Calendar.DAY_OF_YEAR, day-2); // т.к. 0 янв. 1900 (для проверки < 29.02.1900, когда этого дня не должно быть)
          
          date = calendar.getTime(); 
          // The 1900 calendar has no 29 February, so the lenient calendar turns that date into 1
          // March. Days computed before it get one day added back.
          if (date.before((new GregorianCalendar(1900,Calendar.FEBRUARY,29)).getTime()))  calendar.add(Calendar.DAY_OF_YEAR, 1); 
				}       
        
        // The fraction becomes hours, then minutes, then seconds. For example, 0.6 gives 14.4 h,
        // so hour 14, then 0.4 h is 24 min, and seconds 0. Rounding the minutes can leave a
        // negative seconds remainder, which the lenient calendar takes from the minute.
        Double dn = (dd - day)*24;         // по дробной части вычисляем время
				int hh = dn.intValue();
				calendar.set(Calendar.HOUR_OF_DAY, hh); 
				dn = (dn - hh)*60;
				int mm = (int)Math.round(dn);
				calendar.set(Calendar.MINUTE, mm );
				dn = (dn - mm) * 60;
				int ss = (int)Math.round(dn);
				calendar.set(Calendar.SECOND, ss );
        
				date = calendar.getTime(); 
			}
		} 
		
		return date;
	}

	public static Integer strToInt(String str){
		return strToInt(str, null);
	}

	/**
	 * Any parse failure, including null text, gives defaultValue. The BigDecimal, Long and Double
	 * pairs below work the same way.
	 */
	public static Integer strToInt(String str, Integer defaultValue) {
		Integer rez = null;
		try {
			final Integer i = Integer.parseInt(str);
			rez = i;
		} catch(Exception e) {
			rez = defaultValue;
		} 
		return rez;
	}
	
	
  public static BigDecimal strToBigDecimal(String str){
    return strToBigDecimal(str, null);
  }

  public static BigDecimal strToBigDecimal(String str, BigDecimal defaultValue) {
    BigDecimal rez = null;
    try {
      final BigDecimal bd = new BigDecimal(str);
      rez = bd;
    } catch(Exception e) {
      rez = defaultValue;
    } 
    return rez;
  }

  public static Long strToLong(String str){
    return strToLong(str, null);
  }

  public static Long strToLong(String str, Long defaultValue) {
    Long rez = null;
    try {
      final Long lg = Long.parseLong(str);
      rez = lg;
    } catch(Exception e) {
      rez = defaultValue;
    } 
    return rez;
  }

  
  
  
	public static Double strToDouble(String str){
		return strToDouble(str, null);
	}	  
  
  public static Double strToDouble(String str, Double defaultValue) {
    Double rez = null;
    try {
      final Double lg = Double.parseDouble(str);
      rez = lg;
    } catch(Exception e) {
      rez = defaultValue;
    } 
    return rez;
  }

  
	public static File dialogExcelFileSelect() {
		File file = null;
		// Directories are accepted so the user can navigate. Files are accepted only when the name
		// ends exactly in .xls or .xlsx, and this check is case-sensitive.
		FileFilter ff = new javax.swing.filechooser.FileFilter() {
			@Override
		    public boolean accept(File f) {
		        if (f.isDirectory()) {
		            return true;
		        }
		        if(f.getName().endsWith(".xls")){
		            return true;
		        }
		        if(f.getName().endsWith(".xlsx")){
		            return true;
		        }
		        return false;
		    }

			@Override
		    public String getDescription() {
		        return null;
		    }
		};				

    // !!! выбор из существующих файлов excel !!!!
  	final int type = JFileChooser.FILES_ONLY;    
    JFileChooser jfc = new JFileChooser();
		jfc.setFileSelectionMode(type);
		jfc.setFileFilter(ff);

		// The file stays null when the dialog is cancelled or closed.
		int i = jfc.showDialog(null, "Выбор файла");
		if (i == JFileChooser.APPROVE_OPTION) {
			file = jfc.getSelectedFile();
		}

		return file;
	}
	
  /**
   * Expects hours:minutes:seconds with integer parts and returns the total in seconds. For
   * example, 12:30:15 gives 12*3600 + 30*60 + 15 = 45015.
   */
  public static int stringToTimeInt(String str) {
    int time = 0;
    String[] stm = str.split(":");
    if (stm!=null && stm.length>0) 
      time = strToInt(stm[0])*3600+strToInt(stm[1])*60+strToInt(stm[2]);
                           
    return time;
  }
	
	public static String blsYes="да", blsNo="нет";
	/**
	 * The value is lowercased first, so it must not be null. The tokens да, v, y, yes, 1 and +
	 * give blsYes; anything else gives blsNo.
	 */
	public static String stringBoolValue(String value){
		value = value.toLowerCase();
		if (	"да".equals(value) || "v".equals(value) || "y".equals(value) ||
				"yes".equals(value) || "1".equals(value) || "+".equals(value))
			return blsYes;
		else
			return blsNo;
	}
	
	/**
	 * Null stays null. Otherwise the result is 1 for any token stringBoolValue treats as yes, and
	 * 0 for everything else.
	 */
	public static Integer stringBoolValueToInt(String value){
		if (value == null) return null;
		if (blsYes.equals(stringBoolValue(value)))
			return 1;
		else
			return 0;
	}
	
	/**
	 * newExt must include its dot. Only the last path segment changes: a path ending a.b.xls with
	 * .txt ends a.b.txt. A path with no separator is treated as a bare name, and a name with no
	 * dot gets newExt appended.
	 */
	public static String changeFileExtension( String fullPath, String newExt ) {
	    // Находим последний сепаратор в пути
	    int sepPos = fullPath.lastIndexOf( File.separator );     // "\"
	    // Имя файла отсекаем по сепаратор
	    String nameAndExt = fullPath.substring(sepPos + 1, fullPath.length());
	    // Ищем позиция последней точки в имени
	    int dotPos = nameAndExt.lastIndexOf(".");
	    // В начале полный путь до файла, затем имя файла без расширения и далее новое расширение
	    return fullPath.substring(0, sepPos + 1) + (dotPos != -1 ? nameAndExt.substring(0, dotPos) : nameAndExt ) + newExt;
  }
	
	/**
	 * Overwrites the file. Each string is followed by the platform line separator, including the
	 * last one.
	 */
	public static void stringsSaveToFile(ArrayList<String> strings, String fileNameFull) {
    String line_separator = System.getProperty("line.separator");
    
    BufferedWriter outputStream = null;  
    try {
      try {
        outputStream = new BufferedWriter(
                        new FileWriter(fileNameFull, false));
        
        for(String sline : strings) 
            outputStream.write(sline + line_separator);  
        
      } finally {
        // Closing in finally releases the file and flushes buffered output on both the normal and
        // the failing path.
        if (outputStream!=null) 
          outputStream.close();
      }       
    }   catch (IOException e) {
        // I/O failures are only printed, so callers get no signal that the file was not written.
        e.printStackTrace();
    }
	}
}
