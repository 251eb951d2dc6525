/*
 * Client-side SOAP proxy for FontSet in the mapnik namespace. Each operation becomes a call on the
 * shared ServicesConnection, carrying a service QName, an operation QName and an argument array
 * that begins with the context. Calls that return a value pass the expected class to invoke and
 * hand back the first reply element, or null for a null or empty reply. delete and erase use
 * invokeVoid. The _universal methods satisfy UniversalListProxy by casting generic arguments to
 * FontSet, AbstractMapnikEntrySearchCriteria and the concrete context type, then delegating to the
 * typed methods.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.FontSet;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Сервис-слой для FontSet
 *
 */
public class FontSetWSProxy  implements UniversalListProxy{

	/**
	 * Service name sent with every call; operation names live in the matching "/xsd/" namespace.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/mapnik/", "FontSetWS");
	
	/**
	 * Set only by the constructor; a null connection makes the first call throw
	 * NullPointerException.
	 */
	protected ServicesConnection con;
	
	public FontSetWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * обощенный результат для последующей загрузки из сервиса
	 */
	public static final class SearchResultListFontSet extends SearchResultList<FontSet> {
	}
	
	public void delete(InvocationContext context, Long objectId){
		// invokeVoid gets null in the slot where typed calls pass the result class.
		con.invokeVoid(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "delete"),
						new Object[] { context, objectId }, 
						null);
	}
	
	public FontSet save(InvocationContext context, FontSet object){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "save"),
						new Object[] { context, object }, 
						FontSet.class);
		// The value comes from the first reply element, not from the argument, and is null for a
		// null or empty reply.
		return (res==null || res.length==0)? null : (FontSet)res[0];
	}
	
	/**
	 * Same argument array as delete, but sent to the separate "erase" operation.
	 */
	public  void erase(InvocationContext context, Long objectId){
		con.invokeVoid(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "erase"),
						new Object[] { context, objectId }, 
						null);
	}
	
	/**
	 * Метод получения одного объекта
	 * @param context - контекст (сессия) где будет происходить действие над данным объектом
	 * @param objectId - id запрашиваемого объекта
	 * @return  - непосредственно объект, полученный с сервера
	 */
	public FontSet getCurrentObject(InvocationContext context, Long objectId){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getCurrentObject"),
						new Object[] { context, objectId }, 
						FontSet.class);
		return (res==null || res.length==0)? null : (FontSet)res[0];
	}

	
	////////////////////////////////////////////////////////////////////////////
	//
	// дополнительные методы списка
	//
	////////////////////////////////////////////////////////////////////////////
		
	public Integer getCount(InvocationContext context, AbstractMapnikEntrySearchCriteria searchCriteria){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getCount"),
						new Object[] { context, searchCriteria }, 
						Integer.class);
		// Null for a null or empty reply, so direct unboxing can throw NullPointerException.
		return (res==null || res.length==0)? null : (Integer)res[0];
	}
	
	/**
	 * SearchResultListFontSet.class fixes the element type for invoke, which
	 * SearchResultList<FontSet> cannot do as a class literal.
	 */
	public SearchResultListFontSet getList(InvocationContext context, AbstractMapnikEntrySearchCriteria searchCriteria){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getList"),
						new Object[] { context, searchCriteria }, 
						SearchResultListFontSet.class);
		return (res==null || res.length==0)? null : (SearchResultListFontSet)res[0];
	}
	
	public  Integer getRowIndex(InvocationContext context, AbstractMapnikEntrySearchCriteria searchCriteria, Long objectId){
		Object[] res = con.invoke(SERVICE_QNAME,
						new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getRowIndex"),
						new Object[] { context, searchCriteria, objectId }, 
						Integer.class);
		// Returns the server's row position of objectId for these criteria, or null.
		return (res==null || res.length==0)? null : (Integer)res[0];
	}
	
	/** {@inheritDoc} */
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId){
		// The cast through Object converts the interface-package context; at runtime it must be a
		// ru.branerix.ws.objects.InvocationContext or ClassCastException is thrown.
		return getCurrentObject((InvocationContext)(Object)context, objectId);
	}
	
	
	/**
	 * Возвращает полноценный шаблон данного критерия поиска
	 */
	private AbstractMapnikEntrySearchCriteria searchCriteria;
	/**
	 * AbstractMapnikEntrySearchCriteria is constructed directly here; every call makes a new
	 * instance, stores it in the field and returns it, so templates are not shared between
	 * callers.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new AbstractMapnikEntrySearchCriteria();
		return searchCriteria;
	}

	
	////////////////////////////////////////////////////////////////////////////
	//
	// стандартные методы UniversalListProxy
	//
	////////////////////////////////////////////////////////////////////////////


	/** {@inheritDoc} */
	public Long _universalGetId(Object object){
		// Only FontSet objects are accepted; other types throw ClassCastException and null throws
		// NullPointerException.
		return ((FontSet)object).getId();
	}

	/** {@inheritDoc} */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId){
		// The criteria must be an AbstractMapnikEntrySearchCriteria, such as the template above,
		// or the cast fails.
		return getRowIndex((InvocationContext)(Object)context, (AbstractMapnikEntrySearchCriteria)searchCriteria, objectId);
	}
	
	/** {@inheritDoc} */
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria){
		// Returns getList's result typed as ISearchResultList, which is null when the reply was
		// null or empty.
		return getList((InvocationContext)(Object)context, (AbstractMapnikEntrySearchCriteria)searchCriteria);
	}
	
	/** {@inheritDoc} */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria){
		return getCount((InvocationContext)(Object)context, (AbstractMapnikEntrySearchCriteria)searchCriteria);
	}
	
	/** {@inheritDoc} */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object item){
		// The item must be a FontSet; the saved object from the reply is returned, or null.
		return save((InvocationContext)(Object)context, (FontSet)item);
	}
	
	/** {@inheritDoc} */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId){
		delete((InvocationContext)(Object)context, objectId);
	}
	
	/** {@inheritDoc} */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId){
		// Delegates to erase, a different server operation from delete even though both take the
		// same arguments.
		erase((InvocationContext)(Object)context, objectId);
	}

}
