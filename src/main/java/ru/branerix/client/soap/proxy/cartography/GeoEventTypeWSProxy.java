/*
 * Client-side proxy for a remote SOAP service that stores GeoEventType records, reached through
 * the ServicesConnection given at construction. The typed methods each call one service operation,
 * and each one that returns a value unwraps the first element of the result array, returning null
 * when it is absent. The UniversalListProxy methods adapt generic callers by casting the context,
 * criteria and entity to this service's concrete types before delegating. A single-object lookup
 * is built on top of the list call by filtering the criteria to one id.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.GeoEventType;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class GeoEventTypeWSProxy implements UniversalListProxy {
  
  /*
   * Константы
   */

  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/directories/geoeventtype/", "GeoEventTypeWS");
  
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

  public GeoEventTypeWSProxy(ServicesConnection con) {
    // No validation happens here, and all requests share this one connection.
    this.con = con;
  }
  
  /*
   * Внутренние типы
   */
  
  public static final class SearchResultListGeoEventType  extends SearchResultList<GeoEventType>
  {
  }

  /*
   * Методы работы с объектом
   */

  public void delete(InvocationContext context, Long id) {
    // Sends the "delete" operation and ignores any reply. The only difference from erase is the
    // operation name sent.
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/geoeventtype/xsd/", "delete"), new Object[] {context, id }, null);
  }

  public GeoEventType save(InvocationContext context, GeoEventType entity) {
    // The service's reply, not the passed entity, is what save returns to the caller.
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/geoeventtype/xsd/", "save"), new Object[] {context, entity }, GeoEventType.class);
    // Guards against a null or zero-length reply, returning null in that case.
    if (result != null && result.length != 0)
    {
      return (GeoEventType)result[0];
    }
    return null;
  }

  public void erase(InvocationContext context, Long id) {
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/geoeventtype/xsd/", "erase"), new Object[] {context, id }, null);
  }

  public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/geoeventtype/xsd/", "getCount"), new Object[] {context, criteria }, Integer.class);
    if (result != null && result.length != 0)
    {
      return (Integer)result[0];
    }
    return null;
  }

  public SearchResultListGeoEventType getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
    // The SearchResultListGeoEventType class stands in for SearchResultList<GeoEventType>, which
    // cannot be written as a class literal, to tell invoke what to deserialize.
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/geoeventtype/xsd/", "getList"), new Object[] {context, criteria }, SearchResultListGeoEventType.class);
    if (result != null && result.length != 0)
    {
      return (SearchResultListGeoEventType)result[0];
    }
    return null;
  }

  public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
    // The criteria and id are sent together, and the first reply element is returned as an
    // Integer, or null when there is none.
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/geoeventtype/xsd/", "getRowIndex"), new Object[] {context, criteria, id }, Integer.class);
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
    // The stored template is overwritten on every call, so each caller starts from a new,
    // unmodified DirectoriesSearchCriteria.
    searchCriteria = new DirectoriesSearchCriteria();
    return searchCriteria;
  }

  @Override
  public Long _universalGetId(Object object) {
    // Any argument that is not a GeoEventType causes a ClassCastException.
    return ((GeoEventType) object).getId();
  }

  @Override
  public Integer _universalGetRowIndex(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
    // Converting through Object is needed for the code to compile across the two InvocationContext
    // types. A context of any other runtime class, or criteria that are not a
    // DirectoriesSearchCriteria, fails with ClassCastException.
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
    // A non-GeoEventType entity fails the cast before any request is sent.
    return save((InvocationContext) (Object) context, (GeoEventType) entity);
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
  public GeoEventType _universalGetCurrentObject(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
     // This replaces the stored template as a side effect and depends on DirectoriesSearchCriteria
     // extending CommonSearchCriteria.
     CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
        _sc.setCount(1);
        // With id 7 the request asks for count 1 and idList [7], so only the first list element is
        // read.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // An unknown id produces a null or empty list and therefore a null return.
        if (list != null && !list.isEmpty()) {
            return  (GeoEventType)list.getObjList()[0];
        } else {
            return null;
        }
  }
  
  
}
