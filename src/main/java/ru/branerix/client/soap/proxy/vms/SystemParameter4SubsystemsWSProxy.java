/*
 * Client-side stub for a remote SOAP service that stores SystemParameter4Subsystems entities, and
 * every request goes over a shared ServicesConnection. Typed methods each map to one remote
 * operation, sending the invocation context first, then the method's arguments, and reading back
 * element 0 of the reply. The underscore-prefixed methods implement UniversalListProxy by casting
 * the generic arguments and forwarding to the typed methods, so shared list code can drive this
 * entity. Fetching a single object builds an id-filtered template and runs it through getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.SystemParameter4SubsystemsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SystemParameter4SubsystemsWSProxy implements UniversalListProxy{
		/**
		 * Identifies the remote service on every call; operation names are qualified separately
		 * inside each method.
		 */
		public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/", "SystemParameter4SubsystemsWS");
		/**
		 * Shared connection used by all calls; it is protected, so subclasses can issue further
		 * requests.
		 */
		protected ServicesConnection con;
		/**
		 * Overwritten on each _getSearchCriteriaTemplate call with the template just created.
		 */
		private SystemParameter4SubsystemsSearchCriteria searchCriteria;
		 public SystemParameter4SubsystemsWSProxy(ServicesConnection con){
      this.con = con;
   }
   /**
    * A named subclass is needed so that invoke receives a real Class for the list reply;
    * SearchResultList<SystemParameter4Subsystems>.class is not legal Java.
    */
   public static final class SearchResultListSystemParameter4Subsystems extends SearchResultList<ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems>{}
		public void delete(InvocationContext invocationContext, java.lang.Long id){
      // A void remote call, so the expected result type is null and nothing is returned.
      con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/xsd/", "delete"),new Object[]{ invocationContext, id },null);
   }
   public ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems save(InvocationContext invocationContext, ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems systemParameter4Subsystems){
      // The entity's Class is the expected reply type, and the first element of the returned array
      // is the saved entity.
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/xsd/", "save"),new Object[]{ invocationContext, systemParameter4Subsystems },ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems.class);
   // Null or empty replies turn into null rather than an exception; this guard repeats in each
   // returning method.
   if( r == null || r.length == 0 ) return null;
   return ((ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems)r[0]);
   }
   public void erase(InvocationContext invocationContext, java.lang.Long id){
      // Same parameters as delete, but it calls the remote erase operation instead.
      con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/xsd/", "erase"),new Object[]{ invocationContext, id },null);
   }
   public java.lang.Integer getCount(InvocationContext invocationContext, ru.branerix.ws.objects.vms.SystemParameter4SubsystemsSearchCriteria systemParameter4SubsystemsSearchCriteria){
      // Returns the server's count for the criteria, or null when no reply element arrives.
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/xsd/", "getCount"),new Object[]{ invocationContext, systemParameter4SubsystemsSearchCriteria },java.lang.Integer.class);
   if( r == null || r.length == 0 ) return null;
   return ((java.lang.Integer)r[0]);
   }
   public SearchResultListSystemParameter4Subsystems getList(InvocationContext invocationContext, ru.branerix.ws.objects.vms.SystemParameter4SubsystemsSearchCriteria systemParameter4SubsystemsSearchCriteria){
      // The reply is cast to the nested list class given as the expected type.
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/xsd/", "getList"),new Object[]{ invocationContext, systemParameter4SubsystemsSearchCriteria },SearchResultListSystemParameter4Subsystems.class);
   if( r == null || r.length == 0 ) return null;
   return ((SearchResultListSystemParameter4Subsystems)r[0]);
   }
   public java.lang.Integer getRowIndex(InvocationContext invocationContext, ru.branerix.ws.objects.vms.SystemParameter4SubsystemsSearchCriteria systemParameter4SubsystemsSearchCriteria, java.lang.Long objectId){
      // Arguments go in the order context, criteria, id; a missing reply gives null.
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/systemparameter4subsystems/xsd/", "getRowIndex"),new Object[]{ invocationContext, systemParameter4SubsystemsSearchCriteria, objectId },java.lang.Integer.class);
   if( r == null || r.length == 0 ) return null;
   return ((java.lang.Integer)r[0]);
   }
   @Override
	public ISearchCriteria _getSearchCriteriaTemplate(){
		// A fresh template per call, also stored in the searchCriteria field.
		searchCriteria = new ru.branerix.ws.objects.vms.SystemParameter4SubsystemsSearchCriteria();
		return searchCriteria;
	}
 	public Long _universalGetId(Object object){
		// The object must be a SystemParameter4Subsystems, or ClassCastException follows.
		return ((ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems)object).getId();
	}
 	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria){
		// The detour through Object lets the compiler accept converting the interface context to
		// the concrete class. The conversion still fails at run time unless the passed object
		// really is that class, and a criteria object of another type fails the same way.
		return getCount((InvocationContext)(Object)invocationContext, (SystemParameter4SubsystemsSearchCriteria)searchCriteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long objectId){
		return getRowIndex((InvocationContext)(Object)invocationContext, (SystemParameter4SubsystemsSearchCriteria)searchCriteria, objectId);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria){
		return getList((InvocationContext)(Object)invocationContext, (SystemParameter4SubsystemsSearchCriteria)searchCriteria);
	}
	@Override
	public SystemParameter4Subsystems _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long currentObjectId){
		// Requesting a template replaces the searchCriteria field as a side effect; the cast
		// assumes the criteria extends CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		// Example: currentObjectId 7 yields count 1 and idList [7], so getList is asked for that
		// single id.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{currentObjectId});
		SearchResultList _l = (SearchResultList)this._universalLoadList(invocationContext, _sc);
		// An absent or empty list yields null; otherwise the first element of getObjList is cast
		// and returned.
		if (_l!=null && !_l.isEmpty())
			return (SystemParameter4Subsystems)_l.getObjList()[0];
		return null;
	}
	public  Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object){
		// The object must be a SystemParameter4Subsystems; save's result, possibly null, is
		// returned.
		return save((InvocationContext)(Object)invocationContext, (SystemParameter4Subsystems)object);
	}
	 public  void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){
		delete((InvocationContext)(Object)invocationContext, id);
	}
	public  void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){
		erase((InvocationContext)(Object)invocationContext, id);
	}
}
