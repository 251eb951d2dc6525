/*
 * Turns one remote SOAP service for transport-kind route rules into typed Java calls, and offers
 * the same calls again through the generic UniversalListProxy methods. Each typed method hands the
 * shared connection the service name, an operation name in the service namespace with xsd/
 * appended, the positional parameter names param0, param1 and so on, the argument values and the
 * class it expects back, then casts the result. The _universal methods cast their interface-typed
 * arguments down and forward them to the typed methods. The connection and its namespace pairs are
 * set up in the constructor, so they exist before any call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TransportKindRouteRulesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportKindRouteRules;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportKindRouteRulesWSProxy implements UniversalListProxy {
	
	/**
	 * Created once in the one-argument constructor and reused by every remote call this proxy
	 * makes.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the first argument of every invoke call, so all operations below go to this one
	 * service.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/transport/routerules/", "TransportKindRouteRulesWS");
	
	/**
	 * Falls back to a fixed local endpoint by delegating, so namespace registration runs on both
	 * construction paths.
	 */
	public TransportKindRouteRulesWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
    public TransportKindRouteRulesWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Pairs each Java package of the exchanged objects with its XML namespace; all five pairs
		// are registered before the constructor returns.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
        
    /**
     * Sends the delete operation with the context and entity id; the null result class means
     * invoke's return value is not read.
     */
    public void delete(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(serviceQName, 
				   new QName("http://ws.branerix.ru/business/vms/transport/routerules/xsd/", "delete"),
			       new String[] { "param0", "param1" },
			       new Object[] { param0, param1 },
			       null);
    }
    
    
    /**
     * Returns what invoke produces for the TransportKindRouteRules class, not param1 itself.
     */
    public TransportKindRouteRules save(InvocationContext param0, TransportKindRouteRules param1) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/transport/routerules/xsd/", "save"),
				              new String[] { "param0", "param1" },
				              new Object[] { param0, param1 },
				              TransportKindRouteRules.class);
		// A result of another runtime type fails here with ClassCastException, while null passes
		// the cast unchanged.
		return (TransportKindRouteRules) r;
    }
    
    
    /**
     * Has the same call shape as delete but names the erase operation; how the two differ is
     * decided by the service.
     */
    public void erase(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(serviceQName, 
				   new QName("http://ws.branerix.ru/business/vms/transport/routerules/xsd/", "erase"),
			       new String[] { "param0", "param1" }, 
			       new Object[] { param0, param1 },
			       null);
    }
    
    
    /**
     * The service does the counting; a null from invoke passes through the cast as a null Integer.
     */
    public Integer getCount(InvocationContext param0, TransportKindRouteRulesSearchCriteria param1) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/transport/routerules/xsd/", "getCount"),
				              new String[] { "param0", "param1" },
				              new Object[] { param0, param1 },
				              Integer.class);
		return (Integer) r;
    }
    
    
    /**
     * The SearchResultList returned here is also what _universalLoadList hands out as an
     * ISearchResultList.
     */
    public SearchResultList getList(InvocationContext param0, TransportKindRouteRulesSearchCriteria param1) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/transport/routerules/xsd/", "getList"),
				              new String[] { "param0", "param1" },
				              new Object[] { param0, param1 },
				              SearchResultList.class);
		return (SearchResultList) r;
    }
    
    
    /**
     * The three values travel positionally as param0 to param2, with the entity id last.
     */
    public Integer getRowIndex(InvocationContext param0, TransportKindRouteRulesSearchCriteria param1, Long param2) throws SOAPException {
		Object r = con.invoke(serviceQName,
				              new QName("http://ws.branerix.ru/business/vms/transport/routerules/xsd/", "getRowIndex"),
				              new String[] { "param0", "param1", "param2" },
				              new Object[] { param0, param1, param2 },
				              Integer.class);
		return (Integer) r;
    }
    
    
	/**
	 * A new criteria object is built on each call, so callers can fill it freely; its type must
	 * match the casts in the universal methods.
	 */
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new TransportKindRouteRulesSearchCriteria();
	}

	
	/**
	 * Throws ClassCastException for any object that is not a TransportKindRouteRules.
	 */
	public Long _universalGetId(Object object) {
		return ((TransportKindRouteRules)object).getId();			
	}
	

    /**
     * Criteria of any other subclass fail the cast before a remote call is made.
     */
    public Integer _universalGetCount(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria
    )
        throws SOAPException
	{
        return getCount((InvocationContext) context, (TransportKindRouteRulesSearchCriteria) criteria);
    }

    
    public Integer _universalGetRowIndex(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria,
        Long id
    )
        throws SOAPException
	{
        return getRowIndex((InvocationContext) context, (TransportKindRouteRulesSearchCriteria) criteria, id);
    }

    
    public ISearchResultList _universalLoadList(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria
    ) throws SOAPException {
        return getList((InvocationContext) context, (TransportKindRouteRulesSearchCriteria) criteria);
    }    
    
    
    public TransportKindRouteRules _universalGetCurrentObject(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        Long id
    )
        throws SOAPException
    {
    	// the service has no single-object lookup, so search the list by id
    	CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    	// The id list holds only the requested id, so an id of 42 becomes the list [42].
    	sc.setIdList(new Long[] {id});
    	// Routing through _universalLoadList works because the template is a
    	// TransportKindRouteRulesSearchCriteria, which passes the cast inside it.
    	ISearchResultList list = _universalLoadList(context, sc);
    	// An empty result gives null; otherwise only the first element counts, so a result list of
    	// [a, b] yields a.
    	return (TransportKindRouteRules)(list.isEmpty() ? null : list.getObjList()[0]);    	
    }
    
    
    /**
     * The entity must be a TransportKindRouteRules or the cast throws; the saved object from the
     * service is returned.
     */
    public Object _universalSave(
        ru.branerix.ws.proxy.interfaces.InvocationContext context,
        Object entity
    )
        throws SOAPException
    {
        return save((InvocationContext) context, (TransportKindRouteRules)entity);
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
     * Only the context is cast, since the id is already a Long.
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
