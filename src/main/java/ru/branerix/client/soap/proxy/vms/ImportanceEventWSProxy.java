/*
 * Client-side proxy for the importance-event directory web service. Each typed method packs its
 * arguments into an Object array and calls the shared ServicesConnection with this service's QName
 * and an operation QName. It then unwraps the first element of the returned array, or yields null
 * when nothing came back. The _universal methods implement UniversalListProxy by casting generic
 * contexts, criteria and entities to this service's concrete types and delegating to the typed
 * methods. Code that holds only the interface can therefore count, page, locate, load, save,
 * delete and erase these records.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.events.entities.ImportanceEvent;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ImportanceEventWSProxy implements UniversalListProxy {

	/**
	 * Service QName used in every call; each operation QName is built per call under the same
	 * namespace plus an extra xsd path segment.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.vendor.example/business/events/directories/importance-event/", "ImportanceEventWS");

	protected ServicesConnection con;
	/**
	 * Holds the criteria instance most recently handed out by _getSearchCriteriaTemplate.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	public ImportanceEventWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete, non-generic subclass passed to invoke as the expected result class in getList,
	 * because a Class literal cannot carry the ImportanceEvent type argument.
	 */
	public static final class SearchResultListImportanceEvent extends SearchResultList<ImportanceEvent> {
	}

	public void delete(InvocationContext context, Long id) {
		// No result is expected, so null is passed where the other calls pass a result class.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/events/directories/importance-event/xsd/", "delete"), new Object[]{context, id}, null);
	}

	public ImportanceEvent save(InvocationContext context, ImportanceEvent entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/events/directories/importance-event/xsd/", "save"), new Object[]{context, entity}, ImportanceEvent.class);
		// A null or empty response array yields null rather than an exception, so callers must
		// cope with a null saved entity.
		if (result != null && result.length != 0) {
			return (ImportanceEvent) result[0];
		}
		return null;
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/events/directories/importance-event/xsd/", "erase"), new Object[]{context, id}, null);
	}

	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/events/directories/importance-event/xsd/", "getCount"), new Object[]{context, criteria}, Integer.class);
		// Returns null, not zero, when the service sends nothing back; unboxing that into an int
		// throws NullPointerException.
		if (result != null && result.length != 0) {
			return (Integer) result[0];
		}
		return null;
	}

	public SearchResultListImportanceEvent getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/events/directories/importance-event/xsd/", "getList"), new Object[]{context, criteria}, SearchResultListImportanceEvent.class);
		if (result != null && result.length != 0) {
			return (SearchResultListImportanceEvent) result[0];
		}
		return null;
	}

	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
		// The id is sent together with the criteria, so the index reflects the filtering and
		// ordering those criteria describe.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/events/directories/importance-event/xsd/", "getRowIndex"), new Object[]{context, criteria, id}, Integer.class);
		if (result != null && result.length != 0) {
			return (Integer) result[0];
		}
		return null;
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new DirectoriesSearchCriteria is made on every call, so edits one caller makes to its
		// template never reach the next caller.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((ImportanceEvent) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Going through Object makes the context cast a pure run-time check: it throws
		// ClassCastException unless the object really is a
		// ru.branerix.ws.objects.InvocationContext.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public ImportanceEvent _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Assumes the template is a CommonSearchCriteria subclass; for id 42 this builds count 1
		// and idList [42], narrowing getList to that one record.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});

		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null or empty list means no match and gives null; otherwise the first array element is
		// returned without comparing its id to the requested one.
		if (list != null && !list.isEmpty()) {
			return (ImportanceEvent) list.getObjList()[0];
		}

		return null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Throws ClassCastException for anything that is not an ImportanceEvent; the result is
		// whatever save returns, possibly null.
		return save((InvocationContext) (Object) context, (ImportanceEvent) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
