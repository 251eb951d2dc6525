/*
 * Client proxy that turns typed calls on road-link records into operations of a remote SOAP
 * service. Each call goes through the shared ServicesConnection, and its arguments go with the
 * invocation context first. The typed methods name each operation in the service namespace with
 * "xsd/" appended. The underscore-prefixed methods fit these calls to the generic list-proxy
 * contract by casting generic contexts, criteria and objects to the concrete types. Loading one
 * record by id goes through the list operation, using a criteria narrowed to that single id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Statement2RoadLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Statement2RoadLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Statement2RoadLinkWSProxy implements UniversalListProxy
{
    /**
     * Qualified name of the remote service that every call here targets; operation names use this
     * namespace plus "xsd/".
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/cargo/link/", "Statement2RoadLinkWS");
    protected ServicesConnection con;
    /**
     * Holds the criteria most recently created by _getSearchCriteriaTemplate; each call to that
     * method replaces it.
     */
    private Statement2RoadLinkSearchCriteria searchCriteria;
    @SuppressWarnings("serial")
	public static final class SearchResultListStatement2RoadLink extends SearchResultList<Statement2RoadLink>{}
    
    /**
     * The connection is stored as given and shared by every operation; nothing here checks it for
     * null.
     */
    public Statement2RoadLinkWSProxy(ServicesConnection con)
    {
        this.con = con;
    }

    public void delete(InvocationContext context, Long id)
    {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "delete"), new Object[]{ context, id }, null);
    }
    /**
     * Returns the record the service sends back, which may differ from the argument passed in; a
     * null or zero-length response array yields null instead of an exception.
     */
    public Statement2RoadLink save(InvocationContext context, Statement2RoadLink entity)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "save"), new Object[]{ context, entity }, Statement2RoadLink.class);
        if (result == null || result.length == 0)
            return null;
        return (Statement2RoadLink)result[0];
    }
    public void erase(InvocationContext context, Long id)
    {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "erase"), new Object[]{ context, id }, null);
    }
    /**
     * Only the first element of the response is used; a missing response yields null, so callers
     * must handle a null count rather than assume zero.
     */
    public Integer getCount(InvocationContext context, Statement2RoadLinkSearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "getCount"), new Object[]{ context, criteria }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }
    public SearchResultListStatement2RoadLink getList(InvocationContext context, Statement2RoadLinkSearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "getList"), new Object[]{ context, criteria }, SearchResultListStatement2RoadLink.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListStatement2RoadLink)result[0];
    }
    /**
     * Asks the service for the position of the record with this id within the ordering the
     * criteria describes; null when the service returns nothing.
     */
    public Integer getRowIndex(InvocationContext context, Statement2RoadLinkSearchCriteria criteria, Long id)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "getRowIndex"), new Object[]{ context, criteria, id }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }

    public ISearchCriteria _getSearchCriteriaTemplate() 
        { searchCriteria = new Statement2RoadLinkSearchCriteria(); return searchCriteria; }
    /**
     * Throws ClassCastException for any object that is not a road link.
     */
    public Long _universalGetId(Object object) 
        { return ((Statement2RoadLink)object).getId(); }
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
        { return getCount((InvocationContext)context, (Statement2RoadLinkSearchCriteria)criteria); }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
        { return getRowIndex((InvocationContext)context, (Statement2RoadLinkSearchCriteria)criteria, id); }
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
        { return getList((InvocationContext)context, (Statement2RoadLinkSearchCriteria)criteria); }

    /**
     * Fetches one record by reusing the list operation: a fresh criteria is capped at one row and
     * filtered to the single id, so id 42 gives idList [42] and count 1. The cast assumes the
     * template is a CommonSearchCriteria. A missing or empty list yields null; otherwise the first
     * element is returned.
     */
    public Statement2RoadLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{ id });
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        if (list == null || list.isEmpty())
            return null;
        return (Statement2RoadLink)list.getObjList()[0];
    }
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) 
        { return save((InvocationContext)context, (Statement2RoadLink)object); }
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) 
        { delete((InvocationContext)context, id); }
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
        { erase((InvocationContext)context, id); }
}
