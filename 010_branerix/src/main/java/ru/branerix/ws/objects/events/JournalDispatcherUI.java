package ru.branerix.ws.objects.events;

import java.io.Serializable;

public class JournalDispatcherUI implements Serializable {

	private static final long serialVersionUID = 1L;
}
