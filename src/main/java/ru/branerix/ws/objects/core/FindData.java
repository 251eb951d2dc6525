/*
 * Holds one keyview and service pair as a serializable value and renders it as text for logging.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

public class FindData implements Serializable {

	private static final long serialVersionUID = 5784862551638237498L;

	private String keyview;
	private String service;

	public String getKeyview() {
		return keyview;
	}

	public void setKeyview(String keyview) {
		this.keyview = keyview;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	@Override
	public String toString() {
		// Output looks like "FindData [keyview=a, service=b]"; a null field prints as "null"
		// because StringBuilder.append writes null that way.
		final StringBuilder builder = new StringBuilder();
		builder.append("FindData [");
		builder.append("keyview=").append(keyview).append(", ");
		builder.append("service=").append(service).append("]");
		return builder.toString();
	}

}
