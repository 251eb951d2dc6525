package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class WarrantUI implements Serializable {

	private static final long serialVersionUID = 6855184477933679137L;

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
