/*
 * Client-side proxy that turns method calls into SOAP requests for a remote service handling
 * TypesAdditionalFields records. The constructor builds one SOAPConnection and registers
 * package-to-namespace pairs on it, and every later call goes through that connection. Each typed
 * operation sends its own operation QName, positional parameter names param0..paramN with matching
 * values, and an expected reply class, then casts what invoke returns. The _universal methods
 * implement UniversalListProxy by casting the generic context, criteria and objects to the
 * concrete types and delegating to the typed operations, so generic list code can drive this
 * service.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypesAdditionalFields;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypesAdditionalFieldsWSProxy implements UniversalListProxy
{
    /**
     * Created in the constructor and used by every operation method below.
     */
    protected SOAPConnection con;
    /**
     * Passed as the first argument of every invoke; each operation QName uses this namespace with
     * an extra xsd/ segment.
     */
    protected QName serviceQName = new QName( "http://ws.branerix.ru/business/vms/directories/typesadditionalfields/", "TypesAdditionalFieldsWS" );

  //---------------------------------------------------------------------------

    public TypesAdditionalFieldsWSProxy()
    {
        // Delegates to the URL constructor with a fixed local default endpoint, so both
        // constructors get the same namespace setup.
        this( "http://localhost:9393/vms-ws/services/" );
    }

    public TypesAdditionalFieldsWSProxy( String endPointURL )
    {
        // The registrations run here so they are in place before any operation call; each pairs a
        // Java package with the XML namespace the service uses, and the packages of
        // InvocationContext, DirectoriesSearchCriteria, SearchResultList and TypesAdditionalFields
        // are among them.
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
        // The names and values arrays are matched by position: param0 carries the context and
        // param1 the id. The null last argument means no reply type is given, and the result of
        // invoke is ignored.
        con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/directories/typesadditionalfields/xsd/", "delete" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, param1 }, null );
    }

    public TypesAdditionalFields save( InvocationContext context, TypesAdditionalFields param1 ) throws SOAPException
    {
        // TypesAdditionalFields.class is passed as the expected reply type; the cast below throws
        // ClassCastException if another type comes back, and a null reply passes through as null.
        Object result = con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/directories/typesadditionalfields/xsd/", "save" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, param1 }, TypesAdditionalFields.class );

        return (TypesAdditionalFields)result;
    }
 
    public void erase( InvocationContext context, Long param1 ) throws SOAPException
    {
        // Same request shape as delete; only the operation name differs, and the reply is again
        // ignored.
        con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/directories/typesadditionalfields/xsd/", "erase" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, param1 }, null );
    }

    public Integer getCount( InvocationContext context, DirectoriesSearchCriteria searchCriteria ) throws SOAPException
    {
        // The Integer is returned as it arrives, so a null reply reaches the caller as null and
        // would throw if unboxed.
        Object result = con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/directories/typesadditionalfields/xsd/", "getCount" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, searchCriteria }, Integer.class );

        return (Integer)result;
    }
 
    public SearchResultList getList( InvocationContext context, DirectoriesSearchCriteria searchCriteria ) throws SOAPException
    {
        Object result = con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/directories/typesadditionalfields/xsd/", "getList" ),
            new String[]{  "param0", "param1", }, new Object[]{  context, searchCriteria }, SearchResultList.class );

        return (SearchResultList)result;
    }
 
    public Integer getRowIndex( InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long id ) throws SOAPException
    {
        // The id travels as param2 after the context and criteria, so the three names and three
        // values must stay in the same order.
        Object result = con.invoke(
            serviceQName,
            new QName( "http://ws.branerix.ru/business/vms/directories/typesadditionalfields/xsd/", "getRowIndex" ),
            new String[]{  "param0", "param1", "param2", }, new Object[]{  context, searchCriteria, id }, Integer.class );

        return (Integer)result;
    }
  
  //---------------------------------------------------------------------------

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate()
    {
        // The universal methods cast the criteria they receive to DirectoriesSearchCriteria, so
        // this template must stay that class or _universalGetCurrentObject fails with
        // ClassCastException.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId( Object object )
    {
        // Throws ClassCastException for an object of another class and NullPointerException for
        // null.
        return ((TypesAdditionalFields)object).getId();
    }

    /**
     * The criteria must be a DirectoriesSearchCriteria, such as one from
     * _getSearchCriteriaTemplate, or the second cast throws.
     */
    public Integer _universalGetCount( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria ) throws SOAPException
    {
        // The double cast through Object moves the interface-typed context to the concrete
        // InvocationContext and compiles even if the two are unrelated types. It fails at run time
        // unless the caller passes a ru.branerix.ws.objects.InvocationContext.
        return getCount( (InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria );
    }

    public Integer _universalGetRowIndex( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id ) throws SOAPException
    {
        return getRowIndex( (InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria, id );
    }

    public ISearchResultList _universalLoadList( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria ) throws SOAPException
    {
        // The SearchResultList from getList is returned as an ISearchResultList, which compiles
        // only because it implements that interface.
        return getList( (InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria );
    }

    @Override
    public TypesAdditionalFields _universalGetCurrentObject( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id ) throws SOAPException
    {
        // Example: id 42 gives a fresh template whose id list is {42}; the load returns the first
        // object of the result, or null when the list is empty, and any further objects are
        // ignored.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        
        sc.setIdList( new Long[]{id} );
        
        ISearchResultList list = _universalLoadList( context, sc );
        
        return (TypesAdditionalFields)( list.isEmpty()  ?  null  :  list.getObjList()[0] );
    }
    
    public Object _universalSave( ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj ) throws SOAPException
    {
        // obj must be a TypesAdditionalFields; the value returned is whatever save returns, typed
        // as Object.
        return save( (InvocationContext)(Object)context, (TypesAdditionalFields)obj );
    }
    
    public void _universalDelete( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id ) throws SOAPException
    {
        // Delete and erase send the same arguments to two separately named remote operations.
        delete( (InvocationContext)(Object)context, id );
    }
    
    public void _universalErase( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id ) throws SOAPException
    {
        erase( (InvocationContext)(Object)context, id );
    }
}
