/*
 * Read-only client stub for the Transport2StatusLinkWS SOAP service. The constructor builds one
 * SOAPConnection and registers its namespaces, and getCount, getList and getRowIndex each make one
 * call through it and cast the reply. The generic count, row-index, list and single-object lookups
 * delegate to those typed methods. The generic save, delete and erase methods throw
 * UniversalProxyException at once without contacting the service.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2StatusLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2StatusLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Transport2StatusLinkWSProxy implements UniversalListProxy {
	/**
	 * Built once in the constructor and shared by the three remote operations.
	 */
	protected SOAPConnection con;
	/**
	 * Names the remote service passed to every invoke. The operation names use a separate schema
	 * namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/transport/link/", "Transport2StatusLinkWS");

	public Transport2StatusLinkWSProxy() {
		// Uses a fixed local endpoint and then runs the same namespace setup as the URL
		// constructor.
		this("http://localhost:9393/vms-ws/services/");
	}
	public Transport2StatusLinkWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Pairs each Java package of the transferred objects with an XML namespace. This is done
		// once, before any operation can run.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	public Integer getCount(InvocationContext sessionContext, Transport2StatusLinkSearchCriteria criteria) throws SOAPException {
		// Part names are positional, so param0 must stay the session context and param1 the
		// criteria. Both arrays must keep the same order.
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, criteria};
		// The Integer class argument sets the reply type that the cast on the next line expects.
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getCount"), namesArr, partsArr, Integer.class);
		return (Integer) obj;
	}
	public SearchResultList getList(InvocationContext sessionContext, Transport2StatusLinkSearchCriteria criteria) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, criteria};
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getList"), namesArr, partsArr, SearchResultList.class);
		return (SearchResultList) obj;
	}
	public Integer getRowIndex(InvocationContext sessionContext, Transport2StatusLinkSearchCriteria criteria, Long id) throws SOAPException {
		// Three parts: context, criteria, and the id whose row position in the criteria's result
		// is requested.
		String[] namesArr = new String[]{"param0", "param1", "param2"};
		Object[] partsArr = new Object[]{sessionContext, criteria, id};
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getRowIndex"), namesArr, partsArr, Integer.class);
		return (Integer) obj;
	}

	/**
	 * Supplies an empty criteria of the concrete type, which _universalGetCurrentObject fills and
	 * _universalLoadList casts back.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new Transport2StatusLinkSearchCriteria();
	}
	public Long _universalGetId(Object object) {
		// A non-Transport2StatusLink argument throws ClassCastException, and null throws
		// NullPointerException when getId is called.
		return ((Transport2StatusLink)object).getId();
	}
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, ISearchCriteria criteria) throws SOAPException {
		// The cast through Object compiles across the two InvocationContext types but fails at run
		// time unless the object is a ru.branerix.ws.objects.InvocationContext.
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;
		// Criteria of any other type throw ClassCastException before the remote call.
		ru.branerix.ws.objects.vms.Transport2StatusLinkSearchCriteria newCriteria = (ru.branerix.ws.objects.vms.Transport2StatusLinkSearchCriteria)criteria;

		return getCount(newSessionContext, newCriteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, ISearchCriteria criteria, Long id) throws SOAPException {
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;
		ru.branerix.ws.objects.vms.Transport2StatusLinkSearchCriteria newCriteria = (ru.branerix.ws.objects.vms.Transport2StatusLinkSearchCriteria)criteria;

		return getRowIndex(newSessionContext, newCriteria, id);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, ISearchCriteria criteria) throws SOAPException {
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;
		ru.branerix.ws.objects.vms.Transport2StatusLinkSearchCriteria newCriteria = (ru.branerix.ws.objects.vms.Transport2StatusLinkSearchCriteria)criteria;

		// This cast has no run-time effect since SearchResultList is already an ISearchResultList.
		return (ISearchResultList)getList(newSessionContext, newCriteria);
	}
	@Override
	public Transport2StatusLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, Long id) throws SOAPException {
		// Finds one status link by id through the list operation. For id 3 the id list becomes
		// {3}.
		CommonSearchCriteria criteria = _getSearchCriteriaTemplate();
		criteria.setIdList(new Long[]{id});

		ISearchResultList results = _universalLoadList(sessionContext, criteria);
		// Returns null for an empty result. Otherwise only the first element is used, even if more
		// rows came back.
		return (Transport2StatusLink)(results.isEmpty() ? null : results.getObjList()[0]);
	}
	/**
	 * This class has no remote save. Generic code that calls this gets an exception instead of a
	 * SOAP call.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, Object entity) {
		// Declares no SOAPException, so UniversalProxyException must be unchecked. The message
		// names the missing save annotation and the service interface.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.transport.link.Transport2StatusLinkWSI");
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, Long id) {
		// Fails the same way for delete, so generic delete actions cannot be used on status links.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.transport.link.Transport2StatusLinkWSI");
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, Long id) {
		// Erase is refused the same way, without touching the connection.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.transport.link.Transport2StatusLinkWSI");
	}
}
