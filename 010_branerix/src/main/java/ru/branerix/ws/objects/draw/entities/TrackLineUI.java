package ru.branerix.ws.objects.draw.entities;

import java.io.Serializable;

public class TrackLineUI implements Serializable {

	private static final long serialVersionUID = 1L;
}
