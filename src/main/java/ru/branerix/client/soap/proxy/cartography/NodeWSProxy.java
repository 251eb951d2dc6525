/*
 * Client-side proxy for the remote NodeWS service, giving typed access to node storage and search
 * and to node-specific operations such as nearest-object lookup, tag application, geometry
 * rebuilding and analytic-link checks. Every method builds an operation QName in the service's xsd
 * namespace, sends the context and its arguments as an Object array over the shared
 * ServicesConnection, and for calls with a result returns element zero of the reply or null when
 * the reply is null or empty. Array results such as Long[] or GeoObjectInfo[] arrive as that
 * single element. The _universal methods cast generic arguments to Node and NodeSearchCriteria and
 * delegate to the typed methods, so list code built on UniversalListProxy can drive nodes without
 * knowing their type.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.cartography.ApplyTagCriteria;
import ru.branerix.ws.objects.cartography.GeoObjectInfo;
import ru.branerix.ws.objects.cartography.NearestGEOSearchCriteria;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
* Прокси удаленного интерфейса </br><b>"NodeWS"</b></br>
* пакета <b>"ru.branerix.business.cartography"</b></br>
*/
public class NodeWSProxy implements UniversalListProxy {
   /**
    * Service name sent with every call; operation names use this namespace with xsd/ appended.
    */
   public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/", "NodeWS");
   
   /**
    * Connection shared by all calls; the constructor stores it unchecked, so a null connection
    * only fails at the first call.
    */
   protected ServicesConnection con;

   public NodeWSProxy(ServicesConnection con){
      this.con = con;
   }

   
   
// dao-services
   public void delete(InvocationContext context, Long id){
      // Void call: null is passed as the result type and nothing is read back.
      this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "delete"), 
         new Object[]{context, id}, null);
   }
   
   public Node save(InvocationContext context, Node node){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "save"), 
         new Object[]{context, node}, Node.class);
      // A null or empty reply becomes null rather than an exception; otherwise only the first
      // element is used, cast to Node.
      if(result == null || result.length == 0)
         return null;
      else
         return (Node)result[0];
   }
   
   public void erase(InvocationContext context, Long id){
      this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "erase"), 
         new Object[]{context, id}, null);
   }
   
   public Integer getCount(InvocationContext context, NodeSearchCriteria nodeSearchCriteria){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getCount"), 
         new Object[]{context, nodeSearchCriteria}, Integer.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (Integer)result[0];
   }
   
   public SearchResultListNode getList(InvocationContext context, NodeSearchCriteria nodeSearchCriteria){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getList"), 
         new Object[]{context, nodeSearchCriteria}, SearchResultListNode.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (SearchResultListNode)result[0];
   }
   
   /**
    * Sends criteria plus objectId as a third argument; the Integer reply is unwrapped as in
    * getCount.
    */
   public Integer getRowIndex(InvocationContext context, NodeSearchCriteria nodeSearchCriteria, Long objectId){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getRowIndex"), 
         new Object[]{context, nodeSearchCriteria, objectId}, Integer.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (Integer)result[0];
   }
   
   
