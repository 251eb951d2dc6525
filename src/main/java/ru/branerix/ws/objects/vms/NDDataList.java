/*
 * Serializable type with no state beyond its serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class NDDataList implements Serializable {

	private static final long serialVersionUID = 5005510239251177428L;
}
