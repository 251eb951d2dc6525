/*
 * Client-side stub for the watch-area road service. Each typed remote method builds its operation
 * QName in the watch-area xsd namespace and packs the context and arguments into an Object array.
 * It sends them through the ServicesConnection given to the constructor, then casts the first
 * element of the returned array, or returns null when nothing came back. Operations without a
 * result go through invokeVoid. The underscore-prefixed methods adapt the generic
 * UniversalListProxy contract to these typed calls by casting generic context, criteria and entity
 * arguments, so list code can count, page, load, save and remove RoadWA records without knowing
 * the entity class.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.VoidResponse;
import ru.branerix.ws.objects.vms.PerformedRoadWork;
import ru.branerix.ws.objects.vms.PerformedRoadWorkSearchCriteria;
import ru.branerix.ws.objects.vms.Road4Web;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadWAWSProxy implements UniversalListProxy {

    /**
     * Service name used by every call here; its URI lacks the trailing xsd/ segment, while each
     * operation name below uses the same URI with xsd/ appended, so both have to change together.
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/watcharea/", "RoadWAWS");	
	
    /**
     * Set once by the constructor and used by every remote method; if it is null, each of them
     * throws NullPointerException.
     */
    protected ServicesConnection con;
    
    public RoadWAWSProxy(ServicesConnection con) {
    	this.con = con;
    }

    /**
     * Non-generic subclass so getList can pass a concrete class literal as the expected result
     * type; because of type erasure, SearchResultList<RoadWA> has no class literal of its own.
     */
    public final static class SearchResultListRoadWA extends SearchResultList<RoadWA> {}



    public void delete(InvocationContext context, java.lang.Long id) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "delete");

        // No result type is requested, so the output class argument is null; erase below sends the
        // same two arguments and differs only in the operation name.
        con.invokeVoid(SERVICE_QNAME, name, new Object[] { context, id }, null);
    }

    public RoadWA save(InvocationContext context, RoadWA roadWA) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "save");
        final Class<?> out = RoadWA.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, roadWA }, out);

        // A null or empty result array yields null rather than an exception, so callers must
        // null-check; every typed method below repeats this rule, and the cast throws
        // ClassCastException if element 0 has another type.
        return result == null || result.length == 0 ? null : 
            (RoadWA)result[0];
    }

    public void erase(InvocationContext context, java.lang.Long id) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "erase");

        con.invokeVoid(SERVICE_QNAME, name, new Object[] { context, id }, null);
    }

    public java.lang.Integer getCount(InvocationContext context, RoadWASearchCriteria sc) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getCount");
        final Class<?> out = java.lang.Integer.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, sc }, out);

        return result == null || result.length == 0 ? null : 
            (java.lang.Integer)result[0];
    }

    public RoadWA getCurrentObject(InvocationContext context, java.lang.Long id) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getCurrentObject");
        final Class<?> out = RoadWA.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, id }, out);

        return result == null || result.length == 0 ? null : 
            (RoadWA)result[0];
    }

    public SearchResultListRoadWA getList(InvocationContext context, RoadWASearchCriteria criteria) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getList");
        final Class<?> out = SearchResultListRoadWA.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, criteria }, out);

        return result == null || result.length == 0 ? null : 
            (SearchResultListRoadWA)result[0];
    }

    public java.lang.Integer getRowIndex(InvocationContext context, RoadWASearchCriteria criteria, java.lang.Long id) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getRowIndex");
        final Class<?> out = java.lang.Integer.class;

        // Criteria go first, then the id; the array order is the order in which the arguments are
        // sent, so reordering it changes the request.
        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, criteria, id }, out);

        return result == null || result.length == 0 ? null : 
            (java.lang.Integer)result[0];
    }

    public VoidResponse setLotToRoadWAs(InvocationContext context, RoadWASearchCriteria criteria) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "setLotToRoadWAs");
        final Class<?> out = VoidResponse.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, criteria }, out);

        return result == null || result.length == 0 ? null : 
            (VoidResponse)result[0];
    }

	public Road4Web[] findNearestRoads(InvocationContext context, Double x, Double y, Double azimuth, Double radius) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "findNearestRoads");
        final Class<?> out = Road4Web[].class;

        // The four boxed Doubles go in x, y, azimuth, radius order; null values are placed in the
        // array as they are and do not fail in this method.
        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, x, y, azimuth, radius}, out);

        // The expected type is an array, so the cast yields Road4Web[] itself; a null or empty
        // result array gives null, not an empty Road4Web array.
        return result == null || result.length == 0 ? null : 
            (Road4Web[])result[0];
    }

	public VoidResponse copyRoadWAsToLot(InvocationContext context, RoadWASearchCriteria criteria) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "copyRoadWAsToLot");
        final Class<?> out = VoidResponse.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, criteria }, out);

        return result == null || result.length == 0 ? null : 
            (VoidResponse)result[0];
    }

	public RoadWA[] servedRoad(InvocationContext context, TransportSearchCriteria criteria) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "servedRoad");
        final Class<?> out = RoadWA[].class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, criteria }, out);

        return result == null || result.length == 0 ? null : 
            (RoadWA[])result[0];
    }

	public String getRoadsStat(InvocationContext context, RoadWASearchCriteria criteria) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getRoadsStat");
        final Class<?> out = String.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, criteria }, out);

        return result == null || result.length == 0 ? null : 
            (String)result[0];
    }

	public RoadWA saveApproxLength(InvocationContext context, RoadWA roadWA) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "saveApproxLength");
        final Class<?> out = RoadWA.class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, roadWA }, out);

        return result == null || result.length == 0 ? null : 
            (RoadWA)result[0];
	}

	public RoadWA buildAreaAroundTheRoad(InvocationContext context, RoadWA roadWA, Integer radius) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "buildAreaAroundTheRoad");
        final Class<?> out = RoadWA.class;

        // set invocation timeout to 30 min
        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, roadWA, radius }, out, 30L*60L*1000L);

        return result == null || result.length == 0 ? null : 
            (RoadWA)result[0];
	}

	public PerformedRoadWork[] getPerformedRoadWork(InvocationContext context, PerformedRoadWorkSearchCriteria criteria) 
    {
        final QName name = new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getPerformedRoadWork");
        final Class<?> out = PerformedRoadWork[].class;

        Object[] result = con.invoke(SERVICE_QNAME, name, new Object[] { context, criteria }, out);

        return result == null || result.length == 0 ? null : 
            (PerformedRoadWork[])result[0];
	}

	private RoadWASearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new instance on each call, so criteria filled in by one caller never carry over into
		// the next template.
		searchCriteria = new RoadWASearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// The cast is unchecked, so any object other than a RoadWA throws ClassCastException, and
		// a null object throws NullPointerException.
		return ((RoadWA) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, ISearchCriteria sc) {
		// Casting through Object moves the context check to run time, which throws
		// ClassCastException unless invContext really is the ws.objects InvocationContext; sc must
		// likewise be a RoadWASearchCriteria, such as one from _getSearchCriteriaTemplate.
		return getCount((InvocationContext) (Object) invContext, (RoadWASearchCriteria) sc);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, ISearchCriteria sc, Long objId) {
		return getRowIndex((InvocationContext) (Object) invContext, (RoadWASearchCriteria) sc, objId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, ISearchCriteria criteria) {
		// The typed SearchResultListRoadWA is returned as ISearchResultList, which compiles only
		// because SearchResultList implements that interface; a null from getList is passed
		// through unchanged.
		return getList((InvocationContext) (Object) invContext, (RoadWASearchCriteria) criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long object) {
		return getCurrentObject((InvocationContext) (Object) invocationContext, object);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
		return save((InvocationContext) (Object) invocationContext, (RoadWA) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long object) {
		delete((InvocationContext) (Object) invocationContext, object);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long object) {
		erase((InvocationContext) (Object) invocationContext, object);
	}

}
