/*
 * Client-side proxy for the job-kind directory service. The typed methods call remote operations
 * through the ServicesConnection. The _universal methods implement UniversalListProxy by casting
 * the generic arguments to this service's types and delegating to the typed methods. Calls that
 * return a value take element 0 of the connection's result array, or null when that array is null
 * or empty; delete and erase go through invokeVoid with no result class. A lookup of one object by
 * id is built on the list call: a fresh DirectoriesSearchCriteria is limited to one row and one
 * id, and the first row of the reply is used.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.JobKind;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class JobKindWSProxy implements UniversalListProxy {
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/directories/jobkind/", "JobKindWS");
  protected ServicesConnection con;
  /**
   * Concrete subclass that fixes the generic list to JobKind, because a parameterised type has no
   * class literal of its own. Its class is passed to the connection as the expected result type of
   * getList.
   */
  public static final class SearchResultListJobKind extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.cartography.entities.JobKind> {}
  public JobKindWSProxy(ServicesConnection con) {
    this.con = con;
  }
  public void delete(InvocationContext invocationContext, java.lang.Long id) {
    // The trailing null is the result-class argument, since this call expects no value back.
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/jobkind/xsd/", "delete"), new Object[] { invocationContext, id }, null);
  }
  public ru.branerix.ws.objects.cartography.entities.JobKind save(InvocationContext invocationContext, ru.branerix.ws.objects.cartography.entities.JobKind jobKind) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/jobkind/xsd/", "save"), new Object[] { invocationContext, jobKind }, ru.branerix.ws.objects.cartography.entities.JobKind.class);
    if(resultArr != null && resultArr.length != 0) {
      return (ru.branerix.ws.objects.cartography.entities.JobKind)resultArr[0];
    }
    return null;
  }
  public void erase(InvocationContext invocationContext, java.lang.Long id) {
    // Same path as delete, differing only in the operation name sent.
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/jobkind/xsd/", "erase"), new Object[] { invocationContext, id }, null);
  }
  public java.lang.Integer getCount(InvocationContext invocationContext, ru.branerix.ws.objects.core.DirectoriesSearchCriteria criteria) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/jobkind/xsd/", "getCount"), new Object[] { invocationContext, criteria }, java.lang.Integer.class);
    if(resultArr != null && resultArr.length != 0) {
      return (java.lang.Integer)resultArr[0];
    }
    return null;
  }
  public SearchResultListJobKind getList(InvocationContext invocationContext, ru.branerix.ws.objects.core.DirectoriesSearchCriteria criteria) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/jobkind/xsd/", "getList"), new Object[] { invocationContext, criteria }, SearchResultListJobKind.class);
    if(resultArr != null && resultArr.length != 0) {
      return (SearchResultListJobKind)resultArr[0];
    }
    return null;
  }
  /**
   * Sends the same criteria as getList plus an id, and returns the server's Integer for that id,
   * or null on an empty reply.
   */
  public java.lang.Integer getRowIndex(InvocationContext invocationContext, ru.branerix.ws.objects.core.DirectoriesSearchCriteria criteria, java.lang.Long id) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/jobkind/xsd/", "getRowIndex"), new Object[] { invocationContext, criteria, id }, java.lang.Integer.class);
    if(resultArr != null && resultArr.length != 0) {
      return (java.lang.Integer)resultArr[0];
    }
    return null;
  }
  /**
   * Builds a new criteria object on each call and stores it in searchCriteria, replacing the
   * previous one. A caller that fills in the returned template therefore does not change templates
   * handed out earlier.
   */
  public ISearchCriteria _getSearchCriteriaTemplate() {
    searchCriteria = new DirectoriesSearchCriteria();
    return searchCriteria;
  }
  private DirectoriesSearchCriteria searchCriteria;
  public java.lang.Long _universalGetId(Object objInstance) {
    return ((JobKind)objInstance).getId();
  }
  public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, java.lang.Long id) {
    // Casting through Object lets the compiler accept the change from the interface-package
    // context to the objects-package one. At runtime the argument must be an
    // ru.branerix.ws.objects.InvocationContext and the criteria a DirectoriesSearchCriteria, or a
    // ClassCastException is thrown before any call.
    return this.getRowIndex((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)criteria, id);
  }
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
    return this.getList((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)criteria);
  }
  public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
    return this.getCount((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)criteria);
  }
  public java.lang.Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Object toBeSaved) {
    // toBeSaved must be a JobKind; any other type fails the cast before the save is sent.
    return this.save((InvocationContext)(Object)invocationContext, (JobKind)toBeSaved);
  }
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) {
    this.delete((InvocationContext)(Object)invocationContext, id);
  }
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) {
    this.erase((InvocationContext)(Object)invocationContext, id);
  }
  /**
   * Relies on the template being a CommonSearchCriteria. For id 42 the criteria asks for count 1
   * and id list [42], and getList runs with it. The first object of a non-empty list is returned,
   * and a null or empty list gives null.
   */
  @Override
  public JobKind _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long idValue) {
    CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    _sc.setCount(1);
    _sc.setIdList(new java.lang.Long[] {idValue});
    SearchResultList list = (SearchResultList)_universalLoadList(invocationContext, _sc);
    if(list != null && !list.isEmpty()) {
      return (JobKind) list.getObjList()[0];
    }
    return null;
  }
}
