/*
 * Persistent base of drawable primitives such as TrackUI and the line and point styles; it adds no
 * fields.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

/**
 * Графический примитив слоя карты.
 */
@Entity
public class PrimitiveUI extends LowlevelEntity {

	private static final long serialVersionUID = -4646266272697455173L;
}
