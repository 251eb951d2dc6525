/*
 * A serializable type with no fields; only the serialVersionUID is declared.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class StopData implements Serializable {

	private static final long serialVersionUID = -727814292117822301L;
}
