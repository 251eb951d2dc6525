/*
 * Client-side SOAP proxy for wind direction directory records, built on one SOAPConnection that
 * the constructor creates and prepares with namespace registrations. Typed methods send delete,
 * save, erase, count, list and row-index operations, each as an invoke with parallel name and
 * value arrays and an expected result class. The _universal methods adapt these calls to
 * UniversalListProxy by casting generic contexts and criteria to the concrete types. Searches use
 * the shared DirectoriesSearchCriteria rather than a class specific to this entity.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WindDirection;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WindDirectionWSProxy implements UniversalListProxy {

	/**
	 * Shared by all operations of this instance and assigned only in the URL constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Service name passed to every invoke; operation names live in their own namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/winddirection/", "WindDirectionWS");

	public WindDirectionWSProxy() {
		// Delegates to the URL constructor with a built-in local endpoint.
		this("http://localhost:9393/vms-ws/services/");
	}

	public WindDirectionWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// These package-to-namespace pairs must be registered before any operation runs, which is
		// why the constructor does it right after creating the connection.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");	
	}
		
  
  public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
    // The null result class matches an operation with no return value; param0 and param1 follow
    // the order of the values array.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/winddirection/xsd/", "delete"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, null);   
  }
  
  
  public WindDirection save(InvocationContext arg0, WindDirection arg1) throws SOAPException {
    // WindDirection.class is passed as the expected reply type, and the cast that follows relies
    // on the reply matching it.
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/winddirection/xsd/", "save"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, WindDirection.class);   
    return (WindDirection)_res;
  }
  
  
  public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
    // Sends the same context and id pair as delete but names the erase operation.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/winddirection/xsd/", "erase"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, null);   
  }
  
  
  public Integer getCount(InvocationContext arg0, DirectoriesSearchCriteria arg1) throws SOAPException {
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/winddirection/xsd/", "getCount"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, Integer.class);   
    return (Integer)_res;
  }
  
  
  public SearchResultList getList(InvocationContext arg0, DirectoriesSearchCriteria arg1) throws SOAPException {
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/winddirection/xsd/", "getList"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, SearchResultList.class);   
    return (SearchResultList)_res;
  }
  
  
  public Integer getRowIndex(InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2) throws SOAPException {
    // The criteria go in param1 and the record id in param2; the Integer reply is returned as-is,
    // so it may be null if the service sends none.
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/winddirection/xsd/", "getRowIndex"), 
      new String[]{"param0", "param1", "param2"}, new Object[]{arg0, arg1, arg2}, Integer.class);   
    return (Integer)_res;
  }
  
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
	  // Returns a new DirectoriesSearchCriteria each time, so callers can change it without
	  // affecting later templates; its class must match the casts in the methods below.
	  return (new DirectoriesSearchCriteria());
  }
  
  public Long _universalGetId(Object object) {
	  // Throws ClassCastException for anything that is not a WindDirection.
	  return ((WindDirection)object).getId();
  }

  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext p1, ISearchCriteria p2)
      throws SOAPException {
    // The generic context and criteria are cast without checks; a mismatched implementation fails
    // here instead of at the service.
    return getCount((InvocationContext)p1, (DirectoriesSearchCriteria)p2);
  }

  
  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext p1, ISearchCriteria p2, Long p3)
      throws SOAPException {
    return getRowIndex((InvocationContext)p1, (DirectoriesSearchCriteria)p2, p3);
  }

  @Override
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext p1, ISearchCriteria p2)
      throws SOAPException  {
    return getList((InvocationContext)p1, (DirectoriesSearchCriteria)p2);
  }

  @Override
  public WindDirection _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Long p2) throws SOAPException  {
      CommonSearchCriteria sc = _getSearchCriteriaTemplate();
      // The id list is set to exactly one element, for example [7] for id 7, so at most the
      // matching record is expected. An empty list returns null; otherwise the first object is
      // returned.
      sc.setIdList(new Long[]{p2});
      ISearchResultList list = _universalLoadList(p1, sc);
      return (WindDirection)(list.isEmpty()  ?  null : list.getObjList()[0]);
  }

  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Object p2) throws SOAPException  {
    // Casts the generic object to WindDirection and returns whatever the service sends back from
    // save.
    return save((InvocationContext)p1, (WindDirection)p2);
  }

  @Override
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Long p2) throws SOAPException  {
    delete((InvocationContext)p1, p2);
  }

  @Override
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Long p2) throws SOAPException  {
    erase((InvocationContext)p1, p2);
  }
  
}
