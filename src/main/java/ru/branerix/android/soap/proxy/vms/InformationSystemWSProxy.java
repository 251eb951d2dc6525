/*
 * Client-side proxy for InformationSystemWS, a service of lookup calls that is not a
 * UniversalListProxy and has no list or save operations. It keeps one SOAPConnection with the same
 * namespace setup as the other proxies. Most operations take no invocation context, so their first
 * Java argument is sent under the wire name param0.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;

public class InformationSystemWSProxy {
  protected SOAPConnection con;
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/external/",
      "InformationSystemWS");

  public InformationSystemWSProxy() {
    this("http://localhost:9393/vms-ws/services/");
  }

  public InformationSystemWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Prepare namespaces:
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities",
        "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities",
        "http://ws.branerix.ru/objects/vms/entities/");
  }

  public Route2CheckPointLink[] findCheckPoint(java.lang.String param1)
      throws ru.branerix.client.soap.SOAPException {
    // The code string travels as param0, one below its Java name, and the reply is read as an
    // array of Route2CheckPointLink.
    final Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/external/xsd/", "findCheckPoint"),
        new String[] { "param0" }, new Object[] { param1 }, Route2CheckPointLink[].class);
    return (Route2CheckPointLink[]) res;
  }

  public ru.branerix.ws.objects.vms.entities.Route getCurrentRoute(java.lang.Long param1)
      throws ru.branerix.client.soap.SOAPException {
    // The id goes as param0 and the reply is cast to Route; a null reply stays null.
    final Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getCurrentRoute"),
        new String[] { "param0" }, new Object[] { param1 }, Route.class);
    return (Route) res;
  }

  public ru.branerix.ws.objects.vms.entities.CheckPoint getCurrentCheckPoint(java.lang.Long param1)
      throws ru.branerix.client.soap.SOAPException {
    final Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getCurrentCheckPoint"),
        new String[] { "param0" }, new Object[] { param1 }, CheckPoint.class);
    return (CheckPoint) res;
  }

  public java.lang.String getClassDefinition(ru.branerix.ws.objects.InvocationContext context,
      java.lang.String param1) throws ru.branerix.client.soap.SOAPException {
    // Unlike its neighbours this operation takes a context, so the context is param0 and the class
    // name string is param1.
    final Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getClassDefinition"),
        new String[] { "param0", "param1" }, new Object[] { context, param1 }, String.class);
    return (String) res;
  }

  public ru.branerix.ws.objects.vms.entities.RouteScheduleRun[] getRouteSchedule4Day(
      java.lang.Long param1, java.util.Date param2) throws ru.branerix.client.soap.SOAPException {
    // The id goes as param0 and the Date as param1; the connection has to encode the Date, and the
    // reply is read as an array of RouteScheduleRun.
    final Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getRouteSchedule4Day"),
        new String[] { "param0", "param1" }, new Object[] { param1, param2 },
        RouteScheduleRun[].class);
    return (RouteScheduleRun[]) res;
  }

}
