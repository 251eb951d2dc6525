/*
 * Client-side proxy that turns Java calls into operations of the SownArea2AgriculturePlantsLinkWS
 * SOAP service and offers them through the generic UniversalListProxy contract. The constructor
 * builds one SOAPConnection and registers package-to-namespace pairs on it. Each typed operation
 * then calls con.invoke with the stored service name, its own operation name, positional parameter
 * names, the values and the expected result class. The _universal methods narrow the generic
 * argument types with casts and forward to the typed operations. _universalGetCurrentObject is
 * built from _getSearchCriteriaTemplate plus _universalLoadList. Only the connection and service
 * name are kept between calls.
 */
package ru.branerix.android.soap.proxy.vms;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.SownArea2AgriculturePlantsLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SownArea2AgriculturePlantsLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

//============================================================================================================
public class SownArea2AgriculturePlantsLinkWSProxy implements UniversalListProxy {
   /**
    * The one connection used by every operation of this instance; it is created in the constructor
    * and no shown method replaces it.
    */
   protected SOAPConnection con;
   /**
    * Qualified name of the remote service, passed unchanged as the first argument of every invoke
    * call below.
    */
   protected javax.xml.namespace.QName serviceQName;

   //------------------------------------------------------------------------------------------------------------
   public SownArea2AgriculturePlantsLinkWSProxy() {
      // Delegates to the URL constructor with a built-in default endpoint, so the service name and
      // namespace setup exist in only one place.
      this( "http://localhost:9393/vms-ws/services/" );
   }

   //------------------------------------------------------------------------------------------------------------
   public SownArea2AgriculturePlantsLinkWSProxy( String endPointURL ) {
      // The service name and the connection, with its package-to-namespace pairs, are both set up
      // here, so any operation called afterwards finds them ready.
      this.serviceQName = new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/", "SownArea2AgriculturePlantsLinkWS" );

      con = new SOAPConnection( endPointURL );
      // The five pairs include the packages of the context (objects), criteria (vms) and entity
      // (vms.entities) types this class sends and receives.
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

      // Null as the last argument means no result type is expected. The names array is positional,
      // so param0 must stay the context and param1 the id.
      con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "delete" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, objectId },
            null
      );

   }

   // ------------------------------------------------------------------------------------------------------------
   public ru.branerix.ws.objects.vms.entities.SownArea2AgriculturePlantsLink save( ru.branerix.ws.objects.InvocationContext invocationContext, ru.branerix.ws.objects.vms.entities.SownArea2AgriculturePlantsLink entity ) throws SOAPException {

      Object result = con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "save" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, entity },
            ru.branerix.ws.objects.vms.entities.SownArea2AgriculturePlantsLink.class
      );

      // The reply is cast to SownArea2AgriculturePlantsLink: a null reply stays null, and a reply
      // of another type throws ClassCastException.
      return (ru.branerix.ws.objects.vms.entities.SownArea2AgriculturePlantsLink)result;

   }

   // ------------------------------------------------------------------------------------------------------------
   public void erase( ru.branerix.ws.objects.InvocationContext invocationContext, Long objectId ) throws SOAPException {

      // Same call shape as delete, with only the operation name changed; how the two differ is up
      // to the service.
      con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "erase" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, objectId },
            null
      );

   }

   // ------------------------------------------------------------------------------------------------------------
   public Integer getCount( ru.branerix.ws.objects.InvocationContext invocationContext, ru.branerix.ws.objects.vms.SownArea2AgriculturePlantsLinkSearchCriteria searchCriteria ) throws SOAPException {

      Object result = con.invoke(
            serviceQName,
            new javax.xml.namespace.QName( "http://ws.branerix.ru/business/vms/sownarea/xsd/", "getCount" ),
            new String[]{ "param0", "param1" },
            new Object[]{ invocationContext, searchCriteria },
            Integer.class
      );

      // Returned as a boxed Integer, so a null reply reaches the caller as null rather than
      // failing here.
      return (Integer)result;

   }

   // ------------------------------------------------------------------------------------------------------------
   public ru.branerix.ws.objects.SearchResultList getList( ru.branerix.ws.objects.InvocationContext invocationContext, ru.branerix.ws.objects.vms.SownArea2AgriculturePlantsLinkSearchCriteria searchCriteria ) throws SOAPException {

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
   public Integer getRowIndex( ru.branerix.ws.objects.InvocationContext invocationContext, ru.branerix.ws.objects.vms.SownArea2AgriculturePlantsLinkSearchCriteria searchCriteria, Long objectId ) throws SOAPException {

      // Three positional parameters: the id goes as param2 after the criteria, and the names and
      // values arrays must keep that same order.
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
      // A new criteria object is built on every call, so a caller can fill it in, as
      // _universalGetCurrentObject does, without touching later templates.
      return new SownArea2AgriculturePlantsLinkSearchCriteria();
   }

   public Long _universalGetId( Object object ) {
      // Another entity type throws ClassCastException, and a null argument throws
      // NullPointerException.
      return ((SownArea2AgriculturePlantsLink)object).getId();
   }

   public Integer _universalGetCount( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria ) throws SOAPException {
      // Casting through Object lets the context cast compile whatever the relation of the two
      // InvocationContext types. At run time the context must really be a
      // ru.branerix.ws.objects.InvocationContext and the criteria this entity's criteria type, or
      // ClassCastException is thrown. The other _universal methods rely on the same casts.
      return getCount( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.SownArea2AgriculturePlantsLinkSearchCriteria)searchCriteria );
   }

   public Integer _universalGetRowIndex( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long objectId ) throws SOAPException {
      return getRowIndex( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.SownArea2AgriculturePlantsLinkSearchCriteria)searchCriteria, objectId );
   }

   public ISearchResultList _universalLoadList( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria ) throws SOAPException {
      return getList( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.SownArea2AgriculturePlantsLinkSearchCriteria)searchCriteria );
   }

   // The service has no getCurrentObject, so the object is loaded through the list by its id
   @Override
   public SownArea2AgriculturePlantsLink _universalGetCurrentObject( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId ) throws SOAPException {

      // Example: objectId 42 gives a criteria whose id list is {42}, which goes through the
      // ordinary list call. A matching row is returned, and if several came back only the first
      // would be.
      CommonSearchCriteria sc = _getSearchCriteriaTemplate();
      sc.setIdList( new Long[] { objectId }  );

      ISearchResultList srl = _universalLoadList( invocationContext, sc );
      // isEmpty is checked before indexing, so an id with no row yields null instead of an index
      // error.
      return (SownArea2AgriculturePlantsLink) (srl.isEmpty() ? null : srl.getObjList()[0]);

   }

   public Object _universalSave( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object entity ) throws SOAPException {
      // Returns the service's reply from save, not the entity passed in.
      return save( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext,     (ru.branerix.ws.objects.vms.entities.SownArea2AgriculturePlantsLink)entity );
   }

   public void _universalDelete( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId ) throws SOAPException {
      delete( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, objectId );
   }

   public void _universalErase( ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId ) throws SOAPException {
      erase( (ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, objectId );
   }

}
