/*
 * Serializable repair interval given as whole years, months and days, starting at 0 years, 1 month
 * and 0 days. The getters recompute a Russian text form and a length in milliseconds from these
 * three values on every call. The setters for the text and the milliseconds discard what they are
 * given.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RepairPeriod implements Serializable {

	private static final long serialVersionUID = 4820425551982731173L;

	/**
	 * These are boxed Integers, so if one is set to null, the switch or arithmetic in getPeriod
	 * and getPeriodMS throws a NullPointerException when it unboxes the value.
	 */
	private Integer yy = 0;
	private Integer mm = 1;
	private Integer dd = 0;
	private String period;
	private long periodMS;
	
	public Integer getYy() {
		return yy;
	}
	public void setYy(Integer yy) {
		this.yy = yy;
	}
	public Integer getMm() {
		return mm;
	}
	public void setMm(Integer mm) {
		this.mm = mm;
	}
	public Integer getDd() {
		return dd;
	}
	public void setDd(Integer dd) {
		this.dd = dd;
	}
	/**
	 * Chooses each noun form by exact value. For example, yy=1, mm=6 and dd=0 gives "1 год, 6
	 * месяцев, 0 дней". Only the listed case values get the singular or few forms, and every other
	 * value falls to the default.
	 */
	public String getPeriod() {
		StringBuilder sb = new StringBuilder(String.valueOf(getYy()).trim()).append(" ");
		switch (getYy()) {
			case 1:  sb = sb.append("год");   break;
			case 2:
			case 3:
			case 4:  sb = sb.append("года");  break;
			default: sb = sb.append("лет");   break;	
		}
		sb = sb.append(", ").append(String.valueOf(getMm()).trim()).append(" ");
		switch (getMm()) {
			case 1:  sb = sb.append("месяц");    break;
			case 2:
			case 3:
			case 4:  sb = sb.append("месяца");   break;
			default: sb = sb.append("месяцев");  break;	
		}
		sb = sb.append(", ").append(String.valueOf(getDd()).trim()).append(" ");
		// For days, 21 and 31 take the singular form and 22 to 24 take the few form, as 1 and 2 to
		// 4 do. A value such as 12 or 25 falls to the default plural.
		switch (getDd()) {
			case 1:
			case 21:	
			case 31:  sb = sb.append("день"); break;
			case 2:
			case 3:
			case 4:   
			case 22:
			case 23:
			case 24:  sb = sb.append("дня");  break;
			default:  sb = sb.append("дней"); break;	
		}
		period = sb.toString();
		return period;
	}
	/**
	 * The argument is ignored, so the text always comes from yy, mm and dd.
	 */
	public void setPeriod(String period) {}
	public long getPeriodMS() {
		// Counts a year as 365.25 days and a month as 30 days, then rounds to whole days before
		// converting. For 1 year and 6 months: 365.25 + 180 = 545.25, which rounds to 545 days,
		// and 545 × 86,400,000 = 47,088,000,000 ms. Math.round returns a long here, so the
		// multiplication is done in long arithmetic.
		this.periodMS = Math.round(getYy() * 365.25 + getMm() * 30 + getDd()) * 24 * 60 * 60 * 1000;
		return periodMS;
	}	
	public void setPeriodMS(long periodMS) {}

	@Override
	public String toString() {
		return getPeriod();
	}
	
	/**
	 * Prints the period for 1 year, 6 months and 0 days, which is "1 год, 6 месяцев, 0 дней".
	 */
	public static void main(String[] args) {
		RepairPeriod rp = new RepairPeriod();
		rp.setYy(1);
		rp.setMm(6);
		rp.setDd(0);
		System.out.println(rp.getPeriod());
	}
}
