/*
 * Client-side proxy for TransportTypesR entities that maps typed calls onto operations of the
 * TransportTypesRWS service through a ServicesConnection and also serves them through the generic
 * UniversalListProxy methods. Each typed method names its operation in the service's xsd
 * namespace, sends the context and arguments as an Object array with the expected return class,
 * and returns the first element of the reply, or null when the reply is null or empty. Besides the
 * list, count, save and delete operations, it can fetch one object by id and a whole array of
 * transport types in one call. The underscore-prefixed methods cast their generic arguments to the
 * concrete types and delegate to the typed methods.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.TransportTypesRSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.TransportTypesR;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportTypesRWSProxy implements UniversalListProxy {
	
	/**
	 * Service name for every call; each operation name adds an xsd/ segment to the same namespace,
	 * so both strings must change together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/route/", "TransportTypesRWS");
	
	/**
	 * Set in the constructor and used by every call; the proxy never replaces it.
	 */
	protected ServicesConnection con;
	
	/**
	 * Non-generic subtype given to the connection as the return class of getList, because a class
	 * literal cannot carry the TransportTypesR type argument.
	 */
	public static final class SearchResultListTransportTypesR extends SearchResultList<TransportTypesR> {
	}

	/**
	 * Replaced by each _getSearchCriteriaTemplate call with the newest criteria.
	 */
	private TransportTypesRSearchCriteria searchCriteria;

	public TransportTypesRWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Sends the context and id; invokeVoid gets null as return class, so no reply value is read.
	 */
	public void delete(InvocationContext context, Long obj) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "delete"), new Object[] {context,obj}, null);
	}




	/**
	 * Returns the TransportTypesR from the first element of the reply, or null when the reply is
	 * null or empty.
	 */
	public TransportTypesR save(InvocationContext context, TransportTypesR obj) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "save"), new Object[] {context,obj}, TransportTypesR.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (TransportTypesR) result[0];
	}




	public void erase(InvocationContext context, Long obj) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "erase"), new Object[] {context,obj}, null);
	}




	/**
	 * The Integer is null on an empty reply, so unboxing it unchecked can throw a
	 * NullPointerException.
	 */
	public Integer getCount(InvocationContext context, TransportTypesRSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "getCount"), new Object[] {context,searchCriteria}, Integer.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Integer) result[0];
	}




	public SearchResultListTransportTypesR getList(InvocationContext context, TransportTypesRSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "getList"), new Object[] {context,searchCriteria}, SearchResultListTransportTypesR.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (SearchResultListTransportTypesR) result[0];
	}




	/**
	 * Sends the criteria and the id as second and third arguments; a missing answer comes back as
	 * null.
	 */
	public Integer getRowIndex(InvocationContext context, TransportTypesRSearchCriteria searchCriteria, Long obj) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "getRowIndex"), new Object[] {context,searchCriteria,obj}, Integer.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (Integer) result[0];
	}




	/**
	 * Fetches one TransportTypesR by id in a single remote call; null when the reply has no
	 * element.
	 */
	public TransportTypesR getCurrentObject(InvocationContext context, Long obj) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "getCurrentObject"), new Object[] {context,obj}, TransportTypesR.class);
		if(result == null || result.length == 0)
			return null;
		else
			return (TransportTypesR) result[0];
	}




	/**
	 * The return class is the array type, so the whole array is expected as the first element of
	 * the reply; it is returned as is, and null means the reply itself was empty, not that the
	 * array had no entries.
	 */
	public TransportTypesR[] getTransportTypes(InvocationContext context) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/route/xsd/", "getTransportTypes"), new Object[] {context}, TransportTypesR[].class);
		if(result == null || result.length == 0)
			return null;
		else
			return (TransportTypesR[]) result[0];
	}


	/**
	 * Each call builds a new, empty TransportTypesRSearchCriteria, so earlier criteria are not
	 * shared.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new TransportTypesRSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((TransportTypesR)object).getId();
	}

	/**
	 * Callers must pass an objects-package InvocationContext and a TransportTypesRSearchCriteria;
	 * other types throw ClassCastException before the remote call, as in every _universal method
	 * here.
	 */
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext) context, (TransportTypesRSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) context, (TransportTypesRSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getCount((InvocationContext) context, (TransportTypesRSearchCriteria) criteria);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) context, (TransportTypesR) object);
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
	 * Uses the remote getCurrentObject directly, so no criteria object is built for a single
	 * lookup.
	 */
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		return getCurrentObject((InvocationContext) context, id);
	}


  
}
