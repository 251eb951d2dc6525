/*
 * Detail bean of the ParseException fault, carried inside ParseException_Exception as its
 * faultInfo. JAXB reads and writes its one field directly.
 */
package ru.branerix.sip.wsdl1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ParseException complex type: the detail of the ParseException fault.
 * 
 * <pre>
 * &lt;complexType name="ParseException">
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
@XmlType(name = "ParseException", propOrder = {
    "message"
})
public class ParseException {

    // Optional message element; null when the fault detail carries none.
    protected String message;

    // Sets the text marshalled into the detail; this class has no getter.
    public void setMessage(String value) {
        this.message = value;
    }

}
