/*
 * Point style for tracks, inheriting everything from AbstractPointUI.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;

@Entity
public class TrackPointUI extends AbstractPointUI {

	private static final long serialVersionUID = 9149521410192514931L;
}
