/*
 * Client-side SOAP proxy for track UI records in the draw service. It follows the same pattern as
 * the vms proxies, with one shared SOAPConnection and one named operation per typed method. The
 * constructor also registers the draw packages alongside the common and vms ones. Unlike the other
 * proxies, fetching a single record uses a dedicated getCurrentObject operation on the server
 * instead of a one-id list query. The UniversalListProxy adapters cast the generic arguments to
 * the track types and forward to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.draw.TrackUISearchCriteria;
import ru.branerix.ws.objects.draw.entities.TrackUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TrackUIWSProxy
		implements
			UniversalListProxy
{

	/**
	 * Connection shared by every call; all namespace registrations are made on it in the
	 * constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with every invoke; operations are qualified by the xsd namespace under the
	 * draw/track path.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/draw/track/",
			"TrackUIWS");

	public TrackUIWSProxy()
	{
		// Hands a built-in local endpoint to the URL constructor, so setup is identical either
		// way.
		this("http://localhost:9393/vms-ws/services/");
	}

	public TrackUIWSProxy(String endPointURL)
	{
		// Along with the common and vms mappings, the draw packages are registered, because
		// TrackUI and its criteria live in the draw object packages.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.draw", "http://ws.branerix.ru/objects/draw/");
		con.registerNamespace("ru.branerix.ws.objects.draw.entities",
				"http://ws.branerix.ru/objects/draw/entities/");
	}

	public void delete(InvocationContext invocationContext, java.lang.Long id) throws SOAPException
	{

		// The null result class means no reply value is read; names and values are matched by
		// position.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/draw/track/xsd/", "delete"),
				new String[]{"param0", "param1"}, new Object[]{invocationContext, id}, null);

	}

	public TrackUI save(InvocationContext invocationContext, TrackUI e) throws SOAPException
	{

		// Requests a TrackUI back and returns that object instead of the argument e.
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/track/xsd/", "save"), new String[]{
						"param0", "param1"}, new Object[]{invocationContext, e}, TrackUI.class);

		return (TrackUI)ret;

	}

	public void erase(InvocationContext invocationContext, java.lang.Long id) throws SOAPException
	{

		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/draw/track/xsd/", "erase"),
				new String[]{"param0", "param1"}, new Object[]{invocationContext, id}, null);

	}

	public Integer getCount(InvocationContext invocationContext,
			ru.branerix.ws.objects.draw.TrackUISearchCriteria sc) throws SOAPException
	{

		// Sends context and criteria as param0 and param1 and reads an Integer.
		Object ret = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/draw/track/xsd/", "getCount"), new String[]{"param0",
				"param1"}, new Object[]{invocationContext, sc}, Integer.class);

		return (Integer)ret;

	}

	public TrackUI getCurrentObject(InvocationContext invocationContext, java.lang.Long id)
		throws SOAPException
	{

		// Asks the server directly for the record with this id and casts the reply to TrackUI.
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/track/xsd/", "getCurrentObject"),
				new String[]{"param0", "param1"}, new Object[]{invocationContext, id}, TrackUI.class);

		return (TrackUI)ret;

	}

	public ru.branerix.ws.objects.SearchResultList getList(InvocationContext invocationContext,
			ru.branerix.ws.objects.draw.TrackUISearchCriteria sc) throws SOAPException
	{

		Object ret = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/draw/track/xsd/", "getList"), new String[]{"param0",
				"param1"}, new Object[]{invocationContext, sc},
				ru.branerix.ws.objects.SearchResultList.class);

		return (ru.branerix.ws.objects.SearchResultList)ret;

	}

	public Integer getRowIndex(InvocationContext invocationContext,
			ru.branerix.ws.objects.draw.TrackUISearchCriteria sc, java.lang.Long id)
		throws SOAPException
	{

		// Three positional parameters, context, criteria and id, with an Integer reply.
		Object ret = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/draw/track/xsd/", "getRowIndex"), new String[]{
				"param0", "param1", "param2"}, new Object[]{invocationContext, sc, id}, Integer.class);

		return (Integer)ret;

	}

	/* Implementation of UniversalListProxy interface */

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// Fresh criteria on every call, so callers do not share mutable search state.
		return new TrackUISearchCriteria();
	}

	public Long _universalGetId(Object currentObject)
	{
		// Fails with ClassCastException for anything but a TrackUI.
		return ((TrackUI)currentObject).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) throws SOAPException
	{
		// The cast through Object converts the generic context to the concrete one and only
		// succeeds for a ru.branerix.ws.objects.InvocationContext; the criteria must be a
		// TrackUISearchCriteria.
		return getCount((InvocationContext)(Object)invocationContext, (TrackUISearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria, Long id) throws SOAPException
	{
		return getRowIndex((InvocationContext)(Object)invocationContext, (TrackUISearchCriteria)searchCriteria,
				id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) throws SOAPException
	{
		return getList((InvocationContext)(Object)invocationContext, (TrackUISearchCriteria)searchCriteria);
	}

	@Override
	public Object _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id)
		throws SOAPException
	{
		// Delegates to the server-side getCurrentObject operation rather than building one-id
		// criteria and loading a list.
		return getCurrentObject((InvocationContext)(Object)invocationContext, id);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object currentObject) throws SOAPException
	{
		// The argument must be a TrackUI, or the cast throws before any request is sent.
		return save((InvocationContext)(Object)invocationContext, (TrackUI)currentObject);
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
