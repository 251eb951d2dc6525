/*
 * Adds a device id and an AWT colour to a navigation point. The constructor stores both, then
 * fills the inherited latitude and longitude through setLat and setLon, so a point is complete as
 * soon as it is built.
 */
package ru.branerix.ws.objects.vms.ext;

import java.awt.Color;

import ru.branerix.ws.objects.vms.NavigationPoint;

public class NavigationPointExt extends NavigationPoint {

	private static final long serialVersionUID = 7451580791182846207L;

	private Long deviceId;
	private Color color;

	public NavigationPointExt(Long deviceId, Double lat, Double lon, Color color) {
		this.deviceId = deviceId;
		this.color = color;
		setLat(lat);
		setLon(lon);
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}
}
