/*
 * Client-side proxy for a remote SOAP service holding transport-to-device link records, offering
 * typed operations and the generic UniversalListProxy contract. The constructor builds one
 * SOAPConnection and registers the object packages with their namespaces, and that connection and
 * the fixed service QName are used by every later call. Each typed method makes a single
 * con.invoke with an operation QName, parallel arrays of parameter names and values, and the class
 * the reply is read as. The _universal methods cast the generic types to the concrete ones and
 * delegate, and fetching one object by id is built on the list query.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Transport2DeviceLinkWSProxy implements UniversalListProxy {

	/**
	 * Shared by all operations; assigned once in the constructor and not replaced anywhere in this
	 * class.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with every call; the operations themselves are named under a separate xsd
	 * namespace.
	 */
	protected QName serviceQName=new QName("http://ws.vendor.example/business/vms/transport/link/","Transport2DeviceLinkWS");

	public Transport2DeviceLinkWSProxy() {
		// Without an argument the proxy targets a fixed default endpoint URL.
		this("http://localhost:9393/vms-ws/services/");
	}
	public Transport2DeviceLinkWSProxy(String endPointURL) {
		con=new SOAPConnection(endPointURL);
		// Registers five object packages, from the base objects through the vms entities, each
		// with its own namespace URI, before any operation can run.
		con.registerNamespace("ru.branerix.ws.objects","http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.vendor.example/objects/vms/entities/");
	}

	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		// A null result class marks a call whose reply is not read; the names and values arrays
		// line up by position, so param0 carries the context and param1 the id.
		con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/transport/link/xsd/", "delete"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			null
		);
	}

	public Transport2DeviceLink save(InvocationContext param0, Transport2DeviceLink param1) throws SOAPException {
		Object res=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/transport/link/xsd/", "save"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			Transport2DeviceLink.class
		);
		// The cast matches the Transport2DeviceLink.class passed to invoke as the expected result
		// type.
		return (Transport2DeviceLink)res;
	}

	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/transport/link/xsd/", "erase"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			null
		);
	}

	public Integer getCount(InvocationContext param0, Transport2DeviceLinkSearchCriteria param1) throws SOAPException {
		Object res=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/transport/link/xsd/", "getCount"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			Integer.class
		);
		return (Integer)res;
	}

	public SearchResultList getList(InvocationContext param0,Transport2DeviceLinkSearchCriteria param1) throws SOAPException {
		Object res=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/transport/link/xsd/", "getList"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			SearchResultList.class
		);
		return (SearchResultList)res;
	}

	public Integer getRowIndex(InvocationContext param0,Transport2DeviceLinkSearchCriteria param1,Long param2) throws SOAPException {
		// Unlike the other calls this sends three parts, with the id going out as param2 after the
		// criteria.
		Object res=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/transport/link/xsd/", "getRowIndex"),
			new String[]{"param0","param1","param2"},
			new Object[]{param0,param1,param2},
			Integer.class
		);
		return (Integer)res;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new Transport2DeviceLinkSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// An object of any other type makes this cast throw ClassCastException.
		return ((Transport2DeviceLink) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		// The casts require the concrete InvocationContext and Transport2DeviceLinkSearchCriteria;
		// other implementations of the generic interfaces fail with ClassCastException before
		// anything is sent.
		return getCount((InvocationContext)context, (Transport2DeviceLinkSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)context, (Transport2DeviceLinkSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext)context,(Transport2DeviceLinkSearchCriteria)criteria);
	}

	@Override
	public Transport2DeviceLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		// Looks up one record by id through the list query: for id 42 the criteria carry the id
		// list {42}, and the result is null when the reply is empty, otherwise its first element.
		CommonSearchCriteria sc=_getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list=_universalLoadList(context,sc);
		// getObjList()[0] is read only after isEmpty() returned false, so an empty reply causes no
		// index error.
		return (Transport2DeviceLink) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		return save((InvocationContext)context,(Transport2DeviceLink)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext)context,id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext)context,id);
	}
}
