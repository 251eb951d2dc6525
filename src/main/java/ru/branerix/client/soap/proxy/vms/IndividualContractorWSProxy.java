/*
 * Client-side proxy for the individual-contractor web service. Each typed operation wraps its
 * arguments in an Object array, calls the shared ServicesConnection with the service QName and a
 * per-operation QName, and returns the first element of the response or null. Unlike directory
 * proxies that query getList by id, this one fetches a single record through the service's own
 * getCurrentObject operation. The UniversalListProxy methods cast generic inputs to
 * IndividualContractor types and forward to the typed calls. They require
 * IndividualContractorSearchCriteria as the criteria type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.IndividualContractorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.IndividualContractor;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class IndividualContractorWSProxy implements UniversalListProxy {

	/**
	 * Service QName for every call; operation names live under the same namespace with an xsd
	 * suffix.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.vendor.example/business/vms/contractor/", "IndividualContractorWS");

	protected ServicesConnection con;
	/**
	 * Last criteria object created by _getSearchCriteriaTemplate; each call replaces it.
	 */
	private IndividualContractorSearchCriteria searchCriteria;

	public IndividualContractorWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete subclass so getList can name its result type as a plain Class literal, which cannot
	 * hold the IndividualContractor type argument.
	 */
	public static final class SearchResultListIndividualContractor extends SearchResultList<IndividualContractor> {
	}

	public void delete(InvocationContext context, Long id) {
		// Passes null as the result class because nothing comes back from delete.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/contractor/xsd/", "delete"), new Object[]{context, id}, null);
	}

	public IndividualContractor save(InvocationContext context, IndividualContractor entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/contractor/xsd/", "save"), new Object[]{context, entity}, IndividualContractor.class);
		// A null or empty response gives null instead of throwing.
		if (result != null && result.length != 0) {
			return (IndividualContractor) result[0];
		}
		return null;
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/contractor/xsd/", "erase"), new Object[]{context, id}, null);
	}

	public Integer getCount(InvocationContext context, IndividualContractorSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/contractor/xsd/", "getCount"), new Object[]{context, criteria}, Integer.class);
		// Null, not 0, when the service returns nothing; callers unboxing to int would hit
		// NullPointerException.
		if (result != null && result.length != 0) {
			return (Integer) result[0];
		}
		return null;
	}

	public IndividualContractor getCurrentObject(InvocationContext context, Long id) {
		// A dedicated service operation looks up one record by id; an empty response yields null,
		// so a missing record and an empty reply look alike.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/contractor/xsd/", "getCurrentObject"), new Object[]{context, id}, IndividualContractor.class);
		if (result != null && result.length != 0) {
			return (IndividualContractor) result[0];
		}
		return null;
	}

	public SearchResultListIndividualContractor getList(InvocationContext context, IndividualContractorSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/contractor/xsd/", "getList"), new Object[]{context, criteria}, SearchResultListIndividualContractor.class);
		if (result != null && result.length != 0) {
			return (SearchResultListIndividualContractor) result[0];
		}
		return null;
	}

	public Integer getRowIndex(InvocationContext context, IndividualContractorSearchCriteria criteria, Long id) {
		// Sends criteria along with the id, so the index is relative to the list those criteria
		// select and order.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/contractor/xsd/", "getRowIndex"), new Object[]{context, criteria, id}, Integer.class);
		if (result != null && result.length != 0) {
			return (Integer) result[0];
		}
		return null;
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Always a fresh IndividualContractorSearchCriteria, so one caller's changes to its
		// template do not carry over to another.
		searchCriteria = new IndividualContractorSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((IndividualContractor) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The cast through Object is checked only at run time and throws ClassCastException unless
		// the context is a ru.branerix.ws.objects.InvocationContext; criteria must be
		// IndividualContractorSearchCriteria.
		return getCount((InvocationContext) (Object) context, (IndividualContractorSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context, (IndividualContractorSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) context, (IndividualContractorSearchCriteria) criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Delegates straight to the getCurrentObject service call instead of building a one-id
		// list query.
		return getCurrentObject((InvocationContext) (Object) context, id);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Throws ClassCastException unless object is an IndividualContractor; returns the entity
		// the service sends back, or null.
		return save((InvocationContext) (Object) context, (IndividualContractor) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
