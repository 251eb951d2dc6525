/*
 * Client-side SOAP proxy for the remote "PhoneConnected2TransportGroupWS" service, offering
 * delete, save, erase, count, list and row-index calls on PhoneConnected2TransportGroup records.
 * The constructor builds one SOAPConnection and registers the object-model namespaces on it. Every
 * typed method then sends the service QName, an operation QName, positional parameter names and
 * values, and the expected result class through that single connection. The underscore-prefixed
 * methods implement UniversalListProxy by casting generic arguments to the concrete types and
 * forwarding them to the typed methods, so generic list code can drive this entity without knowing
 * its classes.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PhoneConnected2TransportGroupSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PhoneConnected2TransportGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PhoneConnected2TransportGroupWSProxy implements UniversalListProxy {
	
	
	/**
	 * Created once in the constructor and bound to the endpoint URL given there; every remote call
	 * in this proxy goes through it.
	 */
	protected SOAPConnection con;
	
	/**
	 * Names the remote service; each operation QName uses this namespace with "xsd/" appended, so
	 * changing one without the other would pair operations with the wrong namespace.
	 */
	protected QName serviceQName;
	

	
	/**
	 * Delegates to the URL constructor with a fixed local endpoint.
	 */
	public PhoneConnected2TransportGroupWSProxy() {
		this( "http://localhost:9393/vms-ws/services/" );
	}
	
	public PhoneConnected2TransportGroupWSProxy(String end_point_URL) {
		serviceQName = new QName( "http://ws.branerix.ru/business/vms/phone/", "PhoneConnected2TransportGroupWS" );
		con = new SOAPConnection( end_point_URL );
		// Each call pairs a Java package of the shared data objects with an XML namespace URI; the
		// calls below pass InvocationContext, search criteria and entity types from these
		// packages.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	
	
	
	
	/**
	 * Passes null as the result class and ignores what invoke returns; the caller learns of a
	 * failure only through SOAPException.
	 */
	public void delete(InvocationContext ic, Long id) throws SOAPException {
		con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/phone/xsd/", "delete" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, id }, 
				null
		);
	}
	
	/**
	 * Returns the object the server sends back, cast from invoke's result, rather than the
	 * argument, so callers should continue with the returned instance.
	 */
	public PhoneConnected2TransportGroup save(InvocationContext ic, PhoneConnected2TransportGroup obj) throws SOAPException {
		Object res = con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/phone/xsd/", "save" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, obj }, 
				PhoneConnected2TransportGroup.class
		);
		return (PhoneConnected2TransportGroup)res;
	}
	
	public void erase(InvocationContext ic, Long id) throws SOAPException {
		con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/phone/xsd/", "erase" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, id }, 
				null
		);
	}
	
	/**
	 * Parameter names are positional (param0, param1) and must line up with the order of the
	 * values array.
	 */
	public Integer getCount(InvocationContext ic, PhoneConnected2TransportGroupSearchCriteria criteria) throws SOAPException {
		Object res = con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/phone/xsd/", "getCount" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, criteria }, 
				Integer.class
		);
		return (Integer)res;
	}
	
	public SearchResultList getList(InvocationContext ic, PhoneConnected2TransportGroupSearchCriteria criteria) throws SOAPException {
		Object res = con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/phone/xsd/", "getList" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, criteria }, 
				SearchResultList.class
		);
		return (SearchResultList)res;
	}
	
	/**
	 * Unlike the other calls this sends three parameters, so the id travels as param2 after the
	 * criteria.
	 */
	public Integer getRowIndex(InvocationContext ic, PhoneConnected2TransportGroupSearchCriteria criteria, Long id) throws SOAPException {
		Object res = con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/phone/xsd/", "getRowIndex" ), 
				new String[]{ "param0", "param1", "param2" }, 
				new Object[]{ ic, criteria, id }, 
				Integer.class
		);
		return (Integer)res;
	}
	
	
	
	
	
	/**
	 * Supplies an empty criteria object of the concrete class that the universal methods below
	 * cast to; _universalGetCurrentObject starts from it.
	 */
	@Override 
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new PhoneConnected2TransportGroupSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		return ((PhoneConnected2TransportGroup)obj).getId();
	}

	/**
	 * The cast through Object compiles whatever the two InvocationContext types are; a context
	 * that is not this package's InvocationContext fails with ClassCastException at run time, as
	 * does criteria not built by this proxy.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria criteria) throws SOAPException {
		return getCount(
				(InvocationContext)(Object)ic, 
				(PhoneConnected2TransportGroupSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, 
			ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex(
				(InvocationContext)(Object)ic, 
				(PhoneConnected2TransportGroupSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, 
			ISearchCriteria criteria) throws SOAPException {
		return getList(
				(InvocationContext)(Object)ic, 
				(PhoneConnected2TransportGroupSearchCriteria)criteria);
	}

	/**
	 * Looks up one record by id through the list call: for id 42, the template gets idList [42],
	 * getList runs with it, and the first element is returned, or null when the list is empty.
	 */
	@Override
	public PhoneConnected2TransportGroup _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic,
			Long id) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList( new Long[]{id} );
		ISearchResultList sl = _universalLoadList(ic, sc);
		return sl.isEmpty() ? null : (PhoneConnected2TransportGroup)sl.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) throws SOAPException {
		return save(
				(InvocationContext)(Object)ic, 
				(PhoneConnected2TransportGroup)obj);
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
