/*
 * Request wrapper for the service's w_incoming message; JAXB maps its two child elements straight
 * onto the fields below.
 */
package ru.branerix.sip.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for w_incoming complex type: the call id (arg0) and the address or state (arg1).
 * 
 * <pre>
 * &lt;complexType name="w_incoming">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="arg1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "w_incoming", propOrder = {
    "arg0",
    "arg1"
})
public class WIncoming {

    // Field access binds these without accessors; propOrder writes arg0 first, then arg1.
    protected String arg0;
    // Null when its element is absent, which minOccurs 0 allows.
    protected String arg1;

}
