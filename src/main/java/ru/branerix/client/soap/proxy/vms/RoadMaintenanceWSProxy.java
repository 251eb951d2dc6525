/*
 * Client-side proxy for a remote road maintenance SOAP service. Each typed method packs its
 * arguments into an Object array and names the operation with a QName whose namespace is the
 * service namespace plus "xsd/". It passes both, with the class the reply should hold, to the
 * shared ServicesConnection. A reply is unwrapped by taking its first element, or null when the
 * connection returns null or an empty array. The _universal methods implement UniversalListProxy
 * by casting interface-level contexts, criteria and objects to the concrete types, so generic list
 * code can count, list, locate, fetch, save, delete and erase records.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadMaintenanceSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceStatistic;
import ru.branerix.ws.objects.vms.RoadMaintenanceStatisticSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadMaintenance;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadMaintenanceWSProxy implements UniversalListProxy {
	/**
	 * Service name sent with every call; each operation QName below reuses this namespace with
	 * "xsd/" appended.
	 */
	final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/road/maintanence/", "RoadMaintenanceWS");
	/**
	 * Concrete subclass that fixes the element type, because Java has no class literal like
	 * SearchResultList<RoadMaintenance>.class; getList passes this class as the expected reply
	 * type.
	 */
	final public static class SearchResultListRoadMaintenance extends SearchResultList<RoadMaintenance>{}
	protected ServicesConnection con;
	/**
	 * Set by _getSearchCriteriaTemplate, which replaces it on every call.
	 */
	private RoadMaintenanceSearchCriteria searchCriteria;

	public RoadMaintenanceWSProxy(ServicesConnection con) {
		this.con = con;
	}

	public void delete(InvocationContext context,Long id) {
		// The reply class is null because nothing is read back from this operation.
		con.invokeVoid( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/","delete" ),
			new Object[] { context, id},null
		);
	}

	public RoadMaintenance save(InvocationContext context,RoadMaintenance roadMaintenance) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/","save" ),
			new Object[] { context,roadMaintenance},RoadMaintenance.class
		);
		// Only element 0 of the reply is used; a null or zero-length reply yields null instead of
		// an exception.
		return (result==null||result.length==0)?null:(RoadMaintenance)result[0];
	}

	public void erase(InvocationContext context,Long id) {
		con.invokeVoid( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/","erase" ),
			new Object[] { context, id},null
		);
	}

	public Integer getCount(InvocationContext context,RoadMaintenanceSearchCriteria sc) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/","getCount" ),
			new Object[] { context,sc},Integer.class
		);
		return (result==null||result.length==0)?null:(Integer)result[0];
	}

	/**
	 * The reply class is an array type, so result[0] is itself the whole statistics array.
	 */
	public RoadMaintenanceStatistic[] getStatistic(InvocationContext context,RoadMaintenanceStatisticSearchCriteria sc) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/","getStatistic" ),
			new Object[] { context,sc},RoadMaintenanceStatistic[].class
		);
		return (result==null||result.length==0)?null:(RoadMaintenanceStatistic[])result[0];
	}

	public SearchResultListRoadMaintenance getList(InvocationContext context,RoadMaintenanceSearchCriteria sc) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/","getList" ),
			new Object[] { context,sc},SearchResultListRoadMaintenance.class
		);
		return (result==null||result.length==0)?null:(SearchResultListRoadMaintenance)result[0];
	}

	/**
	 * The id is sent as a third argument after the criteria; the Integer comes back through the
	 * same first-element unwrap.
	 */
	public Integer getRowIndex(InvocationContext context,RoadMaintenanceSearchCriteria sc,Long id) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/","getRowIndex" ),
			new Object[] { context,sc,id},Integer.class
		);
		return (result==null||result.length==0)?null:(Integer)result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object each time, so a caller that edits the template does not change
		// one handed out earlier.
		searchCriteria = new RoadMaintenanceSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((RoadMaintenance)object).getId();
	}

	@Override
	public Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) {
		// The casts throw ClassCastException if the caller supplies a context or criteria of any
		// other implementation.
		return getCount((InvocationContext)context, (RoadMaintenanceSearchCriteria)sc);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext)context, (RoadMaintenanceSearchCriteria)sc, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) {
		return getList((InvocationContext)context, (RoadMaintenanceSearchCriteria)sc);
	}

	/**
	 * Fetches a single record by id through the list operation rather than a dedicated lookup; the
	 * template must be a CommonSearchCriteria or the cast fails.
	 */
	@Override
	public RoadMaintenance _universalGetCurrentObject(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		@SuppressWarnings("unchecked")
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		// Example: id 42 gives count 1 and idList [42]; a null or empty reply list returns null,
		// otherwise the first object is returned.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		@SuppressWarnings("unchecked")
		SearchResultList resultList = (SearchResultList)_universalLoadList(context, _sc);
		return resultList!=null&&!resultList.isEmpty()?(RoadMaintenance)resultList.getObjList()[0]:null;
	}
	@Override
	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext)context, (RoadMaintenance)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) {
		delete((InvocationContext)context,id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) {
		erase((InvocationContext)context,id);
	}
}
