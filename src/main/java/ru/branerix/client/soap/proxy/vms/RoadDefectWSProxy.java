/*
 * Client-side proxy for a remote road-defect service, built the same way as the other VMS proxies
 * around a ServicesConnection. Typed methods send the invocation context and their arguments under
 * an operation QName and unwrap the first reply element, falling back to null. The
 * UniversalListProxy methods cast the interface-level context and criteria to the concrete types
 * and call the typed methods. Fetching a single object goes through getList with a one-id, one-row
 * criteria.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadDefectSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadDefect;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadDefectWSProxy implements UniversalListProxy {
	/**
	 * Every remote call in this class is addressed to this service name; it is static final, so
	 * all instances share it.
	 */
	public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/",  "RoadDefectWS");
	/**
	 * Supplied by the constructor; every operation depends on it, and a null value only fails when
	 * the first call is made.
	 */
	protected ServicesConnection con;
	
	public RoadDefectWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
    /**
     * Exists so getList can hand invoke a concrete Class for a list of RoadDefect, which a generic
     * type alone cannot provide.
     */
    public static final class SearchResultListRoadDefect extends SearchResultList<RoadDefect> {}
	
	public void delete(InvocationContext invocationContext , Long roadDefectId ) {
		// No result class is given because nothing is returned; any failure reporting depends on
		// invokeVoid itself.
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/xsd/", "delete"), new Object[] {invocationContext, roadDefectId}, null );
	}
	
	public RoadDefect save(InvocationContext invocationContext , RoadDefect roadDefect ) {
		// The RoadDefect returned is the object decoded from the server reply, not the instance
		// passed in.
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/xsd/", "save"), new Object[] {invocationContext, roadDefect}, RoadDefect.class );
		// A null or empty reply array yields null, so callers must handle a null save result.
		if ( obj != null && obj.length != 0 ) return (RoadDefect)obj[0];
		return null;
	}
					
	public void erase(InvocationContext invocationContext , Long roadDefectId ) {
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/xsd/", "erase"), new Object[] {invocationContext, roadDefectId}, null );
	}
	
	public Integer getCount(InvocationContext invocationContext , RoadDefectSearchCriteria roadDefectSC ) {
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/xsd/", "getCount"), new Object[] {invocationContext, roadDefectSC}, Integer.class );
		if ( obj != null && obj.length != 0 ) return (Integer)obj[0];
		return null;
	}
	
	public SearchResultListRoadDefect getList(InvocationContext invocationContext , RoadDefectSearchCriteria roadDefectSC ) {
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/xsd/", "getList"), new Object[] {invocationContext, roadDefectSC}, SearchResultListRoadDefect.class );
		if ( obj != null && obj.length != 0 ) return (SearchResultListRoadDefect)obj[0];
		return null;
	}
	
	/**
	 * Both the criteria and objectId are sent, and the server's Integer answer is unwrapped the
	 * same way as getCount.
	 */
	public Integer getRowIndex(InvocationContext invocationContext , RoadDefectSearchCriteria roadDefectSC ,  Long objectId ) {
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/xsd/", "getRowIndex"), new Object[] {invocationContext, roadDefectSC,  objectId}, Integer.class );
		if ( obj != null && obj.length != 0 ) return (Integer)obj[0];
		return null;
	}
	
	/*
	 * Universal List Proxy implementation
	 * */

	@SuppressWarnings("unused")
	private RoadDefectSearchCriteria searchCriteria;
	

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new RoadDefectSearchCriteria();
		return searchCriteria;
	}
	
	public Long _universalGetId(Object object){
		// The caller must pass a RoadDefect; any other type throws ClassCastException.
		return ((RoadDefect)object).getId();
	}


	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext , ISearchCriteria roadDefectSC){
		// The double cast through Object is required because the two InvocationContext types are
		// unrelated; a context of the wrong run-time class throws ClassCastException here.
		return this.getCount((InvocationContext)(Object)invocationContext, (RoadDefectSearchCriteria)roadDefectSC);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria roadDefectSC, Long objectId){
		return this.getRowIndex((InvocationContext)(Object)invocationContext, (RoadDefectSearchCriteria)roadDefectSC, objectId);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext , ISearchCriteria roadDefectSC){
		return this.getList((InvocationContext)(Object)invocationContext, (RoadDefectSearchCriteria)roadDefectSC);
	}

	@Override
	public RoadDefect _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext , Long objectId){
		// The cast to CommonSearchCriteria only works while RoadDefectSearchCriteria is a subclass
		// of it; setCount and setIdList come from there.
		CommonSearchCriteria _sc = (CommonSearchCriteria)this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		// For objectId 7, idList becomes [7] and count is 1, limiting the list request to that
		// single defect.
		_sc.setIdList(new Long[]{objectId});
		// _universalLoadList returns the typed SearchResultListRoadDefect, which is viewed here
		// through the raw base type to reach isEmpty and getObjList.
		SearchResultList list = (SearchResultList)this._universalLoadList(invocationContext, _sc);
		if (list == null || list.isEmpty()) return null;
		// Reached only when the list is non-empty, so index 0 exists; the element is cast back to
		// RoadDefect.
		return (RoadDefect)list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object){
		return this.save((InvocationContext)(Object)invocationContext, (RoadDefect)object);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId){
		this.delete((InvocationContext)(Object)invocationContext, objectId);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId){
		this.erase((InvocationContext)(Object)invocationContext, objectId);
	}
}
