/*
 * Holds one table row for the bean-viewer list. Each getter that carries @ListField becomes a
 * column, placed by its order value, titled by its title and drawn by its viewer class when one is
 * given. Plain values use the default viewers, while sh, canuse, diff and the history getters are
 * sent to the custom cell renderers in this package. getColor, getUp and setRetr carry no
 * @ListField, unlike the column getters.
 */
package ru.raltezo.vms.ui.police.amun.amuntable;

import java.awt.Color;
import java.util.List;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.DoubleViewer;

@ListView(
views = @View(title = ""))
public class Item {
	private Integer num;
	private String n;
	private Integer L;
	private Double um;
	private Boolean up;
	private Double az;
	private String ch;
	private String k;
	private Integer sh;
	/**
	 * Passed whole to CUViewer's cell renderer, which reads its first two elements.
	 */
	private Boolean canuse[];
	private Double diff;
	private Double pom;
	/**
	 * One shared list backs all six history getters, and setRetr replaces it as a whole.
	 */
	List<ValueRetr> retr;
	
	Color color = Color.WHITE;
	
	public Color getColor() {
		return color;
	}
	public void setColor(Color color) {
		this.color = color;
	}
	@ListField(fields = { @Field(title = "N", order = 10), })
	public Integer getNum() {
		return num;
	}
	public void setNum(Integer num) {
		this.num = num;
	}
	
	/**
	 * Order 5 puts this column before num at 10, so it comes first.
	 */
	@ListField(fields = { @Field(title = "", order = 5), })
	public String getN() {
		return n;
	}
	public void setN(String n) {
		this.n = n;
	}
	@ListField(fields = { @Field(title = "Л", order = 30), })
	public Integer getL() {
		return L;
	}
	public void setL(Integer l) {
		L = l;
	}
	@ListField(fields = { @Field(title = "УМ", order = 40), })
	public Double getUm() {
		return um;
	}
	public void setUm(Double um) {
		this.um = um;
	}
	public Boolean getUp() {
		return up;
	}
	public void setUp(Boolean up) {
		this.up = up;
	}
	@ListField(fields = { @Field(title = "АЗ", order = 50), })
	public Double getAz() {
		return az;
	}
	public void setAz(Double az) {
		this.az = az;
	}
	@ListField(fields = { @Field(title = "Ч", order = 60), })
	public String getCh() {
		return ch;
	}
	public void setCh(String ch) {
		this.ch = ch;
	}
	@ListField(fields = { @Field(title = "К", order = 70), })
	public String getK() {
		return k;
	}
	public void setK(String k) {
		this.k = k;
	}
	@ListField(fields = { @Field(title = "С/Ш, дБ", order = 80, viewer = SHViewer.class), })
	public Integer getSh() {
		return sh;
	}
	public void setSh(Integer sh) {
		this.sh = sh;
	}
	@ListField(fields = { @Field(title = "ЦИ", order = 90, viewer = CUViewer.class), })
	public Boolean[] getCanuse() {
		return canuse;
	}
	public void setCanuse(Boolean[] canuse) {
		this.canuse = canuse;
	}
	@ListField(fields = { @Field(title = "Дифпоправка, м", order = 100, viewer = DPViewer.class), })
	public Double getDiff() {
		return diff;
	}
	public void setDiff(Double diff) {
		this.diff = diff;
	}
	/**
	 * Uses the stock DoubleViewer with a format property, so the value always shows two decimal
	 * places.
	 */
	@ListField(fields = { @Field(title = "Помеха, дБ", order = 110, viewer = DoubleViewer.class, propertiesField = "format=###,##0.00"), })
	public Double getPom() {
		return pom;
	}
	public void setPom(Double pom) {
		this.pom = pom;
	}
	
	public void setRetr(List<ValueRetr> v){
		retr = v;
	}
	
	/**
	 * The six history columns return the same list and differ only in the interval property, so
	 * each RetrV cell plots its own ten-minute slice. This one covers samples between 60 and 50
	 * minutes before the current time.
	 */
	@ListField(fields = { @Field(title = "60 мин", order = 120, viewer= RetrV.class, propertiesField="interval=50;60"), })
	public List<ValueRetr> getRetr1() {
		return retr;
	}
	@ListField(fields = { @Field(title = "50 мин", order = 130, viewer= RetrV.class, propertiesField="interval=40;50"), })
	public List<ValueRetr> getRetr2() {
		return retr;
	}
	@ListField(fields = { @Field(title = "40 мин", order = 140, viewer= RetrV.class, propertiesField="interval=30;40"), })
	public List<ValueRetr> getRetr3() {
		return retr;
	}
	@ListField(fields = { @Field(title = "30 мин", order = 150, viewer= RetrV.class, propertiesField="interval=20;30"), })
	public List<ValueRetr> getRetr4() {
		return retr;
	}
	@ListField(fields = { @Field(title = "20 мин", order = 160, viewer= RetrV.class, propertiesField="interval=10;20"), })
	public List<ValueRetr> getRetr5() {
		return retr;
	}
	@ListField(fields = { @Field(title = "10 мин", order = 170, viewer= RetrV.class, propertiesField="interval=0;10"), })
	public List<ValueRetr> getRetr6() {
		return retr;
	}
	@ListField(fields = { @Field(title = "0", order = 180), })
	public List<ValueRetr> getRetr7() {
		return null;
	}
	

}
