/*
 * Point style of a drawing primitive: outline colour, fill colour, opacity and diameter, each
 * paired with an array of conditions holding an alternative value of the same kind. Only the four
 * base values belong to the persistent mapping. The condition arrays are transient, so they are
 * carried on the object alone and must be filled separately before use.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
public class AbstractPointUI extends PrimitiveUI {

	private static final long serialVersionUID = 2543115567725345534L;

	/**
	 * Colours are plain Integers; their encoding is not fixed by this class.
	 */
	private Integer colorLine;
	private ColorCondition[] colorLineConditions;
	private Integer colorFill;
	private ColorCondition[] colorFillConditions;
	private Integer opaque;
	private IntegerCondition[] opaqueConditions;
	/**
	 * Diameter is an Integer, unlike the Float width of the line style.
	 */
	private Integer diameter;
	private IntegerCondition[] diameterConditions;

	public Integer getColorLine() {
		return colorLine;
	}
	public void setColorLine(Integer colorLine) {
		this.colorLine = colorLine;
	}
	@Transient
	public ColorCondition[] getColorLineConditions() {
		return colorLineConditions;
	}
	public void setColorLineConditions(ColorCondition[] colorLineConditions) {
		this.colorLineConditions = colorLineConditions;
	}
	public Integer getColorFill() {
		return colorFill;
	}
	public void setColorFill(Integer colorFill) {
		this.colorFill = colorFill;
	}
	@Transient
	public ColorCondition[] getColorFillConditions() {
		return colorFillConditions;
	}
	public void setColorFillConditions(ColorCondition[] colorFillConditions) {
		this.colorFillConditions = colorFillConditions;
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
	public Integer getDiameter() {
		return diameter;
	}
	public void setDiameter(Integer diameter) {
		this.diameter = diameter;
	}
	@Transient
	public IntegerCondition[] getDiameterConditions() {
		return diameterConditions;
	}
	public void setDiameterConditions(IntegerCondition[] diameterConditions) {
		this.diameterConditions = diameterConditions;
	}
}
