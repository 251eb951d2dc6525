/*
 * Client-side proxy for a remote road-job-kind directory service, reached through a
 * ServicesConnection. Typed methods package the invocation context and arguments into an Object
 * array and send them under an operation QName. Each non-void call returns the first reply
 * element, or null when the reply is null or empty. Searches use the general
 * DirectoriesSearchCriteria rather than a type of their own, and the UniversalListProxy methods
 * cast to it before delegating. Single records are fetched through the server's getCurrentObject
 * operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadJobKindWSProxy implements UniversalListProxy {
	/**
	 * Names the target service for every remote call made by this class.
	 */
	public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/directories/roadjobkind/",  "RoadJobKindWS");
	/**
	 * Assigned by the constructor and used by all operations; a null connection surfaces only when
	 * the first method is called.
	 */
	protected ServicesConnection con;
	
	public RoadJobKindWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
    /**
     * Gives getList a concrete Class for a list of RoadJobKind, which is what invoke needs to know
     * how to read the reply.
     */
    public static final class SearchResultListRoadJobKind extends SearchResultList<RoadJobKind> {}
	
	public void delete(InvocationContext invocationContext , Long roadJobKindId ) {
		// Sent with no result class, because delete returns nothing.
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/directories/roadjobkind/xsd/", "delete"), new Object[] {invocationContext, roadJobKindId}, null );
	}
	
	public RoadJobKind save(InvocationContext invocationContext , RoadJobKind roadJobKind ) {
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/directories/roadjobkind/xsd/", "save"), new Object[] {invocationContext, roadJobKind}, RoadJobKind.class );
		// The returned kind comes from the reply rather than being the argument; a null or empty
		// reply array gives null.
		if ( obj != null && obj.length != 0 ) return (RoadJobKind)obj[0];
		return null;
	}
					
	public void erase(InvocationContext invocationContext , Long roadJobKindId ) {
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/directories/roadjobkind/xsd/", "erase"), new Object[] {invocationContext, roadJobKindId}, null );
	}
	
	/**
	 * Takes the general DirectoriesSearchCriteria, so any criteria of that type, including the one
	 * built by _getSearchCriteriaTemplate, is accepted.
	 */
	public Integer getCount(InvocationContext invocationContext , DirectoriesSearchCriteria roadJobKindSC ) {
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/directories/roadjobkind/xsd/", "getCount"), new Object[] {invocationContext, roadJobKindSC}, Integer.class );
		if ( obj != null && obj.length != 0 ) return (Integer)obj[0];
		return null;
	}
	
	public RoadJobKind getCurrentObject(InvocationContext invocationContext , Long roadJobKindId ) {
		// Fetches one kind by id through its own operation; a null or empty reply array is
		// returned as null.
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/directories/roadjobkind/xsd/", "getCurrentObject"), new Object[] {invocationContext, roadJobKindId}, RoadJobKind.class );
		if ( obj != null && obj.length != 0 ) return (RoadJobKind)obj[0];
		return null;
	}
	
	public SearchResultListRoadJobKind getList(InvocationContext invocationContext , DirectoriesSearchCriteria roadJobKindSC ) {
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/directories/roadjobkind/xsd/", "getList"), new Object[] {invocationContext, roadJobKindSC}, SearchResultListRoadJobKind.class );
		if ( obj != null && obj.length != 0 ) return (SearchResultListRoadJobKind)obj[0];
		return null;
	}
	
	public Integer getRowIndex(InvocationContext invocationContext , DirectoriesSearchCriteria roadJobKindSC ,  Long roadJobKindId ) {
		// The id goes after the criteria in the argument array, matching the order used by the
		// other proxies' getRowIndex calls.
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/directories/roadjobkind/xsd/", "getRowIndex"), new Object[] {invocationContext, roadJobKindSC,  roadJobKindId}, Integer.class );
		if ( obj != null && obj.length != 0 ) return (Integer)obj[0];
		return null;
	}
	
	/*
	 * Universal List Proxy implementation
	 * */

	@SuppressWarnings("unused")
	private DirectoriesSearchCriteria searchCriteria;
	

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call makes a new DirectoriesSearchCriteria and stores it in the field, replacing
		// the previous one.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}
	
	public Long _universalGetId(Object object){
		// Casting fails with ClassCastException for anything but a RoadJobKind, and a null object
		// throws NullPointerException.
		return ((RoadJobKind)object).getId();
	}


	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext , ISearchCriteria roadJobKindSC){
		// The cast through Object bridges the two unrelated InvocationContext types; a criteria
		// that is not a DirectoriesSearchCriteria throws ClassCastException.
		return this.getCount((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)roadJobKindSC);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria roadJobKindSC, Long objectId){
		return this.getRowIndex((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)roadJobKindSC, objectId);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext , ISearchCriteria roadJobKindSC){
		return this.getList((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)roadJobKindSC);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext , Long objectId){
		// Uses the server's getCurrentObject rather than a filtered list call, so the result
		// depends only on objectId, not on any criteria.
		return this.getCurrentObject((InvocationContext)(Object)invocationContext, objectId);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object){
		// Casting requires a RoadJobKind; the result is the server's saved version, or null if the
		// reply is null or empty.
		return this.save((InvocationContext)(Object)invocationContext, (RoadJobKind)object);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId){
		this.delete((InvocationContext)(Object)invocationContext, objectId);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId){
		this.erase((InvocationContext)(Object)invocationContext, objectId);
	}
}
