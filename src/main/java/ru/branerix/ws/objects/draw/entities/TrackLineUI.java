/*
 * Line style for tracks, inheriting everything from AbstractLineUI.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;

@Entity
public class TrackLineUI extends AbstractLineUI {

	private static final long serialVersionUID = -3748360217557629157L;
}
