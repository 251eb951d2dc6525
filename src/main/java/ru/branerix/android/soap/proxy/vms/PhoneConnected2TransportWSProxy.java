/*
 * Client-side SOAP proxy for the remote "PhoneConnected2TransportWS" service, handling
 * PhoneConnected2Transport records through delete, save, erase, count, list and row-index
 * operations plus a phone lookup. The constructor sets up a single SOAPConnection with the
 * object-model namespaces registered. Each typed method sends the service QName, an operation
 * QName, positional parameter names, values and the expected result class over that connection,
 * then casts the reply. The UniversalListProxy methods cast their generic arguments and forward
 * them to the typed methods, letting generic list code work with this entity.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PhoneConnected2TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PhoneConnected;
import ru.branerix.ws.objects.vms.entities.PhoneConnected2Transport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PhoneConnected2TransportWSProxy implements UniversalListProxy {
	
	
	/**
	 * Built once per proxy in the constructor; all operations reuse it.
	 */
	protected SOAPConnection con;
	
	/**
	 * Shares the ".../vms/phone/" namespace with the group proxy, but the local part selects this
	 * service; operation names use the same namespace plus "xsd/".
	 */
	protected QName serviceQName;
	

	
	/**
	 * Uses a fixed local endpoint; use the URL constructor to reach another server.
	 */
	public PhoneConnected2TransportWSProxy() {
		this( "http://localhost:9393/vms-ws/services/" );
	}
	
	public PhoneConnected2TransportWSProxy(String end_point_URL) {
		serviceQName = new QName( "http://ws.branerix.ru/business/vms/phone/", "PhoneConnected2TransportWS" );
		con = new SOAPConnection( end_point_URL );
		// Registers the Java-package to XML-namespace pairs for the data object packages used by
		// these calls, including PhoneConnected from the vms entities package.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	
	
	
	
	/**
	 * No result class is passed and invoke's return value is dropped; errors arrive only as
	 * SOAPException.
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
	 * The saved object comes back from the server and is returned in place of the argument.
	 */
	public PhoneConnected2Transport save(InvocationContext ic, PhoneConnected2Transport obj) throws SOAPException {
		Object res = con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/phone/xsd/", "save" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, obj }, 
				PhoneConnected2Transport.class
		);
		return (PhoneConnected2Transport)res;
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
	 * Integer is passed as the result class so the reply can be cast directly; the cast throws if
	 * invoke yields another type.
	 */
	public Integer getCount(InvocationContext ic, PhoneConnected2TransportSearchCriteria criteria) throws SOAPException {
		Object res = con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/phone/xsd/", "getCount" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, criteria }, 
				Integer.class
		);
		return (Integer)res;
	}
	
	public SearchResultList getList(InvocationContext ic, PhoneConnected2TransportSearchCriteria criteria) throws SOAPException {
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
	 * The id is sent as the third positional parameter, after the criteria.
	 */
	public Integer getRowIndex(InvocationContext ic, PhoneConnected2TransportSearchCriteria criteria, Long id) throws SOAPException {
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
	 * The only operation here that is not part of the universal interface; it takes a phone string
	 * and expects an array of PhoneConnected, passing PhoneConnected[].class so invoke can build
	 * that array type.
	 */
	public PhoneConnected[] getPhoneConnected(InvocationContext ic, String phone) throws SOAPException {
		Object res = con.invoke(
				serviceQName, 
				new QName( "http://ws.branerix.ru/business/vms/phone/xsd/", "getPhoneConnected" ), 
				new String[]{ "param0", "param1" }, 
				new Object[]{ ic, phone }, 
				PhoneConnected[].class
		);
		return (PhoneConnected[])res;
	}
	
	
	
	
	/**
	 * Returns a fresh, empty PhoneConnected2TransportSearchCriteria, the concrete class that the
	 * universal methods cast criteria to.
	 */
	@Override 
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new PhoneConnected2TransportSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		return ((PhoneConnected2Transport)obj).getId();
	}

	/**
	 * Both casts are checked only at run time; a context or criteria object of another concrete
	 * class raises ClassCastException here rather than at the call site.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria criteria) throws SOAPException {
		return getCount(
				(InvocationContext)(Object)ic, 
				(PhoneConnected2TransportSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, 
			ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex(
				(InvocationContext)(Object)ic, 
				(PhoneConnected2TransportSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, 
			ISearchCriteria criteria) throws SOAPException {
		return getList(
				(InvocationContext)(Object)ic, 
				(PhoneConnected2TransportSearchCriteria)criteria);
	}

	/**
	 * Turns an id into a one-element id list on the template, runs the list call, and returns
	 * element 0 or null when nothing matched; for id 7, the criteria carry idList [7].
	 */
	@Override
	public PhoneConnected2Transport _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic,
			Long id) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList( new Long[]{id} );
		ISearchResultList sl = _universalLoadList(ic, sc);
		return sl.isEmpty() ? null : (PhoneConnected2Transport)sl.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) throws SOAPException {
		return save(
				(InvocationContext)(Object)ic, 
				(PhoneConnected2Transport)obj);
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
