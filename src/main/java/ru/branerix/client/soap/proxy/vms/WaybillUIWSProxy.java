/*
 * Read-only client proxy for the waybill UI service. It offers counting, listing and row lookup,
 * each sending the context and arguments as an Object array through the shared ServicesConnection
 * and returning the first response element or null. WayBillSearchCriteria drives all three calls.
 * Through UniversalListProxy, generic list code can use these operations and fetch one row by
 * running getList with a single-id template, while the save, delete and erase hooks always throw.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WaybillUIWSProxy implements UniversalListProxy {
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/waybill-ui/", "WaybillUIWS");
    /**
     * Replaced by a new WayBillSearchCriteria whenever a template is requested; not read elsewhere
     * here.
     */
    private WayBillSearchCriteria searchCriteria;

    protected ServicesConnection con;

    public WaybillUIWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * Concrete list class, so getList can pass a Class object as the expected result type.
     */
    public static final class SearchResultListWaybillUI extends SearchResultList<WaybillUI> {}

    public Integer getCount(InvocationContext context, WayBillSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill-ui/xsd/", "getCount"),
            new Object[]{context, criteria}, Integer.class
        );
        // Null rather than zero when the response array is null or empty.
        return (result == null || result.length == 0) ? null : (Integer)result[0];
    }


    public SearchResultListWaybillUI getList(InvocationContext context, WayBillSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill-ui/xsd/", "getList"),
            new Object[]{context, criteria}, SearchResultListWaybillUI.class
        );
        return (result == null || result.length == 0) ? null : (SearchResultListWaybillUI)result[0];
    }


    public Integer getRowIndex(InvocationContext context, WayBillSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill-ui/xsd/", "getRowIndex"),
            new Object[]{context, criteria, id}, Integer.class
        );
        // Returns the service's Integer for the criteria and id sent together, or null on an empty
        // response.
        return (result == null || result.length == 0) ? null : (Integer)result[0];
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new WayBillSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((WaybillUI)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // The cast through Object compiles between the two InvocationContext types and throws
        // ClassCastException at run time if the context is not the objects class; the criteria
        // must be a WayBillSearchCriteria.
        return getCount((InvocationContext) (Object) context, (WayBillSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (WayBillSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (WayBillSearchCriteria) criteria);
    }

    @Override
    public WaybillUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Requires WayBillSearchCriteria to extend CommonSearchCriteria; this call also replaces
        // the searchCriteria field.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        // Example: id 15 yields count 1 and id list {15}, asking getList for just that row.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);

        // Null both for an empty response and for no matching row; otherwise the first element of
        // the object array.
        return (list == null || list.isEmpty()) ? null : (WaybillUI)list.getObjList()[0];
    }

    // The service is read-only: save, delete and erase are not supported.
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // No remote call is made; generic callers see the unsupported operation as a
        // UniversalProxyException, not as a null result.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.waybill.WaybillUIWSI");
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Always throws, the same way as _universalSave, before contacting the service.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.waybill.WaybillUIWSI");
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Always throws; erase has no remote counterpart in this proxy.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.waybill.WaybillUIWSI");
    }
}
