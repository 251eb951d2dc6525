/*
 * Base for messages that carry an InvocationContext alongside the fields inherited from WSMessage.
 */
package ru.branerix.websocket.transport;

import ru.branerix.ws.objects.InvocationContext;

public abstract class WSMessageWithContext extends WSMessage {

	private InvocationContext context;
	
	public InvocationContext getContext() {
		return context;
	}
	
	public void setContext(InvocationContext context) {
		this.context = context;
	}
	
	@Override
	public String toString() {
		// The context must be set before toString is called, because the user name is read from
		// it.
		return "WSMessageWithContext [context.user=" + context.getUserName() + ", sid=" + getSid() +
				", serviceName=" + getServiceName() +
				", methodName=" + getMethodName() +
				"]";
	}	
}
