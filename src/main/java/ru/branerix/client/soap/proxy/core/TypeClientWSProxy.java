/*
 * Client proxy for a remote client-type SOAP service. Each typed method wraps its arguments in an
 * Object array, sends them through the ServicesConnection under an operation QName, and returns
 * the first returned element, or null if the array is null or empty. The underscore methods adapt
 * UniversalListProxy to those calls by casting generic arguments to concrete types. Fetching one
 * record by id reuses the criteria template and getList, so it also resets the searchCriteria
 * field.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.entities.TypeClient;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unchecked")
public class TypeClientWSProxy implements UniversalListProxy
{
	/**
	 * Shared by every call; each operation QName uses its own namespace spelled out in each
	 * method, so the two must be kept consistent by hand.
	 */
	public final static QName SERVICE_QNAME =
		new QName("http://ws.provider.example/business/core/directories/typeclient/", "TypeClientWS");

	protected ServicesConnection con;

	public TypeClientWSProxy(ServicesConnection con)
	{
		this.con = con;
	}

	/**
	 * Because a class literal cannot carry a type argument, this empty subclass gives invoke a
	 * concrete class with TypeClient fixed as the element type.
	 */
	public final static class SearchResultListTypeClient extends SearchResultList<TypeClient> {}

	public void delete(InvocationContext context, Long id)
	{
		// Passes null as the result type; erase sends the same arguments under another operation
		// name.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/directories/typeclient/xsd/", "delete"), new Object[] {context, id}, null);
	}

	public TypeClient save(InvocationContext context, TypeClient entity)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/directories/typeclient/xsd/", "save"), new Object[] {context, entity}, TypeClient.class);
		// The ternary turns a null or empty result array into null and reads only the first
		// element.
		return (result == null || result.length == 0) ? null : (TypeClient) result[0];
	}

	public void erase(InvocationContext context, Long id)
	{
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/directories/typeclient/xsd/", "erase"), new Object[] {context, id}, null);
	}

	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/directories/typeclient/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}

	public SearchResultListTypeClient getList(InvocationContext context, DirectoriesSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/directories/typeclient/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListTypeClient.class);
		return (result == null || result.length == 0) ? null : (SearchResultListTypeClient) result[0];
	}

	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/directories/typeclient/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
		// Context, criteria and id are sent in that order; a missing result yields null.
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}

    // UniversalListProxy implementation

	private DirectoriesSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate()
    {
        // Every call builds a new DirectoriesSearchCriteria, and the field keeps only the latest
        // one.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object)
    {
        // A null object passes the cast and then throws NullPointerException.
        return ((TypeClient) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
        // Passing any other InvocationContext or criteria implementation throws ClassCastException
        // here.
        return getCount((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
    {
        return getRowIndex((InvocationContext) context, (DirectoriesSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
        return getList((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public TypeClient _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        // The cast succeeds only while DirectoriesSearchCriteria is a CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // For id 7 the criteria become count 1 and id list [7], asking getList for that single
        // record.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // An empty or null list gives null; otherwise the first array element is cast to
        // TypeClient.
        return (list == null || list.isEmpty()) ? null : (TypeClient) list.getObjList()[0];
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        erase((InvocationContext) context, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity)
    {
        return save((InvocationContext) context, (TypeClient) entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        delete((InvocationContext) context, id);
    }
}
