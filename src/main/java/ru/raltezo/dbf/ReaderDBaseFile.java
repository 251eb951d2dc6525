/*
 * Reads a dBase file record by record through DBFReader, optionally keeping only records whose
 * columns equal given filter values. The constructor opens the file, sets the charset, and fills
 * the inherited column map and field list. Any error is stored in rezMessage rather than thrown,
 * so callers check getRezMessage after construction. getNextRecord then advances a cursor
 * (currentRec) through the file, using parseLine and the equalsAs methods to test each record
 * against every filter. destroy closes the stream and drops all state.
 */
package ru.raltezo.dbf;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFReader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ReaderDBaseFile extends CoreDBaseFile {

	private DBFReader reader;

	/**
	 * Keys are upper-case column names and values are what each record must equal; all filters
	 * must match for a record to be returned.
	 */
	private HashMap<String, Object> filters = new HashMap<String, Object>();

	/** Количество уже прочитанных записей */
	private int currentRec = 0;

	/** Сообщение об ошибке */
	private String rezMessage = "";


	public ReaderDBaseFile(String fileName) {
		// Without an explicit charset the DOS code page CP866 is used.
		this(fileName, typeCodeToString(DOS_TYPE));
	}



	/**
	 * Конструктор с указанием:
	 * 		1) имени
	 * 		2) кодировки dbf-файла
	 */
	public ReaderDBaseFile(String fileName, String typeCode) {
		super();
		try {
			this.is = new FileInputStream(fileName);
			final DBFReader reader = new DBFReader(is);
			reader.setCharactersetName(typeCode);

			setReader(reader);

			columnNames = parseColumnNameMap(reader);
			// A column name that is blank after trimming marks the header as unreadable;
			// construction still continues.
			if (columnNames.containsValue("")) {
				rezMessage = "Неправильный формат файла БД.";
			}

			setFieldsList(getFields(reader));

		} catch (final FileNotFoundException e) {
			rezMessage = e.getLocalizedMessage();

		} catch (final DBFException e3) {
			rezMessage = e3.getMessage() + " Файл - " + fileName;
		} catch (final Exception e) {
			rezMessage = "Ошибка чтения файла  - " + fileName;
		}
	}

	public void destroy() {
		try {
			// Clears reader, fields, filters and column map as well. Afterwards getNextRecord
			// returns null because the reader is gone, and addFilters throws because filters is
			// null.
			if (this.is != null) {
				this.is.close();
			}
			this.is = null;

			setReader(null);
			setFieldsList(null);
			this.setFilters(null); //Фильтра для запроса

			columnNames = null;

		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	//
	// ---------------------------- Работа с записями ------------------------- /
	//

	/**
	 * Возвращает следующую запись в таблице,
	 * удовлетворяющую фильтрам (если они заданы).
	 */
	public Object[] getNextRecord() {

		// Фильтруемся на прямую
		Object[] line = null;
		boolean isRead = true; //Признак того, что нужно читать дальше

		// Loops until a record passes all filters, the record count is reached, or an exception
		// occurs. Each pass consumes one record, so rejected records are skipped for good.
		while (isRead) {
			try {
				// currentRec counts the records already read, so reading stops at getRecordCount.
				if (currentRec < this.reader.getRecordCount()) {
					line = this.reader.nextRecord();
					currentRec++;
					// numeric fields as Double, as the callers read them (the library gives BigDecimal)
					for (int i = 0; line != null && i < line.length; i++)
						if (line[i] instanceof BigDecimal)
							line[i] = ((BigDecimal) line[i]).doubleValue();

					// читаем ВСЕ записи
					if (line == null || filters == null || filters.size() == 0) {
						return line;
					}

					// фильтруемся
					final HashMap<String, Object> columnVaues = parseLine(line);
					// Starts as a match, and each filter can only reject. A filter whose column is
					// missing, or whose value is null, rejects the record at once. A value of a
					// type not checked below leaves the record accepted.
					isRead = false;
					for (final String key : this.filters.keySet()) {
						final Object valFilter = this.filters.get(key);
						final Object obj = columnVaues.get(key);
						if (obj == null) {
							isRead = true;
							break;
						}
						// The comparison is chosen by the record value's type; for example, a
						// Double 5.0 against an Integer filter 5 matches through equalsAsDouble.
						if (obj instanceof Date) {
							if (!equalsAsDate(valFilter, (Date) obj)) {
								isRead = true;
							}
						}
						if (obj instanceof Double) {
							if (!equalsAsDouble(valFilter, (Double) obj)) {
								isRead = true;
							}
						}
						if (obj instanceof Boolean) {
							if (!equalsAsBoolean(valFilter, (Boolean) obj)) {
								isRead = true;
							}
						}
						if (obj instanceof Float) {
							if (!equalsAsFloat(valFilter, (Float) obj)) {
								isRead = true;
							}
						}
						if (obj instanceof String) {
							if (!equalsAsString(valFilter, (String) obj)) {
								isRead = true;
							}
						}

						if (isRead) {
							break;
						}

					}

					if (!isRead) {
						return line;
					}
				} else {
					return null;
				}
			} catch (final Exception e) {
				// Any failure while reading or comparing ends the scan with null, the same result
				// as reaching the end.
				return null;
			}
		}

		return line;
	}


	// ----------------------------	Сравнение -------------------------------- /

	public boolean equalsAsString(Object valFilter, String obj) {
		if (valFilter instanceof String) {
			// Case-insensitive, and the record text was already trimmed by parseLine, so the
			// filter "abc" matches a stored " ABC ".
			return obj.equalsIgnoreCase((String)valFilter);
		}
		return false;
	}

	public boolean equalsAsFloat(Object valFilter, Float obj) {
		if (valFilter instanceof Float) {
			return obj.equals((Float) valFilter);
		}
		if (valFilter instanceof Integer) {
			return obj.equals(((Integer) valFilter).floatValue());
		}
		return false;
	}

	public boolean equalsAsBoolean(Object valFilter, Boolean obj) {
		if (valFilter instanceof Boolean) {
			return obj.equals((Boolean) valFilter);
		}
		if (valFilter instanceof Integer) {
			// An Integer filter means true only when it is 1, so both 0 and 2 match false values.
			return obj.equals(((Integer) valFilter) == 1);
		}
		if (valFilter instanceof String) {
			// The strings 1, да and true, in any case, mean true; any other string means false.
			return obj.equals(((String) valFilter).equalsIgnoreCase("1") ||
					((String) valFilter).equalsIgnoreCase("да") ||
					((String) valFilter).equalsIgnoreCase("true"));
		}

		return false;
	}

	public boolean equalsAsDouble(Object valFilter, Double obj) {
		if (valFilter instanceof Double) {
			return obj.equals((Double) valFilter);
		}
		if (valFilter instanceof Integer) {
			return obj.equals(((Integer) valFilter).doubleValue());
		}
		return false;
	}

	public boolean equalsAsDate(Object valFilter, Date obj) {
		if (valFilter instanceof Date) {
			return obj.equals((Date) valFilter);
		}
		if (valFilter instanceof String) {
			try {
				// A string filter is parsed as day.month.year at midnight in the default time zone
				// and must equal the record Date exactly, including its time. Unparsable text
				// never matches.
				return obj.equals(new SimpleDateFormat("dd.MM.yyyy").parse((String) valFilter));
			} catch (ParseException e) {
				return false;
			}
		}
		return false;
	}


	// ---------------------------- GETTERS ------------------------- /


	public DBFReader getReader() {
		return this.reader;
	}

	// ---------------------------- SETTERS ------------------------- /

	public void setReader(DBFReader reader) {
		this.reader = reader;
	}

	public HashMap<Integer, String> getColumnNames() {
		return columnNames;
	}

	public HashMap<String, Object> getFilters() {
		return this.filters;
	}

	public void setFilters(HashMap<String, Object> filters) {
		this.filters = filters;
	}

	public void addFilters(String fieldName, Object fieldVal) {
		// Upper-cases the name so it matches the keys parseLine produces from parseColumnNameMap.
		this.filters.put(fieldName.toUpperCase(), fieldVal);
	}

	public String getRezMessage() {
		return rezMessage;
	}

	public void setRezMessage(String rezMessage) {
		this.rezMessage = rezMessage;
	}


}
