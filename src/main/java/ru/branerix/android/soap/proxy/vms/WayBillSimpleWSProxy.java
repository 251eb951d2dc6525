/*
 * Client-side SOAP proxy for a waybill web service. Each typed method puts its arguments into one
 * con.invoke call, naming them param0, param1 and so on in order, together with the shared service
 * QName and an operation QName in the xsd namespace, and then casts the returned object to the
 * expected type. The constructor must run first, because it creates the connection and registers
 * on it the Java-package-to-XML-namespace pairs. The underscore-prefixed methods adapt the generic
 * UniversalListProxy contract onto these typed operations by casting the interface-level context
 * and criteria to their concrete types.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Holds no per-call state beyond the connection and service name, so one instance serves every
 * operation in sequence.
 */
public class WayBillSimpleWSProxy implements UniversalListProxy {
  /**
   * The single connection shared by all operations; it is created and configured only in the
   * endpoint constructor.
   */
  protected SOAPConnection con;
  /**
   * The service part of every call; each operation adds its own operation QName in a separate xsd
   * namespace.
   */
  protected QName serviceQName;

  public WayBillSimpleWSProxy() {
    // Delegates to the endpoint constructor with a fixed local default, so both constructors end
    // up with the same namespace setup.
    this("http://localhost:9393/vms-ws/services/");
  }

