/**
 * Gives JAXB elements in this package the OSGi service's namespace by default.
 */
@XmlSchema(namespace = "http://sip.branerix.ru/")
package ru.branerix.sip.wsdl;

import javax.xml.bind.annotation.XmlSchema;
