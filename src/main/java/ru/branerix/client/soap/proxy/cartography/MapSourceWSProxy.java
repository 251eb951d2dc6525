/*
 * Client-side proxy that forwards map-source operations to the remote MapSourceWS service over a
 * ServicesConnection and adapts them to the generic UniversalListProxy contract. Each typed method
 * builds an operation QName in the service's xsd namespace, packs the context and arguments into
 * an Object array and hands them to the connection. Calls with a result take element zero of the
 * returned array, or null when that array is null or empty. The _universal methods cast their
 * loosely typed arguments to the map-source types and delegate to the typed methods, so generic
 * list code can count, list, save and delete without knowing the entity type.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.MapSourceSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapSource;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
* Прокси удаленного интерфейса </br><b>"MapSourceWS"</b></br>
* пакета <b>"ru.branerix.business.cartography.mapsource"</b></br>
*/
public class MapSourceWSProxy implements UniversalListProxy {
   /**
    * Service name sent with every call; each operation name below uses this namespace with xsd/
    * appended.
    */
   public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/mapsource/", "MapSourceWS");
   
   /**
    * Connection used by every call; the constructor stores it unchecked, so a null connection only
    * surfaces as a NullPointerException on the first call.
    */
   protected ServicesConnection con;

   public MapSourceWSProxy(ServicesConnection con){
      this.con = con;
   }

   
   
// dao-services
   public void delete(InvocationContext context, Long id){
      // Void call: null is passed as the result type and nothing is read back.
      this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapsource/xsd/", "delete"), 
         new Object[]{context, id}, null);
   }
   
   public MapSource save(InvocationContext context, MapSource mapSource){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapsource/xsd/", "save"), 
         new Object[]{context, mapSource}, MapSource.class);
      // A null or empty reply becomes null rather than an exception, so callers must handle null;
      // otherwise only the first element is used and cast to MapSource.
      if(result == null || result.length == 0)
         return null;
      else
         return (MapSource)result[0];
   }
   
   public void erase(InvocationContext context, Long id){
      this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapsource/xsd/", "erase"), 
         new Object[]{context, id}, null);
   }
   
   public Integer getCount(InvocationContext context, MapSourceSearchCriteria mapSourceSearchCriteria){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapsource/xsd/", "getCount"), 
         new Object[]{context, mapSourceSearchCriteria}, Integer.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (Integer)result[0];
   }
   
   public SearchResultListMapSource getList(InvocationContext context, MapSourceSearchCriteria mapSourceSearchCriteria){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapsource/xsd/", "getList"), 
         new Object[]{context, mapSourceSearchCriteria}, SearchResultListMapSource.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (SearchResultListMapSource)result[0];
   }
   
   /**
    * Sends the criteria together with objectId as a third argument; the Integer reply is unwrapped
    * exactly as in getCount.
    */
   public Integer getRowIndex(InvocationContext context, MapSourceSearchCriteria mapSourceSearchCriteria, Long objectId){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapsource/xsd/", "getRowIndex"), 
         new Object[]{context, mapSourceSearchCriteria, objectId}, Integer.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (Integer)result[0];
   }
   
   
// Special routines
   public static final class SearchResultListMapSource extends SearchResultList<MapSource> { }
   
   /**
    * Holds the latest template made by _getSearchCriteriaTemplate; each call replaces it with a
    * new instance.
    */
   private MapSourceSearchCriteria searchCriteria;

   /**
    * Gives generic callers a fresh, empty MapSourceSearchCriteria to fill in; the _universal
    * methods later cast the criteria back to this type.
    */
   public ISearchCriteria _getSearchCriteriaTemplate(){
      searchCriteria = new MapSourceSearchCriteria();
      return searchCriteria;
   }
   

   /**
    * Throws ClassCastException for any object that is not a MapSource.
    */
   public Long _universalGetId(Object object){
      return ((MapSource)object).getId();
   }
   

   /**
    * The cast through Object lets the compiler accept converting the interface-package context
    * into the ws.objects InvocationContext; at run time it works only if the caller passed that
    * concrete class, and criteria must be a MapSourceSearchCriteria.
    */
   public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id){
      return getRowIndex((InvocationContext)(Object)context, (MapSourceSearchCriteria)criteria, id);
   }
   
   public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
      return getList((InvocationContext)(Object)context, (MapSourceSearchCriteria)criteria);
   }
   
   public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
      return getCount((InvocationContext)(Object)context, (MapSourceSearchCriteria)criteria);
   }

   public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object){
      return save((InvocationContext)(Object)context, (MapSource)object);
   }
   
   public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
      delete((InvocationContext)(Object)context, id);
   }

   public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
      erase((InvocationContext)(Object)context, id);
   }

   @Override
   public MapSource _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
      // Starts from a fresh template, which also replaces the stored searchCriteria; the cast
      // requires the template to be a CommonSearchCriteria.
      CommonSearchCriteria _sc = (CommonSearchCriteria )_getSearchCriteriaTemplate();
      
      // Narrows the request to a count of 1 and a single-element id list, so id 42 gives idList
      // {42}; the lookup goes through getList, not a separate remote operation.
      _sc.setCount(1);
      _sc.setIdList(new Long[]{id});

      SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
      // A null reply or an empty list yields null; otherwise the first object of the list is taken
      // as the match.
      if(list != null && !list.isEmpty())
         return (MapSource)list.getObjList()[0];

      return null;
   }
}
