/*
 * Client-side proxy for Style entities that maps typed calls onto operations of the StyleWS
 * service through a ServicesConnection and also serves them through the generic UniversalListProxy
 * methods. Each typed method names its operation in the service's xsd namespace, sends the context
 * and arguments as an Object array with the expected return class, and returns the first element
 * of the reply, or null when the reply is null or empty. Searches use
 * AbstractMapnikEntrySearchCriteria, and the underscore-prefixed methods cast their generic
 * arguments to the concrete types before delegating. Fetching one object by id uses a remote
 * getCurrentObject operation rather than the list call.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Style;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StyleWSProxy implements UniversalListProxy {
	
	/**
	 * Service name for every call; operation names add an xsd/ segment to the same namespace, so
	 * both strings change together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/mapnik/", "StyleWS");
	
	protected ServicesConnection con;
	
	/**
	 * Non-generic subtype used as the return class of getList, since a class literal cannot carry
	 * the Style type argument.
	 */
	public static final class SearchResultListStyle extends SearchResultList<Style> {
	}

	/**
	 * Replaced by each _getSearchCriteriaTemplate call with the newest criteria.
	 */
	private AbstractMapnikEntrySearchCriteria searchCriteria;

	public StyleWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Sends the context and id; invokeVoid gets null as return class, so nothing is read back.
	 */
	public void delete(InvocationContext context, Long obj) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "delete"), new Object[] {context,obj}, null);
	}




	/**
	 * Returns the Style from the first element of the reply, or null when the reply is null or
	 * empty.
	 */
	public Style save(InvocationContext context, Style obj) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "save"), new Object[] {context,obj}, Style.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Style) result[0];
	}




	public void erase(InvocationContext context, Long obj) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "erase"), new Object[] {context,obj}, null);
	}




	/**
	 * The returned Integer can be null on an empty reply, so unboxing it unchecked can throw a
	 * NullPointerException.
	 */
	public Integer getCount(InvocationContext context, AbstractMapnikEntrySearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getCount"), new Object[] {context,searchCriteria}, Integer.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Integer) result[0];
	}




	public SearchResultListStyle getList(InvocationContext context, AbstractMapnikEntrySearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getList"), new Object[] {context,searchCriteria}, SearchResultListStyle.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (SearchResultListStyle) result[0];
	}




	/**
	 * Sends the criteria and the id as the second and third arguments; a missing answer comes back
	 * as null.
	 */
	public Integer getRowIndex(InvocationContext context, AbstractMapnikEntrySearchCriteria searchCriteria, Long obj) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getRowIndex"), new Object[] {context,searchCriteria,obj}, Integer.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Integer) result[0];
	}




	/**
	 * Asks the service for one Style by id in a single call; null when the reply has no element.
	 */
	public Style getCurrentObject(InvocationContext context, Long obj) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getCurrentObject"), new Object[] {context,obj}, Style.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Style) result[0];
	}


	/**
	 * Each call builds a new, empty criteria object, so earlier ones are not shared with the new
	 * caller.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new AbstractMapnikEntrySearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((Style)object).getId();
	}

	/**
	 * Callers must pass an objects-package InvocationContext and an
	 * AbstractMapnikEntrySearchCriteria; other types throw ClassCastException before any remote
	 * call, as in every _universal method here.
	 */
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) context, (AbstractMapnikEntrySearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) context, (AbstractMapnikEntrySearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getCount((InvocationContext) context, (AbstractMapnikEntrySearchCriteria) criteria);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) context, (Style) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) context, id);
	}

	/**
	 * Delegates straight to the remote getCurrentObject, so no criteria object is built for a
	 * single lookup.
	 */
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		return getCurrentObject((InvocationContext) context, id);
	}


  
}
