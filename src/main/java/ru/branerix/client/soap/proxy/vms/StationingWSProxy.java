/*
 * Client-side proxy for the Stationing SOAP service, built the same way throughout. Arguments go
 * into an Object array in positional order, and the shared ServicesConnection invokes the named
 * operation in the xsd/ namespace with the expected result class. The first element of the
 * response is cast back, or null is returned when the response is null or empty. Beside CRUD and
 * listing, it exposes lookups by point, criteria or StationingData, an exactPicketing
 * request/response pair, a road distance query and two build operations keyed by road id or by
 * invnum. The underscore methods adapt it to UniversalListProxy by downcasting and delegating to
 * the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ExactPicketingIn;
import ru.branerix.ws.objects.vms.ExactPicketingOut;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.vms.StationingData;
import ru.branerix.ws.objects.vms.StationingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Stationing;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StationingWSProxy implements UniversalListProxy {
	/**
	 * Service name used on every call; operation QNames share this namespace plus an xsd/ suffix,
	 * so keep them in step.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/stationing/", "StationingWS");
	
	/**
	 * Connection shared by all calls; it is not checked, so a null connection fails only when the
	 * first method is invoked.
	 */
	protected ServicesConnection con;
	
	/**
	 * Overwritten by each _getSearchCriteriaTemplate call with the freshly built template.
	 */
	private StationingSearchCriteria searchCriteria;
	
	public StationingWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Gives getList a class literal for the expected result, which SearchResultList<Stationing>
	 * cannot supply directly because generic types have no class literal.
	 */
	public static final class SearchResultListStationing extends SearchResultList<Stationing> {
	}
	
	public void delete(final InvocationContext context, final Long entityId) {
		// Delete and erase send identical arguments to different operations, so only the operation
		// name decides which server-side action runs.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "delete"), new Object[]{context, entityId}, null);
	}

	public Stationing save(final InvocationContext context, final Stationing entity) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "save"), new Object[]{context, entity}, Stationing.class);
		// A null or empty response array becomes null instead of an exception, as in every
		// returning method here.
		if (res == null || res.length == 0) {
			return null;
		}
		return (Stationing)res[0];
	}

	public void erase(final InvocationContext context, final Long entityId) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "erase"), new Object[]{context, entityId}, null);
	}

	public Integer getCount(final InvocationContext context, final StationingSearchCriteria criteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "getCount"), new Object[]{context, criteria}, Integer.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (Integer)res[0];
	}

	public StationingData nearStationing(final InvocationContext context, final StationingData data) {
		// nearStationing and nearestStationing share input and output types; the operation name
		// string is the only thing that selects between them.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "nearStationing"), new Object[]{context, data}, StationingData.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (StationingData)res[0];
	}

	public ExactPicketingOut exactPicketing(final InvocationContext context, final ExactPicketingIn request) {
		// The request and response travel as dedicated ExactPicketingIn and ExactPicketingOut
		// objects rather than separate arguments.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "exactPicketing"), new Object[]{context, request}, ExactPicketingOut.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (ExactPicketingOut)res[0];
	}

	public SearchResultListStationing getList(final InvocationContext context, final StationingSearchCriteria criteria) {
		// The result class is the concrete subclass, so the cast to SearchResultListStationing
		// matches what is requested.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "getList"), new Object[]{context, criteria}, SearchResultListStationing.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (SearchResultListStationing)res[0];
	}

	public Integer getRowIndex(final InvocationContext context, final StationingSearchCriteria criteria, final Long entityId) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "getRowIndex"), new Object[]{context, criteria, entityId}, Integer.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (Integer)res[0];
	}

	public Integer buildRoadStationingByInvnum(final InvocationContext context, final String invnum, final Integer categoryMask, final Double step) {
		// invnum, categoryMask and step are positional and must keep this order; the Integer
		// result is passed through from the service, or null on an empty response.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "buildRoadStationingByInvnum"), new Object[]{context, invnum, categoryMask, step}, Integer.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (Integer)res[0];
	}

	public StationingData nearestStationing(final InvocationContext context, final StationingData data) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "nearestStationing"), new Object[]{context, data}, StationingData.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (StationingData)res[0];
	}

	public Stationing getNearestByPoint(final InvocationContext context, final GPSPoint point) {
		// Returns a Stationing entity rather than StationingData, unlike the two near* lookups.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "getNearestByPoint"), new Object[]{context, point}, Stationing.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (Stationing)res[0];
	}

	public Stationing getNearestByCriteria(final InvocationContext context, final StationingSearchCriteria criteria) {
		// Same criteria type as getList, but the service returns a single Stationing instead of a
		// list.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "getNearestByCriteria"), new Object[]{context, criteria}, Stationing.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (Stationing)res[0];
	}

	public Integer buildRoadStationing(final InvocationContext context, final Long roadId, final Integer categoryMask, final Double step) {
		// Same argument shape as buildRoadStationingByInvnum, with the road identified by roadId
		// instead of invnum.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "buildRoadStationing"), new Object[]{context, roadId, categoryMask, step}, Integer.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (Integer)res[0];
	}

	public Double distanceBetweenPoints(final InvocationContext context, final GPSPoint pointFrom, final GPSPoint pointTo, final Long roadId) {
		// roadId comes after both points; all four values are matched to operation parameters
		// purely by position.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/stationing/xsd/", "distanceBetweenPoints"), new Object[]{context, pointFrom, pointTo, roadId}, Double.class);
		if (res == null || res.length == 0) {
			return null;
		}
		return (Double)res[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Builds a new template on each call, so callers can change it freely without affecting
		// other callers.
		searchCriteria = new StationingSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException unless the object is a Stationing, and NullPointerException
		// for null.
		return ((Stationing)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext practiceContext,
			ISearchCriteria searchCriteria) {
		// Only the concrete InvocationContext and StationingSearchCriteria pass these casts; other
		// interface implementations throw ClassCastException.
		return getCount(	(InvocationContext) practiceContext, 
							(StationingSearchCriteria) searchCriteria );
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext practiceContext,
			ISearchCriteria searchCriteria, Long id) {
		return getRowIndex(	(InvocationContext) practiceContext, 
							(StationingSearchCriteria) searchCriteria, 
							id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext practiceContext,
			ISearchCriteria searchCriteria) {
		return getList(	(InvocationContext) practiceContext, 
						(StationingSearchCriteria) searchCriteria );
	}

	@Override
	public Stationing _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext practiceContext, Long id) {
		// Loads one entity by id through the list path. For id 7, the criteria holds count 1 and
		// id list [7], and the first returned Stationing is the answer. The cast relies on the
		// template extending CommonSearchCriteria.
		CommonSearchCriteria criteria = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		criteria.setCount(1);
		criteria.setIdList(new Long[] {id});
		@SuppressWarnings("unchecked")
		SearchResultList<Stationing> practiceList = (SearchResultList<Stationing>) _universalLoadList(
				practiceContext,
				criteria);
		// Both a null response and an empty list lead to null instead of an index error.
		if (practiceList != null && practiceList.isEmpty() == false) {
			return practiceList.getObjList()[0];
		}
		return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext practiceContext, Object practice) {
		// Returns the entity produced by the save operation, or null when the response is empty.
		return save(	(InvocationContext) practiceContext, 
						(Stationing) practice );
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext practiceContext, Long id) {
		delete(	(InvocationContext) practiceContext, 
				id );
	}
	
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext practiceContext, Long id) {
		erase(	(InvocationContext) practiceContext, 
				id );
	}

}
