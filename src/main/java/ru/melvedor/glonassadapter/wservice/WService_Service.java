package ru.melvedor.glonassadapter.wservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WService", targetNamespace = "http://wservice.glonassadapter.melvedor.ru/", wsdlLocation = "/WEB-INF/wsdl/WService.wsdl")
public class WService_Service
        extends Service
{

    private final static URL WSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(WService_Service.class.getName());

    /**
     * Resolved once at class load; on a malformed URL the location stays null and the no-argument
     * constructor passes null to Service.
     */
    static
    {
        URL url = null;
        try
        {
            URL baseUrl;
            baseUrl = WService_Service.class.getResource(".");
            // The second argument is resolved against baseUrl, so the result is WEB-INF/wsdl when the
            // class is loaded from WEB-INF/classes.
            url = new URL(baseUrl, "../../../../../wsdl/WService.wsdl");
        }
        catch (final MalformedURLException e)
        {
            // Despite the message, no retry follows; the exception is only logged.
            logger.warning("Failed to create URL for the wsdl Location: '../../../../../wsdl/WService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        WSERVICE_WSDL_LOCATION = url;
    }

    public WService_Service(final URL wsdlLocation, final QName serviceName)
    {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on WSERVICE_WSDL_LOCATION; use the two-argument constructor to point at a reachable
     * WSDL elsewhere.
     */
    public WService_Service()
    {
        super(WSERVICE_WSDL_LOCATION, new QName("http://wservice.glonassadapter.melvedor.ru/", "WService"));
    }

    /**
     * @return returns WService
     */
    @WebEndpoint(name = "WServicePort")
    public WService getWServicePort()
    {
        // The port QName must match a port declared in the WSDL, or getPort fails.
        return super.getPort(new QName("http://wservice.glonassadapter.melvedor.ru/", "WServicePort"), WService.class);
    }

    /**
     * @param features A list of {@link WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns WService
     */
    @WebEndpoint(name = "WServicePort")
    public WService getWServicePort(final WebServiceFeature... features)
    {
        return super.getPort(new QName("http://wservice.glonassadapter.melvedor.ru/", "WServicePort"), WService.class, features);
    }

}
