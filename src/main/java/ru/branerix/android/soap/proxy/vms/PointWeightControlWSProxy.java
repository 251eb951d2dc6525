/*
 * Client proxy for the road-object weight-control point SOAP service. Each typed method bundles
 * its arguments under the names param0 to param2 and hands them, with the service and operation
 * names and the expected reply class, to one shared SOAPConnection; it then casts what comes back.
 * The _universal methods let generic list code call this service through UniversalListProxy. Each
 * one casts its loosely typed arguments to PointWeightControl, PointWeightControlSearchCriteria or
 * the objects-package InvocationContext before delegating, and the by-id lookup runs through the
 * list operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PointWeightControlSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PointWeightControl;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PointWeightControlWSProxy implements UniversalListProxy {

  /**
   * The only transport this proxy uses; every typed and universal method ends in an invoke on it,
   * so calls from one instance share its endpoint and mappings.
   */
  protected SOAPConnection con;
  /**
   * Names the service on every call; the operations are named in the companion namespace with xsd/
   * appended.
   */
  protected QName serviceQName = new QName("http://ws.company.example/business/vms/roadobject/pointweightcontrol/", "PointWeightControlWS");

  /**
   * Falls back to a local endpoint through the URL constructor, so both paths register the same
   * namespaces.
   */
  public PointWeightControlWSProxy() {
    this("http://localhost:9393/vms-ws/services/");
  }

  public PointWeightControlWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.company.example/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.company.example/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.company.example/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.company.example/objects/vms/");
    // The vms mapping covers PointWeightControlSearchCriteria and the vms.entities mapping covers
    // PointWeightControl, the two types specific to this service.
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.company.example/objects/vms/entities/");
  }

  /**
   * Null is passed as the return class and the invoke result is dropped; errors surface only as
   * SOAPException.
   */
  public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/roadobject/pointweightcontrol/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);
  }

  public PointWeightControl save(InvocationContext arg0, PointWeightControl arg1) throws SOAPException {
    // Requesting PointWeightControl as the reply class is what the following cast relies on; null
    // passes through as null.
    Object result = con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/roadobject/pointweightcontrol/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, PointWeightControl.class);
    return (PointWeightControl)result;
  }

  /**
   * Identical in arguments to delete; only the operation name sent differs.
   */
  public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/roadobject/pointweightcontrol/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);
  }

  /**
   * Counts records matching the criteria; the Integer from the reply is returned as is, and may be
   * null.
   */
  public Integer getCount(InvocationContext arg0, PointWeightControlSearchCriteria arg1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/roadobject/pointweightcontrol/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, Integer.class);
    return (Integer)result;
  }

  public SearchResultList getList(InvocationContext arg0, PointWeightControlSearchCriteria arg1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/roadobject/pointweightcontrol/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, SearchResultList.class);
    return (SearchResultList)result;
  }

  /**
   * Passes criteria and id as param1 and param2 and returns the service's Integer unchanged.
   */
  public Integer getRowIndex(InvocationContext arg0, PointWeightControlSearchCriteria arg1, Long arg2) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/roadobject/pointweightcontrol/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { arg0, arg1, arg2 }, Integer.class);
    return (Integer)result;
  }

  /**
   * Each call yields a new PointWeightControlSearchCriteria, and since it is this exact subclass,
   * the criteria casts in the universal methods accept it.
   */
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    return new PointWeightControlSearchCriteria();
  }

  /**
   * A non-PointWeightControl argument gives ClassCastException, and a null one gives
   * NullPointerException.
   */
  public Long _universalGetId(Object object) {
    return ((PointWeightControl)object).getId();
  }

  /**
   * Both casts are checked at runtime only; a context of another class, or criteria that are not
   * PointWeightControlSearchCriteria, throw ClassCastException before the request is built.
   */
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
    return getCount((InvocationContext)(Object)context, (PointWeightControlSearchCriteria)criteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
    return getRowIndex((InvocationContext)(Object)context, (PointWeightControlSearchCriteria)criteria, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
    return getList((InvocationContext)(Object)context, (PointWeightControlSearchCriteria)criteria);
  }

  /**
   * Looks up a single record by id using the list call: the fresh template's id list becomes one
   * element, for example {15} for id 15, and the first object of the result is returned, or null
   * when nothing matches.
   */
  @Override
  public PointWeightControl _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] {id});
    ISearchResultList list = _universalLoadList(context, sc);
    return (PointWeightControl)(list.isEmpty()?null:list.getObjList()[0]);
  }
  
  /**
   * Returns the saved PointWeightControl from the service reply, widened to Object for the
   * interface.
   */
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
    return save((InvocationContext)(Object)context, (PointWeightControl)entity);
  }

  /**
   * Delegates to the typed delete after casting the context; the id is forwarded unchanged, null
   * included.
   */
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    delete((InvocationContext)(Object)context, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    erase((InvocationContext)(Object)context, id);
  }
}
