/*
 * A JPA entity that reuses the inherited template-binding mapping. It adds Long ids for its list
 * and transport plus an Integer npp.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;

/**
 * Функция контроля из списка функций контроля ТС.
 */
@Entity
public class ControlFunctions extends AbstractEvent2Device {

	private static final long serialVersionUID = 2558667322342064372L;

	/**
	 * These are plain Long ids, not associations, so JPA does not resolve them to
	 * ControlFunctionsList or Transport entities.
	 */
	private Long listId;
	private Long transportId;
	private Integer npp;

	public Long getListId() {
		return listId;
	}
	public void setListId(Long listId) {
		this.listId = listId;
	}
	public Long getTransportId() {
		return transportId;
	}
	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}
	public Integer getNpp() {
		return npp;
	}
	public void setNpp(Integer npp) {
		this.npp = npp;
	}
}
