/*
 * Client stub for the Transport2RepeaterLinkWS SOAP service. One SOAPConnection is built in the
 * constructor and carries every call, each of which sends the session context first and then its
 * own arguments as positional parts. Besides the usual save, delete, erase, count, list and
 * row-index operations, the service offers a bulk update that takes an array of transport ids, two
 * operations that build a RepeaterLastData from search criteria, and one that sends an array of
 * RepeaterLastData back. The underscore-prefixed UniversalListProxy methods cast generic arguments
 * to the concrete context, criteria and entity types and then delegate to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RepeaterLastData;
import ru.branerix.ws.objects.vms.Transport2RepeaterLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2RepeaterLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Transport2RepeaterLinkWSProxy implements UniversalListProxy {
	/**
	 * Created once per proxy and reused by all operations, so a proxy is bound to the endpoint
	 * given at construction.
	 */
	protected SOAPConnection con;
	/**
	 * Qualified name of the remote service, passed to every invoke. The individual operation names
	 * use a separate schema namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/transport/link/", "Transport2RepeaterLinkWS");

	public Transport2RepeaterLinkWSProxy() {
		// Delegates to the URL constructor with a fixed local endpoint, so namespace registration
		// happens the same way on both paths.
		this("http://localhost:9393/vms-ws/services/");
	}
	public Transport2RepeaterLinkWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Maps each Java package of the transferred objects to its XML namespace;
		// RepeaterLastData, from ru.branerix.ws.objects.vms, relies on the fourth entry.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	/**
	 * Three positional parts: the context as param0, the link as param1 and the whole transportIds
	 * array as param2. The array is sent as one part, not spread out.
	 */
	public void update(InvocationContext sessionContext, Transport2RepeaterLink cell, Long[] transportIds) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1", "param2"};
		Object[] partsArr = new Object[]{sessionContext, cell, transportIds};
		// Null result class: update returns nothing, so only a SOAPException can report a failure.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "update"), namesArr, partsArr, null);
	}
	public void delete(InvocationContext sessionContext, Long id) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, id};
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "delete"), namesArr, partsArr, null);
	}
	/**
	 * Returns the reply object cast to Transport2RepeaterLink rather than the argument that was
	 * passed in.
	 */
	public Transport2RepeaterLink save(InvocationContext sessionContext, Transport2RepeaterLink entity) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, entity};
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "save"), namesArr, partsArr, Transport2RepeaterLink.class);
		return (Transport2RepeaterLink) obj;
	}
	public void erase(InvocationContext sessionContext, Long id) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, id};
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "erase"), namesArr, partsArr, null);
	}
	/**
	 * Sends the whole RepeaterLastData array as the single param1 part. No reply is requested.
	 */
	public void setLastTransferDate(InvocationContext sessionContext, RepeaterLastData[] vector) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, vector};
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "setLastTransferDate"), namesArr, partsArr, null);
	}
	public RepeaterLastData create4TSGroupList(InvocationContext sessionContext, Transport2RepeaterLinkSearchCriteria criteria) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, criteria};
		// Asking for RepeaterLastData.class makes the cast below valid. That class sits in the vms
		// package registered in the constructor.
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "create4TSGroupList"), namesArr, partsArr, RepeaterLastData.class);
		return (RepeaterLastData) obj;
	}
	public Integer getCount(InvocationContext sessionContext, Transport2RepeaterLinkSearchCriteria criteria) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, criteria};
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getCount"), namesArr, partsArr, Integer.class);
		return (Integer) obj;
	}
	/**
	 * Same parts and reply type as create4TSGroupList. Only the remote operation name differs, so
	 * a mix-up between the two would still compile.
	 */
	public RepeaterLastData create4TSList(InvocationContext sessionContext, Transport2RepeaterLinkSearchCriteria criteria) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, criteria};
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "create4TSList"), namesArr, partsArr, RepeaterLastData.class);
		return (RepeaterLastData) obj;
	}
	public SearchResultList getList(InvocationContext sessionContext, Transport2RepeaterLinkSearchCriteria criteria) throws SOAPException {
		String[] namesArr = new String[]{"param0", "param1"};
		Object[] partsArr = new Object[]{sessionContext, criteria};
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getList"), namesArr, partsArr, SearchResultList.class);
		return (SearchResultList) obj;
	}
	public Integer getRowIndex(InvocationContext sessionContext, Transport2RepeaterLinkSearchCriteria criteria, Long id) throws SOAPException {
		// Part order matters: context, then criteria, then the id whose row index within the
		// criteria's result is wanted.
		String[] namesArr = new String[]{"param0", "param1", "param2"};
		Object[] partsArr = new Object[]{sessionContext, criteria, id};
		Object obj = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getRowIndex"), namesArr, partsArr, Integer.class);
		return (Integer) obj;
	}

	/**
	 * Returns a fresh, empty criteria of the concrete type. _universalGetCurrentObject fills it in
	 * and _universalLoadList casts it back.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new Transport2RepeaterLinkSearchCriteria();
	}
	public Long _universalGetId(Object object) {
		// A non-Transport2RepeaterLink argument throws ClassCastException, and null throws
		// NullPointerException when getId is called.
		return ((Transport2RepeaterLink)object).getId();
	}
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, ISearchCriteria criteria) throws SOAPException {
		// The cast through Object compiles across the two InvocationContext types but throws
		// ClassCastException unless the object is a ru.branerix.ws.objects.InvocationContext.
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;
		// Any ISearchCriteria other than Transport2RepeaterLinkSearchCriteria throws
		// ClassCastException here, before the remote call.
		ru.branerix.ws.objects.vms.Transport2RepeaterLinkSearchCriteria newCriteria = (ru.branerix.ws.objects.vms.Transport2RepeaterLinkSearchCriteria)criteria;

		return getCount(newSessionContext, newCriteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, ISearchCriteria criteria, Long id) throws SOAPException {
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;
		ru.branerix.ws.objects.vms.Transport2RepeaterLinkSearchCriteria newCriteria = (ru.branerix.ws.objects.vms.Transport2RepeaterLinkSearchCriteria)criteria;

		return getRowIndex(newSessionContext, newCriteria, id);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, ISearchCriteria criteria) throws SOAPException {
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;
		ru.branerix.ws.objects.vms.Transport2RepeaterLinkSearchCriteria newCriteria = (ru.branerix.ws.objects.vms.Transport2RepeaterLinkSearchCriteria)criteria;

		// The explicit cast changes nothing at run time because SearchResultList is already an
		// ISearchResultList.
		return (ISearchResultList)getList(newSessionContext, newCriteria);
	}
	@Override
	public Transport2RepeaterLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, Long id) throws SOAPException {
		// Looks up one link by id through getList. For id 7 the id list becomes {7}, so only that
		// row should match.
		CommonSearchCriteria criteria = _getSearchCriteriaTemplate();
		criteria.setIdList(new Long[]{id});

		ISearchResultList results = _universalLoadList(sessionContext, criteria);
		// Null when nothing matched. Otherwise only the first element of the returned array is
		// used.
		return (Transport2RepeaterLink)(results.isEmpty() ? null : results.getObjList()[0]);
	}
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, Object entity) throws SOAPException {
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;
		// The entity must be a Transport2RepeaterLink or the cast fails before save is reached.
		ru.branerix.ws.objects.vms.entities.Transport2RepeaterLink newEntity = (ru.branerix.ws.objects.vms.entities.Transport2RepeaterLink)entity;

		return save(newSessionContext, newEntity);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, Long id) throws SOAPException {
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;

		// The generic delete maps to the remote delete, which is kept separate from erase.
		delete(newSessionContext, id);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext sessionContext, Long id) throws SOAPException {
		ru.branerix.ws.objects.InvocationContext newSessionContext = (ru.branerix.ws.objects.InvocationContext)(Object)sessionContext;

		// The generic erase maps to the remote erase with the same context and id parts.
		erase(newSessionContext, id);
	}
}
