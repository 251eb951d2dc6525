/*
 * Client proxy that maps each operation on Binding2BusRoutes records to a remote call through the
 * shared ServicesConnection. Each call is addressed by the service QName plus an operation QName
 * in the matching xsd namespace. Typed methods pack the context and arguments into an Object array
 * and unwrap the first element of the reply. The _universal methods satisfy UniversalListProxy by
 * casting generic arguments to the concrete types and delegating to the typed methods.
 * _universalGetCurrentObject chains the criteria template and the list load to fetch one record by
 * id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Binding2BusRoutes;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Binding2BusRoutesWSProxy implements UniversalListProxy{
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/route/binding/", "Binding2BusRoutesWS");
    protected ServicesConnection con;
    /**
     * Each _getSearchCriteriaTemplate call replaces this with a new object, and nothing else in
     * the class reads it.
     */
    private Binding2BusRoutesSearchCriteria searchCriteria;

    public Binding2BusRoutesWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * A class literal cannot carry a generic argument, so this named subclass gives getList a
     * concrete class to pass as the expected reply type.
     */
    public static final class SearchResultListBinding2BusRoutes extends SearchResultList<Binding2BusRoutes> {};
    public void delete(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/binding/xsd/", "delete"), new Object[]{context,id}, null);
    }
    public Binding2BusRoutes save(InvocationContext context, Binding2BusRoutes object) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/binding/xsd/", "save"), new Object[]{context,object}, Binding2BusRoutes.class);
        // A null or empty reply array yields null rather than failing on result[0], and any
        // elements after the first are ignored.
        if((result == null) || (result.length == 0)) {
          return null;
        }
        return (Binding2BusRoutes) result[0];
    }
    public void erase(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/binding/xsd/", "erase"), new Object[]{context,id}, null);
    }
    public Integer getCount(InvocationContext context, Binding2BusRoutesSearchCriteria criteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/binding/xsd/", "getCount"), new Object[]{context,criteria}, Integer.class);
        // For example, a reply of {17} yields 17, while null or {} yields null.
        if((result == null) || (result.length == 0)) {
          return null;
        }        
        return (Integer) result[0];
    }
    public SearchResultListBinding2BusRoutes getList(InvocationContext context, Binding2BusRoutesSearchCriteria criteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/binding/xsd/", "getList"), new Object[]{context,criteria}, SearchResultListBinding2BusRoutes.class);
        if((result == null) || (result.length == 0)) {
          return null;
        }        
        return (SearchResultListBinding2BusRoutes) result[0];
    }
    public Integer getRowIndex(InvocationContext context, Binding2BusRoutesSearchCriteria criteria, Long id) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/binding/xsd/", "getRowIndex"), new Object[]{context,criteria,id}, Integer.class);
        if((result == null) || (result.length == 0)) {
          return null;
        }
        return (Integer) result[0];
    }
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new Binding2BusRoutesSearchCriteria();
        return this.searchCriteria;
    }
    public Long _universalGetId(Object object) {
        return ((Binding2BusRoutes) object).getId();
    }
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // Casting through Object lets the proxy-interfaces context be cast to the ws.objects
        // InvocationContext. The cast succeeds at run time only if the object is of that type;
        // otherwise it throws ClassCastException.
        return getCount((InvocationContext) (Object) context, (Binding2BusRoutesSearchCriteria) criteria);
    }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (Binding2BusRoutesSearchCriteria) criteria, id);
    }
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (Binding2BusRoutesSearchCriteria) criteria);
    }
    public Binding2BusRoutes _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Assumes the template extends CommonSearchCriteria, and the call also replaces the
        // searchCriteria field.
        CommonSearchCriteria _sc = (CommonSearchCriteria)this._getSearchCriteriaTemplate();
        // Count 1 with a one-element id list asks for at most one row; for id 5 the list is {5}.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, (ISearchCriteria)_sc);
        // A null or empty list yields null; otherwise the first element is returned.
        return ((list == null) || (list.isEmpty()))?null:(Binding2BusRoutes)list.getObjList()[0];
    }
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return save((InvocationContext) (Object) context, (Binding2BusRoutes) object);
    }
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }
}
