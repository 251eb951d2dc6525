/*
 * Pairs an InvocationContext with an array of transport ids; it has the same shape as
 * SocketSOTransport2GPSPoint, so only the type distinguishes the two.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Arrays;

import ru.branerix.ws.objects.InvocationContext;

public class SocketSOTransportStatus implements Serializable {
    private static final long serialVersionUID = -1706923438137105782L;

    private InvocationContext context;

    private Long[] transportIdList;

    public InvocationContext getContext() {
        return context;
    }

    public void setContext(InvocationContext context) {
        this.context = context;
    }

    public Long[] getTransportIdList() {
        return transportIdList;
    }

    /**
     * The array reference is stored as given, so the caller's later edits show through.
     */
    public void setTransportIdList(Long[] transportIdList) {
        this.transportIdList = transportIdList;
    }

	/**
	 * Output for ids {7} is "SocketSOTransportStatus {transportIdList = [7]}"; the context never
	 * appears.
	 */
	@Override
	public String toString() {
		return new StringBuilder("SocketSOTransportStatus")
			.append(" {")
			.append("transportIdList = ").append(Arrays.toString(transportIdList))
		.append("}").toString();
	}

}
