/*
 * Line style of a drawing primitive: a base colour, width, dash pattern and opacity, each paired
 * with an array of conditions that carry an alternative value of the same kind. The base colour,
 * width and opacity are stored columns. Every conditions array and the dash array are transient,
 * so they live only on the object and are not saved by this entity's mapping.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
public class AbstractLineUI extends PrimitiveUI {

	private static final long serialVersionUID = 8622494870679564247L;

	private Integer colorLine;
	private ColorCondition[] colorConditions;
	private Float width;
	private FloatCondition[] widthConditions;
	/**
	 * Dash lengths as a Float array; because it is transient, it is not persisted even though
	 * width and colour are.
	 */
	private Float[] dash;
	private FloatArrayCondition[] dashConditions;
	private Integer opaque;
	private IntegerCondition[] opaqueConditions;

	public Integer getColorLine() {
		return colorLine;
	}
	public void setColorLine(Integer colorLine) {
		this.colorLine = colorLine;
	}
	@Transient
	public ColorCondition[] getColorConditions() {
		return colorConditions;
	}
	public void setColorConditions(ColorCondition[] colorConditions) {
		this.colorConditions = colorConditions;
	}
	public Float getWidth() {
		return width;
	}
	public void setWidth(Float width) {
		this.width = width;
	}
	@Transient
	public FloatCondition[] getWidthConditions() {
		return widthConditions;
	}
	public void setWidthConditions(FloatCondition[] widthConditions) {
		this.widthConditions = widthConditions;
	}
	@Transient
	public Float[] getDash() {
		return dash;
	}
	public void setDash(Float[] dash) {
		this.dash = dash;
	}
	@Transient
	public FloatArrayCondition[] getDashConditions() {
		return dashConditions;
	}
	public void setDashConditions(FloatArrayCondition[] dashConditions) {
		this.dashConditions = dashConditions;
	}
	public Integer getOpaque() {
		return opaque;
	}
	public void setOpaque(Integer opaque) {
		this.opaque = opaque;
	}
	@Transient
	public IntegerCondition[] getOpaqueConditions() {
		return opaqueConditions;
	}
	public void setOpaqueConditions(IntegerCondition[] opaqueConditions) {
		this.opaqueConditions = opaqueConditions;
	}
}
