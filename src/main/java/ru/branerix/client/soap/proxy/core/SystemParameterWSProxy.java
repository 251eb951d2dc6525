/*
 * Client proxy for a remote system-parameter SOAP service. Each typed method sends its arguments
 * as an Object array through the ServicesConnection under an operation QName and returns the first
 * result element, or null. The underscore methods implement UniversalListProxy by casting the
 * generic context and criteria to concrete types and calling the typed methods. Loading a single
 * record is built from the criteria template plus getList, and each template call replaces the
 * searchCriteria field.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unchecked")
public class SystemParameterWSProxy implements UniversalListProxy
{
	/**
	 * Every remote call names this service, but each operation QName uses a separate namespace
	 * that each method writes out in full, so a namespace change must be made in each of them.
	 */
	public final static QName SERVICE_QNAME =
		new QName("http://ws.provider.example/business/core/directories/sysparams/", "SystemParameterWS");

	protected ServicesConnection con;

	public SystemParameterWSProxy(ServicesConnection con)
	{
		this.con = con;
	}

	/**
	 * A class literal cannot carry a type argument, so this empty subclass gives invoke a concrete
	 * result class fixed to SystemParameter.
	 */
	public final static class SearchResultListSystemParameter extends SearchResultList<SystemParameter> {}

	public void delete(InvocationContext context, Long id)
	{
		// No result type is passed; delete and erase differ only in the operation name sent.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/directories/sysparams/xsd/", "delete"), new Object[] {context, id}, null);
	}

	public SystemParameter save(InvocationContext context, SystemParameter entity)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/directories/sysparams/xsd/", "save"), new Object[] {context, entity}, SystemParameter.class);
		// A null or empty result array gives null rather than an exception, and any extra elements
		// are ignored.
		return (result == null || result.length == 0) ? null : (SystemParameter) result[0];
	}

	public void erase(InvocationContext context, Long id)
	{
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/directories/sysparams/xsd/", "erase"), new Object[] {context, id}, null);
	}

	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/directories/sysparams/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}

	public SearchResultListSystemParameter getList(InvocationContext context, DirectoriesSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/directories/sysparams/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListSystemParameter.class);
		return (result == null || result.length == 0) ? null : (SearchResultListSystemParameter) result[0];
	}

	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/directories/sysparams/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}

    // UniversalListProxy implementation

	private DirectoriesSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate()
    {
        // Each call builds a new criteria object, so callers never share one, and the field keeps
        // only the latest.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object)
    {
        // A null argument passes the cast, then throws NullPointerException.
        return ((SystemParameter) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
        // This works only when the caller passes the objects-package InvocationContext and a
        // DirectoriesSearchCriteria; other implementations throw ClassCastException.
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
    public SystemParameter _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        // This cast needs DirectoriesSearchCriteria to be a CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // For id 42 the criteria carry count 1 and id list [42], so getList is asked for just that
        // record.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // A null or empty list gives null; otherwise the first array element is returned.
        return (list == null || list.isEmpty()) ? null : (SystemParameter) list.getObjList()[0];
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        erase((InvocationContext) context, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity)
    {
        return save((InvocationContext) context, (SystemParameter) entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        delete((InvocationContext) context, id);
    }
}
