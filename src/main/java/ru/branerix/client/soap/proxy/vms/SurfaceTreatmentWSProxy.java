/*
 * Client-side stub for a remote SOAP service that manages SurfaceTreatment records, with every
 * call sent through one shared ServicesConnection. Each typed method builds an operation QName and
 * packs the invocation context and its arguments into an Object array. It then either makes a void
 * call or unwraps element 0 of the returned array. The underscore-prefixed methods adapt the
 * generic UniversalListProxy contract to these typed calls by casting, so list code can count,
 * page, locate, load, save, delete and erase without knowing the entity type. Loading a single
 * object reuses getList with an id filter.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.SurfaceTreatmentSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SurfaceTreatment;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SurfaceTreatmentWSProxy implements UniversalListProxy{
		/**
		 * Passed as the service identity on every call; each operation QName below carries its own
		 * namespace.
		 */
		public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/", "SurfaceTreatmentWS");
		/**
		 * Every remote call goes through this connection; it is protected, so subclasses can reach
		 * it.
		 */
		protected ServicesConnection con;
		/**
		 * Holds the criteria most recently created by _getSearchCriteriaTemplate; each template
		 * call replaces it.
		 */
		private SurfaceTreatmentSearchCriteria searchCriteria;
		 public SurfaceTreatmentWSProxy(ServicesConnection con){
      this.con = con;
   }
   /**
    * Concrete non-generic subclass, so a Class token can be handed to invoke as the expected reply
    * type; SearchResultList<SurfaceTreatment>.class cannot be written because of type erasure.
    */
   public static final class SearchResultListSurfaceTreatment extends SearchResultList<ru.branerix.ws.objects.vms.entities.SurfaceTreatment>{}
		public void delete(InvocationContext invocationContext, java.lang.Long id){
      // invokeVoid reads no reply, so null is passed where the other calls pass the expected
      // result class.
      con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/xsd/", "delete"),new Object[]{ invocationContext, id },null);
   }
   public ru.branerix.ws.objects.vms.entities.SurfaceTreatment save(InvocationContext invocationContext, ru.branerix.ws.objects.vms.entities.SurfaceTreatment surfaceTreatment){
      // The entity class tells the connection how to read the reply; the saved object is expected
      // as the first array element.
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/xsd/", "save"),new Object[]{ invocationContext, surfaceTreatment },ru.branerix.ws.objects.vms.entities.SurfaceTreatment.class);
   // A null or empty reply becomes a null result instead of an exception, so callers must check
   // for null; the same guard recurs in every returning call below.
   if( r == null || r.length == 0 ) return null;
   return ((ru.branerix.ws.objects.vms.entities.SurfaceTreatment)r[0]);
   }
   public void erase(InvocationContext invocationContext, java.lang.Long id){
      // Same argument shape as delete, but it targets the separate remote erase operation.
      con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/xsd/", "erase"),new Object[]{ invocationContext, id },null);
   }
   public java.lang.Integer getCount(InvocationContext invocationContext, ru.branerix.ws.objects.vms.SurfaceTreatmentSearchCriteria surfaceTreatmentSearchCriteria){
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/xsd/", "getCount"),new Object[]{ invocationContext, surfaceTreatmentSearchCriteria },java.lang.Integer.class);
   if( r == null || r.length == 0 ) return null;
   return ((java.lang.Integer)r[0]);
   }
   public SearchResultListSurfaceTreatment getList(InvocationContext invocationContext, ru.branerix.ws.objects.vms.SurfaceTreatmentSearchCriteria surfaceTreatmentSearchCriteria){
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/xsd/", "getList"),new Object[]{ invocationContext, surfaceTreatmentSearchCriteria },SearchResultListSurfaceTreatment.class);
   if( r == null || r.length == 0 ) return null;
   return ((SearchResultListSurfaceTreatment)r[0]);
   }
   public java.lang.Integer getRowIndex(InvocationContext invocationContext, ru.branerix.ws.objects.vms.SurfaceTreatmentSearchCriteria surfaceTreatmentSearchCriteria, java.lang.Long objectId){
      // The criteria and the object id go together in one argument array, in this order, matching
      // the remote signature.
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/xsd/", "getRowIndex"),new Object[]{ invocationContext, surfaceTreatmentSearchCriteria, objectId },java.lang.Integer.class);
   if( r == null || r.length == 0 ) return null;
   return ((java.lang.Integer)r[0]);
   }
   @Override
	public ISearchCriteria _getSearchCriteriaTemplate(){
		// A new instance is made on every call, so a caller filling one template does not alter a
		// template handed out earlier.
		searchCriteria = new ru.branerix.ws.objects.vms.SurfaceTreatmentSearchCriteria();
		return searchCriteria;
	}
 	public Long _universalGetId(Object object){
		// Throws ClassCastException for any object that is not a SurfaceTreatment.
		return ((ru.branerix.ws.objects.vms.entities.SurfaceTreatment)object).getId();
	}
 	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria){
		// The cast through Object lets the interface-typed context compile as the concrete
		// InvocationContext class. At run time it still throws ClassCastException unless the
		// caller's object is an instance of that class, and the same holds for the criteria cast.
		return getCount((InvocationContext)(Object)invocationContext, (SurfaceTreatmentSearchCriteria)searchCriteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long objectId){
		return getRowIndex((InvocationContext)(Object)invocationContext, (SurfaceTreatmentSearchCriteria)searchCriteria, objectId);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria){
		return getList((InvocationContext)(Object)invocationContext, (SurfaceTreatmentSearchCriteria)searchCriteria);
	}
	@Override
	public SurfaceTreatment _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long currentObjectId){
		// The template call also replaces the searchCriteria field; the cast requires the criteria
		// type to be a CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		// For id 42 this sends count 1 and idList [42] through getList, so the lookup uses the
		// list operation rather than a dedicated one.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{currentObjectId});
		SearchResultList _l = (SearchResultList)this._universalLoadList(invocationContext, _sc);
		// A null or empty list means no match and yields null; otherwise element 0 of getObjList
		// is returned.
		if (_l!=null && !_l.isEmpty())
			return (SurfaceTreatment)_l.getObjList()[0];
		return null;
	}
	public  Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object){
		// The object must be a SurfaceTreatment; the result is whatever save returns, including
		// null on an empty reply.
		return save((InvocationContext)(Object)invocationContext, (SurfaceTreatment)object);
	}
	 public  void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){
		delete((InvocationContext)(Object)invocationContext, id);
	}
	public  void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){
		erase((InvocationContext)(Object)invocationContext, id);
	}
}
