/*
 * Client stub for the Transport2PetitionLinkWS SOAP service. Each typed operation packs a session
 * context and its arguments into positional parts and sends them through the single SOAPConnection
 * that the constructor builds and fills with namespace mappings. The reply is cast to the class
 * that the call asked for. The underscore-prefixed methods meet UniversalListProxy: they cast the
 * generic interface arguments to the concrete types and hand off to the typed methods, so generic
 * list code can create, find, count and remove these links without knowing their classes.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2PetitionLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2PetitionLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Transport2PetitionLinkWSProxy implements UniversalListProxy {
	/**
	 * Built once in the constructor and shared by every operation below, so each call goes to the
	 * same endpoint.
	 */
	protected SOAPConnection con;
	/**
	 * Names the remote service. Each invoke passes it, while the operation names use a separate
	 * schema namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/transport/link/", "Transport2PetitionLinkWS");

	public Transport2PetitionLinkWSProxy() {
		// Falls back to a fixed local endpoint, so the no-argument form always targets a service
		// on the same host.
		this("http://localhost:9393/vms-ws/services/");
	}
	public Transport2PetitionLinkWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Pairs each Java package of the transferred objects with an XML namespace. Both
		// constructors end up here, so the mappings are in place before any operation can be
		// called.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	public void delete(InvocationContext sessionContext, Long id) throws SOAPException {
		// Part names are positional: param0 is the session context and param1 the id. namesArr and
		// partsArr must keep the same length and order.
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, id};
		// Null as the result class, since delete hands nothing back to the caller.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "delete"), namesArr, partsArr, null);
	}
	public Transport2PetitionLink save(InvocationContext sessionContext, Transport2PetitionLink entity) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, entity};
		// The class argument tells invoke which type the reply should become, and the cast on the
		// next line relies on it matching.
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "save"), namesArr, partsArr, Transport2PetitionLink.class);
		return (Transport2PetitionLink) obj;
	}
	public void erase(InvocationContext sessionContext, Long id) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, id};
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "erase"), namesArr, partsArr, null);
	}
	public Integer getCount(InvocationContext sessionContext, Transport2PetitionLinkSearchCriteria criteria) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, criteria};
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getCount"), namesArr, partsArr, Integer.class);
		return (Integer) obj;
	}
	public SearchResultList getList(InvocationContext sessionContext, Transport2PetitionLinkSearchCriteria criteria) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, criteria};
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getList"), namesArr, partsArr, SearchResultList.class);
		return (SearchResultList) obj;
	}
	public Integer getRowIndex(InvocationContext sessionContext, Transport2PetitionLinkSearchCriteria criteria, Long id) throws SOAPException {
		// Three positional parts: the session context, the criteria, and the id whose row position
		// under those criteria is requested.
		String[] namesArr = new String[]{"param0", "param1", "param2"};
		Object[] partsArr = new Object[]{sessionContext, criteria, id};
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getRowIndex"), namesArr, partsArr, Integer.class);
		return (Integer) obj;
	}

	/**
	 * Supplies an empty criteria of the concrete type. _universalGetCurrentObject fills it in, and
	 * the cast in _universalLoadList accepts it.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new Transport2PetitionLinkSearchCriteria();
	}
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any object that is not a Transport2PetitionLink, and
		// NullPointerException for null, because getId is then called on null.
		return ((Transport2PetitionLink)object).getId();
	}
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, ISearchCriteria criteria) throws SOAPException {
		// The cast through Object lets two unrelated InvocationContext types compile; it fails at
		// run time with ClassCastException unless the caller passes a
		// ru.branerix.ws.objects.InvocationContext.
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;
		// The generic criteria must be a Transport2PetitionLinkSearchCriteria. Any other
		// ISearchCriteria fails here, before the remote call is made.
		ru.branerix.ws.objects.vms.Transport2PetitionLinkSearchCriteria newCriteria = (ru.branerix.ws.objects.vms.Transport2PetitionLinkSearchCriteria)criteria;

		return getCount(newSessionContext, newCriteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, ISearchCriteria criteria, Long id) throws SOAPException {
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;
		ru.branerix.ws.objects.vms.Transport2PetitionLinkSearchCriteria newCriteria = (ru.branerix.ws.objects.vms.Transport2PetitionLinkSearchCriteria)criteria;

		return getRowIndex(newSessionContext, newCriteria, id);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, ISearchCriteria criteria) throws SOAPException {
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;
		ru.branerix.ws.objects.vms.Transport2PetitionLinkSearchCriteria newCriteria = (ru.branerix.ws.objects.vms.Transport2PetitionLinkSearchCriteria)criteria;

		// No cast is needed because SearchResultList is assignable to ISearchResultList.
		return getList(newSessionContext, newCriteria);
	}
	@Override
	public Transport2PetitionLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, Long id) throws SOAPException {
		// Finds one entity by id through the list operation. For id 42 the id list becomes {42},
		// so the service is asked only for that row.
		CommonSearchCriteria criteria = _getSearchCriteriaTemplate();
		criteria.setIdList(new Long[]{id});

		ISearchResultList results = _universalLoadList(sessionContext, criteria);
		// An empty result gives null. Otherwise the first element is returned, so if several rows
		// come back the rest are ignored.
		return (Transport2PetitionLink)(results.isEmpty() ? null : results.getObjList()[0]);
	}
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, Object entity) throws SOAPException {
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;
		// An entity of any other type fails with ClassCastException before save contacts the
		// service.
		ru.branerix.ws.objects.vms.entities.Transport2PetitionLink newEntity = (ru.branerix.ws.objects.vms.entities.Transport2PetitionLink)entity;

		return save(newSessionContext, newEntity);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, Long id) throws SOAPException {
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;

		// The generic delete maps to the service's delete operation, not to erase, although both
		// take the same parts.
		delete(newSessionContext, id);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, Long id) throws SOAPException {
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;

		// The generic erase maps to the remote erase operation, which is kept separate from
		// delete.
		erase(newSessionContext, id);
	}
}
