/*
 * Exposes the warranty-period reference service to client code as typed Java calls, each forwarded
 * through one ServicesConnection. Every remote method builds an operation QName in the service's
 * "xsd/" namespace, packs its arguments into an Object array in the order the server expects, and
 * unwraps the first element of the reply. The _universal* methods implement UniversalListProxy by
 * casting generic context and criteria types to the concrete ones and calling the typed methods. A
 * single-object lookup is done as a list search limited to one id, so it depends on getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WarrantyPeriod;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unchecked")
public class WarrantyPeriodWSProxy implements UniversalListProxy {
 /**
  * Sent as the service name on every call, while each operation name uses a different namespace
  * ending in "xsd/", so both strings must match the server.
  */
 public static final QName SERVICE_QNAME = new QName(
   "http://ws.branerix.ru/business/vms/directories/warrantyperiod/",
   "WarrantyPeriodWS");
 /**
  * All calls go through this connection; the constructor stores it unchecked, so a null connection
  * only fails at the first remote call.
  */
 protected ServicesConnection con;
 /**
  * Overwritten each time a search template is created, so it holds only the most recent template.
  */
 private DirectoriesSearchCriteria searchCriteria;

 public WarrantyPeriodWSProxy(ServicesConnection con) {
  this.con = con;
 }

 /**
  * An empty concrete subclass is needed because the invoke call takes a Class literal, and
  * SearchResultList<WarrantyPeriod>.class cannot be written in Java.
  */
 public static final class SearchResultListWarrantyPeriod extends
   SearchResultList<WarrantyPeriod> {

 }

 /**
  * Удаление первичного ТО
  * 
  * @param context
  * @param id
  */
 public void delete(InvocationContext context, java.lang.Long id) {
  // Uses invokeVoid with a null result type because no value comes back; the id is sent as given,
  // including null.
  con.invokeVoid(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/directories/warrantyperiod/xsd/",
      "delete"), new Object[] { context, id }, null);
 }

 /**
  * Сохранение первичного ТО
  * 
  * @param context
  * @param warrantyPeriod
  * @return
  */
 public WarrantyPeriod save(InvocationContext context,
   WarrantyPeriod warrantyPeriod) {
  Object[] result = con.invoke(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/directories/warrantyperiod/xsd/",
      "save"), new Object[] { context, warrantyPeriod },
    WarrantyPeriod.class);
  // A null or empty reply array yields null, otherwise element 0 is cast; a reply of another type
  // throws ClassCastException here.
  return result == null || result.length == 0 ? null
    : (WarrantyPeriod) result[0];
 }

 /**
  * Удаление первичного ТО
  * 
  * @param context
  * @param id
  */
 public void erase(InvocationContext context, java.lang.Long id) {
  // Calls the separate remote operation "erase", not "delete", even though both are documented as
  // removal, so the two are not interchangeable here.
  con.invokeVoid(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/directories/warrantyperiod/xsd/",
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
  Object[] result = con.invoke(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/directories/warrantyperiod/xsd/",
      "getCount"), new Object[] { context, searchCriteria },
    Integer.class);
  return result == null || result.length == 0 ? null
    : (Integer) result[0];
 }

 /**
  * Получение списка первичных ТО
  * 
  * @param context
  * @param searchCriteria
  * @return
  */
 public SearchResultListWarrantyPeriod getList(InvocationContext context,
   DirectoriesSearchCriteria searchCriteria) {
  Object[] result = con.invoke(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/directories/warrantyperiod/xsd/",
      "getList"), new Object[] { context, searchCriteria },
    SearchResultListWarrantyPeriod.class);
  return result == null || result.length == 0 ? null
    : (SearchResultListWarrantyPeriod) result[0];
 }

 /**
  * получить порядковый номер элемента по id
  * 
  * @param context
  * @param searchCriteria
  * @param id
  * @return
  */
 public Integer getRowIndex(InvocationContext context,
   DirectoriesSearchCriteria searchCriteria, Long id) {
  // Sends the same criteria used for the list, so the returned position refers to the list as
  // filtered by those criteria.
  Object[] result = con.invoke(
    SERVICE_QNAME,
    new QName(
      "http://ws.branerix.ru/business/vms/directories/warrantyperiod/xsd/",
      "getRowIndex"), new Object[] { context, searchCriteria, id },
    Integer.class);
  return result == null || result.length == 0 ? null
    : (Integer) result[0];
 }

 @Override
 public ISearchCriteria _getSearchCriteriaTemplate() {
  // Each call returns a fresh object, so changes a caller makes to one template do not leak into
  // templates returned earlier.
  searchCriteria = new DirectoriesSearchCriteria();
  return searchCriteria;
 }

 public Long _universalGetId(Object object) {
  return ((WarrantyPeriod) object).getId();
 }

 public Integer _universalGetCount(
   ru.branerix.ws.proxy.interfaces.InvocationContext context,
   ISearchCriteria criteria) {
  // Casts the interface types to the concrete ones; any other InvocationContext or ISearchCriteria
  // implementation throws ClassCastException.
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
 public WarrantyPeriod _universalGetCurrentObject(
   ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
  // Looks up one object by id through a list search, for example id 42: count 1 and idList {42},
  // then element 0 of the list, or null if the list is null or empty.
  CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
  _sc.setCount(1);
  _sc.setIdList(new Long[] { id });
  SearchResultList list = (SearchResultList) _universalLoadList(context,
    _sc);
  if (list != null && !list.isEmpty())
   return (WarrantyPeriod) list.getObjList()[0];
  return null;
 }

 public Object _universalSave(
   ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
  return save((InvocationContext) context, (WarrantyPeriod) object);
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
