/*
 * JPA mapped superclass that gives its subclasses a file name, a file extension, a device ID and a
 * lat/lon point, on top of the fields of LowlevelEntityWithChangerInfo. It has no table of its
 * own; its properties are mapped into each entity that extends it.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.MappedSuperclass;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@MappedSuperclass
public abstract class AbstractMediaData extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3590313520291389375L;

	private String fileName;
	/**
	 * A bare Long ID rather than a relation, so no related row is loaded through this property.
	 */
	private Long deviceId;
	private String fileExt;
	private Double lat;
	private Double lon;

	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getFileExt() {
		return fileExt;
	}
	public void setFileExt(String fileExt) {
		this.fileExt = fileExt;
	}

	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLon() {
		return lon;
	}
	public void setLon(Double lon) {
		this.lon = lon;
	}
}
