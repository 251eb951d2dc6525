/*
 * Client-side proxy for the waybill statistic key directory service. Each typed call wraps the
 * context and arguments in an Object array and sends it through the shared ServicesConnection
 * under the service QName and an xsd operation QName, then returns the first result element or
 * null. Criteria are the general DirectoriesSearchCriteria, not an entity-specific class. The
 * UniversalListProxy methods cast generic arguments down and forward to the typed calls, and
 * fetching one key reuses getList with a single-id template.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WaybillStatisticKey;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WaybillStatisticKeyWSProxy implements UniversalListProxy {
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/statistickey/", "WaybillStatisticKeyWS");
    /**
     * Overwritten with a new DirectoriesSearchCriteria on each template request; nothing else in
     * this class reads it.
     */
    private DirectoriesSearchCriteria searchCriteria;

    protected ServicesConnection con;

    public WaybillStatisticKeyWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * Gives getList a concrete Class object for the typed result list.
     */
    public static final class SearchResultListWaybillStatisticKey extends SearchResultList<WaybillStatisticKey> {}

    /**
     * No result is read back, so invokeVoid gets null as the result type.
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statistickey/xsd/", "delete"),
            new Object[]{context, id}, null
        );
    }


    /**
     * The returned key is whatever the service sends back, or null on an empty response; it is not
     * the argument object.
     */
    public WaybillStatisticKey save(InvocationContext context, WaybillStatisticKey entity) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statistickey/xsd/", "save"),
            new Object[]{context, entity}, WaybillStatisticKey.class
        );
        return (result == null || result.length == 0) ? null : (WaybillStatisticKey)result[0];
    }


    /**
     * Same arguments as delete but a separate remote operation; the difference lies with the
     * service.
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statistickey/xsd/", "erase"),
            new Object[]{context, id}, null
        );
    }


    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statistickey/xsd/", "getCount"),
            new Object[]{context, criteria}, Integer.class
        );
        // A null or empty response yields null, not zero, so unboxing needs a null check.
        return (result == null || result.length == 0) ? null : (Integer)result[0];
    }


    public SearchResultListWaybillStatisticKey getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statistickey/xsd/", "getList"),
            new Object[]{context, criteria}, SearchResultListWaybillStatisticKey.class
        );
        return (result == null || result.length == 0) ? null : (SearchResultListWaybillStatisticKey)result[0];
    }


    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/statistickey/xsd/", "getRowIndex"),
            new Object[]{context, criteria, id}, Integer.class
        );
        // Returns the service's Integer answer for the criteria and id sent together, or null on
        // an empty response.
        return (result == null || result.length == 0) ? null : (Integer)result[0];
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((WaybillStatisticKey)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // The cast through Object compiles between the two InvocationContext types and throws
        // ClassCastException at run time if the context is not the objects class.
        return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public WaybillStatisticKey _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Needs DirectoriesSearchCriteria to be a CommonSearchCriteria or this cast fails; the
        // call also replaces the searchCriteria field.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        // Example: id 7 gives count 1 and id list {7}, so the list request targets that single
        // key.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);

        // Null when nothing comes back or no key matches; otherwise the first element of the
        // object array.
        return (list == null || list.isEmpty()) ? null : (WaybillStatisticKey)list.getObjList()[0];
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // Fails with ClassCastException before the remote call if entity is not a
        // WaybillStatisticKey.
        return save((InvocationContext) (Object) context, (WaybillStatisticKey)entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }
}
