/*
 * Subclass of Officer with no @Entity annotation of its own and no added fields.
 */
package ru.branerix.ws.objects.police.entities.ext;

import ru.branerix.ws.objects.police.entities.Officer;

public class OfficerExt extends Officer {

	private static final long serialVersionUID = 6476820506520734564L;
}
