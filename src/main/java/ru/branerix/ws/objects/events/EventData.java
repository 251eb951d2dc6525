/*
 * Declares no instance fields, so serialized instances hold no event values.
 */
package ru.branerix.ws.objects.events;

import java.io.Serializable;

/**
 * Данные события, возвращаемые журналом диспетчера.
 */
public class EventData implements Serializable {

	private static final long serialVersionUID = 171368430707588097L;
}
