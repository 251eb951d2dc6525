/*
 * Client-side proxy for the Attachments SOAP service, turning typed Java calls into remote
 * operations through a ServicesConnection. Every operation sends the invocation context first,
 * then its arguments, and reads back at most one value from the response array, treating null or
 * empty as null. The UniversalListProxy methods form a second, untyped entry point: they cast
 * their arguments to AttachmentsSearchCriteria, Attachments or the ws.objects InvocationContext
 * and call the typed methods. Single-record lookup reuses the list call with a one-id filter
 * instead of a dedicated operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AttachmentsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Attachments;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AttachmentsWSProxy implements UniversalListProxy {

	/**
	 * Fixed service name; operation QNames are built per call in the same namespace with xsd/
	 * appended.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/attachments/", "AttachmentsWS");

	protected ServicesConnection con;

	public AttachmentsWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Gives the connection a concrete class to decode list responses into, since a parameterized
	 * type has no class literal.
	 */
	public static final class SearchResultListAttachments extends SearchResultList<Attachments> {
	}

	public void delete(InvocationContext context, Long id) {
		// Only sends the request; nothing comes back, so a null expected type is passed.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/attachments/xsd/", "delete"), new Object[] { context, id }, null);
	}

	public Attachments save(InvocationContext context, Attachments entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/attachments/xsd/", "save"), new Object[] { context,
				entity }, Attachments.class);
		// Only the first element of the response is used, and null stands for both a missing and
		// an empty response.
		return result == null || result.length == 0 ? null : (Attachments) result[0];
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/attachments/xsd/", "erase"), new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, AttachmentsSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/attachments/xsd/", "getCount"), new Object[] {
				context, criteria }, Integer.class);
		return result == null || result.length == 0 ? null : (Integer) result[0];
	}

	public SearchResultListAttachments getList(InvocationContext context, AttachmentsSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/attachments/xsd/", "getList"), new Object[] { context,
				criteria }, SearchResultListAttachments.class);
		return result == null || result.length == 0 ? null : (SearchResultListAttachments) result[0];
	}

    public Integer getRowIndex(InvocationContext context, AttachmentsSearchCriteria criteria, Long id) {
        // The request array holds context, criteria and id in that order, matching the remote
        // operation's parameters; the answer is an Integer or null.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/attachments/xsd/", "getRowIndex"), new Object[] { context,
                criteria, id }, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

	private AttachmentsSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call replaces the stored criteria with a new AttachmentsSearchCriteria, so no
		// settings carry over from earlier templates.
		searchCriteria = new AttachmentsSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((Attachments) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Criteria not made by _getSearchCriteriaTemplate, or of another class, fail this cast
		// with ClassCastException before any remote call.
		return getCount((InvocationContext) (Object) context, (AttachmentsSearchCriteria) criteria);
	}
	
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (AttachmentsSearchCriteria) criteria, id);
    }

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) context, (AttachmentsSearchCriteria) criteria);
	}

	@Override
	public Attachments _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Depends on AttachmentsSearchCriteria being a CommonSearchCriteria; the request is capped
		// at one row and filtered to the single id. For id 7, a result list holding the record
		// returns it; a null or empty list returns null.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		return list == null || list.isEmpty() ? null : (Attachments) list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// Delegates to save after casting, so the value returned is whatever the service sent
		// back, or null.
		return save((InvocationContext) (Object) context, (Attachments) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}
}
