/*
 * Sends IntegrationTuning operations to a remote service through a ServicesConnection and
 * implements UniversalListProxy on top of them. Typed methods send the context and arguments as a
 * positional array to an operation in the service's "xsd/" namespace and return the first reply
 * part cast to the expected type, or null when the reply is null or empty. Search operations take
 * IntegrationTuningSearchCriteria, which the template method supplies as a new instance. The
 * universal methods narrow the generic context, criteria and entity types by casting and then call
 * the typed methods, so a wrong type fails locally before any remote call.
 */
package ru.branerix.client.soap.proxy.core;

import ru.branerix.client.ServicesConnection;

public class IntegrationTuningWSProxy implements ru.branerix.ws.proxy.UniversalListProxy
{
    /**
     * The service QName used by every call; operation QNames take this URI with "xsd/" appended.
     */
    public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/integrationtuning/","IntegrationTuningWS");
    /**
     * Assigned once in the constructor and shared by all remote calls in this proxy.
     */
    protected ServicesConnection con;

    public IntegrationTuningWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * A concrete subclass lets getList name the element type through a plain class literal, which
     * a generic type cannot do.
     */
    public static final class SearchResultListIntegrationTuning extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.core.entities.IntegrationTuning> {}

    public void delete(ru.branerix.ws.objects.InvocationContext context, java.lang.Long id)
    {
        // Nothing is read back: the null result type tells invokeVoid no reply value is wanted.
        con.invokeVoid(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/integrationtuning/xsd/", "delete"),
                new Object[]{context, id}
                , null);
    }

    public ru.branerix.ws.objects.core.entities.IntegrationTuning save(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.entities.IntegrationTuning entity)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/integrationtuning/xsd/", "save"),
                new Object[]{context, entity}
                , ru.branerix.ws.objects.core.entities.IntegrationTuning.class);
        // For example, a reply {t} yields t and a reply {} yields null, so the caller must check
        // for null before using the saved entity.
        return r == null || r.length == 0 ? null : ((ru.branerix.ws.objects.core.entities.IntegrationTuning)r[0]);
    }

    public void erase(ru.branerix.ws.objects.InvocationContext context, java.lang.Long id)
    {
        // Identical to delete except for the operation name, which alone decides what the server
        // does.
        con.invokeVoid(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/integrationtuning/xsd/", "erase"),
                new Object[]{context, id}
                , null);
    }

    public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.IntegrationTuningSearchCriteria criteria)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/integrationtuning/xsd/", "getCount"),
                new Object[]{context, criteria}
                , java.lang.Integer.class);
        // A null result here means an empty reply, which callers must tell apart from a count of
        // 0.
        return r == null || r.length == 0 ? null : ((java.lang.Integer)r[0]);
    }

    public SearchResultListIntegrationTuning getList(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.IntegrationTuningSearchCriteria criteria)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/integrationtuning/xsd/", "getList"),
                new Object[]{context, criteria}
                , SearchResultListIntegrationTuning.class);
        // The reply's first part must be a SearchResultListIntegrationTuning, or the cast throws
        // ClassCastException.
        return r == null || r.length == 0 ? null : ((SearchResultListIntegrationTuning)r[0]);
    }

    public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.core.IntegrationTuningSearchCriteria criteria, java.lang.Long id)
    {
        // The positional order context, criteria, id must match the server's parameter order.
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/integrationtuning/xsd/", "getRowIndex"),
                new Object[]{context, criteria, id}
                , java.lang.Integer.class);
        return r == null || r.length == 0 ? null : ((java.lang.Integer)r[0]);
    }

    public ru.branerix.ws.objects.core.entities.IntegrationTuning getCurrentObject(ru.branerix.ws.objects.InvocationContext context, java.lang.Long id)
    {
        final Object[] r = con.invoke(SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/integrationtuning/xsd/", "getCurrentObject"),
                new Object[]{context, id}
                , ru.branerix.ws.objects.core.entities.IntegrationTuning.class);
        return r == null || r.length == 0 ? null : ((ru.branerix.ws.objects.core.entities.IntegrationTuning)r[0]);
    }

    //#UniversalProxy
    private ru.branerix.ws.objects.core.IntegrationTuningSearchCriteria scTemplate;

    @Override
    public ru.branerix.ws.proxy.interfaces.ISearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object is created on every call and also stored in scTemplate, replacing
        // the previous one.
        scTemplate = new ru.branerix.ws.objects.core.IntegrationTuningSearchCriteria();
        return scTemplate;
    }

    @Override
    public Long _universalGetId(Object o) {
        // Returns the entity's id as held, null included; objects of other types throw
        // ClassCastException.
        return ((ru.branerix.ws.objects.core.entities.IntegrationTuning)o).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.IntegrationTuningSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria, Long id) {
        // The criteria must be the concrete IntegrationTuningSearchCriteria that the template
        // method produces, or the cast fails.
        return getRowIndex((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.IntegrationTuningSearchCriteria)criteria, id);
    }

    @Override
    public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) {
        // Unlike the Hotkey4User proxy, generic list loading here delegates to getList, not to an
        // exception.
        return getList((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.IntegrationTuningSearchCriteria)criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Looks up a single object by id through getCurrentObject, with no list query involved.
        return getCurrentObject((ru.branerix.ws.objects.InvocationContext)context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext)context, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object o) {
        // Returns whatever save returns, including null when the reply is empty.
        return save((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.entities.IntegrationTuning)o);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext)context, id);
    }
}
