/*
 * Runs DBF and text-encoding experiments. main prints the base-3 digits of the numbers 1 to 27.
 * The other static methods read, list, insert into, delete from and write DBF files through
 * ReaderDBF, ReaderDBaseFile, javadbf and jdbf; they also compute a bearing angle between two
 * points and dump the bytes of charset-encoded text. filterName is the one public helper, and
 * test7 uses it to pick the .dbf files in a directory.
 */
package ru.raltezo.vms.convert;

import com.hexiong.jdbf.DBFWriter;
import com.hexiong.jdbf.JDBFException;
import com.hexiong.jdbf.JDBField;
import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashMap;

import ru.raltezo.dbf.ConnectionDBF;
import ru.raltezo.dbf.ReaderDBF;
import ru.raltezo.dbf.ReaderDBaseFile;

public class Test {

	
	public static void main(String[] args) {
		for(int i=1;i<28;i++){
			int currentColorIndex=i;
			
			int x = 0;
			int y = 0;
			int z = 0;

			// x, y and z are the low, middle and high base-3 digits of i-1: for i=14, 13 gives
			// x=1, y=4 mod 3=1, z=(4-1)/3=1, and i=27 gives 2 2 2, so the loop covers all 27
			// triples.
			x = new BigDecimal(currentColorIndex - 1).
			        toBigInteger().mod(new BigDecimal(3).toBigInteger()).intValue();
			y = ((currentColorIndex - 1) - x) / 3;
			y = new BigDecimal(y).toBigInteger().mod(new BigDecimal(3).toBigInteger()).intValue();
			z = (((currentColorIndex - 1) - x) / 3 - y) / 3;

			System.out.println(" "+currentColorIndex+"--> "+z+" "+y+" "+x);
		}
		
		String filesPath="c:\\"+"Patp1"+"\\"+"NAR_O"+"\\"+"NAR_1"+"\\";
		String tableName="mrs";
		String fileName=filesPath+tableName+".dbf";
	}

	private static void test0 () {
		Double angle = null; 
		Double prev_getLat= 2d;
		Double prev_getLon= 2d;
		Double last_getLat= 3d;
		Double last_getLon= 2.1d;
		
	    // The two points are treated as planar: len is their distance, and the asin of the
	    // latitude change over it gives the angle from the longitude axis.
	    Double len= Math.sqrt((last_getLon - prev_getLon) * (last_getLon - prev_getLon) + (last_getLat - prev_getLat) * (last_getLat - prev_getLat));
	    // Below this tiny distance the points count as equal, angle stays null and prints as
	    // "null".
	    if (len > 0.0000000001d) {
	        angle= Math.asin((last_getLat - prev_getLat) / len );
	        // Converts radians to degrees measured from the latitude axis; with the sample points
	        // dLat=1 and dLon=0.1, asin gives about 84.29, so angle is about 5.71.
	        angle = (90d - 180d * angle /Math.PI );
	        // For a positive longitude change the two 360 subtractions cancel, which leaves about
	        // 5.71 here; otherwise the result is 360 minus the value from the line above.
	        if (last_getLon - prev_getLon > 0.0 ) {  
	            angle = 360d - angle ;                  
	        }
	        angle = 360d - angle;                      
	    }
	    
	    System.out.println(angle);
	}	
	
	// вывод названий всех объектов в файле
	private static void test7(String filesPath){
		File path= new File(filesPath);
		// path.list returns null when the path is not a readable directory, and the check below
		// covers that.
		String[] listFile=path.list(filterName("*.dbf"));
		if (listFile != null && listFile.length>0) {
			for (int ii=0;ii<listFile.length;ii++){
				String fileName= path.getAbsoluteFile() +File.separator+listFile[ii];
				System.out.print(fileName+" - ");
				ReaderDBaseFile reader = new ReaderDBaseFile(fileName);
				try {
					// Prints only the first field of the first record; an empty table prints a
					// zero-record note instead.
					if (reader.getReader().getRecordCount()>0) {
						Object[] line = reader.getReader().nextRecord();
						System.out.println(line[0].toString());
					} else {
						System.out.println("0 записей");
					}
				} catch (DBFException e) {
					System.out.println(e.getMessage());
				}
				// Runs after each file, also after a read error, because the catch does not leave
				// the loop.
				reader.destroy();
			}
		}
	}
		
