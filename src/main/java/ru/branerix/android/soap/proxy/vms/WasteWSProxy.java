/*
 * Sends route-creation and monitoring-stop requests to a remote waste service over SOAP. Unlike
 * the list proxies, it offers only these two request/response calls and no generic list adapter.
 * Both calls share the connection and namespace registrations set up in the constructor.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.CreateRouteRequest;
import ru.branerix.ws.objects.vms.CreateRouteResult;
import ru.branerix.ws.objects.vms.StopMonitoringRequest;
import ru.branerix.ws.objects.vms.StopMonitoringResult;

public class WasteWSProxy {
protected SOAPConnection con;
protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/waste/rks/", "WasteWS");

public WasteWSProxy()
{
  // Uses a fixed default endpoint on the local host.
  this("http://localhost:9393/vms-ws/services/");
}

public WasteWSProxy(String endPointURL)
{
  con = new SOAPConnection(endPointURL);
  // The object packages must be registered before either request is invoked.
  con.registerNamespace("ru.branerix.ws.objects"         , "http://ws.branerix.ru/objects/");
  con.registerNamespace("ru.branerix.ws.objects.core"    , "http://ws.branerix.ru/objects/core/");
  con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");

  con.registerNamespace("ru.branerix.ws.objects.vms"     , "http://ws.branerix.ru/objects/vms/");
  con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
}

public CreateRouteResult createRouteRequest(InvocationContext param0, CreateRouteRequest param1) throws SOAPException
{
  // Sends the route request as param1 and casts the reply to CreateRouteResult. The cast fails if
  // invoke returns another type.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waste/rks/xsd/", "createRouteRequest")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , ru.branerix.ws.objects.vms.CreateRouteResult.class);
  return (ru.branerix.ws.objects.vms.CreateRouteResult)ret;
}

public StopMonitoringResult stopMonitoringRequest(InvocationContext param0, StopMonitoringRequest param1) throws SOAPException
{
  // Same shape as createRouteRequest, with its own operation name and result class.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waste/rks/xsd/", "stopMonitoringRequest")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , ru.branerix.ws.objects.vms.StopMonitoringResult.class);
  return (ru.branerix.ws.objects.vms.StopMonitoringResult)ret;
}

}
