/*
 * A serializable class whose only member is its fixed serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class StationAsuddSumm implements Serializable {

	private static final long serialVersionUID = 7985623802009801832L;
}
