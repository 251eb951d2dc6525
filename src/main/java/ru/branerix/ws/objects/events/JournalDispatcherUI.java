/*
 * A serializable transfer row pairing a nullable record id with nullable message text through
 * plain accessors.
 */
package ru.branerix.ws.objects.events;

import java.io.Serializable;

/**
 * Строка журнала диспетчера.
 */
public class JournalDispatcherUI implements Serializable {

	private static final long serialVersionUID = -2038456871272806471L;

	private Long id;
	/**
	 * This is text only. No event or status link is carried, unlike in the persisted journal
	 * record.
	 */
	private String dispMessage;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getDispMessage() {
		return dispMessage;
	}
	public void setDispMessage(String dispMessage) {
		this.dispMessage = dispMessage;
	}
}
