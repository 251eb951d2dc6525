package ru.branerix.ws.objects.events.entities.ext;

import ru.branerix.ws.objects.events.entities.Event;

public class EventExt extends Event {

	private static final long serialVersionUID = 1L;
}
