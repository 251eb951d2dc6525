/*
 * A client-side proxy for a SOAP service that stores route-to-colour-condition link records. A
 * constructor sets up one SOAPConnection with package-to-namespace pairs, and each typed operation
 * turns its context and arguments into one invoke call on it. The underscore-prefixed methods fit
 * the generic UniversalListProxy contract by casting to this service's concrete types. This proxy
 * has no single-object operation, so fetching one record by id goes through the list path: an
 * id-filtered criteria built from the template is passed to _universalLoadList.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Route2ColorConditionLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route2ColorConditionLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Route2ColorConditionLinkWSProxy implements UniversalListProxy {

  /**
   * This connection is set once in the constructor and reused by every operation below.
   */
  protected SOAPConnection con;
  /**
   * Every operation QName below repeats this colorconditionlink path with an xsd suffix, so the
   * path must match in both places.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/","Route2ColorConditionLinkWS");

  public Route2ColorConditionLinkWSProxy() {
    this("http://localhost:9393/vms-ws/services/");
  }

  public Route2ColorConditionLinkWSProxy(String endPointURL) {
    // The namespace registrations are made on the connection before the proxy is returned, so
    // every operation finds them in place.
    con = new SOAPConnection(endPointURL);
    con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
  }

  public void delete(InvocationContext context, Long colorConditionLinkId) throws SOAPException {
    // The names array and the values array are matched by position: the context is param0 and the
    // link id is param1. With no result expected, the result class is null.
    con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/xsd/","delete"),new String[]{"param0","param1"},new Object[]{context, colorConditionLinkId},null);
  }

  public Route2ColorConditionLink save(InvocationContext context, Route2ColorConditionLink param1) throws SOAPException {
    // The saved entity comes from the invoke result and is cast to Route2ColorConditionLink.
    return (Route2ColorConditionLink)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/xsd/","save"),new String[]{"param0","param1"},new Object[]{context, param1},Route2ColorConditionLink.class);
  }

  public void erase(InvocationContext context, Long colorConditionLinkId) throws SOAPException {
    con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/xsd/","erase"),new String[]{"param0","param1"},new Object[]{context, colorConditionLinkId},null);
  }

  public Integer getCount(InvocationContext context, Route2ColorConditionLinkSearchCriteria searchCriteria) throws SOAPException {
    // The same Route2ColorConditionLinkSearchCriteria type drives the count, the list and the
    // row-index calls.
    return (Integer)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/xsd/","getCount"),new String[]{"param0","param1"},new Object[]{context, searchCriteria},Integer.class);
  }

  public SearchResultList getList(InvocationContext context, Route2ColorConditionLinkSearchCriteria searchCriteria) throws SOAPException {
    return (SearchResultList)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/xsd/","getList"),new String[]{"param0","param1"},new Object[]{context, searchCriteria},SearchResultList.class);
  }

  public Integer getRowIndex(InvocationContext context, Route2ColorConditionLinkSearchCriteria searchCriteria, Long colorConditionLinkId) throws SOAPException {
    // The link id is sent as param2, after the criteria, to find that link's position within the
    // filtered list.
    return (Integer)con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/route/colorconditionlink/xsd/","getRowIndex"),new String[]{"param0","param1","param2"},new Object[]{context, searchCriteria, colorConditionLinkId},Integer.class);
  }

  public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // A new criteria object is returned on each call. _universalGetCurrentObject relies on its
      // concrete type surviving the cast in _universalLoadList.
      return new Route2ColorConditionLinkSearchCriteria();
  }

  public Long _universalGetId(Object source) {
      // A non-matching type raises ClassCastException and a null source raises
      // NullPointerException.
      return ((Route2ColorConditionLink)source).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
      // The cast through Object succeeds only if the caller passes the ru.branerix.ws.objects context
      // type.
      return getCount((InvocationContext) (Object) invocationContext, (Route2ColorConditionLinkSearchCriteria)criteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long objId) throws SOAPException {
      return getRowIndex((InvocationContext) (Object) invocationContext, (Route2ColorConditionLinkSearchCriteria)criteria, objId);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
      return getList((InvocationContext) (Object) invocationContext, (Route2ColorConditionLinkSearchCriteria)criteria);
  }

  /**
   * This builds a criteria that lists only objId, loads it and returns the first entry, or null
   * when nothing matched. For objId 42 the id list is [42]. An empty result gives null, and if
   * several entries came back only index 0 is kept.
   */
  public Route2ColorConditionLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId) throws SOAPException {
      CommonSearchCriteria criteria = _getSearchCriteriaTemplate();
      criteria.setIdList(new Long[]{objId});
      // The generic context is passed on unchanged, so its cast to the objects context type
      // happens inside _universalLoadList.
      ISearchResultList result = _universalLoadList(invocationContext, criteria);
      // getObjList is indexed only when isEmpty is false, which avoids reading element 0 of an
      // empty list.
      return (Route2ColorConditionLink) (result.isEmpty() ? null: result.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object obj) throws SOAPException {
      // An object of another entity type fails the cast before any request is sent.
      return save((InvocationContext) (Object) invocationContext, (Route2ColorConditionLink)obj);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId) throws SOAPException {
      // delete and erase differ only in the remote operation name, so any difference in their
      // effect lies in the service.
      delete((InvocationContext) (Object) invocationContext, objId);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId) throws SOAPException {
      erase((InvocationContext) (Object) invocationContext, objId);
  }
}
