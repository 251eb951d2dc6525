/*
 * Client-side proxy for the insulator type directory service, following the list proxy pattern:
 * one SOAPConnection set up in the constructor, typed methods calling operations in the service
 * namespace plus "xsd/", and UniversalListProxy methods that cast generic arguments and delegate.
 * It registers the energy object packages instead of the vms ones. Its criteria type is the shared
 * DirectoriesSearchCriteria rather than a class made for this entity.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.energy.entities.InsulatorType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class InsulatorTypeWSProxy implements UniversalListProxy {
  protected SOAPConnection con;
  /**
   * Operations of this service live in this namespace with "xsd/" appended, as in each call below.
   */
  protected QName serviceQName = new QName(
      "http://ws.branerix.ru/business/energy/directories/insulatortype/", "InsulatorTypeWS");

  public InsulatorTypeWSProxy() {
    // Uses the same built-in default endpoint as the vms proxies.
    this("http://localhost:9393/vms-ws/services/");
  }

  public InsulatorTypeWSProxy(String endPointURL) {
    // Registers core and energy packages; InsulatorType belongs to the energy entities package, so
    // its namespace is paired here before any call.
    con = new SOAPConnection(endPointURL);
    // Prepare namespaces:
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities",
        "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.energy", "http://ws.branerix.ru/objects/energy/");
    con.registerNamespace("ru.branerix.ws.objects.energy.entities",
        "http://ws.branerix.ru/objects/energy/entities/");
  }

  public void delete(ru.branerix.ws.objects.InvocationContext context, java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
    // The context goes as param0 and the id as param1; a null result class means no reply is read.
    con.invoke(
        serviceQName,
        new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/xsd/", "delete"),
        new String[] { "param0", "param1" }, new Object[] { context, param1 }, null);
  }

  public ru.branerix.ws.objects.energy.entities.InsulatorType save(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.energy.entities.InsulatorType param1) throws ru.branerix.client.soap.SOAPException {
    // The reply is cast to InsulatorType; a null reply stays null, another type throws
    // ClassCastException.
    final Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/xsd/", "save"), new String[] { "param0", "param1" }, new Object[]{context, param1},InsulatorType.class);
    return (InsulatorType) res;
  }

  public void erase(ru.branerix.ws.objects.InvocationContext context, java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
    con.invoke(
        serviceQName,
        new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/xsd/", "erase"),
        new String[] { "param0", "param1" }, new Object[] { context, param1 }, null);
  }

  public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
    final Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { context, param1 }, Integer.class);
    return (Integer) res;
  }

  public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
    final Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { context, param1 }, SearchResultList.class);
    return (SearchResultList) res;
  }

  public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1,java.lang.Long param2) throws ru.branerix.client.soap.SOAPException {
    // Criteria and id travel as param1 and param2 after the context.
    final Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/energy/directories/insulatortype/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { context, param1, param2 }, Integer.class);
    return (Integer) res;
  }

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // The generic count, row index and list methods cast their criteria to
    // DirectoriesSearchCriteria, so this template must return that class or a subclass.
    return new DirectoriesSearchCriteria();
  }

  public Long _universalGetId(Object object) {
    // Only InsulatorType objects are accepted; others throw ClassCastException.
    return ((InsulatorType) object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
    // The cast through Object links the interface context type to the ws.objects context class the
    // typed methods need; a context of another class fails at run time.
    return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
    return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
    return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
  }

  /**
   * Fetches one insulator type by id: the template gets the list [id], the list is loaded, and the
   * first object is returned, or null when nothing matched.
   */
  @Override
  public InsulatorType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    final CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] { id });
    ISearchResultList list = _universalLoadList(context, sc);
    return (InsulatorType) (list.isEmpty() ? null : list.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
    // Casts the object to InsulatorType before saving and returns the server's reply.
    return save((InvocationContext) (Object) context, (InsulatorType) object);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    // Delete and erase differ only in the operation name sent to the server.
    delete((InvocationContext) (Object) context, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    erase((InvocationContext) (Object) context, id);
  }
}
