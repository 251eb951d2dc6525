/*
 * Client-side proxy for the SystemHighlyAccurateWS SOAP service. Each typed method sends its
 * arguments as named parts to one service operation through the shared connection, then casts the
 * reply to its return type. The _universal methods implement UniversalListProxy: they cast the
 * generic context, criteria and objects to the concrete types and forward to the typed methods.
 * The connection and its namespace registrations are set up once in the constructor and reused by
 * every later call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SystemHighlyAccurate;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SystemHighlyAccurateWSProxy implements UniversalListProxy {
  
  protected SOAPConnection con;
  /**
   * Service name passed with every invoke. The operation names below use a separate namespace that
   * ends in xsd.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/satellites/accurate/", "SystemHighlyAccurateWS");

  public SystemHighlyAccurateWSProxy() {
    // Delegates to the URL constructor with a fixed local endpoint, so a default instance only
    // reaches a service on the same host.
    this("http://localhost:9393/vms-ws/services/");
  }

  public SystemHighlyAccurateWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Аналоги anyType из wsdl.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
// Pairs each DTO Java package with an XML namespace URI on the connection: the package is the
// first argument and the URI the second.
con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");

  }

  // Убрать в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public void  delete(InvocationContext param0, Long param1) throws SOAPException {
    // The names array and the values array are matched by position, so both must keep the same
    // length and order. The reply class is null and the result of invoke is ignored, so no return
    // value is read.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, (Class<Object>) null);
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public SystemHighlyAccurate save(InvocationContext param0, SystemHighlyAccurate param1) throws SOAPException {
    // Whatever the connection decodes as SystemHighlyAccurate is returned to the caller. This is
    // the server's copy, not the object passed in.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SystemHighlyAccurate.class);
    return (SystemHighlyAccurate) res;
  }

// Убрать в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public void  erase(InvocationContext param0, Long param1) throws SOAPException {
    // Same shape as delete, but aimed at the erase operation.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, (Class<Object>) null);
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public Integer getCount(InvocationContext param0, SystemHighlyAccurateSearchCriteria param1) throws SOAPException {
    // A reply of any other type than Integer fails this cast with a ClassCastException.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, Integer.class);
    return (Integer) res;
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public SystemHighlyAccurate getCurrentObject(InvocationContext param0, Long param1) throws SOAPException {
    // Fetches one entity by id through the service's own getCurrentObject operation, rather than
    // by filtering a list.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getCurrentObject"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SystemHighlyAccurate.class);
    return (SystemHighlyAccurate) res;
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public SearchResultList getList(InvocationContext param0, SystemHighlyAccurateSearchCriteria param1) throws SOAPException {
    // The SearchResultList returned here also serves as the ISearchResultList result of
    // _universalLoadList.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SearchResultList.class);
    return (SearchResultList) res;
  }

// + Убрать @SuppressWarnings в сгенерированных и изменяемых вручную классах.
  @SuppressWarnings("unchecked")
public Integer getRowIndex(InvocationContext param0, SystemHighlyAccurateSearchCriteria param1, Long param2) throws SOAPException {
    // The object id goes as a third part, param2, after the context and the criteria.
    Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { param0, param1, param2 }, Integer.class);
    return (Integer) res;
  }

  // Изменить в списке справочников, строк и тд.
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
	    // Gives generic list code an empty criteria object of the concrete type. The _universal
	    // methods below cast incoming criteria back to SystemHighlyAccurateSearchCriteria, so
	    // criteria passed to them should start from this template.
	    return new SystemHighlyAccurateSearchCriteria();
	  }

	  public Long _universalGetId(Object dto) {
	    // Any dto that is not a SystemHighlyAccurate throws a ClassCastException here.
	    return ((SystemHighlyAccurate) dto).getId();
	  }

	  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
	    // Casting through Object lets the interface context be cast to the objects-package
	    // InvocationContext even if the two types are unrelated. At run time the argument must
	    // really be an instance of the latter, or a ClassCastException is thrown.
	    return getCount((InvocationContext) (Object) context, (SystemHighlyAccurateSearchCriteria)searchCriteria);
	  }

	  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) throws SOAPException {
	    return getRowIndex((InvocationContext) (Object) context, (SystemHighlyAccurateSearchCriteria)searchCriteria, objectId);
	  }

	  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
	    return getList((InvocationContext) (Object) context, (SystemHighlyAccurateSearchCriteria) searchCriteria);
	  }

	  @Override
	  public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
	    // The typed entity is returned as Object to match the interface signature.
	    return getCurrentObject((InvocationContext) (Object) context, objectId);
	  }

	  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException {
	    // The generic object is cast to SystemHighlyAccurate before sending, and the entity the
	    // server sends back is returned.
	    return save((InvocationContext) (Object) context, (SystemHighlyAccurate)obj);
	  }

	  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
	    // Only the context needs casting here; the id passes straight through, as it does for
	    // erase.
	    delete((InvocationContext) (Object) context, objectId);
	  }

	  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
	    erase((InvocationContext) (Object) context, objectId);
	  }
}
