/*
 * Client-side proxy for the living-object passport service. The typed methods send each operation
 * through the ServicesConnection, and the _universal methods implement UniversalListProxy by
 * casting generic arguments to LivingObjectPassport types and delegating. Calls with a result take
 * element 0 of the returned array, or null when that array is null or empty; delete and erase use
 * invokeVoid with no result class. A lookup of one object by id builds a fresh
 * LivingObjectPassportSearchCriteria limited to one row and that id, runs the list call, and takes
 * the first row.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.LivingObjectPassportSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.LivingObjectPassport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LivingObjectPassportWSProxy implements UniversalListProxy {
  /**
   * Every operation QName here uses this namespace with "xsd/" appended.
   */
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/objectpassport/living/", "LivingObjectPassportWS");
  protected ServicesConnection con;
  /**
   * Concrete subclass that fixes the generic list to LivingObjectPassport, because a parameterised
   * type has no class literal. Its class is the expected result type for getList.
   */
  public static final class SearchResultListLivingObjectPassport extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.cartography.entities.LivingObjectPassport> {}
  public LivingObjectPassportWSProxy(ServicesConnection con) {
    this.con = con;
  }
  public void delete(InvocationContext invocationContext, java.lang.Long id) {
    // The null last argument means no result class, since the call returns nothing.
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/living/xsd/", "delete"), new Object[] { invocationContext, id }, null);
  }
  public ru.branerix.ws.objects.cartography.entities.LivingObjectPassport save(InvocationContext invocationContext, ru.branerix.ws.objects.cartography.entities.LivingObjectPassport livingObjectPassport) {
    // The passport object sent is the second array element, after the context. The returned object
    // comes from the server reply, or is null if that reply array is null or empty.
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/living/xsd/", "save"), new Object[] { invocationContext, livingObjectPassport }, ru.branerix.ws.objects.cartography.entities.LivingObjectPassport.class);
    if(resultArr != null && resultArr.length != 0) {
      return (ru.branerix.ws.objects.cartography.entities.LivingObjectPassport)resultArr[0];
    }
    return null;
  }
  public void erase(InvocationContext invocationContext, java.lang.Long id) {
    // Same path as delete, differing only in the operation name.
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/living/xsd/", "erase"), new Object[] { invocationContext, id }, null);
  }
  public java.lang.Integer getCount(InvocationContext invocationContext, ru.branerix.ws.objects.cartography.LivingObjectPassportSearchCriteria criteria) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/living/xsd/", "getCount"), new Object[] { invocationContext, criteria }, java.lang.Integer.class);
    if(resultArr != null && resultArr.length != 0) {
      return (java.lang.Integer)resultArr[0];
    }
    return null;
  }
  public SearchResultListLivingObjectPassport getList(InvocationContext invocationContext, ru.branerix.ws.objects.cartography.LivingObjectPassportSearchCriteria criteria) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/living/xsd/", "getList"), new Object[] { invocationContext, criteria }, SearchResultListLivingObjectPassport.class);
    if(resultArr != null && resultArr.length != 0) {
      return (SearchResultListLivingObjectPassport)resultArr[0];
    }
    return null;
  }
  /**
   * Sends the same criteria type as getList plus an id, and returns the server's Integer for that
   * id, or null on an empty reply.
   */
  public java.lang.Integer getRowIndex(InvocationContext invocationContext, ru.branerix.ws.objects.cartography.LivingObjectPassportSearchCriteria criteria, java.lang.Long id) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/living/xsd/", "getRowIndex"), new Object[] { invocationContext, criteria, id }, java.lang.Integer.class);
    if(resultArr != null && resultArr.length != 0) {
      return (java.lang.Integer)resultArr[0];
    }
    return null;
  }
  /**
   * Each call creates a new criteria object and stores it in searchCriteria, replacing the earlier
   * one. Changes a caller makes to one template therefore do not reach others.
   */
  public ISearchCriteria _getSearchCriteriaTemplate() {
    searchCriteria = new LivingObjectPassportSearchCriteria();
    return searchCriteria;
  }
  private LivingObjectPassportSearchCriteria searchCriteria;
  public java.lang.Long _universalGetId(Object objInstance) {
    return ((LivingObjectPassport)objInstance).getId();
  }
  public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, java.lang.Long id) {
    // Casting through Object lets the compiler accept converting the interface-package context to
    // the objects-package one. At runtime the argument must be an
    // ru.branerix.ws.objects.InvocationContext and the criteria a
    // LivingObjectPassportSearchCriteria, or a ClassCastException is thrown.
    return this.getRowIndex((InvocationContext)(Object)invocationContext, (LivingObjectPassportSearchCriteria)criteria, id);
  }
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
    return this.getList((InvocationContext)(Object)invocationContext, (LivingObjectPassportSearchCriteria)criteria);
  }
  public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
    return this.getCount((InvocationContext)(Object)invocationContext, (LivingObjectPassportSearchCriteria)criteria);
  }
  public java.lang.Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Object toBeSaved) {
    // toBeSaved must be a LivingObjectPassport, otherwise the cast fails before the save is sent.
    return this.save((InvocationContext)(Object)invocationContext, (LivingObjectPassport)toBeSaved);
  }
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) {
    this.delete((InvocationContext)(Object)invocationContext, id);
  }
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) {
    this.erase((InvocationContext)(Object)invocationContext, id);
  }
  /**
   * Requires the template to be a CommonSearchCriteria. For id 7 the criteria gets count 1 and id
   * list [7], and the list call runs with it. The first element of a non-empty list is returned,
   * while a null or empty list yields null.
   */
  @Override
  public LivingObjectPassport _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long idValue) {
    CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    _sc.setCount(1);
    _sc.setIdList(new java.lang.Long[] {idValue});
    SearchResultList list = (SearchResultList)_universalLoadList(invocationContext, _sc);
    if(list != null && !list.isEmpty()) {
      return (LivingObjectPassport) list.getObjList()[0];
    }
    return null;
  }
}
