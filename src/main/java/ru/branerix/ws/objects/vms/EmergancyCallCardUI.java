/*
 * Reuses EmergancyCallCard as is, adding only its own serialization version.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;

public class EmergancyCallCardUI extends EmergancyCallCard {

	private static final long serialVersionUID = 8405191147032500468L;
}
