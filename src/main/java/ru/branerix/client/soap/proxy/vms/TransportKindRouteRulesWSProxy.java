/*
 * Proxies TransportKindRouteRules persistence and search calls to a SOAP web service through a
 * shared ServicesConnection. Typed methods pack the invocation context and arguments into an
 * Object array and address an operation in the service namespace plus "xsd/". They return the
 * first element of the decoded reply, or null when it is empty. The UniversalListProxy overrides
 * translate generic interface types into concrete ones and delegate. The by-id lookup reuses the
 * list query with a one-row filter.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TransportKindRouteRulesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportKindRouteRules;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * SOAP client proxy for the TransportKindRouteRulesWS service.
 */
public class TransportKindRouteRulesWSProxy implements UniversalListProxy {

	/**
	 * Qualified name of the route-rules service, sent with every request in this class.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/transport/routerules/", "TransportKindRouteRulesWS");

	protected ServicesConnection con;

	public TransportKindRouteRulesWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Fixes the element type so the list reply can be decoded from a plain Class object, which a
	 * generic class literal cannot express.
	 */
	public final static class SearchResultListTransportKindRouteRules extends SearchResultList<TransportKindRouteRules> {}

	public void delete(InvocationContext invocationContext, Long id) {
		// The connection receives no reply type, so nothing is returned; only exceptions from the
		// call reach the caller.
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/transport/routerules/xsd/", "delete"),
			new Object[] {invocationContext, id},
			null
		);
	}

	public TransportKindRouteRules save(InvocationContext invocationContext, TransportKindRouteRules value) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/transport/routerules/xsd/", "save"),
			new Object[] {invocationContext, value},
			TransportKindRouteRules.class
		);
		// Takes the server's answer from slot 0 and maps a null or zero-length reply to null.
		return (objs == null || objs.length == 0) ? null : (TransportKindRouteRules)objs[0];
	}

	public void erase(InvocationContext invocationContext, Long id) {
		// Carries the same context and id as delete but addresses the distinct erase operation.
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/transport/routerules/xsd/", "erase"),
			new Object[] {invocationContext, id},
			null
		);
	}

	public Integer getCount(InvocationContext invocationContext, TransportKindRouteRulesSearchCriteria criteria) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/transport/routerules/xsd/", "getCount"),
			new Object[] {invocationContext, criteria},
			Integer.class
		);
		// Null here means no reply value, not a count of zero; unboxing it without a check throws
		// NullPointerException.
		return (objs == null || objs.length == 0) ? null : (Integer)objs[0];
	}

	public SearchResultListTransportKindRouteRules getList(InvocationContext invocationContext, TransportKindRouteRulesSearchCriteria criteria) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/transport/routerules/xsd/", "getList"),
			new Object[] {invocationContext, criteria},
			SearchResultListTransportKindRouteRules.class
		);
		return (objs == null || objs.length == 0) ? null : (SearchResultListTransportKindRouteRules)objs[0];
	}

	public Integer getRowIndex(InvocationContext invocationContext, TransportKindRouteRulesSearchCriteria criteria, Long id) {
		// The id follows the criteria as the third request parameter, in this fixed order.
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/transport/routerules/xsd/", "getRowIndex"),
			new Object[] {invocationContext, criteria, id},
			Integer.class
		);
		return (objs == null || objs.length == 0) ? null : (Integer)objs[0];
	}

	private TransportKindRouteRulesSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call replaces the stored criteria with a new instance, so templates handed out
		// earlier are not reused.
		searchCriteria = new TransportKindRouteRulesSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object entityListRecord) {
		return ((TransportKindRouteRules)entityListRecord).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		// Routing the cast through Object lets it compile between the interface and concrete
		// InvocationContext types. At run time the object must be the concrete class, or
		// ClassCastException is thrown.
		return getCount((InvocationContext)(Object)invocationContext, (TransportKindRouteRulesSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)invocationContext, (TransportKindRouteRulesSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)invocationContext, (TransportKindRouteRulesSearchCriteria)criteria);
	}

	@Override
	public TransportKindRouteRules _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// TransportKindRouteRulesSearchCriteria has to extend CommonSearchCriteria for this cast
		// to succeed and for the count and id-list setters to exist.
		final CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		// For id 3 the filter becomes count 1 with id list [3], so the list query asks for at most
		// that one rule set.
		_sc.setCount(1); _sc.setIdList(new Long[] {id});
		final SearchResultList list = (SearchResultList)_universalLoadList(invocationContext, _sc);
		// A null reply or an empty list gives null; otherwise the first array element is returned
		// as the entity.
		return (list == null || list.isEmpty()) ? null : (TransportKindRouteRules)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object value) {
		return (Object)save((InvocationContext)(Object)invocationContext, (TransportKindRouteRules)value);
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
