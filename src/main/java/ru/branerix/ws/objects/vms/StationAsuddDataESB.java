/*
 * Holds one reading for a station at a Date: station and category codes as strings, plus two speed
 * values and two line values labelled a and b. All fields are boxed and start null, and setters
 * store their arguments unchecked.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class StationAsuddDataESB implements Serializable {
	private static final long serialVersionUID = 5205878243218597136L;
	private String stationAsudd_code;
	private String category_code;
	/**
	 * java.util.Date is mutable and the setter keeps the caller's instance, so changing that Date
	 * afterwards changes this record too.
	 */
	private Date date;
	private Double speed_a;
	private Double speed_b;
	private Double line_a;
	private Double line_b;

	public String getStationAsudd_code() {
		return stationAsudd_code;
	}

	public void setStationAsudd_code(String stationAsudd_code) {
		this.stationAsudd_code = stationAsudd_code;
	}

	public String getCategory_code() {
		return category_code;
	}

	public void setCategory_code(String category_code) {
		this.category_code = category_code;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Double getSpeed_a() {
		return speed_a;
	}

	public void setSpeed_a(Double speed_a) {
		this.speed_a = speed_a;
	}

	public Double getSpeed_b() {
		return speed_b;
	}

	public void setSpeed_b(Double speed_b) {
		this.speed_b = speed_b;
	}

	public Double getLine_a() {
		return line_a;
	}

	public void setLine_a(Double line_a) {
		this.line_a = line_a;
	}

	public Double getLine_b() {
		return line_b;
	}

	public void setLine_b(Double line_b) {
		this.line_b = line_b;
	}

}
