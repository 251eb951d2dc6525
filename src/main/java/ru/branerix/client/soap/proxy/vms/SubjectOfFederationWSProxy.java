/*
 * Wraps the remote SOAP service for SubjectOfFederation entities named by SERVICE_QNAME. Typed
 * methods build an operation QName in the service namespace plus "xsd/" and send it through the
 * ServicesConnection in con, with the invocation context first among the arguments. Queries use
 * SubjectOfFederationSearchCriteria. Value-returning calls cast the first reply element, or return
 * null when the reply is null or empty. The _universal methods adapt the generic
 * UniversalListProxy signatures by casting their arguments and calling the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.SubjectOfFederationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SubjectOfFederation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SubjectOfFederationWSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/subject/subjectoffederation/",
			"SubjectOfFederationWS");
	/**
	 * Given by the constructor; every request from this proxy goes through it.
	 */
	protected ServicesConnection con;

	public SubjectOfFederationWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete subclass so its class literal can be passed to con.invoke as the reply type of
	 * getList, since a generic SearchResultList type has no class literal of its own.
	 */
	public static final class SearchResultListSubjectOfFederation extends
			SearchResultList<SubjectOfFederation> {
		public SearchResultListSubjectOfFederation() {
			super();
		}
	}

	public void delete(InvocationContext invocationContext, Long id) {
		// The trailing null takes the place of a result class, since delete returns nothing.
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/subject/subjectoffederation/xsd/",
						"delete"), new Object[] { invocationContext, id },
				null);
	}

	public SubjectOfFederation save(InvocationContext invocationContext,
			SubjectOfFederation entity) {
		// SubjectOfFederation.class is the expected reply type, and results[0] is cast to it.
		Object[] results = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/subject/subjectoffederation/xsd/",
				"save"), new Object[] { invocationContext, entity },
				SubjectOfFederation.class);
		// Returns null for a null or empty reply instead of failing.
		if (results != null && results.length != 0)
			return (SubjectOfFederation) results[0];
		return null;
	}

	public void erase(InvocationContext invocationContext, Long id) {
		// Sends the erase operation with the same context and id arguments as delete.
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/subject/subjectoffederation/xsd/",
						"erase"), new Object[] { invocationContext, id }, null);
	}

	public Integer getCount(InvocationContext invocationContext,
			SubjectOfFederationSearchCriteria searchCriteria) {

		Object[] results = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/subject/subjectoffederation/xsd/",
						"getCount"), new Object[] { invocationContext,
						searchCriteria }, Integer.class);
		// Returns the count, or null when the reply is empty; null and zero mean different things
		// to callers.
		if (results != null && results.length != 0)
			return (Integer) results[0];
		return null;
	}

	public SearchResultListSubjectOfFederation getList(
			InvocationContext invocationContext,
			SubjectOfFederationSearchCriteria searchCriteria) {

		// The reply's first element is cast to SearchResultListSubjectOfFederation; a null or
		// empty reply yields null.
		Object[] results = con
				.invoke(SERVICE_QNAME, new QName(
						"http://ws.branerix.ru/business/vms/subject/subjectoffederation/xsd/",
						"getList"), new Object[] { invocationContext,
						searchCriteria },
						SearchResultListSubjectOfFederation.class);
		if (results != null && results.length != 0)
			return (SearchResultListSubjectOfFederation) results[0];
		return null;
	}

	public Integer getRowIndex(InvocationContext invocationContext,
			SubjectOfFederationSearchCriteria searchCriteria, Long id) {
		// Arguments go in the order context, criteria, id.
		Object[] results = con.invoke(SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/subject/subjectoffederation/xsd/",
						"getRowIndex"), new Object[] { invocationContext,
						searchCriteria, id }, Integer.class);
		if (results != null && results.length != 0)
			return (Integer) results[0];
		return null;
	}

	private SubjectOfFederationSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Creates a new criteria object on every call and keeps a reference to it in the field,
		// replacing any earlier one.
		searchCriteria = new SubjectOfFederationSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((SubjectOfFederation) object).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) {
		// Throws ClassCastException if the context is not the concrete InvocationContext or the
		// criteria is not a SubjectOfFederationSearchCriteria.
		return getCount((InvocationContext) invocationContext,
				(SubjectOfFederationSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext) invocationContext,
				(SubjectOfFederationSearchCriteria) searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) {
		return getList((InvocationContext) invocationContext,
				(SubjectOfFederationSearchCriteria) searchCriteria);
	}

	@Override
	public SubjectOfFederation _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// Fetches a single entity by id through getList. The template must be a
		// CommonSearchCriteria for this cast, and count 1 with the id list {id} asks for at most
		// that one row.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		// _universalLoadList casts _sc back to SubjectOfFederationSearchCriteria, which succeeds
		// because the template created that type.
		SearchResultListSubjectOfFederation res = (SearchResultListSubjectOfFederation) _universalLoadList(
				invocationContext, _sc);

		// An unknown id gives a null or empty list, and then null is returned; otherwise the first
		// object in the list is returned.
		if (res != null && !res.isEmpty())
			return res.getObjList()[0];
		return null;
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object object) {
		// The object must be a SubjectOfFederation; the saved entity from the reply, or null, is
		// returned.
		return save((InvocationContext) invocationContext,
				(SubjectOfFederation) object);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// Casts the context and passes the id to delete unchanged.
		delete((InvocationContext) invocationContext, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		erase((InvocationContext) invocationContext, id);
	}
}
