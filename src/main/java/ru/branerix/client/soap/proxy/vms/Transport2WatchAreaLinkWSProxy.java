/*
 * Sends save, delete, erase, count, list and row-index requests for Transport2WatchAreaLink
 * records to a SOAP service over a shared ServicesConnection. It also exposes them through the
 * generic UniversalListProxy contract. Each typed method names its operation under the service
 * namespace with "xsd/" appended and passes the context and arguments as an Object array. It
 * returns the first decoded object, or null. The underscore methods cast generic arguments to this
 * service's concrete types and delegate to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2WatchAreaLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2WatchAreaLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * SOAP client proxy for the Transport2WatchAreaLinkWS service.
 */
public class Transport2WatchAreaLinkWSProxy implements UniversalListProxy {

	/**
	 * Qualified name of the remote service, passed with every request; only the operation QName
	 * changes between calls.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/transport/link/", "Transport2WatchAreaLinkWS");

	/**
	 * Carries every request; the constructor stores it without a check, so a null connection fails
	 * only on the first call.
	 */
	protected ServicesConnection con;

	public Transport2WatchAreaLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A class literal cannot carry type arguments, so this named subclass gives invoke a concrete
	 * Class for decoding the getList reply.
	 */
	public final static class SearchResultListTransport2WatchAreaLink extends SearchResultList<Transport2WatchAreaLink> {}

	public void delete(InvocationContext invocationContext, Long id) {
		// No reply type is given, so the response body is ignored and only exceptions thrown by
		// the connection reach the caller.
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "delete"),
			new Object[] {invocationContext, id},
			null
		);
	}

	public Transport2WatchAreaLink save(InvocationContext invocationContext, Transport2WatchAreaLink value) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "save"),
			new Object[] {invocationContext, value},
			Transport2WatchAreaLink.class
		);
		// The returned entity sits in slot 0 of the decoded reply; a null or zero-length reply
		// gives null instead of an index error.
		return (objs == null || objs.length == 0) ? null : (Transport2WatchAreaLink)objs[0];
	}

	public void erase(InvocationContext invocationContext, Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "erase"),
			new Object[] {invocationContext, id},
			null
		);
	}

	public Integer getCount(InvocationContext invocationContext, Transport2WatchAreaLinkSearchCriteria criteria) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getCount"),
			new Object[] {invocationContext, criteria},
			Integer.class
		);
		// An empty reply yields null rather than 0, so callers unboxing into int must check first.
		return (objs == null || objs.length == 0) ? null : (Integer)objs[0];
	}

	public SearchResultListTransport2WatchAreaLink getList(InvocationContext invocationContext, Transport2WatchAreaLinkSearchCriteria criteria) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getList"),
			new Object[] {invocationContext, criteria},
			SearchResultListTransport2WatchAreaLink.class
		);
		return (objs == null || objs.length == 0) ? null : (SearchResultListTransport2WatchAreaLink)objs[0];
	}

	public Integer getRowIndex(InvocationContext invocationContext, Transport2WatchAreaLinkSearchCriteria criteria, Long id) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getRowIndex"),
			new Object[] {invocationContext, criteria, id},
			Integer.class
		);
		return (objs == null || objs.length == 0) ? null : (Integer)objs[0];
	}

	private Transport2WatchAreaLinkSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Every call creates a new criteria object and overwrites the field, so a template handed
		// out earlier is never reused.
		searchCriteria = new Transport2WatchAreaLinkSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object entityListRecord) {
		return ((Transport2WatchAreaLink)entityListRecord).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		// Casting through Object makes the compiler accept converting the interface context to the
		// concrete class. At run time this throws ClassCastException unless the object really is a
		// ws.objects InvocationContext.
		return getCount((InvocationContext)(Object)invocationContext, (Transport2WatchAreaLinkSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)invocationContext, (Transport2WatchAreaLinkSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)invocationContext, (Transport2WatchAreaLinkSearchCriteria)criteria);
	}

	@Override
	public Transport2WatchAreaLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// The cast requires the criteria type to extend CommonSearchCriteria, which supplies the
		// count and id-list setters used next.
		final CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		// Example: id 42 gives a criteria asking for one row with id list [42], turning the list
		// query into a lookup by id.
		_sc.setCount(1); _sc.setIdList(new Long[] {id});
		final SearchResultList list = (SearchResultList)_universalLoadList(invocationContext, _sc);
		// A null reply or an empty list gives null; otherwise the first array element is returned
		// as the entity.
		return (list == null || list.isEmpty()) ? null : (Transport2WatchAreaLink)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object value) {
		return save((InvocationContext)(Object)invocationContext, (Transport2WatchAreaLink)value);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		delete((InvocationContext)(Object)invocationContext, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		erase((InvocationContext)(Object)invocationContext, id);
	}

}
