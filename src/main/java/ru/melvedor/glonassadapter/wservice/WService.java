/*
 * Declares the SOAP contract for a single operation, which takes a registration number and an end
 * time and returns an Integer. On the wire the two parameters travel inside the SetArrivalEndPoint
 * wrapper, and the result comes back inside SetArrivalEndPointResponse.
 */
package ru.melvedor.glonassadapter.wservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "WService", targetNamespace = "http://wservice.glonassadapter.melvedor.ru/")
@XmlSeeAlso({
        ObjectFactory.class
})
public interface WService
{


    // The empty target namespaces leave the parameter and result child elements unqualified, which
    // matches the wrapper beans' fields.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setArrivalEndPoint", targetNamespace = "http://wservice.glonassadapter.melvedor.ru/", className = "ru.melvedor.glonassadapter.wservice.SetArrivalEndPoint")
    @ResponseWrapper(localName = "setArrivalEndPointResponse", targetNamespace = "http://wservice.glonassadapter.melvedor.ru/", className = "ru.melvedor.glonassadapter.wservice.SetArrivalEndPointResponse")
    public Integer setArrivalEndPoint(
            @WebParam(name = "regNum", targetNamespace = "")
            String regNum,
            @WebParam(name = "endTime", targetNamespace = "")
            XMLGregorianCalendar endTime);

}
