/*
 * Client proxy for the BarrierFencingWS service. Each typed method sends the invocation context
 * and its parameters as an Object array through ServicesConnection, together with the service
 * QName, an operation QName and the expected result class. It then takes the first element of the
 * reply or returns null. The UniversalListProxy methods let generic list screens count, page, look
 * up, save, delete and erase barrier fencing records by casting the generic types to the concrete
 * ones. A single record is read by filtering getList on one id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.BarrierFencingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.BarrierFencing;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class BarrierFencingWSProxy implements UniversalListProxy {

	/**
	 * Service name. All operation QNames share this namespace with xsd/ appended, so both must be
	 * kept in step.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.provider.example/business/vms/roadsafety/barrierfencing/", "BarrierFencingWS");

	protected ServicesConnection con;
	/**
	 * Reassigned on every template request and keeps only the last one returned.
	 */
	private BarrierFencingSearchCriteria searchCriteria;

	public BarrierFencingWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Named subclass that supplies a Class literal with the BarrierFencing element type, which a
	 * parameterised SearchResultList cannot provide.
	 */
	public final static class SearchResultListBarrierFencing extends SearchResultList<BarrierFencing> {
	}

	public void delete(InvocationContext context, Long baseId) {
		// No result class is passed, so nothing from the reply is returned to the caller.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/roadsafety/barrierfencing/xsd/", "delete"), new Object[] { context, baseId },
				null);
	}

	public BarrierFencing save(InvocationContext context, BarrierFencing barrierfencing) {
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/roadsafety/barrierfencing/xsd/", "save"),
				new Object[] { context, barrierfencing }, BarrierFencing.class);
		// A null or empty reply array yields null, so callers must handle a missing saved record.
		return r == null || r.length == 0 ? null : (BarrierFencing) r[0];
	}

	public void erase(InvocationContext context, Long baseId) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/roadsafety/barrierfencing/xsd/", "erase"), new Object[] { context, baseId },
				null);
	}

	public Integer getCount(InvocationContext context, BarrierFencingSearchCriteria sc) {
		// Returns null rather than zero when the server reply is empty.
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/roadsafety/barrierfencing/xsd/", "getCount"), new Object[] { context, sc },
				Integer.class);
		return r == null || r.length == 0 ? null : (Integer) r[0];
	}

	public SearchResultListBarrierFencing getList(InvocationContext context, BarrierFencingSearchCriteria sc) {
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/roadsafety/barrierfencing/xsd/", "getList"),
				new Object[] { context, sc }, SearchResultListBarrierFencing.class);
		return r == null || r.length == 0 ? null : (SearchResultListBarrierFencing) r[0];
	}

	public Integer getRowIndex(InvocationContext context, BarrierFencingSearchCriteria sc, Long entityId) {
		// Criteria and entity id are sent together, and the first reply element is returned as the
		// Integer result.
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/roadsafety/barrierfencing/xsd/", "getRowIndex"),
				new Object[] { context, sc, entityId }, Integer.class);
		return r == null || r.length == 0 ? null : (Integer) r[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// New instance per call, so callers may modify it freely without affecting earlier
		// templates.
		searchCriteria = new BarrierFencingSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((BarrierFencing) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Casts throw ClassCastException for criteria of another entity type or a foreign
		// InvocationContext implementation.
		return getCount((InvocationContext) context, (BarrierFencingSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) context, (BarrierFencingSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) context, (BarrierFencingSearchCriteria) criteria);
	}

	@Override
	public BarrierFencing _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Requires BarrierFencingSearchCriteria to extend CommonSearchCriteria, since the count
		// and id filter are set through that class.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// Example: id 15 sets count 1 and idList [15]. If the list comes back null or empty the
		// result is null, otherwise its first element.
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		return list == null || list.isEmpty() ? null : (BarrierFencing) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) context, (BarrierFencing) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) context, id);
	}

}
