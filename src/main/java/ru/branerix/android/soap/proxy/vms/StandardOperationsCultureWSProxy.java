/*
 * Client-side proxy that carries Java calls to the StandardOperationsCultureWS SOAP service and
 * exposes them through the generic UniversalListProxy contract. One SOAPConnection is created and
 * given package-to-namespace pairs in the constructor. Every typed operation then calls con.invoke
 * with the stored service name, an operation name in the standardoperationsculture xsd namespace,
 * positional parameter names, the values and the expected result class. The _universal methods
 * cast the generic context, criteria and entity arguments to the concrete types and forward each
 * to one typed operation. Instance state is limited to the connection and service name, both set
 * before any call.
 */
package ru.branerix.android.soap.proxy.vms;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.StandardOperationsCultureSearchCriteria;
import ru.branerix.ws.objects.vms.entities.StandardOperationsCulture;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

//============================================================================================================
public class StandardOperationsCultureWSProxy implements UniversalListProxy {
   /**
    * Connection that every operation below uses; assigned in the constructor.
    */
   protected SOAPConnection con;
   /**
    * Service name; every invoke gets it as the first argument, while each operation name lives in
    * the separate xsd namespace.
    */
   protected javax.xml.namespace.QName serviceQName;

   //------------------------------------------------------------------------------------------------------------
   public StandardOperationsCultureWSProxy() {
      // Uses a built-in default endpoint and leaves all setup to the URL constructor.
      this( "http://localhost:9393/vms-ws/services/" );
   }

   //------------------------------------------------------------------------------------------------------------
   public StandardOperationsCultureWSProxy( String endPointURL ) {
      // Both fields are filled here before the constructor returns, so no operation can see a
      // missing connection or service name.
      this.serviceQName = new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/standardoperationsculture/", "StandardOperationsCultureWS" );

      con = new SOAPConnection( endPointURL );
      // The pairs cover the packages of the types this class exchanges, among them the context,
      // criteria and entity packages.
      con.registerNamespace( "ru.branerix.ws.objects", "http://ws.branerix.ru/objects/" );
      con.registerNamespace( "ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/" );
      con.registerNamespace( "ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/" );
      con.registerNamespace( "ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/" );
      con.registerNamespace( "ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/" );

   }

   // ------------------------------------------------------------------------------------------------------------
   // Операции
   // ------------------------------------------------------------------------------------------------------------

