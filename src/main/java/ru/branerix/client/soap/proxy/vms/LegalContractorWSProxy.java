/*
 * Client-side proxy for LegalContractor records held by a remote SOAP contractor service, called
 * through a ServicesConnection. Each typed method names one remote operation in the service's
 * "xsd/" namespace, sends its arguments in parameter order and returns the first reply element, or
 * null if the reply is null or empty. Search calls take LegalContractorSearchCriteria rather than
 * the generic directory criteria, and the _universal adapters cast to that type. A caller working
 * through UniversalListProxy should therefore obtain criteria from _getSearchCriteriaTemplate, or
 * another kind of criteria will fail the cast.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.LegalContractorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.LegalContractor;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LegalContractorWSProxy implements UniversalListProxy {

	/**
	 * Service name for every request; operation names reuse this namespace with "xsd/" appended.
	 */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/contractor/", "LegalContractorWS");

	/**
	 * Supplied by the constructor and used for every remote call.
	 */
	protected ServicesConnection con;

	public LegalContractorWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Gives getList a concrete result class, since a class literal for the parameterized
	 * SearchResultList<LegalContractor> does not exist in Java.
	 */
	public static final class SearchResultListLegalContractor extends
			SearchResultList<LegalContractor> {
	}

	public void delete(InvocationContext invocationContext,
			java.lang.Long id) {

		// The result class is null because delete returns nothing; arguments go in the order
		// context, id.
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/contractor/xsd/", "delete"),
				new Object[] { invocationContext, id }, null);

	}

	public LegalContractor save(InvocationContext invocationContext,
			LegalContractor obj) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/contractor/xsd/", "save"),
				new Object[] { invocationContext, obj },
				LegalContractor.class);

		// Only ret[0] is used; a null or zero-length reply yields null.
		return (ret == null) || (ret.length == 0) ? null
				: (LegalContractor) ret[0];

	}

	public void erase(InvocationContext invocationContext,
			java.lang.Long id) {

		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/contractor/xsd/", "erase"),
				new Object[] { invocationContext, id }, null);

	}

	public Integer getCount(InvocationContext invocationContext,
			LegalContractorSearchCriteria criteria) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/contractor/xsd/", "getCount"),
				new Object[] { invocationContext, criteria },
				Integer.class);

		// The count may be null, so unboxing it unchecked throws NullPointerException.
		return (ret == null) || (ret.length == 0) ? null : (Integer) ret[0];

	}

	public LegalContractor getCurrentObject(
			InvocationContext invocationContext, java.lang.Long id) {

		// Fetches one record by id through its own remote operation, without building search
		// criteria.
		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/contractor/xsd/",
				"getCurrentObject"), new Object[] { invocationContext, id },
				LegalContractor.class);

		return (ret == null) || (ret.length == 0) ? null
				: (LegalContractor) ret[0];

	}

	public SearchResultListLegalContractor getList(
			InvocationContext invocationContext,
			LegalContractorSearchCriteria criteria) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/contractor/xsd/", "getList"),
				new Object[] { invocationContext, criteria },
				SearchResultListLegalContractor.class);

		return (ret == null) || (ret.length == 0) ? null
				: (SearchResultListLegalContractor) ret[0];

	}

	public Integer getRowIndex(InvocationContext invocationContext,
			LegalContractorSearchCriteria criteria, java.lang.Long id) {

		// Sends three arguments, context, criteria and id, in the same order as this method's
		// parameters.
		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/contractor/xsd/",
				"getRowIndex"), new Object[] { invocationContext, criteria, id },
				Integer.class);

		return (ret == null) || (ret.length == 0) ? null : (Integer) ret[0];

	}

	/**
	 * Most recent template returned by _getSearchCriteriaTemplate; replaced on each call.
	 */
	private LegalContractorSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Returns a LegalContractorSearchCriteria, the only criteria type the _universal search
		// adapters accept.
		searchCriteria = new LegalContractorSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {

		// Only LegalContractor objects work here; others throw ClassCastException and null throws
		// NullPointerException.
		return ((LegalContractor) obj).getId();
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		// The cast through Object checks at runtime that the context is the concrete
		// ru.branerix.ws.objects.InvocationContext.
		return this.getCount((InvocationContext) (Object) invocationContext,
				(LegalContractorSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria, Long id) {
		return this.getRowIndex((InvocationContext) (Object) invocationContext,
				(LegalContractorSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		// Criteria of any type other than LegalContractorSearchCriteria throw ClassCastException
		// before any remote call is made.
		return this.getList((InvocationContext) (Object) invocationContext,
				(LegalContractorSearchCriteria) criteria);
	}

	@Override
	public Object _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// Delegates to the remote getCurrentObject operation, so a missing record comes back as
		// null.
		return this.getCurrentObject(
				(InvocationContext) (Object) invocationContext, id);
	}

	@Override
	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object obj) {
		// obj must be a LegalContractor; the saved object from the reply, or null, is returned.
		return this.save((InvocationContext) (Object) invocationContext,
				(LegalContractor) obj);
	}

	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// delete and erase are distinct remote operations taking the same arguments.
		this.delete((InvocationContext) (Object) invocationContext, id);
	}

	@Override
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		this.erase((InvocationContext) (Object) invocationContext, id);
	}
}
