/*
 * Client-side proxy that maps Java calls onto the operations of the SownAreaWS SOAP service and
 * offers them through the generic UniversalListProxy contract. The constructor creates a single
 * SOAPConnection and registers package-to-namespace pairs on it. Each typed operation then calls
 * con.invoke with the stored service name, its own operation name, positional parameter names, the
 * values and the expected result class. The _universal methods narrow generic argument types by
 * casting and forward one-to-one to a typed operation. This includes _universalGetCurrentObject,
 * which uses the service's own getCurrentObject call. Only the connection and service name are
 * kept between calls.
 */
package ru.branerix.android.soap.proxy.vms;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.SownAreaSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SownArea;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

//============================================================================================================
public class SownAreaWSProxy implements UniversalListProxy {
   /**
    * Connection shared by all operations below; built once in the constructor.
    */
   protected SOAPConnection con;
   /**
    * Service name given as the first argument to every invoke call in this class.
    */
   protected javax.xml.namespace.QName serviceQName;

   //------------------------------------------------------------------------------------------------------------
   public SownAreaWSProxy() {
      // Forwards a built-in endpoint URL to the other constructor, which does all the setup.
      this( "http://localhost:9393/vms-ws/services/" );
   }

   //------------------------------------------------------------------------------------------------------------
   public SownAreaWSProxy( String endPointURL ) {
      this.serviceQName = new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/", "SownAreaWS" );

      // The connection is created before the namespace pairs are registered on it, and both happen
      // before any operation can run on this instance.
      con = new SOAPConnection( endPointURL );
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

      // Void operation, so the expected result class is null; param0 carries the context and
      // param1 the id, matching the array positions.
      con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "delete" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, objectId },
            null
      );

   }

   // ------------------------------------------------------------------------------------------------------------
   public ru.branerix.ws.objects.vms.entities.SownArea save( ru.branerix.ws.objects.InvocationContext invocationContext, ru.branerix.ws.objects.vms.entities.SownArea entity ) throws SOAPException {

      Object result = con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "save" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, entity },
            ru.branerix.ws.objects.vms.entities.SownArea.class
      );

      // Cast of the reply: null stays null, and a reply of any other class throws
      // ClassCastException.
      return (ru.branerix.ws.objects.vms.entities.SownArea)result;

   }

   // ------------------------------------------------------------------------------------------------------------
   public void erase( ru.branerix.ws.objects.InvocationContext invocationContext, Long objectId ) throws SOAPException {

      // Built exactly like delete apart from the operation name; which of the two to use depends
      // on what the service does with each.
      con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "erase" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, objectId },
            null
      );

   }

   // ------------------------------------------------------------------------------------------------------------
   public Integer getCount( ru.branerix.ws.objects.InvocationContext invocationContext, ru.branerix.ws.objects.vms.SownAreaSearchCriteria searchCriteria ) throws SOAPException {

      // Passes the criteria as param1; the boxed Integer reply may be null, which this method
      // returns as is.
      Object result = con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "getCount" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, searchCriteria },
            Integer.class
      );

      return (Integer)result;

   }

   // ------------------------------------------------------------------------------------------------------------
   public ru.branerix.ws.objects.vms.entities.SownArea getCurrentObject( ru.branerix.ws.objects.InvocationContext invocationContext, Long objectId ) throws SOAPException {

      // Loads one SownArea by id in a single call; the cast below passes a null reply through as
      // null.
      Object result = con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "getCurrentObject" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, objectId },
            ru.branerix.ws.objects.vms.entities.SownArea.class
      );

      return (ru.branerix.ws.objects.vms.entities.SownArea)result;

   }

   // ------------------------------------------------------------------------------------------------------------
   public ru.branerix.ws.objects.SearchResultList getList( ru.branerix.ws.objects.InvocationContext invocationContext, ru.branerix.ws.objects.vms.SownAreaSearchCriteria searchCriteria ) throws SOAPException {

      Object result = con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "getList" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, searchCriteria },
            ru.branerix.ws.objects.SearchResultList.class
      );

      return (ru.branerix.ws.objects.SearchResultList)result;

   }

   // ------------------------------------------------------------------------------------------------------------
   public Integer getRowIndex( ru.branerix.ws.objects.InvocationContext invocationContext, ru.branerix.ws.objects.vms.SownAreaSearchCriteria searchCriteria, Long objectId ) throws SOAPException {

      // The id is param2, after the criteria; the names and values arrays must stay aligned
      // position by position.
      Object result = con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "getRowIndex" ),
            new String[]{ "param0", "param1", "param2" },
            new Object[]{ invocationContext, searchCriteria, objectId },
            Integer.class
      );

      return (Integer)result;

   }
//============================================================================================================
   @Override
   public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // A fresh criteria instance is returned on each call, so callers may modify what they get.
      return new SownAreaSearchCriteria();
   }

   public Long _universalGetId( Object object ) {
      // Fails with ClassCastException for a non-SownArea object and with NullPointerException for
      // null.
      return ((SownArea)object).getId();
   }

   public Integer _universalGetCount( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria ) throws SOAPException {
      // The double cast through Object compiles whatever the relation of the two InvocationContext
      // types. At run time the context must be a ru.branerix.ws.objects.InvocationContext and the
      // criteria a SownAreaSearchCriteria, otherwise ClassCastException is thrown. The same
      // applies to every _universal method below.
      return getCount( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.SownAreaSearchCriteria)searchCriteria );
   }

   public Integer _universalGetRowIndex( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long objectId ) throws SOAPException {
      return getRowIndex( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.SownAreaSearchCriteria)searchCriteria, objectId );
   }

   public ISearchResultList _universalLoadList( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria ) throws SOAPException {
      // The SearchResultList from getList is returned as the interface type ISearchResultList.
      return getList( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.SownAreaSearchCriteria)searchCriteria );
   }

   @Override
   public Object _universalGetCurrentObject( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId ) throws SOAPException {
      // Forwards straight to getCurrentObject, so one service call answers the lookup.
      return getCurrentObject( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext,
                               objectId );
   }

   public Object _universalSave( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object entity ) throws SOAPException {
      // The result is the object the service returns from save, not the argument.
      return save( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext,     (ru.branerix.ws.objects.vms.entities.SownArea)entity );
   }

   public void _universalDelete( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId ) throws SOAPException {
      // Only the context needs narrowing here; the id passes through unchanged.
      delete( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, objectId );
   }

   public void _universalErase( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId ) throws SOAPException {
      erase( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, objectId );
   }

}
