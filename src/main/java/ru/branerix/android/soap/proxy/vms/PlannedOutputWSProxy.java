/*
 * Client proxy for the planned-output SOAP service. Each typed method sends its arguments under
 * the positional names param0, param1 and so on through one shared SOAPConnection. The call names
 * the service and an operation in the service's xsd namespace, and the reply is cast to the class
 * that was requested. The constructor registers the object-package namespaces on that connection
 * before any call can be made. The _universal methods implement UniversalListProxy by casting its
 * generic context, criteria and entity arguments to this service's concrete types and delegating
 * to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PlannedOutputSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PlannedOutput;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PlannedOutputWSProxy implements UniversalListProxy {

  /**
   * One connection serves every call of this instance; it is created only in the endpoint
   * constructor, so an instance is bound to a single endpoint for its lifetime.
   */
  protected SOAPConnection con;
  /**
   * Sent as the service name with every invoke, while each operation name is qualified by a
   * separate namespace ending in xsd/.
   */
  protected QName serviceQName = new QName("http://ws.company.example/business/vms/plannedoutput/", "PlannedOutputWS");

  /**
   * Delegates to the URL constructor with a local default endpoint, so the namespace setup below
   * runs for both constructors.
   */
  public PlannedOutputWSProxy() {
    this("http://localhost:9393/vms-ws/services/");
  }

  public PlannedOutputWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Pairs each Java package with an XML namespace; the five packages cover the context, the
    // criteria and the entity types exchanged below.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.company.example/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.company.example/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.company.example/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.company.example/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.company.example/objects/vms/entities/");
  }

  /**
   * Passes null as the expected return class and discards whatever invoke returns, so the only
   * sign of failure is a SOAPException.
   */
  public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/plannedoutput/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);
  }

  public PlannedOutput save(InvocationContext arg0, PlannedOutput arg1) throws SOAPException {
    // The reply is requested as PlannedOutput, which is what makes the cast hold; a null reply
    // casts to null.
    Object result = con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/plannedoutput/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, PlannedOutput.class);
    return (PlannedOutput)result;
  }

  /**
   * Same shape as delete, with the same arguments; only the operation name sent to the service
   * differs.
   */
  public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/plannedoutput/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);
  }

  public Integer getCount(InvocationContext arg0, PlannedOutputSearchCriteria arg1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/plannedoutput/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, Integer.class);
    return (Integer)result;
  }

  public SearchResultList getList(InvocationContext arg0, PlannedOutputSearchCriteria arg1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/plannedoutput/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, SearchResultList.class);
    return (SearchResultList)result;
  }

  /**
   * The criteria and the record id travel as param1 and param2, and the Integer answer is returned
   * as received, null included.
   */
  public Integer getRowIndex(InvocationContext arg0, PlannedOutputSearchCriteria arg1, Long arg2) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/plannedoutput/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { arg0, arg1, arg2 }, Integer.class);
    return (Integer)result;
  }

  /**
   * A new PlannedOutputSearchCriteria is built on each call, and because it is this subclass,
   * criteria made from it pass the casts in the _universal count, row-index and list methods.
   */
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    return new PlannedOutputSearchCriteria();
  }

  /**
   * Throws ClassCastException for any object that is not a PlannedOutput, and NullPointerException
   * for null.
   */
  public Long _universalGetId(Object object) {
    return ((PlannedOutput)object).getId();
  }

  /**
   * Casting through Object defers the check to runtime: the context must really be an
   * objects-package InvocationContext and the criteria a PlannedOutputSearchCriteria, or
   * ClassCastException is thrown before any SOAP call.
   */
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
    return getCount((InvocationContext)(Object)context, (PlannedOutputSearchCriteria)criteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
    return getRowIndex((InvocationContext)(Object)context, (PlannedOutputSearchCriteria)criteria, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
    return getList((InvocationContext)(Object)context, (PlannedOutputSearchCriteria)criteria);
  }

  /**
   * Reads one record by reusing the list operation. A fresh template gets an id list holding only
   * that id; for example, id 42 gives {42}. The first element of the returned list is the result,
   * or null when the list is empty.
   */
  @Override
  public PlannedOutput _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] {id});
    ISearchResultList list = _universalLoadList(context, sc);
    return (PlannedOutput)(list.isEmpty()?null:list.getObjList()[0]);
  }
  
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
    return save((InvocationContext)(Object)context, (PlannedOutput)entity);
  }

  /**
   * Same casting rule as the other universal methods; the id is passed on unchanged.
   */
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    delete((InvocationContext)(Object)context, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    erase((InvocationContext)(Object)context, id);
  }
}
