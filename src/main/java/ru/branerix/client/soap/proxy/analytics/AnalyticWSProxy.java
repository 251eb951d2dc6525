/*
 * Client-side SOAP proxy for analytics. Each typed method sends the context and its arguments to
 * ServicesConnection under the AnalyticWS service and an operation name, then unwraps the first
 * element of the reply array. The UniversalListProxy methods cast the generic context and criteria
 * and delegate to these calls, including getRowIndex for locating a row.
 * _universalGetCurrentObject chains the template and list-loading methods to fetch one record by
 * id.
 */
package ru.branerix.client.soap.proxy.analytics;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AnalyticWSProxy implements UniversalListProxy {
  /**
   * Service name shared by every call; each operation uses the xsd namespace below.
   */
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/analytics/analytic/", "AnalyticWS");
  
  protected ServicesConnection con;
  
  /**
   * Concrete subclass so getItems can pass a class literal for its list reply type.
   */
  @SuppressWarnings("serial")
  public static final class SearchResultListAnalytic extends SearchResultList<Analytic> {};

  public AnalyticWSProxy(ServicesConnection con) {
    this.con = con;
  }
  
  public void delete(InvocationContext context, Long id) {
    con.invokeVoid(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/xsd/", "delete"),
      new Object[] { context, id },
      null
    );
  }


  public Analytic save(InvocationContext context, Analytic entity) {
    Object[] result = con.invoke(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/xsd/", "save"),
      new Object[] { context, entity },
      Analytic.class
    );
    // A null or empty reply array yields null; otherwise the first element is the saved Analytic.
    if (result == null || result.length == 0) return null;
    return (Analytic) result[0];
  }


  public void erase(InvocationContext context, Long id) {
    con.invokeVoid(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/xsd/", "erase"),
      new Object[] { context, id },
      null
    );
  }


  public Integer getCount(InvocationContext context, AnalyticSearchCriteria criteria) {
    Object[] result = con.invoke(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/xsd/", "getCount"),
      new Object[] { context, criteria },
      Integer.class
    );
    if (result == null || result.length == 0) return null;
    return (Integer) result[0];
  }


  public SearchResultListAnalytic getItems(InvocationContext context, AnalyticSearchCriteria criteria) {
    Object[] result = con.invoke(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/xsd/", "getItems"),
      new Object[] { context, criteria },
      SearchResultListAnalytic.class
    );
    if (result == null || result.length == 0) return null;
    return (SearchResultListAnalytic) result[0];
  }


  /**
   * Sends the criteria together with the id to locate and returns the service's Integer reply, or
   * null for an empty reply.
   */
  public Integer getRowIndex(InvocationContext context, AnalyticSearchCriteria criteria, Long id) {
    Object[] result = con.invoke(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/xsd/", "getRowIndex"),
      new Object[] { context, criteria, id },
      Integer.class
    );
    if (result == null || result.length == 0) return null;
    return (Integer) result[0];
  }


  /**
   * Sends only the folder id and returns the service's String reply, or null when the reply is
   * empty.
   */
  public String generateNumber(InvocationContext context, Long folderId) {
    Object[] result = con.invoke(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/xsd/", "generateNumber"),
      new Object[] { context, folderId },
      String.class
    );
    if (result == null || result.length == 0) return null;
    return (String) result[0];
  }


  /**
   * Both itemCode and ignoreId are forwarded without local checks, and the result is a single
   * Analytic or null.
   */
  public Analytic getItemOnCode(InvocationContext context, String itemCode, Long ignoreId) {
    Object[] result = con.invoke(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/xsd/", "getItemOnCode"),
      new Object[] { context, itemCode, ignoreId },
      Analytic.class
    );
    if (result == null || result.length == 0) return null;
    return (Analytic) result[0];
  }

  /**
   * Holds only the latest template, since each call to _getSearchCriteriaTemplate overwrites it.
   */
  private AnalyticSearchCriteria searchCriteria;
  @Override
  public ISearchCriteria _getSearchCriteriaTemplate() {
    // A new instance per call keeps settings made on one template from reaching the next caller.
    searchCriteria = new AnalyticSearchCriteria();
    return searchCriteria;
  }

  @Override
  public Long _universalGetId(Object object) {
    return ((Analytic)object).getId();
  }

  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long anchorId) {
    // Casts the context through Object to the concrete InvocationContext; a context or criteria of
    // another class throws ClassCastException.
    return getRowIndex((InvocationContext)(Object) context, (AnalyticSearchCriteria)criteria, anchorId);
  }

  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    return getCount((InvocationContext)(Object) context, (AnalyticSearchCriteria)criteria);
  }

  @Override
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    return getItems((InvocationContext)(Object) context, (AnalyticSearchCriteria)criteria);
  }

  @Override
  public Analytic _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    // The template is declared as ISearchCriteria, so it is cast to CommonSearchCriteria before
    // the count and id list can be set.
    CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
    _sc.setCount(1);
    _sc.setIdList(new Long[] { id });
    // Example: id 7 sends count 1 and idList {7} to getItems, and the first object of the list is
    // returned, or null when the list is null or empty.
    SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
    if (list == null || list.isEmpty()) return null;
    return (Analytic)list.getObjList()[0];
  }

  @Override
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    erase((InvocationContext)(Object)context, id);
  }

  @Override
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    delete((InvocationContext)(Object)context, id);
  }

  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
    // The entity must be an Analytic, or the cast throws ClassCastException.
    return save((InvocationContext)(Object)context, (Analytic)entity);
  }
}
