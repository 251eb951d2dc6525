/*
 * A client-side SOAP proxy for the RouteType directory service. Each typed method packs the
 * invocation context and its arguments into an Object array and sends it through the shared
 * ServicesConnection. The target operation is named by a QName in the xsd namespace, under the
 * fixed SERVICE_QNAME. Calls that return a value pass their expected class to con.invoke and
 * unwrap the first element of the reply array, or yield null when that array is null or empty. The
 * underscore-prefixed methods map the generic UniversalListProxy interface onto these typed calls
 * by casting the generic context and criteria.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RouteTypeWSProxy implements UniversalListProxy {
  /**
   * Names the service for every call, while each operation name uses the separate ".../xsd/"
   * namespace.
   */
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/route-type/", "RouteTypeWS");

  protected ServicesConnection con;

  public RouteTypeWSProxy(ServicesConnection con) {
    this.con = con;
  }

  /**
   * A concrete subclass that fixes the element type, so getList can hand con.invoke a real class
   * token for deserializing the reply.
   */
  public static final class SearchResultListRouteType extends SearchResultList<RouteType> {}

  /**
   * Sends only the context and id and reads no reply. The code of delete and erase differs only in
   * the operation name it sends.
   */
  public void delete(InvocationContext context, Long p1) {
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/route-type/xsd/", "delete"), new Object[]{context, p1}, null);
  }

  public RouteType save(InvocationContext context, RouteType p1) {
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/route-type/xsd/", "save"), new Object[]{context, p1}, RouteType.class);
    // A null or empty reply array gives null, so callers of save must handle null rather than
    // assume the stored object comes back.
    return (result != null && result.length != 0) ? (RouteType)result[0] : null;
  }

  public void erase(InvocationContext context, Long p1) {
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/route-type/xsd/", "erase"), new Object[]{context, p1}, null);
  }

  public Integer getCount(InvocationContext context, DirectoriesSearchCriteria p1) {
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/route-type/xsd/", "getCount"), new Object[]{context, p1}, Integer.class);
    return (result != null && result.length != 0) ? (Integer)result[0] : null;
  }

  public SearchResultListRouteType getList(InvocationContext context, DirectoriesSearchCriteria p1) {
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/route-type/xsd/", "getList"), new Object[]{context, p1}, SearchResultListRouteType.class);
    return (result != null && result.length != 0) ? (SearchResultListRouteType)result[0] : null;
  }

  /**
   * Sends the search criteria p1 together with the record id p2, so the requested row index is
   * computed against the same filter used for getList.
   */
  public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria p1, Long p2) {
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/route-type/xsd/", "getRowIndex"), new Object[]{context, p1, p2}, Integer.class);
    return (result != null && result.length != 0) ? (Integer)result[0] : null;
  }

  /**
   * Holds the most recent template only. Each _getSearchCriteriaTemplate call replaces it, and the
   * universal methods use their own searchCriteria parameter, which shadows this field.
   */
  private DirectoriesSearchCriteria searchCriteria;

  @Override
  public ISearchCriteria _getSearchCriteriaTemplate() {
    // A fresh criteria object is built on every call, so settings made on one template never leak
    // into the next request.
    searchCriteria = new DirectoriesSearchCriteria();
    return searchCriteria;
  }

  public Long _universalGetId(Object object) {
    // Throws ClassCastException if given anything other than a RouteType.
    return ((RouteType)object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
    // The cast through Object lets the compiler convert between the two unrelated
    // InvocationContext types. At run time the argument must be an instance of
    // ru.branerix.ws.objects.InvocationContext, or a ClassCastException is thrown.
    return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
    return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
    return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
  }
  @Override
  public RouteType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    // Works only because the template is a CommonSearchCriteria, which provides the count and
    // id-list setters.
    final CommonSearchCriteria sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
    sc.setCount(1);
    // For id 42 the request asks getList for at most one row whose id is in [42].
    sc.setIdList(new Long[]{id});
    SearchResultList slist = (SearchResultList) _universalLoadList(context, sc);
    // An unknown id, a null reply and an empty list all give null. Otherwise the first element of
    // the object array is cast to RouteType.
    return slist != null && !slist.isEmpty() ? (RouteType) slist.getObjList()[0] : null;
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
    // The object must be a RouteType, or the cast throws before any request is sent.
    return save((InvocationContext)(Object)context, (RouteType)object);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    delete((InvocationContext)(Object)context, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    erase((InvocationContext)(Object)context, id);
  }

}
