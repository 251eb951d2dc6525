/*
 * One row of the integrity view: a satellite number, its UDRE indicator shown as text, and a
 * colour derived from that indicator. IntegrityMonitoring sets the date to keep older messages
 * from overwriting newer values.
 */
package ru.raltezo.vms.ui.police.sdcm;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.ColorViewer;

@ListView(views = @View(title = "")) 
public class IntegrityItem{

	static DecimalFormat df;

	static {

		DecimalFormatSymbols unusualSymbols = new DecimalFormatSymbols();
		unusualSymbols.setDecimalSeparator('.');
		unusualSymbols.setGroupingSeparator(' ');

		// Integer format with space grouping, so an indicator of 5 shows as "5".
		df = new DecimalFormat("###,##0", unusualSymbols);
	}
	

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
	
	@ListField(fields = @Field(title = "PRN", order = 10))
	public Integer getPrn() {
		return prn;
	}

	public void setPrn(Integer prn) {
		this.prn = prn;
	}
	
	@ListField(fields=@Field(title="UDREI",order=30))
	public String getUdreiS(){
		if(udrei == null)
			return null;
		return df.format(udrei);
	}

	public void setUdrei(Integer udrei) {
		this.udrei = udrei;
	}
	
	@ListField(fields = @Field(title = "", order = 40, viewer=ColorViewer.class))
	public Color getColor(){
		if(udrei == null)
			return null;
		// The stored indicator is the raw value minus one. Up to 11 is green, 12 orange, 13 darker
		// orange and 14 light grey, so 15 and anything above it is red.
		if(udrei<=11)
			return Color.GREEN;
		if(udrei==12)
			return Color.ORANGE;
		if(udrei==13)
			return Color.ORANGE.darker().darker();
		if(udrei==14)
			return Color.LIGHT_GRAY;
		return Color.RED;
	}
	
	private Integer prn;
	private Integer udrei;
	
	private Date date;
	


}
