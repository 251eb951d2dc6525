/*
 * A ServicesConnection built straight from an address rather than through getConnection, so it is
 * not kept in the per-address cache.
 */
package ru.branerix.client.soap;

import ru.branerix.client.ServicesConnection;

/**
 * SOAP connection to the services at a given address.
 */
public class SOAPConnection extends ServicesConnection {

	/**
	 * @param location address of the services, e.g. http://host:port/cartography-ws/services/
	 */
	public SOAPConnection(final String location) {
		super(location);
	}
}
