/*
 * Client-side proxy that turns each WorkPlaceUserLink service operation into a ServicesConnection
 * call. The service is fixed in SERVICE_QNAME, each operation is named by a QName in a separate
 * xsd namespace, and arguments travel as an Object array. Typed methods take the first element of
 * the returned array as the result and return null when the array is null or empty. The
 * underscore-prefixed methods implement the generic UniversalListProxy contract by casting and
 * delegating to the typed methods, while count, row index and erase always throw.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UserWorkPlace;
import ru.branerix.ws.objects.core.WorkPlaceUserLinkSearchCriteria;
import ru.branerix.ws.objects.core.entities.WorkPlaceUserLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Локальный прокси к методам WSI ru.branerix.ws.business.core.ui.WorkPlaceUserLinkWSI
 */
public class WorkPlaceUserLinkWSProxy implements UniversalListProxy {
	/**
	 * Identifies the remote service. The operation QNames below use a different, operation-level
	 * namespace, and both must match the server for calls to resolve.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/ui/", "WorkPlaceUserLinkWS");

	

	/**
	 * Класс для унаследовании от SearchResultList с параметризацией
	 */
	public final static class SearchResultListWorkPlaceUserLink extends SearchResultList<WorkPlaceUserLink> {
	};

	// remoting service
	protected ServicesConnection con;

	/**
	* создает экземпляр прокси-объекта
	*/
	public WorkPlaceUserLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}


	public void delete(InvocationContext context, Long id) {
		// No result type is passed because the operation returns nothing.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace2user/xsd/", "delete"), new Object[] {
		 	context, id }, null);
	}

	public WorkPlaceUserLink save(InvocationContext context, WorkPlaceUserLink link) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace2user/xsd/", "save"), new Object[] {
		 	context, link }, WorkPlaceUserLink.class);
		// An absent or empty reply is reported as null rather than as an exception, so callers
		// must check for null; every returning method here follows this rule.
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((WorkPlaceUserLink)result[0]);
	}

	public SearchResultListWorkPlaceUserLink getList(InvocationContext context, WorkPlaceUserLinkSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace2user/xsd/", "getList"), new Object[] {
		 	context, criteria }, SearchResultListWorkPlaceUserLink.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((SearchResultListWorkPlaceUserLink)result[0]);
	}

	public WorkPlaceUserLink[] getAllWorkPlaceUserLinks(InvocationContext context, Long workPlaceId) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace2user/xsd/", "getAllWorkPlaceUserLinks"), new Object[] {
		 	context, workPlaceId }, WorkPlaceUserLink[].class);
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((WorkPlaceUserLink[])result[0]);
	}

	public UserWorkPlace[] getUserWorkPlaces4User(InvocationContext context, Long userId) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace2user/xsd/", "getUserWorkPlaces4User"), new Object[] {
		 	context, userId }, UserWorkPlace[].class);
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((UserWorkPlace[])result[0]);
	}

	public SearchResultListWorkPlaceUserLink getWorkPlaceUserLinks(InvocationContext context, WorkPlaceUserLinkSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace2user/xsd/", "getWorkPlaceUserLinks"), new Object[] {
		 	context, criteria }, SearchResultListWorkPlaceUserLink.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((SearchResultListWorkPlaceUserLink)result[0]);
	}

	public UserWorkPlace[] getUserWorkPlaces(InvocationContext context) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/workplace2user/xsd/", "getUserWorkPlaces"), new Object[] {
		 	context }, UserWorkPlace[].class);
		if (result == null || result.length == 0) {
			return null;
		}
		return  ((UserWorkPlace[])result[0]);
	}

	/**
	 * Holds only the last template returned by _getSearchCriteriaTemplate; each call replaces it
	 * with a new instance.
	 */
	private WorkPlaceUserLinkSearchCriteria searchCriteria; // последний созданный шаблон критериев поиска
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new WorkPlaceUserLinkSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException if the object is not a WorkPlaceUserLink.
		return ((WorkPlaceUserLink)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // Always throws, so generic list code cannot get a row count for this entity.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetCountMethod() in ru.branerix.ws.business.core.ui.WorkPlaceUserLinkWSI");
	}

		
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        // Always throws, so the position of a row within a search cannot be looked up through this
        // proxy.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.core.ui.WorkPlaceUserLinkWSI");
	}

		
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Generic loading goes through getWorkPlaceUserLinks, not getList. The criteria must be a
		// WorkPlaceUserLinkSearchCriteria, or the cast fails.
		return getWorkPlaceUserLinks((InvocationContext)context, (WorkPlaceUserLinkSearchCriteria) criteria);
	}

	@Override
	public WorkPlaceUserLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// The object is fetched as a one-row list search. For id 42 the criteria get count 1 and
		// idList {42}, and the first element of the result is returned, or null when nothing
		// matched. The cast requires the template to be a CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});

		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		if(list == null || list.isEmpty())
			return null;
		return (WorkPlaceUserLink) list.getObjList()[0];
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Always throws; removal through the generic interface is available only via
        // _universalDelete.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.core.ui.WorkPlaceUserLinkWSI");
	}

		
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// The object must be a WorkPlaceUserLink; the saved link returned by the server is passed
		// back, or null on an empty reply.
		return save((InvocationContext)context, (WorkPlaceUserLink)object);
	}
	
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)context, id);
	}	
}
