/*
 * A JPA entity storing one received message's event date, message type, device code, and plug-in
 * name and version, all as basic columns without associations.
 */
package ru.branerix.ws.objects.events.entities;

import java.util.Date;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * Принятое сообщение.
 */
@Entity
public class EventLogReceiving extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = -8270974453365151750L;

	private Date eventDate;
	/**
	 * The message type and device code are stored as free text, not as references to directory
	 * entities.
	 */
	private String messageType;
	private String deviceCode;
	/**
	 * Because the version is a String, comparing versions is textual: for example, "10" sorts
	 * before "9".
	 */
	private String pluginName;
	private String pluginVersion;

	public Date getEventDate() {
		return eventDate;
	}
	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}
	public String getMessageType() {
		return messageType;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	public String getDeviceCode() {
		return deviceCode;
	}
	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}
	public String getPluginName() {
		return pluginName;
	}
	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}
	public String getPluginVersion() {
		return pluginVersion;
	}
	public void setPluginVersion(String pluginVersion) {
		this.pluginVersion = pluginVersion;
	}
}
