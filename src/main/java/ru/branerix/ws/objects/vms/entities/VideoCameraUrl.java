/*
 * Persistent record of a named URL with an Integer flag called extBrowser and a latitude and
 * longitude pair; all values are stored and returned unchanged.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class VideoCameraUrl extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3283711050026609121L;

	private String url;
	private Integer extBrowser;
	private String name;
	/**
	 * Boxed Double, so a record without coordinates holds null here rather than 0.
	 */
	private Double lat;
	private Double lon;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	public Integer getExtBrowser() {
		return extBrowser;
	}
	public void setExtBrowser(Integer extBrowser) {
		this.extBrowser = extBrowser;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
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
