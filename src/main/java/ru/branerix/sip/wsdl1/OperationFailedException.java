/*
 * Fault detail bean bound by JAXB through its single field. It is a plain bean, not a Throwable,
 * and is filled through setMessage before it is marshalled.
 */
package ru.branerix.sip.wsdl1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OperationFailedException complex type: the detail of the OperationFailedException fault.
 * 
 * <pre>
 * &lt;complexType name="OperationFailedException">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationFailedException", propOrder = {
    "message"
})
public class OperationFailedException {

    // JAXB reads this field directly because of field access; a null value leaves the optional
    // element out.
    protected String message;

    // This is the only accessor; there is no getter, so the value is reached through JAXB field
    // access.
    public void setMessage(String value) {
        this.message = value;
    }

}
