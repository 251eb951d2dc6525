/*
 * Describes one numbered track period by a type code, date bounds, begin and end point indexes, a
 * duration in milliseconds and an address, and renders the type and the duration as text.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

/**
 * A period of a track: a stop, a movement or an operation of an attachment, between two points of
 * the track (begin and end are indexes of those points).
 */
public class PeriodTrk implements Serializable {

	private static final long serialVersionUID = 4460731924470126641L;

	/**
	 * These are the codes stored in type; getTypeString maps each one to its label.
	 */
	public static final int STOP = 1;
	public static final int SPEED = 2;
	public static final int OPENING = 3;
	public static final int LOWERING = 4;

	/**
	 * Set only through the constructor and never reassigned, so the id is fixed for the object's
	 * life.
	 */
	private Long id;
	private int num;
	/**
	 * A plain int, so it reads 0 until setType is called, and 0 matches none of the constants.
	 */
	private int type;
	private Date dateFrom;
	private Date dateTill;
	private int begin;
	private int end;
	// длительность, мс
	private long longDate;
	private String addr;

	public PeriodTrk(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTypeString() {
		// Any code outside 1 to 4, including the unset 0, falls to default and yields an empty
		// string instead of an exception.
		switch (type) {
		case STOP:
			return "остановка";
		case SPEED:
			return "движение";
		case OPENING:
			return "открытие";
		case LOWERING:
			return "опускание";
		default:
			return "";
		}
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

	public int getBegin() {
		return begin;
	}

	public void setBegin(int begin) {
		this.begin = begin;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public long getLongDate() {
		return longDate;
	}

	public void setLongDate(long longDate) {
		this.longDate = longDate;
	}

	/**
	 * The duration as hours:minutes:seconds, e.g. 3725000 ms gives "01:02:05".
	 */
	public String getLongString() {
		// Integer division drops the sub-second part, so 1999 ms shows as 00:00:01; hours are not
		// wrapped at 24, so 90000000 ms gives 25:00:00.
		long s = longDate / 1000;
		return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}
}
