/*
 * Declares the client-side contract for three SOAP operations, each sending two strings and
 * getting back an empty response. A proxy for it comes from OSGiService.getOSGiPort. Each call is
 * wrapped in the request bean named by its RequestWrapper. Since no method is marked one-way, each
 * call waits for the matching empty response wrapper.
 */
package ru.branerix.sip.wsdl;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://sip.branerix.ru/", name = "OSGi")
@XmlSeeAlso({ObjectFactory.class})
public interface OSGi {

    // The parameters use an empty namespace, so arg0 and arg1 travel as unqualified child elements
    // of the wrapper, and renaming them changes the wire format.
    @WebMethod(operationName = "w_incoming")
    @RequestWrapper(localName = "w_incoming", targetNamespace = "http://sip.branerix.ru/", className = "ru.branerix.sip.wsdl.WIncoming")
    @ResponseWrapper(localName = "w_incomingResponse", targetNamespace = "http://sip.branerix.ru/", className = "ru.branerix.sip.wsdl.WIncomingResponse")
    public void wIncoming(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1
    );

    // Same two-string shape as wIncoming; only the wrapper elements and bean classes differ.
    @WebMethod(operationName = "w_outgoing")
    @RequestWrapper(localName = "w_outgoing", targetNamespace = "http://sip.branerix.ru/", className = "ru.branerix.sip.wsdl.WOutgoing")
    @ResponseWrapper(localName = "w_outgoingResponse", targetNamespace = "http://sip.branerix.ru/", className = "ru.branerix.sip.wsdl.WOutgoingResponse")
    public void wOutgoing(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1
    );

    @WebMethod(operationName = "w_state")
    @RequestWrapper(localName = "w_state", targetNamespace = "http://sip.branerix.ru/", className = "ru.branerix.sip.wsdl.WState")
    @ResponseWrapper(localName = "w_stateResponse", targetNamespace = "http://sip.branerix.ru/", className = "ru.branerix.sip.wsdl.WStateResponse")
    public void wState(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1
    );
}
