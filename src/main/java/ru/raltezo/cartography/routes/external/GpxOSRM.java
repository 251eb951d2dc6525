/*
 * JAXB mapping of a gpx root element. It binds creator, version and the namespace and
 * schema-location values as child elements, plus one rte route, through the annotated getters,
 * each paired with its setter.
 */
package ru.raltezo.cartography.routes.external;

import java.net.URI;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "gpx")
public class GpxOSRM {
	
	String creator;
	String version;
	URI xmlns;
	URI xmlnsXsi;
	URI xsiSchemaLocation;
	
	RouteOSRM rte;


	@XmlElement(name = "creator")
	public String getCreator() {
		return creator;
	}
	
	public void setCreator(String creator) {
		this.creator = creator;
	}

	@XmlElement(name = "version")
	public String getVersion() {
		return version;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
	
	@XmlElement(name = "xmlns")
	public URI getS1() {
		return xmlns;
	}

	public void setS1(URI xmlns) {
		this.xmlns = xmlns;
	}

	@XmlElement(name = "xmlns:xsi")
	public URI getS2() {
		return xmlnsXsi;
	}

	public void setS2(URI xmlnsXsi) {
		this.xmlnsXsi = xmlnsXsi;
	}

	@XmlElement(name = "xsi:schemaLocation")
	public URI getS3() {
		return xsiSchemaLocation;
	}

	public void setS3(URI xsiSchemaLocation) {
		this.xsiSchemaLocation = xsiSchemaLocation;
	}

	/**
	 * The rte child is bound to RouteOSRM, which holds the list of rtept points.
	 */
	@XmlElement(name = "rte")
	public RouteOSRM getRte() {
		return rte;
	}

	public void setRte(RouteOSRM rte) {
		this.rte = rte;
	}

	
}
