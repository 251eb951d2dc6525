/*
 * Client-side SOAP proxy for timetable output records, built the same way as the other vms
 * proxies. Typed methods each send one named operation to the TimetableOutputWS service through a
 * shared SOAPConnection and cast the reply to the class they asked for. The constructor has to
 * register the package-to-namespace pairs before any invoke. The UniversalListProxy methods at the
 * end convert generic contexts and criteria into the concrete types and forward to the typed
 * calls. This lets shared list code work with timetable outputs without knowing the class.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.TimetableOutputSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TimetableOutput;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TimetableOutputWSProxy
		implements
			UniversalListProxy
{

	/**
	 * Shared connection for all calls; it is created once per proxy and holds the namespace
	 * registrations made in the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Service name given to every invoke; operation names use the separate xsd namespace below it.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/timetableoutput/",
			"TimetableOutputWS");

	public TimetableOutputWSProxy()
	{
		// Delegates to the URL constructor with a built-in local endpoint, so both constructors
		// end with the same connection setup.
		this("http://localhost:9393/vms-ws/services/");
	}

	public TimetableOutputWSProxy(String endPointURL)
	{
		// Registration precedes any invoke, so every later request uses the same
		// package-to-namespace mappings.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext invocationContext, java.lang.Long id) throws SOAPException
	{

		// No result class is given (null) since delete returns nothing; param0 and param1 match
		// the values array by position.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/timetableoutput/xsd/", "delete"),
				new String[]{"param0", "param1"}, new Object[]{invocationContext, id}, null);

	}

	public ru.branerix.ws.objects.vms.entities.TimetableOutput save(
			InvocationContext invocationContext,
			ru.branerix.ws.objects.vms.entities.TimetableOutput e) throws SOAPException
	{

		// Asks for a TimetableOutput back and returns the service's object rather than the
		// argument e.
		Object ret = con.invoke(serviceQName,
				new QName(
						"http://ws.branerix.ru/business/vms/timetableoutput/xsd/",
						"save"), new String[]{"param0", "param1"},
				new Object[]{invocationContext, e},
				ru.branerix.ws.objects.vms.entities.TimetableOutput.class);

		return (ru.branerix.ws.objects.vms.entities.TimetableOutput)ret;

	}

	public void erase(InvocationContext invocationContext, java.lang.Long id) throws SOAPException
	{

		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/timetableoutput/xsd/", "erase"),
				new String[]{"param0", "param1"}, new Object[]{invocationContext, id}, null);

	}

	/**
	 * Context and criteria go out as param0 and param1; the reply is read as an Integer.
	 */
	public Integer getCount(InvocationContext invocationContext,
			ru.branerix.ws.objects.vms.TimetableOutputSearchCriteria sc) throws SOAPException
	{

		Object ret = con.invoke(serviceQName,
				new QName(
						"http://ws.branerix.ru/business/vms/timetableoutput/xsd/",
						"getCount"), new String[]{"param0", "param1"},
				new Object[]{invocationContext, sc}, Integer.class);

		return (Integer)ret;

	}

	public ru.branerix.ws.objects.SearchResultList getList(InvocationContext invocationContext,
			ru.branerix.ws.objects.vms.TimetableOutputSearchCriteria sc) throws SOAPException
	{

		Object ret = con.invoke(serviceQName,
				new QName(
						"http://ws.branerix.ru/business/vms/timetableoutput/xsd/",
						"getList"), new String[]{"param0", "param1"},
				new Object[]{invocationContext, sc}, ru.branerix.ws.objects.SearchResultList.class);

		return (ru.branerix.ws.objects.SearchResultList)ret;

	}

	/**
	 * Sends three positional parameters, context, criteria and id, in that order and expects an
	 * Integer.
	 */
	public Integer getRowIndex(InvocationContext invocationContext,
			ru.branerix.ws.objects.vms.TimetableOutputSearchCriteria sc, java.lang.Long id)
		throws SOAPException
	{

		Object ret = con.invoke(serviceQName,
				new QName(
						"http://ws.branerix.ru/business/vms/timetableoutput/xsd/",
						"getRowIndex"), new String[]{"param0", "param1", "param2"},
				new Object[]{invocationContext, sc, id}, Integer.class);

		return (Integer)ret;

	}

	/* Implementation of UniversalListProxy interface */

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// Builds fresh criteria on each call so that one caller's settings, such as an id list,
		// never carry over to another.
		return new TimetableOutputSearchCriteria();
	}

	public Long _universalGetId(Object currentObject)
	{
		// A ClassCastException results if the argument is not a TimetableOutput.
		return ((TimetableOutput)currentObject).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) throws SOAPException
	{
		// Casting via Object turns the generic context into the concrete type; at runtime it
		// succeeds only for a ru.branerix.ws.objects.InvocationContext, and the criteria must be a
		// TimetableOutputSearchCriteria.
		return getCount((InvocationContext)(Object)invocationContext,
				(TimetableOutputSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria, Long id) throws SOAPException
	{
		return getRowIndex((InvocationContext)(Object)invocationContext,
				(TimetableOutputSearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) throws SOAPException
	{
		return getList((InvocationContext)(Object)invocationContext,
				(TimetableOutputSearchCriteria)searchCriteria);
	}

	@Override
	public TimetableOutput _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id)
		throws SOAPException
	{
		// Loads a single record through getList: with id 7 the criteria carry idList [7], and the
		// method returns null for an empty result or the first element otherwise.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList resultList = _universalLoadList(invocationContext, sc);
		return resultList.isEmpty() ? null : (TimetableOutput)resultList.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object currentObject) throws SOAPException
	{
		// The current object must be a TimetableOutput or the cast fails before any request is
		// sent.
		return save((InvocationContext)(Object)invocationContext, (TimetableOutput)currentObject);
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
