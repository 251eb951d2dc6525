/*
 * Serializable value object for one station: an id, a code and a description, plus a pair of sums
 * and a pair of average speeds labelled A and B. The class only stores these values; nothing here
 * computes the sums or averages.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class TrafficOnStation implements Serializable {
	
	/**
	 * Fixed stream identifier, so changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 8767735020607916615L;

	private Long id;
	private String code;
	
	private String description;
	
	/**
	 * Nullable Doubles, so a missing measurement is null rather than 0.0.
	 */
	private Double sumA;
	private Double sumB;
	
	private Double speedAvgA;
	private Double speedAvgB;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Double getSumA() {
		return sumA;
	}
	public void setSumA(Double sumA) {
		this.sumA = sumA;
	}
	public Double getSumB() {
		return sumB;
	}
	public void setSumB(Double sumB) {
		this.sumB = sumB;
	}
	public Double getSpeedAvgA() {
		return speedAvgA;
	}
	public void setSpeedAvgA(Double speedAvgA) {
		this.speedAvgA = speedAvgA;
	}
	public Double getSpeedAvgB() {
		return speedAvgB;
	}
	public void setSpeedAvgB(Double speedAvgB) {
		this.speedAvgB = speedAvgB;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("TrafficOnStation [id=").append(id).append("]").toString();
	}
}
