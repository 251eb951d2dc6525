/*
 * Client-side proxy for a remote service handling links between road job kinds and transport. Each
 * typed method sends the invocation context plus its arguments, under an operation QName, to the
 * service named by SERVICE_QNAME through a ServicesConnection. Methods with results unwrap the
 * first reply element, or return null when the reply is null or empty. The UniversalListProxy
 * methods cast the generic context, criteria and object to these concrete types and delegate.
 * Unlike list-based lookups, a single object is fetched with the service's own getCurrentObject
 * operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadJobKind2TransportLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadJobKind2TransportLinkWSProxy implements UniversalListProxy {
	/**
	 * The single service name used by every invoke and invokeVoid call in this class.
	 */
	public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/road/maintanence/",  "RoadJobKind2TransportLinkWS");
	/**
	 * The connection that carries every remote call; it is assigned only in the constructor and
	 * never checked for null.
	 */
	protected ServicesConnection con;

	public RoadJobKind2TransportLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete subclass gives getList a real Class object for a list of links, since a
	 * parameterized type has no class literal of its own.
	 */
	public static final class SearchResultListRoadJobKind2TransportLink extends SearchResultList<RoadJobKind2TransportLink> {}

	public void delete(InvocationContext invocationContext , Long linkId ) {
		// invokeVoid receives null as the result class, so no reply object is unwrapped.
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/road/maintanence/xsd/", "delete"), new Object[] {invocationContext, linkId}, null );
	}

	public RoadJobKind2TransportLink save(InvocationContext invocationContext , RoadJobKind2TransportLink link ) {
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/road/maintanence/xsd/", "save"), new Object[] {invocationContext, link}, RoadJobKind2TransportLink.class );
		// The saved link is read from the reply, so the returned instance may differ from the
		// argument; a null or empty reply array gives null.
		if ( obj != null && obj.length != 0 ) return (RoadJobKind2TransportLink)obj[0];
		return null;
	}

	public void erase(InvocationContext invocationContext , Long linkId ) {
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/road/maintanence/xsd/", "erase"), new Object[] {invocationContext, linkId}, null );
	}

	public Integer getCount(InvocationContext invocationContext , RoadJobKind2TransportLinkSearchCriteria linkSC ) {
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/road/maintanence/xsd/", "getCount"), new Object[] {invocationContext, linkSC}, Integer.class );
		if ( obj != null && obj.length != 0 ) return (Integer)obj[0];
		return null;
	}

	public RoadJobKind2TransportLink getCurrentObject(InvocationContext invocationContext , Long linkId ) {
		// Asks the server directly for one link by id; a null or empty reply array becomes null,
		// so an unknown id reaches the caller as null.
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/road/maintanence/xsd/", "getCurrentObject"), new Object[] {invocationContext, linkId}, RoadJobKind2TransportLink.class );
		if ( obj != null && obj.length != 0 ) return (RoadJobKind2TransportLink)obj[0];
		return null;
	}

	public SearchResultListRoadJobKind2TransportLink getList(InvocationContext invocationContext , RoadJobKind2TransportLinkSearchCriteria linkSC ) {
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/road/maintanence/xsd/", "getList"), new Object[] {invocationContext, linkSC}, SearchResultListRoadJobKind2TransportLink.class );
		if ( obj != null && obj.length != 0 ) return (SearchResultListRoadJobKind2TransportLink)obj[0];
		return null;
	}

	public Integer getRowIndex(InvocationContext invocationContext , RoadJobKind2TransportLinkSearchCriteria linkSC ,  Long objectId ) {
		// Sends the criteria together with objectId, so the row index depends on the same filter
		// that getList uses.
		Object[] obj = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.vendor.example/business/vms/road/maintanence/xsd/", "getRowIndex"), new Object[] {invocationContext, linkSC,  objectId}, Integer.class );
		if ( obj != null && obj.length != 0 ) return (Integer)obj[0];
		return null;
	}

	/*
	 * Universal List Proxy implementation
	 * */

	@SuppressWarnings("unused")
	private RoadJobKind2TransportLinkSearchCriteria searchCriteria;


	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new RoadJobKind2TransportLinkSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object){
		// A non-link argument throws ClassCastException, and a null argument throws
		// NullPointerException.
		return ((RoadJobKind2TransportLink)object).getId();
	}


	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext , ISearchCriteria linkSC){
		// The context is cast through Object because the interface and objects InvocationContext
		// types cannot be cast to each other directly; the call only succeeds if the runtime
		// object is the objects-package type.
		return this.getCount((InvocationContext)(Object)invocationContext, (RoadJobKind2TransportLinkSearchCriteria)linkSC);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria linkSC, Long objectId){
		return this.getRowIndex((InvocationContext)(Object)invocationContext, (RoadJobKind2TransportLinkSearchCriteria)linkSC, objectId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext , ISearchCriteria linkSC){
		// The typed list result is returned as ISearchResultList, so the list subclass must
		// implement that interface for this to compile.
		return this.getList((InvocationContext)(Object)invocationContext, (RoadJobKind2TransportLinkSearchCriteria)linkSC);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext , Long objectId){
		// Delegates to the getCurrentObject remote operation instead of building a one-id list
		// query, so no criteria object is created here.
		return this.getCurrentObject((InvocationContext)(Object)invocationContext, objectId);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object){
		// The object must be a RoadJobKind2TransportLink; the result is the server's saved copy,
		// or null.
		return this.save((InvocationContext)(Object)invocationContext, (RoadJobKind2TransportLink)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId){
		this.delete((InvocationContext)(Object)invocationContext, objectId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId){
		this.erase((InvocationContext)(Object)invocationContext, objectId);
	}
}
