package ru.branerix.ws.objects.draw.entities;

import java.io.Serializable;

public abstract class AbstractPointUI implements Serializable {

	private static final long serialVersionUID = 1L;
}
