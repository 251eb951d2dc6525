/*
 * Client-side proxy for the WorkPlace service. Each method sends its arguments to one named
 * operation through ServicesConnection and returns the first element of the reply, or null when
 * the reply is null or empty. Besides save, delete and list search, it offers hierarchy lookups
 * for top-level and sub work places and a full-path string. The UniversalListProxy methods cast to
 * WorkPlace types and delegate to getList, getCurrentObject, save and delete, while count, row
 * index and erase always throw.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UserWorkPlace;
import ru.branerix.ws.objects.core.WorkPlaceSearchCriteria;
import ru.branerix.ws.objects.core.entities.WorkPlace;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Локальный прокси к методам WSI ru.branerix.ws.business.core.ui.WorkPlaceWSI
 */
public class WorkPlaceWSProxy implements UniversalListProxy {
	/**
	 * Service name shared by every call. The operation names live in the separate workplace xsd
	 * namespace and must match the server.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/ui/", "WorkPlaceWS");

	

	/**
	 * Класс для унаследовании от SearchResultList с параметризацией
	 */
	public final static class SearchResultListWorkPlace extends SearchResultList<WorkPlace> {
	};

	// remoting service
	protected ServicesConnection con;

	/**
	* создает экземпляр прокси-объекта
	*/
	public WorkPlaceWSProxy(ServicesConnection con) {
		this.con = con;
	}


	public void delete(InvocationContext context, Long workPlaceId) {
		// Passes null as the result type because delete returns nothing.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace/xsd/", "delete"), new Object[] {
		 	context, workPlaceId }, null);
	}

	public WorkPlace save(InvocationContext context, WorkPlace workPlace) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace/xsd/", "save"), new Object[] {
		 	context, workPlace }, WorkPlace.class);
		// An empty or missing reply becomes null instead of an exception; the other returning
		// methods in this class apply the same check.
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((WorkPlace)result[0]);
	}

	public SearchResultListWorkPlace getList(InvocationContext context, WorkPlaceSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace/xsd/", "getList"), new Object[] {
		 	context, criteria }, SearchResultListWorkPlace.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((SearchResultListWorkPlace)result[0]);
	}

	public String getFullPath(InvocationContext context, Long wpId) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace/xsd/", "getFullPath"), new Object[] {
		 	context, wpId }, String.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((String)result[0]);
	}

	public WorkPlace[] getToplevelWorkPlaces(InvocationContext context) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace/xsd/", "getToplevelWorkPlaces"), new Object[] {
		 	context }, WorkPlace[].class);
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((WorkPlace[])result[0]);
	}

	public WorkPlace getCurrentObject(InvocationContext context, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace/xsd/", "getCurrentObject"), new Object[] {
		 	context, id }, WorkPlace.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((WorkPlace)result[0]);
	}

	public UserWorkPlace[] getWorkPlaces(InvocationContext context) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace/xsd/", "getWorkPlaces"), new Object[] {
		 	context }, UserWorkPlace[].class);
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((UserWorkPlace[])result[0]);
	}

	/**
	 * The id names the parent work place whose children are requested; a null reply is returned as
	 * null rather than as an empty array.
	 */
	public WorkPlace[] getSubWorkPlaces(InvocationContext context, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace/xsd/", "getSubWorkPlaces"), new Object[] {
		 	context, id }, WorkPlace[].class);
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((WorkPlace[])result[0]);
	}

	/**
	 * Only the most recent template is kept; each call to _getSearchCriteriaTemplate overwrites
	 * it.
	 */
	private WorkPlaceSearchCriteria searchCriteria; // последний созданный шаблон критериев поиска
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new WorkPlaceSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException if the object is not a WorkPlace.
		return ((WorkPlace)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // Always throws, so generic list code cannot count work places through this proxy.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetCountMethod() in ru.branerix.ws.business.core.ui.WorkPlaceWSI");
	}

		
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        // Always throws; no row index lookup exists for this service.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.core.ui.WorkPlaceWSI");
	}

		
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The criteria must be a WorkPlaceSearchCriteria, or the cast throws ClassCastException.
		return getList((InvocationContext)context, (WorkPlaceSearchCriteria) criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Uses the service's own getCurrentObject operation rather than a one-row list search, as
		// the WorkPlaceUserLink proxy does.
		return getCurrentObject((InvocationContext)context, id );
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Always throws; the generic delete path reaches the service only through
        // _universalDelete.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.core.ui.WorkPlaceWSI");
	}

		
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Returns what the server sends back for the saved work place, or null on an empty reply.
		return save((InvocationContext)context, (WorkPlace)object);
	}
	
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)context, id);
	}	
}
