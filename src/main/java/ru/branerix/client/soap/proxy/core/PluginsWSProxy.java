/*
 * Client-side proxy for a remote SOAP service that stores plugins and hands out their binary
 * content. Each typed method builds an operation QName in the plugins xsd namespace and sends its
 * arguments as an Object array through the shared ServicesConnection. It returns the first reply
 * element cast to the expected type, or null when the reply is null or empty. The
 * UniversalListProxy methods cast generic context, criteria and objects to the concrete types and
 * delegate to the typed calls. Generic list loading goes through getPlugins, not getList.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.PluginsSearchCriteria;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PluginsWSProxy implements UniversalListProxy {

	/**
	 * Service name passed with every call; operation names use the separate xsd namespace.
	 */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/core/plugins/", "PluginsWS");

	protected ServicesConnection con;
	/**
	 * Holds the latest template from _getSearchCriteriaTemplate; each call overwrites it.
	 */
	private PluginsSearchCriteria searchCriteria;

	public PluginsWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Void call with no result class; _universalDelete routes here, while _universalErase uses the
	 * separate erase operation.
	 */
	public void delete(InvocationContext __p0, Long __p1) {
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/plugins/xsd/", "delete"),
				new Object[] { __p0, __p1 }, null);
	}

	public Plugins save(InvocationContext __p0, Plugins __p1) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/plugins/xsd/", "save"),
				new Object[] { __p0, __p1 }, Plugins.class);
		// A null or empty reply array yields null, so callers must check the saved entity.
		if ((result == null) || (result.length == 0))
			return null;

		return (Plugins) result[0];
	}

	public void erase(InvocationContext __p0, Long __p1) {
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/plugins/xsd/", "erase"),
				new Object[] { __p0, __p1 }, null);
	}

	public Integer getCount(InvocationContext __p0, PluginsSearchCriteria __p1) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/plugins/xsd/", "getCount"),
				new Object[] { __p0, __p1 }, Integer.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (Integer) result[0];
	}

	/**
	 * Same arguments and result type as getList but a different remote operation; this one backs
	 * _universalLoadList.
	 */
	public SearchResultListPlugins getPlugins(InvocationContext __p0, PluginsSearchCriteria __p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/plugins/xsd/", "getPlugins"),
				new Object[] { __p0, __p1 }, SearchResultListPlugins.class);
		
		if ((result == null) || (result.length == 0))
			return null;

		return (SearchResultListPlugins) result[0];
	}

	/**
	 * List operation kept alongside getPlugins; the universal interface does not call it.
	 */
	public SearchResultListPlugins getList(InvocationContext __p0, PluginsSearchCriteria __p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/plugins/xsd/", "getList"),
				new Object[] { __p0, __p1 }, SearchResultListPlugins.class);
		
		if ((result == null) || (result.length == 0))
			return null;

		return (SearchResultListPlugins) result[0];
	}

	
	/**
	 * Sends the criteria and an id together; an empty reply gives null rather than an index.
	 */
	public Integer getRowIndex(InvocationContext __p0, PluginsSearchCriteria __p1,
			Long __p2) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/plugins/xsd/",
				"getRowIndex"), new Object[] { __p0, __p1, __p2 },
				Integer.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (Integer) result[0];
	}

	/**
	 * Sends a name string and an id, and returns the byte array carried as the first reply
	 * element; null when the reply is empty.
	 */
	public byte[] getClassDataOfName(InvocationContext __p0, String __p1, Long __p2) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/plugins/xsd/",
				"getClassDataOfName"), new Object[] { __p0, __p1, __p2 },
				byte[].class);
		if ((result == null) || (result.length == 0))
			return null;

		return (byte[]) result[0];
	}

	/**
	 * Returns an array of SimpleObject built from the criteria; an empty reply gives null, not an
	 * empty array.
	 */
	public SimpleObject[] testVersionRptDesign(InvocationContext __p0, PluginsSearchCriteria __p1) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/plugins/xsd/",
				"testVersionRptDesign"), new Object[] { __p0, __p1 },
				SimpleObject[].class);
		if ((result == null) || (result.length == 0))
			return null;

		return (SimpleObject[]) result[0];
	}

	/**
	 * Sends an entity together with raw bytes as the third argument and returns the entity the
	 * service sends back.
	 */
	public Plugins importBinaryPlugin(InvocationContext __p0, Plugins __p1, byte[] __p2) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/plugins/xsd/",
				"importBinaryPlugin"), new Object[] { __p0, __p1, __p2 },
				Plugins.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (Plugins) result[0];
	}

	public Plugins getCurrentObject(InvocationContext __p0, Long __p1) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/plugins/xsd/",
				"getCurrentObject"), new Object[] { __p0, __p1 },
				Plugins.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (Plugins) result[0];
	}

	/**
	 * Variant of importBinaryPlugin that takes a name string instead of an entity along with the
	 * bytes.
	 */
	public Plugins importPlugin(InvocationContext __p0, String __p1, byte[] __p2) {

		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/core/plugins/xsd/",
				"importPlugin"), new Object[] { __p0, __p1, __p2 },
				Plugins.class);
		if ((result == null) || (result.length == 0))
			return null;

		return (Plugins) result[0];
	}

	/**
	 * Concrete subclass so invoke gets a runtime result class with the element type bound to
	 * Plugins.
	 */
	public static final class SearchResultListPlugins extends
            SearchResultList<Plugins> {

    }
	
	// UniversalProxy methods
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object is made on each call, so templates are never shared between
		// callers.
		searchCriteria = new PluginsSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for anything other than a Plugins instance.
		return ((Plugins) object).getId();
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// Both casts expect the concrete context and the criteria from _getSearchCriteriaTemplate;
		// other types fail with ClassCastException.
		return getCount((InvocationContext) context,
				(PluginsSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) context,
				(PluginsSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// Loads through getPlugins; a null reply reaches the generic caller as a null list.
		return getPlugins((InvocationContext) context,
				(PluginsSearchCriteria) criteria);
	}

	@Override
	public Object _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long __p2) {
		// Uses the service's own single-object operation instead of a filtered list query.
		return getCurrentObject((InvocationContext) context, __p2);
	}

	@Override
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long __p2) {
		// Maps the generic erase onto the remote erase operation.
		erase((InvocationContext) context, __p2);
	}

	@Override
	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) {
		// Passing a non-Plugins object throws ClassCastException before any remote call is made.
		return save((InvocationContext) context, (Plugins) object);
	}

	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long __p2) {
		// Maps the generic delete onto the remote delete operation, kept separate from erase.
		delete((InvocationContext) context, __p2);
	}

}