	/**
	 * Matches names against a pattern split at its first '*': the text before it must be a prefix
	 * and the text after it a suffix, both ignoring case. For "*.dbf" the prefix is empty and the
	 * suffix is ".dbf"; a pattern without '*' matches any name that starts with it.
	 */
	public static FilenameFilter filterName(final String nameFile) {
		return new FilenameFilter() {
			@Override
			public boolean accept(final File dir, final String name) {
				String beg="";
				String end="";
				if (nameFile.indexOf("*")==-1) {
					beg=nameFile;
				} else {
					if (nameFile.indexOf("*")>0){
						beg=nameFile.substring(0,nameFile.indexOf("*"));
					}
					end=nameFile.substring(nameFile.indexOf("*")+1);
				}
				if (name.toUpperCase().startsWith(beg.toUpperCase())
						&& name.toUpperCase().endsWith(end.toUpperCase())) {
					return true;
				}
				return false;
			}
		};
	}
	
	private static void test6(String fileName){
		Object[] line = null;
		fileName="c:\\Patp1\\NAR_O\\NAR_1\\MRS.DBF ";
		try {
			InputStream is = new FileInputStream(fileName);
	        DBFReader reader = new DBFReader(is);
	        // Record text is decoded as CP866.
	        reader.setCharactersetName("CP866");
        	HashMap<Integer, String> columnNames= parseColumnNameMapOld(reader);
        	// A column name that is blank after trimming marks the file as not a valid database,
        	// and the read ends through the catch below.
        	if (columnNames.containsValue("")) {
				throw new DBFException("Неправильный формат файла БД.");
			}
			for (int i=0;i<reader.getRecordCount();i++) {
				line = reader.nextRecord();
			    if (line!=null)
			    	System.out.println("no null");
			    else
			    	System.out.println("null");
			}
		} catch (Exception e) {
			System.out.println("Не могу прочитать файл - "+e.getMessage());
		}
	}

    /**
     * Maps each field index to its trimmed, upper-cased name. Returns null for a null reader; on
     * an exception it prints the message and returns the entries gathered so far.
     */
    private static HashMap<Integer, String> parseColumnNameMapOld(DBFReader reader) {
        HashMap<Integer, String> res= null;
        if (reader!= null) {
            try {
        		res = new HashMap<Integer, String>(reader.getFieldCount());
        		for (int i= 0; i < reader.getFieldCount(); i++) {
        			res.put(i, reader.getField(i).getName().trim().toUpperCase());
        		}
            } catch (Exception e) {
				System.out.println(e.getMessage());
			}
        }
        return res;
    }
	
	private static void test5(String fileName){
		ReaderDBaseFile reader = new ReaderDBaseFile(fileName);
		Object[] line = null;
		// Reads until getNextRecord yields null, printing one line per record and a final "null".
		do {
			line = reader.getNextRecord();
			if (line!=null) {
				System.out.println("no null");
			} else 
				System.out.println("null");
		} while (line!=null);
	}

	/**
	 * Prints the table, then deletes the records whose char1 equals the given literal, which is
	 * passed as SQL text with its quotes.
	 */
	private static void test4(String filesPath,String tableName){
		ReaderDBF readerDBF= new ReaderDBF(filesPath);
				
		ResultSet rs= readerDBF.getData(tableName);
		ConnectionDBF.sysoutRS(rs,tableName);
		// удалить записи в DBF
		readerDBF.deleteRecords (tableName, new String [] {"char1"} , new String [] {"'первая 1'"});
	}
	
