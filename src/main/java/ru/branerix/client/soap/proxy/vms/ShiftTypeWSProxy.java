/*
 * Client-side proxy that turns typed calls on ShiftType records into named SOAP operations sent
 * through a shared ServicesConnection. Each typed method packs the invocation context and its
 * arguments into an Object array and names the operation with a QName in the xsd namespace. It
 * then unwraps the first element of the returned array, giving null when nothing comes back. The
 * underscore-prefixed methods implement UniversalListProxy by casting generic arguments to the
 * concrete types and delegating to the typed methods, so generic list code reaches the same
 * operations. _universalGetCurrentObject combines _getSearchCriteriaTemplate and
 * _universalLoadList to fetch a single record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ShiftTypeWSProxy implements UniversalListProxy {

	/**
	 * Service name used by every call; each operation QName below repeats this namespace with an
	 * extra xsd/ segment.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.company.example/business/vms/directories/shifttype/", "ShiftTypeWS");

	/**
	 * Connection used by every method of this proxy; it is set once in the constructor and never
	 * replaced here.
	 */
	protected ServicesConnection con;

	public ShiftTypeWSProxy(ServicesConnection con) {
		super();
		this.con = con;
	}


	/**
	 * Concrete subclass that fixes the element type to ShiftType, so a plain class literal can
	 * tell the connection what getList's reply is; a parameterized type such as
	 * SearchResultList<ShiftType> has no class literal of its own.
	 */
	public final static class SearchResultListShiftType extends SearchResultList<ShiftType> {
	}

	public void delete(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/shifttype/xsd/", "delete"),
				new Object[] {context , id } , null);

	}

	/**
	 * Returns what the reply carried in its first slot, not the argument object, or null when the
	 * connection returns null or an empty array.
	 */
	public ShiftType save(InvocationContext context, ShiftType entity) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/shifttype/xsd/", "save"),
				new Object[] { context, entity } ,ShiftType.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (ShiftType)result[0];
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/shifttype/xsd/", "erase"),
				new Object[] {context , id } , null);

	}

	/**
	 * Same unwrapping as save: a null or empty reply gives null rather than zero, so callers must
	 * handle a missing count.
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria sc) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/shifttype/xsd/", "getCount"),
				new Object[] { context, sc } ,Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}

	public SearchResultListShiftType getList(InvocationContext context, DirectoriesSearchCriteria sc) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/shifttype/xsd/", "getList"),
				new Object[] { context, sc } ,SearchResultListShiftType.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (SearchResultListShiftType)result[0];
	}

	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria sc, Long objectId) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/directories/shifttype/xsd/", "getRowIndex"),
				new Object[] { context, sc, objectId } ,Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}

	/**
	 * Replaced by a new instance on every template call, so each caller of the template gets its
	 * own criteria object.
	 */
	private DirectoriesSearchCriteria searchCriteria;
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}
	public Long _universalGetId(final Object object) {
		final ShiftType entity = (ShiftType) object;
		return entity.getId();
	}
	/**
	 * The double cast through Object is needed because the interface's InvocationContext and the
	 * objects package's InvocationContext are unrelated types. At run time the context must really
	 * be the latter, and sc a DirectoriesSearchCriteria, or a ClassCastException is thrown.
	 */
	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) {
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) sc);
	}
	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ru.branerix.ws.proxy.interfaces.ISearchCriteria sc,
			final Long objectId) {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) sc, objectId);
	}
	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) sc);
	}
	/**
	 * Fetches one record by id: a fresh criteria limited to count 1, with an id list holding only
	 * that id, goes through getList. For id 42 the request carries idList [42] and count 1, and
	 * the first object in the reply is returned, or null when the list is null or empty. The cast
	 * to CommonSearchCriteria fails with ClassCastException unless the template object is one.
	 */
	public ShiftType _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		final CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id});
		final SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
		if (list != null && !list.isEmpty()) {
			return (ShiftType) list.getObjList()[0];
		}
		return null;
	}
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) {
		return save((InvocationContext) (Object) context, (ShiftType) entity);
	}
	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
