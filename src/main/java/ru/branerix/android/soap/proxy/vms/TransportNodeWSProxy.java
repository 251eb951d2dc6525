/*
 * Turns the remote SOAP service for transport nodes into typed Java calls and again into the
 * generic UniversalListProxy methods. Every typed method gives the shared connection the service
 * name, an operation name in the service namespace with xsd/ appended, positional parameter names,
 * the argument values and the class it expects, then casts the result. The _universal methods
 * narrow their interface-typed arguments and forward to the typed methods. Lookup of one node by
 * id is built from a list search with an id filter, because the typed methods offer no direct
 * fetch.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TransportNodeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportNode;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportNodeWSProxy implements UniversalListProxy {
	
	/**
	 * Set up once in the one-argument constructor and shared by every call of this proxy.
	 */
	protected SOAPConnection con;
	/**
	 * Sent as the first argument of each invoke, so every operation targets this service.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/", "TransportNodeWS");
	
	/**
	 * Uses a fixed local endpoint and delegates, so namespace setup runs for both constructors.
	 */
	public TransportNodeWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
    public TransportNodeWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Every package-to-namespace pair is registered inside the constructor, before any remote
		// operation can run.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
        
    /**
     * The null as the last argument means no result class is given and invoke's result is dropped.
     */
    public void delete(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(serviceQName, 
				   new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/xsd/", "delete"),
			       new String[] { "param0", "param1" },
			       new Object[] { param0, param1 },
			       null);
    }
    
    
    /**
     * Returns the TransportNode produced by invoke, not the param1 argument.
     */
    public TransportNode save(InvocationContext param0, TransportNode param1) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/xsd/", "save"),
				              new String[] { "param0", "param1" },
				              new Object[] { param0, param1 },
				              TransportNode.class);
		// An unexpected runtime type throws ClassCastException, while a null result passes the
		// cast.
		return (TransportNode) r;
    }
    
    
    /**
     * Built like delete but naming the erase operation; their difference lies with the service.
     */
    public void erase(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(serviceQName, 
				   new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/xsd/", "erase"),
			       new String[] { "param0", "param1" }, 
			       new Object[] { param0, param1 },
			       null);
    }
    
    
    /**
     * The server counts matches for the criteria; a null from invoke comes back as a null Integer.
     */
    public Integer getCount(InvocationContext param0, TransportNodeSearchCriteria param1) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/xsd/", "getCount"),
				              new String[] { "param0", "param1" },
				              new Object[] { param0, param1 },
				              Integer.class);
		return (Integer) r;
    }
    
    
    /**
     * Also backs _universalLoadList and so the id search in _universalGetCurrentObject.
     */
    public SearchResultList getList(InvocationContext param0, TransportNodeSearchCriteria param1) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/xsd/", "getList"),
				              new String[] { "param0", "param1" },
				              new Object[] { param0, param1 },
				              SearchResultList.class);
		return (SearchResultList) r;
    }
    
    
    /**
     * Context, criteria and id travel positionally as param0, param1 and param2.
     */
    public Integer getRowIndex(InvocationContext param0, TransportNodeSearchCriteria param1, Long param2) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/roadobject/transportnode/xsd/", "getRowIndex"),
				              new String[] { "param0", "param1", "param2" },
				              new Object[] { param0, param1, param2 },
				              Integer.class);
		return (Integer) r;
    }
    
    
	/**
	 * Returns a fresh TransportNodeSearchCriteria each time; its type has to match the casts in
	 * the universal methods.
	 */
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new TransportNodeSearchCriteria();
	}

	
	/**
	 * Throws ClassCastException for objects other than TransportNode.
	 */
	public Long _universalGetId(Object object) {
		return ((TransportNode)object).getId();			
	}
	

    /**
     * A criteria object of another subclass fails the cast before any remote call.
     */
    public Integer _universalGetCount(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria
    )
        throws SOAPException
	{
        return getCount((InvocationContext) context, (TransportNodeSearchCriteria) criteria);
    }

    
    public Integer _universalGetRowIndex(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria,
        Long id
    )
        throws SOAPException
	{
        return getRowIndex((InvocationContext) context, (TransportNodeSearchCriteria) criteria, id);
    }

    
    public ISearchResultList _universalLoadList(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria
    ) throws SOAPException {
        return getList((InvocationContext) context, (TransportNodeSearchCriteria) criteria);
    }    
    
    
    public TransportNode _universalGetCurrentObject(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        Long id
    )
        throws SOAPException
    {
    	// the service has no single-object lookup, so search the list by id
    	CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    	// Only the requested id goes in the filter, so an id of 7 becomes the list [7].
    	sc.setIdList(new Long[] {id});
    	// The cast inside _universalLoadList succeeds because the template is a
    	// TransportNodeSearchCriteria.
    	ISearchResultList list = _universalLoadList(context, sc);
    	// No match gives null; when several elements come back only the first is returned, so [a,
    	// b] yields a.
    	return (TransportNode)(list.isEmpty() ? null : list.getObjList()[0]);    	
    }
    
    
    /**
     * A non-TransportNode entity throws at the cast; otherwise the saved result comes back.
     */
    public Object _universalSave(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        Object entity
    )
        throws SOAPException
    {
        return save((InvocationContext) context, (TransportNode)entity);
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
     * Only the context is cast before forwarding to erase.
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
