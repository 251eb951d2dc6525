/*
 * JAXB bean wrapping a list of Coordinat items; the getter's @XmlElement maps each list entry to a
 * repeated coordinat element, and a null list produces none.
 */
package ru.raltezo.cartography.importdata.medical.exportmo;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class Coordinats {

	List<Coordinat> coordinat;
	
	@XmlElement
	public List<Coordinat> getCoordinat() {
		return coordinat;
	}

	public void setCoordinat(List<Coordinat> coordinat) {
		this.coordinat = coordinat;
	}
	
}
