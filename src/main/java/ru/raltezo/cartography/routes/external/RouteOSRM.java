/*
 * JAXB bean for a route. Each rtept child element becomes one PointOSRM in the list, in document
 * order.
 */
package ru.raltezo.cartography.routes.external;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class RouteOSRM {
	
	private List<PointOSRM> nddata;

	@XmlElement(name = "rtept")
	public List<PointOSRM> getNddata() {
		return nddata;
	}

	public void setNddata(List<PointOSRM> nddata) {
		this.nddata = nddata;
	}

}
