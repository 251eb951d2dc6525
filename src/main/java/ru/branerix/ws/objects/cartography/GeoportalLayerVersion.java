/*
 * Serializable bean describing a layer by id, name, Integer version and Long count; every field
 * starts null and is set only through its setter.
 */
package ru.branerix.ws.objects.cartography;

public class GeoportalLayerVersion implements java.io.Serializable {
	
	private static final long serialVersionUID = -507845505535709376L;

	private Long layerId;
	
	private Integer version;
	
	private String layerName;
	
	/**
	 * Boxed Long, so an unset count reads as null, not zero.
	 */
	private Long count;
	
	public Long getLayerId() {
		return layerId;
	}

	public void setLayerId(Long layerId) {
		this.layerId = layerId;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public String getLayerName() {
		return layerName;
	}

	public void setLayerName(String layerName) {
		this.layerName = layerName;
	}

	public Long getCount() {
		return count;
	}

	
	public void setCount(Long count) {
		this.count = count;
	}

}
