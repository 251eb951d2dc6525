/*
 * Appends records to an existing dBase file by way of a JDBC connection to its folder, and runs
 * count, delete and aggregate queries on tables there. The constructor reads the target file's
 * field layout and gives it to a DBFWriter. addRecord buffers rows in that writer. saveData writes
 * the buffer to a temporary file, then copies it into the real file with an SQL insert. saveData
 * ends by calling close, so the object must be created again before the next batch.
 */
package ru.raltezo.dbf;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFReader;
import com.linuxense.javadbf.DBFWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Locale;

public class WriterDBaseFile extends CoreDBaseFile{

	
	
	/**
	 * Full paths of the temporary file that collects new records and of the target file; the SQL
	 * copy in saveData refers to both as table names.
	 */
	String tempFileName;
	String realFileName;
	
	
	
	DBFWriter writer; 
	DBFReader reader; 
	
	Connection connection = null;

	
	public WriterDBaseFile(String path,String fileName) {
		this(path,fileName,1);
	}

	/**
	 * The file name is forced to a .dbf extension: "data" becomes "data.dbf", and "data.txt"
	 * becomes "data.dbf" because everything from the first dot is cut. Any name already containing
	 * ".dbf" in any case is kept as is.
	 */
	public WriterDBaseFile(String path,String fileName,Integer TypeCodeInt) {

		if(fileName.indexOf(".")<0) fileName = fileName + ".dbf";
		else if(fileName.toLowerCase().indexOf(".dbf")<0) fileName = fileName.substring(0, fileName.indexOf(".")) + ".dbf";
		
		String typeCodeName = typeCodeToString(TypeCodeInt);
		
		
		try {
			connection = ConnectionDBF.getDBFConnection(path);
		} catch (Exception e1) {
			e1.printStackTrace();
		}		
		
		
		try {
			
			realFileName 		= path+File.separator+fileName;
			is 					= new FileInputStream(realFileName);
			// The existing file is read only for its field definitions. Giving these to the writer
			// makes the temporary file match the real one column for column, which "select *" in
			// saveData depends on.
			reader 				= new DBFReader(is);
			columnNames 	 	= parseColumnNameMap(reader);
			setFieldsList(getFields(reader));
			is.close();
			is					= null;
			// the writer collects records into a temporary file next to the real one
			tempFileName 	 	= path+File.separator+"_"+fileName;

			writer 			 = new DBFWriter();
			writer.setCharactersetName(typeCodeName);
			writer.setFields(getFieldsList());
			
			
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Returns null on success or the exception message on failure. The row stays in the writer's
	 * memory until saveData.
	 */
	public String addRecord(Object[] object) {
		
		try {
			writer.addRecord(object);
		} catch (DBFException e) {
			e.printStackTrace();
			return e.getMessage();
		}
		return null;
	}
	
	/**
	 * Returns null on success or the error message on failure. On failure the temporary file is
	 * deleted, so buffered rows are lost.
	 */
	public String saveData() {
		
		
		 Locale defloc = Locale.getDefault();
		 int rez = -1;
		 
		 try {
			
			// The default locale is US only while the file is written and copied, and is put back
			// on both the success and the error path.
			Locale.setDefault(Locale.US);
			OutputStream os 	= null;
			File outFile    	= new File(tempFileName);
			os = new FileOutputStream( outFile );
			writer.write(os);
			os.close();
			os					= null;
			
			// copy the records from the temporary file into the real one
			String sqlText 	= "insert into " + realFileName + " select * from " + tempFileName;
		    PreparedStatement prepareStatement = connection.prepareStatement(sqlText);
		    rez = prepareStatement.executeUpdate();
		    
			Locale.setDefault(defloc); 
            close();
        } catch (Exception e) {
            Locale.setDefault(defloc); 
            e.printStackTrace();
            new File(tempFileName).delete();
            return e.getMessage();
        }
		if(rez>-1){
			 File file = new File(tempFileName);
			 if(file.exists())
			    file.delete();
		}
		return null;
	}
		
	/**
	 * Starting from "(1=1)" lets each condition join with " and ". For names {"A","B"} the text
	 * ends "(A=?) and (B=?)", and fieldVal[0] and fieldVal[1] are bound as strings in that order.
	 * Returns the deleted row count, or 0 after an SQL error.
	 */
	public int deleteRecords(String tableName, String[] fieldNames, String[] fieldVal){
		int rez = 0;
		String sqlText 	= "delete from " + tableName + " where (1=1) ";
		
		String val = " ";
		if(fieldNames!=null){
			
			for(int i=0;i<fieldNames.length;i++){
				val += " and (" + fieldNames[i] + "=?)"; 
			}
			
		}
		
		try {
				PreparedStatement prepareStatement = connection.prepareStatement(sqlText+val);
				for(int i=0;fieldNames!=null&&i<fieldNames.length;i++)
					prepareStatement.setString(i+1, fieldVal[i]);
			    rez = prepareStatement.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		
		return rez;
	}
	
	/**
	 * Same filter building as deleteRecords. The count is taken from the first column of the
	 * single result row.
	 */
	public int countRecords(String tableName, String[] fieldNames, String[] fieldVal){
		int rez = 0;
		String sqlText 	= "select count(*) as koll from " + tableName + "  where (1=1) ";
		
		String val = " ";
		if(fieldNames!=null){
			
			for(int i=0;i<fieldNames.length;i++){
				val += " and (" + fieldNames[i] + "=?)"; 
			}
			
		}
		
		try {
				PreparedStatement prepareStatement = connection.prepareStatement(sqlText+val);
				for(int i=0;fieldNames!=null&&i<fieldNames.length;i++)
					prepareStatement.setString(i+1, fieldVal[i]);
			    ResultSet rezu = prepareStatement.executeQuery();
			    rezu.next();
			    rez = rezu.getInt(1);
			    rezu.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		
		return rez;
	}

	/**
	 * cond is an SQL expression whose value is read as a double. Here values are written straight
	 * into the SQL text rather than bound, so any quoting must already be in fieldVal.
	 */
	public Double selectData(String tableName, String cond,String[] fieldNames, String[] fieldVal){
		Double rez = 0.0;
		String sqlText 	= "select " + cond + " as ss from " + tableName + "  where (1=1) ";
		
		String val = " ";
		if(fieldNames!=null){
			
			for(int i=0;i<fieldNames.length;i++){
				val += " and (" + fieldNames[i] + "=" + fieldVal[i] + ")"; 
			}
			
		}
		
		try {
				PreparedStatement prepareStatement = connection.prepareStatement(sqlText+val);
			    ResultSet rezu = prepareStatement.executeQuery();
			    rezu.next();
			    rez = rezu.getDouble(1);
			    rezu.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		
		return rez;
	}
	
	/**
	 * Both bounds are inclusive. The java.util.Date values become java.sql.Date through their
	 * millisecond time.
	 */
	public int countRecordsByPeriod(String tableName, String fieldName,Date dat1,Date dat2){
		int rez = 0;
		String sqlText 	= "select count(*) as koll from " + tableName + "  where (1=1) and";
		String val 		= " (" + fieldName +  ">=?) and (" + fieldName +  "<=?)";
		
		try {
			
			java.sql.Date datS = new java.sql.Date(dat1.getTime()); 	
			java.sql.Date datF = new java.sql.Date(dat2.getTime());
			 
			PreparedStatement prepareStatement = connection.prepareStatement(sqlText+val);
			prepareStatement.setDate(1, datS);
			prepareStatement.setDate(2, datF);
 
			
			ResultSet rezu = prepareStatement.executeQuery();
			rezu.next();
		    rez = rezu.getInt(1);
			 rezu.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rez;
	}
		
	/**
	 * Deletes rows with fieldName between dat1 and dat2 inclusive and returns how many were
	 * removed, or 0 after an SQL error.
	 */
	public int deleteRecordsByPeriod(String tableName, String fieldName,Date dat1,Date dat2){
		int rez = 0;
		String sqlText 	= "delete from " + tableName + "  where (1=1) and";
		String val 		= " (" + fieldName +  ">=?) and (" + fieldName +  "<=?)";
		
		try {
			
			java.sql.Date datS = new java.sql.Date(dat1.getTime()); 	
			java.sql.Date datF = new java.sql.Date(dat2.getTime());
			 
			PreparedStatement prepareStatement = connection.prepareStatement(sqlText+val);
			prepareStatement.setDate(1, datS);
			prepareStatement.setDate(2, datF);
		    rez = prepareStatement.executeUpdate();
			 
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rez;
	}
	
	
	/**
	 * Drops the writer and reader and closes the shared connection, which every query method here
	 * uses.
	 */
	public void close() {
	    try {
	    	writer 	= null;
	    	reader 	= null;
            connection.close();
        } catch (SQLException e) {
            e.printStackTrace();                        
        } 
    }
	
	
	
	
	
}
