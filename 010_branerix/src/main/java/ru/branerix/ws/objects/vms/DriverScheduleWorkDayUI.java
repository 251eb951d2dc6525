package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class DriverScheduleWorkDayUI implements Serializable {

	private static final long serialVersionUID = 1668640997642272671L;

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
