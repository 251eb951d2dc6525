/*
 * A JPA entity for a dispatcher journal record, with many-to-one links to an Event and a
 * Transport2StatusLink plus message text.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.vms.entities.Transport2StatusLink;

/**
 * Запись журнала диспетчера.
 */
@Entity
public class JournalDispatcher extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = 2878781019339811850L;

	/**
	 * This class places no constraint on either association. JournalDispatcherUI exposes only the
	 * id and message text.
	 */
	private Event event;
	private Transport2StatusLink statusLink;
	private String message;

	@ManyToOne
	public Event getEvent() {
		return event;
	}
	public void setEvent(Event event) {
		this.event = event;
	}
	@ManyToOne
	public Transport2StatusLink getStatusLink() {
		return statusLink;
	}
	public void setStatusLink(Transport2StatusLink statusLink) {
		this.statusLink = statusLink;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
