/*
 * Acts as a client-side SOAP proxy for the power line maintenance service. Each public method
 * packs an InvocationContext and its arguments into an Object array and hands them, with the
 * service QName and an operation QName, to the shared ServicesConnection. Value-returning calls
 * use con.invoke with an expected result class and keep the first element of the reply, or null
 * when the reply array is null or empty. The underscore-prefixed methods adapt the generic
 * UniversalListProxy contract by casting to the maintenance types and delegating to the typed
 * methods.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.energy.PowerLineMaintenanceSearchCriteria;
import ru.branerix.ws.objects.energy.entities.PowerLineMaintenance;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PowerLineMaintenanceWSProxy implements UniversalListProxy {
	/**
	 * Every call passes this as the service name; the operation QNames use the separate .../xsd/
	 * namespace strings written in each method.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/energy/powerLinemaintenance/", "PowerLineMaintenanceWS");
	protected ServicesConnection con;
	
	public PowerLineMaintenanceWSProxy(ServicesConnection con) {
		this.con=con;
	}
	
	private PowerLineMaintenanceSearchCriteria searchCriteria;
	
	/**
	 * This non-generic subclass exists because a generic type cannot be named as a class literal;
	 * getList and getListMaintenance4User both pass it as the expected result type.
	 */
	public static final class SearchResultListPowerLineMaintenance extends SearchResultList<PowerLineMaintenance> {};
	
	public void delete(final InvocationContext context, final Long id) {
		// Sends the context and id with a null result class and returns nothing; erase sends the
		// same arguments under a different operation name.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "delete"), new Object[] {context,id}, null);
	}
	
	public PowerLineMaintenance save(final InvocationContext context, final PowerLineMaintenance maintenance) {
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "save"), new Object[] {context,maintenance}, PowerLineMaintenance.class);
		// A null or empty reply array gives null, so callers must be ready for a null maintenance
		// record.
		return (o==null || o.length==0) ? null : (PowerLineMaintenance)o[0];
	}
	
	public void erase(final InvocationContext context, final Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "erase"), new Object[] {context,id}, null);
	}
	
	public Integer getCount(final InvocationContext context, final PowerLineMaintenanceSearchCriteria criteria) {
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "getCount"), new Object[] {context,criteria}, Integer.class);
		return (o==null || o.length==0) ? null : (Integer)o[0];
	}
	
	public SearchResultListPowerLineMaintenance getList(final InvocationContext context, final PowerLineMaintenanceSearchCriteria criteria) {
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "getList"), new Object[] {context,criteria}, SearchResultListPowerLineMaintenance.class);
		return (o==null || o.length==0) ? null : (SearchResultListPowerLineMaintenance)o[0];
	}
	
	public Integer getRowIndex(final InvocationContext context, final PowerLineMaintenanceSearchCriteria criteria, final Long id) {
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "getRowIndex"), new Object[] {context,criteria,id}, Integer.class);
		// The context, criteria and id are sent in that order; the Integer reply is returned as
		// given, or null when nothing comes back.
		return (o==null || o.length==0) ? null : (Integer)o[0];
	}
	
	public SearchResultListPowerLineMaintenance getListMaintenance4User(final InvocationContext context, final Date date) {
		// Sends only the context and a date, with no search criteria, yet returns the same list
		// type as getList, or null for an empty reply.
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerlinemaintenance/xsd/", "getListMaintenance4User"), new Object[] {context, date}, SearchResultListPowerLineMaintenance.class);
		return (o==null || o.length==0) ? null : (SearchResultListPowerLineMaintenance)o[0];
	}
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call stores a new criteria object in the field and returns it, so an earlier
		// caller's edits do not carry into the next template.
		searchCriteria=new PowerLineMaintenanceSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(final Object object) {
		// Throws ClassCastException unless the object is a PowerLineMaintenance.
		return ((PowerLineMaintenance)object).getId();
	}

	@Override
	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
		// The context and criteria must be the concrete InvocationContext and
		// PowerLineMaintenanceSearchCriteria types, or the casts fail before any call is made.
		return getCount((InvocationContext)context, (PowerLineMaintenanceSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
		return getRowIndex((InvocationContext)context, (PowerLineMaintenanceSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
		return getList((InvocationContext)context, (PowerLineMaintenanceSearchCriteria) criteria);
	}

	// Loads a single object by id through the list query
	@Override
	public PowerLineMaintenance _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		// Requires the template to be a CommonSearchCriteria; a fresh one carries only the count
		// and id list set next.
		final CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		// For id 7 the criteria hold count 1 and idList {7}, and they are sent through getList.
		_sc.setIdList(new Long[]{id});
		final SearchResultList list=(SearchResultList) _universalLoadList(context, _sc);
		// A null reply or an empty list gives null.
		if(list==null || list.isEmpty())
			return null;
		// The first element is returned, and the cast assumes the list holds PowerLineMaintenance
		// objects.
		return (PowerLineMaintenance)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object object) {
		// Returns what save returns, which is null when the reply is empty.
		return save((InvocationContext)context, (PowerLineMaintenance)object);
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