  public WayBillSimpleWSProxy(String endPointURL) {
    serviceQName = new QName("http://ws.branerix.ru/business/vms/waybillsimple/", "WayBillSimpleWS");
    con = new SOAPConnection(endPointURL);
    // Each registration pairs a Java package name with an XML namespace URI on the connection; the
    // five calls cover the objects, core, core entities, vms and vms entities packages.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities",
			  "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities",
			  "http://ws.branerix.ru/objects/vms/entities/");
   
  }

  /**
   * Passing null as the result class means the reply carries no value that this method uses;
   * failures surface only as SOAPException.
   */
  public void delete(InvocationContext param0, Long param1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/",
				       "delete"), new String[] {
        "param0", "param1"
      }, new Object[] {
        param0, param1
      }, null);
  };

  public WayBillSimple save(InvocationContext param0, WayBillSimple param1) throws SOAPException {
    Object retVal = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "save"), new String[] {
        "param0", "param1"
      }, new Object[] {
        param0, param1
      }, WayBillSimple.class);
    // The cast assumes the connection decoded the reply as the requested class; a null reply
    // passes through as null rather than failing.
    return (WayBillSimple) retVal;
  };

  /**
   * Same argument shape as delete, with the id as param1; any difference between the two lies in
   * the server operation chosen.
   */
  public void erase(InvocationContext param0, Long param1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/",
				       "erase"), new String[] {
        "param0", "param1"
      }, new Object[] {
        param0, param1
      }, null);
  };

  /**
   * Takes the same criteria type as getList, so a count and a page can be requested with one
   * criteria object.
   */
  public Integer getCount(InvocationContext param0, WayBillSimpleSearchCriteria param1) throws SOAPException {
    Object retVal = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "getCount"), new String[] {
        "param0", "param1"
      }, new Object[] {
        param0, param1
      }, Integer.class);
    return (Integer) retVal;
  };

  /**
   * Sends the criteria and returns nothing, so the caller learns only whether the call threw.
   */
  public void exportToSIODOV(InvocationContext param0, WayBillSimpleSearchCriteria param1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/",
				       "exportToSIODOV"), new String[] {
        "param0", "param1"
      }, new Object[] {
        param0, param1
      }, null);
  };

  public SearchResultList getList(InvocationContext param0, WayBillSimpleSearchCriteria param1) throws SOAPException {
    Object retVal = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "getList"), new String[] {
        "param0", "param1"
      }, new Object[] {
        param0, param1
      }, SearchResultList.class);
    return (SearchResultList) retVal;
  };

  /**
   * The record id travels as param2 after the criteria, matching the order of the names array.
   */
  public Integer getRowIndex(InvocationContext param0, WayBillSimpleSearchCriteria param1, Long param2) throws SOAPException {
    Object retVal = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "getRowIndex"), new String[] {
        "param0", "param1", "param2"
      }, new Object[] {
        param0, param1, param2
      }, Integer.class);
    return (Integer) retVal;
  };

  public Integer recalcEvent(InvocationContext param0, Long param1) throws SOAPException {
    Object retVal = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "recalcEvent"), new String[] {
        "param0", "param1"
      }, new Object[] {
        param0, param1
      }, Integer.class);
    return (Integer) retVal;
  };

  /**
   * Passing TransportUI[].class asks the connection for an array result, which is then cast back
   * to the array type.
   */
  public TransportUI[] getListTransport(InvocationContext param0, Long param1,
					Date param2) throws SOAPException {

    Object retVal = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "getListTransport"), new String[] {
        "param0", "param1", "param2"
      }, new Object[] {
        param0, param1, param2
      }, TransportUI[].class);
    return (TransportUI[]) retVal;
  };

  /**
   * Takes search criteria rather than a single id, unlike recalcEvent.
   */
  public Integer recalcEvent4TS(InvocationContext param0, WayBillSimpleSearchCriteria param1) throws SOAPException {
    Object retVal = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "recalcEvent4TS"), new String[] {
        "param0", "param1"
      }, new Object[] {
        param0, param1
      }, Integer.class);
    return (Integer) retVal;
  };

  /**
   * Returns an array of routes for the given date, decoded as Route[].
   */
  public Route[] getListRoute(InvocationContext param0, Date param1) throws SOAPException {
    Object retVal = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "getListRoute"), new String[] {
        "param0", "param1"
      }, new Object[] {
        param0, param1
      }, Route[].class);
    return (Route[]) retVal;
  };

  public Integer createWayBillSimple(InvocationContext param0,
				     WayBillSimpleSearchCriteria param1) throws SOAPException {

    Object retVal = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "createWayBillSimple"), new String[] {
        "param0", "param1"
      }, new Object[] {
        param0, param1
      }, Integer.class);
    return (Integer) retVal;
  };

  public Integer createWayBillSimple4Bash(InvocationContext param0,
					  WayBillSimpleSearchCriteria param1) throws SOAPException {

    Object retVal = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "createWayBillSimple4Bash"), new String[] {
        "param0", "param1"
      }, new Object[] {
        param0, param1
      }, Integer.class);
    return (Integer) retVal;
  };

  public Integer getMaxNumber(InvocationContext param0, Date param1) throws SOAPException {
    Object retVal = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "getMaxNumber"), new String[] {
        "param0", "param1"
      }, new Object[] {
        param0, param1
      }, Integer.class);
    return (Integer) retVal;
  };

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // Returns a fresh criteria object on each call, so callers such as _universalGetCurrentObject
    // can fill it without affecting later requests.
    return new WayBillSimpleSearchCriteria();
  };

  public Long _universalGetId(Object o) {
    // Throws ClassCastException if the object is not a WayBillSimple.
    return ((WayBillSimple) o).getId();
  };

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic,
				    ISearchCriteria sc) throws SOAPException {

    // The double cast through Object is needed because the interface's InvocationContext and
    // ru.branerix.ws.objects.InvocationContext are distinct types; the cast compiles but throws
    // ClassCastException at run time unless the caller passes an object of the objects-package
    // type.
    return this.getCount((InvocationContext) (Object) ic, (WayBillSimpleSearchCriteria) sc);

  };

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc,
				       Long o) throws SOAPException {

    // The same double cast applies here, with the id forwarded unchanged as the third operation
    // argument.
    return this.getRowIndex((InvocationContext) (Object) ic, (WayBillSimpleSearchCriteria) sc, o);

  };

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic,
					      ISearchCriteria sc) throws SOAPException {

    // The SearchResultList that getList returns is handed back through the ISearchResultList
    // return type.
    return this.getList((InvocationContext) (Object) ic, (WayBillSimpleSearchCriteria) sc);

  };

  @Override
  public WayBillSimple _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
    CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
    // The lookup reuses the list query with a one-element id filter; for id 42 the criteria
    // carries idList [42].
    sc.setIdList(new Long[]{id});
    ISearchResultList resList = _universalLoadList(ic, sc);
    // An empty result yields null, and otherwise the first object is returned, so any extra
    // matches are ignored.
    return (WayBillSimple) (resList.isEmpty() ? null : resList.getObjList()[0]);
  }



  /**
   * Returns the object produced by the server's save call, not the argument that was passed in.
   */
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object o) throws SOAPException {
    return this.save((InvocationContext) (Object) ic, (WayBillSimple) o);
  }

  /**
   * Forwards the id unchanged after casting the context, as _universalErase does for erase.
   */
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
    this.delete((InvocationContext) (Object) ic, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
    this.erase((InvocationContext) (Object) ic, id);
  }



  
}
