package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * Запись журнала диспетчера.
 */
@Entity
public class JournalDispatcher extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = 2878781019339811850L;

	private Event event;
	private String message;

	@ManyToOne
	public Event getEvent() {
		return event;
	}
	public void setEvent(Event event) {
		this.event = event;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
