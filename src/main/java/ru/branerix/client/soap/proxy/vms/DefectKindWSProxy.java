/*
 * Wraps the defect kind directory service as typed calls and adapts them to UniversalListProxy for
 * generic list handling. Each call packs its arguments into an Object array, sends it through the
 * shared ServicesConnection under the service and operation names, and returns the first element
 * of the answer, or null when the answer is null or empty. Queries take the shared
 * DirectoriesSearchCriteria. The _universal methods cast generic arguments and delegate. Single
 * lookup reuses getList with a one-row, one-id filter.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DefectKind;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the DefectKindWS service.
 */
public class DefectKindWSProxy implements UniversalListProxy {
    /**
     * Qualified service name passed on every call; the per-call operation names sit in a namespace
     * extending it with an xsd segment.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/defectkind/", "DefectKindWS");
    protected ServicesConnection con;

    public DefectKindWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Fixes the list element type to DefectKind in a concrete class so getList can pass a class
     * literal that keeps that type at run time.
     */
    final public static class SearchResultListDefectKind extends SearchResultList<DefectKind> {
        public SearchResultListDefectKind() {
            super();
        }
    }

    public void delete(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/defectkind/xsd/", "delete"), new Object[] {param0, param1}, null);
    }

    public DefectKind save(InvocationContext param0, DefectKind param1) {
        // The saved defect kind is the first element of the answer; a null or empty answer returns
        // null.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/defectkind/xsd/", "save"), new Object[] {param0, param1}, DefectKind.class);
        if (retval != null && retval.length != 0) return (DefectKind) retval[0];
        return null;
    }

    public void erase(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/defectkind/xsd/", "erase"), new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/defectkind/xsd/", "getCount"), new Object[] {param0, param1}, Integer.class);
        // Null results are possible, so callers must check before unboxing.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListDefectKind getList(InvocationContext param0, DirectoriesSearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/defectkind/xsd/", "getList"), new Object[] {param0, param1}, SearchResultListDefectKind.class);
        if (retval != null && retval.length != 0) return (SearchResultListDefectKind) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/defectkind/xsd/", "getRowIndex"), new Object[] {param0, param1, param2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Returns a new DirectoriesSearchCriteria on each call, so callers can change it without
        // affecting other lookups.
        return new DirectoriesSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((DefectKind) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        // Throws ClassCastException unless the criteria are DirectoriesSearchCriteria and the
        // context is the objects-package InvocationContext.
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (DirectoriesSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public DefectKind _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Depends on DirectoriesSearchCriteria being a CommonSearchCriteria. Count 1 and an id
        // list holding only the wanted id make the list query return at most that one defect kind.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // A null list, an empty list or a missing object array all lead to null, meaning the id
        // was not found in the answer.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (DefectKind) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // Returns the defect kind the service sends back, not the argument.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (DefectKind) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Erase sends the same context and id as delete under a different operation name.
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
