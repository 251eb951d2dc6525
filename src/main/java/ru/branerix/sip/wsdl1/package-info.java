/**
 * Gives JAXB elements in this package the VOIP service's namespace by default.
 */
@XmlSchema(namespace = "http://util1.sip.branerix.ru/")
package ru.branerix.sip.wsdl1;

import javax.xml.bind.annotation.XmlSchema;
