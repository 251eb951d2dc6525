/*
 * A client-side SOAP proxy for the accident cause directory service, with the same structure as
 * the other proxies. Every typed operation makes one call through a single connection that the
 * constructor sets up. It names the remote operation in the service namespace plus "xsd/" and
 * passes its arguments in order as param0, param1 and so on. The UniversalListProxy methods cast
 * generic contexts and criteria to DirectoriesSearchCriteria and the concrete InvocationContext,
 * then delegate. _universalGetCurrentObject loads a single record by id through the list call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AccidentCause;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AccidentCauseWSProxy implements UniversalListProxy {
	
	/**
	 * One connection serves all calls, so the namespace pairs registered in the constructor must
	 * be in place before the first invoke.
	 */
	protected SOAPConnection con;
	
	/**
	 * Operation QNames below reuse this namespace with "xsd/" appended.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/", "AccidentCauseWS");
	
	public AccidentCauseWSProxy() {
		// The default constructor points at a local-host endpoint, so it is only usable with a
		// server on the same machine.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public AccidentCauseWSProxy(String endPointURL) {
		// Registers all five package and namespace pairs, including the core ones that
		// DirectoriesSearchCriteria's package needs.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public void delete(InvocationContext context, Long accidentCauseId) throws SOAPException {
		// A null result class means the reply is not read and nothing is returned.
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/xsd/", "delete"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, accidentCauseId }, 
			null
		);
	}
	
	public AccidentCause save(InvocationContext context, AccidentCause accidentCause) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/xsd/", "save"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, accidentCause }, 
			AccidentCause.class
		);
		// Succeeds only if invoke returned an AccidentCause, matching the class it was given.
		return (AccidentCause) result;
	}

	public void erase(InvocationContext context, Long accidentCauseId) throws SOAPException {
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/xsd/", "erase"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, accidentCauseId }, 
			null
		);
	}
	
	/**
	 * Takes the general DirectoriesSearchCriteria type rather than a criteria class specific to
	 * accident causes; getList and getRowIndex do the same.
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/xsd/", "getCount"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, sc }, 
			Integer.class
		);
		return (Integer) result;
	}
	
	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/xsd/", "getList"), 
			new String[] { "param0", "param1" }, 
			new Object[] { context, sc }, 
			SearchResultList.class
		);
		return (SearchResultList) result;
	}
	
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria sc, Long id) throws SOAPException {
		Object result = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/xsd/", "getRowIndex"), 
			new String[] { "param0", "param1", "param2" }, 
			new Object[] { context, sc, id }, 
			Integer.class
		);
		// The index comes from the server for the given id and criteria; a null reply passes
		// through the cast unchanged.
		return (Integer) result;
	}
	
// UniversalListProxy implementation.

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
	    // This template type must match the casts in the adapters, since
	    // _universalGetCurrentObject passes it to _universalLoadList.
	    return new DirectoriesSearchCriteria();
    }
    
	public Long _universalGetId(Object data) {
	    // Throws ClassCastException for anything other than AccidentCause.
	    return ((AccidentCause) data).getId();
    }
    
    public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria sc) throws SOAPException {
    	// The cast through Object is needed to convert the interface-typed context to the concrete
    	// class; if the runtime object is not that class, it throws ClassCastException.
    	return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) sc);
    }
    
    public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria sc, Long currId) throws SOAPException {
    	return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) sc, currId);
    }

    public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria sc) throws SOAPException {
    	return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) sc);
    }

	@Override
	public AccidentCause _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currId) throws SOAPException {
		    		 CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	    // Limits the search to the single id asked for; for example, currId 7 becomes the id list
	    // [7].
	    sc.setIdList(new Long[] { currId });
	    ISearchResultList srl = _universalLoadList(context, sc);
	    // Null when nothing matched; otherwise only element 0 of the object list is returned.
	    return (AccidentCause) (srl.isEmpty() ? null : srl.getObjList()[0]);
	}

    public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object data) throws SOAPException {
        // The saved object returned is the one from the remote call, not the argument passed in.
        return save((InvocationContext) (Object) context, (AccidentCause) data);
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
