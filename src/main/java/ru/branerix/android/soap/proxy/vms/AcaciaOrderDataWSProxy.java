/*
 * A client-side SOAP proxy for the Acacia order data service. Each typed operation makes one call
 * through the shared connection built in the constructor. It names the remote operation by a QName
 * in the service namespace plus "xsd/", and passes its arguments in order as param0, param1 and so
 * on. The underscore-prefixed methods fulfil UniversalListProxy: they cast the generic context and
 * criteria to the concrete types and delegate to the typed methods. _universalGetCurrentObject
 * chains the criteria template with the list call to fetch a single record by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AcaciaOrderDataSearchCriteria;
import ru.branerix.ws.objects.vms.KeyValuePair;
import ru.branerix.ws.objects.vms.entities.AcaciaOrderData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AcaciaOrderDataWSProxy implements UniversalListProxy {
	
	/**
	 * Created once per proxy, so the namespace registrations made in the constructor apply to
	 * every later invoke.
	 */
	protected SOAPConnection con;
	
	/**
	 * Identifies the remote service on every call; each operation QName reuses this namespace with
	 * an "xsd/" suffix appended.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/external/", "AcaciaOrderDataWS");
	
	public AcaciaOrderDataWSProxy() {
		// Delegates to the URL constructor with a default endpoint on the local host, so a proxy
		// built this way only reaches a server on the same machine.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public AcaciaOrderDataWSProxy(String endPointURL) {
		// Registers the five package and namespace pairs before any call can be made; an object
		// from a package not listed here has no namespace pairing on this connection.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public void delete(InvocationContext context, Long contractId) throws SOAPException {
		// The null result class marks an operation whose reply is not read; erase and completeTask
		// use the same shape.
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/external/xsd/", "delete"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, contractId }, 
			null
		);
	}
	
	public AcaciaOrderData save(InvocationContext context, AcaciaOrderData acacia) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/external/xsd/", "save"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, acacia }, 
			AcaciaOrderData.class
		);
		// The cast relies on invoke producing an instance of the class passed as its last
		// argument; any other type surfaces here as ClassCastException.
		return (AcaciaOrderData) result;
	}

	public void erase(InvocationContext context, Long contractId) throws SOAPException {
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/external/xsd/", "erase"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, contractId }, 
			null
		);
	}
	
	public Integer getCount(InvocationContext context, AcaciaOrderDataSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getCount"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, sc }, 
			Integer.class
		);
		return (Integer) result;
	}
	
	public SearchResultList getList(InvocationContext context, AcaciaOrderDataSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getList"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, sc }, 
			SearchResultList.class
		);
		return (SearchResultList) result;
	}
	
	/**
	 * Sends the criteria and the record id as param1 and param2 and returns the Integer the server
	 * computes for that record.
	 */
	public Integer getRowIndex(InvocationContext context, AcaciaOrderDataSearchCriteria sc, Long id) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getRowIndex"), 
			new String[] { "param0", "param1", "param2" }, 
			new Object[] { context, sc, id }, 
			Integer.class
		);
		return (Integer) result;
	}
	
	/**
	 * The only operation here with no UniversalListProxy counterpart; it sends an external code
	 * and a key-value array as param1 and param2.
	 */
	public void completeTask(InvocationContext context, String externalCode, KeyValuePair[] pData) throws SOAPException {
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/external/xsd/", "completeTask"), 
			new String[] { "param0", "param1", "param2" }, 
			new Object[] { context, externalCode, pData }, 
			null
		);
	}
	
// UniversalListProxy implementation.

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
	    // Must stay the same criteria type that the adapters below cast to, because
	    // _universalGetCurrentObject feeds this template straight into _universalLoadList.
	    return new AcaciaOrderDataSearchCriteria();
    }
    
	public Long _universalGetId(Object data) {
	    // Any object other than AcaciaOrderData causes ClassCastException here.
	    return ((AcaciaOrderData) data).getId();
    }
    
    public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria sc) throws SOAPException {
    	// Casting through Object lets the interface-typed context be cast to the concrete
    	// InvocationContext class. At runtime the object must really be that class, or
    	// ClassCastException follows; the other adapters depend on this too.
    	return getCount((InvocationContext) (Object) context, (AcaciaOrderDataSearchCriteria) sc);
    }
    
    public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria sc, Long currId) throws SOAPException {
    	return getRowIndex((InvocationContext) (Object) context, (AcaciaOrderDataSearchCriteria) sc, currId);
    }

    public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria sc) throws SOAPException {
    	return getList((InvocationContext) (Object) context, (AcaciaOrderDataSearchCriteria) sc);
    }

	@Override
	public AcaciaOrderData _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currId) throws SOAPException {
		    		 CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	    // Narrows the search to one id; for example, currId 42 yields the id list [42].
	    sc.setIdList(new Long[] { currId });
	    ISearchResultList srl = _universalLoadList(context, sc);
	    // An empty result gives null; otherwise only the first element of the returned array is
	    // used.
	    return (AcaciaOrderData) (srl.isEmpty() ? null : srl.getObjList()[0]);
	}

    public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object data) throws SOAPException {
        // Returns whatever the save call produced, not the data argument itself.
        return save((InvocationContext) (Object) context, (AcaciaOrderData) data);
    }
    
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Like _universalDelete, this maps the generic id onto the typed call, which sends it as
        // param1.
        erase((InvocationContext) (Object) context, id);
    }

    
}
