/*
 * Client-side proxy for the SystemParameter4SubsystemsWS SOAP service. Typed methods call one
 * operation each through a shared connection and cast the replies. The _universal methods adapt
 * these methods to UniversalListProxy by casting the generic arguments. Fetching a single object
 * has no operation of its own: it builds criteria from _getSearchCriteriaTemplate, restricts them
 * to one id and reuses the list call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.SystemParameter4SubsystemsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SystemParameter4SubsystemsWSProxy implements UniversalListProxy {
  
  protected SOAPConnection con;
  /**
   * Service name sent with every invoke. The operations themselves are named in the matching xsd
   * namespace.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/", "SystemParameter4SubsystemsWS");

  public SystemParameter4SubsystemsWSProxy() {
    // Delegates to the URL constructor with a fixed local endpoint.
    this("http://localhost:9393/vms-ws/services/");
  }

  public SystemParameter4SubsystemsWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Аналоги anyType из wsdl.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
      // Each call pairs a DTO Java package, the first argument, with an XML namespace URI, the
      // second.
      con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
      con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
      con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
      con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
  }

  // Убрать в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public void  delete(InvocationContext param0, Long param1) throws SOAPException {
    // Parameter names and values are matched by position. The null reply class and the ignored
    // result mean nothing is read back.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, (Class<Object>) null);
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public SystemParameter4Subsystems save(InvocationContext param0, SystemParameter4Subsystems param1) throws SOAPException {
    // Returns the server's copy of the saved entity, cast from the raw reply.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SystemParameter4Subsystems.class);
    return (SystemParameter4Subsystems) res;
  }

// Убрать в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public void  erase(InvocationContext param0, Long param1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, (Class<Object>) null);
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public Integer getCount(InvocationContext param0, SystemParameter4SubsystemsSearchCriteria param1) throws SOAPException {
    // The decoded reply must be an Integer, or this cast throws a ClassCastException.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, Integer.class);
    return (Integer) res;
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public SearchResultList getList(InvocationContext param0, SystemParameter4SubsystemsSearchCriteria param1) throws SOAPException {
    // The returned SearchResultList is also what _universalLoadList and _universalGetCurrentObject
    // consume.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SearchResultList.class);
    return (SearchResultList) res;
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public Integer getRowIndex(InvocationContext param0, SystemParameter4SubsystemsSearchCriteria param1, Long param2) throws SOAPException {
    // The id goes as a third part, param2, after the context and the criteria.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { param0, param1, param2 }, Integer.class);
    return (Integer) res;
  }

  // Изменить в списке справочников, строк и тд.
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // Also used internally by _universalGetCurrentObject. The _universal methods cast criteria
    // back to SystemParameter4SubsystemsSearchCriteria, so callers should start from this
    // template.
    return new SystemParameter4SubsystemsSearchCriteria();
  }

  public Long _universalGetId(Object dto) {
    // A dto of another class throws a ClassCastException here.
    return ((SystemParameter4Subsystems) dto).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
    // The double cast through Object compiles even if the two InvocationContext types are
    // unrelated. The argument must still be an instance of the objects-package class at run time.
    return getCount((InvocationContext) (Object) context, (SystemParameter4SubsystemsSearchCriteria)searchCriteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) throws SOAPException {
    return getRowIndex((InvocationContext) (Object) context, (SystemParameter4SubsystemsSearchCriteria)searchCriteria, objectId);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
    return getList((InvocationContext) (Object) context, (SystemParameter4SubsystemsSearchCriteria) searchCriteria);
  }

  /**
   * The narrower return type is allowed because it is a subtype of the interface's Object. The
   * lookup goes through the list operation, so it obeys the same filtering as getList.
   */
  @Override
  public SystemParameter4Subsystems _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    // Limits the fresh criteria to one id. For objectId 7 the id list is {7}, so getList is asked
    // for just that entity.
    sc.setIdList(new Long[]{objectId});
    ISearchResultList list = _universalLoadList(context, sc);
    // An empty list gives null. Otherwise the first element of the object array is cast and
    // returned, so if the server sends several matches, only the first is seen.
    return (SystemParameter4Subsystems) (list.isEmpty() ? null : list.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException {
    // Casts the generic object to the entity type before sending and returns the server's saved
    // copy.
    return save((InvocationContext) (Object) context, (SystemParameter4Subsystems)obj);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
    // Only the context is cast; the id is forwarded unchanged, as in _universalErase.
    delete((InvocationContext) (Object) context, objectId);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
    erase((InvocationContext) (Object) context, objectId);
  }
}
