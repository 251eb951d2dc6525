package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import javax.persistence.Transient;

import ru.branerix.ws.objects.vms.entities.PhotoData;
import ru.branerix.ws.objects.vms.entities.RoadDefect;

public class RoadDefectExt extends RoadDefect {
	private static final long serialVersionUID = -204991943603768277L;

	private List<PhotoData> lists;
	private Double lat;
	private Double lon;
	private Long roadId;

	@Transient
	public List<PhotoData> getLists() {
		return lists;
	}
	public void setLists(List<PhotoData> lists) {
		this.lists = lists;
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

	public Long getRoadId() {
		return roadId;
	}
	public void setRoadId(Long roadId) {
		this.roadId = roadId;
	}
}
