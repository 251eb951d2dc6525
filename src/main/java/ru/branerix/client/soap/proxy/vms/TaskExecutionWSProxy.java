/*
 * Client-side stub for a remote SOAP service holding TaskExecution entities, with calls going
 * through a shared ServicesConnection. Unlike an entity-specific criteria class, every search here
 * takes the general DirectoriesSearchCriteria. Each typed method sends the invocation context and
 * its arguments to one named remote operation, then returns element 0 of the reply or null. The
 * underscore-prefixed methods implement UniversalListProxy by casting generic arguments and
 * forwarding them, and single-object lookup runs an id-filtered getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.TaskExecution;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TaskExecutionWSProxy implements UniversalListProxy{
		/**
		 * Service identity attached to every call; each method qualifies its operation name with
		 * its own namespace.
		 */
		public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/police/directories/task-execution", "TaskExecutionWS");
		protected ServicesConnection con;
		/**
		 * Typed as the general DirectoriesSearchCriteria; it is replaced on each template request.
		 */
		private DirectoriesSearchCriteria searchCriteria;
		 public TaskExecutionWSProxy(ServicesConnection con){
      this.con = con;
   }
   /**
    * A concrete subclass so that invoke can be given a Class for the list reply despite generic
    * erasure.
    */
   public static final class SearchResultListTaskExecution extends SearchResultList<ru.branerix.ws.objects.police.entities.TaskExecution>{}
		public void delete(InvocationContext invocationContext, java.lang.Long id){
      // Void remote call; nothing is returned, and the result type is null.
      con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/police/directories/task-execution/xsd/", "delete"),new Object[]{ invocationContext, id },null);
   }
   public ru.branerix.ws.objects.police.entities.TaskExecution save(InvocationContext invocationContext, ru.branerix.ws.objects.police.entities.TaskExecution systemEntity){
      // TaskExecution.class is the expected reply type; element 0 of the reply is the stored
      // entity.
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/police/directories/task-execution/xsd/", "save"),new Object[]{ invocationContext, systemEntity },ru.branerix.ws.objects.police.entities.TaskExecution.class);
   // Returns null on a null or empty reply, so callers must check the result instead of expecting
   // an exception.
   if( r == null || r.length == 0 ) return null;
   return ((ru.branerix.ws.objects.police.entities.TaskExecution)r[0]);
   }
   public void erase(InvocationContext invocationContext, java.lang.Long id){
      // Same arguments as delete, but it sends them to the separate erase operation.
      con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/police/directories/task-execution/xsd/", "erase"),new Object[]{ invocationContext, id },null);
   }
   public java.lang.Integer getCount(InvocationContext invocationContext, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria){
      // Any DirectoriesSearchCriteria is accepted, and the server's Integer count is returned
      // unchanged, or null.
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/police/directories/task-execution/xsd/", "getCount"),new Object[]{ invocationContext, searchCriteria },java.lang.Integer.class);
   if( r == null || r.length == 0 ) return null;
   return ((java.lang.Integer)r[0]);
   }
   public SearchResultListTaskExecution getList(InvocationContext invocationContext, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria){
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/police/directories/task-execution/xsd/", "getList"),new Object[]{ invocationContext, searchCriteria },SearchResultListTaskExecution.class);
   if( r == null || r.length == 0 ) return null;
   return ((SearchResultListTaskExecution)r[0]);
   }
   public java.lang.Integer getRowIndex(InvocationContext invocationContext, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria, java.lang.Long objectId){
      // Sends context, criteria and id in that order and returns the Integer reply, or null.
      Object[] r = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/police/directories/task-execution/xsd/", "getRowIndex"),new Object[]{ invocationContext, searchCriteria, objectId },java.lang.Integer.class);
   if( r == null || r.length == 0 ) return null;
   return ((java.lang.Integer)r[0]);
   }
   @Override
	public ISearchCriteria _getSearchCriteriaTemplate(){
		// Each call makes a new DirectoriesSearchCriteria and stores it in the field.
		searchCriteria = new ru.branerix.ws.objects.core.DirectoriesSearchCriteria();
		return searchCriteria;
	}
 	public Long _universalGetId(Object object){
		// Throws ClassCastException unless the object is a TaskExecution.
		return ((ru.branerix.ws.objects.police.entities.TaskExecution)object).getId();
	}
 	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria){
		// The cast through Object compiles, but it throws ClassCastException at run time if the
		// context is not the concrete InvocationContext class; criteria must be a
		// DirectoriesSearchCriteria.
		return getCount((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)searchCriteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long objectId){
		return getRowIndex((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)searchCriteria, objectId);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria){
		return getList((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)searchCriteria);
	}
	@Override
	public TaskExecution _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long currentObjectId){
		// The template call overwrites the searchCriteria field; the cast needs
		// DirectoriesSearchCriteria to be a CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		// For id 15 this asks getList for count 1 with idList [15].
		_sc.setCount(1);
		_sc.setIdList(new Long[]{currentObjectId});
		SearchResultList _l = (SearchResultList)this._universalLoadList(invocationContext, _sc);
		// An absent or empty list gives null; otherwise the first entry of getObjList is returned.
		if (_l!=null && !_l.isEmpty())
			return (TaskExecution)_l.getObjList()[0];
		return null;
	}
	public  Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object){
		// The object must be a TaskExecution; the value save returns, possibly null, is handed
		// back.
		return save((InvocationContext)(Object)invocationContext, (TaskExecution)object);
	}
	 public  void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){
		delete((InvocationContext)(Object)invocationContext, id);
	}
	public  void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id){
		erase((InvocationContext)(Object)invocationContext, id);
	}
}
