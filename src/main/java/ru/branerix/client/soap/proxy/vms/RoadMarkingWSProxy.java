/*
 * Client-side proxy for the remote road marking SOAP service, built the same way as the other
 * entity proxies. Typed methods send their arguments as an Object array to the ServicesConnection
 * under an operation QName in the service namespace plus "xsd/". They return the first element of
 * the reply, or null when there is none. The _universal methods adapt UniversalListProxy calls by
 * casting to RoadMarking types, so shared list code can work with road markings without knowing
 * their concrete classes.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadMarkingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadMarking;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadMarkingWSProxy implements UniversalListProxy {
	/**
	 * Qualified service name; the operation names reuse its namespace with "xsd/" appended.
	 */
	final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/", "RoadMarkingWS");
	/**
	 * Non-generic subclass, so a plain class literal carries the RoadMarking element type for
	 * getList.
	 */
	final public static class SearchResultListRoadMarking extends SearchResultList<RoadMarking>{}
	protected ServicesConnection con;
	/**
	 * Replaced with a new instance on each _getSearchCriteriaTemplate call.
	 */
	private RoadMarkingSearchCriteria searchCriteria;

	public RoadMarkingWSProxy(ServicesConnection con) {
		this.con = con;
	}

	public void delete(InvocationContext context,Long id) {
		con.invokeVoid( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/xsd/","delete" ),
			new Object[] { context, id},null
		);
	}

	public RoadMarking save(InvocationContext context,RoadMarking roadMarking) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/xsd/","save" ),
			new Object[] { context,roadMarking},RoadMarking.class
		);
		// A null or empty reply becomes null, so callers must check the saved entity before using
		// it.
		return (result==null||result.length==0)?null:(RoadMarking)result[0];
	}

	public void erase(InvocationContext context,Long id) {
		con.invokeVoid( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/xsd/","erase" ),
			new Object[] { context, id},null
		);
	}

	public Integer getCount(InvocationContext context,RoadMarkingSearchCriteria sc) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/xsd/","getCount" ),
			new Object[] { context,sc},Integer.class
		);
		return (result==null||result.length==0)?null:(Integer)result[0];
	}

	public SearchResultListRoadMarking getList(InvocationContext context,RoadMarkingSearchCriteria sc) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/xsd/","getList" ),
			new Object[] { context,sc},SearchResultListRoadMarking.class
		);
		return (result==null||result.length==0)?null:(SearchResultListRoadMarking)result[0];
	}

	/**
	 * Sends context, criteria and id in that order; the operation takes three arguments here,
	 * against two for getCount and getList.
	 */
	public Integer getRowIndex(InvocationContext context,RoadMarkingSearchCriteria sc,Long id) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadsafety/roadmarking/xsd/","getRowIndex" ),
			new Object[] { context,sc,id},Integer.class
		);
		return (result==null||result.length==0)?null:(Integer)result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call builds a new criteria, so templates handed out earlier are not shared.
		searchCriteria = new RoadMarkingSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((RoadMarking)object).getId();
	}

	@Override
	public Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) {
		// Narrowing casts fail with ClassCastException for criteria of another entity type.
		return getCount((InvocationContext)context, (RoadMarkingSearchCriteria)sc);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext)context, (RoadMarkingSearchCriteria)sc, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) {
		return getList((InvocationContext)context, (RoadMarkingSearchCriteria)sc);
	}

	/**
	 * Resolves one RoadMarking by id: a fresh template limited to count 1 and idList [id] is run
	 * through _universalLoadList.
	 */
	@Override
	public RoadMarking _universalGetCurrentObject(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		@SuppressWarnings("unchecked")
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		@SuppressWarnings("unchecked")
		SearchResultList resultList = (SearchResultList)_universalLoadList(context, _sc);
		// For id 7 the request asks for idList [7]; the first listed object is returned, or null
		// if the reply list is null or empty.
		return resultList!=null&&!resultList.isEmpty()?(RoadMarking)resultList.getObjList()[0]:null;
	}
	@Override
	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// The object must be a RoadMarking; the returned value is whatever save unwraps, possibly
		// null.
		return save((InvocationContext)context, (RoadMarking)object);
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
