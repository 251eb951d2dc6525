/*
 * Client proxy that turns typed calls on PointWeightControl records into operations of one remote
 * web service, sending each through the ServicesConnection given at construction. Each typed
 * method builds the operation's qualified name, packs its arguments into an Object array in the
 * order the service expects, and unwraps the first element of the reply. The _universal methods
 * adapt the UniversalListProxy contract to these typed methods by casting their arguments, so
 * generic list code can count, page, fetch, save and remove these records without knowing the
 * entity type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PointWeightControlSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PointWeightControl;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PointWeightControlWSProxy implements UniversalListProxy {

	/**
	 * Service name shared by every call; the operation names below use the same namespace plus an
	 * xsd/ segment and are repeated in each method, so a namespace change must be made in all of
	 * them.
	 */
	public final static QName SERVICE_QNAME =
		new QName("http://ws.branerix.ru/business/vms/roadobject/pointweightcontrol/", "PointWeightControlWS");
	
	protected ServicesConnection con;

	/**
	 * Holds the template most recently returned by _getSearchCriteriaTemplate; each call replaces
	 * it, so it is shared by all callers of one proxy instance.
	 */
	private PointWeightControlSearchCriteria searchCriteria;

	public PointWeightControlWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete subclass that fixes the generic type, giving invoke a real class token to decode
	 * getList replies into.
	 */
	public final static class SearchResultListPointWeightControl extends SearchResultList<PointWeightControl> {}

	/**
	 * Sends context then id; the null result type means no reply value is read back.
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/pointweightcontrol/xsd/", "delete"),
			new Object[] { context, id }, null);
	}

	/**
	 * Returns the entity the service sends back, not the argument; a reply of {saved} gives saved,
	 * while a null or empty reply gives null.
	 */
	public PointWeightControl save(InvocationContext context, PointWeightControl entity) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/pointweightcontrol/xsd/", "save"),
			new Object[] { context, entity }, PointWeightControl.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (PointWeightControl)result[0];
	}

	/**
	 * Same arguments as delete and differs only in the operation name sent, so the two must not be
	 * swapped.
	 */
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/pointweightcontrol/xsd/", "erase"),
			new Object[] { context, id }, null);
	}

	/**
	 * Null when the reply array is null or empty, so callers that unbox the count must check for
	 * null first.
	 */
	public Integer getCount(InvocationContext context, PointWeightControlSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/pointweightcontrol/xsd/", "getCount"),
			new Object[] { context, criteria }, Integer.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}

	public SearchResultListPointWeightControl getList(InvocationContext context, PointWeightControlSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/pointweightcontrol/xsd/", "getList"),
			new Object[] { context, criteria }, SearchResultListPointWeightControl.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (SearchResultListPointWeightControl)result[0];
	}

	/**
	 * Arguments go as context, criteria, id; the result is whatever index the service returns, or
	 * null on an empty reply.
	 */
	public Integer getRowIndex(InvocationContext context, PointWeightControlSearchCriteria criteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/roadobject/pointweightcontrol/xsd/", "getRowIndex"),
			new Object[] { context, criteria, id }, Integer.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new object on every call, so a caller can change its template without touching ones
		// handed out earlier.
		searchCriteria = new PointWeightControlSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		// Throws ClassCastException for anything that is not a PointWeightControl.
		return ((PointWeightControl)object).getId();
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The cast through Object lets the interface's InvocationContext be passed as the
		// objects-package type; it succeeds only if the runtime object is that type, and the
		// criteria must be a PointWeightControlSearchCriteria.
		return getCount((InvocationContext)(Object)context, (PointWeightControlSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (PointWeightControlSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)context, (PointWeightControlSearchCriteria)criteria);
	}

	@Override
	public PointWeightControl _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Fetches one record through the generic list call: the template must be a
		// CommonSearchCriteria, the count is limited to 1 and the id list holds only the requested
		// id.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
		// A null reply or an empty list gives null; otherwise the first element of objList is
		// returned.
		if(list == null || list.isEmpty()) return null;
		return (PointWeightControl)list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// Passes save's reply straight back, so it may be null.
		return save((InvocationContext)(Object)context, (PointWeightControl)entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}
	
	/**
	 * Delete and erase stay separate here because the service exposes them as separate operations.
	 */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)(Object)context, id);
	}
}
