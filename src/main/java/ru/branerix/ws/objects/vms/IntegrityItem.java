/*
 * Holds one integrity record (prn, udrei, a date and a record-type flag) and turns udrei into two
 * display forms: a formatted text and a colour for its value range. Both display getters read the
 * udrei field directly, so they reflect whatever setUdrei last stored.
 */
package ru.branerix.ws.objects.vms;

import java.awt.Color;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;

/**
 * 
 * модель данных для информации по целостности
 * 
 */
public class IntegrityItem implements Serializable {

	private static final long serialVersionUID = 1389724869189585856L;
	private Integer prn;
	private Integer udrei;
	private Date date;
	/**
	 * Starts at 0 rather than null, so getType and toString report 0 until setType is called.
	 */
	private Integer type = 0; // признак типа записи

	/**
	 * Объект класса DecimalFormat, настроенный для вывода
	 * числового значения в виде ###,##0
	 */
	static DecimalFormat df;
	static {
		// One formatter is built once and shared by every instance; with a space as the grouping
		// separator, 1234 formats as "1 234" and 7 as "7".
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
		otherSymbols.setDecimalSeparator('.');
		otherSymbols.setGroupingSeparator(' ');

		df = new DecimalFormat("###,##0", otherSymbols);
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Integer getPrn() {
		return prn;
	}

	public void setPrn(Integer prn) {
		this.prn = prn;
	}

	public String getUdreiS() {
		return df.format(udrei);
	}

	public void setUdrei(Integer udrei) {
		this.udrei = udrei;
	}

	public IntegrityItem() {

	}

	/**
	 * A null udrei gives null. Otherwise values up to 11 (including negatives) give green, 12
	 * orange, 13 orange darkened twice, 14 light gray, and 15 or more red; e.g. 13 returns
	 * ORANGE.darker().darker().
	 */
	public Color getColor() {
		if (udrei == null){
			return null;
		}
		if (udrei <= 11) {
			return Color.GREEN;
		} else if (udrei == 12) {
			return Color.ORANGE;
		} else if (udrei == 13) {
			return Color.ORANGE.darker().darker();
		} else if (udrei == 14) {
			return Color.LIGHT_GRAY;
		} else {
			return Color.RED;
		}
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "IntegrityItem [prn=" + prn + ", udrei=" + udrei + ", date=" + date + ", type=" + type + "]";
	}

}
