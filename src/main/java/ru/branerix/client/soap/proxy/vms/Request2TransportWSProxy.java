/*
 * Client-side proxy that turns typed calls on Request2Transport records into calls on one remote
 * service through the shared ServicesConnection. Each typed method builds an operation QName and
 * packs the context and its arguments into an Object array. Methods that return data hand back the
 * reply's first element cast to the expected type, or null when the reply is null or empty. The
 * underscore-prefixed methods implement UniversalListProxy by casting the generic context,
 * criteria and entity to this service's types and delegating to the typed methods. Single-record
 * lookup reuses the list operation with a one-id criteria.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Request2TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Request2Transport;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Request2TransportWSProxy implements UniversalListProxy {
	
	/**
	 * Service name shared by every call; the operation names below are qualified by the same
	 * namespace with an xsd/ suffix added.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/request/link/", "Request2TransportWS");
	
	/**
	 * A concrete, non-generic subclass is needed because type arguments are erased at runtime, so
	 * only a class like this can be passed to invoke as the expected result type of getList.
	 */
	public static final class SearchResultListRequest2Transport extends ru.branerix.ws.objects.SearchResultList<Request2Transport> {}
	
	protected ServicesConnection con;
	/**
	 * Holds the criteria most recently created by _getSearchCriteriaTemplate; each call to that
	 * method replaces it.
	 */
	private Request2TransportSearchCriteria searchCriteria;
	
	public Request2TransportWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * delete and erase send the same context and id and differ only in the operation name;
	 * invokeVoid gets null as the result type because no value is read back.
	 */
	public void delete(InvocationContext context,Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/link/xsd/","delete"),
			new Object[] { context ,id },
			null
		);	
	}
	
	public Request2Transport save(InvocationContext context,Request2Transport entity) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/link/xsd/","save"),
			new Object[] { context ,entity },
			Request2Transport.class
		);	
		// A null or empty reply becomes null rather than an exception, so callers must check for
		// null; otherwise result[0] is cast to the entity type, which throws ClassCastException if
		// the reply holds something else.
		if (result == null || result.length == 0) return null;
		return (Request2Transport)result[0];
	}
	
	public void erase(InvocationContext context,Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/link/xsd/","erase"),
			new Object[] { context ,id },
			null
		);	
	}
	
	/**
	 * Returns the server's count for the criteria, or null on an empty reply, so callers that
	 * unbox it must check for null first.
	 */
	public Integer getCount(InvocationContext context,Request2TransportSearchCriteria criteria) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/link/xsd/","getCount"),
			new Object[] { context ,criteria },
			Integer.class
		);	
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}
	
	/**
	 * Функция получения списка т.с. для которых делается проект
	 * @param context
	 * @param id - заявка на перезакрепление
	 */
	public Transport[] getListTSById(InvocationContext context,Long id) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/link/xsd/","getListTSById"),
			new Object[] { context ,id },
			Transport[].class
		);	
		// An empty reply yields null rather than an empty array; the whole Transport array is
		// expected as the single first element of the reply.
		if (result == null || result.length == 0) return null;
		return (Transport[])result[0];
	}

	/**
	 * The returned list is also what _universalLoadList hands out as an ISearchResultList, so its
	 * type must stay compatible with that interface.
	 */
	public SearchResultListRequest2Transport getList(InvocationContext context,Request2TransportSearchCriteria criteria) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/link/xsd/","getList"),
			new Object[] { context ,criteria },
			SearchResultListRequest2Transport.class
		);	
		if (result == null || result.length == 0) return null;
		return (SearchResultListRequest2Transport)result[0];
	}
	
	/**
	 * Sends the criteria and the id together so the server can report the position of that record
	 * within the filtered list; an empty reply gives null.
	 */
	public Integer getRowIndex(InvocationContext context,Request2TransportSearchCriteria criteria,Long id) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/link/xsd/","getRowIndex"),
			new Object[] { context ,criteria ,id },
			Integer.class
		);	
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call returns a fresh Request2TransportSearchCriteria, so a caller can fill it
		// without affecting criteria handed out earlier.
		searchCriteria = new Request2TransportSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// The object must be a Request2Transport, otherwise ClassCastException is thrown.
		return ((Request2Transport)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria criteria) {
		// The context goes through Object because the interface and object InvocationContext types
		// are separate; the criteria must be a Request2TransportSearchCriteria, as produced by
		// _getSearchCriteriaTemplate.
		return getCount((ru.branerix.ws.objects.InvocationContext)((Object)context), (Request2TransportSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria criteria,Long id) {
		return getRowIndex((ru.branerix.ws.objects.InvocationContext)((Object)context), (Request2TransportSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria criteria) {
		return getList((ru.branerix.ws.objects.InvocationContext)((Object)context), (Request2TransportSearchCriteria)criteria);
	}

	@Override
	public Request2Transport _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Builds a criteria limited to one row and one id, then reuses the list operation; for
		// example, id 42 gives count 1 and idList [42]. This also replaces the searchCriteria
		// field, and the cast requires the template to be a CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria)this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList)_universalLoadList(context, (ISearchCriteria)_sc);
		// Returns the first row, or null when the list is null or empty, for example when no
		// record has that id.
		if(list!=null && !list.isEmpty())
			return (Request2Transport) list.getObjList()[0];
		return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// The object must be a Request2Transport; the entity returned by save, or null, is passed
		// back unchanged.
		return save((ru.branerix.ws.objects.InvocationContext)((Object)context), (Request2Transport)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((ru.branerix.ws.objects.InvocationContext)(Object)context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((ru.branerix.ws.objects.InvocationContext)(Object)context, id);
	}
	
}
