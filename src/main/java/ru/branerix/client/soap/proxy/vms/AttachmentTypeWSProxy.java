/*
 * Client-side proxy that exposes the AttachmentType directory service to Java callers over a
 * ServicesConnection. Calls are routed by QName: the service name stays fixed and each operation
 * name is resolved in the service's xsd namespace. Responses arrive as Object arrays whose first
 * element is cast to the expected type, and an empty answer becomes null. The UniversalListProxy
 * side lets generic list code drive the same calls, casting its arguments to
 * DirectoriesSearchCriteria and the ws.objects InvocationContext before delegating.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AttachmentType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AttachmentTypeWSProxy implements UniversalListProxy {

	/**
	 * All operations below are addressed to this service; their QNames share its namespace plus
	 * xsd/.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/", "AttachmentTypeWS");

	protected ServicesConnection con;

	public AttachmentTypeWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Exists only to give getList a concrete class literal for the response, which a parameterized
	 * SearchResultList cannot supply.
	 */
	public static final class SearchResultListAttachmentType extends SearchResultList<AttachmentType> {
	}

	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/xsd/", "delete"),
				new Object[] { context, id }, null);
	}

	public AttachmentType save(InvocationContext context, AttachmentType entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/xsd/", "save"),
				new Object[] { context, entity }, AttachmentType.class);
		return result == null || result.length == 0 ? null : (AttachmentType) result[0];
	}

	public void erase(InvocationContext context, Long id) {
		// Same request shape as delete, context and id with no expected result, but a separate
		// remote operation name.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/xsd/", "erase"),
				new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/xsd/", "getCount"),
				new Object[] { context, criteria }, Integer.class);
		// Returns null, not zero, when the service sends nothing back, so callers doing arithmetic
		// on the count must check for it first.
		return result == null || result.length == 0 ? null : (Integer) result[0];
	}

	public SearchResultListAttachmentType getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/xsd/", "getList"),
				new Object[] { context, criteria }, SearchResultListAttachmentType.class);
		// The cast succeeds only if the connection decoded the response as the nested
		// SearchResultListAttachmentType class passed above.
		return result == null || result.length == 0 ? null : (SearchResultListAttachmentType) result[0];
	}

    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/xsd/", "getRowIndex"),
                new Object[] { context, criteria, id }, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

	private DirectoriesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Returns a fresh DirectoriesSearchCriteria each time; the _universal methods cast
		// criteria to this class, so templates from here are the ones they accept.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((AttachmentType)object).getId();
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The context is cast through Object to reach the ws.objects InvocationContext; a criteria
		// object of any class other than DirectoriesSearchCriteria makes this throw
		// ClassCastException.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria)criteria);
	}
	
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria)criteria, id);
    }
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public AttachmentType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// A one-row query filtered to this id stands in for a fetch-by-id operation: count is set
		// to 1 and idList to the single id before the list call. If no row matches, or the service
		// returns nothing, the result is null.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        return list == null || list.isEmpty() ? null : (AttachmentType) list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// A non-AttachmentType entity fails the cast before any remote call is made.
		return save((InvocationContext) (Object) context, (AttachmentType)entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}
}
