/*
 * Client-side proxy for the received-data web service, built the same way as the other list
 * proxies: one shared SOAPConnection with namespaces registered in the constructor, typed methods
 * that call operations in the service namespace plus "xsd/", and UniversalListProxy methods that
 * cast generic arguments and delegate to them. The invocation context always travels as param0 and
 * the remaining arguments follow as param1 and param2. Replies are cast to the record class, an
 * Integer or a SearchResultList, and null result classes mark operations with no reply value.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.InformationReceivedDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.InformationReceivedData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class InformationReceivedDataWSProxy implements UniversalListProxy {

  protected SOAPConnection con;
  /**
   * Shares the "external" namespace with InformationSystemWS; only the local part
   * "InformationReceivedDataWS" tells the two services apart.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/external/",
      "InformationReceivedDataWS");

  /**
   * Delegates to the URL constructor with the built-in default endpoint, so namespace setup
   * happens in one place.
   */
  public InformationReceivedDataWSProxy() {
    this("http://localhost:9393/vms-ws/services/");
  }

  public InformationReceivedDataWSProxy(String endPointURL) {
    // Every invoke goes through this one connection, so the registrations below must run before
    // the proxy is used.
    con = new SOAPConnection(endPointURL);
    // Prepare namespaces:
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities",
        "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities",
        "http://ws.branerix.ru/objects/vms/entities/");
  }

  public void delete(ru.branerix.ws.objects.InvocationContext context, java.lang.Long param1)
      throws ru.branerix.client.soap.SOAPException {
    // Sends the context and the id; no reply value is read because the result class is null.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "delete"),
        new String[] { "param0", "param1" }, new Object[] { context, param1 }, null);
  }

  public ru.branerix.ws.objects.vms.entities.InformationReceivedData save(
      ru.branerix.ws.objects.InvocationContext context,
      ru.branerix.ws.objects.vms.entities.InformationReceivedData param1)
      throws ru.branerix.client.soap.SOAPException {
    // A null reply passes the cast as null; a reply of another type ends in ClassCastException.
    final Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/external/xsd/", "save"), new String[] {
            "param0", "param1" }, new Object[] { context, param1 },
        InformationReceivedData.class);
    return (InformationReceivedData) res;
  }

  public void erase(ru.branerix.ws.objects.InvocationContext context, java.lang.Long param1)
      throws ru.branerix.client.soap.SOAPException {
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "erase"),
        new String[] { "param0", "param1" }, new Object[] { context, param1 }, null);
  }

  public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context,
      ru.branerix.ws.objects.vms.InformationReceivedDataSearchCriteria param1)
      throws ru.branerix.client.soap.SOAPException {
    final Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getCount"), new String[] {
            "param0", "param1" }, new Object[] { context, param1 }, Integer.class);
    return (Integer) res;
  }

  public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext context,
      ru.branerix.ws.objects.vms.InformationReceivedDataSearchCriteria param1)
      throws ru.branerix.client.soap.SOAPException {
    final Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getList"), new String[] {
            "param0", "param1" }, new Object[] { context, param1 }, SearchResultList.class);
    return (SearchResultList) res;
  }

  public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context,
      ru.branerix.ws.objects.vms.InformationReceivedDataSearchCriteria param1, java.lang.Long param2)
      throws ru.branerix.client.soap.SOAPException {
    // The criteria go as param1 and the id as param2, so wire names and Java names stay aligned.
    final Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getRowIndex"), new String[] {
            "param0", "param1", "param2" }, new Object[] { context, param1, param2 },
        Integer.class);
    return (Integer) res;
  }

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // The generic methods below cast the criteria to InformationReceivedDataSearchCriteria, so
    // this template must keep returning that class.
    return new InformationReceivedDataSearchCriteria();
  }

  public Long _universalGetId(Object object) {
    // Only InformationReceivedData objects are accepted; anything else throws ClassCastException.
    return ((InformationReceivedData) object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
      ISearchCriteria criteria) throws SOAPException {
    // Casting through Object bridges the two unrelated InvocationContext types; a context of
    // another class fails here at run time.
    return getCount((InvocationContext) (Object) context, (InformationReceivedDataSearchCriteria) criteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
      ISearchCriteria criteria, Long id) throws SOAPException {
    return getRowIndex((InvocationContext) (Object) context,
        (InformationReceivedDataSearchCriteria) criteria, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
      ISearchCriteria criteria) throws SOAPException {
    return getList((InvocationContext) (Object) context, (InformationReceivedDataSearchCriteria) criteria);
  }

  /**
   * Sets a one-element id list on fresh template criteria and loads the list; for id 7 the result
   * is the first loaded record or null if none came back.
   */
  @Override
  public InformationReceivedData _universalGetCurrentObject(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    final CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] { id });
    ISearchResultList list = _universalLoadList(context, sc);
    return (InformationReceivedData) (list.isEmpty() ? null : list.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)
      throws SOAPException {
    // The object must be an InformationReceivedData, and the saved record from the server is
    // returned as a plain Object.
    return save((InvocationContext) (Object) context, (InformationReceivedData) object);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
      throws SOAPException {
    // Delete and erase both forward only the context and the id, each to its own server operation.
    delete((InvocationContext) (Object) context, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
      throws SOAPException {
    erase((InvocationContext) (Object) context, id);
  }
}
