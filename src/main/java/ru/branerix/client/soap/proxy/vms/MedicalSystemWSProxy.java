/*
 * Client-side proxy for the external medical-system service. Each method sends one SOAP operation
 * through ServicesConnection with the InvocationContext first and the remaining parameters after
 * it in declared order. Unlike the directory proxies it implements no generic list interface and
 * holds no state beyond the connection. Methods with a reply call invoke with the expected result
 * class and return the first element, or null when the reply array is null or empty.
 * createFinishPoint and createAcaciaOrder use invokeVoid and return nothing.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.VoidResponse;
import ru.branerix.ws.objects.external.NotificationListenerParams;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.ParametersMIS;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TypeTransportation;

public class MedicalSystemWSProxy
{
    /**
     * Service QName for every call; operation names live in the separate xsd namespace used below.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/external/", "MedicalSystemWS");

    protected ServicesConnection con;

    public MedicalSystemWSProxy(ServicesConnection con)
    {
        this.con = con;
    }

    public Integer setBeginCall

    (InvocationContext arg0,
    ParametersMIS arg1)
     {

      // The reply is decoded as Integer; a null return means an empty reply, and a caller unboxing
      // it to int would get NullPointerException.
      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "setBeginCall"), new Object[] {arg0,arg1}, Integer.class);

      if (result != null && result.length!=0)
      {
        return (Integer)result[0];
      }


      return null;
    }

    public Integer setFreeStatus

    (InvocationContext arg0,
    ParametersMIS arg1)
     {

      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "setFreeStatus"), new Object[] {arg0,arg1}, Integer.class);

      if (result != null && result.length!=0)
      {
        return (Integer)result[0];
      }


      return null;
    }

    public VoidResponse setEndCall

    (InvocationContext arg0,
    ParametersMIS arg1)
     {

      // Even with VoidResponse as the reply type, null is returned when the reply array is null or
      // empty.
      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "setEndCall"), new Object[] {arg0,arg1}, VoidResponse.class);

      if (result != null && result.length!=0)
      {
        return (VoidResponse)result[0];
      }


      return null;
    }

    public EmergancyCallCard getGlonassInfoOnEmergancyCallCard

    (InvocationContext arg0,
    EmergancyCallCard arg1)
     {

      // The call card goes out as the second argument and the reply is decoded as a new
      // EmergancyCallCard value.
      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getGlonassInfoOnEmergancyCallCard"), new Object[] {arg0,arg1}, EmergancyCallCard.class);

      if (result !=null && result.length!=0)
      {
        return (EmergancyCallCard)result[0];
      }


      return null;
    }

    public String[] getTransportNumOnDate

    (InvocationContext arg0,
    java.util.Date arg1)
     {

      // String[].class makes the connection decode an array, so result[0] is the whole array of
      // numbers, not the first string.
      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getTransportNumOnDate"), new Object[] {arg0,arg1}, String[].class);

      if (result != null && result.length!=0)
      {
        return (String[])result[0];
      }


      return null;
    }

    public String[] getTransportNumOnDateWBS

    (InvocationContext arg0,
    java.util.Date arg1)
     {

      // Same pattern as getTransportNumOnDate with a different operation name; the Date is passed
      // unchanged.
      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getTransportNumOnDateWBS"), new Object[] {arg0,arg1}, String[].class);

      if (result != null && result.length!=0)
      {
        return (String[])result[0];
      }


      return null;
    }

    public String[] getListTransportNumOnDate

    (InvocationContext arg0,
    java.util.Date arg1)
     {

      // Same shape again: one Date in, a String array or null out.
      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getListTransportNumOnDate"), new Object[] {arg0,arg1}, String[].class);

      if (result != null && result.length!=0)
      {
        return (String[])result[0];
      }


      return null;
    }

    public VoidResponse setBrigadeToTransport

    (InvocationContext arg0,
    TypeTransportation[] arg1)
     {

      // The TypeTransportation array is one element of the argument array, so the service gets two
      // arguments, the context and the whole array.
      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "setBrigadeToTransport"), new Object[] {arg0,arg1}, VoidResponse.class);

      if (result != null && result.length!=0)
      {
        return (VoidResponse)result[0];
      }


      return null;
    }

    public Integer setBeginTransportingPatient

    (InvocationContext arg0,
    ParametersMIS arg1)
     {

      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "setBeginTransportingPatient"), new Object[] {arg0,arg1}, Integer.class);

      if (result != null && result.length!=0)
      {
        return (Integer)result[0];
      }


      return null;
    }

    public void createFinishPoint

    (InvocationContext arg0,
    Transport arg1,
    NavigationPoint arg2,
    String[] arg3)
     {

      // Four arguments in order: context, transport, point and string array; no reply is read.
      con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "createFinishPoint"), new Object[] {arg0,arg1,arg2,arg3}, null);

    }

    public VoidResponse removeNotificationListener

    (InvocationContext arg0)
     {

      // Takes only the context, so the argument array has a single element.
      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "removeNotificationListener"), new Object[] {arg0}, VoidResponse.class);

      if (result != null && result.length!=0)
      {
        return (VoidResponse)result[0];
      }


      return null;
    }

    public VoidResponse addNotificationListener

    (InvocationContext arg0,
    NotificationListenerParams arg1)
     {

      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "addNotificationListener"), new Object[] {arg0,arg1}, VoidResponse.class);

      if (result != null && result.length!=0)
      {
        return (VoidResponse)result[0];
      }


      return null;
    }

    public NavigationPoint automaticGeocodingAddresses

    (InvocationContext arg0,
    String arg1,
    String arg2)
     {

      // The two strings are sent in parameter order; a NavigationPoint reply is returned, or null
      // when none came back.
      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "automaticGeocodingAddresses"), new Object[] {arg0,arg1,arg2}, NavigationPoint.class);

      if (result!=null && result.length!=0)
      {
        return (NavigationPoint)result[0];
      }


      return null;
    }

    public void createAcaciaOrder

    (InvocationContext arg0,
    java.util.Date arg1,
    Long arg2)
     {

      // Void call with context, date and id; nothing is returned.
      con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "createAcaciaOrder"), new Object[] {arg0,arg1,arg2}, null);

    }

    public VoidResponse createFinishPointByDeviceCode

    (InvocationContext arg0,
    String arg1,
    NavigationPoint arg2,
    String[] arg3)
     {

      // Same argument order as createFinishPoint, but it takes a device code string instead of a
      // Transport and returns a VoidResponse.
      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "createFinishPointByDeviceCode"), new Object[] {arg0,arg1,arg2,arg3}, VoidResponse.class);

      if (result != null && result.length!=0)
      {
        return (VoidResponse)result[0];
      }


      return null;
    }
}
