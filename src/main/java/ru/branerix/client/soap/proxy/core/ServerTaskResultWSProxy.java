/*
 * Client stub for a SOAP service holding ServerTaskResult records. Typed methods pack their
 * arguments into an Object array, name the operation with a QName and call the shared
 * ServicesConnection. They take the reply's first element, or null when the reply is null or
 * empty. The underscore-prefixed methods satisfy UniversalListProxy by casting generic arguments
 * to the concrete types and delegating to the typed methods. Alongside the record operations, two
 * calls take a file name instead of an id: deleteFile and getURLFromName.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.ServerTaskResultSearchCriteria;
import ru.branerix.ws.objects.core.entities.ServerTaskResult;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ServerTaskResultWSProxy implements UniversalListProxy {

    /**
     * Passed as the service name on every call made by this class.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/taskresult/", "ServerTaskResultWS");

    protected ServicesConnection con;

    /**
     * Overwritten by each _getSearchCriteriaTemplate call, so it refers only to the latest
     * template handed out.
     */
    private ServerTaskResultSearchCriteria searchCriteria;

    /**
     * Gives the generic list a class literal for invoke's result type, which erasure otherwise
     * rules out.
     */
    public static final class SearchResultListServerTaskResult extends SearchResultList<ServerTaskResult> {
    }

    public ServerTaskResultWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * _universalDelete routes here while _universalErase routes to erase, so the two generic entry
     * points reach different remote operations.
     */
    public void delete(InvocationContext invocationContext, Long ServerTaskResultId) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "delete"), new Object[]{invocationContext, ServerTaskResultId}, null);
    }

    public ServerTaskResult save(InvocationContext invocationContext, ServerTaskResult task) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "save"), new Object[]{invocationContext, task}, ServerTaskResult.class);
        return (res == null || res.length==0) ? null : (ServerTaskResult) res[0];
    }

    public void erase(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "erase"), new Object[]{invocationContext, id}, null);
    }

    /**
     * Takes a file name, not a record id; invokeVoid is used because no result is read.
     */
    public void deleteFile(InvocationContext invocationContext, String fileName) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "deleteFile"), new Object[]{invocationContext, fileName}, null);
    }

    public Integer getCount(InvocationContext invocationContext, ServerTaskResultSearchCriteria criteria) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "getCount"), new Object[]{invocationContext, criteria}, Integer.class);
        return (res == null || res.length==0) ? null : (Integer) res[0];
    }

    public SearchResultListServerTaskResult getList(InvocationContext invocationContext, ServerTaskResultSearchCriteria criteria) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "getList"), new Object[]{invocationContext, criteria}, SearchResultListServerTaskResult.class);
        return (res == null || res.length==0) ? null : (SearchResultListServerTaskResult) res[0];
    }

    /**
     * Returns the position reported for objId under these criteria, or null on an empty reply.
     */
    public Integer getRowIndex(InvocationContext invocationContext, ServerTaskResultSearchCriteria criteria, Long objId) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "getRowIndex"), new Object[]{invocationContext, criteria, objId}, Integer.class);
        return (res == null || res.length==0) ? null : (Integer) res[0];
    }

    /**
     * Returns the String from the reply for fileName; null on an empty reply, and
     * ClassCastException if the first element is not a String.
     */
    public String getURLFromName(InvocationContext invocationContext, String fileName) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "getURLFromName"), new Object[]{invocationContext, fileName}, String.class);
        return (res == null || res.length==0) ? null : (String) res[0];
    }

    /**
     * Returns a new criteria object on every call, so generic callers can modify it without
     * affecting one handed out earlier.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
    	searchCriteria = new ServerTaskResultSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((ServerTaskResult) object).getId();
    }

    /**
     * Each adapter casts the interface-level context to ru.branerix.ws.objects.InvocationContext
     * and the criteria to ServerTaskResultSearchCriteria; other implementations throw
     * ClassCastException.
     */
    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServerTaskResultSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServerTaskResultSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServerTaskResultSearchCriteria) criteria);
    }

    /**
     * Fetches one record by id through _universalLoadList. For id 7 the template gets count 1 and
     * idList {7}; a null or empty list yields null, otherwise the first element, cast to
     * ServerTaskResult.
     */
    @Override
    public ServerTaskResult _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    	CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    	_sc.setCount(1);
    	_sc.setIdList(new Long[]{id});
        
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        
        if (list!=null && !list.isEmpty())
        	return (ServerTaskResult) list.getObjList()[0];
        else return null;
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    /**
     * Casts the object to ServerTaskResult before saving, so passing any other type throws
     * ClassCastException.
     */
    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServerTaskResult) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

}
