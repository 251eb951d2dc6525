/*
 * Tells JAXB how to build the request and response wrapper beans for the setArrivalEndPoint
 * operation, and how to wrap them as root XML elements. The no-argument methods create empty
 * beans. The one-argument overloads pair a given bean with its qualified element name. WService
 * lists this class in @XmlSeeAlso, which pulls it into the JAXB context.
 */
package ru.melvedor.glonassadapter.wservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory
{

    private static final QName _SetArrivalEndPoint_QNAME = new QName("http://wservice.glonassadapter.melvedor.ru/", "setArrivalEndPoint");
    private static final QName _SetArrivalEndPointResponse_QNAME = new QName("http://wservice.glonassadapter.melvedor.ru/", "setArrivalEndPointResponse");

    public SetArrivalEndPointResponse createSetArrivalEndPointResponse()
    {
        return new SetArrivalEndPointResponse();
    }

    public SetArrivalEndPoint createSetArrivalEndPoint()
    {
        return new SetArrivalEndPoint();
    }

    @XmlElementDecl(namespace = "http://wservice.glonassadapter.melvedor.ru/", name = "setArrivalEndPoint")
    public JAXBElement<SetArrivalEndPoint> createSetArrivalEndPoint(final SetArrivalEndPoint value)
    {
        // A null scope marks the element as global, not nested inside another type.
        return new JAXBElement<SetArrivalEndPoint>(_SetArrivalEndPoint_QNAME, SetArrivalEndPoint.class, null, value);
    }

    @XmlElementDecl(namespace = "http://wservice.glonassadapter.melvedor.ru/", name = "setArrivalEndPointResponse")
    public JAXBElement<SetArrivalEndPointResponse> createSetArrivalEndPointResponse(final SetArrivalEndPointResponse value)
    {
        return new JAXBElement<SetArrivalEndPointResponse>(_SetArrivalEndPointResponse_QNAME, SetArrivalEndPointResponse.class, null, value);
    }

}