// dao-methods
   public Node getCurrentObject(InvocationContext context, Long id){
      // Fetches one node by id through its own remote operation; a missing reply gives null.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getCurrentObject"), 
         new Object[]{context, id}, Node.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (Node)result[0];
   }
   
   /**
    * Void call taking only an id; null as the result type means no reply is read.
    */
   public void setCurrentVersion(InvocationContext context, Long id){
         this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "setCurrentVersion"), 
         new Object[]{context, id}, null);
   }
   
   /**
    * Sends an AdressNearPointParam and returns the reply as the same SearchResultListNode type
    * used by getList.
    */
   public SearchResultListNode getListNearAdress(InvocationContext context, AdressNearPointParam adressNearPointParam){
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getListNearAdress"), 
         new Object[]{context, adressNearPointParam}, SearchResultListNode.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (SearchResultListNode)result[0];
   }
   
   public Long[] checkLinkAnalytic2NodeId(InvocationContext context, Long analyticCode, Long nodeId){
      // Long[].class is passed as the result type, so the whole array is the single reply element
      // and is returned as is; null only when the reply itself is null or empty.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "checkLinkAnalytic2NodeId"), 
         new Object[]{context, analyticCode, nodeId}, Long[].class);
      if(result == null || result.length == 0)
         return null;
      else
         return (Long[])result[0];
   }
   
   public Long[] checkLinkAnalytic2Node(InvocationContext context, Long analyticCodeId){
      // Same unwrapping as checkLinkAnalytic2NodeId but with only one id argument.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "checkLinkAnalytic2Node"), 
         new Object[]{context, analyticCodeId}, Long[].class);
      if(result == null || result.length == 0)
         return null;
      else
         return (Long[])result[0];
   }
   
   public String[] getUniqueKeysOrValues(InvocationContext context, NodeSearchCriteria NodeSearchCriteria){
      // The parameter is named NodeSearchCriteria like its type, so inside this method that name
      // refers to the argument; the String[] arrives as one reply element.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getUniqueKeysOrValues"), 
         new Object[]{context, NodeSearchCriteria}, String[].class);
      if(result == null || result.length == 0)
         return null;
      else
         return (String[])result[0];
   }
   
   public Integer undeletedEntries(InvocationContext context, NodeSearchCriteria NodeSearchCriteria){
      // One of only two calls here that pass a fifth argument to invoke, the long 3600*1000 =
      // 3,600,000; the Integer reply is unwrapped as usual.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "undeletedEntries"), 
         new Object[]{context, NodeSearchCriteria}, Integer.class, 3600*1000l);
      if(result == null || result.length == 0)
         return null;
      else
         return (Integer)result[0];
   }
   
   public GeoObjectInfo[] getNearest(InvocationContext context, NearestGEOSearchCriteria NodeSearchCriteria){
      // Takes a NearestGEOSearchCriteria, although the parameter is named NodeSearchCriteria; the
      // GeoObjectInfo[] reply is the single element of the result array.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getNearest"), 
         new Object[]{context, NodeSearchCriteria}, GeoObjectInfo[].class);
      if(result == null || result.length == 0)
         return null;
      else
         return (GeoObjectInfo[])result[0];
   }
   
   public Integer acceptEntries(InvocationContext context, NodeSearchCriteria NodeSearchCriteria){
      // Passes the same extra long 3,600,000 to invoke as undeletedEntries does; otherwise it
      // unwraps an Integer like getCount.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "acceptEntries"), 
         new Object[]{context, NodeSearchCriteria}, Integer.class, 3600*1000l);
      if(result == null || result.length == 0)
         return null;
      else
         return (Integer)result[0];
   }
   
   public String rebuildGeom(InvocationContext context, Long id){
      // Sends one node id and returns the String reply, or null when the reply is null or empty.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "rebuildGeom"), 
         new Object[]{context, id}, String.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (String)result[0];
   }
   
   public GeoObjectInfo[] getNearestAll(InvocationContext context, NearestGEOSearchCriteria NodeSearchCriteria){
      // Same request shape and unwrapping as getNearest, but calls the getNearestAll operation.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getNearestAll"), 
         new Object[]{context, NodeSearchCriteria}, GeoObjectInfo[].class);
      if(result == null || result.length == 0)
         return null;
      else
         return (GeoObjectInfo[])result[0];
   }
   
   public Integer applyTagToNodes(InvocationContext context, ApplyTagCriteria applyTagCriteria){
      // Sends an ApplyTagCriteria and returns the Integer reply, or null if none came back.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "applyTagToNodes"), 
         new Object[]{context, applyTagCriteria}, Integer.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (Integer)result[0];
   }
   
   public void rebuildGeomList(InvocationContext context, Long[] ids){
      // Void call with the whole id array packed as one argument, so the server gets the list in a
      // single request.
      this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "rebuildGeomList"), 
         new Object[]{context, ids}, null);
      
   }
   
   public String[] getUniqueTagKeys(InvocationContext context, NodeSearchCriteria NodeSearchCriteria){
      // Same criteria argument and String[] unwrapping as getUniqueKeysOrValues, but calls
      // getUniqueTagKeys.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getUniqueTagKeys"), 
         new Object[]{context, NodeSearchCriteria}, String[].class);
      if(result == null || result.length == 0)
         return null;
      else
         return (String[])result[0];
   }

   public String getFactorData(InvocationContext context, String adressStr){
      // Sends the address string as given and returns the String reply, or null when the reply is
      // null or empty.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getFactorData"), 
         new Object[]{context, adressStr}, String.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (String)result[0];
   }

   public String getInfo4Web(InvocationContext context, Long nodeId){
      // Sends one node id and returns the String reply unwrapped like rebuildGeom.
      Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/xsd/", "getInfo4Web"), 
         new Object[]{context, nodeId}, String.class);
      if(result == null || result.length == 0)
         return null;
      else
         return (String)result[0];
   }
   
   
// Special routines
   public static final class SearchResultListNode extends SearchResultList<Node> { }
   
   /**
    * Latest template made by _getSearchCriteriaTemplate; each call replaces it with a new
    * instance.
    */
   private NodeSearchCriteria searchCriteria;

   /**
    * Returns a fresh, empty NodeSearchCriteria for generic callers to fill in and pass back to the
    * _universal methods.
    */
   public ISearchCriteria _getSearchCriteriaTemplate(){
      searchCriteria = new NodeSearchCriteria();
      return searchCriteria;
   }
   

   public Long _universalGetId(Object object){
      // Throws ClassCastException for any object that is not a Node.
      return ((Node)object).getId();
   }
   

   public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id){
      // The cast through Object lets the compiler accept turning the interface-package context
      // into the ws.objects InvocationContext; at run time the caller must have passed that
      // concrete class, and criteria must be a NodeSearchCriteria.
      return getRowIndex((InvocationContext)(Object)context, (NodeSearchCriteria)criteria, id);
   }
   
   public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
      return getList((InvocationContext)(Object)context, (NodeSearchCriteria)criteria);
   }
   
   public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
      return getCount((InvocationContext)(Object)context, (NodeSearchCriteria)criteria);
   }

   public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object){
      // Throws ClassCastException unless object is a Node; the node returned by the server is
      // passed back as Object.
      return save((InvocationContext)(Object)context, (Node)object);
   }
   
   public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
      delete((InvocationContext)(Object)context, id);
   }

   public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
      erase((InvocationContext)(Object)context, id);
   }

   @Override
   public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
      // Delegates to the remote getCurrentObject rather than loading a one-row list, so a missing
      // reply gives null.
      return getCurrentObject((InvocationContext)(Object)context, id);
   }

}
