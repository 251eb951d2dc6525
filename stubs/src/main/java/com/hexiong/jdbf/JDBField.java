package com.hexiong.jdbf;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFField;

/** Stand-in for jdbf's JDBField, handed on to a javadbf field: name, type letter (C, N, F, L, D), length, decimals. */
public class JDBField {
	final DBFField field;

	public JDBField(String name, char type, int length, int decimalCount) throws JDBFException {
		try {
			field = new DBFField(name, DBFDataType.fromCode(type), length, decimalCount);
		} catch (DBFException e) {
			throw new JDBFException(e);
		}
	}
}
