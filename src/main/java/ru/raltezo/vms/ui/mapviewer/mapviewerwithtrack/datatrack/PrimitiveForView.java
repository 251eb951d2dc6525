/*
 * Describes how to draw one point or segment: stroke, line and marker colours, marker type, and
 * the select, arrow and hint flags. Node.Tuned and TrackNDData.TunedNode build a fresh instance on
 * each call instead of keeping one on the data object.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack;

import java.awt.Color;
import java.awt.Stroke;

public class PrimitiveForView {

	private Stroke stroke;

	private Color colorLine;

	private Color colorPixel;
	
	/**
	 * Stays null unless set; TrackNDData sets it only for a track's last record.
	 */
	private NodeType type;
	
	
	public NodeType getType() {
		return type;
	}

	public void setType(NodeType type) {
		this.type = type;
	}

	/**
	 * Starts false; TrackNDData copies its own isSelect result into it.
	 */
	private boolean select=false;
	
	private boolean showArrow;
	
	private boolean showHint;
	
	private String shapePixel;

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public boolean isShowArrow() {
		return showArrow;
	}

	public void setShowArrow(boolean showArrow) {
		this.showArrow = showArrow;
	}

	public boolean isShowHint() {
		return showHint;
	}

	public void setShowHint(boolean showHint) {
		this.showHint = showHint;
	}
		
	/**
	 * The callers shown always pass null for shapePixel.
	 */
	public PrimitiveForView(Stroke stroke,Color colorLine, Color colorPixel, String shapePixel) {
		super();
		this.stroke = stroke;
		this.colorLine = colorLine;
		this.colorPixel = colorPixel;
		this.shapePixel = shapePixel;
	}

	public Stroke getStroke() {
		return stroke;
	}

	public void setStroke(Stroke stroke) {
		this.stroke = stroke;
	}

	public Color getColorLine() {
		return colorLine;
	}

	public void setColorLine(Color colorLine) {
		this.colorLine = colorLine;
	}

	public Color getColorPixel() {
		return colorPixel;
	}

	public void setColorPixel(Color colorPixel) {
		this.colorPixel = colorPixel;
	}

	public String getShapePixel() {
		return shapePixel;
	}

	public void setShapePixel(String shapePixel) {
		this.shapePixel = shapePixel;
	}

}
