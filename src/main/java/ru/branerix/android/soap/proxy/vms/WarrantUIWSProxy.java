/*
 * Connects generic list code to a remote SOAP service of WarrantUI objects, supporting read
 * operations only. getCount, getList and getRowIndex each send one operation over the shared
 * SOAPConnection, with a QName in the warrant-ui xsd namespace, and cast the reply to the
 * requested class. The universal read methods cast their arguments to the concrete context and
 * WarrantSearchCriteria and delegate to those calls; fetching by id goes through the list
 * operation. The universal save, delete and erase methods make no remote call and always throw
 * UniversalProxyException, so generic code must not offer editing for this proxy.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WarrantUIWSProxy
  implements UniversalListProxy
{
  /**
   * Set once in the constructor and used by each of the three remote operations.
   */
  protected SOAPConnection con;
  /**
   * Service name for every call; unlike the other proxies, its namespace has no territorialorder
   * segment.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/warrant-ui/", "WarrantUIWS");

  public WarrantUIWSProxy()
  {
    // Uses a fixed endpoint on the local host when no URL is supplied.
    this("http://localhost:9393/vms-ws/services/");
  }

  public WarrantUIWSProxy(String endPointURL)
  {
    this.con = new SOAPConnection(endPointURL);
    // Same five object-package namespaces as the other vms proxies, registered before any call.
    this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
  }

  public Integer getCount(InvocationContext param0, WarrantSearchCriteria param1)
    throws SOAPException
  {
    // The criteria go as param1 and the reply is read as Integer.
    Object _returnValue = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant-ui/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, Integer.class);

    return (Integer)_returnValue;
  }

  public SearchResultList getList(InvocationContext param0, WarrantSearchCriteria param1)
    throws SOAPException
  {
    Object _returnValue = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant-ui/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SearchResultList.class);

    return (SearchResultList)_returnValue;
  }

  public Integer getRowIndex(InvocationContext param0, WarrantSearchCriteria param1, Long param2)
    throws SOAPException
  {
    // Three positional arguments; the record id is the third.
    Object _returnValue = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant-ui/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { param0, param1, param2 }, Integer.class);

    return (Integer)_returnValue;
  }

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // Each call returns a new WarrantSearchCriteria, so setting an id list on it affects no other
    // caller.
    return new WarrantSearchCriteria();
  }

  public Long _universalGetId(Object o) {
    // Only WarrantUI objects are accepted; anything else throws ClassCastException.
    return ((WarrantUI)o).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
    // The cast through Object is required because the two InvocationContext types are unrelated;
    // it succeeds only when the context is actually a ws.objects.InvocationContext.
    return getCount((InvocationContext)(Object)context, (WarrantSearchCriteria)searchCriteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) throws SOAPException {
    return getRowIndex((InvocationContext)(Object)context, (WarrantSearchCriteria)searchCriteria, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException
  {
    return getList((InvocationContext)(Object)context, (WarrantSearchCriteria)searchCriteria);
  }

  @Override
  public WarrantUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    // Gets one record by id through getList with a one-element id list.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] { id });
    ISearchResultList list = _universalLoadList(context, sc);
    // Returns null when the list is empty, else the first element cast to WarrantUI.
    return (WarrantUI)(list.isEmpty() ? null : list.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
    // Throws without contacting the service; there is no typed save here for it to delegate to,
    // and the same holds for delete and erase below.
    throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.warrant.WarrantUIWSI");
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.warrant.WarrantUIWSI");
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.warrant.WarrantUIWSI");
  }
}
