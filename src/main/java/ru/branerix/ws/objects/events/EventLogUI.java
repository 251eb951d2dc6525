/*
 * A serializable transfer row carrying only a nullable Long id, read and written through plain
 * accessors.
 */
package ru.branerix.ws.objects.events;

import java.io.Serializable;

/**
 * Строка журнала принятых событий.
 */
public class EventLogUI implements Serializable {

	private static final long serialVersionUID = 3396881674596558233L;

	private Long id;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
}
