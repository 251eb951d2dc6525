/*
 * Connects the client to a remote SOAP service for owner road section records, with typed
 * operations and the generic UniversalListProxy contract. Each typed method wraps the context and
 * its arguments in an Object array, invokes the shared ServicesConnection with SERVICE_QNAME and
 * an operation QName, and unwraps reply element 0. The underscore methods cast interface types to
 * the concrete ones and forward to the typed methods. The single-record lookup is a getList call
 * filtered to one id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.OwnerRoadSectionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OwnerRoadSection;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class OwnerRoadSectionWSProxy implements UniversalListProxy {
	/**
	 * The operation QNames repeat this namespace with "xsd/" appended, so a change here must be
	 * mirrored in them.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/road/section/", "OwnerRoadSectionWS");
	protected ServicesConnection con;
	private OwnerRoadSectionSearchCriteria searchCriteria;
	public OwnerRoadSectionWSProxy(ServicesConnection con) {
		this.con = con;
	}
	/**
	 * A concrete subclass gives invoke a class literal with the element type already bound.
	 */
	public static final class SearchResultListOwnerRoadSection extends SearchResultList<OwnerRoadSection> {
	}
	
	public void delete(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/road/section/xsd/", "delete"), new Object[]{context,id}, null);
	}
	public OwnerRoadSection save(InvocationContext context, OwnerRoadSection entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/road/section/xsd/", "save"), new Object[]{context,entity}, OwnerRoadSection.class);
		// An empty or null reply returns null instead of throwing.
		if (result == null || result.length == 0) return null;
		return (OwnerRoadSection)result[0];
	}
	public void erase(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/road/section/xsd/", "erase"), new Object[]{context,id}, null);
	}
	/**
	 * The count can be null on an empty reply, and unboxing it unchecked throws
	 * NullPointerException.
	 */
	public Integer getCount(InvocationContext context, OwnerRoadSectionSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/road/section/xsd/", "getCount"), new Object[]{context,criteria}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}
	public SearchResultListOwnerRoadSection getList(InvocationContext context, OwnerRoadSectionSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/road/section/xsd/", "getList"), new Object[]{context,criteria}, SearchResultListOwnerRoadSection.class);
		if (result == null || result.length == 0) return null;
		return (SearchResultListOwnerRoadSection)result[0];
	}
	public Integer getRowIndex(InvocationContext context, OwnerRoadSectionSearchCriteria criteria, java.lang.Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/road/section/xsd/", "getRowIndex"), new Object[]{context,criteria,id}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}

	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call swaps in a new criteria, so a template filled by one caller is not shared with
		// the next.
		searchCriteria = new OwnerRoadSectionSearchCriteria();
		return searchCriteria;
	}
	@Override
	public java.lang.Long _universalGetId(Object object) {
		return ((ru.branerix.ws.objects.vms.entities.OwnerRoadSection)object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The cast through Object compiles regardless of how the context types relate; a context
		// of another runtime class throws ClassCastException.
		return getCount((InvocationContext)(Object)context, (OwnerRoadSectionSearchCriteria)criteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (OwnerRoadSectionSearchCriteria)criteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)context, (OwnerRoadSectionSearchCriteria)criteria);
	}
	@Override
	public OwnerRoadSection _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// This cast throws ClassCastException unless OwnerRoadSectionSearchCriteria extends
		// CommonSearchCriteria; the call also replaces the stored criteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Example: id 15 yields count 1 and id list [15], a list query for that one record.
		_sc.setCount(1); _sc.setIdList(new Long[] {id});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// No list or an empty one returns null, and the emptiness check protects the index 0 read.
		if(list == null || list.isEmpty()) return null;
		return (OwnerRoadSection) list.getObjList()[0];
	}
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// An entity of any other class throws ClassCastException before the remote call.
		return save((InvocationContext)(Object)context, (OwnerRoadSection)entity);
	}
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)(Object)context, id);
	}
}
