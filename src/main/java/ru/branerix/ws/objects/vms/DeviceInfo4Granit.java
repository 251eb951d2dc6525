/*
 * A serializable holder for one array of strings.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class DeviceInfo4Granit implements Serializable {

	private static final long serialVersionUID = -818331470579680227L;

	private String[] data;

	public String[] getData() {
		return data;
	}

	public void setData(String[] data) {
		this.data = data;
	}

	/**
	 * Lines to hand to the device, as prepared by the server.
	 */
	public String[] toGranit() {
		// Hands back the stored array itself, not a copy, so it is the same object that getData
		// returns.
		return data;
	}
}
