/*
 * Serializable holder for a single nullable Long id, with its getter and setter.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class Road4Web implements Serializable {

	private static final long serialVersionUID = 5725905954775158990L;

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
