/*
 * A JPA entity for a transport's control-function list, holding a many-to-one transport reference
 * and a period. Items in ControlFunctions point back to a list only through a plain Long listId,
 * not through a JPA association.
 */
package ru.branerix.ws.objects.events.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.vms.entities.Transport;

/**
 * Список функций контроля ТС на период.
 */
@Entity
public class ControlFunctionsList extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = 4694349186421203861L;

	private Transport transport;
	/**
	 * The period bounds are independent nullable columns, and nothing here checks that start
	 * precedes finish.
	 */
	private Date dateStart;
	private Date dateFinish;

	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}
	public Date getDateStart() {
		return dateStart;
	}
	public void setDateStart(Date dateStart) {
		this.dateStart = dateStart;
	}
	public Date getDateFinish() {
		return dateFinish;
	}
	public void setDateFinish(Date dateFinish) {
		this.dateFinish = dateFinish;
	}
}
