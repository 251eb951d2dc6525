/*
 * Client-side proxy for the SystemParameterListWS SOAP service, sending every call through a
 * shared ServicesConnection. Besides save and delete of SystemParameterList records, it exposes
 * parameter operations: per-workplace parameters and runtime parameters, visualisation parameters
 * read and written singly or as arrays, a system parameter value, saving one parameter, and an
 * entity cache string. Each typed method packs the context and arguments into an Object array and
 * unwraps element 0 of the reply, returning null for a null or empty reply. In the
 * UniversalListProxy part, the count, row index and list-loading methods throw
 * UniversalProxyException. Generic save, delete, erase and id lookup delegate to the typed
 * methods.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.EntityMetaSearchCriteria;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.entities.SystemParameterList;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SystemParameterListWSProxy implements UniversalListProxy {
    /**
     * Service name for every call; operations are qualified with the .../sysparams/xsd/ namespace.
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/sysparams/", "SystemParameterListWS");
    protected ServicesConnection con;

    public SystemParameterListWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * Sends the context and id; no reply is unwrapped.
     */
    public void delete(InvocationContext context, Long anId) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/sysparams/xsd/", "delete"),
                new Object[]{ context, anId }, null);
    }

    public SystemParameterList save(InvocationContext context, SystemParameterList systemParameterList) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/sysparams/xsd/", "save"), 
                new Object[]{ context, systemParameterList }, SystemParameterList.class);
        return (r == null || r.length == 0) ? null : (SystemParameterList) r[0];
    }
    
    /**
     * The reply is expected as a SimpleObject array in element 0; a null or empty reply array
     * yields null, not an empty array.
     */
    public SimpleObject[] getWorkPlaceRuntimeParameters4Web(InvocationContext context, Long workPlaceId) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/sysparams/xsd/", "getWorkPlaceRuntimeParameters4Web"), 
                new Object[]{ context, workPlaceId }, SimpleObject[].class);
        return (r == null || r.length == 0) ? null : (SimpleObject[]) r[0];
    }

    /**
     * The two arrays are sent as separate arguments unchanged; nothing here compares their
     * lengths.
     */
    public void saveVisualisationParametersList(InvocationContext context, String[] paramIds, String[] paramValues) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/sysparams/xsd/", "saveVisualisationParametersList"),
                new Object[]{ context, paramIds, paramValues }, null);
    }

    /**
     * Both workPlaceId and anId are sent, in that order, after the context.
     */
    public SystemParameterList getWorkPlaceParameters(InvocationContext context, Long workPlaceId, Long anId) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/sysparams/xsd/", "getWorkPlaceParameters"), 
                new Object[]{ context, workPlaceId, anId }, SystemParameterList.class);
        return (r == null || r.length == 0) ? null : (SystemParameterList) r[0];
    }

    /**
     * Single-value counterpart of saveVisualisationParametersList; sends one id and one value as
     * strings.
     */
    public void saveVisualisationParameters(InvocationContext context, String paramId, String paramValue) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/sysparams/xsd/", "saveVisualisationParameters"),
                new Object[]{ context, paramId, paramValue }, null);
    }

    /**
     * The entity name is passed through as given, and the reply is read as a String.
     */
    public String getEntityCoreCache(InvocationContext context, String anEntity) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/sysparams/xsd/", "getEntityCoreCache"), 
                new Object[]{ context, anEntity }, String.class);
        return (r == null || r.length == 0) ? null : (String) r[0];
    }

    public String getVisualisationParameters(InvocationContext context, String paramId) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/sysparams/xsd/", "getVisualisationParameters"), 
                new Object[]{ context, paramId }, String.class);
        return (r == null || r.length == 0) ? null : (String) r[0];
    }

    /**
     * Reads a String array reply; as elsewhere, null or empty replies give null.
     */
    public String[] getVisualisationParametersList(InvocationContext context, String[] paramIds) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/sysparams/xsd/", "getVisualisationParametersList"), 
                new Object[]{ context, paramIds }, String[].class);
        return (r == null || r.length == 0) ? null : (String[]) r[0];
    }

    /**
     * Sends the id and the subsystem id after the context and returns the reply as a String.
     */
    public String getSystemParameterValue(InvocationContext context, Long anId, String aSubsystemId) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/sysparams/xsd/", "getSystemParameterValue"), 
                new Object[]{ context, anId, aSubsystemId }, String.class);
        return (r == null || r.length == 0) ? null : (String) r[0];
    }

    public String getWorkPlaceRuntimeParameters(InvocationContext context, Long workPlaceId) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/sysparams/xsd/", "getWorkPlaceRuntimeParameters"), 
                new Object[]{ context, workPlaceId }, String.class);
        return (r == null || r.length == 0) ? null : (String) r[0];
    }

    /**
     * The reply is unwrapped as a Long; null when the service returns nothing.
     */
    public Long saveOneParameter(InvocationContext context, Long workPlaceId, String systemParameterValue) {
        Object[] r = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/sysparams/xsd/", "saveOneParameter"), 
                new Object[]{ context, workPlaceId, systemParameterValue }, Long.class);
        return (r == null || r.length == 0) ? null : (Long) r[0];
    }

    /**
     * Replaced by each _getSearchCriteriaTemplate call with a new EntityMetaSearchCriteria.
     */
    private EntityMetaSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Returns a new EntityMetaSearchCriteria on every call.
        searchCriteria = new EntityMetaSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object obj) {
         // Throws ClassCastException unless obj is a SystemParameterList.
         return ((SystemParameterList)obj).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
        // The message says the service interface has no method marked as the count method, so
        // generic callers cannot count these records.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetCountMethod() in ru.branerix.ws.business.core.sysparams.SystemParameterListWSI");
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria, Long id) {
        // The service interface offers no row-index operation, so this always throws.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.core.sysparams.SystemParameterListWSI");
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
        // The service interface has no list-loading operation; any generic list load throws here.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.LoadListMethod() in ru.branerix.ws.business.core.sysparams.SystemParameterListWSI");
    }

    @Override
    public SystemParameterList _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
        // Follows the same one-id lookup as the other proxies, but the call to _universalLoadList
        // throws UniversalProxyException. This method therefore never reaches the list check and
        // does not return normally.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(ctx, _sc);
        if (list != null && !list.isEmpty()) {
            return (SystemParameterList)list.getObjList()[0];
        } else {
            return null;
        }
    }

    // The service has no separate erase operation, so erase is done through delete
    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext)ctx, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj) {
        // Casts to SystemParameterList and returns the saved record unwrapped by save, possibly
        // null.
        return save((ru.branerix.ws.objects.InvocationContext)ctx, (SystemParameterList)obj);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
        // Same delete call as _universalErase; both send only the context and the id.
        delete((ru.branerix.ws.objects.InvocationContext)ctx, id);
    }

}
