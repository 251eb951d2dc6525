/*
 * Sends Hotkey4User operations to a remote service through a ServicesConnection and adapts them to
 * the UniversalListProxy interface. Each typed method builds an operation QName, packs the context
 * and arguments into an Object array in the operation's parameter order, and unwraps the first
 * element of the reply. The _universal methods cast the interface-level context, criteria and
 * entity to their concrete types and then delegate to the typed methods, so generic list code can
 * drive this service. The connection passed to the constructor is the state every call shares.
 */
package ru.branerix.client.soap.proxy.core;

import ru.branerix.client.ServicesConnection;

public class Hotkey4UserWSProxy implements ru.branerix.ws.proxy.UniversalListProxy
{
    /**
     * Identifies the service for every call in this class; each operation name uses this URI with
     * "xsd/" appended, so the two must change together or calls go to another namespace.
     */
    public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/hotkey4user/","Hotkey4UserWS");
    /**
     * Set once by the constructor and read by every remote call; nothing here checks it for null,
     * so a null connection fails on the first call.
     */
    protected ServicesConnection con;

    public Hotkey4UserWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * A concrete, non-generic subclass is needed because a class literal cannot carry a type
     * argument; getList passes this class to invoke so the reply can be read as a list of
     * Hotkey4User.
     */
    public static final class SearchResultListHotkey4User extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.core.entities.Hotkey4User> {}

    public void delete(ru.branerix.ws.objects.InvocationContext context, java.lang.Long id)
    {
        // Arguments travel by position as {context, id}, and the null last argument means no
        // result type is requested.
        con.invokeVoid(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/hotkey4user/xsd/", "delete"),
                new Object[]{context, id}
                , null);
    }

    public ru.branerix.ws.objects.core.entities.Hotkey4User save(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.entities.Hotkey4User entity)
    {
        // The entity class tells the connection which type to read from the reply, which comes
        // back as an array of parts.
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/hotkey4user/xsd/", "save"),
                new Object[]{context, entity}
                , ru.branerix.ws.objects.core.entities.Hotkey4User.class);
        // A null or empty reply becomes null, otherwise the first part is cast; for example r = {}
        // gives null and r = {h} gives h, while a part of another type throws ClassCastException
        // here.
        return r == null || r.length == 0 ? null : ((ru.branerix.ws.objects.core.entities.Hotkey4User)r[0]);
    }

    public void erase(ru.branerix.ws.objects.InvocationContext context, java.lang.Long id)
    {
        // The payload has the same shape as delete and only the operation name differs, so the
        // local name alone decides which server operation runs.
        con.invokeVoid(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/hotkey4user/xsd/", "erase"),
                new Object[]{context, id}
                , null);
    }

    public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.Hotkey4UserSearchCriteria criteria)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/hotkey4user/xsd/", "getCount"),
                new Object[]{context, criteria}
                , java.lang.Integer.class);
        return r == null || r.length == 0 ? null : ((java.lang.Integer)r[0]);
    }

    public SearchResultListHotkey4User getList(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.Hotkey4UserSearchCriteria criteria)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/hotkey4user/xsd/", "getList"),
                new Object[]{context, criteria}
                , SearchResultListHotkey4User.class);
        return r == null || r.length == 0 ? null : ((SearchResultListHotkey4User)r[0]);
    }

    public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.Hotkey4UserSearchCriteria criteria, java.lang.Long id)
    {
        // The order context, criteria, id must match the operation's parameter order, because the
        // array is positional.
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/hotkey4user/xsd/", "getRowIndex"),
                new Object[]{context, criteria, id}
                , java.lang.Integer.class);
        return r == null || r.length == 0 ? null : ((java.lang.Integer)r[0]);
    }

    public ru.branerix.ws.objects.core.entities.Hotkey4User getCurrentObject(ru.branerix.ws.objects.InvocationContext context, java.lang.Long id)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/hotkey4user/xsd/", "getCurrentObject"),
                new Object[]{context, id}
                , ru.branerix.ws.objects.core.entities.Hotkey4User.class);
        return r == null || r.length == 0 ? null : ((ru.branerix.ws.objects.core.entities.Hotkey4User)r[0]);
    }

    public void saveArray(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.entities.Hotkey4User[] e)
    {
        // The whole array goes as a single argument and no result is read back.
        con.invokeVoid(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/hotkey4user/xsd/", "saveArray"),
                new Object[]{context, e}
                , null);
    }

    //#UniversalProxy
    private ru.branerix.ws.objects.core.Hotkey4UserSearchCriteria scTemplate;

    /**
     * The template is a Hotkey4UserSearchCriteria, the type getCount, getRowIndex and getList
     * take; the universal methods cast to it.
     */
    @Override
    public ru.branerix.ws.proxy.interfaces.ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call replaces scTemplate with a new instance, so filling in one template does not
        // change a template handed out earlier.
        scTemplate = new ru.branerix.ws.objects.core.Hotkey4UserSearchCriteria();
        return scTemplate;
    }

    @Override
    public Long _universalGetId(Object o) {
        // Any object that is not a Hotkey4User throws ClassCastException; the id is returned as
        // the entity holds it, null included.
        return ((ru.branerix.ws.objects.core.entities.Hotkey4User)o).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) {
        // Both casts are only checked at run time, so a context or criteria of another
        // implementation throws ClassCastException before any remote call is made.
        return getCount((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.Hotkey4UserSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.Hotkey4UserSearchCriteria)criteria, id);
    }

    @Override
    public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) {
        // This method always throws, so generic code cannot load a list through this proxy and
        // callers that need rows must call getList directly.
        throw new ru.branerix.ws.proxy.UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.LoadListMethod() in ru.branerix.ws.business.core.hotkey4user.Hotkey4UserWSI");
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Uses the dedicated getCurrentObject operation, whereas the ImportCatalogs proxy finds a
        // single object by loading a list filtered to one id.
        return getCurrentObject((ru.branerix.ws.objects.InvocationContext)context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext)context, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object o) {
        // Returns the entity read from the save reply, which is null if that reply is null or
        // empty.
        return save((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.entities.Hotkey4User)o);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext)context, id);
    }
}
