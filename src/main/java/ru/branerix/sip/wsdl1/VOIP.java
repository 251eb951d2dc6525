/*
 * Declares the client-side contract for four SOAP operations on the VOIP service, obtained as a
 * proxy from VOIPService.getVOIPPort. No operationName is given, so each operation takes its
 * method's name, which matches the wrapper element names. Each call sends a request wrapper bean
 * and waits for an empty response.
 */
package ru.branerix.sip.wsdl1;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://util1.sip.branerix.ru/", name = "VOIP")
@XmlSeeAlso({ObjectFactory.class})
public interface VOIP {

    // Both lists are sent as repeated arg0 and arg1 elements in the Register wrapper, and an empty
    // list sends no elements for that argument.
    @WebMethod
    @RequestWrapper(localName = "register", targetNamespace = "http://util1.sip.branerix.ru/", className = "ru.branerix.sip.wsdl1.Register")
    @ResponseWrapper(localName = "registerResponse", targetNamespace = "http://util1.sip.branerix.ru/", className = "ru.branerix.sip.wsdl1.RegisterResponse")
    public void register(
        @WebParam(name = "arg0", targetNamespace = "")
        List<java.lang.String> arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        List<java.lang.String> arg1
    );

    @WebMethod
    @RequestWrapper(localName = "answer", targetNamespace = "http://util1.sip.branerix.ru/", className = "ru.branerix.sip.wsdl1.Answer")
    @ResponseWrapper(localName = "answerResponse", targetNamespace = "http://util1.sip.branerix.ru/", className = "ru.branerix.sip.wsdl1.AnswerResponse")
    public void answer(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0
    );

    // This is the only operation that declares faults. An OperationFailedException or
    // ParseException fault reply is rethrown as the matching checked exception, so callers must
    // handle both.
    @WebMethod
    @RequestWrapper(localName = "call", targetNamespace = "http://util1.sip.branerix.ru/", className = "ru.branerix.sip.wsdl1.Call")
    @ResponseWrapper(localName = "callResponse", targetNamespace = "http://util1.sip.branerix.ru/", className = "ru.branerix.sip.wsdl1.CallResponse")
    public void call(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0
    ) throws OperationFailedException_Exception, ParseException_Exception;

    @WebMethod
    @RequestWrapper(localName = "hangup", targetNamespace = "http://util1.sip.branerix.ru/", className = "ru.branerix.sip.wsdl1.Hangup")
    @ResponseWrapper(localName = "hangupResponse", targetNamespace = "http://util1.sip.branerix.ru/", className = "ru.branerix.sip.wsdl1.HangupResponse")
    public void hangup(
        @WebParam(name = "arg0", targetNamespace = "")
        java.lang.String arg0
    );
}
