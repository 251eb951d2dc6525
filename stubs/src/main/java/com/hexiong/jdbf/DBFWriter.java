package com.hexiong.jdbf;

import java.io.FileOutputStream;
import java.io.IOException;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFField;

/** Stand-in for jdbf's DBFWriter, handed on to javadbf: writes records with the given fields to a DBF file. */
public class DBFWriter {
	private final com.linuxense.javadbf.DBFWriter writer;

	public DBFWriter(String fileName, JDBField[] fields) throws JDBFException {
		DBFField[] f = new DBFField[fields.length];
		for (int i = 0; i < f.length; i++)
			f[i] = fields[i].field;
		try {
			writer = new com.linuxense.javadbf.DBFWriter(new FileOutputStream(fileName));
			writer.setFields(f);
		} catch (IOException | DBFException e) {
			throw new JDBFException(e);
		}
	}

	public void addRecord(Object[] record) throws JDBFException {
		try {
			writer.addRecord(record);
		} catch (DBFException e) {
			throw new JDBFException(e);
		}
	}

	public void close() throws JDBFException {
		try {
			writer.close();
		} catch (DBFException e) {
			throw new JDBFException(e);
		}
	}
}
