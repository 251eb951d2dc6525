/*
 * Wraps a PathElement as a list row with two columns, Порядок (order, placed first) and Вес
 * (weight). The order number is stored here, not in the element.
 */
package ru.raltezo.cartography.routes;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.cartography.PathElement;

@ListView(views = @View(title = "", actions = {}))
public class PathElementExt {

	private static final long serialVersionUID = -8647911009014438385L;

	int order;
	PathElement pathElement;
	
	// The order is unboxed, so a null order throws NullPointerException.
	public PathElementExt(Integer order, PathElement p) {
			pathElement = p;
			this.order = order;
		}

	@ListField(fields = @Field(title = "Вес", order = 10))
	public Double getWeight() {
		// Reads the weight straight from the wrapped element, which must be non-null.
		return pathElement.getWeight();
	}
	
	@ListField(fields = @Field(title = "Порядок", order = 0))
	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
}
