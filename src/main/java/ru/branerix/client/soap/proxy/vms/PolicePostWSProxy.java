/*
 * Turns operations on police post records into SOAP calls over a shared ServicesConnection. Each
 * typed method builds an operation QName under the "xsd/" namespace and sends the context plus its
 * arguments as an Object array. Where a result is expected, it names the class to read the reply
 * into and unwraps the first element of the returned array. The _universal* methods let generic
 * list code drive the proxy: they cast interface-typed arguments to the concrete types and
 * delegate to the typed methods. The only state is the connection and the most recent criteria
 * template.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PolicePostSearchCriteria;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * SOAP client proxy for PolicePost; unlike the list-only proxies it calls a dedicated
 * getCurrentObject operation.
 */
public class PolicePostWSProxy implements UniversalListProxy {

	/**
	 * Operation QNames use this namespace with "xsd/" appended; changing one without the other
	 * breaks dispatch.
	 */
	public final static QName SERVICE_QNAME =
		new QName("http://ws.branerix.ru/business/police/post/", "PolicePostWS");
	
	/**
	 * Every remote call goes through this connection; it is not null-checked here, so a proxy
	 * built with null fails on its first call.
	 */
	protected ServicesConnection con;

	/**
	 * Holds the last created template; reassigned on each _getSearchCriteriaTemplate call.
	 */
	private PolicePostSearchCriteria searchCriteria;

	public PolicePostWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A generic class literal such as SearchResultList<PolicePost>.class cannot be written in
	 * Java, so this empty subclass supplies a concrete class for getList to pass to invoke.
	 */
	public final static class SearchResultListPolicePost extends SearchResultList<PolicePost> {}

	public void delete(InvocationContext context, Long id) {
		// Void operations pass null in place of an expected result class, since no reply value is
		// read.
		con.invokeVoid(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/xsd/", "delete"),
			new Object[] { context, id }, null);
	}

	/**
	 * Returns null when the service yields a null or empty result.
	 */
	public PolicePost save(InvocationContext context, PolicePost entity) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/xsd/", "save"),
			new Object[] { context, entity }, PolicePost.class);
		if(result == null || result.length == 0) {
			return null;
		}
		// Only the first element of the result array is used; any further elements are ignored.
		return (PolicePost)result[0];
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/xsd/", "erase"),
			new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, PolicePostSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/xsd/", "getCount"),
			new Object[] { context, criteria }, Integer.class);
		if(result == null || result.length == 0) {
			return null;
		}
		// A missing result yields null rather than zero, so a caller that unboxes this to int gets
		// a NullPointerException.
		return (Integer)result[0];
	}

	/**
	 * Fetches one post by id through its own remote operation; null when nothing comes back.
	 */
	public PolicePost getCurrentObject(InvocationContext context, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/xsd/", "getCurrentObject"),
			new Object[] { context, id }, PolicePost.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (PolicePost)result[0];
	}

	public SearchResultListPolicePost getList(InvocationContext context, PolicePostSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/xsd/", "getList"),
			new Object[] { context, criteria }, SearchResultListPolicePost.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (SearchResultListPolicePost)result[0];
	}

	public Integer getRowIndex(InvocationContext context, PolicePostSearchCriteria criteria, Long id) {
		// The id follows the criteria in the argument array, and this order has to match the
		// server's operation signature.
		Object[] result = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/police/post/xsd/", "getRowIndex"),
			new Object[] { context, criteria, id }, Integer.class);
		if(result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria instance per call, so callers get independent templates.
		searchCriteria = new PolicePostSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((PolicePost)object).getId();
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The cast through Object adapts the interface context; any object not of the concrete
		// InvocationContext type fails at run time.
		return getCount((InvocationContext)(Object)context, (PolicePostSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (PolicePostSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// A null from getList passes straight through as a null ISearchResultList.
		return getList((InvocationContext)(Object)context, (PolicePostSearchCriteria)criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// No criteria template is built on this path, so the searchCriteria field stays unchanged.
		return getCurrentObject((InvocationContext)(Object)context, id);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// A non-PolicePost entity throws ClassCastException here, before any remote call is made.
		return save((InvocationContext)(Object)context, (PolicePost)entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Only the context needs adapting; the id is passed on unchanged.
		delete((InvocationContext)(Object)context, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)(Object)context, id);
	}
}
