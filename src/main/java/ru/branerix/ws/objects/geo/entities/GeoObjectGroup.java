/*
 * A JPA entity for a named group with a title and a template4Creating string as basic columns.
 * Access to a group is granted separately through GeoObjectGroup2RightsOwnerLink rows.
 */
package ru.branerix.ws.objects.geo.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * Группа геообъектов.
 */
@Entity
public class GeoObjectGroup extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = 4866457500894644777L;

	private String title;
	/**
	 * This is a plain String whose format this class does not interpret.
	 */
	private String template4Creating;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTemplate4Creating() {
		return template4Creating;
	}
	public void setTemplate4Creating(String template4Creating) {
		this.template4Creating = template4Creating;
	}
}
