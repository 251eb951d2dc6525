/*
 * Client-side stub for a remote SOAP service that handles SystemHighlyAccurate entities, with each
 * call routed through a shared ServicesConnection. Each typed method names one remote operation,
 * packs the invocation context and arguments into an Object array, and either fires a void call or
 * returns element 0 of the reply. Unlike the list-based lookup used elsewhere, loading one object
 * calls the service's own getCurrentObject operation. The underscore-prefixed methods satisfy the
 * generic UniversalListProxy contract by casting their untyped arguments and forwarding them to
 * the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SystemHighlyAccurate;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SystemHighlyAccurateWSProxy implements UniversalListProxy{
		/**
		 * Service identity sent with every call; the operation QNames are built separately in each
		 * method.
		 */
		public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/satellites/accurate/", "SystemHighlyAccurateWS");
		protected ServicesConnection con;
		/**
		 * Reassigned by every _getSearchCriteriaTemplate call; it holds the last template created.
		 */
		private SystemHighlyAccurateSearchCriteria searchCriteria;
		 public SystemHighlyAccurateWSProxy(ServicesConnection con){
      this.con = con;
   }
   /**
    * Gives invoke a concrete class to deserialize the list reply into, since a generic
    * SearchResultList cannot be named as a class literal.
    */
   public static final class SearchResultListSystemHighlyAccurate extends SearchResultList<ru.branerix.ws.objects.vms.entities.SystemHighlyAccurate>{}
		public void delete(InvocationContext invocationContext, java.lang.Long id){
      // No reply is read from invokeVoid, hence the null result type.
      con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "delete"),new Object[]{ invocationContext, id },null);
   }
   public SystemHighlyAccurate save(InvocationContext invocationContext, SystemHighlyAccurate systemHighlyAccurate){
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "save"),new Object[]{ invocationContext, systemHighlyAccurate },SystemHighlyAccurate.class);
   // A null or empty reply array yields null, so a failed or empty save reaches the caller as
   // null.
   if( r == null || r.length == 0 ) return null;
   return ((SystemHighlyAccurate)r[0]);
   }
   public void erase(InvocationContext invocationContext, java.lang.Long id){
      // Takes the same arguments as delete but invokes the distinct erase operation.
      con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "erase"),new Object[]{ invocationContext, id },null);
   }
   public java.lang.Integer getCount(InvocationContext invocationContext, ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria systemHighlyAccurateSearchCriteria){
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getCount"),new Object[]{ invocationContext, systemHighlyAccurateSearchCriteria },java.lang.Integer.class);
   if( r == null || r.length == 0 ) return null;
   return ((java.lang.Integer)r[0]);
   }
   public SystemHighlyAccurate getCurrentObject(InvocationContext invocationContext, java.lang.Long objectId){
      // Fetches one object by id with a dedicated remote call and returns null when the reply is
      // null or empty.
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getCurrentObject"),new Object[]{ invocationContext, objectId },SystemHighlyAccurate.class);
   if( r == null || r.length == 0 ) return null;
   return ((SystemHighlyAccurate)r[0]);
   }
   public SearchResultListSystemHighlyAccurate getList(InvocationContext invocationContext, ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria systemHighlyAccurateSearchCriteria){
      // The nested list class is passed as the reply type so that r[0] can be cast to it.
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getList"),new Object[]{ invocationContext, systemHighlyAccurateSearchCriteria },SearchResultListSystemHighlyAccurate.class);
   if( r == null || r.length == 0 ) return null;
   return ((SearchResultListSystemHighlyAccurate)r[0]);
   }
   public java.lang.Integer getRowIndex(InvocationContext invocationContext, ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria systemHighlyAccurateSearchCriteria, java.lang.Long objectId){
      // Context, criteria and id are sent in this order; the Integer reply, or null, is returned
      // unchanged.
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getRowIndex"),new Object[]{ invocationContext, systemHighlyAccurateSearchCriteria, objectId },java.lang.Integer.class);
   if( r == null || r.length == 0 ) return null;
   return ((java.lang.Integer)r[0]);
   }
   @Override
	public ISearchCriteria _getSearchCriteriaTemplate(){
		// Makes a new criteria object on every call and records it in the field before returning
		// it.
		searchCriteria = new ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria();
		return searchCriteria;
	}
 	public Long _universalGetId(Object object){
		// Any object other than a SystemHighlyAccurate raises ClassCastException.
		return ((ru.branerix.ws.objects.vms.entities.SystemHighlyAccurate)object).getId();
	}
 	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria){
		// Casting through Object makes the interface-typed context compile as the concrete class.
		// A caller whose context or criteria is not of the expected concrete class gets
		// ClassCastException at run time.
		return getCount((InvocationContext)(Object)invocationContext, (SystemHighlyAccurateSearchCriteria)searchCriteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long objectId){
		return getRowIndex((InvocationContext)(Object)invocationContext, (SystemHighlyAccurateSearchCriteria)searchCriteria, objectId);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria){
		return getList((InvocationContext)(Object)invocationContext, (SystemHighlyAccurateSearchCriteria)searchCriteria);
	}
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId){
		// Delegates straight to the remote getCurrentObject, so no search criteria or template are
		// involved here.
		return getCurrentObject((InvocationContext)(Object)invocationContext, objectId);
	}
	public  Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object){
		// The object must be a SystemHighlyAccurate; the saved copy, or null, is passed back.
		return save((InvocationContext)(Object)invocationContext, (SystemHighlyAccurate)object);
	}
	 public  void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){
		delete((InvocationContext)(Object)invocationContext, id);
	}
	public  void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){
		erase((InvocationContext)(Object)invocationContext, id);
	}
}
