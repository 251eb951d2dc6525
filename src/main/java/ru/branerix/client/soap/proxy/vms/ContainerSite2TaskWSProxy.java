/*
 * Client stub for ContainerSite2Task objects that forwards each operation to a remote web service
 * over a shared ServicesConnection. Calls go out as an operation QName in the service's xsd
 * namespace plus an argument array that starts with the invocation context, and replies are
 * unwrapped by taking their first element. Generic list code reaches the same operations through
 * the UniversalListProxy methods, which only cast and delegate, so changing a typed method changes
 * both paths.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ContainerSite2TaskSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ContainerSite2Task;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContainerSite2TaskWSProxy implements UniversalListProxy {

    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/containersite2task/", "ContainerSite2TaskWS");

    /**
     * Set once by the constructor and used by every remote call in this class.
     */
    protected ServicesConnection con;

    public ContainerSite2TaskWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete reply class for getList; a generic SearchResultList<ContainerSite2Task> has no
     * class literal of its own, so this subclass supplies one.
     */
    public static final class SearchResultListContainerSite2Task extends SearchResultList<ContainerSite2Task> {}

    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite2task/xsd/", "delete"),
            new Object[] {context, id}, null);
    }

    public ContainerSite2Task save(InvocationContext context, ContainerSite2Task object) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite2task/xsd/", "save"),
            new Object[] {context, object}, ContainerSite2Task.class);
        // A null or zero-length reply maps to null, so save can return null even when no exception
        // is raised.
        if(result == null || result.length == 0) return null;
        return (ContainerSite2Task) result[0];
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite2task/xsd/", "erase"),
            new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, ContainerSite2TaskSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite2task/xsd/", "getCount"),
            new Object[] {context, criteria}, Integer.class);
        if(result == null || result.length == 0) return null;
        return (Integer) result[0];
    }

    public SearchResultListContainerSite2Task getList(InvocationContext context, ContainerSite2TaskSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite2task/xsd/", "getList"),
            new Object[] {context, criteria}, SearchResultListContainerSite2Task.class);
        if(result == null || result.length == 0) return null;
        return (SearchResultListContainerSite2Task) result[0];
    }

    public Integer getRowIndex(InvocationContext context, ContainerSite2TaskSearchCriteria criteria, Long id) {
        // Sends criteria and id together, as {context, criteria, id}, and returns the first reply
        // element or null.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite2task/xsd/", "getRowIndex"),
            new Object[] {context, criteria, id}, Integer.class);
        if(result == null || result.length == 0) return null;
        return (Integer) result[0];
    }

    private ContainerSite2TaskSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Replaces the stored criteria on each call, so callers get a new template object every
        // time.
        searchCriteria = new ContainerSite2TaskSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        // Fails with ClassCastException for objects of other types and with NullPointerException
        // for null.
        return ((ContainerSite2Task) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getCount((InvocationContext) (Object) context, (ContainerSite2TaskSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        // The double cast compiles only because it passes through Object; it succeeds at run time
        // only if the context is actually of the ru.branerix.ws.objects type.
        return getRowIndex((InvocationContext) (Object) context, (ContainerSite2TaskSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (ContainerSite2TaskSearchCriteria) criteria);
    }

    @Override
    public ContainerSite2Task _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // With count 1 and a one-element id list such as {7}, the lookup asks the list operation
        // for just that record.
        _sc.setIdList(new Long[] {id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // An empty or null list yields null; otherwise only the first object is returned, cast to
        // ContainerSite2Task.
        if(list == null || list.isEmpty()) return null;
        return (ContainerSite2Task) list.getObjList()[0];
   }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return save((InvocationContext) (Object) context, (ContainerSite2Task) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }
}
