/*
 * Shared base for reading dBase files through the DBFReader library. It builds an index-to-name
 * map of columns, turns a raw record array into a name-to-value map using that map, looks up
 * column indexes by name, and keeps the field descriptors. Subclasses fill columnNames and
 * fieldsList from a reader and own the input stream is. typeCodeToString maps the DOS and WIN type
 * codes to charset names.
 */
package ru.raltezo.dbf;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFReader;

import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class CoreDBaseFile {

	Logger logger = Logger.getLogger(getClass());

	public static final Integer DOS_TYPE = 1;
	public static final Integer WIN_TYPE = 2;
	/**
	 * Stream opened by the subclass and later closed by it; public so subclasses and callers share
	 * the same handle.
	 */
	public InputStream is;
	private DBFField[] fieldsList;


	/** наименования полей базы данных */
	public HashMap<Integer, String> columnNames;


	/**
	 * Имя кодировки по типу файла (DOS / WINDOWS)
	 */
	public static String typeCodeToString(final Integer type) {

		// Any code other than WIN_TYPE, including null, falls back to CP866.
		if (DOS_TYPE.equals(type)) {
			return "CP866";
		} else if (WIN_TYPE.equals(type)) {
			return "CP1251";
		} else {
			return "CP866";
		}
	}

	/**
	 * Все поля базы данных
	 */
	public DBFField[] getFields(final DBFReader reader) throws DBFException {
		DBFField[] res = null;

		res = new DBFField[reader.getFieldCount()];
		for (int i = 0; i < res.length; i++) {
			res[i] = reader.getField(i);
		}

		return res;
	}

	/**
	 * Значения записи по именам полей
	 */
	public HashMap<String, Object> parseLine(final Object[] line) {

		// Keys are the names from columnNames, indexes missing from the map are skipped, and
		// String values are trimmed, so columns {0:NAME, 1:SUM} and line {" abc ", 5.0} give
		// {NAME=abc, SUM=5.0}. With no column map or no line the result is an empty map.
		final HashMap<String, Object> res = new HashMap<String, Object>();
		if ((columnNames == null) || (line == null)) {
			return res;
		}

		for (int i = 0; i < line.length; i++) {
			if (columnNames.containsKey(i)) {
				Object obj = line[i];
				if (obj instanceof String) {
					obj = obj.toString().trim();
				}
				res.put(columnNames.get(i), obj);
			}
		}

		return res;
	}

	/**
	 * Индекс поля по имени (без учёта регистра)
	 */
	public Integer indexOfName(String name) {
		// Linear search over the map. columnNames must be set or this throws, and null comes back
		// when no name matches.
		for (final Integer key : columnNames.keySet()) {
			if (columnNames.get(key).equalsIgnoreCase(name)) {
				return key;
			}
		}
		return null;
	}

	/**
	 * Наименования полей базы данных,
	 * в UPPERCASE и USING TRIM
	 */
	public HashMap<Integer, String> parseColumnNameMap(final DBFReader reader) {

		HashMap<Integer, String> res = null;
		if (reader != null) {
			try {
				// Names are trimmed and upper-cased so that filters keyed in upper case match
				// them. If reading a field fails, the entries already added are kept and the
				// partial map is returned.
				res = new HashMap<Integer, String>(reader.getFieldCount());
				for (int i = 0; i < reader.getFieldCount(); i++) {
					res.put(i, reader.getField(i).getName().trim().toUpperCase());
				}

			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}

		return res;
	}

	// ---------------------------- GETTERS ------------------------- /

	public DBFField[] getFieldsList() {
		return fieldsList;
	}

	/**
	 * Replaces null cells in place by field type: C becomes an empty string, D the current date, F
	 * and N 0.0, and L true; other types stay null. line must be at least as long as fieldso, and
	 * the same array is returned.
	 */
	public static Object[] updateNull(Object[] line, DBFField[] fieldso) {
		for (int i = 0; i < fieldso.length; i++) {
			if (line[i] == null) {
				DBFField field =  fieldso[i];
				switch (field.getDataType()) {
				case 'C':
					line[i] = "";
					break;
				case 'D':
					line[i] = new Date();
					break;
				case 'F':
					line[i] = 0d;
					break;
				case 'L':
					line[i] = true;
					break;
				case 'N':
					line[i] = 0d;
					break;
				}

			}
		}
		return line;
	}

	// ---------------------------- SETTERS ------------------------- /


	public void setFieldsList(DBFField[] fields) {
		this.fieldsList = fields;
	}
}
