/*
 * Client-side proxy that turns Java calls into SOAP operations of the information board web
 * service. Through the UniversalListProxy methods it also lets generic list code count, locate,
 * load, save and remove boards without knowing their concrete classes. Each constructor builds one
 * SOAPConnection and registers namespaces once, and every later call shares that connection and
 * the fixed service name. A typed method builds an operation QName in the service namespace plus
 * "xsd/", names the arguments param0, param1 and so on with the context first, and casts the
 * reply. The underscore-prefixed methods only cast their generic arguments and delegate to the
 * typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.InformationBoardSearchCriteria;
import ru.branerix.ws.objects.vms.TransportList;
import ru.branerix.ws.objects.vms.entities.InformationBoard;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Beyond the connection and the service name an instance keeps no state, so one proxy serves every
 * operation of this service.
 */
public class InformationBoardWSProxy implements UniversalListProxy {
  /**
   * Set in the constructor and used by every call; swapping it later would drop the namespace
   * registrations made there.
   */
  protected SOAPConnection con;
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/infoboard/",
      "InformationBoardWS");

  /**
   * Falls back to the built-in default endpoint, which only reaches a service running on the same
   * machine.
   */
  public InformationBoardWSProxy() {
    this("http://localhost:9393/vms-ws/services/");
  }

  /**
   * The namespaces are registered right after the connection is created, before any invoke, so
   * every later call sees the same pairing of Java packages with XML namespaces.
   */
  public InformationBoardWSProxy(String endPointURL) {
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

  public void delete(ru.branerix.ws.objects.InvocationContext context,java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
    // A null result class marks an operation with no reply value; the context travels as param0
    // and the id as param1.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { context,param1 }, null);
  }

  public ru.branerix.ws.objects.vms.entities.InformationBoard save(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.entities.InformationBoard param1) throws ru.branerix.client.soap.SOAPException {
    // The reply is cast to InformationBoard; a null reply stays null, and a reply of any other
    // type fails with ClassCastException.
    final Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { context,param1 }, InformationBoard.class);
    return (InformationBoard) res;
  }

  public void erase(ru.branerix.ws.objects.InvocationContext context,java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { context,param1 }, null);
  }

  public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.InformationBoardSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
    final Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { context,param1 }, Integer.class);
    return (Integer) res;
  }

  public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.InformationBoardSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
    // The SearchResultList returned here is also what _universalLoadList hands to generic code as
    // an ISearchResultList.
    final Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { context,param1 }, SearchResultList.class);
    return (SearchResultList) res;
  }

  public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.InformationBoardSearchCriteria param1,java.lang.Long param2) throws ru.branerix.client.soap.SOAPException {
    // Criteria and id travel as param1 and param2, matching the Java names because the context
    // occupies param0.
    final Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { context,param1,param2 }, Integer.class);
    return (Integer) res;
  }

  /**
   * Both transport queries expect a TransportList; this one is keyed by a numeric checkpoint id,
   * the next by a board code string.
   */
  public ru.branerix.ws.objects.vms.TransportList getTransportsByCheckPointId(ru.branerix.ws.objects.InvocationContext context,java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
    final Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/", "getTransportsByCheckPointId"), new String[] { "param0", "param1" }, new Object[] { context,param1 }, TransportList.class);
    return (TransportList) res;
  }

  public ru.branerix.ws.objects.vms.TransportList getTransportsByInfoBoardCode(ru.branerix.ws.objects.InvocationContext context,java.lang.String param1) throws ru.branerix.client.soap.SOAPException {
    final Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infoboard/xsd/", "getTransportsByInfoBoardCode"), new String[] { "param0", "param1" }, new Object[] { context,param1 }, TransportList.class);
    return (TransportList) res;
  }

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // Must stay an InformationBoardSearchCriteria, because the generic count, row index and list
    // methods cast their criteria to that class and would throw ClassCastException on any other.
    return new InformationBoardSearchCriteria();
  }

  public Long _universalGetId(Object object) {
    // Accepts only InformationBoard objects; another class throws ClassCastException and null
    // throws NullPointerException.
    return ((InformationBoard) object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
    // The double cast through Object is needed because the interface context type and
    // ru.branerix.ws.objects.InvocationContext are unrelated at compile time; at run time the
    // passed context must really be the latter.
    return getCount((InvocationContext) (Object) context, (InformationBoardSearchCriteria) criteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
    return getRowIndex((InvocationContext) (Object) context, (InformationBoardSearchCriteria) criteria, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
    return getList((InvocationContext) (Object) context, (InformationBoardSearchCriteria) criteria);
  }

  /**
   * Looks a board up by id through the list operation: for id 42 the template criteria get the id
   * list [42], the list is loaded, and its first object is returned, or null when the list is
   * empty.
   */
  @Override
  public InformationBoard _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    final CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] { id });
    ISearchResultList list = _universalLoadList(context, sc);
    return (InformationBoard) (list.isEmpty() ? null : list.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
    return save((InvocationContext) (Object) context, (InformationBoard) object);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    delete((InvocationContext) (Object) context, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    erase((InvocationContext) (Object) context, id);
  }
}
