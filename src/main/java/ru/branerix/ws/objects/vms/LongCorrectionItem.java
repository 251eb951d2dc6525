/*
 * Model for one satellite's long corrections: three position deltas, their three rates of change,
 * two clock terms, a tod value and a message date, all held as nullable wrappers and set
 * independently. Apart from the plain accessors, getPrns derives a short satellite label from prn.
 * toString prints only prn and date, so the correction values never appear in text built from it.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

/**
 * Модельные данные для отображения длинных поправок и задержек часов
 * 
 */
public class LongCorrectionItem implements Serializable {
	private static final long serialVersionUID = -3096676470736655784L;

	/**
	 * A two-digit zero-padded format shared by all instances and used only by getPrns; e.g. 5
	 * becomes "05".
	 */
	static DecimalFormat df = new DecimalFormat("00");
	// Номер спутника
	private Integer prn;
	// Длинная поправка
	private Double dx;
	private Double dy;
	private Double dz;
	// Длинная поправка скорости изменения
	private Double dx_roc;
	private Double dy_roc;
	private Double dz_roc;
	// Задержки часов
	private Double dAf0;
	private Double dAf1;
	private Long tod;
	// Дата сообщения
	private Date date;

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

	/**
	 * A prn up to 37 gives "GP" plus the number, and a larger prn gives "GL" plus prn minus 37;
	 * e.g. 12 gives "GP12" and 40 gives "GL03". A null prn throws NullPointerException when it is
	 * unboxed for the comparison.
	 */
	public String getPrns() {
		if (prn <= 37) {
			return "GP" + df.format(prn);
		} else {
			return "GL" + df.format(prn - 37);
		}
	}

	public Double getDx() {
		return dx;
	}

	public void setDx(Double dx) {
		this.dx = dx;
	}

	public Double getDy() {
		return dy;
	}

	public void setDy(Double dy) {
		this.dy = dy;
	}

	public Double getDz() {
		return dz;
	}

	public void setDz(Double dz) {
		this.dz = dz;
	}

	public Double getDx_roc() {
		return dx_roc;
	}

	public void setDx_roc(Double dx_roc) {
		this.dx_roc = dx_roc;
	}

	public Double getDy_roc() {
		return dy_roc;
	}

	public void setDy_roc(Double dy_roc) {
		this.dy_roc = dy_roc;
	}

	public Double getDz_roc() {
		return dz_roc;
	}

	public void setDz_roc(Double dz_roc) {
		this.dz_roc = dz_roc;
	}

	public Double getdAf0() {
		return dAf0;
	}

	public void setdAf0(Double dAf0) {
		this.dAf0 = dAf0;
	}

	public Double getdAf1() {
		return dAf1;
	}

	public void setdAf1(Double dAf1) {
		this.dAf1 = dAf1;
	}

	public Long getTod() {
		return tod;
	}

	public void setTod(Long tod) {
		this.tod = tod;
	}

	@Override
	public String toString() {
		return "LongCorrectionItem [prn=" + prn + ", date=" + date + "]";
	}
}
