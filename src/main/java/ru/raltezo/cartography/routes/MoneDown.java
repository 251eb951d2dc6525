/*
 * The MoveUp action with a down icon: it swaps the selected rule with the next one.
 */
package ru.raltezo.cartography.routes;

import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.ws.objects.cartography.entities.RouteRule;

public class MoneDown extends MoveUp {

	@Override
	public String getIcon() {
		return ResourceString.btDownImage;
	}

	@Override
	protected int change(int i, RouteShower rr) {
		// On the last row nothing moves. For example, with length 3 and i = 2 it returns 2.
		if (i < rr.getList().length - 1) {
			RouteRule r = rr.getList()[i + 1];
			rr.getList()[i + 1] = rr.getList()[i];
			rr.getList()[i] = r;
			return i + 1;
		}
		return i;
	}
}
