/*
 * Acts as a client-side SOAP proxy for the power line service. Each public method packs an
 * InvocationContext and its arguments into an Object array and passes them, with the service QName
 * and an operation QName, to the shared ServicesConnection. Value-returning calls keep the first
 * element of the reply, or null when the reply array is null or empty. Unlike the other proxies in
 * this document, single-object lookup calls a dedicated getCurrentObject operation rather than a
 * one-id list query.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.energy.PowerLineSearchCriteria;
import ru.branerix.ws.objects.energy.entities.PowerLine;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PowerLineWSProxy implements UniversalListProxy {
	/**
	 * Every call passes this as the service name; the operation QNames use the .../powerline/xsd/
	 * namespace.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/energy/powerline/", "PowerLineWS");
	protected ServicesConnection con;
	
	public PowerLineWSProxy(ServicesConnection con) {
		this.con=con;
	}
	
	private PowerLineSearchCriteria searchCriteria;
	
	/**
	 * A concrete subclass is needed because generic types have no class literal; getList passes it
	 * to con.invoke as the expected result type.
	 */
	public static final class SearchResultListPowerLine extends SearchResultList<PowerLine> {};
	
	public void delete(final InvocationContext context, final Long id) {
		// Sends the context and id with a null result class; erase sends the same arguments under
		// a different operation name.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerline/xsd/", "delete"), new Object[] {context,id}, null);
	}
	
	public PowerLine save(final InvocationContext context, final PowerLine powerLine) {
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerline/xsd/", "save"), new Object[] {context,powerLine}, PowerLine.class);
		// A null or empty reply array gives null instead of throwing.
		return (o==null || o.length==0) ? null : (PowerLine)o[0];
	}
	
	public void erase(final InvocationContext context, final Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerline/xsd/", "erase"), new Object[] {context,id}, null);
	}
	
	public Integer getCount(final InvocationContext context, final PowerLineSearchCriteria criteria) {
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerline/xsd/", "getCount"), new Object[] {context,criteria}, Integer.class);
		return (o==null || o.length==0) ? null : (Integer)o[0];
	}
	
	public PowerLine getCurrentObject(final InvocationContext context, final Long id) {
		// Fetches one power line by id through its own service operation, returning null when the
		// reply is empty.
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerline/xsd/", "getCurrentObject"), new Object[] {context,id}, PowerLine.class);
		return (o==null || o.length==0) ? null : (PowerLine)o[0];
	}
	
	public SearchResultListPowerLine getList(final InvocationContext context, final PowerLineSearchCriteria criteria) {
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerline/xsd/", "getList"), new Object[] {context,criteria}, SearchResultListPowerLine.class);
		return (o==null || o.length==0) ? null : (SearchResultListPowerLine)o[0];
	}
	
	public Integer getRowIndex(final InvocationContext context, final PowerLineSearchCriteria criteria, final Long id) {
		// The context, criteria and id are sent in that order; the Integer reply is returned
		// unchanged, or null for an empty reply.
		final Object o[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/energy/powerline/xsd/", "getRowIndex"), new Object[] {context,criteria,id}, Integer.class);
		return (o==null || o.length==0) ? null : (Integer)o[0];
	}
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call replaces the field with a new criteria object and returns it, so every caller
		// gets its own template.
		searchCriteria=new PowerLineSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(final Object object) {
		// Throws ClassCastException unless the object is a PowerLine.
		return ((PowerLine)object).getId();
	}

	@Override
	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
		// The casts require the concrete InvocationContext and PowerLineSearchCriteria types and
		// fail before any call is made otherwise.
		return getCount((InvocationContext)context, (PowerLineSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
		return getRowIndex((InvocationContext)context, (PowerLineSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
		return getList((InvocationContext)context, (PowerLineSearchCriteria) criteria);
	}

	@Override
	public Object _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		// Delegates straight to getCurrentObject, so no search criteria are built and null means
		// the reply was empty.
		return getCurrentObject((InvocationContext)context, id);
	}

	@Override
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object object) {
		// Returns what save returns, which may be null when the reply is empty.
		return save((InvocationContext)context, (PowerLine)object);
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
