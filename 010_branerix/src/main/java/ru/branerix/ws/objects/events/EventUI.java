package ru.branerix.ws.objects.events;

import java.io.Serializable;

public class EventUI implements Serializable {

	private static final long serialVersionUID = 1L;
}
