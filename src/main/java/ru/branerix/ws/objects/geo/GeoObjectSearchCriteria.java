/*
 * Geo object search criteria that add a group id filter and an Integer loadWithCurrentObject flag
 * to the directory criteria.
 */
package ru.branerix.ws.objects.geo;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class GeoObjectSearchCriteria extends DirectoriesSearchCriteria {

	private static final long serialVersionUID = 1327901694000941564L;

	/**
	 * The array is held by reference, so a caller's later changes to it show through.
	 */
	private Long[] geoGroupIdList;
	private Integer loadWithCurrentObject;

	public Long[] getGeoGroupIdList() {
		return geoGroupIdList;
	}
	public void setGeoGroupIdList(Long[] geoGroupIdList) {
		this.geoGroupIdList = geoGroupIdList;
	}
	public Integer getLoadWithCurrentObject() {
		return loadWithCurrentObject;
	}
	public void setLoadWithCurrentObject(Integer loadWithCurrentObject) {
		this.loadWithCurrentObject = loadWithCurrentObject;
	}
}
