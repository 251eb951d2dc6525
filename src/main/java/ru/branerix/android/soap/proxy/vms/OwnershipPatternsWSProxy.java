/*
 * Connects the remote SOAP service for ownership-pattern directory entries to the generic
 * UniversalListProxy interface. Construction creates the SOAPConnection and registers the
 * namespace mappings, and every later operation shares that connection and the service QName.
 * Typed methods map one-to-one onto server operations, using positional parameter names and an
 * expected reply class. Generic methods cast their inputs to the OwnershipPatterns types and
 * forward. A single record is fetched by filtering the list query on one id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.OwnershipPatternsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OwnershipPatterns;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings( "all" )
public class OwnershipPatternsWSProxy implements UniversalListProxy {
    
    /**
     * Single connection shared by all operations of this proxy instance.
     */
    protected SOAPConnection con;
    /**
     * Set in the constructor; the per-operation QNames use a separate namespace ending in "xsd/".
     */
    protected QName serviceQName;
    
    /**
     * Uses a hard-coded local endpoint; pass a URL to the other constructor to reach any other
     * server.
     */
    public OwnershipPatternsWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }
    
    public OwnershipPatternsWSProxy( String endPointURL ) {
        serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/", "OwnershipPatternsWS");
        con = new SOAPConnection(endPointURL);
        // These five registrations cover the packages whose classes this proxy sends and receives:
        // contexts, criteria, result lists and vms entities.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }
    
    public void delete( InvocationContext arg0, Long arg1 ) throws SOAPException {
        // Fire-and-forget in the sense that the reply is not typed or returned (null result
        // class); remote faults still surface as SOAPException.
        con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/xsd/", "delete"),new String[]{"param0","param1"},new Object[]{arg0,arg1},null);
    }

    public OwnershipPatterns save( InvocationContext arg0, OwnershipPatterns arg1 ) throws SOAPException {
        // The returned OwnershipPatterns is whatever the server sends back, cast from Object.
        Object result = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/xsd/", "save"),new String[]{"param0","param1"},new Object[]{arg0,arg1},OwnershipPatterns.class);
        return (OwnershipPatterns)result;
    }

    public void erase( InvocationContext arg0, Long arg1 ) throws SOAPException {
        // Takes the same context and id arguments as delete but calls the server's erase
        // operation.
        con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/xsd/", "erase"),new String[]{"param0","param1"},new Object[]{arg0,arg1},null);
    }

    public Integer getCount( InvocationContext arg0, OwnershipPatternsSearchCriteria arg1 ) throws SOAPException {
        // Counts records matching the criteria; the reply is read as an Integer.
        Object result = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/xsd/", "getCount"),new String[]{"param0","param1"},new Object[]{arg0,arg1},Integer.class);
        return (Integer)result;
    }

    public SearchResultList getList( InvocationContext arg0, OwnershipPatternsSearchCriteria arg1 ) throws SOAPException {
        Object result = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/xsd/", "getList"),new String[]{"param0","param1"},new Object[]{arg0,arg1},SearchResultList.class);
        return (SearchResultList)result;
    }

    public Integer getRowIndex( InvocationContext arg0, OwnershipPatternsSearchCriteria arg1, Long arg2 ) throws SOAPException {
        // Asks the server for the position of record arg2 within the results that arg1 selects.
        Object result = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/xsd/", "getRowIndex"),new String[]{"param0","param1","param2"},new Object[]{arg0,arg1,arg2},Integer.class);
        return (Integer)result;
    }

	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// The concrete subclass returned here is what allows the generic methods' casts to
		// OwnershipPatternsSearchCriteria to succeed.
		return new OwnershipPatternsSearchCriteria();
	}

	public Long _universalGetId( Object object) {
		// Reads the id of an object known only as Object; a non-OwnershipPatterns argument throws
		// ClassCastException.
		return ((OwnershipPatterns)object).getId();
	}

	public Integer _universalGetCount( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria )
			throws SOAPException {
		// Generic count entry point; the arguments must really be the concrete context and
		// criteria types.
		return getCount((InvocationContext)context, (OwnershipPatternsSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objId ) 
			throws SOAPException {
		return getRowIndex((InvocationContext)context, (OwnershipPatternsSearchCriteria)searchCriteria, objId);
	}

	public ISearchResultList _universalLoadList( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria ) 
			throws SOAPException {
		return getList((InvocationContext)context, (OwnershipPatternsSearchCriteria)searchCriteria);
	}

	/**
	 * For objectId 12, sends criteria whose id list is {12} through _universalLoadList and returns
	 * element 0, or null on an empty result.
	 */
	public OwnershipPatterns _universalGetCurrentObject( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId ) 
			throws SOAPException {
		CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
		searchCriteria.setIdList(new Long[] {objectId});
		ISearchResultList list = _universalLoadList(context, searchCriteria);
		// The result-list elements are cast to OwnershipPatterns, so the list must contain
		// entities of that type.
		return (OwnershipPatterns)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave( ru.branerix.ws.proxy.interfaces.InvocationContext context, Object unsavedObject ) 
			throws SOAPException {
		// Casts the unsaved object and returns the saved result from the server.
		return save((InvocationContext)context, (OwnershipPatterns)unsavedObject);
	}

	public void _universalDelete( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId )
			throws SOAPException {
		delete((InvocationContext)context, objectId);
	}

	public void _universalErase( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId )
			throws SOAPException {
		// Forwards to erase after casting only the context; the id passes through unchanged.
		erase((InvocationContext)context, objectId);
	}
    
}
