/*
 * Wraps a JDBC connection to a folder of dBase tables, opened through ConnectionDBF, and runs SQL
 * built by string concatenation: select all rows, insert a row, delete rows matching field
 * equalities, and copy rows between tables. Failures are printed and turned into null or 0 results
 * instead of being thrown. The constructor opens the connection and close() releases it.
 * getNextRecord walks whatever result set was stored with setResultSet.
 */
package ru.raltezo.dbf;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

public class ReaderDBF  {

	private String filesPath;
	private Connection connection = null;
	private ResultSet resultSet;
	private HashMap<String, Object> filters = new HashMap<String, Object>();


	/**
	 * Конструктор с указанием пути нахождения файлов dbf
	 */
	public ReaderDBF(String filesPath) {
		this.filesPath = filesPath;
		try {
			// If opening fails the error is only printed and connection stays null, so later
			// queries throw NullPointerException.
			this.connection = ConnectionDBF.getDBFConnection(filesPath);
		} catch (Exception e) {
			System.err.println("Ошибка чтения файла  - " + filesPath);
		}
	}

	public void close() {
		try {
			this.connection.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public ResultSet getData(String tableName) {
		// Filters are appended only when at least one is present; otherwise every row of the table
		// is selected.
		final HashMap<String, Object> filters = this.getFilters(); //Фильтра для запроса
		ResultSet resultSet = null;

		String sqlText = "SELECT * FROM " + tableName;
		if (filters != null && filters.size() > 0) {
			sqlText += addCondition(filters);
		}

		try {
			final PreparedStatement prepareStatement = this.getConnection().prepareStatement(sqlText);
			resultSet = prepareStatement.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The result set goes back to the caller but is not stored in the resultSet field, so
		// getNextRecord sees it only after setResultSet.
		return resultSet;

	}

	public int insertData(String tableName, String[] fieldNames, String[] fieldVal) {
		int rez = 0;

		// Names and values are joined verbatim, so string values must carry their own quotes. Both
		// arrays need the same non-zero length; for example {A,B} and {1,'x'} give insert into
		// T(A,B) values (1,'x').
		String sqlText = "insert into " + tableName + "(";
		String val = " values (";
		for (int i=0; i<fieldNames.length-1; i++ ) {
			sqlText += fieldNames[i] + ",";
			val += fieldVal[i] + ",";
		}
		sqlText += fieldNames[fieldNames.length-1] + ")";
		val += fieldVal[fieldNames.length-1] + ")" ;


		try {
			final PreparedStatement prepareStatement = this.getConnection().prepareStatement(sqlText + val);
			rez = prepareStatement.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Number of rows affected, or 0 when the statement failed.
		return rez;
	}


	public int deleteRecords(String tableName, String[] fieldNames, String[] fieldVal) {
		int rez = 0;

		// The (1=1) seed lets every condition start with "and"; with fieldNames null no condition
		// is added and all rows are deleted.
		String sqlText = "delete from " + tableName + " where (1=1) ";
		String val = " ";
		if (fieldNames != null) {
			for (int i=0; i<fieldNames.length; i++ ) {
				val +=  " and (" + fieldNames[i] + "=" + fieldVal[i] + ")" ;
			}
		}
		try {
			final PreparedStatement prepareStatement = this.getConnection().prepareStatement(sqlText + val);
			rez = prepareStatement.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rez;
	}

	public int insertData2(String tableName) {
		int rez = 0;

		String sqlText = "insert into " + tableName + " select * from 222";

		try {
			final PreparedStatement prepareStatement = this.getConnection().prepareStatement(sqlText);
			rez = prepareStatement.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rez;
	}


	private String addCondition (final HashMap<String, Object> filters) {
		return null;
	}



	/**
	 * Возвращает следующую запись в таблице
	 */
	public ResultSet getNextRecord() {
		try {
			// Advances the stored result set and returns that same object positioned on the new
			// row; null means no more rows or an error. resultSet must have been set first.
			if (!this.resultSet.next()) {
				return null;
			}

			try {
				return this.resultSet;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} catch (SQLException e2) {
			e2.printStackTrace();
			return null;
		}

	}

	// Getters and Setters

	public String getFilesPath() {
		return this.filesPath;
	}

	public void setFilesPath(String filesPath) {
		this.filesPath = filesPath;
	}

	public Connection getConnection() {
		return this.connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public ResultSet getResultSet() {
		return this.resultSet;
	}

	public void setResultSet(ResultSet resultSet) {
		this.resultSet = resultSet;
	}

	public HashMap<String, Object> getFilters() {
		return this.filters;
	}

	public void setFilters(HashMap<String, Object> filters) {
		this.filters = filters;
	}

	public void addFilters(String fieldName, Object fieldVal) {
		// Names are upper-cased to match dBase column names.
		this.filters.put(fieldName.toUpperCase(), fieldVal);
	}

}
