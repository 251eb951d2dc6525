package com.hexiong.jdbf;

/** Stand-in for the jdbf DBF writer's exception: a DBF file or field could not be written. */
public class JDBFException extends Exception {
	public JDBFException(Throwable cause) {
		super(cause);
	}
}
