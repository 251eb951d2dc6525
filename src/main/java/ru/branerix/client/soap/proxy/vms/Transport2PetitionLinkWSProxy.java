/*
 * Client-side wrapper for the Transport2PetitionLinkWS SOAP service. Each public wrapper puts its
 * arguments in an Object array, sends them through the shared ServicesConnection under an
 * operation QName, and unpacks the first element of the reply. The underscore-prefixed methods
 * implement UniversalListProxy: they cast generic arguments to this service's concrete types and
 * delegate to the wrappers, so generic list code can count, page, load, save, delete and erase
 * links without knowing the entity type. _universalGetCurrentObject combines
 * _getSearchCriteriaTemplate and _universalLoadList to fetch one record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2PetitionLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2PetitionLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Transport2PetitionLinkWSProxy implements UniversalListProxy {

	/**
	 * Every wrapper sends this as the service name, while each operation name is qualified with
	 * the separate .../link/xsd/ namespace.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/transport/link/", "Transport2PetitionLinkWS");

	/**
	 * Every call goes through this connection; the constructor stores it without a null check, so
	 * a null connection fails on the first call.
	 */
	protected ServicesConnection con;

    public Transport2PetitionLinkWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete non-generic subclass so getList can give con.invoke a Class object for the reply
     * type; a class literal cannot name SearchResultList<Transport2PetitionLink> directly.
     */
    public static final class SearchResultListTransport2PetitionLink extends SearchResultList<Transport2PetitionLink> {}


    /**
     * Casts obj to Transport2PetitionLink, so an object of any other type throws
     * ClassCastException.
     */
    @Override
    ////UNIVERSAL OPERATIONS////
	public Long _universalGetId(Object obj) {
    	return (Long)((Transport2PetitionLink)obj).getId();
    }

    
	/** WEB METHODS WRAPPERS **/
    public void delete(InvocationContext invocationContext, Long id) {
		// Void call: the context and the id are sent in that order, and null is passed as the
		// reply type because nothing is read back.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "delete"), new Object[] {invocationContext, id}, null);
	}

	public Transport2PetitionLink save(InvocationContext invocationContext, Transport2PetitionLink object) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "save"), new Object[] {invocationContext, object}, Transport2PetitionLink.class);
		// A null or empty reply becomes null rather than an exception, so callers must check the
		// result; only the first reply element is used.
		if(res == null || res.length == 0) return null;
		return (Transport2PetitionLink) res[0];
	}

	public void erase(InvocationContext invocationContext, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "erase"), new Object[] {invocationContext, id}, null);
	}

	public Integer getCount(InvocationContext invocationContext, Transport2PetitionLinkSearchCriteria sc) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getCount"), new Object[] {invocationContext, sc}, Integer.class);
		if(res == null || res.length == 0) return null;
		return (Integer) res[0];
	}

	public SearchResultListTransport2PetitionLink getList(InvocationContext invocationContext, Transport2PetitionLinkSearchCriteria sc) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getList"), new Object[] {invocationContext, sc}, SearchResultListTransport2PetitionLink.class);
		if(res == null || res.length == 0) return null;
		return (SearchResultListTransport2PetitionLink) res[0];
	}

	public Integer getRowIndex(InvocationContext invocationContext, Transport2PetitionLinkSearchCriteria sc, Long id) {
		// The criteria and the id go out together as three arguments; the Integer reply is
		// returned unchanged, or null when the reply is null or empty.
		Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getRowIndex"), new Object[] {invocationContext, sc, id}, Integer.class);
		if(res == null || res.length == 0) return null;
		return (Integer) res[0];
	}

	
	/**
	 * Holds the criteria made by the latest _getSearchCriteriaTemplate call; each call replaces
	 * it.
	 */
	private Transport2PetitionLinkSearchCriteria searchCriteria;
    
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
    	// Builds a new criteria object on every call, so a caller can change it without affecting
    	// criteria handed out earlier.
    	return searchCriteria = new Transport2PetitionLinkSearchCriteria();
    }
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc) {
		// The cast goes through Object so that it compiles between the two InvocationContext
		// types; at run time the argument must be a ru.branerix.ws.objects.InvocationContext, or
		// ClassCastException is thrown.
		return getCount((InvocationContext) (Object) invocationContext, (Transport2PetitionLinkSearchCriteria)sc);
	}
	
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext) (Object) invocationContext, (Transport2PetitionLinkSearchCriteria)sc, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc) {
		return getList((InvocationContext) (Object) invocationContext, (Transport2PetitionLinkSearchCriteria)sc);
	}
	
	@Override
	public Transport2PetitionLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    	// The template must be a CommonSearchCriteria for the setters below. For id 42 the
    	// criteria get count 1 and idList [42], which asks getList for that one record.
    	CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    	_sc.setCount(1);
    	_sc.setIdList(new Long[]{id});
    	SearchResultList _sr = (SearchResultList) _universalLoadList(invocationContext, _sc);
    	// Returns the first object of a non-empty result, or null when the reply is null or holds
    	// no objects.
    	if(_sr != null && !_sr.isEmpty()) return (Transport2PetitionLink) _sr.getObjList()[0];
    	return null;
    }
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object obj) {
		// Casts obj to Transport2PetitionLink and returns the object the server sends back from
		// save, or null on an empty reply.
		return save((InvocationContext) (Object) invocationContext, (Transport2PetitionLink)obj);
	}
	
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		delete((InvocationContext) (Object) invocationContext, id);
	}
	
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
		erase((InvocationContext) (Object) invocationContext, id);
	}
}
