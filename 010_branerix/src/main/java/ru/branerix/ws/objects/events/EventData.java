package ru.branerix.ws.objects.events;

import java.io.Serializable;

public class EventData implements Serializable {

	private static final long serialVersionUID = 1L;
}
