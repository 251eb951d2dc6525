/*
 * Client-side SOAP proxy that turns local calls into remote operations on a route element type web
 * service and converts the replies back into typed objects. The constructor creates one connection
 * and registers the object namespaces on it. Every later call goes through that connection with
 * the service name and an operation name. The typed methods (save, delete, erase, getCount,
 * getList, getRowIndex) each make one remote invocation. The underscore-prefixed methods adapt the
 * generic list-proxy interface onto them by casting to the concrete context, criteria and entity
 * types, and records are searched with directory-style criteria.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteElementType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RouteElementTypeWSProxy implements UniversalListProxy
{
	
	/**
	 * Connection shared by every operation of this proxy; it is assigned once in the URL
	 * constructor and not reassigned in this class, so the namespace registrations made there
	 * apply to all calls.
	 */
	protected SOAPConnection con;	
	/**
	 * Service name sent as the first argument of each invoke; operation names reuse the same
	 * namespace with an extra xsd segment appended.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/", "RouteElementTypeWS");
	

	public RouteElementTypeWSProxy()
	{
		// Delegates to the URL constructor so the namespace registration also runs when the
		// default endpoint is used.
		this("http://localhost:9393/vms-ws/services/");
	}

	public RouteElementTypeWSProxy(String endPointURL)
	{
		con = new SOAPConnection(endPointURL);
		
		// Each call pairs a Java package name with an XML namespace. All five pairs are registered
		// before the constructor returns, and so before any invocation.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	

	public void delete(InvocationContext context, Long id)
	    throws SOAPException
	{
		
		// Sends context and id as param0 and param1. The null result type is used for operations
		// whose reply this method does not read.
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/xsd/", "delete"),
			new String[] { "param0", "param1" },
			new Object[] { context, id },
			null
		);
	}
	

	public RouteElementType save(InvocationContext context, RouteElementType object)
	    throws SOAPException
	{
		
		// Passing RouteElementType.class tells the connection what to build from the reply; the
		// cast below throws ClassCastException if another type comes back.
		Object result =
			con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/xsd/", "save"),
				new String[] { "param0", "param1" },
				new Object[] { context, object },
				RouteElementType.class
			);
		return (RouteElementType)result;
	}
	

	public void erase(InvocationContext context, Long id)
	    throws SOAPException
	{
		
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/xsd/", "erase"),
			new String[] { "param0", "param1" },
			new Object[] { context, id },
			null
		);
	}
	

	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria)
	    throws SOAPException
	{
		
		// Integer.class is the expected reply type, so the count arrives already boxed and can be
		// null only if the connection yields null.
		Object result =
			con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/xsd/", "getCount"),
				new String[] { "param0", "param1" },
				new Object[] { context, criteria },
				Integer.class
			);
		return (Integer)result;
	}
	

	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria)
	    throws SOAPException
	{
		
		Object result =
			con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/xsd/", "getList"),
				new String[] { "param0", "param1" },
				new Object[] { context, criteria },
				SearchResultList.class
			);
		return (SearchResultList)result;
	}

	/**
	 * Parameter names follow argument order, so adding an argument means extending both arrays in
	 * step; here id is param2 after context and criteria.
	 */
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id)
	    throws SOAPException
	{
		
		Object result =
			con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2" },
				new Object[] { context, criteria, id },
				Integer.class
			);
		return (Integer)result;
	}
		
    /**
     * Must return the same criteria class that the universal methods cast to; if it did not,
     * _universalGetCurrentObject would fail at the cast inside _universalLoadList.
     */
    public CommonSearchCriteria _getSearchCriteriaTemplate(){
       return new DirectoriesSearchCriteria();
    }
    
    public Long _universalGetId( Object object){
        // Throws ClassCastException for any object that is not a RouteElementType.
        return ((RouteElementType)object).getId();
    }
    
    public Integer _universalGetCount( ru.branerix.ws.proxy.interfaces.InvocationContext context, 
               ISearchCriteria criteria) throws SOAPException{
		// A caller passing some other implementation of either interface gets ClassCastException
		// here, before any remote call is made.
		return getCount((InvocationContext)context, (DirectoriesSearchCriteria)criteria);
    }
    
    public  Integer _universalGetRowIndex( ru.branerix.ws.proxy.interfaces.InvocationContext context, 
                    ISearchCriteria criteria, Long id) throws SOAPException{
		return getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria)criteria, id);
    }
    
    public ISearchResultList _universalLoadList( ru.branerix.ws.proxy.interfaces.InvocationContext context, 
                ISearchCriteria criteria) throws SOAPException{
		return getList((InvocationContext)context, (DirectoriesSearchCriteria)criteria);
    }
    
    public RouteElementType _universalGetCurrentObject( ru.branerix.ws.proxy.interfaces.InvocationContext context, 
                            Long id) throws SOAPException{
        // Looks up one record by reusing the list operation. For example, id 42 gives the id list
        // {42}, the list is loaded with those criteria, and the method returns null when the list
        // is empty or element 0 otherwise, ignoring any further elements.
        CommonSearchCriteria sc =_getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ISearchResultList list=_universalLoadList( context, sc); 
        return list.isEmpty()?
               null:
               (RouteElementType) list.getObjList()[0];
               
    }
    
    public  Object _universalSave( ru.branerix.ws.proxy.interfaces.InvocationContext context, 
                     Object object) throws SOAPException{
        // Returns the object produced by save, typed as Object for the generic interface.
        return save((InvocationContext)context, (RouteElementType)object);
    }
    
    public  void _universalDelete( ru.branerix.ws.proxy.interfaces.InvocationContext context, 
                    Long id) throws SOAPException{
        // delete and erase send identical arguments and differ only in the remote operation they
        // name.
        delete( (InvocationContext)context, id );
    }
    
    public  void _universalErase( ru.branerix.ws.proxy.interfaces.InvocationContext context, 
                    Long id) throws SOAPException{
        erase( (InvocationContext)context, id );
    }
    		
}
