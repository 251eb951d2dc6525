/*
 * JAXB bean for the root element: type becomes an attribute, and each list item becomes its own mo
 * element, bound to MO, with no wrapper. A null list writes no mo elements.
 */
package ru.raltezo.cartography.importdata.medical.exportmo;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root of the exported file of medical organisations: its type ("mo") and one mo element per
 * organisation.
 */
@XmlRootElement(name = "root")
public class RootMO {

	private String type;
	private List<MO> mos;

	@XmlAttribute
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@XmlElement(name = "mo")
	public List<MO> getMos() {
		return mos;
	}

	public void setMos(List<MO> mos) {
		this.mos = mos;
	}
}
