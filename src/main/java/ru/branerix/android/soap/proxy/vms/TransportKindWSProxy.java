/*
 * Turns the remote SOAP service for the transport-kind directory into typed Java calls and exposes
 * them through the generic UniversalListProxy methods as well. Each typed method passes the shared
 * connection the service name, an operation name in the service namespace with xsd/ appended,
 * positional parameter names, argument values and an expected class, then casts what invoke
 * returns. Searches use the general DirectoriesSearchCriteria, not a dedicated criteria type. The
 * service has a getCurrentObject operation of its own, so the universal single-object lookup is
 * one remote call instead of a filtered list search.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportKindWSProxy implements UniversalListProxy {
	
	/**
	 * Built once in the one-argument constructor; every method of this proxy sends through it.
	 */
	protected SOAPConnection con;
	/**
	 * First argument of each invoke call, naming the directory service all operations target.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/transportkind/", "TransportKindWS");
	
	/**
	 * Delegates with a fixed local endpoint, so the namespace pairs are registered either way.
	 */
	public TransportKindWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
    public TransportKindWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Each call pairs a Java package of the exchanged objects with its XML namespace, and all
		// are in place before any operation is invoked.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
        
    /**
     * The null result class marks a call whose return value is ignored.
     */
    public void delete(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(serviceQName, 
				   new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "delete"),
			       new String[] { "param0", "param1" },
			       new Object[] { param0, param1 },
			       null);
    }
    
    
    /**
     * The returned TransportKind is the one produced by invoke, so callers should take it instead
     * of reusing param1.
     */
    public TransportKind save(InvocationContext param0, TransportKind param1) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "save"),
				              new String[] { "param0", "param1" },
				              new Object[] { param0, param1 },
				              TransportKind.class);
		// Any other runtime type throws ClassCastException here; a null result passes through.
		return (TransportKind) r;
    }
    
    
    /**
     * Same arguments as delete but sent to the erase operation; what separates them is up to the
     * service.
     */
    public void erase(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(serviceQName, 
				   new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "erase"),
			       new String[] { "param0", "param1" }, 
			       new Object[] { param0, param1 },
			       null);
    }
    
    
    /**
     * Counting happens remotely for the DirectoriesSearchCriteria given; the Integer is whatever
     * invoke returns, null included.
     */
    public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "getCount"),
				              new String[] { "param0", "param1" },
				              new Object[] { param0, param1 },
				              Integer.class);
		return (Integer) r;
    }
    
    
    /**
     * Fetches one entity by id in a single remote call, and _universalGetCurrentObject relies on
     * it.
     */
    public TransportKind getCurrentObject(InvocationContext param0, Long param1) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "getCurrentObject"),
				              new String[] { "param0", "param1" },
				              new Object[] { param0, param1 },
				              TransportKind.class);
		return (TransportKind) r;
    }
    
    
    /**
     * Its SearchResultList result is also what _universalLoadList returns under the
     * ISearchResultList interface.
     */
    public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "getList"),
				              new String[] { "param0", "param1" },
				              new Object[] { param0, param1 },
				              SearchResultList.class);
		return (SearchResultList) r;
    }
    
    
    /**
     * The id of the wanted entity is sent as param2, after the context and the criteria.
     */
    public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "getRowIndex"),
				              new String[] { "param0", "param1", "param2" },
				              new Object[] { param0, param1, param2 },
				              Integer.class);
		return (Integer) r;
    }
    
    
    /**
     * Takes the same context and criteria as getList but names the getListWithUrl operation,
     * returning its result as a SearchResultList.
     */
    public SearchResultList getListWithUrl(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/directories/transportkind/xsd/", "getListWithUrl"),
				              new String[] { "param0", "param1" },
				              new Object[] { param0, param1 },
				              SearchResultList.class);
		return (SearchResultList) r;
    }
    
    
	/**
	 * A new DirectoriesSearchCriteria on each call; the universal methods cast criteria to exactly
	 * this type.
	 */
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new DirectoriesSearchCriteria();
	}

	
	/**
	 * A non-TransportKind object makes this throw ClassCastException.
	 */
	public Long _universalGetId(Object object) {
		return ((TransportKind)object).getId();			
	}
	

    /**
     * Criteria that are not DirectoriesSearchCriteria fail the cast before anything is sent.
     */
    public Integer _universalGetCount(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria
    )
        throws SOAPException
	{
        return getCount((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
    }

    
    public Integer _universalGetRowIndex(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria,
        Long id
    )
        throws SOAPException
	{
        return getRowIndex((InvocationContext) context, (DirectoriesSearchCriteria) criteria, id);
    }

    
    public ISearchResultList _universalLoadList(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria
    ) throws SOAPException {
        return getList((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
    }    
    
    
    /**
     * Unlike a list search, a missing entity here yields whatever the getCurrentObject operation
     * returns.
     */
    public Object _universalGetCurrentObject(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        Long id
    )
        throws SOAPException
    {
        return getCurrentObject((InvocationContext) context, id);
    }
    
    
    /**
     * Casts the entity to TransportKind, so passing another type throws before any call, and
     * returns the saved result.
     */
    public Object _universalSave(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        Object entity
    )
        throws SOAPException
    {
        return save((InvocationContext) context, (TransportKind)entity);
    }
    
    
    public void _universalDelete(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        Long id
    )
        throws SOAPException
    {
        delete((InvocationContext) context, id);
    }

    
    /**
     * Only the context needs a cast; the id goes through unchanged.
     */
    public void _universalErase(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        Long id
    )
        throws SOAPException
    {
        erase((InvocationContext) context, id);
    }
	
}
