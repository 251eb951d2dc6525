/*
 * Wraps the PlannedOutputWS service for PlannedOutput records so client code can save, remove and
 * search them with typed arguments. A shared ServicesConnection carries every call. Each method
 * names one operation in the service's xsd namespace, passes the context and then its own
 * arguments as an Object array, and takes element 0 of the reply, or null when there is none. The
 * UniversalListProxy methods sit on top, casting generic context, criteria and entity arguments to
 * the PlannedOutput types before delegating. This lets generic list code count, load and edit
 * these records without knowing their type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PlannedOutputSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PlannedOutput;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PlannedOutputWSProxy implements UniversalListProxy {

	/**
	 * Operation QNames reuse this namespace with "xsd/" appended and must be kept in step with it.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/plannedoutput/",
			"PlannedOutputWS");
	protected ServicesConnection con;
	private PlannedOutputSearchCriteria searchCriteria;

	public PlannedOutputWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Gives invoke a concrete class literal for the list reply, since a generic
	 * SearchResultList<PlannedOutput> cannot be named as a class.
	 */
	public static final class SearchResultListPlannedOutput extends SearchResultList<PlannedOutput> {
	}

	/**
	 * Sends the id after the context; no reply is read, so null takes the place of a result class.
	 */
	public void delete(final InvocationContext invocationContext, final Long plannedOutputId) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/plannedoutput/xsd/", "delete"),
				new Object[] { invocationContext, plannedOutputId }, null);
	}

	public PlannedOutput save(final InvocationContext invocationContext, final PlannedOutput entity) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/plannedoutput/xsd/", "save"),
				new Object[] { invocationContext, entity }, PlannedOutput.class);
		// Returns the entity taken from the reply rather than the argument, or null if the reply
		// is null or empty.
		if (result == null || result.length == 0)
			return null;
		return (PlannedOutput) result[0];
	}

	public void erase(final InvocationContext invocationContext, final Long plannedOutputId) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/plannedoutput/xsd/", "erase"),
				new Object[] { invocationContext, plannedOutputId }, null);
	}

	public Integer getCount(final InvocationContext invocationContext,
			final PlannedOutputSearchCriteria searchCriteria) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/plannedoutput/xsd/", "getCount"),
				new Object[] { invocationContext, searchCriteria }, Integer.class);
		if (result == null || result.length == 0)
			return null;
		return (Integer) result[0];
	}

	public SearchResultListPlannedOutput getList(final InvocationContext invocationContext,
			final PlannedOutputSearchCriteria searchCriteria) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/plannedoutput/xsd/", "getList"),
				new Object[] { invocationContext, searchCriteria }, SearchResultListPlannedOutput.class);
		if (result == null || result.length == 0)
			return null;
		return (SearchResultListPlannedOutput) result[0];
	}

	public Integer getRowIndex(final InvocationContext invocationContext,
			final PlannedOutputSearchCriteria searchCriteria, final Long currentId) {
		// currentId goes last in the argument array, after the criteria; the Integer reply is
		// returned, or null when the reply is empty.
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/plannedoutput/xsd/", "getRowIndex"),
				new Object[] { invocationContext, searchCriteria, currentId }, Integer.class);
		if (result == null || result.length == 0)
			return null;
		return (Integer) result[0];
	}

	@Override
	public ru.branerix.ws.proxy.interfaces.ISearchCriteria _getSearchCriteriaTemplate() {
		// A new PlannedOutputSearchCriteria per call, stored over the previous one, so no request
		// inherits another's settings.
		searchCriteria = new PlannedOutputSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(final Object object) {
		// No type check: a foreign object throws ClassCastException, and null throws
		// NullPointerException.
		return ((PlannedOutput) object).getId();
	}

	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) {
		return getCount((InvocationContext) (Object) invocationContext, (PlannedOutputSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, final Long currentId) {
		// The cast through Object always compiles. At run time the context must be a
		// ru.branerix.ws.objects.InvocationContext and the criteria a PlannedOutputSearchCriteria,
		// or a ClassCastException is thrown.
		return getRowIndex((InvocationContext) (Object) invocationContext, (PlannedOutputSearchCriteria) searchCriteria, currentId);
	}

	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) invocationContext, (PlannedOutputSearchCriteria) searchCriteria);
	}

	@Override
	public PlannedOutput _universalGetCurrentObject(
			final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, final Long currentId) {
		// Depends on PlannedOutputSearchCriteria being a CommonSearchCriteria, because count and
		// id list are set through that type.
		final CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { currentId });
		@SuppressWarnings("rawtypes")
		final SearchResultList list = (SearchResultList) _universalLoadList(
				invocationContext, _sc);
		// With currentId 5 the request has count 1 and ids {5}. A null or empty list returns null;
		// otherwise getObjList()[0] is cast to PlannedOutput.
		return (list == null || list.isEmpty() ? null : (PlannedOutput) list.getObjList()[0]);
	}

	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final Object entity) {
		return save((InvocationContext) (Object) invocationContext,
				(PlannedOutput) entity);
	}

	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, final Long id) {
		delete((InvocationContext) (Object) invocationContext, id);
	}

	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, final Long id) {
		// Delegates like delete, differing only in the remote operation name.
		erase((InvocationContext) (Object) invocationContext, id);
	}
}
