/*
 * A serializable class declaring no instance fields, only its serialVersionUID.
 */
package ru.branerix.ws.objects.external.entities;

import java.io.Serializable;

public class SodchPoliceWarrant implements Serializable {

	private static final long serialVersionUID = -5025147247584890038L;
}
