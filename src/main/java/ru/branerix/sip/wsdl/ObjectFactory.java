package ru.branerix.sip.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ru.branerix.sip.wsdl package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Element names here must match the wrapper local names in OSGi, or JAXB cannot map the
     * messages.
     */
    private final static QName _WIncomingResponse_QNAME = new QName("http://sip.branerix.ru/", "w_incomingResponse");
    private final static QName _WOutgoing_QNAME = new QName("http://sip.branerix.ru/", "w_outgoing");
    private final static QName _WIncoming_QNAME = new QName("http://sip.branerix.ru/", "w_incoming");
    private final static QName _WStateResponse_QNAME = new QName("http://sip.branerix.ru/", "w_stateResponse");
    private final static QName _WState_QNAME = new QName("http://sip.branerix.ru/", "w_state");
    private final static QName _WOutgoingResponse_QNAME = new QName("http://sip.branerix.ru/", "w_outgoingResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ru.branerix.sip.wsdl
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link WState }
     * 
     */
    public WState createWState() {
        // Wrapper beans are created empty; request wrappers are filled by the runtime from method
        // arguments.
        return new WState();
    }

    /**
     * Create an instance of {@link WStateResponse }
     * 
     */
    public WStateResponse createWStateResponse() {
        return new WStateResponse();
    }

    /**
     * Create an instance of {@link WOutgoingResponse }
     * 
     */
    public WOutgoingResponse createWOutgoingResponse() {
        return new WOutgoingResponse();
    }

    /**
     * Create an instance of {@link WOutgoing }
     * 
     */
    public WOutgoing createWOutgoing() {
        return new WOutgoing();
    }

    /**
     * Create an instance of {@link WIncomingResponse }
     * 
     */
    public WIncomingResponse createWIncomingResponse() {
        return new WIncomingResponse();
    }

    /**
     * Create an instance of {@link WIncoming }
     * 
     */
    public WIncoming createWIncoming() {
        return new WIncoming();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WIncomingResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://sip.branerix.ru/", name = "w_incomingResponse")
    public JAXBElement<WIncomingResponse> createWIncomingResponse(WIncomingResponse value) {
        // A null scope makes the element global rather than local to another type.
        return new JAXBElement<WIncomingResponse>(_WIncomingResponse_QNAME, WIncomingResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WOutgoing }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://sip.branerix.ru/", name = "w_outgoing")
    public JAXBElement<WOutgoing> createWOutgoing(WOutgoing value) {
        // Pairs the "w_outgoing" element name with the WOutgoing type for unmarshalling.
        return new JAXBElement<WOutgoing>(_WOutgoing_QNAME, WOutgoing.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WIncoming }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://sip.branerix.ru/", name = "w_incoming")
    public JAXBElement<WIncoming> createWIncoming(WIncoming value) {
        // Pairs the "w_incoming" element name with the WIncoming type.
        return new JAXBElement<WIncoming>(_WIncoming_QNAME, WIncoming.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WStateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://sip.branerix.ru/", name = "w_stateResponse")
    public JAXBElement<WStateResponse> createWStateResponse(WStateResponse value) {
        // Response wrappers carry no content, matching the void result of the operations.
        return new JAXBElement<WStateResponse>(_WStateResponse_QNAME, WStateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WState }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://sip.branerix.ru/", name = "w_state")
    public JAXBElement<WState> createWState(WState value) {
        // Pairs the "w_state" element name with the WState type.
        return new JAXBElement<WState>(_WState_QNAME, WState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WOutgoingResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://sip.branerix.ru/", name = "w_outgoingResponse")
    public JAXBElement<WOutgoingResponse> createWOutgoingResponse(WOutgoingResponse value) {
        // Pairs the "w_outgoingResponse" element name with the empty WOutgoingResponse type.
        return new JAXBElement<WOutgoingResponse>(_WOutgoingResponse_QNAME, WOutgoingResponse.class, null, value);
    }

}
