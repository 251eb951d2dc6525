/*
 * A serializable type with no instance fields, only its fixed serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RoadsStatData implements Serializable {

	private static final long serialVersionUID = 8067510411206591557L;
}
