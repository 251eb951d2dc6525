/*
 * Wraps the remote SOAP service for owner road sections and adapts it to the generic
 * UniversalListProxy contract. One SOAPConnection is created in the constructor, where the
 * namespace mappings are also registered, and all later calls go through it. The typed methods
 * each send one named operation with positional parameters and cast the reply. The generic
 * underscore methods cast their inputs to the OwnerRoadSection types and delegate. Fetching a
 * single object is done through a list query filtered to one id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.OwnerRoadSectionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OwnerRoadSection;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings( "all" )
public class OwnerRoadSectionWSProxy implements UniversalListProxy {
    
    /**
     * Owned by this proxy and reused for every operation; replacing it after construction would
     * lose the namespace registrations made in the constructor.
     */
    protected SOAPConnection con;
    protected QName serviceQName;
    
    /**
     * Falls back to a fixed localhost endpoint URL.
     */
    public OwnerRoadSectionWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }
    
    public OwnerRoadSectionWSProxy( String endPointURL ) {
        serviceQName = new QName("http://ws.branerix.ru/business/vms/road/section/", "OwnerRoadSectionWS");
        con = new SOAPConnection(endPointURL);
        // Maps Java packages to XML namespaces so that the entity and criteria classes from these
        // packages get matching namespaces when calls are made.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }
    
    public void delete( InvocationContext arg0, Long arg1 ) throws SOAPException {
        // A null result class means the reply is not converted or returned; the id travels as
        // param1.
        con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/road/section/xsd/", "delete"),new String[]{"param0","param1"},new Object[]{arg0,arg1},null);
    }

    public OwnerRoadSection save( InvocationContext arg0, OwnerRoadSection arg1 ) throws SOAPException {
        // Sends the entity as param1 and returns the reply cast to OwnerRoadSection.
        Object result = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/road/section/xsd/", "save"),new String[]{"param0","param1"},new Object[]{arg0,arg1},OwnerRoadSection.class);
        return (OwnerRoadSection)result;
    }

    public void erase( InvocationContext arg0, Long arg1 ) throws SOAPException {
        // Same argument layout as delete but a separate operation name on the server.
        con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/road/section/xsd/", "erase"),new String[]{"param0","param1"},new Object[]{arg0,arg1},null);
    }

    public Integer getCount( InvocationContext arg0, OwnerRoadSectionSearchCriteria arg1 ) throws SOAPException {
        Object result = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/road/section/xsd/", "getCount"),new String[]{"param0","param1"},new Object[]{arg0,arg1},Integer.class);
        return (Integer)result;
    }

    public SearchResultList getList( InvocationContext arg0, OwnerRoadSectionSearchCriteria arg1 ) throws SOAPException {
        // The reply is read as a SearchResultList, which the generic _universalLoadList returns as
        // an ISearchResultList.
        Object result = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/road/section/xsd/", "getList"),new String[]{"param0","param1"},new Object[]{arg0,arg1},SearchResultList.class);
        return (SearchResultList)result;
    }

    public Integer getRowIndex( InvocationContext arg0, OwnerRoadSectionSearchCriteria arg1, Long arg2 ) throws SOAPException {
        // Three positional parameters: context, filter criteria and the record id whose row index
        // is wanted.
        Object result = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/road/section/xsd/", "getRowIndex"),new String[]{"param0","param1","param2"},new Object[]{arg0,arg1,arg2},Integer.class);
        return (Integer)result;
    }

	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Supplies a fresh OwnerRoadSectionSearchCriteria on each call, so callers can modify it
		// without affecting other lookups.
		return new OwnerRoadSectionSearchCriteria();
	}

	public Long _universalGetId( Object object) {
		return ((OwnerRoadSection)object).getId();
	}

	public Integer _universalGetCount( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria )
			throws SOAPException {
		// Both casts throw ClassCastException if the generic arguments are not the concrete
		// ru.branerix.ws.objects types.
		return getCount((InvocationContext)context, (OwnerRoadSectionSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objId ) 
			throws SOAPException {
		return getRowIndex((InvocationContext)context, (OwnerRoadSectionSearchCriteria)searchCriteria, objId);
	}

	public ISearchResultList _universalLoadList( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria ) 
			throws SOAPException {
		return getList((InvocationContext)context, (OwnerRoadSectionSearchCriteria)searchCriteria);
	}

	/**
	 * Builds a criteria object holding only the given id, loads the matching list and returns its
	 * first element, or null if nothing matched.
	 */
	public OwnerRoadSection _universalGetCurrentObject( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId ) 
			throws SOAPException {
		CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
		searchCriteria.setIdList(new Long[] {objectId});
		ISearchResultList list = _universalLoadList(context, searchCriteria);
		// If the server returned several matches for the id, only the first array element is used.
		return (OwnerRoadSection)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave( ru.branerix.ws.proxy.interfaces.InvocationContext context, Object unsavedObject ) 
			throws SOAPException {
		// Returns the server reply from save, typed as Object for the generic contract.
		return save((InvocationContext)context, (OwnerRoadSection)unsavedObject);
	}

	public void _universalDelete( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId )
			throws SOAPException {
		delete((InvocationContext)context, objectId);
	}

	public void _universalErase( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId )
			throws SOAPException {
		// Erase is forwarded the same way as delete, with only the context cast.
		erase((InvocationContext)context, objectId);
	}
    
}
