/*
 * Extends the transport type entity with a display string built from its name and subname.
 */
package ru.branerix.ws.objects.cartography.entities.ext;

import ru.branerix.ws.objects.cartography.entities.TransportTypesR;

public class TransportTypesRExt extends TransportTypesR {

	private static final long serialVersionUID = 4678725341390586767L;

	/**
	 * Name "Bus" with subname "City" gives "Bus - City". A name alone gives "Bus", a subname alone
	 * gives "City", and neither gives an empty string. The separator is added only when both are
	 * present.
	 */
	public String getIdentifierTransportTypesR() {
		String Desc = "";
		if (getName() != null) {
			Desc = Desc.concat(this.getName());
			if (getSubname() != null) {
				Desc = Desc.concat(" - ");
			}
		}
		if (getSubname() != null) {
			Desc = Desc.concat(this.getSubname());
		}
		return Desc;
	}

}
