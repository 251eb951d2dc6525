/*
 * Client-side proxy for SubsystemCore directory records on the SubsystemCoreWS SOAP service,
 * sending every call through a shared ServicesConnection. Typed methods pack the context and
 * arguments into an Object array and hand them, with an operation QName, to con.invoke or
 * con.invokeVoid. Methods that return a value take only the first element of the reply. Searches
 * use the general DirectoriesSearchCriteria type, not a SubsystemCore-specific one. The
 * UniversalListProxy methods cast generic arguments to these concrete types and delegate, so a
 * cast failure surfaces as ClassCastException before any call is sent.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.entities.SubsystemCore;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SubsystemCoreWSProxy implements UniversalListProxy {
    /**
     * Service name shared by all calls; operation names use the .../subsystemcore/xsd/ namespace,
     * which ends in a slash.
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/directories/subsystemcore/", "SubsystemCoreWS");
    protected ServicesConnection con;

    public SubsystemCoreWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * A non-generic subclass, so SearchResultListSubsystemCore.class can be given to invoke as the
     * reply type of getList.
     */
    public final static class SearchResultListSubsystemCore extends SearchResultList<SubsystemCore> {}

    public void delete(InvocationContext context, Long id) {
        // No reply is expected, so null is passed where invoke would take a result class.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/directories/subsystemcore/xsd/", "delete"),
                new Object[]{ context, id }, null);
    }

    public SubsystemCore save(InvocationContext context, SubsystemCore subsystemCore) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/directories/subsystemcore/xsd/", "save"), 
                new Object[]{ context, subsystemCore }, SubsystemCore.class);
        // The empty-or-null check means a missing reply becomes null; a non-empty reply has only
        // element 0 used.
        return (r == null || r.length == 0) ? null : (SubsystemCore) r[0];
    }
    
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/directories/subsystemcore/xsd/", "erase"),
                new Object[]{ context, id }, null);
    }

    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria searchCriteria) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/directories/subsystemcore/xsd/", "getCount"), 
                new Object[]{ context, searchCriteria }, Integer.class);
        // The count is unwrapped the same way as save: null when the reply is null or empty.
        return (r == null || r.length == 0) ? null : (Integer) r[0];
    }

    public SearchResultListSubsystemCore getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/directories/subsystemcore/xsd/", "getList"), 
                new Object[]{ context, searchCriteria }, SearchResultListSubsystemCore.class);
        return (r == null || r.length == 0) ? null : (SearchResultListSubsystemCore) r[0];
    }

    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long id) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/directories/subsystemcore/xsd/", "getRowIndex"), 
                new Object[]{ context, searchCriteria, id }, Integer.class);
        return (r == null || r.length == 0) ? null : (Integer) r[0];
    }

    /**
     * Overwritten by each _getSearchCriteriaTemplate call with a new DirectoriesSearchCriteria.
     */
    private DirectoriesSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Always returns a new instance, so filling one template leaves earlier ones unchanged.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object obj) {
         // Any object other than a SubsystemCore causes ClassCastException.
         return ((SubsystemCore)obj).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
        // The generic criteria must be a DirectoriesSearchCriteria and the context a
        // ru.branerix.ws.objects.InvocationContext, or the casts throw.
        return getCount((ru.branerix.ws.objects.InvocationContext)_context, (DirectoriesSearchCriteria)_searchCriteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext)_context, (DirectoriesSearchCriteria)_searchCriteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
        return getList((ru.branerix.ws.objects.InvocationContext)_context, (DirectoriesSearchCriteria)_searchCriteria);
    }

    @Override
    public SubsystemCore _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
        // Looks up one record by id: for id 7 the template is set to count 1 and idList [7] and
        // loaded through getList. Element 0 is returned, or null if the list is null or empty.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(ctx, _sc);
        if (list != null && !list.isEmpty()) {
            return (SubsystemCore)list.getObjList()[0];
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
        // Casts the object to SubsystemCore before save; the result may be null when the reply is
        // empty.
        return save((ru.branerix.ws.objects.InvocationContext)ctx, (SubsystemCore)obj);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext)ctx, id);
    }

}
