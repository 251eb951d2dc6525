/*
 * Sends TransportGroup directory operations to a remote SOAP service through a shared
 * ServicesConnection. It exposes them both as typed methods and through the UniversalListProxy
 * contract. Each typed call wraps the invocation context and its arguments in an Object array and
 * names the operation under the service namespace with "xsd/" appended. It returns the first
 * decoded object, or null. Besides getList, the getListWithCount and getListWithUrl operations
 * take the same criteria and decode into the same result-list type. The generic adapter methods
 * cast their arguments to concrete types and use only getList for list loading and single-record
 * lookup.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * SOAP client proxy for the TransportGroupWS service.
 */
public class TransportGroupWSProxy implements UniversalListProxy {

	/**
	 * Every request carries this service name; the operation QNames below share its namespace with
	 * "xsd/" appended.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/transport-group/", "TransportGroupWS");

	/**
	 * Shared by all calls; it is assigned once in the constructor and never checked for null.
	 */
	protected ServicesConnection con;

	public TransportGroupWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Named subtype so the list operations can hand invoke a Class that fixes the element type to
	 * TransportGroup.
	 */
	public final static class SearchResultListTransportGroup extends SearchResultList<TransportGroup> {}

	public void delete(InvocationContext invocationContext, Long id) {
		// With a null reply type the response is not decoded, so the caller learns only of
		// failures thrown by the connection.
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "delete"),
			new Object[] {invocationContext, id},
			null
		);
	}

	public TransportGroup save(InvocationContext invocationContext, TransportGroup value) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "save"),
			new Object[] {invocationContext, value},
			TransportGroup.class
		);
		// Reply slot 0 carries the returned group; a null or empty reply becomes null.
		return (objs == null || objs.length == 0) ? null : (TransportGroup)objs[0];
	}

	public void erase(InvocationContext invocationContext, Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "erase"),
			new Object[] {invocationContext, id},
			null
		);
	}

	public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria criteria) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "getCount"),
			new Object[] {invocationContext, criteria},
			Integer.class
		);
		return (objs == null || objs.length == 0) ? null : (Integer)objs[0];
	}

	/**
	 * Same request shape as getList, sent to the getListWithCount operation and decoded into the
	 * same list subtype.
	 */
	public SearchResultListTransportGroup getListWithCount(InvocationContext invocationContext, DirectoriesSearchCriteria criteria) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "getListWithCount"),
			new Object[] {invocationContext, criteria},
			SearchResultListTransportGroup.class
		);
		return (objs == null || objs.length == 0) ? null : (SearchResultListTransportGroup)objs[0];
	}

	public SearchResultListTransportGroup getList(InvocationContext invocationContext, DirectoriesSearchCriteria criteria) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "getList"),
			new Object[] {invocationContext, criteria},
			SearchResultListTransportGroup.class
		);
		return (objs == null || objs.length == 0) ? null : (SearchResultListTransportGroup)objs[0];
	}

	public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria criteria, Long id) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "getRowIndex"),
			new Object[] {invocationContext, criteria, id},
			Integer.class
		);
		return (objs == null || objs.length == 0) ? null : (Integer)objs[0];
	}

	/**
	 * Another list variant, sent to getListWithUrl; the generic adapter methods below do not call
	 * it.
	 */
	public SearchResultListTransportGroup getListWithUrl(InvocationContext invocationContext, DirectoriesSearchCriteria criteria) {
		Object[] objs = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/directories/transport-group/xsd/", "getListWithUrl"),
			new Object[] {invocationContext, criteria},
			SearchResultListTransportGroup.class
		);
		return (objs == null || objs.length == 0) ? null : (SearchResultListTransportGroup)objs[0];
	}

	private DirectoriesSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Builds a new criteria on each call and stores it in the field, replacing any earlier
		// template.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object entityListRecord) {
		// Any record that is not a TransportGroup makes this cast throw ClassCastException.
		return ((TransportGroup)entityListRecord).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		// The double cast through Object lets the compiler accept converting the interface context
		// to the concrete class. A context of any other runtime class fails here with
		// ClassCastException.
		return getCount((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
		// Generic list loading goes only to the plain getList operation, never to the count or url
		// variants.
		return getList((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public TransportGroup _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// Relies on DirectoriesSearchCriteria extending CommonSearchCriteria, where the count and
		// id-list setters live.
		final CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		// With id 15 this asks for at most one row restricted to ids [15], so the list call acts
		// as a fetch by id.
		_sc.setCount(1); _sc.setIdList(new Long[] {id});
		final SearchResultList list = (SearchResultList)_universalLoadList(invocationContext, _sc);
		// A null reply or an empty list yields null; otherwise element 0 of the returned array is
		// the group.
		return (list == null || list.isEmpty()) ? null : (TransportGroup)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object value) {
		return save((InvocationContext)(Object)invocationContext, (TransportGroup)value);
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
