/*
 * Wraps the service-area web service, covering CRUD, counting, paging position, tree and analytic
 * lists, creation from a point and radius, and a point-in-area check. Each method sends an ordered
 * argument array with an operation QName to ServicesConnection.invoke and unwraps the first reply
 * element, returning null on a null or empty reply. The UniversalListProxy methods cast generic
 * types to InvocationContext and AbstractWatchAreaSearchCriteria. Unlike the directory proxies,
 * the single-object lookup calls a dedicated remote operation rather than a one-id list search.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.TreeObject;
import ru.branerix.ws.objects.vms.AbstractWatchAreaSearchCriteria;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unchecked")
public class WatchAreaWSProxy implements UniversalListProxy {
 /**
  * Service name used on every call; operation names use the separate "xsd/" namespace, and both
  * must match the server.
  */
 public static final QName SERVICE_QNAME = new QName(
   "http://ws.branerix.ru/business/vms/watcharea/", "WatchAreaWS");
 protected ServicesConnection con;
 /**
  * Replaced by each new search template; it holds only the latest one.
  */
 private AbstractWatchAreaSearchCriteria searchCriteria;

 public WatchAreaWSProxy(ServicesConnection con) {
  this.con = con;
 }

 /**
  * Gives invoke a concrete Class for the list reply, since a generic SearchResultList<WatchArea>
  * has no class literal of its own.
  */
 public static final class SearchResultListWatchArea extends
   SearchResultList<WatchArea> {

 }

 /**
  * Удаление сервисной зоны
  * 
  * @param context
  * @param id
  */
 public void delete(InvocationContext context, java.lang.Long id) {
  // No result is read, so invokeVoid receives null as the expected type.
  con.invokeVoid(
    SERVICE_QNAME,
    new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/",
      "delete"), new Object[] { context, id }, null);
 }

 /**
  * Сохранение сервисной зоны
  * 
  * @param context
  * @param watchArea
  * @return
  */
 public WatchArea save(InvocationContext context, WatchArea watchArea) {
  Object[] result = con.invoke(SERVICE_QNAME,
    new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "save"),
    new Object[] { context, watchArea }, WatchArea.class);
  // A null or empty reply array becomes null; otherwise element 0 is cast to WatchArea.
  return result == null || result.length == 0 ? null
    : (WatchArea) result[0];
 }

 /**
  * Удаление сервисной зоны
  * 
  * @param context
  * @param id
  */
 public void erase(InvocationContext context, java.lang.Long id) {
  // Sends the remote "erase" operation, which is separate from "delete" even though both are
  // described as removal.
  con.invokeVoid(SERVICE_QNAME,
    new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "erase"),
    new Object[] { context, id }, null);
 }

 /**
  * Получить кол-во элементов
  * 
  * @param context
  * @param searchCriteria
  * @return
  */
 public Integer getCount(InvocationContext context,
   AbstractWatchAreaSearchCriteria searchCriteria) {
  Object[] result = con.invoke(SERVICE_QNAME,
    new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/",
      "getCount"), new Object[] { context, searchCriteria },
    Integer.class);
  return result == null || result.length == 0 ? null
    : (Integer) result[0];
 }

 /**
  * Получить сервисную зону по id
  * 
  * @param context
  * @param id
  * @return
  */
 public WatchArea getCurrentObject(InvocationContext context, Long id) {
  // A single remote call by id; the _universalGetCurrentObject method relies on it instead of a
  // filtered list query.
  Object[] result = con.invoke(SERVICE_QNAME, new QName(
    "http://ws.branerix.ru/business/vms/watcharea/xsd/",
    "getCurrentObject"), new Object[] { context, id }, WatchArea.class);
  return result == null || result.length == 0 ? null
    : (WatchArea) result[0];
 }

 /**
  * Получить дерево для построения списков для выбора сервисных зон
  * 
  * @param context
  * @param parentId
  * @param level
  * @param className
  * @return
  */
 public TreeObject[] subTree4BNR(InvocationContext context, Long parentId,
   Integer level, String className) {
  // Arguments are sent in the order context, parentId, level, className, which the server maps by
  // position, so reordering them breaks the call.
  Object[] result = con.invoke(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/watcharea/xsd/",
      "subTree4BNR"),
    new Object[] { context, parentId, level, className },
    TreeObject[].class);
  // The whole TreeObject array arrives as the single first reply element; a null or empty reply
  // returns null, not an empty array.
  return result == null || result.length == 0 ? null
    : (TreeObject[]) result[0];
 }

 /**
  * Получение списка сервисных зон
  * 
  * @param context
  * @param searchCriteria
  * @return
  */
 public SearchResultListWatchArea getList(InvocationContext context,
   AbstractWatchAreaSearchCriteria searchCriteria) {
  Object[] result = con.invoke(SERVICE_QNAME,
    new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/",
      "getList"), new Object[] { context, searchCriteria },
    SearchResultListWatchArea.class);
  return result == null || result.length == 0 ? null
    : (SearchResultListWatchArea) result[0];
 }

 /**
  * позиция сервисной зоны в списке
  * 
  * @param context
  * @param searchCriteria
  * @param id
  * @return
  */
 public Integer getRowIndex(InvocationContext context,
   AbstractWatchAreaSearchCriteria searchCriteria, Long id) {
  // The same criteria as getList are sent, so the index is relative to that filtered list.
  Object[] result = con.invoke(SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/watcharea/xsd/",
      "getRowIndex"), new Object[] { context, searchCriteria, id },
    Integer.class);
  return result == null || result.length == 0 ? null
    : (Integer) result[0];
 }

 /**
  * создание сервисной зоны
  * 
  * @param context
  * @param gpsPoint
  * @param radiusOfWatchArea
  * @return
  */
 public WatchArea createWatchArea(InvocationContext context,
   GPSPoint gpsPoint, Integer radiusOfWatchArea) {
  // Builds a service area on the server from one GPS point and a radius; the radius is passed
  // through unchanged, with no range check here.
  Object[] result = con.invoke(SERVICE_QNAME, new QName(
    "http://ws.branerix.ru/business/vms/watcharea/xsd/",
    "createWatchArea"), new Object[] { context, gpsPoint,
    radiusOfWatchArea }, WatchArea.class);
  return result == null || result.length == 0 ? null
    : (WatchArea) result[0];
 }

 /**
  * Принадлежит ли точка сервисной зоне
  * 
  * @param context
  * @param latitude
  * @param longitude
  * @param watchAreaId
  * @return
  */
 public Integer isPointIntoArea(InvocationContext context,
   Double latitude, Double longitude, Long watchAreaId) {
  // Returns the server's Integer as is, with no conversion to a boolean and no check of its value.
  Object[] result = con.invoke(SERVICE_QNAME, new QName(
    "http://ws.branerix.ru/business/vms/watcharea/xsd/",
    "isPointIntoArea"), new Object[] { context, latitude, longitude,
    watchAreaId }, Integer.class);
  return result == null || result.length == 0 ? null
    : (Integer) result[0];
 }

 /**
  * Сохранение сервисной зоны без геометрии
  * 
  * @param context
  * @param watchArea
  * @return
  */
 public WatchArea saveWithoutGeom(InvocationContext context,
   WatchArea watchArea) {
  // Calls a different remote operation from save, keeping the same argument shape and return type.
  Object[] result = con.invoke(SERVICE_QNAME, new QName(
    "http://ws.branerix.ru/business/vms/watcharea/xsd/",
    "saveWithoutGeom"), new Object[] { context, watchArea },
    WatchArea.class);
  return result == null || result.length == 0 ? null
    : (WatchArea) result[0];
 }

 /**
  * Дерево сервисных зон с фильтрацией
  * 
  * @param context
  * @param searchCriteria
  * @return
  */
 public TreeObject[] subTree4BNRWithSearch(InvocationContext context,
   AbstractWatchAreaSearchCriteria searchCriteria) {
  // Tree query driven only by the criteria, with no parentId or level, unlike subTree4BNR and
  // subTree4BNRWithFilter.
  Object[] result = con.invoke(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/watcharea/xsd/",
      "subTree4BNRWithSearch"),
    new Object[] { context, searchCriteria }, TreeObject[].class);
  return result == null || result.length == 0 ? null
    : (TreeObject[]) result[0];
 }

 /**
  * дерево сервисных зон с учетом полей фильтра
  * 
  * @param context
  * @param parentId
  * @param level
  * @param className
  * @param searchCriteria
  * @return
  */
 public TreeObject[] subTree4BNRWithFilter(InvocationContext context,
   Long parentId, Integer level, String className,
   AbstractWatchAreaSearchCriteria searchCriteria) {
  // Combines the subTree4BNR position arguments with a filter criteria object, sent as the last
  // argument in the array.
  Object[] result = con.invoke(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/watcharea/xsd/",
      "subTree4BNRWithFilter"),
    new Object[] { context, parentId, level, className, searchCriteria },
    TreeObject[].class);
  return result == null || result.length == 0 ? null
    : (TreeObject[]) result[0];
 }

 /**
  * список сервисных зон для аналитических отчетов по всем выделенным строкам
  * 
  * @param context
  * @param parentId
  * @param level
  * @param className
  * @param searchCriteria
  * @return
  */
 public WatchArea[] getWatchAreaList4BNRWithFilter(
   InvocationContext context, Long parentId, Integer level,
   String className, AbstractWatchAreaSearchCriteria searchCriteria) {
  // Same five arguments as subTree4BNRWithFilter, but the reply is read as WatchArea[] instead of
  // TreeObject[].
  Object[] result = con.invoke(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/watcharea/xsd/",
      "getWatchAreaList4BNRWithFilter"),
    new Object[] { context, parentId, level, className, searchCriteria },
    WatchArea[].class);
  return result == null || result.length == 0 ? null
    : (WatchArea[]) result[0];
 }

 /**
  * список сервисных зон для аналитических отчетов
  * 
  * @param context
  * @param parentId
  * @param level
  * @param className
  * @return
  */
 public WatchArea[] getWatchAreaList4BNR(InvocationContext context,
   Long parentId, Integer level, String className) {
  // Unfiltered form of getWatchAreaList4BNRWithFilter that takes the same tree position arguments
  // without criteria.
  Object[] result = con.invoke(SERVICE_QNAME, new QName(
    "http://ws.branerix.ru/business/vms/watcharea/xsd/",
    "getWatchAreaList4BNR"), new Object[] { context, parentId, level,
    className }, WatchArea[].class);
  return result == null || result.length == 0 ? null
    : (WatchArea[]) result[0];
 }

 @Override
 public ISearchCriteria _getSearchCriteriaTemplate() {
  // Creates a new criteria object on every call and stores it in the field, replacing the previous
  // template.
  searchCriteria = new AbstractWatchAreaSearchCriteria();
  return searchCriteria;
 }

 public Long _universalGetId(Object object) {
  return ((WatchArea) object).getId();
 }

 public Integer _universalGetCount(
   ru.branerix.ws.proxy.interfaces.InvocationContext context,
   ISearchCriteria criteria) {
  // A criteria object that is not an AbstractWatchAreaSearchCriteria throws ClassCastException
  // here.
  return getCount((InvocationContext) context,
    (AbstractWatchAreaSearchCriteria) criteria);
 }

 public Integer _universalGetRowIndex(
   ru.branerix.ws.proxy.interfaces.InvocationContext context,
   ISearchCriteria criteria, Long objectId) {
  return getRowIndex((InvocationContext) context,
    (AbstractWatchAreaSearchCriteria) criteria, objectId);
 }

 public ISearchResultList _universalLoadList(
   ru.branerix.ws.proxy.interfaces.InvocationContext context,
   ISearchCriteria criteria) {
  return getList((InvocationContext) context,
    (AbstractWatchAreaSearchCriteria) criteria);
 }

 @Override
 public Object _universalGetCurrentObject(
   ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
  // Delegates to the dedicated remote getCurrentObject call, so the result is null whenever that
  // call returns a null or empty reply.
  return getCurrentObject((InvocationContext) context, id);
 }

 public Object _universalSave(
   ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
  return save((InvocationContext) context, (WatchArea) object);
 }

 public void _universalDelete(
   ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
  delete((InvocationContext) context, id);
 }

 public void _universalErase(
   ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
  erase((InvocationContext) context, id);
 }
}
