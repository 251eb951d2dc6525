/*
 * Client stub for ContainerSite objects: each method forwards its arguments to one operation of a
 * remote web service through the ServicesConnection given at construction and unwraps the first
 * element of the reply. Besides the usual save, delete, erase, count, list and row-index
 * operations it exposes queries that take an id array and a date range, and a file import that
 * returns records as a result list. The UniversalListProxy methods cast their generic arguments
 * and delegate to the typed ones, so generic list code and direct callers share one path to the
 * service.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ContainerSiteSearchCriteria;
import ru.branerix.ws.objects.vms.VisitedContainerSite;
import ru.branerix.ws.objects.vms.entities.ContainerSite;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContainerSiteWSProxy implements UniversalListProxy {

    /**
     * Every call pairs this service name with an operation QName in the same namespace plus xsd/.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/containersite/", "ContainerSiteWS");

    protected ServicesConnection con;

    public ContainerSiteWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Reply class for getList and importContainerSiteFromFile; the subclass gives the generic list
     * a concrete class literal.
     */
    public static final class SearchResultListContainerSite extends SearchResultList<ContainerSite> {}

    public void delete(InvocationContext context, Long id) {
        // No reply type is given since delete returns nothing.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "delete"),
            new Object[] {context, id}, null);
    }

    public ContainerSite save(InvocationContext context, ContainerSite object) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "save"),
            new Object[] {context, object}, ContainerSite.class);
        if(result == null || result.length == 0) return null;
        return (ContainerSite) result[0];
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "erase"),
            new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, ContainerSiteSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "getCount"),
            new Object[] {context, criteria}, Integer.class);
        if(result == null || result.length == 0) return null;
        return (Integer) result[0];
    }

    public SearchResultListContainerSite getList(InvocationContext context, ContainerSiteSearchCriteria criteria) {
        // Returns null when the reply is null or empty; otherwise the first element cast to the
        // list subclass.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "getList"),
            new Object[] {context, criteria}, SearchResultListContainerSite.class);
        if(result == null || result.length == 0) return null;
        return (SearchResultListContainerSite) result[0];
    }

    public Integer getRowIndex(InvocationContext context, ContainerSiteSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "getRowIndex"),
            new Object[] {context, criteria, id}, Integer.class);
        if(result == null || result.length == 0) return null;
        return (Integer) result[0];
    }

    public VisitedContainerSite[] getVisitedContainerSite(InvocationContext context, Long[] ids, Date from, Date to) {
        // The argument array is {context, ids, from, to}, and the expected reply is a whole
        // VisitedContainerSite array held as the first reply element.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "getVisitedContainerSite"),
            new Object[] {context, ids, from, to}, VisitedContainerSite[].class);
        if(result == null || result.length == 0) return null;
        return (VisitedContainerSite[]) result[0];
    }

    public SearchResultListContainerSite importContainerSiteFromFile(InvocationContext context, String fileName) {
        // Only the file name string is sent, not file contents; the result comes back in the same
        // list type as getList.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "importContainerSiteFromFile"),
            new Object[] {context, fileName}, SearchResultListContainerSite.class);
        if(result == null || result.length == 0) return null;
        return (SearchResultListContainerSite) result[0];
    }

    public String getBbox(InvocationContext context, Long[] ids, Date from, Date to) {
        // Takes the same ids and date range as getVisitedContainerSite but expects a single String
        // as the first reply element, or returns null.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "getBbox"),
            new Object[] {context, ids, from, to}, String.class);
        if(result == null || result.length == 0) return null;
        return (String) result[0];
    }

    private ContainerSiteSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object replaces the stored one on each call.
        searchCriteria = new ContainerSiteSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((ContainerSite) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // Cast through Object because the interface's InvocationContext and the one this class
        // imports are different types; a ClassCastException follows if the runtime object is not
        // the imported type.
        return getCount((InvocationContext) (Object) context, (ContainerSiteSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (ContainerSiteSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (ContainerSiteSearchCriteria) criteria);
    }

    @Override
    public ContainerSite _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Looks up one ContainerSite by id via the list operation, relying on the criteria type
        // being a CommonSearchCriteria; count is set to 1 and the id list holds only this id, e.g.
        // {15}.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // Null reply or empty list yields null; the first object is returned otherwise.
        if(list == null || list.isEmpty()) return null;
        return (ContainerSite) list.getObjList()[0];
   }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return save((InvocationContext) (Object) context, (ContainerSite) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }
}
