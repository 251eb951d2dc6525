/*
 * Declares no instance fields; only the explicit serialVersionUID is present.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class UpdateTransportStatusByCodeReq implements Serializable {

	private static final long serialVersionUID = -2787369883389355450L;
}
