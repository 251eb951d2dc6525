/*
 * Builds JAX-WS client proxies for the VOIP interface, mirroring OSGiService with its own default
 * WSDL location and names. The default URL is parsed once at class load. A parse failure is kept
 * as a WebServiceException and thrown only when a constructor without a URL argument asks
 * __getWsdlLocation for the default. Constructors given a URL never touch the stored error.
 * getVOIPPort then returns a proxy for the port named by VOIPPort.
 */
package ru.branerix.sip.wsdl1;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "VOIPService", 
                  wsdlLocation = "http://localhost:5994/voip?wsdl",
                  targetNamespace = "http://util1.sip.branerix.ru/") 
public class VOIPService extends Service {

    private final static URL WSDL_LOCATION;
    private final static WebServiceException WSDL_EXCEPTION;

    /**
     * These names must agree with the service and port declared in the WSDL, or proxy creation
     * fails.
     */
    private final static QName SERVICE = new QName("http://util1.sip.branerix.ru/", "VOIPService");
    private final static QName VOIPPort = new QName("http://util1.sip.branerix.ru/", "VOIPPort");
    static {
        URL url = null;
        WebServiceException exception = null;
        try {
            url = new URL("http://localhost:5994/voip?wsdl");
        } catch (MalformedURLException e) {
            exception = new WebServiceException(e);
        }
        WSDL_LOCATION = url;
        WSDL_EXCEPTION = exception;
    }

    public VOIPService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Overloads taking a QName let callers name a different service in the supplied WSDL, while
     * the port lookup still uses VOIPPort.
     */
    public VOIPService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public VOIPService() {
        super(__getWsdlLocation(), SERVICE);
    }

    public VOIPService(WebServiceFeature... features) {
        super(__getWsdlLocation(), SERVICE, features);
    }

    public VOIPService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public VOIPService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns VOIP
     */
    @WebEndpoint(name = "VOIPPort")
    public VOIP getVOIPPort() {
        return super.getPort(VOIPPort, VOIP.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns VOIP
     */
    @WebEndpoint(name = "VOIPPort")
    public VOIP getVOIPPort(WebServiceFeature... features) {
        return super.getPort(VOIPPort, VOIP.class, features);
    }

    // Throws the stored error if the default WSDL URL could not be parsed.
    private static URL __getWsdlLocation() {
        if (WSDL_EXCEPTION != null) {
            throw WSDL_EXCEPTION;
        }
        return WSDL_LOCATION;
    }

}
