/*
 * Client-side proxy that forwards GeoEvent requests to a remote SOAP service through a
 * ServicesConnection. Unlike the directory proxies, it filters with GeoEventSearchCriteria. Typed
 * methods call one named operation each, and those that return a value take the first element of
 * the result array, returning null when there is none. The UniversalListProxy methods cast generic
 * arguments to these concrete types and delegate. The current-object lookup reuses the criteria
 * template and the list call to fetch a single record by id.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.GeoEventSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.GeoEvent;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class GeoEventWSProxy implements UniversalListProxy {

  /*
   * Константы
   */

  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/geoevent/", "GeoEventWS");
  
  /**
   * Коннекшен к сервису
   */
  protected ServicesConnection con;
    
  /**
   * Хранимый шаблон критерия поиска.
   */
  private GeoEventSearchCriteria searchCriteria;
  
  /*
   * Конструктор
   */

  public GeoEventWSProxy(ServicesConnection con) {
    // Stored without checks. A null connection fails only when the first request is made.
    this.con = con;
  }
  
  /*
   * Внутренние типы
   */
  
  public static final class SearchResultListGeoEvent  extends SearchResultList<GeoEvent>
  {
  }

  /*
   * Методы работы с объектом
   */

  public void delete(InvocationContext context, Long id) {
    // Sends "delete" with the context and id and reads no reply. Apart from the operation name, it
    // is the same as erase.
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/geoevent/xsd/", "delete"), new Object[] {context, id }, null);
  }

  public GeoEvent save(InvocationContext context, GeoEvent entity) {
    // Returns the GeoEvent the service sends back, or null when the reply array is null or empty.
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/geoevent/xsd/", "save"), new Object[] {context, entity }, GeoEvent.class);
    if (result != null && result.length != 0)
    {
      return (GeoEvent)result[0];
    }
    return null;
  }

  public void erase(InvocationContext context, Long id) {
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/geoevent/xsd/", "erase"), new Object[] {context, id }, null);
  }

  public Integer getCount(InvocationContext context, GeoEventSearchCriteria criteria) {
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/geoevent/xsd/", "getCount"), new Object[] {context, criteria }, Integer.class);
    if (result != null && result.length != 0)
    {
      return (Integer)result[0];
    }
    return null;
  }

  public SearchResultListGeoEvent getList(InvocationContext context, GeoEventSearchCriteria criteria) {
    // Because a generic type cannot be named as a class literal, SearchResultListGeoEvent.class
    // supplies the concrete list type that invoke expects.
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/geoevent/xsd/", "getList"), new Object[] {context, criteria }, SearchResultListGeoEvent.class);
    if (result != null && result.length != 0)
    {
      return (SearchResultListGeoEvent)result[0];
    }
    return null;
  }

  public Integer getRowIndex(InvocationContext context, GeoEventSearchCriteria criteria, Long id) {
    // The id is sent along with the criteria, and the first reply element is returned as an
    // Integer.
    Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/geoevent/xsd/", "getRowIndex"), new Object[] {context, criteria, id }, Integer.class);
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
    // Each call makes a new GeoEventSearchCriteria and overwrites the stored one, so callers do
    // not share state through the template.
    searchCriteria = new GeoEventSearchCriteria();
    return searchCriteria;
  }

  @Override
  public Long _universalGetId(Object object) {
    return ((GeoEvent) object).getId();
  }

  @Override
  public Integer _universalGetRowIndex(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
    // The double cast through Object compiles regardless of how the two InvocationContext types
    // relate. At runtime, the wrong context class or criteria that are not a
    // GeoEventSearchCriteria throw ClassCastException.
    return getRowIndex((InvocationContext) (Object) context, (GeoEventSearchCriteria) criteria, id);
  }

  @Override
  public ISearchResultList _universalLoadList(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {

    return getList((InvocationContext) (Object) context, (GeoEventSearchCriteria) criteria);
  }

  @Override
  public Integer _universalGetCount(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    return getCount((InvocationContext) (Object) context, (GeoEventSearchCriteria) criteria);
  }

  @Override
  public Object _universalSave(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
    // Anything other than a GeoEvent fails the cast here, before a request is made.
    return save((InvocationContext) (Object) context, (GeoEvent) entity);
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
  public GeoEvent _universalGetCurrentObject(
          ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
     // The cast requires GeoEventSearchCriteria to be a CommonSearchCriteria. Calling the template
     // method also resets the stored criteria.
     CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
        _sc.setCount(1);
        // For id 3 the criteria become count 1 and idList [3], and the list call then returns that
        // one record if it exists.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // An absent id gives a null or empty list, and the method returns null.
        if (list != null && !list.isEmpty()) {
            return  (GeoEvent)list.getObjList()[0];
        } else {
            return null;
        }
  }
  
  

}
