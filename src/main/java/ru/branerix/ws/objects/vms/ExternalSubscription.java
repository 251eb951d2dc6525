/*
 * Serializable request item pairing a registration number with a subscribe flag and an optional
 * transport object; it has only the implicit no-argument constructor and its setters store values
 * unchecked.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

/**
 * Data for updating transport subscriptions.
 */
public class ExternalSubscription implements Serializable {
	private static final long serialVersionUID = -689899705659490889L;
	
	private String regNum;
	private Long isSubscribed; // 1 - subscribe, 0 - unsubscribe
	private TransportUI transport;

	public String getRegNum() {
		return regNum;
	}
	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}

	public Long getIsSubscribed() {
		return isSubscribed;
	}
	public void setIsSubscribed(Long isSubscribed) {
		this.isSubscribed = isSubscribed;
	}

	public TransportUI getTransport() {
		return transport;
	}
	public void setTransport(TransportUI transport) {
		this.transport = transport;
	}

}