	private static void test3(String filesPath,String tableName){
		ReaderDBF readerDBF= new ReaderDBF(filesPath);
		
		ResultSet rs= readerDBF.getData(tableName);
		ConnectionDBF.sysoutRS(rs,tableName);
		
		String ss="'www проба 88'";
		try {
			// Encodes as CP866 but decodes as CP1251, so each non-ASCII character becomes the
			// CP1251 character with the same byte.
			ss = new String(ss.getBytes("CP866"),"CP1251"); 
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		readerDBF.insertData(tableName, new String[]{"char1","num1","float1"}, new String[]{ss,"36.3","37.1"});
	}
	
	private static void test2(String fileName){
		ReaderDBaseFile readerDBF= new ReaderDBaseFile(fileName);
		DBFField[] sourceFields= readerDBF.getFieldsList();
		// Builds one jdbf field per source field, copying its name, length and decimal count; type
		// codes other than C, N, F, L and D fall back to 'C'.
		JDBField [] fields= new JDBField[sourceFields.length];

		for (int i=0;i<sourceFields.length;i++) {
			DBFField field= sourceFields[i];
			char ty='C';
			switch (field.getDataType()) {
				case 'C':	{
					ty= 'C';
					break;
				}
				case 'N':	{
					ty= 'N';
					break;
				}
				case 'F':	{
					ty= 'F';
					break;
				}
				case 'L':	{
					ty= 'L';
					break;
				}
				case 'D':	{
					ty= 'D';
					break;
		        }
				default:
					break;
			}
			JDBField jdbField=null;
			try {
				jdbField = new JDBField(readerDBF.getReader().getField(i).getName(), ty, field.getFieldLength(), field.getDecimalCount());
				fields[i]=jdbField;
			} catch (DBFException e) {
				// A field that fails to build leaves its slot null in the array given to
				// DBFWriter.
				e.printStackTrace();
			} catch (JDBFException e) {
				e.printStackTrace();
			}
		}
		
		try {
			// Writes to the same path the fields were read from; each record must follow the field
			// order, here a string, a number, a double, a boolean and a date.
			DBFWriter dbfwriter=new DBFWriter(fileName,fields);
			String st="проба 3";
			Object[][] records = {{st,55.6,new Double(77.8),false,new Date()}};
			for(int i = 0; i < records.length; i++) {
				dbfwriter.addRecord(records[i]);
			}
			System.out.println("----end----");
			dbfwriter.close();
		} catch(Exception e) {
			e.printStackTrace();
		}

	}
	
	
	/**
	 * Loads the JDBC-ODBC bridge driver, asks it for the properties it accepts on a dBase URL and
	 * reads each entry's name, required flag, value, description and choices into locals; any
	 * failure is printed.
	 */
	private static void test1(){
		try {
			// Регистрация класса драйвера JDBC-ODBC
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			// Определение url базы данных
	  	    String url= "jdbc:odbc:Driver={Microsoft dBase Driver (*.dbf)};DBQ=c:\\5\\NAR_O\\NAR_2\\";
	  	    // получение драйвера базы данных по предоставленному URL
			Driver driver = DriverManager.getDriver(url);
			DriverPropertyInfo [] info=driver.getPropertyInfo(url, null);
			for (int i=0;i<info.length;i++) {
				String name= info[i].name;
				boolean required=info[i].required;
				String value=info[i].value;
				String description=info[i].description;
				String[] choices = info[i].choices;
			}
	   	} catch(Exception e){
	   		e.printStackTrace();
	   	}
		
	}
	
	/**
	 * Encodes the input and turns each byte into the char with the same unsigned value, from 0 to
	 * 255.
	 */
	private static String doEncode( final Charset cs, final String input )
    {
        String rez = "";
        try
        {
            ByteBuffer bb = cs.encode(input);
            char[] chars = new char[input.length()+(input.length())];
            int ival;
            char ch;
            int i=0;
            while (bb.hasRemaining()) {
                int byteValue
                    = bb.get();
 
                // Преобразовать байт до целого без знака.
                ival = byteValue & 0xFF;
                
             // Преобразовать ival в char.
                ch = (char) ival;
                 
                chars[i]=ch;
                i++;
            }
            rez = String.copyValueOf(chars);
        }
        catch(Exception e){
            rez = "*".concat(input);
        }
        return rez;
    }
 
    //----------------------------------------------------------------------------------------
    // doEncode2: конвертация UTF-16 в  последовательность шестнадцатиричных ASCII значений.
    //----------------------------------------------------------------------------------------
     
    private static void doEncode2( final Charset cs, final String input )
    {
        ByteBuffer bb = cs.encode(input);
 
        int ival;
        char ch;
 
        int i=0;
        while (bb.hasRemaining()) {
            int byteValue
                = bb.get();
 
            // Преобразовать байт до целого без знака.
            ival = byteValue & 0xFF;
 
            // Преобразовать ival в char.
            ch = (char) ival;
 
            // Each byte prints as its index, its hex value and the char with the same code; a
            // first byte 0x41 prints as "0: 41 (A)".
            System.out.print("  " + i + ": ");
            // форматировать  byte value в виде двухзначного
            // шестнадцатеричного числа.
            System.out.print(Integer.toHexString(ival));
            System.out.println(" (" + ch + ")");    // выод  byte value.
 
            i++;
        }
    }

}
