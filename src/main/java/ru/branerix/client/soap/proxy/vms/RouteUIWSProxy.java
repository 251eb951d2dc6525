/*
 * A client-side SOAP proxy for the RouteUI service, which offers only three operations: getCount,
 * getList and getRowIndex, each taking a RouteSearchCriteria. Each call sends the context and its
 * arguments through the shared ServicesConnection under SERVICE_QNAME. It then unwraps the first
 * element of the reply array, or returns null when that array is null or empty. The
 * UniversalListProxy methods cast generic contexts and criteria onto these calls, and the
 * single-object lookup is built on getList with a one-id criteria. The generic save, delete and
 * erase throw UniversalProxyException, so through the universal interface RouteUI records can only
 * be read.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RouteUIWSProxy implements UniversalListProxy {
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/route-ui/", "RouteUIWS");

  protected ServicesConnection con;

  public RouteUIWSProxy(ServicesConnection con) {
    this.con = con;
  }

  /**
   * Gives getList a concrete class token, so the reply deserializes as a list of RouteUI.
   */
  public static final class SearchResultListRouteUI extends SearchResultList<RouteUI> {}

  public Integer getCount(InvocationContext context, RouteSearchCriteria p1) {
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route-ui/xsd/", "getCount"), new Object[]{context, p1}, Integer.class);
    return (result != null && result.length != 0) ? (Integer)result[0] : null;
  }

  public SearchResultListRouteUI getList(InvocationContext context, RouteSearchCriteria p1) {
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route-ui/xsd/", "getList"), new Object[]{context, p1}, SearchResultListRouteUI.class);
    return (result != null && result.length != 0) ? (SearchResultListRouteUI)result[0] : null;
  }

  /**
   * The id p2 is looked up within results filtered by p1, and null is returned when the reply
   * carries nothing.
   */
  public Integer getRowIndex(InvocationContext context, RouteSearchCriteria p1, Long p2) {
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route-ui/xsd/", "getRowIndex"), new Object[]{context, p1, p2}, Integer.class);
    return (result != null && result.length != 0) ? (Integer)result[0] : null;
  }

  /**
   * Each template call replaces this field, and the universal methods read their own parameters,
   * not this field.
   */
  private RouteSearchCriteria searchCriteria;

  @Override
  public ISearchCriteria _getSearchCriteriaTemplate() {
    // A new RouteSearchCriteria is built for each call, so no filter state carries over between
    // requests.
    searchCriteria = new RouteSearchCriteria();
    return searchCriteria;
  }

  public Long _universalGetId(Object object) {
    return ((RouteUI)object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
    // The context must really be a ru.branerix.ws.objects.InvocationContext, and the criteria must
    // be a RouteSearchCriteria; either wrong type throws ClassCastException.
    return getCount((InvocationContext)(Object)context, (RouteSearchCriteria)searchCriteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
    return getRowIndex((InvocationContext)(Object)context, (RouteSearchCriteria)searchCriteria, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
    return getList((InvocationContext)(Object)context, (RouteSearchCriteria)searchCriteria);
  }
  @Override
  public RouteUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    // This cast holds only while RouteSearchCriteria is a CommonSearchCriteria, which supplies
    // setCount and setIdList.
    final CommonSearchCriteria sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
    sc.setCount(1);
    // For id 7 the request asks for one row with id in [7], through the same getList operation
    // that serves paging.
    sc.setIdList(new Long[]{id});
    SearchResultList slist = (SearchResultList) _universalLoadList(context, sc);
    // Returns null when the id matches nothing or the reply is null, and otherwise returns the
    // first element cast to RouteUI.
    return slist != null && !slist.isEmpty() ? (RouteUI) slist.getObjList()[0] : null;
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
    // Fails immediately without contacting the service, because RouteUI has no save operation
    // here. Generic callers must expect this exception.
    throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.route.RouteUIWSI");
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.route.RouteUIWSI");
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.route.RouteUIWSI");
  }

}
