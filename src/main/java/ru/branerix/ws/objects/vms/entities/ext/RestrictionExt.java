/*
 * Extends Restriction with a label built from the type description and the restriction's own
 * description.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.Restriction;

public class RestrictionExt extends Restriction {
	private static final long serialVersionUID = 6614937004189215238L;
	public static String devider = " - ";

	/**
	 * The restriction type followed by the description, e.g. "Закрытие - ремонт моста".
	 */
	public String getIdentifierRestriction() {
		String sDesc = getType() == null || getType().getDescription() == null ? "" : getType().getDescription();
		// The separator is added only when both parts are non-empty: with no type only the
		// description remains, and with no description only the type text.
		if (getDescription() != null) sDesc = sDesc.isEmpty() ? getDescription() : sDesc.concat(devider).concat(getDescription());
		return sDesc;
	}
}
