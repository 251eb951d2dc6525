/*
 * Client proxy for a remote tuning-entity SOAP service. Each typed method sends an Object array of
 * arguments through the ServicesConnection and takes the first element of the returned array as
 * its result, or null when nothing comes back. The underscore methods satisfy UniversalListProxy
 * by casting generic context, criteria and entity arguments to concrete types. A single record is
 * fetched by its own remote operation rather than through a list query.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.TuningEntitySearchCriteria;
import ru.branerix.ws.objects.core.entities.TuningEntity;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unchecked")
public class TuningWSProxy implements UniversalListProxy
{
	/**
	 * All calls address this service, while every operation QName uses a separate namespace
	 * written out in each method; both must change together.
	 */
	public final static QName SERVICE_QNAME =
		new QName("http://ws.provider.example/business/core/tuning/", "TuningWS");

	protected ServicesConnection con;

	public TuningWSProxy(ServicesConnection con)
	{
		this.con = con;
	}

	/**
	 * An empty subclass stands in for SearchResultList<TuningEntity>, because a class literal
	 * cannot hold a type argument and invoke needs a concrete result class.
	 */
	public final static class SearchResultListTuningEntity extends SearchResultList<TuningEntity> {}

	public void delete(InvocationContext context, Long id)
	{
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/tuning/xsd/", "delete"), new Object[] {context, id}, null);
	}

	public TuningEntity save(InvocationContext context, TuningEntity entity)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/tuning/xsd/", "save"), new Object[] {context, entity}, TuningEntity.class);
		return (result == null || result.length == 0) ? null : (TuningEntity) result[0];
	}

	public void erase(InvocationContext context, Long id)
	{
		// Sends only context and id, with a null result type; it is the same call shape as delete,
		// under another operation name.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/tuning/xsd/", "erase"), new Object[] {context, id}, null);
	}

	public Integer getCount(InvocationContext context, TuningEntitySearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/tuning/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
		// A null or empty result array yields null, so an absent count reaches callers as null,
		// not zero.
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}

	public SearchResultListTuningEntity getList(InvocationContext context, TuningEntitySearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/tuning/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListTuningEntity.class);
		return (result == null || result.length == 0) ? null : (SearchResultListTuningEntity) result[0];
	}

	public Integer getRowIndex(InvocationContext context, TuningEntitySearchCriteria criteria, Long id)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/tuning/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}

	public TuningEntity getCurrentObject(InvocationContext context, Long id)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/tuning/xsd/", "getCurrentObject"), new Object[] {context, id}, TuningEntity.class);
		// Unlike a list query, this asks the service for one object by id.
		return (result == null || result.length == 0) ? null : (TuningEntity) result[0];
	}

    // UniversalListProxy implementation

	private TuningEntitySearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate()
    {
        // A fresh criteria object per call keeps callers from sharing one; the field is
        // overwritten each time.
        searchCriteria = new TuningEntitySearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object)
    {
        // Throws ClassCastException for a non-TuningEntity, and NullPointerException for null.
        return ((TuningEntity) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
        // Both casts fail with ClassCastException unless the caller passes the objects-package
        // InvocationContext and a TuningEntitySearchCriteria.
        return getCount((InvocationContext) context, (TuningEntitySearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
    {
        return getRowIndex((InvocationContext) context, (TuningEntitySearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
        return getList((InvocationContext) context, (TuningEntitySearchCriteria) criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        // Delegates to the dedicated remote operation and leaves the searchCriteria field
        // untouched.
        return getCurrentObject((InvocationContext) context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        erase((InvocationContext) context, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity)
    {
        // A wrong entity type fails at the cast, before any remote call.
        return save((InvocationContext) context, (TuningEntity) entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        delete((InvocationContext) context, id);
    }
}
