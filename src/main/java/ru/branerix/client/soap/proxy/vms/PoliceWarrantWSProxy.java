/*
 * Acts as a client-side SOAP proxy for the police warrant service. Each public method packs an
 * InvocationContext and its arguments into an Object array and passes them, with the service QName
 * and an operation QName, to the shared ServicesConnection. Value-returning calls use con.invoke
 * with an expected result class and take the first element of the reply array, or null when that
 * array is null or empty; void calls use con.invokeVoid. The underscore-prefixed methods meet the
 * generic UniversalListProxy contract by casting their interface-typed arguments to the warrant
 * types and delegating to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceWarrantSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceWarrantWSProxy implements UniversalListProxy {
	/**
	 * Every call passes this as the service name, while each operation QName uses the separate
	 * .../warrant/xsd/ namespace.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/police/warrant/", "PoliceWarrantWS");
	/**
	 * Set once by the constructor and shared by every call made through this proxy instance.
	 */
	protected ServicesConnection con;
	
	public PoliceWarrantWSProxy(ServicesConnection con) {
		this.con=con;
	}
	
	private PoliceWarrantSearchCriteria searchCriteria;
	
	/**
	 * A concrete, non-generic subclass is needed because Java erases type arguments, so
	 * SearchResultList<PoliceWarrant>.class cannot be written; getList passes this class to
	 * con.invoke as the expected result type.
	 */
	public static final class SearchResultListPoliceWarrant extends SearchResultList<PoliceWarrant> {};
	
	public void delete(final InvocationContext context, final Long id) {
		// No result class is given (null) and nothing is returned; delete and erase send the same
		// context-and-id arguments but name different operations.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "delete"), new Object[] {context,id}, null);
	}
	
	public PoliceWarrant save(final InvocationContext context, final PoliceWarrant warrant) {
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "save"), new Object[] {context,warrant}, PoliceWarrant.class);
		// Only the first element of the reply array is used; a null or empty array gives null
		// rather than an exception, so callers must handle a null warrant.
		return (o==null || o.length==0) ? null : (PoliceWarrant)o[0];
	}
	
	public void erase(final InvocationContext context, final Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "erase"), new Object[] {context,id}, null);
	}
	
	public Integer getCount(final InvocationContext context, final PoliceWarrantSearchCriteria criteria) {
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "getCount"), new Object[] {context,criteria}, Integer.class);
		return (o==null || o.length==0) ? null : (Integer)o[0];
	}
	
	public SearchResultListPoliceWarrant getList(final InvocationContext context, final PoliceWarrantSearchCriteria criteria) {
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "getList"), new Object[] {context,criteria}, SearchResultListPoliceWarrant.class);
		return (o==null || o.length==0) ? null : (SearchResultListPoliceWarrant)o[0];
	}
	
	public Integer getRowIndex(final InvocationContext context, final PoliceWarrantSearchCriteria criteria, final Long id) {
		// The criteria and the id are sent in that order after the context; the Integer reply is
		// returned as given, or null when no value comes back.
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "getRowIndex"), new Object[] {context,criteria,id}, Integer.class);
		return (o==null || o.length==0) ? null : (Integer)o[0];
	}
	
	public void updateWarrantTaskById(final InvocationContext context, final Long id, final Long actionId, final Date inspectDate) {
		// The array order context, id, actionId, inspectDate is the order in which the values are
		// sent, so reordering it changes which parameter each value fills.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "updateWarrantTaskById"), new Object[] {context,id,actionId,inspectDate}, null);
	}
	
	public void updateWarrantTask(final InvocationContext context, final PoliceWarrant warrant, final PoliceTask task, final Date inspectDate) {
		// Sends the whole warrant and task objects rather than their ids, together with the date.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "updateWarrantTask"), new Object[] {context,warrant,task,inspectDate}, null);
	}
	
	public Integer buildPoliceWarrantByDate(final InvocationContext context, final Date date) {
		// Only the date is sent with the context; the Integer reply is returned unchanged, or null
		// for an empty reply.
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "buildPoliceWarrantByDate"), new Object[] {context,date}, Integer.class);
		return (o==null || o.length==0) ? null : (Integer)o[0];
	}
	
	public void updateStatusesById(final InvocationContext context, final Long id, final Long orderId, final Long warrantId, final Long conditionId, final Long crimeId) {
		// Five Long values follow the context in a fixed order.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "updateStatusesById"), new Object[] {context,id,orderId,warrantId,conditionId,crimeId}, null);
	}
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call replaces the searchCriteria field with a new instance and returns it, so a
		// template one caller has edited is not the one the next call hands out.
		searchCriteria=new PoliceWarrantSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(final Object object) {
		// Assumes the object is a PoliceWarrant; any other type throws ClassCastException.
		return ((PoliceWarrant)object).getId();
	}

	@Override
	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
		// The interface-typed context and criteria must actually be the concrete InvocationContext
		// and PoliceWarrantSearchCriteria, or the casts throw ClassCastException before any call
		// is made.
		return getCount((InvocationContext)context, (PoliceWarrantSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
		return getRowIndex((InvocationContext)context, (PoliceWarrantSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
		return getList((InvocationContext)context, (PoliceWarrantSearchCriteria) criteria);
	}

	// Loads a single object by id through the list query
	@Override
	public PoliceWarrant _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		// The cast requires the template to be a CommonSearchCriteria; starting from a fresh
		// template means only the count and id list set below are filled in.
		final CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		// For id 42 the criteria carry count 1 and idList {42}, and they then go through getList
		// like any other query.
		_sc.setIdList(new Long[]{id});
		final SearchResultList list=(SearchResultList) _universalLoadList(context, _sc);
		// A null reply or an empty list yields null.
		if(list==null || list.isEmpty())
			return null;
		// Only the first element is taken, and the cast assumes the list holds PoliceWarrant
		// objects.
		return (PoliceWarrant)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object object) {
		// Returns whatever save returns, which is null for an empty reply.
		return save((InvocationContext)context, (PoliceWarrant)object);
	}

	@Override
	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		delete((InvocationContext)context, id);
	}

	@Override
	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		erase((InvocationContext)context, id);
	}
}
