/*
 * Provides SOAP access to CertificateEquipment records at the certificate service, with typed
 * methods plus the UniversalListProxy adapters used by generic list code. Unlike the directory
 * proxies, searches take CertificateEquipmentSearchCriteria, and the service and operation names
 * sit under the vms/certificate namespace. All methods share the connection set up in the
 * constructor, send positional param0, param1 and param2 values, and cast the reply.
 * _universalGetCurrentObject narrows a search to one id and returns the first match or null.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CertificateEquipmentSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CertificateEquipment;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CertificateEquipmentWSProxy implements UniversalListProxy
{
	/**
	 * Single connection used by all operations; assigned only in the constructor.
	 */
	protected SOAPConnection con;
	
	/**
	 * Service name for the certificate endpoint, distinct from the directory services.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/certificate/", "CertificateEquipmentWS"); 
	
	public CertificateEquipmentWSProxy()
	{
		// Uses a fixed local endpoint when no URL is supplied.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public CertificateEquipmentWSProxy(String endPointURL)
	{
		con = new SOAPConnection(endPointURL);
		
		// Namespace registrations are done before the connection is ever used, so each later
		// invoke can map the listed packages.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public void delete(InvocationContext param0, Long param1) throws SOAPException
	{
		// Void operation: the null result class tells invoke not to read a reply object.
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/certificate/xsd/", "delete"),
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			null);
	}
	
	public CertificateEquipment save(InvocationContext param0, CertificateEquipment param1) throws SOAPException
	{
		// The saved entity comes back as CertificateEquipment; a reply of another type fails the
		// cast.
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/certificate/xsd/", "save"), 
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			CertificateEquipment.class);
	
		return (CertificateEquipment) result;
	}
	
	public void erase(InvocationContext param0, Long param1) throws SOAPException
	{
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/certificate/xsd/", "erase"),
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			null);
	}
	
	public Integer getCount(InvocationContext param0, CertificateEquipmentSearchCriteria param1) throws SOAPException
	{
		// Count uses the certificate-specific criteria type, not DirectoriesSearchCriteria.
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/certificate/xsd/", "getCount"), 
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			Integer.class);
	
		return (Integer) result;
	}
	
	public SearchResultList getList(InvocationContext param0, CertificateEquipmentSearchCriteria param1) throws SOAPException
	{
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/certificate/xsd/", "getList"), 
			new String [] {"param0", "param1"},
			new Object [] {param0, param1},
			SearchResultList.class);
	
		return (SearchResultList) result;
	}
	
	public Integer getRowIndex(InvocationContext param0, CertificateEquipmentSearchCriteria param1, Long param2) throws SOAPException
	{
		// Adds the Long param2 as a third positional argument after the criteria.
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/certificate/xsd/", "getRowIndex"), 
			new String [] {"param0", "param1", "param2"},
			new Object [] {param0, param1, param2},
			Integer.class);
	
		return (Integer) result;
	}
	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// Returns new CertificateEquipmentSearchCriteria, the type the _universal criteria casts
		// require; criteria built elsewhere fail those casts.
		return new CertificateEquipmentSearchCriteria();
	}

	public Long _universalGetId(Object object)
	{
		return ((CertificateEquipment) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException
	{
		// The context is cast through Object to the concrete class; wrong runtime types throw
		// ClassCastException before the request.
		return getCount((InvocationContext) (Object) param0, (CertificateEquipmentSearchCriteria) param1);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1, Long param2) throws SOAPException
	{
		return getRowIndex((InvocationContext) (Object) param0, (CertificateEquipmentSearchCriteria) param1, param2);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException
	{
		return getList((InvocationContext) (Object) param0, (CertificateEquipmentSearchCriteria) param1);
	}

	@Override
	public CertificateEquipment _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException
	{
		// Example: id 15 gives id list {15}; the list call runs, and an empty result gives null
		// while a non-empty one gives its first object.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {param1});
		
		ISearchResultList list = _universalLoadList(param0, sc);
		
		return (CertificateEquipment) ((list.isEmpty()) ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException
	{
		// Accepts an untyped entity and forwards it to save after casting to CertificateEquipment.
		return save((InvocationContext) (Object) param0, (CertificateEquipment) param1);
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
