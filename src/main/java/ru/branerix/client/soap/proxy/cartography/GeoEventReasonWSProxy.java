/*
 * Client-side proxy that sends GeoEventReason save, read, count and removal requests to a remote
 * SOAP service through a ServicesConnection. Each typed method names an operation in the service's
 * xsd namespace, passes the invocation context and arguments to the connection, and unwraps the
 * first element of the returned array. The underscore-prefixed methods implement
 * UniversalListProxy. They cast the generic arguments to concrete types and delegate to the typed
 * methods, so generic list code can drive this service without knowing its entity type.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.GeoEventReason;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class GeoEventReasonWSProxy implements UniversalListProxy {

  /*
   * Константы
   */

  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/directories/geoeventreason/", "GeoEventReasonWS");
  
  /**
   * Коннекшен к сервису
   */
  protected ServicesConnection con;
    
  /**
   * Хранимый шаблон критерия поиска.
   */
  private DirectoriesSearchCriteria searchCriteria;
  
  /*
   * Конструктор
   */

  public GeoEventReasonWSProxy(ServicesConnection con) {
    // The connection is stored as given, with no null check, so a null connection only fails with
    // a NullPointerException on the first request.
    this.con = con;
  }
  
  /*
   * Внутренниек типы
   */
  
  public static final class SearchResultListGeoEventReason  extends SearchResultList<GeoEventReason>
  {
  }

  /*
   * Методы работы с объектом
   */

  public void delete(InvocationContext context, Long id) {
    // Sends the "delete" operation with the context and id and reads nothing back. It differs from
    // erase only in the operation name sent.
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/geoeventreason/xsd/", "delete"), new Object[] {context, id }, null);
  }

  public GeoEventReason save(InvocationContext context, GeoEventReason entity) {
    // The entity class is passed as the expected result type, and callers receive the entity the
    // service returns, not the argument they passed in.
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/geoeventreason/xsd/", "save"), new Object[] {context, entity }, GeoEventReason.class);
    // A null or empty result array yields null rather than an index error. The same guard is used
    // by every typed method that returns a value.
    if (result != null && result.length != 0)
    {
      return (GeoEventReason)result[0];
    }
    return null;
  }

  public void erase(InvocationContext context, Long id) {
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/geoeventreason/xsd/", "erase"), new Object[] {context, id }, null);
  }

  public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/geoeventreason/xsd/", "getCount"), new Object[] {context, criteria }, Integer.class);
    if (result != null && result.length != 0)
    {
      return (Integer)result[0];
    }
    return null;
  }

  public SearchResultListGeoEventReason getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
    // The nested SearchResultListGeoEventReason class is used here because a parameterized type
    // such as SearchResultList<GeoEventReason> has no class literal of its own.
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/geoeventreason/xsd/", "getList"), new Object[] {context, criteria }, SearchResultListGeoEventReason.class);
    if (result != null && result.length != 0)
    {
      return (SearchResultListGeoEventReason)result[0];
    }
    return null;
  }

  public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
    // The criteria and the id go in one call, and the Integer is taken from the first result
    // element.
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/geoeventreason/xsd/", "getRowIndex"), new Object[] {context, criteria, id }, Integer.class);
    if (result != null && result.length != 0)
    {
      return (Integer)result[0];
    }
    return null;
  }

  /*
   * Реализация интерфейса UniversalListProxy
   */
  
  // шаблон критерия поиска
  @Override
  public ISearchCriteria _getSearchCriteriaTemplate() {
    // Each call creates a fresh criteria object and replaces the stored one, so a template changed
    // by an earlier caller is never handed out again.
    searchCriteria = new DirectoriesSearchCriteria();
    return searchCriteria;
  }

  @Override
  public Long _universalGetId(Object object) {
    // Throws ClassCastException for any object that is not a GeoEventReason.
    return ((GeoEventReason) object).getId();
  }

  @Override
  public Integer _universalGetRowIndex(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
    // The cast through Object lets the compiler convert between the two InvocationContext types.
    // At runtime the argument must really be a ru.branerix.ws.objects.InvocationContext, and the
    // criteria a DirectoriesSearchCriteria, or a ClassCastException is thrown.
    return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
  }

  @Override
  public ISearchResultList _universalLoadList(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {

    return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
  }

  @Override
  public Integer _universalGetCount(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
  }

  @Override
  public Object _universalSave(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
    return save((InvocationContext) (Object) context, (GeoEventReason) entity);
  }

  @Override
  public void _universalDelete(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    delete((InvocationContext) (Object) context, id);
  }

  @Override
  public void _universalErase(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    erase((InvocationContext) (Object) context, id);
  }
  
  @Override
  public GeoEventReason _universalGetCurrentObject(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
     // The template method is reused here, so fetching the current object also replaces the stored
     // criteria. The cast holds because DirectoriesSearchCriteria is a CommonSearchCriteria.
     CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
        _sc.setCount(1);
        // Narrows the request to one id: for id 42 the criteria carries count 1 and idList [42].
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // A null or empty list makes a missing id come back as null instead of an exception.
        if (list != null && !list.isEmpty()) {
            return  (GeoEventReason)list.getObjList()[0];
        } else {
            return null;
        }
  }
  
  

}
