/*
 * A client-side SOAP proxy for the mobile communication account service. All operations go through
 * one connection set up by the constructor. Each names its remote operation in the service
 * namespace plus "xsd/" and passes its arguments in order as param0, param1 and so on. Alongside
 * single-record save, delete and erase there is a batch call, saveIncompleteData, which sends an
 * array of accounts with a closing date and returns an array of ids. The underscore-prefixed
 * methods adapt the generic UniversalListProxy contract to the typed calls, and
 * _universalGetCurrentObject fetches one account by id through the list call.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Account4MobileCommunicationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Account4MobileCommunication;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Account4MobileCommunicationWSProxy implements UniversalListProxy {
	
	/**
	 * Shared by every call; the namespace registrations done in the constructor must precede any
	 * invoke.
	 */
	protected SOAPConnection con;
	
	/**
	 * Operation QNames reuse this namespace with "xsd/" appended.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/mobileoperator/", "Account4MobileCommunicationWS");
	
	public Account4MobileCommunicationWSProxy() {
		// Falls back to a local-host endpoint, so a proxy built without a URL only reaches a
		// server on the same machine.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public Account4MobileCommunicationWSProxy(String endPointURL) {
		// Registers the five package and namespace pairs used by the objects sent and received,
		// including the vms criteria and entity packages.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public void delete(InvocationContext context, Long accountId) throws SOAPException {
		// Null as the result class, because the reply is not read; erase follows the same pattern.
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "delete"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, accountId }, 
			null
		);
	}
	
	public Account4MobileCommunication save(InvocationContext context, Account4MobileCommunication account4MobileCommunication) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "save"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, account4MobileCommunication }, 
			Account4MobileCommunication.class
		);
		// The cast only succeeds if invoke produced an Account4MobileCommunication, as its last
		// argument requests.
		return (Account4MobileCommunication) result;
	}

	public void erase(InvocationContext context, Long accountId) throws SOAPException {
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "erase"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, accountId }, 
			null
		);
	}
	
	/**
	 * Sends the whole array as param1 and the date as param2 in a single call; the Long array
	 * returned comes straight from the server, so callers must not assume its length or order
	 * matches the input.
	 */
	public Long[] saveIncompleteData(InvocationContext context, Account4MobileCommunication[] accounts, Date closingDate) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "saveIncompleteData"), 
			new String[] { "param0", "param1", "param2" }, 
			new Object[] { context, accounts, closingDate }, 
			Long[].class
		);
		// The cast matches the Long[] class requested from invoke; a reply of another type fails
		// here.
		return (Long[]) result;
	}
	
	public Integer getCount(InvocationContext context, Account4MobileCommunicationSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "getCount"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, sc }, 
			Integer.class
		);
		return (Integer) result;
	}
	
	public SearchResultList getList(InvocationContext context, Account4MobileCommunicationSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "getList"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, sc }, 
			SearchResultList.class
		);
		return (SearchResultList) result;
	}
	
	/**
	 * The id travels as param2 after the criteria; the server decides the returned Integer.
	 */
	public Integer getRowIndex(InvocationContext context, Account4MobileCommunicationSearchCriteria sc, Long id) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "getRowIndex"), 
			new String[] { "param0", "param1", "param2" }, 
			new Object[] { context, sc, id }, 
			Integer.class
		);
		return (Integer) result;
	}
	
// UniversalListProxy implementation.

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
	    // Must be the same type the adapters cast to, because _universalGetCurrentObject passes
	    // this template to _universalLoadList.
	    return new Account4MobileCommunicationSearchCriteria();
    }
    
	public Long _universalGetId(Object data) {
	    // Only Account4MobileCommunication is accepted; other objects throw ClassCastException.
	    return ((Account4MobileCommunication) data).getId();
    }
    
    public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria sc) throws SOAPException {
    	// The cast through Object turns the interface-typed context into the concrete
    	// InvocationContext class; the runtime object must be that class, or ClassCastException is
    	// thrown. The other adapters rely on the same cast.
    	return getCount((InvocationContext) (Object) context, (Account4MobileCommunicationSearchCriteria) sc);
    }
    
    public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria sc, Long currId) throws SOAPException {
    	return getRowIndex((InvocationContext) (Object) context, (Account4MobileCommunicationSearchCriteria) sc, currId);
    }

    public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria sc) throws SOAPException {
    	return getList((InvocationContext) (Object) context, (Account4MobileCommunicationSearchCriteria) sc);
    }

	@Override
	public Account4MobileCommunication _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currId) throws SOAPException {
		    		 CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	    // Restricts the search to the requested id; for example, currId 15 becomes the id list
	    // [15].
	    sc.setIdList(new Long[] { currId });
	    ISearchResultList srl = _universalLoadList(context, sc);
	    // Empty results give null; otherwise only the first element of the object list is
	    // returned.
	    return (Account4MobileCommunication) (srl.isEmpty() ? null : srl.getObjList()[0]);
	}

    public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object data) throws SOAPException {
        // Hands back the object returned by the save call rather than the one passed in.
        return save((InvocationContext) (Object) context, (Account4MobileCommunication) data);
    }
    
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Like _universalDelete, this forwards the generic id unchanged as param1 of the typed
        // call.
        erase((InvocationContext) (Object) context, id);
    }

    
}
