/*
 * Transport link subtype that adds a many-to-one reference to a WatchArea, so one area may appear
 * in many links.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class Transport2WatchAreaLink extends AbstractTransportLink {
	private static final long serialVersionUID = 3019477166696135116L;

	private WatchArea area;

	@ManyToOne
	public WatchArea getArea() {
		return area;
	}
	public void setArea(WatchArea area) {
		this.area = area;
	}
}
