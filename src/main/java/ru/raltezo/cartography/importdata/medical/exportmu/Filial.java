/*
 * JAXB bean with one child element, type, bound through the annotated getter and kept as text.
 */
package ru.raltezo.cartography.importdata.medical.exportmu;

import javax.xml.bind.annotation.XmlElement;

/**
 * Branch data of a medical institution; only its type is exported.
 */
public class Filial {

	private String type;

	@XmlElement
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
