/*
 * JPA entity extending RoadNetwork that describes a bridge by a many-to-one bridge type plus
 * height, length, width and lane count, all boxed so each may be null.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class Bridges extends RoadNetwork {

	private static final long serialVersionUID = 2765778468462701499L;
	
	
	
	private TypeOfBridge typeOfBridge;
	private Double height;
	private Double length;
	/**
	 * Boxed Integer, so a null lane count stays distinct from zero, and no range check rejects
	 * negative values.
	 */
	private Integer lanes;
	private Double width;
	
	/**
	 * The relation is declared on the getter; the setter neither loads nor checks the TypeOfBridge
	 * it stores.
	 */
	@ManyToOne
	public TypeOfBridge getTypeOfBridge() {
		return typeOfBridge;
	}
	public void setTypeOfBridge(TypeOfBridge typeOfBridge) {
		this.typeOfBridge = typeOfBridge;
	}
	public Double getHeight() {
		return height;
	}
	public void setHeight(Double height) {
		this.height = height;
	}
	public Double getLength() {
		return length;
	}
	public void setLength(Double length) {
		this.length = length;
	}
	public Integer getLanes() {
		return lanes;
	}
	public void setLanes(Integer lanes) {
		this.lanes = lanes;
	}
	public Double getWidth() {
		return width;
	}
	public void setWidth(Double width) {
		this.width = width;
	}
	
	
	
    
}