   // ------------------------------------------------------------------------------------------------------------
   public void delete( ru.branerix.ws.objects.InvocationContext invocationContext, Long objectId ) throws SOAPException {

      // No result is expected, hence null as the result class; param0 and param1 line up with the
      // context and id in the values array.
      con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "delete" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, objectId },
            null
      );

   }

   // ------------------------------------------------------------------------------------------------------------
   public ru.branerix.ws.objects.vms.entities.StandardOperationsCulture save( ru.branerix.ws.objects.InvocationContext invocationContext, ru.branerix.ws.objects.vms.entities.StandardOperationsCulture entity ) throws SOAPException {

      Object result = con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "save" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, entity },
            ru.branerix.ws.objects.vms.entities.StandardOperationsCulture.class
      );

      // A null reply is returned as null; a reply of another class makes this cast throw
      // ClassCastException.
      return (ru.branerix.ws.objects.vms.entities.StandardOperationsCulture)result;

   }

   // ------------------------------------------------------------------------------------------------------------
   public void erase( ru.branerix.ws.objects.InvocationContext invocationContext, Long objectId ) throws SOAPException {

      // Same request as delete except for the operation name; the service decides what sets the
      // two apart.
      con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "erase" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, objectId },
            null
      );

   }

   // ------------------------------------------------------------------------------------------------------------
   public Integer getCount( ru.branerix.ws.objects.InvocationContext invocationContext, ru.branerix.ws.objects.vms.StandardOperationsCultureSearchCriteria searchCriteria ) throws SOAPException {

      Object result = con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "getCount" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, searchCriteria },
            Integer.class
      );

      // The Integer count is returned as received, so a null reply reaches the caller unchanged.
      return (Integer)result;

   }

   // ------------------------------------------------------------------------------------------------------------
   public ru.branerix.ws.objects.vms.entities.StandardOperationsCulture getCurrentObject( ru.branerix.ws.objects.InvocationContext invocationContext, Long objectId ) throws SOAPException {

      // One call loads a single entity by id; the reply is then cast the same way as the reply
      // from save.
      Object result = con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "getCurrentObject" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, objectId },
            ru.branerix.ws.objects.vms.entities.StandardOperationsCulture.class
      );

      return (ru.branerix.ws.objects.vms.entities.StandardOperationsCulture)result;

   }

   // ------------------------------------------------------------------------------------------------------------
   public ru.branerix.ws.objects.SearchResultList getList( ru.branerix.ws.objects.InvocationContext invocationContext, ru.branerix.ws.objects.vms.StandardOperationsCultureSearchCriteria searchCriteria ) throws SOAPException {

      Object result = con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "getList" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, searchCriteria },
            ru.branerix.ws.objects.SearchResultList.class
      );

      // The SearchResultList comes back as a concrete type that the universal layer treats as
      // ISearchResultList.
      return (ru.branerix.ws.objects.SearchResultList)result;

   }

   // ------------------------------------------------------------------------------------------------------------
   public Integer getRowIndex( ru.branerix.ws.objects.InvocationContext invocationContext, ru.branerix.ws.objects.vms.StandardOperationsCultureSearchCriteria searchCriteria, Long objectId ) throws SOAPException {

      // Three positional parameters; objectId is param2, and moving it in one array but not the
      // other would send values under the wrong names.
      Object result = con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/standardoperationsculture/xsd/", "getRowIndex" ),
            new String[]{ "param0", "param1", "param2" },
            new Object[]{ invocationContext, searchCriteria, objectId },
            Integer.class
      );

      return (Integer)result;

   }
//============================================================================================================
   @Override
   public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // Returns a new instance on every call, so callers can fill it in without affecting one
      // another.
      return new StandardOperationsCultureSearchCriteria();
   }

   public Long _universalGetId( Object object ) {
      // A non-StandardOperationsCulture argument throws ClassCastException; null throws
      // NullPointerException.
      return ((StandardOperationsCulture)object).getId();
   }

   public Integer _universalGetCount( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria ) throws SOAPException {
      // Casting the context through Object makes the cast compile whatever the relation of the two
      // InvocationContext types. At run time the context must be a
      // ru.branerix.ws.objects.InvocationContext and the criteria a
      // StandardOperationsCultureSearchCriteria, otherwise ClassCastException is thrown. Every
      // _universal method below uses the same context cast.
      return getCount( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.StandardOperationsCultureSearchCriteria)searchCriteria );
   }

   public Integer _universalGetRowIndex( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long objectId ) throws SOAPException {
      // Same casts as _universalGetCount; objectId is passed on as is.
      return getRowIndex( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.StandardOperationsCultureSearchCriteria)searchCriteria, objectId );
   }

   public ISearchResultList _universalLoadList( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria ) throws SOAPException {
      return getList( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.StandardOperationsCultureSearchCriteria)searchCriteria );
   }

   @Override
   public Object _universalGetCurrentObject( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId ) throws SOAPException {
      // Goes straight to the service's own getCurrentObject, so a lookup costs one call.
      return getCurrentObject( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext,
                               objectId );
   }

   public Object _universalSave( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object entity ) throws SOAPException {
      // The entity is cast to StandardOperationsCulture before sending; the service's reply from
      // save is what is returned.
      return save( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext,     (ru.branerix.ws.objects.vms.entities.StandardOperationsCulture)entity );
   }

   public void _universalDelete( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId ) throws SOAPException {
      delete( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, objectId );
   }

   public void _universalErase( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId ) throws SOAPException {
      // Only the context is converted; the id is forwarded unchanged.
      erase( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, objectId );
   }

}
