/*
 * Checked exception through which JAX-WS code throws or catches the ParseException fault. The
 * fault string becomes the exception message, the unmarshalled detail bean is kept beside it, and
 * callers read the bean back through getFaultInfo.
 */
package ru.branerix.sip.wsdl1;

import javax.xml.ws.WebFault;

/**
 * Checked exception mapped from the ParseException SOAP fault; the detail bean rides in
 * faultInfo.
 */
@WebFault(name = "ParseException", targetNamespace = "http://util1.sip.branerix.ru/")
public class ParseException_Exception extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private ParseException faultInfo;

    public ParseException_Exception(String message, ParseException faultInfo) {
        // The message comes from the fault string; faultInfo may be null if the fault carried no
        // detail.
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, but it also keeps the underlying cause in the exception
     * chain.
     */
    public ParseException_Exception(String message, ParseException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     the fault info.
     */
    public ParseException getFaultInfo() {
        // Returns the stored bean as is, which may be null.
        return faultInfo;
    }

}
