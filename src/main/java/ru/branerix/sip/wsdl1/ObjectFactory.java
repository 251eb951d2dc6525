package ru.branerix.sip.wsdl1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ru.branerix.sip.wsdl1 package. 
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

    private final static QName _AnswerResponse_QNAME = new QName("http://util1.sip.branerix.ru/", "answerResponse");
    private final static QName _Hangup_QNAME = new QName("http://util1.sip.branerix.ru/", "hangup");
    private final static QName _HangupResponse_QNAME = new QName("http://util1.sip.branerix.ru/", "hangupResponse");
    private final static QName _CallResponse_QNAME = new QName("http://util1.sip.branerix.ru/", "callResponse");
    private final static QName _Register_QNAME = new QName("http://util1.sip.branerix.ru/", "register");
    private final static QName _Call_QNAME = new QName("http://util1.sip.branerix.ru/", "call");
    private final static QName _RegisterResponse_QNAME = new QName("http://util1.sip.branerix.ru/", "registerResponse");
    /**
     * Fault element names keep their capital first letter because they are declared that way in
     * the schema.
     */
    private final static QName _ParseException_QNAME = new QName("http://util1.sip.branerix.ru/", "ParseException");
    private final static QName _OperationFailedException_QNAME = new QName("http://util1.sip.branerix.ru/", "OperationFailedException");
    private final static QName _Answer_QNAME = new QName("http://util1.sip.branerix.ru/", "answer");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ru.branerix.sip.wsdl1
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Register }
     * 
     */
    public Register createRegister() {
        // Register starts with null lists; its getters create them on first access.
        return new Register();
    }

    /**
     * Create an instance of {@link Call }
     * 
     */
    public Call createCall() {
        // Call, Answer and Hangup start with a null arg0.
        return new Call();
    }

    /**
     * Create an instance of {@link HangupResponse }
     * 
     */
    public HangupResponse createHangupResponse() {
        // Response beans have no fields; their presence alone signals completion.
        return new HangupResponse();
    }

    /**
     * Create an instance of {@link Hangup }
     * 
     */
    public Hangup createHangup() {
        return new Hangup();
    }

    /**
     * Create an instance of {@link AnswerResponse }
     * 
     */
    public AnswerResponse createAnswerResponse() {
        return new AnswerResponse();
    }

    /**
     * Create an instance of {@link CallResponse }
     * 
     */
    public CallResponse createCallResponse() {
        return new CallResponse();
    }

    /**
     * Create an instance of {@link Answer }
     * 
     */
    public Answer createAnswer() {
        return new Answer();
    }

    /**
     * Create an instance of {@link RegisterResponse }
     * 
     */
    public RegisterResponse createRegisterResponse() {
        return new RegisterResponse();
    }

    /**
     * Create an instance of {@link ParseException }
     * 
     */
    public ParseException createParseException() {
        // Fault detail beans are created empty for the runtime to fill when a fault is read.
        return new ParseException();
    }

    /**
     * Create an instance of {@link OperationFailedException }
     * 
     */
    public OperationFailedException createOperationFailedException() {
        return new OperationFailedException();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AnswerResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://util1.sip.branerix.ru/", name = "answerResponse")
    public JAXBElement<AnswerResponse> createAnswerResponse(AnswerResponse value) {
        // Each element method pairs a QName with its class; a null scope marks a global element.
        return new JAXBElement<AnswerResponse>(_AnswerResponse_QNAME, AnswerResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Hangup }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://util1.sip.branerix.ru/", name = "hangup")
    public JAXBElement<Hangup> createHangup(Hangup value) {
        // Pairs the "hangup" element name with the Hangup type.
        return new JAXBElement<Hangup>(_Hangup_QNAME, Hangup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HangupResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://util1.sip.branerix.ru/", name = "hangupResponse")
    public JAXBElement<HangupResponse> createHangupResponse(HangupResponse value) {
        // Pairs the "hangupResponse" element name with the empty HangupResponse type.
        return new JAXBElement<HangupResponse>(_HangupResponse_QNAME, HangupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CallResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://util1.sip.branerix.ru/", name = "callResponse")
    public JAXBElement<CallResponse> createCallResponse(CallResponse value) {
        // Pairs the "callResponse" element name with the empty CallResponse type.
        return new JAXBElement<CallResponse>(_CallResponse_QNAME, CallResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Register }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://util1.sip.branerix.ru/", name = "register")
    public JAXBElement<Register> createRegister(Register value) {
        // Pairs the "register" element name with the Register type and its two list fields.
        return new JAXBElement<Register>(_Register_QNAME, Register.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Call }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://util1.sip.branerix.ru/", name = "call")
    public JAXBElement<Call> createCall(Call value) {
        // Pairs the "call" element name with the Call type.
        return new JAXBElement<Call>(_Call_QNAME, Call.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegisterResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://util1.sip.branerix.ru/", name = "registerResponse")
    public JAXBElement<RegisterResponse> createRegisterResponse(RegisterResponse value) {
        // Pairs the "registerResponse" element name with the empty RegisterResponse type.
        return new JAXBElement<RegisterResponse>(_RegisterResponse_QNAME, RegisterResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ParseException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://util1.sip.branerix.ru/", name = "ParseException")
    public JAXBElement<ParseException> createParseException(ParseException value) {
        // The fault detail element is wrapped here so the runtime can unmarshal ParseException
        // details.
        return new JAXBElement<ParseException>(_ParseException_QNAME, ParseException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OperationFailedException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://util1.sip.branerix.ru/", name = "OperationFailedException")
    public JAXBElement<OperationFailedException> createOperationFailedException(OperationFailedException value) {
        // Same for OperationFailedException fault details.
        return new JAXBElement<OperationFailedException>(_OperationFailedException_QNAME, OperationFailedException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Answer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://util1.sip.branerix.ru/", name = "answer")
    public JAXBElement<Answer> createAnswer(Answer value) {
        // Pairs the "answer" element name with the Answer type.
        return new JAXBElement<Answer>(_Answer_QNAME, Answer.class, null, value);
    }

}
