/*
 * All state is static and shared: link receives the callbacks, endpoint is published once, and
 * voip is created on the first command. init must run before the service reports anything, since
 * the callbacks call link directly.
 */
package ru.branerix.sip;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import ru.branerix.common.SysProperties;
import ru.branerix.sip.wsdl1.OperationFailedException_Exception;
import ru.branerix.sip.wsdl1.ParseException_Exception;
import ru.branerix.sip.wsdl1.VOIP;
import ru.branerix.sip.wsdl1.VOIPService;

/**
 * The client's link to the telephony service. init publishes this class as the service's callback
 * endpoint (ru.branerix.sip.wsdl.OSGi), which hands what the service reports to the VOIPLink; the
 * static methods send commands to the service's VOIP port. Addresses come from the settings
 * sip.callback.url and sip.service.url.
 */
@WebService(serviceName = "OSGiService", portName = "OSGiPort", targetNamespace = "http://sip.branerix.ru/",
        endpointInterface = "ru.branerix.sip.wsdl.OSGi")
public class OSGi implements ru.branerix.sip.wsdl.OSGi {

    /**
     * Replaced by each init, so only the latest listener hears callbacks.
     */
    private static VOIPLink link;
    private static Endpoint endpoint;
    private static VOIP voip;

    /**
     * Points the callbacks at link, publishing the callback endpoint on first use.
     */
    public static synchronized void init(VOIPLink link) throws Exception {
        OSGi.link = link;
        if (endpoint == null) {
            // The published instance keeps no state of its own; its callbacks reach the listener
            // through the static link.
            endpoint = Endpoint.publish(SysProperties.getProperty("sip.callback.url", "http://localhost:5993/voip"), new OSGi());
        }
    }

    /**
     * Synchronized so concurrent first calls build a single port; the service description is
     * fetched from the service URL with "?wsdl" appended, and a malformed URL surfaces as
     * IllegalArgumentException.
     */
    private static synchronized VOIP voip() {
        if (voip == null) {
            try {
                voip = new VOIPService(new URL(SysProperties.getProperty("sip.service.url", "http://localhost:5994/voip") + "?wsdl")).getVOIPPort();
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return voip;
    }

    /**
     * Registers the SIP account described by the given properties (USER_ID, PASSWORD, SERVER_ADDRESS...).
     */
    public static void register(Map<String, String> account) {
        // Names and values go as two lists copied from the same map in its iteration order, the
        // i-th value belonging to the i-th name.
        voip().register(new ArrayList<String>(account.keySet()), new ArrayList<String>(account.values()));
    }

    public static void call(String number) throws OperationFailedException_Exception, ParseException_Exception {
        // The call's id arrives later through wOutgoing.
        voip().call(number);
    }

    public static void hangup(String id) {
        voip().hangup(id);
    }

    public static void answer(String id) {
        voip().answer(id);
    }

    /**
     * Each callback is passed on unchanged to the current link.
     */
    @Override
    public void wIncoming(String id, String address) {
        link.incomingCall(id, address);
    }

    @Override
    public void wOutgoing(String id, String address) {
        link.outgoingCall(id, address);
    }

    @Override
    public void wState(String id, String state) {
        link.state(id, state);
    }
}
