package ru.branerix.client.soap.proxy.cartography;

/**
 * Класс предназначен для установки SOAP веб соединения.<br />
 * Реализация - {@link ru.branerix.client.soap.SOAPConnection}<br />
 * @deprecated	use {@link ru.branerix.client.soap.SOAPConnection}
 */
@Deprecated
public class SOAPConnection extends ru.branerix.client.soap.SOAPConnection
{
    /**
     * @param location url доступа к веб-сервису
     */
    public SOAPConnection(final String location)
    {
        // Only passes the service URL to the shared connection implementation and adds no
        // behaviour of its own.
        super(location);
    }
}
