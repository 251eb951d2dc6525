/*
 * Builds JAX-WS client proxies for the OSGi interface. The static block parses the default WSDL
 * location once and keeps any parse error instead of throwing it, so an unparsable URL does not
 * fail class loading. Only the constructors without a URL argument use that default, through
 * __getWsdlLocation, and they rethrow the stored error there. Constructors that take a URL skip
 * the default entirely. After construction, getOSGiPort returns a proxy bound to the port named by
 * OSGiPort.
 */
package ru.branerix.sip.wsdl;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "OSGiService", 
                  wsdlLocation = "http://localhost:5993/voip?wsdl",
                  targetNamespace = "http://sip.branerix.ru/") 
public class OSGiService extends Service {

    private final static URL WSDL_LOCATION;
    private final static WebServiceException WSDL_EXCEPTION;

    /**
     * SERVICE and OSGiPort must match the service and port names in the WSDL, or proxy creation
     * fails.
     */
    private final static QName SERVICE = new QName("http://sip.branerix.ru/", "OSGiService");
    private final static QName OSGiPort = new QName("http://sip.branerix.ru/", "OSGiPort");
    static {
        URL url = null;
        WebServiceException exception = null;
        try {
            url = new URL("http://localhost:5993/voip?wsdl");
        } catch (MalformedURLException e) {
            // Wrapping the error instead of throwing it keeps it out of class initialization,
            // where it would surface as ExceptionInInitializerError.
            exception = new WebServiceException(e);
        }
        WSDL_LOCATION = url;
        WSDL_EXCEPTION = exception;
    }

    public OSGiService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public OSGiService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public OSGiService() {
        super(__getWsdlLocation(), SERVICE);
    }

    public OSGiService(WebServiceFeature... features) {
        super(__getWsdlLocation(), SERVICE, features);
    }

    /**
     * Every overload that omits a QName uses SERVICE as the service name.
     */
    public OSGiService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public OSGiService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns OSGi
     */
    @WebEndpoint(name = "OSGiPort")
    public OSGi getOSGiPort() {
        return super.getPort(OSGiPort, OSGi.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns OSGi
     */
    @WebEndpoint(name = "OSGiPort")
    public OSGi getOSGiPort(WebServiceFeature... features) {
        return super.getPort(OSGiPort, OSGi.class, features);
    }

    // Throws the stored error if the default WSDL URL could not be parsed.
    private static URL __getWsdlLocation() {
        if (WSDL_EXCEPTION != null) {
            throw WSDL_EXCEPTION;
        }
        return WSDL_LOCATION;
    }

}
