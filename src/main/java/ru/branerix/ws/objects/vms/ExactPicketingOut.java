/*
 * Serializable result bean for a picket-based road lookup: one or two road ids, two picket
 * positions, the length between them, an integer result code and two geometry strings. Fields
 * start null and the setters assign without checks.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class ExactPicketingOut implements Serializable {

	private static final long serialVersionUID = -6436166285046043792L;

	/**
	 * Number of the road
	 */
	private Long roadId;
	
	/**
	 * Number of the road after picket2
	 */
	private Long roadId2;
	
	private Double picket1;
	private Double picket2;
	
	/**
	 * Length between picket1 and picket2
	 */
	private Double len;
	
	private Integer rezult;
	
	private String geom;
	private String geomGJ;
	
	public ExactPicketingOut() {
	}
		
	public Long getRoadId() {
		return roadId;
	}

	public void setRoadId(Long roadId) {
		this.roadId = roadId;
	}

	public Double getPicket1() {
		return picket1;
	}

	public void setPicket1(Double picket1) {
		this.picket1 = picket1;
	}

	public Double getPicket2() {
		return picket2;
	}

	public void setPicket2(Double picket2) {
		this.picket2 = picket2;
	}

	public Double getLen() {
		return len;
	}

	public void setLen(Double len) {
		this.len = len;
	}

	public Integer getRezult() {
		return rezult;
	}

	public void setRezult(Integer rezult) {
		this.rezult = rezult;
	}

	public String getGeom() {
		return geom;
	}

	public void setGeom(String geom) {
		this.geom = geom;
	}

	public String getGeomGJ() {
		return geomGJ;
	}

	public void setGeomGJ(String geomGJ) {
		this.geomGJ = geomGJ;
	}

	public Long getRoadId2() {
		return roadId2;
	}

	public void setRoadId2(Long roadId2) {
		this.roadId2 = roadId2;
	}

	@Override
	public String toString() {
		// Prints every field, with roadId2 placed after rezult rather than after roadId; both
		// geometry strings are included in full, so the text can be long.
		return "ExactPicketingOut [roadId=" + roadId + ", picket1=" + picket1
				+ ", picket2=" + picket2 + ", len=" + len + ", rezult="
				+ rezult + ", roadId2=" + roadId2 + ", geom=" + geom
				+ ", geomGJ=" + geomGJ + "]";
	}	

}
