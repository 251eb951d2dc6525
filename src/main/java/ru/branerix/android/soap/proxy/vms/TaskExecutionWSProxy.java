/*
 * Client-side proxy for the TaskExecutionWS SOAP service. Its entity lives in the police DTO
 * packages, and it filters with the shared DirectoriesSearchCriteria type. Typed methods invoke
 * one operation each through a shared connection, and the _universal methods cast generic
 * arguments to call them for UniversalListProxy. A single object is fetched by running the list
 * operation with a one-id criteria built from _getSearchCriteriaTemplate.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.TaskExecution;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TaskExecutionWSProxy implements UniversalListProxy {
  
  protected SOAPConnection con;
  /**
   * Service name sent with every invoke. Operation names use the namespace with the xsd segment.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/police/directories/task-execution", "TaskExecutionWS");

  public TaskExecutionWSProxy() {
    // Delegates to the URL constructor with a fixed local endpoint.
    this("http://localhost:9393/vms-ws/services/");
  }

  public TaskExecutionWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Аналоги anyType из wsdl.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
      con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
      con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
      con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
      con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
      // Unlike the core and vms entries above, these two lines pair the police DTO packages with
      // their namespaces; TaskExecution comes from the police entities package.
      con.registerNamespace("ru.branerix.ws.objects.police", "http://ws.branerix.ru/objects/police/");
      con.registerNamespace("ru.branerix.ws.objects.police.entities", "http://ws.branerix.ru/objects/police/entities/");
  }

  // Убрать в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public void  delete(InvocationContext param0, Long param1) throws SOAPException {
    // Names and values arrays are matched by position. No reply class is given, and the result is
    // dropped.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/task-execution/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, (Class<Object>) null);
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public TaskExecution save(InvocationContext param0, TaskExecution param1) throws SOAPException {
    // The cast reply, the server's copy of the saved TaskExecution, is returned.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/task-execution/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, TaskExecution.class);
    return (TaskExecution) res;
  }

// Убрать в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public void  erase(InvocationContext param0, Long param1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/task-execution/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, (Class<Object>) null);
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
    // The criteria type is DirectoriesSearchCriteria rather than a TaskExecution-specific class. A
    // non-Integer reply fails this cast.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/task-execution/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, Integer.class);
    return (Integer) res;
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
    // Also consumed by _universalLoadList and _universalGetCurrentObject.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/task-execution/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SearchResultList.class);
    return (SearchResultList) res;
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
    // The id is sent as param2, after the context and the criteria.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/task-execution/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { param0, param1, param2 }, Integer.class);
    return (Integer) res;
  }

  // Изменить в списке справочников, строк и тд.
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // Returns a DirectoriesSearchCriteria, the type that every _universal criteria cast below
    // expects, and the base for single-object lookups.
    return new DirectoriesSearchCriteria();
  }

  public Long _universalGetId(Object dto) {
    // A dto of another class throws a ClassCastException here.
    return ((TaskExecution) dto).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
    // Casting through Object lets the interface context become the objects-package
    // InvocationContext; a run-time mismatch throws a ClassCastException.
    return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria)searchCriteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) throws SOAPException {
    return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria)searchCriteria, objectId);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
    return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
  }

  /**
   * Narrows the interface's Object return type to TaskExecution. The lookup reuses the list
   * operation instead of a dedicated one.
   */
  @Override
  public TaskExecution _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    // One-element id list; for objectId 12 this is {12}.
    sc.setIdList(new Long[]{objectId});
    ISearchResultList list = _universalLoadList(context, sc);
    // Gives null for an empty list, otherwise the first array element cast to TaskExecution,
    // ignoring any further matches.
    return (TaskExecution) (list.isEmpty() ? null : list.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException {
    // Casts the generic object to TaskExecution before sending and returns the saved copy from the
    // server.
    return save((InvocationContext) (Object) context, (TaskExecution)obj);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
    delete((InvocationContext) (Object) context, objectId);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
    // Only the context is cast; the id is forwarded as is, as in _universalDelete.
    erase((InvocationContext) (Object) context, objectId);
  }
}
