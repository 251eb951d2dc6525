/*
 * Client-side stub for the geoarea-to-rights-owner link web service. Each typed method packs the
 * invocation context and its arguments into an Object array and sends them through the shared
 * ServicesConnection, addressed by the service QName and an operation QName. It then unwraps the
 * first element of the reply. The underscore-prefixed methods implement UniversalListProxy: they
 * cast their generic arguments to the concrete types and delegate to the typed methods, so generic
 * list code can count, page, save and remove links without knowing the entity.
 * _universalGetCurrentObject chains _getSearchCriteriaTemplate and _universalLoadList to fetch a
 * single link by id.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.Geoarea2RightsOwnerLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.GeoareaPermisions;
import ru.branerix.ws.objects.cartography.entities.Geoarea2RightsOwnerLink;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Geoarea2RightsOwnerLinkWSProxy implements UniversalListProxy {
    
    /**
     * Service name sent with every call; each operation name uses the same namespace with an xsd/
     * suffix added.
     */
    public final static QName SERVICE_QNAME = 
        new QName("http://ws.branerix.ru/business/cartography/permissions/", "Geoarea2RightsOwnerLinkWS");

    /**
     * Connection supplied at construction and used for every remote call; the constructor does not
     * check it, so a null connection fails with a NullPointerException on the first call.
     */
    protected ServicesConnection con;
    
    /**
     * Holds the template built by the latest _getSearchCriteriaTemplate call; each call replaces
     * it with a new instance.
     */
    private Geoarea2RightsOwnerLinkSearchCriteria searchCriteria;

    public Geoarea2RightsOwnerLinkWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    /**
     * Concrete subclass that gives getList a plain Class object tied to the link element type,
     * which a generic class literal cannot express.
     */
    public final static class SearchResultListGeoarea2RightsOwnerLink extends SearchResultList<Geoarea2RightsOwnerLink> {
    }

    /**
     * Sends the context and id with a null result type, so nothing comes back to the caller.
     */
    public void delete(InvocationContext ic, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "delete"), //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, id}, null);
    }

    public Geoarea2RightsOwnerLink save(InvocationContext ic, Geoarea2RightsOwnerLink object) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "save"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, object}, Geoarea2RightsOwnerLink.class);
        // A null or empty reply array yields null rather than an exception, so callers must check
        // the result.
        if (res != null && res.length != 0) {
            return (Geoarea2RightsOwnerLink) res[0];
        }
        return null;
    }

    public void erase(InvocationContext ic, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "erase"), //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, id}, null);
    }

    /**
     * Returns the number of links the server reports for the criteria, or null when no value comes
     * back.
     */
    public Integer getCount(InvocationContext ic, Geoarea2RightsOwnerLinkSearchCriteria sc) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "getCount"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, sc}, Integer.class);
        if (res != null && res.length != 0) {
            return (Integer) res[0];
        }
        return null;
    }

    public SearchResultListGeoarea2RightsOwnerLink getList(InvocationContext ic, Geoarea2RightsOwnerLinkSearchCriteria sc) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "getList"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, sc}, SearchResultListGeoarea2RightsOwnerLink.class);
        if (res != null && res.length != 0) {
            return (SearchResultListGeoarea2RightsOwnerLink) res[0];
        }
        return null;
    }

    /**
     * Position of the object with objId within the list the criteria select, as reported by the
     * server; null on an empty reply.
     */
    public Integer getRowIndex(InvocationContext ic, Geoarea2RightsOwnerLinkSearchCriteria sc, Long objId) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "getRowIndex"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, sc, objId}, Integer.class);
        if (res != null && res.length != 0) {
            return (Integer) res[0];
        }
        return null;
    }

    /**
     * Same call shape as getGeoareaPermisionsByUser with scale sent as an extra third argument;
     * the reply's first element is cast to a GeoareaPermisions array.
     */
    public GeoareaPermisions [] getSimplifyGeoareaPermisionsByUser(InvocationContext ic, Long personId, Double scale) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "getSimplifyGeoareaPermisionsByUser"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, personId, scale}, GeoareaPermisions[].class);
        if (res != null && res.length != 0) {
            return (GeoareaPermisions []) res[0];
        }
        return null;
    }

    public GeoareaPermisions [] getGeoareaPermisionsByUser(InvocationContext ic, Long personId) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "getGeoareaPermisionsByUser"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, personId}, GeoareaPermisions[].class);
        if (res != null && res.length != 0) {
            return (GeoareaPermisions []) res[0];
        }
        return null;
    }

    /**
     * Sends the selected node and returns the server's integer result, or null on an empty reply.
     */
    public Integer getPermisionsByNode(InvocationContext ic, Node selected) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/permissions/xsd/", "getPermisionsByNode"),  //$NON-NLS-1$ //$NON-NLS-2$
            new Object[] {ic, selected}, Integer.class);
        if (res != null && res.length != 0) {
            return (Integer) res[0];
        }
        return null;
    }
    
    /**
     * Creates a fresh criteria object on every call, so filling one template does not affect
     * templates handed out earlier.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new Geoarea2RightsOwnerLinkSearchCriteria();
        return searchCriteria;
    }

    /**
     * Throws ClassCastException if the object is not a Geoarea2RightsOwnerLink.
     */
    public Long _universalGetId(Object object) {
        return ((Geoarea2RightsOwnerLink) object).getId();
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long objId) {
        // The context and criteria must be the concrete ws.objects types, otherwise the casts
        // throw ClassCastException before any remote call is made.
        return getRowIndex((InvocationContext) ic, (Geoarea2RightsOwnerLinkSearchCriteria) sc, objId);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
        return getList((InvocationContext)ic, (Geoarea2RightsOwnerLinkSearchCriteria)sc);
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
        return getCount((InvocationContext) ic, (Geoarea2RightsOwnerLinkSearchCriteria) sc);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) {
        return save((InvocationContext) ic, (Geoarea2RightsOwnerLink) obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        delete((InvocationContext) ic, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        erase((InvocationContext) ic, id);
    }

    @Override
    public Geoarea2RightsOwnerLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        // Works only while the template type extends CommonSearchCriteria; otherwise this cast
        // fails.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // Limits the request to one row filtered by the single id; for example, id 7 sends idList
        // {7} with count 1, so the first entry of the reply is the wanted link.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        SearchResultList searchResultList = (SearchResultList) _universalLoadList(ic, _sc);
        // Returns null when the list is missing or empty, meaning the server returned no link for
        // this id.
        if(searchResultList!=null && !searchResultList.isEmpty()) {
            return (Geoarea2RightsOwnerLink) searchResultList.getObjList()[0];
        }
        return null;
    }
}
