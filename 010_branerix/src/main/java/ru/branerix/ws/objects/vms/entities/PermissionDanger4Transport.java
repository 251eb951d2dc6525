package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class PermissionDanger4Transport extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3692545896768970671L;

	private Transport transport;
	private String identifierTransport;

	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}

	public String getIdentifierTransport() {
		return identifierTransport;
	}
	public void setIdentifierTransport(String identifierTransport) {
		this.identifierTransport = identifierTransport;
	}
}
