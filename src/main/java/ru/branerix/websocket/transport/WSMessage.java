/*
 * Base of the websocket messages, carrying the subscription key: sid, service name and method
 * name. Each subclass gets messageType set to its own runtime class name. The copy constructor
 * lets a reply inherit the key of the request it answers.
 */
package ru.branerix.websocket.transport;

import java.io.Serializable;

/**
 * Base of every websocket message: messageType carries the class name of the message, so the
 * receiver knows what to read it as.
 */
public abstract class WSMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Initialized under every constructor, the copy one included, to the runtime class, for
	 * example ru.branerix.websocket.transport.DataPackResponse.
	 */
	private String messageType = getClass().getName();
	private String sid;
	private String serviceName;
	private String methodName;

	public WSMessage() {}

	/**
	 * A message of the same subscription as req: the same sid, service and method.
	 */
	public WSMessage(WSMessage req) {
		// messageType is not copied, so the new message keeps its own type.
		this.sid = req.getSid();
		this.serviceName = req.getServiceName();
		this.methodName = req.getMethodName();
	}

	public String getMessageType() {
		return messageType;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
}
