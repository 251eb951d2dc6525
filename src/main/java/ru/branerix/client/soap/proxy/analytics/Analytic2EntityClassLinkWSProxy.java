/*
 * Client-side SOAP proxy for the links between analytics and entity classes. Each typed call packs
 * the InvocationContext and its arguments into an Object array and hands them, with the service
 * QName and an operation QName, to ServicesConnection. The first element of the returned array is
 * taken as the reply. The underscore-prefixed UniversalListProxy methods map generic list requests
 * onto these typed calls by casting the context and criteria. _universalGetCurrentObject fetches a
 * single record by id through the template and list-loading path, and the row-index request is not
 * supported.
 */
package ru.branerix.client.soap.proxy.analytics;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.analytics.Analytic2EntityClassLinkSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import ru.branerix.ws.objects.analytics.entities.Analytic2EntityClassLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Analytic2EntityClassLinkWSProxy implements UniversalListProxy {
  /**
   * Service name shared by every call; each operation name is built in the separate xsd namespace
   * instead.
   */
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/analytics/analytic/link/entity/", "Analytic2EntityClassLinkWS");
  
  protected ServicesConnection con;
  
  /**
   * A concrete subclass gives getLinks a class literal for its reply type, which the parameterized
   * SearchResultList type cannot provide.
   */
  @SuppressWarnings("serial")
  public static final class SearchResultListAnalytic2EntityClassLink extends SearchResultList<Analytic2EntityClassLink> {};

  public Analytic2EntityClassLinkWSProxy(ServicesConnection con) {
    this.con = con;
  }
  
  public void delete(InvocationContext context, Long id) {
    // The reply type is null because delete returns no value.
    con.invokeVoid(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/link/entity/xsd/", "delete"),
      new Object[] { context, id },
      null
    );
  }


  public Analytic2EntityClassLink save(InvocationContext context, Analytic2EntityClassLink entity) {
    Object[] result = con.invoke(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/link/entity/xsd/", "save"),
      new Object[] { context, entity },
      Analytic2EntityClassLink.class
    );
    // A null or empty reply array becomes null rather than an error; otherwise the first element
    // is the saved link.
    if (result == null || result.length == 0) return null;
    return (Analytic2EntityClassLink) result[0];
  }


  public void erase(InvocationContext context, Long id) {
    con.invokeVoid(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/link/entity/xsd/", "erase"),
      new Object[] { context, id },
      null
    );
  }


  public String[] getAvaliableClassNames(InvocationContext context) {
    Object[] result = con.invoke(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/link/entity/xsd/", "getAvaliableClassNames"),
      new Object[] { context },
      String[].class
    );
    if (result == null || result.length == 0) return null;
    return (String[]) result[0];
  }


  /**
   * Takes the same criteria type as getCount and getLinks but asks for Analytic objects rather
   * than link records.
   */
  public Analytic[] getAnalyticsByDocType(InvocationContext context, Analytic2EntityClassLinkSearchCriteria criteria) {
    Object[] result = con.invoke(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/link/entity/xsd/", "getAnalyticsByDocType"),
      new Object[] { context, criteria },
      Analytic[].class
    );
    if (result == null || result.length == 0) return null;
    return (Analytic[]) result[0];
  }


  public Integer getCount(InvocationContext context, Analytic2EntityClassLinkSearchCriteria criteria) {
    Object[] result = con.invoke(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/link/entity/xsd/", "getCount"),
      new Object[] { context, criteria },
      Integer.class
    );
    if (result == null || result.length == 0) return null;
    return (Integer) result[0];
  }


  /**
   * Backs _universalLoadList; the cast succeeds only if the reply's first element is the nested
   * list class.
   */
  public SearchResultListAnalytic2EntityClassLink getLinks(InvocationContext context, Analytic2EntityClassLinkSearchCriteria criteria) {
    Object[] result = con.invoke(
      SERVICE_QNAME, new QName("http://ws.branerix.ru/business/analytics/analytic/link/entity/xsd/", "getLinks"),
      new Object[] { context, criteria },
      SearchResultListAnalytic2EntityClassLink.class
    );
    if (result == null || result.length == 0) return null;
    return (SearchResultListAnalytic2EntityClassLink) result[0];
  }

  /**
   * Holds only the most recent template, because each call of _getSearchCriteriaTemplate replaces
   * it.
   */
  private Analytic2EntityClassLinkSearchCriteria searchCriteria;
  @Override
  public Analytic2EntityClassLinkSearchCriteria _getSearchCriteriaTemplate() {
    // A new instance on every call keeps one caller's count or id list out of the next caller's
    // template.
    searchCriteria = new Analytic2EntityClassLinkSearchCriteria();
    return searchCriteria;
  }

  @Override
  public Long _universalGetId(Object object) {
    // Throws ClassCastException for any object that is not an Analytic2EntityClassLink.
    return ((Analytic2EntityClassLink)object).getId();
  }

  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
    // Always throws UniversalProxyException, so generic callers cannot ask this proxy for a row
    // position.
    throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.analytic.link.entity.Analytic2EntityClassLinkWSI");
  }

  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    // The double cast through Object lets the proxy-interface context type compile as the concrete
    // ws.objects InvocationContext. It fails at run time with ClassCastException if the caller's
    // context is not that class, and the criteria must likewise be an
    // Analytic2EntityClassLinkSearchCriteria.
    return getCount((InvocationContext)(Object) context, (Analytic2EntityClassLinkSearchCriteria)criteria);
  }

  @Override
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    return getLinks((InvocationContext)(Object) context, (Analytic2EntityClassLinkSearchCriteria)criteria);
  }

  @Override
  public Analytic2EntityClassLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    // Example: id 42 builds a template limited to one row with idList {42} and loads it through
    // getLinks. The method then returns the first object, or null when the list is null or empty.
    CommonSearchCriteria _sc = _getSearchCriteriaTemplate();
    _sc.setCount(1);
    _sc.setIdList(new Long[] { id });
    SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
    if (list == null || list.isEmpty()) return null;
    return (Analytic2EntityClassLink)list.getObjList()[0];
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
    // Uses the same context cast as _universalGetCount; the entity must be an
    // Analytic2EntityClassLink or the cast throws.
    return save((InvocationContext)(Object)context, (Analytic2EntityClassLink)entity);
  }
}
