/*
 * Client-side SOAP proxy for window type directory records, with typed operations and a generic
 * adapter layer over one shared SOAPConnection. The constructor builds the connection and
 * registers namespace pairs, and every typed method then sends one named operation with
 * positionally named parameters and casts the reply. The _universal methods serve
 * UniversalListProxy callers by casting their generic arguments and delegating. Lookup by id goes
 * through the list operation with a one-element id list.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WindowType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WindowTypeWSProxy implements UniversalListProxy {

	/**
	 * Only the URL constructor assigns this; all methods read it.
	 */
	protected SOAPConnection con;
	/**
	 * Fixed service name reused by every invoke of this proxy.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/windowtype/", "WindowTypeWS");

	public WindowTypeWSProxy() {
		// Chains to the URL constructor with a default local endpoint.
		this("http://localhost:9393/vms-ws/services/");
	}

	public WindowTypeWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Registering namespaces in the constructor guarantees they are present before the first
		// invoke.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");	
	}
		
  
  public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
    // Two parallel arrays describe the call, with param0 as context and param1 as id; passing null
    // as the result class means no reply object is expected.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/windowtype/xsd/", "delete"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, null);   
  }
  
  
  public WindowType save(InvocationContext arg0, WindowType arg1) throws SOAPException {
    // The reply is requested as WindowType and then cast, which throws if another type comes back.
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/windowtype/xsd/", "save"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, WindowType.class);   
    return (WindowType)_res;
  }
  
  
  public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
    // The call shape mirrors delete; only the operation name differs.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/windowtype/xsd/", "erase"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, null);   
  }
  
  
  public Integer getCount(InvocationContext arg0, DirectoriesSearchCriteria arg1) throws SOAPException {
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/windowtype/xsd/", "getCount"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, Integer.class);   
    return (Integer)_res;
  }
  
  
  public SearchResultList getList(InvocationContext arg0, DirectoriesSearchCriteria arg1) throws SOAPException {
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/windowtype/xsd/", "getList"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, SearchResultList.class);   
    return (SearchResultList)_res;
  }
  
  
  public Integer getRowIndex(InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2) throws SOAPException {
    // Adds param2 for the record id after the criteria; the result is read as an Integer.
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/windowtype/xsd/", "getRowIndex"), 
      new String[]{"param0", "param1", "param2"}, new Object[]{arg0, arg1, arg2}, Integer.class);   
    return (Integer)_res;
  }
  
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
	  // The template class, DirectoriesSearchCriteria, must stay the one the _universal methods
	  // cast to, or lookups by id would fail with ClassCastException.
	  return (new DirectoriesSearchCriteria());
  }
  
  public Long _universalGetId(Object object) {
	  // Accepts only WindowType objects; other types throw ClassCastException.
	  return ((WindowType)object).getId();
  }

  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext p1, ISearchCriteria p2)
      throws SOAPException {
    // Unchecked casts: passing criteria of another class fails locally before a request is made.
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
  public WindowType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Long p2) throws SOAPException  {
      // Narrows a fresh template to one id (id 3 gives [3]) and loads that list. Null is returned
      // when the list is empty, otherwise element zero.
      CommonSearchCriteria sc = _getSearchCriteriaTemplate();
      sc.setIdList(new Long[]{p2});
      ISearchResultList list = _universalLoadList(p1, sc);
      return (WindowType)(list.isEmpty()  ?  null : list.getObjList()[0]);
  }

  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Object p2) throws SOAPException  {
    // The Object argument must be a WindowType; the saved object returned by the service is passed
    // back.
    return save((InvocationContext)p1, (WindowType)p2);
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
