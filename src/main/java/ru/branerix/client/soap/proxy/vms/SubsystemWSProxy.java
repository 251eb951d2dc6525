/*
 * Wraps the remote SOAP service for Subsystem entities named by SERVICE_QNAME. Requests go through
 * the ServicesConnection in con, with operation QNames in the service namespace plus "xsd/" and
 * the invocation context as the first argument. Searches use the shared DirectoriesSearchCriteria.
 * Calls that return a value cast the first reply element, or return null for a null or empty
 * reply. The _universal methods cast the generic UniversalListProxy arguments to these concrete
 * types and delegate to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subsystem;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SubsystemWSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/directories/subsystem/",
			"SubsystemWS");
	/**
	 * Set in the constructor; all operations of this proxy send their requests through it.
	 */
	protected ServicesConnection con;

	public SubsystemWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Gives getList a concrete class literal for the reply type, which a generic
	 * SearchResultList<Subsystem> cannot provide.
	 */
	public static final class SearchResultListSubsystem extends
			SearchResultList<Subsystem> {
		public SearchResultListSubsystem() {
			super();
		}
	}

	public void delete(InvocationContext invocationContext, Long id) {
		// No reply is read; null stands where the other calls pass a result class.
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/subsystem/xsd/",
						"delete"), new Object[] { invocationContext, id }, null);
	}

	public Subsystem save(InvocationContext invocationContext, Subsystem entity) {
		// Subsystem.class names the reply type that results[0] is cast to.
		Object[] results = con
				.invoke(SERVICE_QNAME, new QName(
						"http://ws.branerix.ru/business/vms/directories/subsystem/xsd/",
						"save"), new Object[] { invocationContext, entity },
						Subsystem.class);
		// A missing or empty reply makes save return null.
		if (results != null && results.length != 0)
			return (Subsystem) results[0];
		return null;
	}

	public void erase(InvocationContext invocationContext, Long id) {
		// Identical arguments to delete, sent under the erase operation name.
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/subsystem/xsd/",
						"erase"), new Object[] { invocationContext, id }, null);
	}

	public Integer getCount(InvocationContext invocationContext,
			DirectoriesSearchCriteria searchCriteria) {

		Object[] results = con.invoke(SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/subsystem/xsd/",
						"getCount"), new Object[] { invocationContext,
						searchCriteria }, Integer.class);
		// null signals that no reply was returned, which differs from a count of zero.
		if (results != null && results.length != 0)
			return (Integer) results[0];
		return null;
	}

	public SearchResultListSubsystem getList(
			InvocationContext invocationContext,
			DirectoriesSearchCriteria searchCriteria) {

		// The first reply element is cast to SearchResultListSubsystem.
		Object[] results = con.invoke(SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/subsystem/xsd/",
						"getList"), new Object[] { invocationContext,
						searchCriteria }, SearchResultListSubsystem.class);
		if (results != null && results.length != 0)
			return (SearchResultListSubsystem) results[0];
		return null;
	}

	public Integer getRowIndex(InvocationContext invocationContext,
			DirectoriesSearchCriteria searchCriteria, Long id) {
		// Sends the id after the criteria as the third argument.
		Object[] results = con.invoke(SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/subsystem/xsd/",
						"getRowIndex"), new Object[] { invocationContext,
						searchCriteria, id }, Integer.class);
		if (results != null && results.length != 0)
			return (Integer) results[0];
		return null;
	}

	private DirectoriesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Every call returns a new DirectoriesSearchCriteria and overwrites the field with it.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((Subsystem) object).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) {
		// Throws ClassCastException unless the context is the concrete InvocationContext and the
		// criteria a DirectoriesSearchCriteria.
		return getCount((InvocationContext) invocationContext,
				(DirectoriesSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext) invocationContext,
				(DirectoriesSearchCriteria) searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) {
		return getList((InvocationContext) invocationContext,
				(DirectoriesSearchCriteria) searchCriteria);
	}

	@Override
	public Subsystem _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// The cast to CommonSearchCriteria relies on DirectoriesSearchCriteria extending it. The
		// criteria is then set to count 1 and an id list holding only the requested id, e.g. {7}
		// for id 7.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		// The criteria goes through _universalLoadList and is cast back to
		// DirectoriesSearchCriteria before getList runs.
		SearchResultListSubsystem res = (SearchResultListSubsystem) _universalLoadList(
				invocationContext, _sc);

		// Only a non-null, non-empty list gives its first object; otherwise the method returns
		// null.
		if (res != null && !res.isEmpty())
			return res.getObjList()[0];
		return null;
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object object) {
		// The cast to Subsystem fails before any request if another type is passed.
		return save((InvocationContext) invocationContext, (Subsystem) object);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		delete((InvocationContext) invocationContext, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// Forwards the id to erase after casting the context.
		erase((InvocationContext) invocationContext, id);
	}
}
