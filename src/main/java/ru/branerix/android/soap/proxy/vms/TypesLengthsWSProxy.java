/*
 * Client-side proxy that sends SOAP requests for TypesLengths records to a remote directory
 * service. One SOAPConnection, set up with package-to-namespace pairs in the constructor, carries
 * every request. Each typed operation names its remote operation with a QName, passes positional
 * param0..paramN names with matching values and an expected reply class, and casts the result of
 * invoke. The _universal methods fulfil UniversalListProxy by casting generic arguments to the
 * concrete context, criteria and entity types and calling the typed operations, and
 * _universalGetCurrentObject loads one record by id through that path.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypesLengths;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypesLengthsWSProxy implements UniversalListProxy
{
    /**
     * Assigned once in the constructor and shared by all operation methods.
     */
    protected SOAPConnection con;
    /**
     * First argument of every invoke; the operation QNames sit under this namespace plus an xsd/
     * segment.
     */
    protected QName serviceQName = new QName( "http://ws.branerix.ru/business/vms/directories/typeslengths/", "TypesLengthsWS" );

  //---------------------------------------------------------------------------

    public TypesLengthsWSProxy()
    {
        // Uses a fixed local default endpoint and reuses the URL constructor so the namespace
        // registrations are not duplicated.
        this( "http://localhost:9393/vms-ws/services/" );
    }

    public TypesLengthsWSProxy( String endPointURL )
    {
        // Registration happens right after the connection exists and before any request; the
        // listed packages include those of InvocationContext, DirectoriesSearchCriteria,
        // SearchResultList and TypesLengths.
        con = new SOAPConnection( endPointURL );
        con.registerNamespace( "ru.branerix.ws.objects", "http://ws.branerix.ru/objects/" );
        con.registerNamespace( "ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/" );
        con.registerNamespace( "ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/" );
        con.registerNamespace( "ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/" );
        con.registerNamespace( "ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/" );
    }

  //---------------------------------------------------------------------------

    public void delete( InvocationContext context, Long param1 ) throws SOAPException
    {
        // param0 is the context and param1 the id, matched to the names array by position; null is
        // passed as the reply type and nothing is returned.
        con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/directories/typeslengths/xsd/", "delete" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, param1 }, null );
    }

    public TypesLengths save( InvocationContext context, TypesLengths param1 ) throws SOAPException
    {
        // The reply is cast to TypesLengths: a reply of another class throws ClassCastException
        // and a null reply gives null.
        Object result = con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/directories/typeslengths/xsd/", "save" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, param1 }, TypesLengths.class );

        return (TypesLengths)result;
    }
 
    public void erase( InvocationContext context, Long param1 ) throws SOAPException
    {
        // Differs from delete only in the operation name; the arguments and the discarded reply
        // are the same.
        con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/directories/typeslengths/xsd/", "erase" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, param1 }, null );
    }

    public Integer getCount( InvocationContext context, DirectoriesSearchCriteria searchCriteria ) throws SOAPException
    {
        // A null reply is returned as null, so callers unboxing the count must check for it first.
        Object result = con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/directories/typeslengths/xsd/", "getCount" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, searchCriteria }, Integer.class );

        return (Integer)result;
    }
 
    public SearchResultList getList( InvocationContext context, DirectoriesSearchCriteria searchCriteria ) throws SOAPException
    {
        Object result = con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/directories/typeslengths/xsd/", "getList" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, searchCriteria }, SearchResultList.class );

        return (SearchResultList)result;
    }
 
    public Integer getRowIndex( InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long id ) throws SOAPException
    {
        // Three positional parameters: context as param0, criteria as param1 and id as param2;
        // adding or reordering one means changing both arrays together.
        Object result = con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/directories/typeslengths/xsd/", "getRowIndex" ),
            new String[]{  "param0", "param1", "param2", }, new Object[]{  context, searchCriteria, id }, Integer.class );

        return (Integer)result;
    }
  
  //---------------------------------------------------------------------------

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate()
    {
        // The universal methods cast incoming criteria to DirectoriesSearchCriteria, so this
        // template has to remain that class for _universalGetCurrentObject to work.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId( Object object )
    {
        // A null or non-TypesLengths argument throws instead of returning an id.
        return ((TypesLengths)object).getId();
    }

    /**
     * The criteria cast requires a DirectoriesSearchCriteria, which _getSearchCriteriaTemplate
     * supplies.
     */
    public Integer _universalGetCount( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria ) throws SOAPException
    {
        // The double cast compiles between the interface context and the concrete one, and it
        // throws at run time if the object is not a ru.branerix.ws.objects.InvocationContext.
        return getCount( (InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria );
    }

    public Integer _universalGetRowIndex( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id ) throws SOAPException
    {
        return getRowIndex( (InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria, id );
    }

    public ISearchResultList _universalLoadList( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria ) throws SOAPException
    {
        // getList returns a SearchResultList, which is handed back through its ISearchResultList
        // interface.
        return getList( (InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria );
    }

    @Override
    public TypesLengths _universalGetCurrentObject( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id ) throws SOAPException
    {
        // Example: id 7 yields a template with id list {7}; if the loaded list is empty the result
        // is null, otherwise its first object cast to TypesLengths, and any further objects are
        // ignored.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        
        sc.setIdList( new Long[]{id} );
        
        ISearchResultList list = _universalLoadList( context, sc );
        
        return (TypesLengths)( list.isEmpty()  ?  null  :  list.getObjList()[0] );
    }
    
    public Object _universalSave( ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj ) throws SOAPException
    {
        // Throws ClassCastException unless obj is a TypesLengths; returns whatever save returns.
        return save( (InvocationContext)(Object)context, (TypesLengths)obj );
    }
    
    public void _universalDelete( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id ) throws SOAPException
    {
        // Delete and erase reach two separately named remote operations with the same context and
        // id.
        delete( (InvocationContext)(Object)context, id );
    }
    
    public void _universalErase( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id ) throws SOAPException
    {
        erase( (InvocationContext)(Object)context, id );
    }
}
