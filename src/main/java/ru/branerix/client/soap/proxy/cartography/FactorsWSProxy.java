/*
 * Client-side SOAP proxy for Factors. Every operation goes through the shared ServicesConnection
 * as a service QName, an operation QName and an argument array that starts with the context. Typed
 * methods pass the expected result class to invoke and return the first reply element, or null
 * when the reply is null or empty. delete and erase use invokeVoid and return nothing. The
 * _universal methods implement UniversalListProxy by casting the generic context, criteria and
 * items to their concrete types and delegating to the typed methods, so a generic list component
 * can drive this service.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.Factors;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Сервис-слой для Factors
 *
 */
public class FactorsWSProxy implements UniversalListProxy{

	/**
	 * Names the service for every call; each operation is named separately in the same namespace
	 * with an "/xsd/" suffix.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/directories/factors/", "FactorsWS");
	
	/**
	 * Set once by the constructor and used by every call; if it is null, the first call throws
	 * NullPointerException.
	 */
	protected ServicesConnection con;
	
	public FactorsWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * обощенный результат для последующей загрузки из сервиса
	 */
	public static final class SearchResultListFactors extends SearchResultList<Factors> {
	}
	
	/**
	 * The last argument is null where typed calls pass a result class, because this call returns
	 * nothing.
	 */
	public void delete(InvocationContext context, Long objectId){
		con.invokeVoid(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/directories/factors/xsd/", "delete"),
						new Object[] { context, objectId }, 
						null);
	}
	
	public Factors save(InvocationContext context, Factors object){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/directories/factors/xsd/", "save"),
						new Object[] { context, object }, 
						Factors.class);
		// Only the first reply element is used, and a null or empty reply gives null, so callers
		// must check the result before using the saved object.
		return (res==null || res.length==0)? null : (Factors)res[0];
	}
	
	public  void erase(InvocationContext context, Long objectId){
		con.invokeVoid(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/directories/factors/xsd/", "erase"),
						new Object[] { context, objectId }, 
						null);
	}
	
	/**
	 * Метод получения одного объекта
	 * @param context - контекст (сессия) где будет происходить действие над данным объектом
	 * @param objectId - id запрашиваемого объекта
	 * @return  - непосредственно объект, полученный с сервера
	 */
	public Factors getCurrentObject(InvocationContext context, Long objectId){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/directories/factors/xsd/", "getCurrentObject"),
						new Object[] { context, objectId }, 
						Factors.class);
		return (res==null || res.length==0)? null : (Factors)res[0];
	}

	
	////////////////////////////////////////////////////////////////////////////
	//
	// дополнительные методы списка
	//
	////////////////////////////////////////////////////////////////////////////
		
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria searchCriteria){
		// The result is null for a null or empty reply, so unboxing it to int can throw
		// NullPointerException.
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/directories/factors/xsd/", "getCount"),
						new Object[] { context, searchCriteria }, 
						Integer.class);
		return (res==null || res.length==0)? null : (Integer)res[0];
	}
	
	/**
	 * Passes SearchResultListFactors.class because a class literal cannot express
	 * SearchResultList<Factors>; the nested subclass fixes the element type.
	 */
	public SearchResultListFactors getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/directories/factors/xsd/", "getList"),
						new Object[] { context, searchCriteria }, 
						SearchResultListFactors.class);
		return (res==null || res.length==0)? null : (SearchResultListFactors)res[0];
	}
	
	/**
	 * Returns the server's position of objectId within the list the criteria select, or null for a
	 * null or empty reply.
	 */
	public  Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long objectId){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/directories/factors/xsd/", "getRowIndex"),
						new Object[] { context, searchCriteria, objectId }, 
						Integer.class);
		return (res==null || res.length==0)? null : (Integer)res[0];
	}
	
	/** {@inheritDoc} */
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId){
		// Casting through Object lets the interface-package context be cast to
		// ru.branerix.ws.objects.InvocationContext; an argument of any other class throws
		// ClassCastException.
		return getCurrentObject((InvocationContext)(Object)context, objectId);
	}
	
	
	/**
	 * Возвращает полноценный шаблон данного критерия поиска
	 */
	private DirectoriesSearchCriteria searchCriteria;
	/**
	 * Each call creates a new DirectoriesSearchCriteria, overwrites the field with it and returns
	 * it, so every caller starts from a freshly constructed template.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	
	////////////////////////////////////////////////////////////////////////////
	//
	// стандартные методы UniversalListProxy
	//
	////////////////////////////////////////////////////////////////////////////


	/** {@inheritDoc} */
	public Long _universalGetId(Object object){
		// An object that is not a Factors throws ClassCastException, and null throws
		// NullPointerException.
		return ((Factors)object).getId();
	}

	/** {@inheritDoc} */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId){
		// The criteria must be a DirectoriesSearchCriteria, as _getSearchCriteriaTemplate returns;
		// other ISearchCriteria types fail the cast.
		return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria, objectId);
	}
	
	/** {@inheritDoc} */
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria){
		return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
	}
	
	/** {@inheritDoc} */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria){
		return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
	}
	
	/** {@inheritDoc} */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object item){
		// The item must be a Factors; the object from the save reply, possibly null, comes back as
		// Object.
		return save((InvocationContext)(Object)context, (Factors)item);
	}
	
	/** {@inheritDoc} */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId){
		delete((InvocationContext)(Object)context, objectId);
	}
	
	/** {@inheritDoc} */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId){
		// delete and erase reach different server operations with identical arguments, so the two
		// wrappers must not be swapped.
		erase((InvocationContext)(Object)context, objectId);
	}

}
