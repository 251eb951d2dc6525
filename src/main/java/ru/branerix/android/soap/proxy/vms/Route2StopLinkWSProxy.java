/*
 * A client-side proxy for a SOAP service that stores route-to-stop link records. One
 * SOAPConnection is built per instance with package-to-namespace pairs, and each typed operation
 * sends its context and arguments through a single invoke on it. The underscore-prefixed methods
 * adapt the generic UniversalListProxy contract by casting to the stop-link types. To get one
 * record by id, _universalGetCurrentObject queries the list with a criteria holding only that id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Route2StopLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route2StopLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Route2StopLinkWSProxy implements UniversalListProxy {

  /**
   * The connection is created in the constructor and shared by all operations of the instance.
   */
  protected SOAPConnection con;
  /**
   * Operation QNames below use this stop-link path followed by an xsd suffix.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/route/stop-link/","Route2StopLinkWS");

  public Route2StopLinkWSProxy() {
    this("http://localhost:9393/vms-ws/services/");
  }

  public Route2StopLinkWSProxy(String endPointURL) {
    // These five package-to-namespace pairs are registered once, before any operation can run.
    con = new SOAPConnection(endPointURL);
    con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
  }

  public void delete(InvocationContext context, Long param1) throws SOAPException {
    // The context always travels as param0 and the id as param1. Null is given as the result class
    // since nothing comes back.
    con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/stop-link/xsd/","delete"),new String[]{"param0","param1"},new Object[]{context, param1},null);
  }

  public Route2StopLink save(InvocationContext context, Route2StopLink param1) throws SOAPException {
    // The saved entity is taken from the invoke result and cast to Route2StopLink.
    return (Route2StopLink)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/stop-link/xsd/","save"),new String[]{"param0","param1"},new Object[]{context, param1},Route2StopLink.class);
  }

  public void erase(InvocationContext context, Long param1) throws SOAPException {
    con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/stop-link/xsd/","erase"),new String[]{"param0","param1"},new Object[]{context, param1},null);
  }

  public Integer getCount(InvocationContext context, Route2StopLinkSearchCriteria param1) throws SOAPException {
    // A single Route2StopLinkSearchCriteria can be reused across the count, list and row-index
    // calls.
    return (Integer)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/stop-link/xsd/","getCount"),new String[]{"param0","param1"},new Object[]{context, param1},Integer.class);
  }

  public SearchResultList getList(InvocationContext context, Route2StopLinkSearchCriteria param1) throws SOAPException {
    return (SearchResultList)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/stop-link/xsd/","getList"),new String[]{"param0","param1"},new Object[]{context, param1},SearchResultList.class);
  }

  public Integer getRowIndex(InvocationContext context, Route2StopLinkSearchCriteria param1, Long param2) throws SOAPException {
    // The criteria go as param1 and the stop link id as param2, in the same order as the values
    // array.
    return (Integer)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/stop-link/xsd/","getRowIndex"),new String[]{"param0","param1","param2"},new Object[]{context, param1, param2},Integer.class);
  }

  public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // A new criteria object is returned each time. Its type is the one that _universalLoadList
      // and the other underscore methods cast to.
      return new Route2StopLinkSearchCriteria();
  }

  public Long _universalGetId(Object source) {
      // The source must be a non-null Route2StopLink. Otherwise the cast or the getId call throws.
      return ((Route2StopLink)source).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
      // The cast through Object works only when the generic context really is the objects
      // InvocationContext, and the criteria must be a Route2StopLinkSearchCriteria.
      return getCount((InvocationContext) (Object) invocationContext, (Route2StopLinkSearchCriteria)criteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long objId) throws SOAPException {
      return getRowIndex((InvocationContext) (Object) invocationContext, (Route2StopLinkSearchCriteria)criteria, objId);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
      return getList((InvocationContext) (Object) invocationContext, (Route2StopLinkSearchCriteria)criteria);
  }

  /**
   * This filters the list by the single id objId and returns element 0, or null if the list is
   * empty. For objId 7 the criteria id list is [7], and any further entries are ignored.
   */
  public Route2StopLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId) throws SOAPException {
      CommonSearchCriteria criteria = _getSearchCriteriaTemplate();
      // The template's concrete type lets the cast in _universalLoadList succeed for this
      // criteria.
      criteria.setIdList(new Long[]{objId});
      ISearchResultList result = _universalLoadList(invocationContext, criteria);
      return (Route2StopLink) (result.isEmpty() ? null: result.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object obj) throws SOAPException {
      // A wrong entity type fails the cast locally, before the remote save is called.
      return save((InvocationContext) (Object) invocationContext, (Route2StopLink)obj);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId) throws SOAPException {
      delete((InvocationContext) (Object) invocationContext, objId);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId) throws SOAPException {
      // erase sends the same arguments as delete but names a different remote operation.
      erase((InvocationContext) (Object) invocationContext, objId);
  }
}
