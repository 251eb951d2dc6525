package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class EmergancyCallCardUI implements Serializable {

	private static final long serialVersionUID = 8405191147032500468L;

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
