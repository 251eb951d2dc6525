/*
 * A serializable carrier for a checkpoint id alone, held as a nullable Long that starts null.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class CheckPointUI implements Serializable {

	private static final long serialVersionUID = 7304604433697292414L;

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
