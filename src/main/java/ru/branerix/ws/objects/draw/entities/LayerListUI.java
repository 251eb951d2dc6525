/*
 * Container for a list of layers; the layers array is transient, so it travels on the object and
 * is not stored through this entity.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class LayerListUI extends LowlevelEntity {

	private static final long serialVersionUID = 1056907102128831866L;

	private LayerUI[] layers;

	@Transient
	public LayerUI[] getLayers() {
		return layers;
	}
	public void setLayers(LayerUI[] layers) {
		this.layers = layers;
	}
}
