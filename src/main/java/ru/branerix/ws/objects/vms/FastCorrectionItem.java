/*
 * Holds one satellite correction entry (number, correction value, error index, timestamp) and
 * renders the number and index as display text. The static tables are looked up by udrei, and
 * three shared formats with a '.' decimal separator and a space grouping separator produce the
 * text.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;

public class FastCorrectionItem implements Serializable {
	private static final long serialVersionUID = 2226852938910334565L;
	
	/**
	 * Both tables have 16 entries, so udrei must be 0 to 15; entries -1 and -2 are markers that
	 * the display getters turn into text instead of formatting.
	 */
	public static double[] udreM2 = new double[]{0.052, 0.0924, 0.1444, 0.283, 0.4678, 0.8315, 1.2992, 1.8709, 2.5465, 3.326, 5.1968, 20.787, 230.9661, 2078.695, -1, -2};
	public static double[] udreM = new double[]{0.75, 1, 1.25, 1.75, 2.25, 3, 3.75, 4.5, 5.25, 6, 7.5, 15, 50, 150, -1, -2};
	
	static DecimalFormat df;
	static DecimalFormat df2;
	static DecimalFormat df3;
	static{
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
		otherSymbols.setDecimalSeparator('.');
		otherSymbols.setGroupingSeparator(' ');
		df = new DecimalFormat("###,##0.0000", otherSymbols);
		df2 = new DecimalFormat("###,##0.00", otherSymbols);
		df3 = new DecimalFormat("00", otherSymbols);
	}

	private Integer prn;
	private double prc;
	private Integer udrei;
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
	// PRN up to 37 is GPS, above it GLONASS
	public String getPrns() {
		// prn must be non-null, since the comparison unboxes it; for example prn 5 gives GP05 and
		// prn 40 gives GL03.
		if (prn <= 37){
			return "GP"+df3.format(prn);
		}
		return "GL"+df3.format(prn-37);
	}
	public double getPrc() {
		return prc;
	}
	public void setPrc(double prc) {
		this.prc = prc;
	}
	@ListField(
			fields = { 
					@Field(title="UDREI",order=30)
				}
			)
	public Integer getUdrei() {
		return udrei;
	}
	public void setUdrei(Integer udrei) {
		this.udrei = udrei;
	}
	
	/**
	 * For udrei 2 this shows 1.25, while getUdreiS2 shows 0.1444; the four-decimal format also
	 * groups thousands, as in 2 078.6950 for udrei 13.
	 */
	public String getUdreiS() {
		if (udrei == null) return null;
		double x = udreM[udrei];
		if (x == -1) return "Нет мониторинга";
		if (x == -2) return "Не использовать";
		return df2.format(x);
	}
	public String getUdreiS2() {
		if (udrei == null) return null;
		double x = udreM2[udrei];
		if (x == -1) return "Нет мониторинга";
		if (x == -2) return "Не использовать";
		return df.format(x);
	}
	
	@Override
	public String toString() {
		return "FastCorrectionItem [prn=" + prn + ", prc=" + prc + ", udrei="
				+ udrei + ", date=" + date + "]";
	}
	
	

}
