/*
 * A JPA entity with a title and an Integer type. It also holds a geometry kept as text, a point as
 * separate latitude and longitude Doubles, a many-to-one icon, an Integer fill colour, a URL and
 * an automatic deletion date.
 */
package ru.branerix.ws.objects.geo.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * Геообъект.
 */
@Entity
public class GeoObject extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = 1133903482577159802L;

	private String title;
	private Integer type;
	/**
	 * The geometry text and the lat/lon pair are independent fields. Nothing here derives one from
	 * the other or keeps them in step.
	 */
	private String geom;
	private Double lat;
	private Double lon;
	private IconsList ico;
	private Integer fillColor;
	private String url;
	/**
	 * This date is nullable, and acting on it is left to code outside the entity.
	 */
	private Date dateAutomaticDelete;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public String getGeom() {
		return geom;
	}
	public void setGeom(String geom) {
		this.geom = geom;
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
	@ManyToOne
	public IconsList getIco() {
		return ico;
	}
	public void setIco(IconsList ico) {
		this.ico = ico;
	}
	public Integer getFillColor() {
		return fillColor;
	}
	public void setFillColor(Integer fillColor) {
		this.fillColor = fillColor;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Date getDateAutomaticDelete() {
		return dateAutomaticDelete;
	}
	public void setDateAutomaticDelete(Date dateAutomaticDelete) {
		this.dateAutomaticDelete = dateAutomaticDelete;
	}
}
