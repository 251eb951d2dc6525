/*
 * Holds the values for a video camera URL search, adding object ids, name, description, URL text
 * and a latitude/longitude box to the inherited primary-group criteria. Each field is a plain
 * nullable property, so the code that reads these criteria decides how an unset value is treated.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

public class VideoCameraUrlSearchCriteria extends AbstractPrimaryGroupSearchCriteria {
	private Long[] objectIdList;
	private String name;
	private String description;
	private String url;
	/**
	 * Latitude and longitude each come as a From/Till pair that bounds a rectangle. The bounds are
	 * stored separately, and nothing here checks that From is below Till.
	 */
	private Double latFrom;
	private Double latTill;
	private Double lonFrom;
	private Double lonTill;
	
	public Long[] getObjectIdList() {
		return objectIdList;
	}
	public void setObjectIdList(Long[] objectIdList) {
		this.objectIdList = objectIdList;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Double getLatFrom() {
		return latFrom;
	}
	public void setLatFrom(Double latFrom) {
		this.latFrom = latFrom;
	}
	public Double getLatTill() {
		return latTill;
	}
	public void setLatTill(Double latTill) {
		this.latTill = latTill;
	}
	public Double getLonFrom() {
		return lonFrom;
	}
	public void setLonFrom(Double lonFrom) {
		this.lonFrom = lonFrom;
	}
	public Double getLonTill() {
		return lonTill;
	}
	public void setLonTill(Double lonTill) {
		this.lonTill = lonTill;
	}
}
