/*
 * Client-side proxy for the remote road object SOAP service. Typed methods send an Object array of
 * arguments and an expected reply class to the shared ServicesConnection, under an operation QName
 * in the service namespace plus "xsd/". Each returns element 0 of the reply, or null when the
 * reply is null or empty. Besides the standard count, list, row-index, save, delete and erase
 * calls, it exposes operations for multi-criteria listing, saving with a picket value, recalcCoord
 * and getListWithStandard. The _universal methods cast interface types to RoadObject types so
 * generic list code can drive the typed ones.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadObjectSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadObject;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadObjectWSProxy implements UniversalListProxy {
	/**
	 * Service QName shared by every call; operation QNames use this namespace with "xsd/"
	 * appended.
	 */
	final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadobject/", "RoadObjectWS");
	/**
	 * Concrete list type used as the reply class by getList, getMultiList and getListWithStandard,
	 * since a generic class literal cannot be written.
	 */
	final public static class SearchResultListRoadObject extends SearchResultList<RoadObject>{}
	protected ServicesConnection con;
	/**
	 * Overwritten by every _getSearchCriteriaTemplate call.
	 */
	private RoadObjectSearchCriteria searchCriteria;

	public RoadObjectWSProxy(ServicesConnection con) {
		this.con = con;
	}

	public void delete(InvocationContext context,Long id) {
		con.invokeVoid( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/xsd/","delete" ),
			new Object[] { context, id},null
		);
	}

	public RoadObject save(InvocationContext context,RoadObject roadObject) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/xsd/","save" ),
			new Object[] { context,roadObject},RoadObject.class
		);
		// The first element of the reply is the saved object; a missing or empty reply gives null.
		return (result==null||result.length==0)?null:(RoadObject)result[0];
	}

	public void erase(InvocationContext context,Long id) {
		con.invokeVoid( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/xsd/","erase" ),
			new Object[] { context, id},null
		);
	}

	public Integer getCount(InvocationContext context,RoadObjectSearchCriteria sc) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/xsd/","getCount" ),
			new Object[] { context,sc},Integer.class
		);
		return (result==null||result.length==0)?null:(Integer)result[0];
	}

	public SearchResultListRoadObject getList(InvocationContext context,RoadObjectSearchCriteria sc) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/xsd/","getList" ),
			new Object[] { context,sc},SearchResultListRoadObject.class
		);
		return (result==null||result.length==0)?null:(SearchResultListRoadObject)result[0];
	}

	public Integer getRowIndex(InvocationContext context,RoadObjectSearchCriteria sc,Long id) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/xsd/","getRowIndex" ),
			new Object[] { context,sc,id},Integer.class
		);
		return (result==null||result.length==0)?null:(Integer)result[0];
	}

	/**
	 * The whole criteria array travels as one argument, and the reply is unwrapped as a single
	 * list of RoadObject.
	 */
	public SearchResultListRoadObject getMultiList(InvocationContext context,RoadObjectSearchCriteria[] scArray) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/xsd/","getMultiList" ),
			new Object[] { context,scArray},SearchResultListRoadObject.class
		);
		return (result==null||result.length==0)?null:(SearchResultListRoadObject)result[0];
	}

	/**
	 * Arguments go in the order context, object, picket; the reply is unwrapped to one RoadObject
	 * or null.
	 */
	public RoadObject saveWithPicket(InvocationContext context,RoadObject roadObject,Double picket) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/xsd/","saveWithPicket" ),
			new Object[] { context,roadObject,picket},RoadObject.class
		);
		return (result==null||result.length==0)?null:(RoadObject)result[0];
	}

	/**
	 * Returns the RoadObject carried by the reply rather than the argument, so callers should use
	 * the return value; null when the reply is empty.
	 */
	public RoadObject recalcCoord(InvocationContext context,RoadObject roadObject) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/xsd/","recalcCoord" ),
			new Object[] { context,roadObject},RoadObject.class
		);
		return (result==null||result.length==0)?null:(RoadObject)result[0];
	}

	/**
	 * Same arguments and reply type as getList but a different operation name.
	 */
	public SearchResultListRoadObject getListWithStandard(InvocationContext context,RoadObjectSearchCriteria sc) {
		Object[] result =  con.invoke( 
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/xsd/","getListWithStandard" ),
			new Object[] { context,sc},SearchResultListRoadObject.class
		);
		return (result==null||result.length==0)?null:(SearchResultListRoadObject)result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new RoadObjectSearchCriteria per call, so each caller gets its own template.
		searchCriteria = new RoadObjectSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((RoadObject)object).getId();
	}

	@Override
	public Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) {
		// The casts throw ClassCastException if the arguments belong to another implementation or
		// entity type.
		return getCount((InvocationContext)context, (RoadObjectSearchCriteria)sc);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext)context, (RoadObjectSearchCriteria)sc, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) {
		return getList((InvocationContext)context, (RoadObjectSearchCriteria)sc);
	}

	/**
	 * Finds one RoadObject by id using the plain list operation, not getListWithStandard; the
	 * template must be a CommonSearchCriteria.
	 */
	@Override
	public RoadObject _universalGetCurrentObject(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		@SuppressWarnings("unchecked")
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		// Example: id 15 sets count 1 and idList [15]; the first object of the reply list is
		// returned, or null if the list is null or empty.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		@SuppressWarnings("unchecked")
		SearchResultList resultList = (SearchResultList)_universalLoadList(context, _sc);
		return resultList!=null&&!resultList.isEmpty()?(RoadObject)resultList.getObjList()[0]:null;
	}
	@Override
	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Casting to RoadObject means only road objects can be saved through the generic
		// interface.
		return save((InvocationContext)context, (RoadObject)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) {
		// Delegates to delete; erase below is a separate remote operation.
		delete((InvocationContext)context,id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) {
		erase((InvocationContext)context,id);
	}
}
