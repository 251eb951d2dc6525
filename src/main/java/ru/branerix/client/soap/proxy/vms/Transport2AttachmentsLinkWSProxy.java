/*
 * Client proxy for the remote Transport2AttachmentsLink SOAP service. Its typed methods send an
 * Object array through ServicesConnection and take the first element of the response, returning
 * null when the response is null or empty. The _universal methods accept the generic context,
 * criteria and entity types of UniversalListProxy and cast them before delegating to the typed
 * methods. Single-record lookup creates a fresh criteria template, limits it to one id, loads the
 * list and returns its first element. No request is sent until one of the operation methods is
 * called.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2AttachmentsLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2AttachmentsLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Класс-прокси клиент для доступа к сервису <b>Transport2AttachmentsLink</b>.
 */
public class Transport2AttachmentsLinkWSProxy implements UniversalListProxy {
	
	/**
	 * Names the service for all calls; the operation QNames sit under this namespace plus "xsd/".
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/transport/link/", "Transport2AttachmentsLinkWS");

	/**
	 * Shared by every operation; assigned only in the constructor.
	 */
	protected ServicesConnection con;

	public Transport2AttachmentsLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete type passed as the expected return class of getList, since a generic type has no
	 * class literal.
	 */
	public static final class SearchResultListTransport2AttachmentsLink extends SearchResultList<Transport2AttachmentsLink> { }

	/**
	 * Sends the id with a null expected return type, so nothing comes back to the caller.
	 */
	public void delete(InvocationContext context, Long objectId) {
		con.invokeVoid(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "delete")
			, new Object[] { context, objectId }, null);
	}

	public Transport2AttachmentsLink save(InvocationContext context, Transport2AttachmentsLink saveEntity) {
		Object[] saveResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "save")
			, new Object[] { context, saveEntity }, Transport2AttachmentsLink.class);
		// Returns the link echoed by the service, or null when the response array is null or
		// empty.
		return (saveResult == null || saveResult.length == 0) ? null : (Transport2AttachmentsLink) saveResult[0];
	}

	public void erase(InvocationContext context, Long objectId) {
		con.invokeVoid(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "erase")
			, new Object[] { context, objectId }, null);
	}

	/**
	 * Number of links the service matches for the criteria; null if the response is empty.
	 */
	public Integer getCount(InvocationContext context, Transport2AttachmentsLinkSearchCriteria searchCriteria) {
		Object[] getCountResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getCount")
			, new Object[] { context, searchCriteria }, Integer.class);
		return (getCountResult == null || getCountResult.length == 0) ? null : (Integer) getCountResult[0];
	}

	public SearchResultListTransport2AttachmentsLink getList(InvocationContext context, Transport2AttachmentsLinkSearchCriteria searchCriteria) {
		Object[] getListResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getList")
			, new Object[] { context, searchCriteria }, SearchResultListTransport2AttachmentsLink.class);
		// Same first-element rule as the other calls; the list itself is whatever the connection
		// built as SearchResultListTransport2AttachmentsLink.
		return (getListResult == null || getListResult.length == 0) ? null : (SearchResultListTransport2AttachmentsLink) getListResult[0];
	}

	public Integer getRowIndex(InvocationContext context, Transport2AttachmentsLinkSearchCriteria searchCriteria, Long objectId) {
		Object[] getRowIndexResult = con.invoke(SERVICE_QNAME
			, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getRowIndex")
			, new Object[] { context, searchCriteria, objectId }, Integer.class);
		// Null means the service sent no value, not that the row index is zero.
		return (getRowIndexResult == null || getRowIndexResult.length == 0) ? null : (Integer) getRowIndexResult[0];
	}

	/**
	 * Each template request overwrites this with a new instance.
	 */
	private Transport2AttachmentsLinkSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new instance on each call keeps callers from sharing a filled-in template.
		searchCriteria = new Transport2AttachmentsLinkSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		// Throws ClassCastException unless the object is a Transport2AttachmentsLink.
		return ((Transport2AttachmentsLink) obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// Double cast needed because the interface context and
		// ru.branerix.ws.objects.InvocationContext are unrelated types; a wrong object throws
		// ClassCastException.
		return getCount((InvocationContext) (Object) context, (Transport2AttachmentsLinkSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long attachId) {
		return getRowIndex((InvocationContext) (Object) context, (Transport2AttachmentsLinkSearchCriteria) searchCriteria, attachId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) context, (Transport2AttachmentsLinkSearchCriteria) searchCriteria);
	}

	@Override
	public Transport2AttachmentsLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long constrId) {
		// Depends on Transport2AttachmentsLinkSearchCriteria extending CommonSearchCriteria. For
		// example, constrId 3 gives count 1 and id list [3].
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { constrId });
		// The unchecked cast relies on getList returning
		// SearchResultListTransport2AttachmentsLink, which is a SearchResultList of this entity.
		SearchResultList<Transport2AttachmentsLink> list = (SearchResultList<Transport2AttachmentsLink>) _universalLoadList(context, _sc);
		// Gives null when no list or an empty list came back; otherwise the first link.
		return (list == null || list.isEmpty()) ? null : (Transport2AttachmentsLink) list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
		// The object must be a Transport2AttachmentsLink; the result may be null when the save
		// response is empty.
		return save((InvocationContext) (Object) context, (Transport2AttachmentsLink) obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long attachId) {
		delete((InvocationContext) (Object) context, attachId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long attachId) {
		// Calls the separate erase operation with the same context and id that delete would send.
		erase((InvocationContext) (Object) context, attachId);
	}
}
