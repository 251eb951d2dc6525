/*
 * Client-side proxy that sends SOAP requests for VehicleFleet2AgriculturePlantsLink records, using
 * its own VehicleFleet2AgriculturePlantsLinkSearchCriteria for queries rather than a shared
 * directory criteria class. A SOAPConnection built in the constructor, with package-to-namespace
 * pairs registered on it, carries every request. Each typed operation sends an operation QName,
 * positional parameter names with matching values and an expected reply class, then casts the
 * result of invoke. The _universal methods implement UniversalListProxy by casting generic
 * arguments to these concrete types and delegating, and the criteria template they start from must
 * be the same class their casts expect.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.VehicleFleet2AgriculturePlantsLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VehicleFleet2AgriculturePlantsLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VehicleFleet2AgriculturePlantsLinkWSProxy implements UniversalListProxy
{
    /**
     * Set in the constructor and used by every operation below.
     */
    protected SOAPConnection con;
    /**
     * Service name sent with every request; operations live under this namespace plus an xsd/
     * segment.
     */
    protected QName serviceQName = new QName( "http://ws.branerix.ru/business/vms/sownarea/", "VehicleFleet2AgriculturePlantsLinkWS" );

  //---------------------------------------------------------------------------

    public VehicleFleet2AgriculturePlantsLinkWSProxy()
    {
        // Falls back to a fixed local default endpoint through the URL constructor, so both paths
        // share the registrations.
        this( "http://localhost:9393/vms-ws/services/" );
    }

    public VehicleFleet2AgriculturePlantsLinkWSProxy( String endPointURL )
    {
        // The registrations below are made here so they exist before the first request; the
        // packages of InvocationContext, SearchResultList and the link entity are among them.
        con = new SOAPConnection( endPointURL );
        // The link criteria class is in ru.branerix.ws.objects.vms, so that mapping is needed to send
        // it.
        con.registerNamespace( "ru.branerix.ws.objects", "http://ws.branerix.ru/objects/" );
        con.registerNamespace( "ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/" );
        con.registerNamespace( "ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/" );
        con.registerNamespace( "ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/" );
        con.registerNamespace( "ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/" );
    }

  //---------------------------------------------------------------------------

    public void delete( InvocationContext context, Long param1 ) throws SOAPException
    {
        // Values match names by position, param0 the context and param1 the id; with a null reply
        // type the result of invoke is dropped.
        con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "delete" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, param1 }, null );
    }

    public VehicleFleet2AgriculturePlantsLink save( InvocationContext context, VehicleFleet2AgriculturePlantsLink param1 ) throws SOAPException
    {
        // The reply is cast to VehicleFleet2AgriculturePlantsLink, so a reply of another class
        // throws ClassCastException while null passes through.
        Object result = con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "save" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, param1 }, VehicleFleet2AgriculturePlantsLink.class );

        return (VehicleFleet2AgriculturePlantsLink)result;
    }
 
    public void erase( InvocationContext context, Long param1 ) throws SOAPException
    {
        // Same arguments as delete, sent to the erase operation instead; no value is returned.
        con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "erase" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, param1 }, null );
    }

    public Integer getCount( InvocationContext context, VehicleFleet2AgriculturePlantsLinkSearchCriteria searchCriteria ) throws SOAPException
    {
        // Criteria must be VehicleFleet2AgriculturePlantsLinkSearchCriteria here; a null Integer
        // reply is returned unchanged and fails only if the caller unboxes it.
        Object result = con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "getCount" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, searchCriteria }, Integer.class );

        return (Integer)result;
    }
 
    public SearchResultList getList( InvocationContext context, VehicleFleet2AgriculturePlantsLinkSearchCriteria searchCriteria ) throws SOAPException
    {
        // The reply is expected as a SearchResultList, which the universal layer then uses through
        // ISearchResultList.
        Object result = con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "getList" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, searchCriteria }, SearchResultList.class );

        return (SearchResultList)result;
    }
 
    public Integer getRowIndex( InvocationContext context, VehicleFleet2AgriculturePlantsLinkSearchCriteria searchCriteria, Long id ) throws SOAPException
    {
        // Three positional parameters, context, criteria, then id as param2; both arrays must
        // change together if one is added or moved.
        Object result = con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "getRowIndex" ),
            new String[]{  "param0", "param1", "param2", }, new Object[]{  context, searchCriteria, id }, Integer.class );

        return (Integer)result;
    }
  
  //---------------------------------------------------------------------------

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate()
    {
        // Every universal method casts its criteria to
        // VehicleFleet2AgriculturePlantsLinkSearchCriteria, so returning any other class here
        // would make _universalGetCurrentObject throw ClassCastException.
        return new VehicleFleet2AgriculturePlantsLinkSearchCriteria();
    }

    public Long _universalGetId( Object object )
    {
        // Throws for null or for an object of another class.
        return ((VehicleFleet2AgriculturePlantsLink)object).getId();
    }

    public Integer _universalGetCount( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria ) throws SOAPException
    {
        // The interface context must actually be a ru.branerix.ws.objects.InvocationContext for
        // the cast through Object to succeed at run time.
        return getCount( (InvocationContext)(Object)context, (VehicleFleet2AgriculturePlantsLinkSearchCriteria)searchCriteria );
    }

    public Integer _universalGetRowIndex( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id ) throws SOAPException
    {
        return getRowIndex( (InvocationContext)(Object)context, (VehicleFleet2AgriculturePlantsLinkSearchCriteria)searchCriteria, id );
    }

    public ISearchResultList _universalLoadList( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria ) throws SOAPException
    {
        // Criteria from any other source than _getSearchCriteriaTemplate must still be
        // VehicleFleet2AgriculturePlantsLinkSearchCriteria or the cast throws.
        return getList( (InvocationContext)(Object)context, (VehicleFleet2AgriculturePlantsLinkSearchCriteria)searchCriteria );
    }

    @Override
    public VehicleFleet2AgriculturePlantsLink _universalGetCurrentObject( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id ) throws SOAPException
    {
        // Example: id 15 sets the template's id list to {15}; an empty result returns null,
        // otherwise the first object is returned and any others are ignored.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        
        sc.setIdList( new Long[]{id} );
        
        ISearchResultList list = _universalLoadList( context, sc );
        
        return (VehicleFleet2AgriculturePlantsLink)( list.isEmpty()  ?  null  :  list.getObjList()[0] );
    }
    
    public Object _universalSave( ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj ) throws SOAPException
    {
        // obj must be a VehicleFleet2AgriculturePlantsLink; the value returned is whatever save
        // returns.
        return save( (InvocationContext)(Object)context, (VehicleFleet2AgriculturePlantsLink)obj );
    }
    
    public void _universalDelete( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id ) throws SOAPException
    {
        // Delete and erase pass the same context and id to two separately named remote operations.
        delete( (InvocationContext)(Object)context, id );
    }
    
    public void _universalErase( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id ) throws SOAPException
    {
        erase( (InvocationContext)(Object)context, id );
    }
}
