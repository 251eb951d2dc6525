/*
 * JPA entity for a post within a disposition plan. Each post refers many-to-one to its
 * DispositionPlan, an area PoliceSubdivision, a PoliceWarrantKind and an InfoPoint. It also keeps
 * a geometry string, a showOnMap value and a roster string. Identity is the database id alone, so
 * hashCode and equals ignore every other field.
 */
package ru.branerix.ws.objects.police.entities;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.vms.entities.InfoPoint;

/**
 * Пост плана дислокации.
 */
@Entity
public class PolicePost extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = 55969981241992894L;

	private String num;
	private DispositionPlan plan;
	private PoliceSubdivision areaSubdivision;
	private PoliceWarrantKind warrantKind;
	private InfoPoint point;
	private String geom;
	/**
	 * Integer rather than boolean, so null is a possible value besides whatever numbers callers
	 * store.
	 */
	private Integer showOnMap;
	private String rosterStr;

	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	@ManyToOne
	public DispositionPlan getPlan() {
		return plan;
	}
	public void setPlan(DispositionPlan plan) {
		this.plan = plan;
	}
	@ManyToOne
	public PoliceSubdivision getAreaSubdivision() {
		return areaSubdivision;
	}
	public void setAreaSubdivision(PoliceSubdivision areaSubdivision) {
		this.areaSubdivision = areaSubdivision;
	}
	@ManyToOne
	public PoliceWarrantKind getWarrantKind() {
		return warrantKind;
	}
	public void setWarrantKind(PoliceWarrantKind warrantKind) {
		this.warrantKind = warrantKind;
	}
	@ManyToOne
	public InfoPoint getPoint() {
		return point;
	}
	public void setPoint(InfoPoint point) {
		this.point = point;
	}
	public String getGeom() {
		return geom;
	}
	public void setGeom(String geom) {
		this.geom = geom;
	}
	public Integer getShowOnMap() {
		return showOnMap;
	}
	public void setShowOnMap(Integer showOnMap) {
		this.showOnMap = showOnMap;
	}
	public String getRosterStr() {
		return rosterStr;
	}
	public void setRosterStr(String rosterStr) {
		this.rosterStr = rosterStr;
	}

	/**
	 * A null id hashes to 0. Because equals treats two posts without ids as equal, a HashSet keeps
	 * only one of several unsaved posts.
	 */
	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}

	/**
	 * The same record: equal ids.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof PolicePost && Objects.equals(getId(), ((PolicePost) obj).getId());
	}
}
