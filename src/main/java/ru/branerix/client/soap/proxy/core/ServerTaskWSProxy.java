/*
 * Client-side proxy that maps operations on ServerTask records to SOAP calls on the ServerTaskWS
 * service through a ServicesConnection. Each typed method builds an operation QName and packs the
 * context and arguments into an Object array. It then passes them to con.invoke, which takes the
 * expected result class, or to con.invokeVoid; value-returning methods unwrap the first element of
 * the reply. The underscore-prefixed UniversalListProxy methods cast the generic context, criteria
 * and objects to the concrete types and delegate to the typed methods, so generic list code can
 * count, load, save and remove tasks.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.ServerTaskSearchCriteria;
import ru.branerix.ws.objects.core.entities.ServerTask;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ServerTaskWSProxy implements UniversalListProxy {
    /**
     * Service name used by every call; operation names below are qualified with a separate
     * .../task/xsd namespace instead of this one.
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/task/", "ServerTaskWS");
    protected ServicesConnection con;

    /**
     * The connection is only stored here; every operation goes through it.
     */
    public ServerTaskWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * A concrete subclass is needed because Java has no class literal for
     * SearchResultList<ServerTask>; getList passes SearchResultListServerTask.class as the
     * expected reply type.
     */
    public final static class SearchResultListServerTask extends SearchResultList<ServerTask> {}

    public void delete(InvocationContext context, Long id) {
        // invokeVoid receives null in the slot where invoke gets a result class, since delete
        // returns nothing.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "delete"),
                new Object[]{ context, id }, null);
    }

    public ServerTask save(InvocationContext context, ServerTask serverTask) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "save"), 
                new Object[]{ context, serverTask }, ServerTask.class);
        // A null or empty reply array yields null instead of an exception; otherwise element 0 is
        // cast, and a reply of another type fails here with ClassCastException.
        return (r == null || r.length == 0) ? null : (ServerTask) r[0];
    }
    
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "erase"),
                new Object[]{ context, id }, null);
    }

    public Integer getCount(InvocationContext context, ServerTaskSearchCriteria searchCriteria) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "getCount"), 
                new Object[]{ context, searchCriteria }, Integer.class);
        return (r == null || r.length == 0) ? null : (Integer) r[0];
    }

    public SearchResultListServerTask getList(InvocationContext context, ServerTaskSearchCriteria searchCriteria) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "getList"), 
                new Object[]{ context, searchCriteria }, SearchResultListServerTask.class);
        return (r == null || r.length == 0) ? null : (SearchResultListServerTask) r[0];
    }

    public Integer getRowIndex(InvocationContext context, ServerTaskSearchCriteria searchCriteria, Long id) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/task/xsd", "getRowIndex"), 
                new Object[]{ context, searchCriteria, id }, Integer.class);
        return (r == null || r.length == 0) ? null : (Integer) r[0];
    }

    /**
     * Holds the template most recently created by _getSearchCriteriaTemplate; each call replaces
     * it.
     */
    private ServerTaskSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object on every call, so two callers filling templates never share one
        // instance.
        searchCriteria = new ServerTaskSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object obj) {
         // Throws ClassCastException for any object that is not a ServerTask.
         return ((ServerTask)obj).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
        // Casts fail with ClassCastException unless the context is an
        // ru.branerix.ws.objects.InvocationContext and the criteria is a ServerTaskSearchCriteria.
        return getCount((ru.branerix.ws.objects.InvocationContext)_context, (ServerTaskSearchCriteria)_searchCriteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext)_context, (ServerTaskSearchCriteria)_searchCriteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
        return getList((ru.branerix.ws.objects.InvocationContext)_context, (ServerTaskSearchCriteria)_searchCriteria);
    }

    @Override
    public ServerTask _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
        // Fetches one task by id. For id 42 the template gets count 1 and idList [42], the list is
        // loaded through _universalLoadList, and element 0 of its object array is returned; a null
        // or empty list gives null. The cast assumes the template is a CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(ctx, _sc);
        if (list != null && !list.isEmpty()) {
            return (ServerTask)list.getObjList()[0];
        } else {
            return null;
        }
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext)ctx, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj) {
        // Returns whatever save unwrapped from the reply, so the result may be null.
        return save((ru.branerix.ws.objects.InvocationContext)ctx, (ServerTask)obj);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext)ctx, id);
    }

}
