/*
 * Checked exception that the JAX-WS runtime throws from VOIP.call when the service replies with an
 * OperationFailedException fault. The fault's detail element is unmarshalled into the
 * OperationFailedException bean held here, and getFaultInfo reads it back.
 */
package ru.branerix.sip.wsdl1;

import javax.xml.ws.WebFault;

@WebFault(name = "OperationFailedException", targetNamespace = "http://util1.sip.branerix.ru/")
public class OperationFailedException_Exception extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private OperationFailedException faultInfo;

    public OperationFailedException_Exception(String message, OperationFailedException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public OperationFailedException_Exception(String message, OperationFailedException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     the fault info.
     */
    public OperationFailedException getFaultInfo() {
        return faultInfo;
    }

}
