/*
 * Client proxy for the BackgroundInfoWS service. Each typed method puts the invocation context and
 * its arguments into an Object array. It hands that array to the shared ServicesConnection with
 * the service QName, an operation QName and the expected result class, then unwraps the first
 * element of the reply. The _universal methods let generic list code drive the same service
 * through UniversalListProxy: they cast the interface types to the concrete ones and delegate to
 * the typed methods. Fetching a single object by id reuses the list operation instead of a
 * separate call.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.BackgroundInfoSearchCriteria;
import ru.branerix.ws.objects.vms.entities.BackgroundInfo;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class BackgroundInfoWSProxy implements UniversalListProxy {

	/**
	 * Service name. Every operation QName below uses this namespace plus an xsd/ suffix, so a
	 * namespace change has to be made in all of them together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.provider.example/business/vms/info/backgroundinfo/", "BackgroundInfoWS");

	protected ServicesConnection con;
	/**
	 * Replaced on every _getSearchCriteriaTemplate call, so it only ever holds the template handed
	 * out most recently.
	 */
	private BackgroundInfoSearchCriteria searchCriteria;

	public BackgroundInfoWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete, non-generic subclass lets getList pass a Class literal that still fixes the
	 * BackgroundInfo element type, which SearchResultList<BackgroundInfo>.class cannot express in
	 * Java.
	 */
	public final static class SearchResultListBackgroundInfo extends SearchResultList<BackgroundInfo> {
	}

	public void delete(InvocationContext context, Long baseId) {
		// Passes no result class and returns nothing; only the context and the id reach the
		// server.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/info/backgroundinfo/xsd/", "delete"), new Object[] { context, baseId }, null);
	}

	public BackgroundInfo save(InvocationContext context, BackgroundInfo backgroundinfo) {
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/info/backgroundinfo/xsd/", "save"), new Object[] { context, backgroundinfo },
				BackgroundInfo.class);
		// A null or empty reply becomes null rather than an exception, so callers must check the
		// returned entity before using it.
		return r == null || r.length == 0 ? null : (BackgroundInfo) r[0];
	}

	public void erase(InvocationContext context, Long baseId) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/info/backgroundinfo/xsd/", "erase"), new Object[] { context, baseId }, null);
	}

	public Integer getCount(InvocationContext context, BackgroundInfoSearchCriteria sc) {
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/info/backgroundinfo/xsd/", "getCount"), new Object[] { context, sc },
				Integer.class);
		return r == null || r.length == 0 ? null : (Integer) r[0];
	}

	public SearchResultListBackgroundInfo getList(InvocationContext context, BackgroundInfoSearchCriteria sc) {
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/info/backgroundinfo/xsd/", "getList"), new Object[] { context, sc },
				SearchResultListBackgroundInfo.class);
		return r == null || r.length == 0 ? null : (SearchResultListBackgroundInfo) r[0];
	}

	/**
	 * Sends the criteria together with the entity id and returns the server's Integer answer, or
	 * null on an empty reply.
	 */
	public Integer getRowIndex(InvocationContext context, BackgroundInfoSearchCriteria sc, Long entityId) {
		Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/vms/info/backgroundinfo/xsd/", "getRowIndex"),
				new Object[] { context, sc, entityId }, Integer.class);
		return r == null || r.length == 0 ? null : (Integer) r[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object on each call, so a caller can fill it in without touching
		// templates handed out earlier.
		searchCriteria = new BackgroundInfoSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((BackgroundInfo) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Both casts throw ClassCastException if generic code passes another InvocationContext
		// implementation or criteria built for a different entity.
		return getCount((InvocationContext) context, (BackgroundInfoSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) context, (BackgroundInfoSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) context, (BackgroundInfoSearchCriteria) criteria);
	}

	@Override
	public BackgroundInfo _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// The cast holds only while BackgroundInfoSearchCriteria extends CommonSearchCriteria,
		// since count and idList are set through that type.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Example: id 42 yields criteria with count 1 and idList [42], so getList is asked for one
		// row. An empty or null list makes the method return null.
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		return list == null || list.isEmpty() ? null : (BackgroundInfo) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) context, (BackgroundInfo) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) context, id);
	}
}
