/*
 * Client-side SOAP proxy for ticket type records. Each typed method sends one named operation to a
 * single web service over a shared SOAPConnection and casts the reply to the class it asked for.
 * The constructor registers package-to-namespace pairs on that connection before any call can be
 * made. The underscore-prefixed methods implement UniversalListProxy. They cast the generic
 * context and criteria to the concrete types and delegate to the typed methods, so generic list
 * code can count, page, load, save and remove ticket types without knowing the entity class.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.TicketTypeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TicketType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TicketTypeWSProxy
		implements
			UniversalListProxy
{

	/**
	 * Single connection used by every operation; it is built once in the constructor and carries
	 * the namespace registrations.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the service argument to every invoke, while each operation name is qualified by
	 * the separate xsd namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/tickettype/",
			"TicketTypeWS");

	/**
	 * Chains to the URL constructor with a fixed local default endpoint, so namespace registration
	 * happens the same way for both constructors.
	 */
	public TicketTypeWSProxy()
	{
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * The connection is created and its namespaces registered before any method can call invoke,
	 * so every request sees the same mappings.
	 */
	public TicketTypeWSProxy(String endPointURL)
	{
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * Null is passed as the result class because no value is read back; the parameter names param0
	 * and param1 pair by position with the values array, so both arrays must keep the same order
	 * and length.
	 */
	public void delete(InvocationContext invocationContext, java.lang.Long id) throws SOAPException
	{

		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/tickettype/xsd/", "delete"),
				new String[]{"param0", "param1"}, new Object[]{invocationContext, id}, null);

	}

	public ru.branerix.ws.objects.vms.entities.TicketType save(
			InvocationContext invocationContext,
			ru.branerix.ws.objects.vms.entities.TicketType e) throws SOAPException
	{

		// The service's reply is requested as TicketType and returned in place of the argument e,
		// so callers should use the returned object after saving.
		Object ret = con.invoke(serviceQName,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/tickettype/xsd/",
						"save"), new String[]{"param0", "param1"},
				new Object[]{invocationContext, e},
				ru.branerix.ws.objects.vms.entities.TicketType.class);

		return (ru.branerix.ws.objects.vms.entities.TicketType)ret;

	}

	public void erase(InvocationContext invocationContext, java.lang.Long id) throws SOAPException
	{

		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/tickettype/xsd/", "erase"),
				new String[]{"param0", "param1"}, new Object[]{invocationContext, id}, null);

	}

	/**
	 * Sends the context and criteria as param0 and param1 and reads the reply as an Integer.
	 */
	public Integer getCount(InvocationContext invocationContext,
			ru.branerix.ws.objects.vms.TicketTypeSearchCriteria sc) throws SOAPException
	{

		Object ret = con.invoke(serviceQName,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/tickettype/xsd/",
						"getCount"), new String[]{"param0", "param1"},
				new Object[]{invocationContext, sc}, Integer.class);

		return (Integer)ret;

	}

	public ru.branerix.ws.objects.SearchResultList getList(InvocationContext invocationContext,
			ru.branerix.ws.objects.vms.TicketTypeSearchCriteria sc) throws SOAPException
	{

		Object ret = con.invoke(serviceQName,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/tickettype/xsd/",
						"getList"), new String[]{"param0", "param1"},
				new Object[]{invocationContext, sc}, ru.branerix.ws.objects.SearchResultList.class);

		return (ru.branerix.ws.objects.SearchResultList)ret;

	}

	/**
	 * Three positional parameters here, in the order context, criteria, id; the reply is read as
	 * an Integer.
	 */
	public Integer getRowIndex(InvocationContext invocationContext,
			ru.branerix.ws.objects.vms.TicketTypeSearchCriteria sc, java.lang.Long id)
		throws SOAPException
	{

		Object ret = con.invoke(serviceQName,
				new QName(
						"http://ws.branerix.ru/business/vms/directories/tickettype/xsd/",
						"getRowIndex"), new String[]{"param0", "param1", "param2"},
				new Object[]{invocationContext, sc, id}, Integer.class);

		return (Integer)ret;

	}

	/* Implementation of UniversalListProxy interface */

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// A new criteria object is returned on each call, so callers such as
		// _universalGetCurrentObject can fill it without affecting one another.
		return new TicketTypeSearchCriteria();
	}

	public Long _universalGetId(Object currentObject)
	{
		// Throws ClassCastException if the object is not a TicketType.
		return ((TicketType)currentObject).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) throws SOAPException
	{
		// The cast through Object converts the generic context to the concrete one; it fails at
		// runtime unless the object really is a ru.branerix.ws.objects.InvocationContext, and the
		// criteria cast likewise needs a TicketTypeSearchCriteria.
		return getCount((InvocationContext)(Object)invocationContext,
				(TicketTypeSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria, Long id) throws SOAPException
	{
		return getRowIndex((InvocationContext)(Object)invocationContext,
				(TicketTypeSearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) throws SOAPException
	{
		return getList((InvocationContext)(Object)invocationContext,
				(TicketTypeSearchCriteria)searchCriteria);
	}

	@Override
	public TicketType _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id)
		throws SOAPException
	{
		// Fetches one record by reusing the list operation: for id 42 the criteria get idList
		// [42], getList runs on the server, and an empty result gives null while otherwise the
		// first element is cast and returned.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList resultList = _universalLoadList(invocationContext, sc);
		return resultList.isEmpty() ? null : (TicketType)resultList.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object currentObject) throws SOAPException
	{
		// Same casting pattern as the other adapters; the object must be a TicketType.
		return save((InvocationContext)(Object)invocationContext, (TicketType)currentObject);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) throws SOAPException
	{
		delete((InvocationContext)(Object)invocationContext, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) throws SOAPException
	{
		erase((InvocationContext)(Object)invocationContext, id);
	}

}
