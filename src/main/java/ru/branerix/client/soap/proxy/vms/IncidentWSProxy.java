/*
 * Client-side proxy for the incident directory web service. Every typed operation sends its
 * arguments as an Object array through the shared ServicesConnection, addressed by the service
 * QName and an operation QName. When a response is expected, the method returns the first array
 * element, or null if the array is null or empty. The UniversalListProxy methods cast the generic
 * arguments to this service's concrete types and call the typed operations. The single-record
 * lookup is built from a one-id getList query rather than a dedicated service call.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.Incident;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class IncidentWSProxy implements UniversalListProxy {

	/**
	 * Operation QNames below share this namespace with an added xsd segment.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.vendor.example/business/police/directories/incident/", "IncidentWS");

	protected ServicesConnection con;
	private DirectoriesSearchCriteria searchCriteria;

	public IncidentWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Gives invoke a concrete class token for the typed result list, since a Class object cannot
	 * express SearchResultList of Incident.
	 */
	public static final class SearchResultListIncident extends SearchResultList<Incident> {
	}

	public void delete(InvocationContext context, Long id) {
		// invokeVoid gets null as its result class because delete returns nothing.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/directories/incident/xsd/", "delete"), new Object[]{context, id}, null);
	}

	public Incident save(InvocationContext context, Incident entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/directories/incident/xsd/", "save"), new Object[]{context, entity}, Incident.class);
		// An empty or null response array becomes a null return, not an error.
		if (result != null && result.length != 0) {
			return (Incident) result[0];
		}
		return null;
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/directories/incident/xsd/", "erase"), new Object[]{context, id}, null);
	}

	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/directories/incident/xsd/", "getCount"), new Object[]{context, criteria}, Integer.class);
		// Returns null rather than 0 when the response is empty; assigning it to an int would
		// throw NullPointerException.
		if (result != null && result.length != 0) {
			return (Integer) result[0];
		}
		return null;
	}

	public SearchResultListIncident getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/directories/incident/xsd/", "getList"), new Object[]{context, criteria}, SearchResultListIncident.class);
		if (result != null && result.length != 0) {
			return (SearchResultListIncident) result[0];
		}
		return null;
	}

	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
		// The criteria travel with the id, so the returned position depends on the same filter and
		// order a list call with these criteria would use.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/directories/incident/xsd/", "getRowIndex"), new Object[]{context, criteria, id}, Integer.class);
		if (result != null && result.length != 0) {
			return (Integer) result[0];
		}
		return null;
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call builds a new DirectoriesSearchCriteria and overwrites the stored one, so
		// templates are never shared between callers.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((Incident) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The Object hop turns the context conversion into a run-time cast that throws
		// ClassCastException unless the context is a ru.branerix.ws.objects.InvocationContext;
		// criteria must be a DirectoriesSearchCriteria.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public Incident _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Requires the template to be a CommonSearchCriteria; count 1 with idList [id] asks
		// getList for just that record, e.g. id 7 gives idList [7].
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});

		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// With no list or an empty one the result is null; otherwise element 0 is returned as is,
		// without checking its id.
		if (list != null && !list.isEmpty()) {
			return (Incident) list.getObjList()[0];
		}

		return null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Fails with ClassCastException if object is not an Incident.
		return save((InvocationContext) (Object) context, (Incident) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
