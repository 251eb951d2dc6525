/*
 * Named track primitive combining a point style and a line style, each a many-to-one reference,
 * with showPoint and showLine stored as Integer flags. Point and line styles can be shared by
 * several tracks, so changing one shared style changes every track that refers to it.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class TrackUI extends PrimitiveUI {

	private static final long serialVersionUID = -8604301753057194108L;

	private String name;
	private Integer showPoint;
	private Integer showLine;
	private TrackPointUI pointUI;
	private TrackLineUI lineUI;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Integer getShowPoint() {
		return showPoint;
	}
	public void setShowPoint(Integer showPoint) {
		this.showPoint = showPoint;
	}
	public Integer getShowLine() {
		return showLine;
	}
	public void setShowLine(Integer showLine) {
		this.showLine = showLine;
	}
	@ManyToOne
	public TrackPointUI getPointUI() {
		return pointUI;
	}
	public void setPointUI(TrackPointUI pointUI) {
		this.pointUI = pointUI;
	}
	@ManyToOne
	public TrackLineUI getLineUI() {
		return lineUI;
	}
	public void setLineUI(TrackLineUI lineUI) {
		this.lineUI = lineUI;
	}
}
