/*
 * Client-side proxy for LegalContractorType records on a remote SOAP service, reached through a
 * ServicesConnection. Typed methods send delete, save, erase, getCount, getList and getRowIndex as
 * named operations in the service's "xsd/" namespace, then unwrap the first reply element or
 * return null. No remote single-record operation is called here. Instead,
 * _universalGetCurrentObject takes a fresh criteria template, restricts it to one id and one row,
 * runs it through the list call and takes the first entry. The remaining _universal methods cast
 * the generic arguments to concrete types and delegate to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.LegalContractorType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LegalContractorTypeWSProxy implements UniversalListProxy {

	/**
	 * Service name passed with every call; each operation name uses this URI plus "xsd/".
	 */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/directories/legalcontractortype/",
			"LegalContractorTypeWS");

	/**
	 * Assigned in the constructor and shared by all remote calls of this instance.
	 */
	protected ServicesConnection con;

	public LegalContractorTypeWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Needed because SearchResultList<LegalContractorType>.class cannot be written in Java;
	 * getList passes this concrete subclass as the expected return class.
	 */
	public static final class SearchResultListLegalContractorType extends
			SearchResultList<LegalContractorType> {
	}

	public void delete(InvocationContext invocationContext,
			java.lang.Long id) {

		// Nothing is returned, so null fills the result-class argument of invokeVoid.
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/directories/legalcontractortype/xsd/",
				"delete"), new Object[] { invocationContext, id }, null);

	}

	public LegalContractorType save(
			InvocationContext invocationContext, LegalContractorType obj) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/directories/legalcontractortype/xsd/",
				"save"), new Object[] { invocationContext, obj },
				LegalContractorType.class);

		// A null or empty reply becomes null; only the first element is cast and returned.
		return (ret == null) || (ret.length == 0) ? null
				: (LegalContractorType) ret[0];

	}

	public void erase(InvocationContext invocationContext,
			java.lang.Long id) {

		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/directories/legalcontractortype/xsd/",
				"erase"), new Object[] { invocationContext, id }, null);

	}

	public Integer getCount(InvocationContext invocationContext,
			DirectoriesSearchCriteria criteria) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/directories/legalcontractortype/xsd/",
				"getCount"), new Object[] { invocationContext, criteria },
				Integer.class);

		// A null count is possible, so callers unboxing to int must check it first.
		return (ret == null) || (ret.length == 0) ? null : (Integer) ret[0];

	}

	public SearchResultListLegalContractorType getList(
			InvocationContext invocationContext, DirectoriesSearchCriteria criteria) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/directories/legalcontractortype/xsd/",
				"getList"), new Object[] { invocationContext, criteria },
				SearchResultListLegalContractorType.class);

		// The reply's first element must be a SearchResultListLegalContractorType or the cast
		// throws ClassCastException.
		return (ret == null) || (ret.length == 0) ? null
				: (SearchResultListLegalContractorType) ret[0];

	}

	public Integer getRowIndex(InvocationContext invocationContext,
			DirectoriesSearchCriteria criteria, java.lang.Long id) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/directories/legalcontractortype/xsd/",
				"getRowIndex"), new Object[] { invocationContext, criteria,
				id }, Integer.class);

		return (ret == null) || (ret.length == 0) ? null : (Integer) ret[0];

	}

	/**
	 * Last template built by _getSearchCriteriaTemplate; each call overwrites it with a new
	 * instance.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh instance per call lets the one-record lookup below set count and id list without
		// changing a template some caller still holds.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {

		// Throws ClassCastException for objects of any other type and NullPointerException for
		// null.
		return ((LegalContractorType) obj).getId();
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		// The double cast through Object checks at runtime that the context is a
		// ru.branerix.ws.objects.InvocationContext; the criteria must be a
		// DirectoriesSearchCriteria.
		return this.getCount((InvocationContext) (Object) invocationContext,
				(DirectoriesSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria, Long id) {
		return this.getRowIndex((InvocationContext) (Object) invocationContext,
				(DirectoriesSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		return this.getList((InvocationContext) (Object) invocationContext,
				(DirectoriesSearchCriteria) criteria);
	}

	@Override
	public LegalContractorType _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// The template must be a CommonSearchCriteria, since setCount and setIdList are called
		// through that type; otherwise this cast throws ClassCastException.
		CommonSearchCriteria _criteria = (CommonSearchCriteria) this
				._getSearchCriteriaTemplate();
		// Count 1 plus a single-id list turns the list query into a lookup: for id 42 the request
		// carries count 1 and id list [42], and at most one entry is read back.
		_criteria.setCount(1);
		_criteria.setIdList(new Long[] { id });
		// Routed through _universalLoadList, so the criteria reach getList cast back to
		// DirectoriesSearchCriteria.
		SearchResultList<?> srl = (SearchResultList<?>) this._universalLoadList(
				invocationContext, _criteria);
		// Both a null reply and an empty list give null; otherwise the first element of
		// getObjList() is the record.
		return (srl == null || srl.isEmpty()) ? null
				: (LegalContractorType) srl.getObjList()[0];
	}

	@Override
	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object obj) {
		return this.save((InvocationContext) (Object) invocationContext,
				(LegalContractorType) obj);
	}

	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// delete and erase hit different remote operations with the same context and id.
		this.delete((InvocationContext) (Object) invocationContext, id);
	}

	@Override
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		this.erase((InvocationContext) (Object) invocationContext, id);
	}
}
