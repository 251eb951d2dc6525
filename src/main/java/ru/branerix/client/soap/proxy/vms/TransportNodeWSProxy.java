/*
 * Client proxy for transport node records that turns typed calls into SOAP requests on a
 * ServicesConnection and exposes them through UniversalListProxy for generic list code. Typed
 * methods wrap the context and arguments in an Object array and return the first element of the
 * reply, or null when the reply array is null or empty. The _universal methods cast their generic
 * arguments and delegate. Fetching one record by id goes through the template criteria and the
 * list call, so it depends on _getSearchCriteriaTemplate returning a CommonSearchCriteria.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TransportNodeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportNode;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportNodeWSProxy implements UniversalListProxy {

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/", "TransportNodeWS");

	protected ServicesConnection con;

	public TransportNodeWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Gives invoke a concrete class for the list reply, since a class literal cannot carry the
	 * TransportNode type argument.
	 */
	public static final class SearchResultListTransportNode extends SearchResultList<TransportNode> {}

	public void delete(InvocationContext ic, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/xsd/", "delete"), new Object[] { ic, id }, null);
	}

	public TransportNode save(InvocationContext ic, TransportNode object) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/xsd/", "save"), new Object[] { ic, object }, TransportNode.class);
		if (objects == null || objects.length == 0)
			return null;
		return (TransportNode) objects[0];
	}

	public void erase(InvocationContext ic, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/xsd/", "erase"), new Object[] { ic, id }, null);
	}

	public Integer getCount(InvocationContext ic, TransportNodeSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/xsd/", "getCount"), new Object[] { ic, searchCriteria }, Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		return (Integer) objects[0];
	}

	public SearchResultListTransportNode getList(InvocationContext ic, TransportNodeSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/xsd/", "getList"), new Object[] { ic, searchCriteria }, SearchResultListTransportNode.class);
		if (objects == null || objects.length == 0)
			return null;
		return (SearchResultListTransportNode) objects[0];
	}

	/**
	 * Returns the service's index for the record with this id under the given criteria, or null
	 * for an empty or missing reply.
	 */
	public Integer getRowIndex(InvocationContext ic, TransportNodeSearchCriteria searchCriteria, Long id) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/xsd/", "getRowIndex"), new Object[] { ic, searchCriteria, id }, Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		return (Integer) objects[0];
	}
	private TransportNodeSearchCriteria searchCriteria;

	/**
	 * Builds a new TransportNodeSearchCriteria on every call and also keeps it in the field; the
	 * returned object is the caller's to fill in.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new TransportNodeSearchCriteria();
		return searchCriteria;
	}

	
	public Long _universalGetId(Object obj) {
		return ((TransportNode) obj).getId();
	}

	
	/**
	 * The double cast through Object compiles whatever the relation between the two context types.
	 * At run time, a context that is not the concrete InvocationContext, or criteria that is not a
	 * TransportNodeSearchCriteria, throws ClassCastException.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getCount((InvocationContext) (Object) context, (TransportNodeSearchCriteria) searchCriteria);
	}

	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) {
		return getRowIndex((InvocationContext) (Object) context, (TransportNodeSearchCriteria) searchCriteria, objectId);
	}

	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) context, (TransportNodeSearchCriteria) searchCriteria);
	}

	/**
	 * No single-record operation is called; the record is looked up with a list request whose
	 * criteria carry only this id.
	 */
	@Override
	public TransportNode _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		// Relies on TransportNodeSearchCriteria being a CommonSearchCriteria, since setCount and
		// setIdList are called through that type.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// For objectId 42 the criteria get count 1 and idList {42}; whatever the service sends
		// back, only element 0 is used.
		_sc.setCount(1);
		_sc.setIdList(new Long[] { objectId });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null reply from getList and an empty list both end in null; otherwise the first object
		// is cast to TransportNode.
		if (list != null && !list.isEmpty()) {
			return (TransportNode) list.getObjList()[0];
		}
		return null;
	}

	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
		return save((InvocationContext) (Object) context, (TransportNode) obj);
	}

	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		delete((InvocationContext) (Object) context, objectId);
	}

	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
		erase((InvocationContext) (Object) context, objectId);
	}
}
