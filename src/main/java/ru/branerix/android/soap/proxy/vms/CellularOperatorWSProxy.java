/*
 * Maps CellularOperator directory operations onto SOAP calls over one connection and exposes them
 * through UniversalListProxy so generic list code can drive them. The constructor creates the
 * connection and registers namespaces, and every method then uses that shared field. Typed methods
 * send the invocation context first and the id, entity or criteria second, then cast the reply.
 * The generic methods downcast and forward to the typed ones, and _universalGetCurrentObject
 * combines the criteria template with the list call to fetch one record.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CellularOperator;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CellularOperatorWSProxy implements UniversalListProxy
{
	/**
	 * Created in the constructor and used by all operations; the constructor must run before any
	 * invoke.
	 */
	protected SOAPConnection con;
	
	/**
	 * Identifies the cellular operator service on every call; operations are named under the xsd/
	 * namespace below it.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/cellularoperator/", "CellularOperatorWS"); 
	
	public CellularOperatorWSProxy()
	{
		// Delegates to the URL constructor with a fixed local endpoint.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public CellularOperatorWSProxy(String endPointURL)
	{
		con = new SOAPConnection(endPointURL);
		
		// Registers package-to-namespace pairs for the object packages whose classes this proxy
		// sends and receives.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public void delete(InvocationContext param0, Long param1) throws SOAPException
	{
		// No result class is given, so the call returns nothing to the caller; failures surface as
		// SOAPException.
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/directories/cellularoperator/xsd/", "delete"),
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			null);
	}
	
	public CellularOperator save(InvocationContext param0, CellularOperator param1) throws SOAPException
	{
		// The result class tells invoke what to build from the reply; the cast then yields the
		// saved CellularOperator.
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/cellularoperator/xsd/", "save"), 
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			CellularOperator.class);
	
		return (CellularOperator) result;
	}
	
	public void erase(InvocationContext param0, Long param1) throws SOAPException
	{
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/directories/cellularoperator/xsd/", "erase"),
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			null);
	}
	
	public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException
	{
		// The reply is read as Integer and returned as is, so a null reply reaches the caller
		// unchanged.
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/cellularoperator/xsd/", "getCount"), 
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			Integer.class);
	
		return (Integer) result;
	}
	
	public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException
	{
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/cellularoperator/xsd/", "getList"), 
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			SearchResultList.class);
	
		return (SearchResultList) result;
	}
	
	public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException
	{
		// The third argument id is sent alongside the criteria as param2; both arrays grow
		// together.
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/cellularoperator/xsd/", "getRowIndex"), 
			new String [] {"param0", "param1", "param2"},
			new Object [] {param0, param1, param2},
			Integer.class);
	
		return (Integer) result;
	}
	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// Each call returns fresh DirectoriesSearchCriteria, matching the cast used by
		// _universalGetCount, _universalGetRowIndex and _universalLoadList.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object)
	{
		// Reads the id straight from the entity; a non-CellularOperator argument fails the cast.
		return ((CellularOperator) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException
	{
		// Double cast via Object converts the interface context to the concrete class; a
		// mismatched object or criteria throws ClassCastException.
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
	public CellularOperator _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException
	{
		// Example: id 7 gives criteria with id list {7}; an empty result returns null, otherwise
		// element 0 of the object list is cast to CellularOperator.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {param1});
		
		ISearchResultList list = _universalLoadList(param0, sc);
		
		return (CellularOperator) ((list.isEmpty()) ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException
	{
		// Casts the untyped entity to CellularOperator before saving, so other types fail before
		// any request is sent.
		return save((InvocationContext) (Object) param0, (CellularOperator) param1);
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
