/*
 * Client-side SOAP proxy for the remote "PhotoDataWS" service, offering delete, save, erase,
 * count, list and row-index calls on PhotoData records. Unlike the phone proxies, it uses the
 * ".../vms/data/" namespace for both the service and its operations. All calls share one
 * SOAPConnection, which the constructor creates and loads with the object-model namespaces. The
 * UniversalListProxy methods cast their generic arguments to PhotoData types and forward them to
 * the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PhotoDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PhotoData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PhotoDataWSProxy implements UniversalListProxy {
	
	
	/**
	 * Set up once in the constructor and used by every operation.
	 */
	protected SOAPConnection con;
	
	/**
	 * Its namespace is ".../vms/data/", and every operation QName below uses the matching
	 * ".../vms/data/xsd/" namespace.
	 */
	protected QName serviceQName;
	

	
	/**
	 * Delegates to the URL constructor with a fixed local endpoint.
	 */
	public PhotoDataWSProxy() {
		this( "http://localhost:9393/vms-ws/services/" );
	}
	
	public PhotoDataWSProxy(String end_point_URL) {
		serviceQName = new QName( "http://ws.branerix.ru/business/vms/data/", "PhotoDataWS" );
		con = new SOAPConnection( end_point_URL );
		// Pairs each data-object Java package with its XML namespace URI so the context, criteria
		// and PhotoData values passed to invoke belong to registered packages.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	
	
	
	
	/**
	 * Null result class; nothing is returned, and failures are reported only by SOAPException.
	 */
	public void delete(InvocationContext ic, Long id) throws SOAPException {
		con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/data/xsd/", "delete" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, id }, 
				null
		);
	}
	
	/**
	 * Returns the server's reply cast to PhotoData, not the object passed in.
	 */
	public PhotoData save(InvocationContext ic, PhotoData obj) throws SOAPException {
		Object res = con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/data/xsd/", "save" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, obj }, 
				PhotoData.class
		);
		return (PhotoData)res;
	}
	
	public void erase(InvocationContext ic, Long id) throws SOAPException {
		con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/data/xsd/", "erase" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, id }, 
				null
		);
	}
	
	public Integer getCount(InvocationContext ic, PhotoDataSearchCriteria criteria) throws SOAPException {
		Object res = con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/data/xsd/", "getCount" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, criteria }, 
				Integer.class
		);
		return (Integer)res;
	}
	
	/**
	 * The reply is a SearchResultList, which _universalLoadList returns as ISearchResultList.
	 */
	public SearchResultList getList(InvocationContext ic, PhotoDataSearchCriteria criteria) throws SOAPException {
		Object res = con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/data/xsd/", "getList" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, criteria }, 
				SearchResultList.class
		);
		return (SearchResultList)res;
	}
	
	/**
	 * Three positional parameters: context, criteria, then the id as param2.
	 */
	public Integer getRowIndex(InvocationContext ic, PhotoDataSearchCriteria criteria, Long id) throws SOAPException {
		Object res = con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/data/xsd/", "getRowIndex" ), 
				new String[]{ "param0", "param1", "param2" }, 
				new Object[]{ ic, criteria, id }, 
				Integer.class
		);
		return (Integer)res;
	}
	
	
	
	
	/**
	 * Creates the empty PhotoDataSearchCriteria that universal callers fill in before passing it
	 * back to the casting methods.
	 */
	@Override 
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new PhotoDataSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		return ((PhotoData)obj).getId();
	}

	/**
	 * Criteria from any other proxy's template fail the PhotoDataSearchCriteria cast with
	 * ClassCastException.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria criteria) throws SOAPException {
		return getCount(
				(InvocationContext)(Object)ic, 
				(PhotoDataSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, 
			ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex(
				(InvocationContext)(Object)ic, 
				(PhotoDataSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, 
			ISearchCriteria criteria) throws SOAPException {
		return getList(
				(InvocationContext)(Object)ic, 
				(PhotoDataSearchCriteria)criteria);
	}

	/**
	 * Fetches one PhotoData by id: the template's idList becomes [id], the list call runs, and the
	 * first element is returned, or null when the result is empty.
	 */
	@Override
	public PhotoData _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic,
			Long id) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList( new Long[]{id} );
		ISearchResultList sl = _universalLoadList(ic, sc);
		return sl.isEmpty() ? null : (PhotoData)sl.getObjList()[0];
	}

	/**
	 * obj must be a PhotoData, or the cast throws before any remote call is made.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) throws SOAPException {
		return save(
				(InvocationContext)(Object)ic, 
				(PhotoData)obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
		delete(
				(InvocationContext)(Object)ic, 
				id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
		erase(
				(InvocationContext)(Object)ic, 
				id);
	}

	
}
