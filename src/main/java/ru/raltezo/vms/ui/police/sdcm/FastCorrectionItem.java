/*
 * Holds one satellite's latest fast correction: PRN, correction value, UDRE indicator and message
 * date. The ListField getters turn these raw numbers into table text through shared static
 * formatters and the two lookup tables.
 */
package ru.raltezo.vms.ui.police.sdcm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.DoubleViewer;

@ListView(views = @View(title = ""))
public class FastCorrectionItem {

	/**
	 * Indexed by the stored UDREI (0 to 15) for the "UDRE (m^2)" column. The last two entries are
	 * sentinels that are shown as fixed text instead of a number.
	 */
	public static double[] udreM2 = { .052, .0924, .1444, .283, .4678, .8315,
			1.2992, 1.8709, 2.5465, 3.326, 5.1968, 20.787, 230.9661, 2078.695,
			-1, -2 };
	public static double[] udreM = { .75, 1, 1.25, 1.75, 2.25, 3, 3.75, 4.5,
			5.25, 6, 7.5, 15, 50, 150, -1, -2 };

	/**
	 * Use '.' as the decimal separator and a space for grouping. df keeps four decimals, df2 keeps
	 * two and df3 pads to two digits, so df turns 2078.695 into "2 078.6950".
	 */
	static DecimalFormat df, df2, df3;

	static {

		DecimalFormatSymbols unusualSymbols = new DecimalFormatSymbols();
		unusualSymbols.setDecimalSeparator('.');
		unusualSymbols.setGroupingSeparator(' ');

		df = new DecimalFormat("###,##0.0000", unusualSymbols);
		df2 = new DecimalFormat("###,##0.00", unusualSymbols);
		df3 = new DecimalFormat("00", unusualSymbols);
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

	@ListField(fields = @Field(title = "PRN", order = 10))
	public String getPrns() {
		// PRNs up to 37 get the GP prefix with the number unchanged; higher ones get GL with 37
		// subtracted, so 5 gives "GP05" and 40 gives "GL03".
		if (prn <= 37) {
			return "GP" + df3.format(prn);
		} else
			return "GL" + df3.format(prn - 37);
	}

	@ListField(fields = @Field(title = "PRC", order = 20, viewer = DoubleViewer.class, propertiesField = "format=###,##0.0000"))
	public double getPrc() {
		return prc;
	}

	public void setPrc(double prc) {
		this.prc = prc;
	}

	@ListField(fields = @Field(title = "UDREI", order = 30))
	public Integer getUdrei() {
		return udrei;
	}

	public void setUdrei(Integer udrei) {
		this.udrei = udrei;
	}

	@ListField(fields = @Field(title = "UDRE (m)", order = 40))
	public String getUdreiS() {
		if (udrei == null)
			return null;
		// udrei holds the raw indicator minus one, so raw 12 is index 11, which shows as "15.00".
		double d = udreM[udrei];
		if (d == -1)
			return "Нет мониторинга";
		if (d == -2)
			return "Не использовать";

		return df2.format(d);
	}

	@ListField(fields = @Field(title = "UDRE (m^2)", order = 40))
	public String getUdreiS2() {
		if (udrei == null)
			return null;
		double d = udreM2[udrei];
		if (d == -1)
			return "Нет мониторинга";
		if (d == -2)
			return "Не использовать";

		return df.format(d);
	}

	private Integer prn;
	private double prc;
	private Integer udrei;

	private Date date;

}
