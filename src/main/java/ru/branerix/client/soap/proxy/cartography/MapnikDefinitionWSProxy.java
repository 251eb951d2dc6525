/*
 * Client-side proxy that forwards Mapnik-definition operations to the remote MapnikDefinitionWS
 * service over a ServicesConnection and adapts them to the generic UniversalListProxy contract.
 * Each typed method builds an operation QName in the service's xsd namespace, sends the context
 * and arguments as an Object array, and for calls with a result takes element zero of the reply,
 * or null when the reply is null or empty. Search calls take an AbstractMapnikEntrySearchCriteria.
 * The _universal methods cast their loosely typed arguments to these types and delegate to the
 * typed methods, and fetching one object by id is a remote getCurrentObject call of its own.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapnikDefinition;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
* Прокси удаленного интерфейса </br><b>"MapnikDefinitionWS"</b></br>
* пакета <b>"ru.branerix.business.cartography.mapnik"</b></br>
*/
public class MapnikDefinitionWSProxy implements UniversalListProxy {
   /**
    * Service name sent with every call; operation names use this namespace with xsd/ appended.
    */
   public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/mapnik/", "MapnikDefinitionWS");
   
   /**
    * Connection used by every call; stored unchecked, so a null connection fails only when the
    * first call is made.
    */
   protected ServicesConnection con;

   public MapnikDefinitionWSProxy(ServicesConnection con){
      this.con = con;
   }

   
   
// dao-services
   public void delete(InvocationContext context, Long id){
      // Void call: null is passed as the result type and the reply is not read.
      this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "delete"), 
         new Object[]{context, id}, null);
   }
   
   public MapnikDefinition save(InvocationContext context, MapnikDefinition mapnikDefinition){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "save"), 
         new Object[]{context, mapnikDefinition}, MapnikDefinition.class);
      // A null or empty reply becomes null instead of an exception; otherwise the first element is
      // cast to MapnikDefinition.
      if(result == null || result.length == 0)
         return null;
      else
         return (MapnikDefinition)result[0];
   }
   
   public void erase(InvocationContext context, Long id){
      this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "erase"), 
         new Object[]{context, id}, null);
   }
   
   /**
    * Search operations here use AbstractMapnikEntrySearchCriteria, which
    * _getSearchCriteriaTemplate instantiates directly.
    */
   public Integer getCount(InvocationContext context, AbstractMapnikEntrySearchCriteria abstractMapnikEntrySearchCriteria){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getCount"), 
         new Object[]{context, abstractMapnikEntrySearchCriteria}, Integer.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (Integer)result[0];
   }
   
   public SearchResultListMapnikDefinition getList(InvocationContext context, AbstractMapnikEntrySearchCriteria abstractMapnikEntrySearchCriteria){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getList"), 
         new Object[]{context, abstractMapnikEntrySearchCriteria}, SearchResultListMapnikDefinition.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (SearchResultListMapnikDefinition)result[0];
   }
   
   /**
    * Sends criteria plus objectId; the Integer reply is unwrapped as in getCount.
    */
   public Integer getRowIndex(InvocationContext context, AbstractMapnikEntrySearchCriteria abstractMapnikEntrySearchCriteria, Long objectId){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getRowIndex"), 
         new Object[]{context, abstractMapnikEntrySearchCriteria, objectId}, Integer.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (Integer)result[0];
   }
   
   
// dao-methods
   public MapnikDefinition getCurrentObject(InvocationContext context, Long id){
      // Fetches one definition by id through its own remote operation, with the same
      // null-or-first-element unwrapping as the other calls.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getCurrentObject"), 
         new Object[]{context, id}, MapnikDefinition.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (MapnikDefinition)result[0];
   }
   
   
// Special routines
   public static final class SearchResultListMapnikDefinition extends SearchResultList<MapnikDefinition> { }
   
   /**
    * Latest template made by _getSearchCriteriaTemplate; each call replaces it with a new
    * instance.
    */
   private AbstractMapnikEntrySearchCriteria searchCriteria;

   /**
    * Returns a fresh, empty AbstractMapnikEntrySearchCriteria for generic callers to fill in and
    * pass back to the _universal methods.
    */
   public ISearchCriteria _getSearchCriteriaTemplate(){
      searchCriteria = new AbstractMapnikEntrySearchCriteria();
      return searchCriteria;
   }
   

   /**
    * Throws ClassCastException for any object that is not a MapnikDefinition.
    */
   public Long _universalGetId(Object object){
      return ((MapnikDefinition)object).getId();
   }
   

   /**
    * The cast through Object lets the compiler accept turning the interface-package context into
    * the ws.objects InvocationContext; at run time the caller must have passed that concrete
    * class, and criteria must be an AbstractMapnikEntrySearchCriteria.
    */
   public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id){
      return getRowIndex((InvocationContext)(Object)context, (AbstractMapnikEntrySearchCriteria)criteria, id);
   }
   
   public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
      return getList((InvocationContext)(Object)context, (AbstractMapnikEntrySearchCriteria)criteria);
   }
   
   public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
      return getCount((InvocationContext)(Object)context, (AbstractMapnikEntrySearchCriteria)criteria);
   }

   /**
    * Throws ClassCastException unless object is a MapnikDefinition; the saved result from the
    * server is returned as Object.
    */
   public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object){
      return save((InvocationContext)(Object)context, (MapnikDefinition)object);
   }
   
   public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
      delete((InvocationContext)(Object)context, id);
   }

   public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
      erase((InvocationContext)(Object)context, id);
   }

   @Override
   public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
      // Delegates straight to the remote getCurrentObject, so a missing reply comes back as null.
      return getCurrentObject((InvocationContext)(Object)context, id);
   }


}
