/*
 * Extends the factor entity with a list of order-field links, plus a factory that builds a fresh
 * link with its id set to -1.
 */
package ru.branerix.ws.objects.cartography.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.cartography.entities.Factor2OrderFiledLink;
import ru.branerix.ws.objects.cartography.entities.Factors;

public class FactorsExt extends Factors {

	private static final long serialVersionUID = 2788465865984689790L;
	List<Factor2OrderFiledLink> links;

	public List<Factor2OrderFiledLink> getLinks() {
		return links;
	}

	public void setLinks(List<Factor2OrderFiledLink> links) {
		this.links = links;
	}

	/**
	 * The new link is not added to links; callers must put it into the list themselves if it
	 * should be kept.
	 */
	public Factor2OrderFiledLink createLinks() {
		Factor2OrderFiledLink f2o = new Factor2OrderFiledLink();
		f2o.setId(-1L);
		return f2o;
	}
}
