/*
 * Wraps the service-area-type reference service as typed calls sent over a ServicesConnection.
 * Each remote method pairs a fixed service QName with a per-operation QName and an ordered
 * argument array, then unwraps element 0 of the reply or returns null. The UniversalListProxy
 * methods cast generic arguments and delegate to these calls. Fetching one object by id is built
 * on getList with a one-id criteria, so it always costs a list request.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WatchAreaType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unchecked")
public class WatchAreaTypeWSProxy implements UniversalListProxy {
 /**
  * Service name passed to every call; the operation names sit in the matching "xsd/" namespace and
  * must agree with the server.
  */
 public static final QName SERVICE_QNAME = new QName(
   "http://ws.branerix.ru/business/vms/directories/watchareatype/",
   "WatchAreaTypeWS");
 /**
  * Shared by all methods and never checked for null, so a missing connection surfaces only as a
  * failure on the first call.
  */
 protected ServicesConnection con;
 private DirectoriesSearchCriteria searchCriteria;

 public WatchAreaTypeWSProxy(ServicesConnection con) {
  this.con = con;
 }

 /**
  * Exists only to give invoke a concrete Class for deserializing the list, which a parameterized
  * generic type cannot provide.
  */
 public static final class SearchResultListWatchAreaType extends
   SearchResultList<WatchAreaType> {

 }

 /**
  * Удаление типа сервисной зоны
  * 
  * @param context
  * @param id
  */
 public void delete(InvocationContext context, java.lang.Long id) {
  // No reply value is expected, so the result type passed to invokeVoid is null.
  con.invokeVoid(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/directories/watchareatype/xsd/",
      "delete"), new Object[] { context, id }, null);
 }

 /**
  * Сохранение типа сервисной зоны
  * 
  * @param context
  * @param watchAreaType
  * @return
  */
 public WatchAreaType save(InvocationContext context,
   WatchAreaType watchAreaType) {
  Object[] result = con.invoke(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/directories/watchareatype/xsd/",
      "save"), new Object[] { context, watchAreaType },
    WatchAreaType.class);
  // Unwraps the reply: null or a zero-length array gives null, and a non-empty array returns its
  // first element cast to WatchAreaType.
  return result == null || result.length == 0 ? null
    : (WatchAreaType) result[0];
 }

 /**
  * Удаление типа сервисной зоны
  * 
  * @param context
  * @param id
  */
 public void erase(InvocationContext context, java.lang.Long id) {
  // Targets the remote "erase" operation, distinct from "delete" despite the identical
  // description, so callers choose the operation by method.
  con.invokeVoid(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/directories/watchareatype/xsd/",
      "erase"), new Object[] { context, id }, null);
 }

 /**
  * Получить кол-во элементов
  * 
  * @param context
  * @param searchCriteria
  * @return
  */
 public Integer getCount(InvocationContext context,
   DirectoriesSearchCriteria searchCriteria) {
  Object[] result = con.invoke(SERVICE_QNAME, new QName(
    "http://ws.branerix.ru/business/vms/directories/watchareatype/xsd/",
    "getCount"), new Object[] { context, searchCriteria },
    Integer.class);
  return result == null || result.length == 0 ? null
    : (Integer) result[0];
 }

 /**
  * Получение списка типов сервисных зон
  * 
  * @param context
  * @param searchCriteria
  * @return
  */
 public SearchResultListWatchAreaType getList(InvocationContext context,
   DirectoriesSearchCriteria searchCriteria) {
  Object[] result = con.invoke(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/directories/watchareatype/xsd/",
      "getList"), new Object[] { context, searchCriteria },
    SearchResultListWatchAreaType.class);
  return result == null || result.length == 0 ? null
    : (SearchResultListWatchAreaType) result[0];
 }

 /**
  * позиция типа сервисной зоны в списке
  * 
  * @param context
  * @param searchCriteria
  * @param id
  * @return
  */
 public Integer getRowIndex(InvocationContext context,
   DirectoriesSearchCriteria searchCriteria, Long id) {
  // The criteria are sent along with the id so the server computes the position within the same
  // filtered list that getList would return.
  Object[] result = con.invoke(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/directories/watchareatype/xsd/",
      "getRowIndex"), new Object[] { context, searchCriteria, id },
    Integer.class);
  return result == null || result.length == 0 ? null
    : (Integer) result[0];
 }

 @Override
 public ISearchCriteria _getSearchCriteriaTemplate() {
  // Replaces the stored field on every call and returns the new instance, so earlier templates
  // keep their own state.
  searchCriteria = new DirectoriesSearchCriteria();
  return searchCriteria;
 }

 public Long _universalGetId(Object object) {
  return ((WatchAreaType) object).getId();
 }

 public Integer _universalGetCount(
   ru.branerix.ws.proxy.interfaces.InvocationContext context,
   ISearchCriteria criteria) {
  // Narrowing casts mean callers must pass the concrete InvocationContext and
  // DirectoriesSearchCriteria, or a ClassCastException is thrown.
  return getCount((InvocationContext) context,
    (DirectoriesSearchCriteria) criteria);
 }

 public Integer _universalGetRowIndex(
   ru.branerix.ws.proxy.interfaces.InvocationContext context,
   ISearchCriteria criteria, Long objectId) {
  return getRowIndex((InvocationContext) context,
    (DirectoriesSearchCriteria) criteria, objectId);
 }

 public ISearchResultList _universalLoadList(
   ru.branerix.ws.proxy.interfaces.InvocationContext context,
   ISearchCriteria criteria) {
  return getList((InvocationContext) context,
    (DirectoriesSearchCriteria) criteria);
 }

 @Override
 public WatchAreaType _universalGetCurrentObject(
   ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
  // Turns a by-id lookup into a list query: with id 7, count becomes 1 and idList {7}, and the
  // first returned object or null is the result.
  CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
  _sc.setCount(1);
  _sc.setIdList(new Long[] { id });
  SearchResultList list = (SearchResultList) _universalLoadList(context,
    _sc);
  if (list != null && !list.isEmpty())
   return (WatchAreaType) list.getObjList()[0];
  return null;
 }

 public Object _universalSave(
   ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
  return save((InvocationContext) context, (WatchAreaType) object);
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
