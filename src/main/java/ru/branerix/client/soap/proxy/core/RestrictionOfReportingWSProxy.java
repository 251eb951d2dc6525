/*
 * Client proxy for restriction-of-reporting entities that maps typed calls onto SOAP operations of
 * one remote service through the shared ServicesConnection. Delete, save, erase, count, list and
 * row-index calls send the context and their arguments and unwrap the first returned element, or
 * return null on a null or empty reply; getRestrictionsOfUser sends a whole User and gets back a
 * single restriction record. The UniversalListProxy methods cast generic arguments and forward to
 * these calls, and the current object is fetched by loading a list filtered to one id rather than
 * through a dedicated remote operation.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.RestrictionOfReportingSearchCriteria;
import ru.branerix.ws.objects.core.entities.RestrictionOfReporting;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unused")
public class RestrictionOfReportingWSProxy implements UniversalListProxy {

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/restriction/", "RestrictionOfReportingWS");
	protected ServicesConnection con;
	/**
	 * Reassigned on each _getSearchCriteriaTemplate call, including the one inside
	 * _universalGetCurrentObject; it is not otherwise read in this class.
	 */
	private RestrictionOfReportingSearchCriteria _searchCriteria;
	/**
	 * Concrete subclass handed to the connection as the getList result type, since a parameterised
	 * generic type has no class literal.
	 */
	public static final class SearchResultListRestrictionOfReporting extends SearchResultList<RestrictionOfReporting> {
	}

	public RestrictionOfReportingWSProxy(ServicesConnection serviceConnection) {
		this.con = serviceConnection;
	}
	
	public void delete(InvocationContext ic, Long id) {
		QName operation = new QName("http://ws.branerix.ru/business/core/restriction/xsd/", "delete");
		// No result is read; the null in last position stands where the typed calls pass the
		// expected result class.
		con.invokeVoid(SERVICE_QNAME, operation, new Object[] { 
			ic
			, id
		}, null);
	}

	public RestrictionOfReporting save(InvocationContext ic, RestrictionOfReporting restrictionOfReporting) {
		QName operation = new QName("http://ws.branerix.ru/business/core/restriction/xsd/", "save");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, restrictionOfReporting
		}, RestrictionOfReporting.class);
		// A null or empty reply comes back as null instead of the saved entity.
		if((objArray!=null) && (objArray.length!=0)) return (RestrictionOfReporting) objArray[0];
		return null;
	}

	public void erase(InvocationContext ic, Long id) {
		QName operation = new QName("http://ws.branerix.ru/business/core/restriction/xsd/", "erase");
		con.invokeVoid(SERVICE_QNAME, operation, new Object[] { 
			ic
			, id
		}, null);
	}

	/**
	 * May return null when the service returns nothing, so callers should not unbox it directly.
	 */
	public Integer getCount(InvocationContext ic, RestrictionOfReportingSearchCriteria sc) {
		QName operation = new QName("http://ws.branerix.ru/business/core/restriction/xsd/", "getCount");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, sc
		}, Integer.class);
		if((objArray!=null) && (objArray.length!=0)) return (Integer) objArray[0];
		return null;
	}

	public SearchResultListRestrictionOfReporting getList(InvocationContext ic, RestrictionOfReportingSearchCriteria sc) {
		QName operation = new QName("http://ws.branerix.ru/business/core/restriction/xsd/", "getList");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, sc
		}, SearchResultListRestrictionOfReporting.class);
		if((objArray!=null) && (objArray.length!=0)) return (SearchResultListRestrictionOfReporting) objArray[0];
		return null;
	}

	/**
	 * Argument order context, criteria, id must match the remote operation's parameters.
	 */
	public Integer getRowIndex(InvocationContext ic, RestrictionOfReportingSearchCriteria sc, Long id) {
		QName operation = new QName("http://ws.branerix.ru/business/core/restriction/xsd/", "getRowIndex");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, sc
			, id
		}, Integer.class);
		if((objArray!=null) && (objArray.length!=0)) return (Integer) objArray[0];
		return null;
	}

	/**
	 * The whole User object is serialized and sent, not just its id; the reply is one
	 * RestrictionOfReporting or null.
	 */
	public RestrictionOfReporting getRestrictionsOfUser(InvocationContext ic, User user) {
		QName operation = new QName("http://ws.branerix.ru/business/core/restriction/xsd/", "getRestrictionsOfUser");
		Object[] objArray = con.invoke(SERVICE_QNAME, operation, new Object[] { 
			ic
			, user
		}, RestrictionOfReporting.class);
		if((objArray!=null) && (objArray.length!=0)) return (RestrictionOfReporting) objArray[0];
		return null;
	}
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object on each call, so changes made by one caller do not carry over to
		// the next template.
		_searchCriteria = new RestrictionOfReportingSearchCriteria();
		return _searchCriteria;
	}

	
	@Override
	public Long _universalGetId(Object _object) {
		// NullPointerException for a null argument, ClassCastException for any other entity type.
		return( (RestrictionOfReporting)(_object)).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _searchCriteria) {
		// Throws ClassCastException if the context or criteria are not the concrete types this
		// service expects.
		return getCount((InvocationContext)_invocationContext , (RestrictionOfReportingSearchCriteria)_searchCriteria);
	} 
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _searchCriteria, Long _rowId) {
		return getRowIndex((InvocationContext)_invocationContext, (RestrictionOfReportingSearchCriteria)_searchCriteria, _rowId);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _searchCriteria) {
		return getList((InvocationContext)_invocationContext, (RestrictionOfReportingSearchCriteria)_searchCriteria);
	}
	
	/**
	 * The return type is narrowed to RestrictionOfReporting, which the interface's Object return
	 * permits.
	 */
	@Override
	public RestrictionOfReporting _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _currentRowId) {  
		// The same template object is cast to CommonSearchCriteria here to set paging and ids, and
		// then to RestrictionOfReportingSearchCriteria inside _universalLoadList, so it must pass
		// both casts.
		CommonSearchCriteria sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// A page size of one and a single-element id list, so for id 7 the request asks for at
		// most one row with idList [7].
		sc.setCount(1);
		sc.setIdList(new Long[]{_currentRowId});
		// Goes through _universalLoadList to the remote getList operation, and the reply is read
		// as a raw SearchResultList.
		SearchResultList _objList = (SearchResultList) _universalLoadList(_invocationContext,sc); 
		// A null reply or an empty list yields null; otherwise only element zero of the object
		// list is returned.
		if((_objList!=null) && (!_objList.isEmpty())) {
			return (RestrictionOfReporting) _objList.getObjList()[0];
		}
		return null;
	} 
	
	
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _currentRowId) {
		// The generic erase and delete map onto separate remote operations, so a caller of the
		// universal interface chooses which one runs.
		erase((InvocationContext)_invocationContext, _currentRowId);
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Object _object) {
		return save((InvocationContext)_invocationContext, (RestrictionOfReporting)_object);
	}
	
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _currentRowId) {
		delete((InvocationContext)_invocationContext, _currentRowId);
	}
}
