/*
 * Subclass of RestrictionOfReporting declaring no members beyond its own serialization id.
 */
package ru.branerix.ws.objects.core.entities.ext;

import ru.branerix.ws.objects.core.entities.RestrictionOfReporting;

public class RestrictionOfReportingExt extends RestrictionOfReporting {

	private static final long serialVersionUID = 3605329546102290553L;
}
