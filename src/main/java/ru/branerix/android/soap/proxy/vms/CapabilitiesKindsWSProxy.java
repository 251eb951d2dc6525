/*
 * Sends CapabilitiesKinds save, delete, erase, count, list and row-index requests to a SOAP
 * service, and offers the same operations through the untyped UniversalListProxy methods. The
 * constructor builds the one shared connection and registers namespaces on it before any call is
 * made. Each typed method names its operation in the service's xsd/ namespace, sends positional
 * argument names and values, and casts the reply to the class it asked for. The _universal methods
 * cast generic arguments down to these types and delegate, and _universalGetCurrentObject builds a
 * single-id search from the template criteria.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CapabilitiesKinds;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CapabilitiesKindsWSProxy implements UniversalListProxy
{
	/**
	 * Shared by every operation; set once in the constructor and not replaced anywhere in this
	 * class.
	 */
	protected SOAPConnection con;
	
	/**
	 * Service name sent with every invoke; the operation names use the sibling namespace ending in
	 * xsd/ instead.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/capabilitieskinds/", "CapabilitiesKindsWS"); 
	
	public CapabilitiesKindsWSProxy()
	{
		// With no argument the proxy targets this fixed local endpoint; pass a URL to reach any
		// other host.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public CapabilitiesKindsWSProxy(String endPointURL)
	{
		con = new SOAPConnection(endPointURL);
		
		// Pairs each Java package holding transferred classes with an XML namespace URI, covering
		// the packages of the context, criteria and entity types imported above.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public void delete(InvocationContext param0, Long param1) throws SOAPException
	{
		// A null result class means no reply value is read; the name and value arrays must stay
		// aligned index by index.
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/directories/capabilitieskinds/xsd/", "delete"),
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			null);
	}
	
	public CapabilitiesKinds save(InvocationContext param0, CapabilitiesKinds param1) throws SOAPException
	{
		// The reply is requested as CapabilitiesKinds and cast unchecked, so any other type fails
		// here with ClassCastException.
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/capabilitieskinds/xsd/", "save"), 
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			CapabilitiesKinds.class);
	
		return (CapabilitiesKinds) result;
	}
	
	public void erase(InvocationContext param0, Long param1) throws SOAPException
	{
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/directories/capabilitieskinds/xsd/", "erase"),
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			null);
	}
	
	public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException
	{
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/capabilitieskinds/xsd/", "getCount"), 
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			Integer.class);
	
		return (Integer) result;
	}
	
	public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException
	{
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/capabilitieskinds/xsd/", "getList"), 
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			SearchResultList.class);
	
		return (SearchResultList) result;
	}
	
	public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException
	{
		// Sends three positional arguments, with the Long param2 after the criteria.
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/capabilitieskinds/xsd/", "getRowIndex"), 
			new String [] {"param0", "param1", "param2"},
			new Object [] {param0, param1, param2},
			Integer.class);
	
		return (Integer) result;
	}
	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// Returns a new DirectoriesSearchCriteria on each call, the one criteria type the
		// _universal casts accept, so one caller's filters never leak into another search.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object)
	{
		// Any object other than a CapabilitiesKinds throws ClassCastException, and null throws
		// NullPointerException.
		return ((CapabilitiesKinds) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException
	{
		// The cast through Object lets the compiler accept an interface-to-class cast; at run time
		// a context that is not a ru.branerix.ws.objects.InvocationContext, or criteria of another
		// type, throws ClassCastException.
		return getCount((InvocationContext) (Object) param0, (DirectoriesSearchCriteria) param1);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1, Long param2) throws SOAPException
	{
		return getRowIndex((InvocationContext) (Object) param0, (DirectoriesSearchCriteria) param1, param2);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException
	{
		return getList((InvocationContext) (Object) param0, (DirectoriesSearchCriteria) param1);
	}

	@Override
	public CapabilitiesKinds _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException
	{
		// Example: for id 42 the criteria get id list {42}, the list is loaded, and the result is
		// null when it is empty, otherwise its first element; further matches are ignored.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {param1});
		
		ISearchResultList list = _universalLoadList(param0, sc);
		
		return (CapabilitiesKinds) ((list.isEmpty()) ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException
	{
		// The object returned by save is passed back typed as Object for the generic interface.
		return save((InvocationContext) (Object) param0, (CapabilitiesKinds) param1);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException
	{
		delete((InvocationContext) (Object) param0, param1);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException
	{
		erase((InvocationContext) (Object) param0, param1);
	}
}
