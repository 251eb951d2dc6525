/*
 * Directory search criteria extended with a message type string, so that actions can be narrowed
 * to those for one message type.
 */
package ru.branerix.ws.objects.events;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class Action4MessageTypeSearchCriteria extends DirectoriesSearchCriteria {

	private static final long serialVersionUID = 4094172693291743209L;

	private String messageType;

	public String getMessageType() {
		return messageType;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
}
