/*
 * One layer of a drawing, with a layerIndex for its position, a many-to-one PrimitiveUI for how it
 * is drawn, and a many-to-one LayerFilter for which data it shows. Because both are many-to-one
 * references, several layers can share one primitive or one filter.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class LayerUI extends LowlevelEntity {

	private static final long serialVersionUID = 3843306551544162533L;

	private Integer layerIndex;
	private PrimitiveUI primitive;
	private LayerFilter filter;

	public Integer getLayerIndex() {
		return layerIndex;
	}
	public void setLayerIndex(Integer layerIndex) {
		this.layerIndex = layerIndex;
	}
	@ManyToOne
	public PrimitiveUI getPrimitive() {
		return primitive;
	}
	public void setPrimitive(PrimitiveUI primitive) {
		this.primitive = primitive;
	}
	@ManyToOne
	public LayerFilter getFilter() {
		return filter;
	}
	public void setFilter(LayerFilter filter) {
		this.filter = filter;
	}
}
