/*
 * Client proxy for permit statements that sends every call as an operation of one SOAP service
 * through the shared ServicesConnection, with the invocation context as the first argument.
 * Besides save, delete, erase, counting, listing and row lookup, it offers two status updates: one
 * takes ids and the other takes full objects. The underscore-prefixed methods map the generic
 * list-proxy contract onto the typed calls by casting. A single statement is fetched by id through
 * getList with a one-id criteria.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Statement4PermitSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeclarationStatus;
import ru.branerix.ws.objects.vms.entities.Statement4Permit;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Statement4PermitWSProxy implements UniversalListProxy
{
    /**
     * Service name shared by all operations; each operation QName uses this namespace with "xsd/"
     * appended.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/", "Statement4PermitWS");
    protected ServicesConnection con;
    /**
     * Set to a new criteria every time _getSearchCriteriaTemplate runs, so it only reflects the
     * latest template handed out.
     */
    private Statement4PermitSearchCriteria searchCriteria;
    @SuppressWarnings("serial")
	public static final class SearchResultListStatement4Permit extends SearchResultList<Statement4Permit>{}
    
    public Statement4PermitWSProxy(ServicesConnection con)
    {
        this.con = con;
    }

    public void delete(InvocationContext context, Long id)
    {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/", "delete"), new Object[]{ context, id }, null);
    }
    /**
     * The saved statement comes from the service response rather than from the argument; a null or
     * empty response array makes this return null.
     */
    public Statement4Permit save(InvocationContext context, Statement4Permit entity)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/", "save"), new Object[]{ context, entity }, Statement4Permit.class);
        if (result == null || result.length == 0)
            return null;
        return (Statement4Permit)result[0];
    }
    public void erase(InvocationContext context, Long id)
    {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/", "erase"), new Object[]{ context, id }, null);
    }
    /**
     * Returns the first element of the response as the count, or null when the response is absent
     * or empty.
     */
    public Integer getCount(InvocationContext context, Statement4PermitSearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/", "getCount"), new Object[]{ context, criteria }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }
    public SearchResultListStatement4Permit getList(InvocationContext context, Statement4PermitSearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/", "getList"), new Object[]{ context, criteria }, SearchResultListStatement4Permit.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListStatement4Permit)result[0];
    }
    /**
     * Position of the given id among the records matching the criteria, as computed by the
     * service; null if nothing comes back.
     */
    public Integer getRowIndex(InvocationContext context, Statement4PermitSearchCriteria criteria, Long id)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/", "getRowIndex"), new Object[]{ context, criteria, id }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }
    /**
     * Sends only the two ids and the context. No result is expected, so the caller gets no
     * confirmation of the new status here.
     */
    public void updateStatementStatusById(InvocationContext context, Long statementId, Long statusId)
    {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/", "updateStatementStatusById"), new Object[]{ context, statementId, statusId }, null);
    }
    /**
     * Sends the whole statement and status objects rather than their ids. Like the id-based
     * variant, it expects no result.
     */
    public void updateStatementStatus(InvocationContext context, Statement4Permit statement, DeclarationStatus status)
    {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/", "updateStatementStatus"), new Object[]{ context, statement, status }, null);
    }

    public ISearchCriteria _getSearchCriteriaTemplate() 
        { searchCriteria = new Statement4PermitSearchCriteria(); return searchCriteria; }
    /**
     * Casts to Statement4Permit, so any other object type throws ClassCastException.
     */
    public Long _universalGetId(Object object) 
        { return ((Statement4Permit)object).getId(); }
    /**
     * The generic context is cast to the concrete InvocationContext; an object of any other
     * implementing type would throw ClassCastException here and in the sibling adapters.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
        { return getCount((InvocationContext)context, (Statement4PermitSearchCriteria)criteria); }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
        { return getRowIndex((InvocationContext)context, (Statement4PermitSearchCriteria)criteria, id); }
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
        { return getList((InvocationContext)context, (Statement4PermitSearchCriteria)criteria); }

    /**
     * Builds a one-row criteria for just this id and loads it through the list adapter. For id 7,
     * the request carries idList [7] with count 1. The method returns null when no list or an
     * empty list comes back, and otherwise the first object.
     */
    public Statement4Permit _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{ id });
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        if (list == null || list.isEmpty())
            return null;
        return (Statement4Permit)list.getObjList()[0];
    }
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) 
        { return save((InvocationContext)context, (Statement4Permit)object); }
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) 
        { delete((InvocationContext)context, id); }
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
        { erase((InvocationContext)context, id); }
}
