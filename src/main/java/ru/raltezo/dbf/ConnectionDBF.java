/*
 * Static helpers for a JDBC-ODBC link to a folder of dBase files. getDBFConnection loads the
 * bridge driver and opens a connection with a CP866 charset property. The two sysout methods print
 * a result set's column names, and the second also prints the current row's values, to standard
 * output. toCharSet reinterprets a string's bytes as CP866.
 */
package ru.raltezo.dbf;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ConnectionDBF {

	/**
	 * URL prefix for the ODBC dBase driver; the directory path is appended right after DBQ=.
	 */
	private static final String accessDBFURLPrefix = "jdbc:odbc:Driver={Microsoft dBase Driver (*.dbf)};DBQ=";
	static Logger logger = Logger.getLogger(ConnectionDBF.class);

	/**
	 * Opens a JDBC-ODBC connection to the dBase files at the given path.
	 */
	public static Connection getDBFConnection(final String filename) throws SQLException {
		// A missing bridge class is only reported, not thrown, so the failure shows up as an
		// SQLException from DriverManager below.
		try {
			final String clazz = "sun.jdbc.odbc.JdbcOdbcDriver";
			Class.forName(clazz);
		} catch (final ClassNotFoundException e) {
			System.err.println("JdbcOdbc Bridge Driver not found!");
		}

		// Backslashes become forward slashes and surrounding whitespace is trimmed, so " C:\data\
		// " becomes C:/data/ in the URL.
		final String tmp = filename.replace('\\', '/');

		final String databaseURL = accessDBFURLPrefix + tmp.trim();
		final Properties prop = new Properties();
		prop.put("charset", "CP866");
		return  DriverManager.getConnection(databaseURL, prop);

	}

	public static void sysoutRS(final ResultSet rsRab, final String st) {
		System.out.print(st + " ==> ");
		try {
			final ResultSetMetaData md = rsRab.getMetaData();
			for (int i = 0; i < md.getColumnCount(); i++) {
				System.out.print(md.getColumnName(i + 1) + " / ");
			}
			System.out.println();
		} catch (final SQLException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Prints the header, then reads each column by name from the current row, so the caller must
	 * have positioned rsRab on a row with next() first; otherwise the SQLException is logged and
	 * printed.
	 */
	public static void sysoutRSData(final ResultSet rsRab, final String st) {
		System.out.print(st + " ==> ");
		try {
			final ResultSetMetaData md = rsRab.getMetaData();
			for (int i = 0; i < md.getColumnCount(); i++) {
				System.out.print(md.getColumnName(i + 1) + " / ");
			}
			for (int i = 0; i < md.getColumnCount(); i++) {
				System.out.print(rsRab.getString(md.getColumnName(i + 1)) + " / ");
			}
			System.out.println();
		} catch (final SQLException e1) {
			logger.debug(e1.getMessage());
			e1.printStackTrace();
		}
	}

	/**
	 * Encodes st with the platform default charset and decodes those bytes as CP866; if CP866 is
	 * unsupported the input comes back unchanged. A null st throws NullPointerException.
	 */
	public static String toCharSet(final String st) {
		String rez = st;
		try {
			rez = new String(st.getBytes(), "CP866");
		} catch (final UnsupportedEncodingException e) {
		}

		return rez;
	}
}
