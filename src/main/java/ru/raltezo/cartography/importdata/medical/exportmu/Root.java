/*
 * JAXB bean for the root element: type becomes an attribute, and each list item becomes its own mu
 * element, bound to Mu, with no wrapper. A null list writes no mu elements.
 */
package ru.raltezo.cartography.importdata.medical.exportmu;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root of the exported file of medical institutions: its type ("mu") and one mu element per
 * institution.
 */
@XmlRootElement(name = "root")
public class Root {

	private String type;
	private List<Mu> mus;

	@XmlAttribute
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@XmlElement(name = "mu")
	public List<Mu> getMus() {
		return mus;
	}

	public void setMus(List<Mu> mus) {
		this.mus = mus;
	}
}
