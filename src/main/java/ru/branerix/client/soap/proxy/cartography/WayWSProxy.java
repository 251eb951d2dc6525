/*
 * Client-side proxy that forwards each call to a remote SOAP service through a ServicesConnection.
 * Each typed method builds an operation QName in the ".../xsd/" namespace and passes the
 * InvocationContext first, then its own arguments, plus the expected result class. It then unwraps
 * the first element of the returned array, giving null when that array is null or empty.
 * Operations without a result go through invokeVoid with a null result class instead. The
 * underscore-prefixed methods adapt the generic UniversalListProxy calls onto these typed methods
 * by casting their arguments.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.cartography.ApplyTagCriteria;
import ru.branerix.ws.objects.cartography.GeoObjectInfo;
import ru.branerix.ws.objects.cartography.NearestGEOSearchCriteria;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WayWSProxy implements UniversalListProxy {
	/**
	 * Every operation is sent to this one service name, while the operation QNames use the
	 * separate ".../cartography/xsd/" namespace.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/", "WayWS");
    /**
     * Shared by every call; the constructor stores it without a check, so a null connection only
     * fails, with a NullPointerException, at the first invocation.
     */
    protected ServicesConnection con;

    /**
     * Holds the template most recently created by _getSearchCriteriaTemplate.
     */
    private WaySearchCriteria searchCriteria;
    
    public WayWSProxy(ServicesConnection con) {
		this.con = con;
	}
    

    
	/**
	 * A concrete subclass fixes the generic parameter, so that SearchResultListWay.class can be
	 * passed to invoke as the result type; a parameterized type such as SearchResultList<Way> has
	 * no class literal of its own.
	 */
	public static final class SearchResultListWay extends SearchResultList<Way> {}


	public void delete(final InvocationContext ic, final Long id) {
		// invokeVoid receives null as the result class because no value is read back.
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "delete"),
				new Object[] {ic, id},
				null
		);
	}
	public Way save(final InvocationContext ic, final Way obj) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "save"),
				new Object[] {ic, obj},
				Way.class
		);
		// Only the first element of the reply is used; a null or empty reply yields null, so
		// callers must check for null, and a reply of another type fails here with a
		// ClassCastException.
		return (res == null || res.length == 0) ? null : (Way)res[0];
	}
	public void erase(final InvocationContext ic, final Long id) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "erase"),
				new Object[] {ic, id},
				null
		);
	}
	public Integer getCount(final InvocationContext ic, final WaySearchCriteria criteria) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "getCount"),
				new Object[] {ic, criteria},
				Integer.class
		);
		return (res == null || res.length == 0) ? null : (Integer)res[0];
	}
	public SearchResultListWay getList(final InvocationContext ic, final WaySearchCriteria criteria) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "getList"),
				new Object[] {ic, criteria},
				SearchResultListWay.class
		);
		return (res == null || res.length == 0) ? null : (SearchResultListWay)res[0];
	}
	public Integer getRowIndex(final InvocationContext ic, final WaySearchCriteria criteria, final Long id) {
		// The criteria and the id travel together, so the server can place the object within the
		// list those criteria describe.
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "getRowIndex"),
				new Object[] {ic, criteria, id},
				Integer.class
		);
		return (res == null || res.length == 0) ? null : (Integer)res[0];
	}
	public Way getCurrentObject(final InvocationContext ic, final Long id) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "getCurrentObject"),
				new Object[] {ic, id},
				Way.class
		);
		return (res == null || res.length == 0) ? null : (Way)res[0];
	}
	public void setCurrentVersion(final InvocationContext ic, final Long id) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "setCurrentVersion"),
				new Object[] {ic, id},
				null
		);
	}
	public SearchResultListWay getListNearAdress(final InvocationContext ic, final AdressNearPointParam point) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "getListNearAdress"),
				new Object[] {ic, point},
				SearchResultListWay.class
		);
		return (res == null || res.length == 0) ? null : (SearchResultListWay)res[0];
	}
	public String[] getUniqueKeysOrValues(final InvocationContext ic, final WaySearchCriteria criteria) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "getUniqueKeysOrValues"),
				new Object[] {ic, criteria},
				String[].class
		);
		return (res == null || res.length == 0) ? null : (String[])res[0];
	}
	public Way[] findIntersectingArea(final InvocationContext ic, final Way polyGeom) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "findIntersectingArea"),
				new Object[] {ic, polyGeom},
				Way[].class
		);
		return (res == null || res.length == 0) ? null : (Way[])res[0];
	}
	public Long[] checkLinkAnalytic2WayId(final InvocationContext ic, final Long analyticId, final long waySearchId) {
		// waySearchId is a primitive long, autoboxed to Long in the argument array, so unlike
		// analyticId it can never be sent as null.
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "checkLinkAnalytic2WayId"),
				new Object[] {ic, analyticId, waySearchId},
				Long[].class
		);
		return (res == null || res.length == 0) ? null : (Long[])res[0];
	}
	public Long[] checkLinkAnalytic2Way(final InvocationContext ic, final Long id) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "checkLinkAnalytic2Way"),
				new Object[] {ic, id},
				Long[].class
		);
		return (res == null || res.length == 0) ? null : (Long[])res[0];
	}
	public Integer importDataFromKaluga(final InvocationContext ic, final String filename) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "importDataFromKaluga"),
				new Object[] {ic, filename},
				Integer.class
		);
		return (res == null || res.length == 0) ? null : (Integer)res[0];
	}
	public Integer undeletedEntries(final InvocationContext ic, final WaySearchCriteria criteria) {
		// Unlike the four-argument calls, this one passes an explicit fifth argument: 1000L*60*60
		// = 3,600,000 milliseconds. The L suffix makes the whole product a long.
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "undeletedEntries"),
				new Object[] {ic, criteria},
				Integer.class,
				1000L*60*60 // 1 hour
		);
		return (res == null || res.length == 0) ? null : (Integer)res[0];
	}
	public GeoObjectInfo[] getNearest(final InvocationContext ic, final NearestGEOSearchCriteria point) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "getNearest"),
				new Object[] {ic, point},
				GeoObjectInfo[].class
		);
		return (res == null || res.length == 0) ? null : (GeoObjectInfo[])res[0];
	}
	public Integer acceptEntries(final InvocationContext ic, final WaySearchCriteria criteria) {
		// The same explicit one-hour value is given as for undeletedEntries.
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "acceptEntries"),
				new Object[] {ic, criteria},
				Integer.class,
				1000L*60*60 // 1 hour
		);
		return (res == null || res.length == 0) ? null : (Integer)res[0];
	}
	public String rebuildGeom(final InvocationContext ic, final Long id) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "rebuildGeom"),
				new Object[] {ic, id},
				String.class
		);
		return (res == null || res.length == 0) ? null : (String)res[0];
	}
	public void rebuildGeomList(final InvocationContext ic, final Long[] ids) {
		// The whole id array goes to the server as a single argument, so there is one remote call
		// rather than one per id.
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "rebuildGeomList"),
				new Object[] {ic, ids},
				null
		);
	}
	public String[] getUniqueTagKeys(final InvocationContext ic, final WaySearchCriteria criteria) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "getUniqueTagKeys"),
				new Object[] {ic, criteria},
				String[].class
		);
		return (res == null || res.length == 0) ? null : (String[])res[0];
	}
	public Integer applyTagToWays(final InvocationContext ic, final ApplyTagCriteria criteria) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "applyTagToWays"),
				new Object[] {ic, criteria},
				Integer.class
		);
		return (res == null || res.length == 0) ? null : (Integer)res[0];
	}
	public Integer getExample(final InvocationContext ic, final String aName, final String[] anArray) {
		Object[] res = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/cartography/xsd/", "getExample"),
				new Object[] {ic, aName, anArray},
				Integer.class
		);
		return (res == null || res.length == 0) ? null : (Integer)res[0];
	}
	
    // ПЕРЕХОДНИКИ
    
    public WaySearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object is created on every call and replaces the field, so templates
		// handed out earlier are never shared with later callers.
		searchCriteria = new WaySearchCriteria();
	    return searchCriteria;
	}

	public Long _universalGetId(Object object) {
	    // The object must be a Way: any other type throws a ClassCastException, and null throws a
	    // NullPointerException.
	    return ((Way)object).getId();
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
	    // The double cast through Object is needed because the two InvocationContext types are
	    // unrelated at compile time. The context passed in must actually be a
	    // ru.branerix.ws.objects.InvocationContext, or a ClassCastException is thrown here. The same
	    // holds for every adapter below.
	    return getRowIndex((InvocationContext) (Object) context, (WaySearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
	    // The criteria must be a WaySearchCriteria. The SearchResultListWay reply is returned
	    // through the ISearchResultList interface, and it is null when the server sends back
	    // nothing.
	    return getList((InvocationContext) (Object) context, (WaySearchCriteria) searchCriteria);
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
	    return getCount((InvocationContext) (Object) context, (WaySearchCriteria) searchCriteria);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
	    // The object must be a Way. The saved Way comes back as a plain Object and follows the
	    // same null rule as save.
	    return save((InvocationContext) (Object) context, (Way) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
	    // delete and erase both send only the id and differ only in the remote operation name.
	    delete((InvocationContext) (Object) context, objectId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
	    erase((InvocationContext) (Object) context, objectId);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
	    return getCurrentObject((InvocationContext) (Object) context, objectId);
	}

}
