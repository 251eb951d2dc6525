/*
 * Extends PermissionDanger4Transport with a label that is the empty string, never null, when the
 * transport or its garage number is missing.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport;

public class PermissionDanger4TransportExt extends PermissionDanger4Transport {
	private static final long serialVersionUID = -2301758846129713946L;

	/**
	 * The garage number of the transport, as TransportExt shows it.
	 */
	public String getIdentifierTransport() {
		return getTransport() == null || getTransport().getGarageNum() == null ? "" : getTransport().getGarageNum();
	}
}
