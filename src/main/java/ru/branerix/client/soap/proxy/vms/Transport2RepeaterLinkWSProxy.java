/*
 * Client-side wrapper for the Transport2RepeaterLinkWS SOAP service. Each public method sends its
 * arguments as an Object array through the shared ServicesConnection, naming the operation by a
 * QName in the .../link/xsd/ namespace. Methods that expect a reply read only its first element
 * and return null when the reply is null or empty. Besides the usual save, delete, erase, count,
 * list and row-index operations, it exposes update with a field list, setLastTransferDate, and two
 * calls that return a RepeaterLastData. The underscore-prefixed UniversalListProxy methods cast
 * generic arguments to this service's types and delegate to those wrappers.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RepeaterLastData;
import ru.branerix.ws.objects.vms.Transport2RepeaterLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2RepeaterLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Transport2RepeaterLinkWSProxy implements UniversalListProxy {

	/**
	 * Service name shared by every call in this class; operation names use the separate
	 * .../link/xsd/ namespace.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/transport/link/", "Transport2RepeaterLinkWS");

	/**
	 * Every call goes through this connection; it is set only by the constructor and is not
	 * checked for null.
	 */
	protected ServicesConnection con;

    public Transport2RepeaterLinkWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete subclass so getList can give con.invoke a Class object for the reply type, since a
     * class literal cannot carry the generic argument.
     */
    public static final class SearchResultListTransport2RepeaterLink extends SearchResultList<Transport2RepeaterLink> {}


    @Override
    ////UNIVERSAL OPERATIONS////
	public Long _universalGetId(Object obj) {
    	// Casts obj to Transport2RepeaterLink, so an object of any other type throws
    	// ClassCastException.
    	return ((Transport2RepeaterLink)obj).getId();
    }

    
	/** WEB METHODS WRAPPERS **/
    public void update(InvocationContext invocationContext, Transport2RepeaterLink object, Long[] fields) {
		// Sends the object and the fields array as given, after the context, in that order; null
		// is passed as the reply type because nothing is read back.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "update"), new Object[] {invocationContext, object, fields}, null);
	}

	public void delete(InvocationContext invocationContext, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "delete"), new Object[] {invocationContext, id}, null);
	}

	public Transport2RepeaterLink save(InvocationContext invocationContext, Transport2RepeaterLink object) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "save"), new Object[] {invocationContext, object}, Transport2RepeaterLink.class);
		// A null or empty reply yields null; otherwise the first element is cast to the entity
		// type.
		if(res == null || res.length == 0) return null;
		return (Transport2RepeaterLink) res[0];
	}

	public void erase(InvocationContext invocationContext, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "erase"), new Object[] {invocationContext, id}, null);
	}

	public void setLastTransferDate(InvocationContext invocationContext, RepeaterLastData[] lastDataList) {
		// The whole array is sent as a single argument after the context; this is a void call, so
		// nothing is returned.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "setLastTransferDate"), new Object[] {invocationContext, lastDataList}, null);
	}

	public RepeaterLastData create4TSGroupList(InvocationContext invocationContext, Transport2RepeaterLinkSearchCriteria sc) {
		// Asks the connection to read the reply as RepeaterLastData; only the first element is
		// returned, or null for a null or empty reply.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "create4TSGroupList"), new Object[] {invocationContext, sc}, RepeaterLastData.class);
		if (res == null || res.length == 0) return null;
		return (RepeaterLastData) res[0];
	}

	public Integer getCount(InvocationContext invocationContext, Transport2RepeaterLinkSearchCriteria sc) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getCount"), new Object[] {invocationContext, sc}, Integer.class);
		if(res == null || res.length == 0) return null;
		return (Integer) res[0];
	}

	public RepeaterLastData create4TSList(InvocationContext invocationContext, Transport2RepeaterLinkSearchCriteria sc) {
		// Same call shape as create4TSGroupList, differing only in the operation name sent.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "create4TSList"), new Object[] {invocationContext, sc}, RepeaterLastData.class);
		if (res == null || res.length == 0) return null;
		return (RepeaterLastData) res[0];
	}

	public SearchResultListTransport2RepeaterLink getList(InvocationContext invocationContext, Transport2RepeaterLinkSearchCriteria sc) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getList"), new Object[] {invocationContext, sc}, SearchResultListTransport2RepeaterLink.class);
		if(res == null || res.length == 0) return null;
		return (SearchResultListTransport2RepeaterLink) res[0];
	}

	public Integer getRowIndex(InvocationContext invocationContext, Transport2RepeaterLinkSearchCriteria sc, Long id) {
		// Sends the criteria and the id as separate arguments; the Integer reply is returned
		// unchanged, or null when the reply is null or empty.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getRowIndex"), new Object[] {invocationContext, sc, id}, Integer.class);
		if(res == null || res.length == 0) return null;
		return (Integer) res[0];
	}

	
	/**
	 * Holds the criteria made by the latest _getSearchCriteriaTemplate call; each call replaces
	 * it.
	 */
	private Transport2RepeaterLinkSearchCriteria searchCriteria;
    
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
    	// Builds a new criteria object on every call, so callers never share one instance.
    	return searchCriteria = new Transport2RepeaterLinkSearchCriteria();
    }
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc) {
		// The cast goes through Object so that it compiles between the two InvocationContext
		// types; at run time the argument must be a ru.branerix.ws.objects.InvocationContext, or
		// ClassCastException is thrown.
		return getCount((InvocationContext) (Object) invocationContext, (Transport2RepeaterLinkSearchCriteria)sc);
	}
	
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext) (Object) invocationContext, (Transport2RepeaterLinkSearchCriteria)sc, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc) {
		return getList((InvocationContext) (Object) invocationContext, (Transport2RepeaterLinkSearchCriteria)sc);
	}
	
	@Override
	public Transport2RepeaterLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    	// The template must be a CommonSearchCriteria for the setters below. For id 7 the criteria
    	// get count 1 and idList [7], limiting getList to that record.
    	CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    	_sc.setCount(1);
    	_sc.setIdList(new Long[]{id});
    	SearchResultList _sr = (SearchResultList) _universalLoadList(invocationContext, _sc);
    	// Returns the first object when the result is non-null and non-empty, otherwise null.
    	if(_sr != null && !_sr.isEmpty()) return (Transport2RepeaterLink) _sr.getObjList()[0];
    	return null;
    }
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object obj) {
		// Delegates to save, so the result is the object the server returned, or null on an empty
		// reply.
		return save((InvocationContext) (Object) invocationContext, (Transport2RepeaterLink)obj);
	}
	
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		// Maps the generic delete straight to the service's delete operation; erase below goes to
		// a different operation with the same arguments.
		delete((InvocationContext) (Object) invocationContext, id);
	}
	
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		erase((InvocationContext) (Object) invocationContext, id);
	}
}
