/*
 * A client-side proxy for a SOAP service that stores route-to-checkpoint link records. Each typed
 * operation packs an invocation context and its arguments into a single invoke call on one shared
 * SOAPConnection, and names the remote operation by a qualified name. The constructor registers
 * package-to-namespace pairs on that connection before any operation can use it. The
 * underscore-prefixed methods adapt the generic UniversalListProxy contract: they cast the generic
 * context, criteria and objects to this service's concrete types and hand off to the typed
 * operations.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.Route2CheckPointNearestLinkParams;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Route2CheckPointLinkWSProxy implements UniversalListProxy {

  /**
   * Each proxy instance has its own connection. It is created in the constructor, shared by every
   * operation and not reassigned by this class.
   */
  protected SOAPConnection con;
  /**
   * This name is passed first to every invoke. Operation names live in a separate namespace, this
   * path plus an xsd suffix.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/route/link/","Route2CheckPointLinkWS");

  public Route2CheckPointLinkWSProxy() {
    // The no-argument constructor falls back to a fixed endpoint on the local host, so callers
    // that need a remote server must use the URL constructor.
    this("http://localhost:9393/vms-ws/services/");
  }

  public Route2CheckPointLinkWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Each Java package of the transferred objects is paired with its XML namespace. The five
    // pairs cover the object, core and vms object packages and their entity subpackages.
    con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
  }

  public void delete(InvocationContext context, Long param1) throws SOAPException {
    // Parameter names are positional. The context is always param0 and the arguments follow as
    // param1 and param2, so the names array and the values array must keep the same length and
    // order. A null result class is passed because nothing is returned.
    con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/link/xsd/","delete"),new String[]{"param0","param1"},new Object[]{context, param1},null);
  }

  public Route2CheckPointLink save(InvocationContext context, Route2CheckPointLink param1) throws SOAPException {
    // The returned entity is whatever invoke yields, cast to Route2CheckPointLink. A null from
    // invoke stays null.
    return (Route2CheckPointLink)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/link/xsd/","save"),new String[]{"param0","param1"},new Object[]{context, param1},Route2CheckPointLink.class);
  }

  public void erase(InvocationContext context, Long param1) throws SOAPException {
    con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/link/xsd/","erase"),new String[]{"param0","param1"},new Object[]{context, param1},null);
  }

  public Integer getCount(InvocationContext context, Route2CheckPointLinkSearchCriteria param1) throws SOAPException {
    // getCount, getList and getRowIndex take the same criteria type, so one criteria object can
    // drive the count, the page and the row lookup.
    return (Integer)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/link/xsd/","getCount"),new String[]{"param0","param1"},new Object[]{context, param1},Integer.class);
  }

  public Route2CheckPointLink getCurrentObject(InvocationContext context, Long param1) throws SOAPException {
    return (Route2CheckPointLink)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/link/xsd/","getCurrentObject"),new String[]{"param0","param1"},new Object[]{context, param1},Route2CheckPointLink.class);
  }

  public SearchResultList getList(InvocationContext context, Route2CheckPointLinkSearchCriteria param1) throws SOAPException {
    return (SearchResultList)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/link/xsd/","getList"),new String[]{"param0","param1"},new Object[]{context, param1},SearchResultList.class);
  }

  public Integer getRowIndex(InvocationContext context, Route2CheckPointLinkSearchCriteria param1, Long param2) throws SOAPException {
    // This is the only three-parameter operation. The criteria go as param1 and the link id as
    // param2, in the same order as the value array.
    return (Integer)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/link/xsd/","getRowIndex"),new String[]{"param0","param1","param2"},new Object[]{context, param1, param2},Integer.class);
  }

  public Route2CheckPointLink getNearestLink(InvocationContext context, Route2CheckPointNearestLinkParams param1) throws SOAPException {
    // The lookup takes a Route2CheckPointNearestLinkParams object instead of search criteria and
    // yields a single link rather than a list.
    return (Route2CheckPointLink)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/link/xsd/","getNearestLink"),new String[]{"param0","param1"},new Object[]{context, param1},Route2CheckPointLink.class);
  }

  public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // Each call returns a new object of the criteria type that the underscore methods cast to,
      // so a generic caller can fill it in and pass it back.
      return new Route2CheckPointLinkSearchCriteria();
  }

  public Long _universalGetId(Object source) {
      // This throws ClassCastException when source is another type, and NullPointerException when
      // source is null.
      return ((Route2CheckPointLink)source).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
      // The double cast through Object compiles because the two InvocationContext types are
      // unrelated; it fails at run time unless the object passed really is a
      // ru.branerix.ws.objects.InvocationContext.
      return getCount((InvocationContext) (Object) invocationContext, (Route2CheckPointLinkSearchCriteria)criteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long objId) throws SOAPException {
      return getRowIndex((InvocationContext) (Object) invocationContext, (Route2CheckPointLinkSearchCriteria)criteria, objId);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
      return getList((InvocationContext) (Object) invocationContext, (Route2CheckPointLinkSearchCriteria)criteria);
  }

  public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId) throws SOAPException {
      // A single record is fetched through the remote getCurrentObject operation, not through a
      // filtered list query.
      return getCurrentObject((InvocationContext) (Object) invocationContext, objId);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object obj) throws SOAPException {
      // The cast happens before the remote call, so passing any other entity type fails locally
      // with ClassCastException.
      return save((InvocationContext) (Object) invocationContext, (Route2CheckPointLink)obj);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId) throws SOAPException {
      // delete and erase send identical arguments to two different remote operations, so any
      // difference between them lies in the service.
      delete((InvocationContext) (Object) invocationContext, objId);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId) throws SOAPException {
      erase((InvocationContext) (Object) invocationContext, objId);
  }
}
