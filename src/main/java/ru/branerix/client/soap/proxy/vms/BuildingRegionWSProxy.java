/*
 * Client proxy for BuildingRegion records that sends each operation as a remote call through the
 * supplied ServicesConnection. It uses SERVICE_QNAME for the service and a per-operation QName in
 * the related xsd namespace. Its count, list and row-index calls take the general
 * DirectoriesSearchCriteria rather than a criteria type of their own. Each typed method wraps the
 * context and arguments in an Object array and returns the reply's first element, or null for a
 * null or empty reply. The _universal methods adapt these to UniversalListProxy, and
 * _universalGetCurrentObject fetches one record by building a one-id criteria and loading a list.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.BuildingRegion;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class BuildingRegionWSProxy implements UniversalListProxy{
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/building/region/", "BuildingRegionWS");
    protected ServicesConnection con;
    /**
     * Replaced by every _getSearchCriteriaTemplate call and not read elsewhere in this class.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public BuildingRegionWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * Gives getList a concrete, non-generic class to pass as the reply type, since a class literal
     * cannot name a SearchResultList of BuildingRegion.
     */
    public static final class SearchResultListBuildingRegion extends SearchResultList<BuildingRegion> {};
    public void delete(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/building/region/xsd/", "delete"), new Object[]{context,id}, null);
    }
    public BuildingRegion save(InvocationContext context, BuildingRegion object) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/building/region/xsd/", "save"), new Object[]{context,object}, BuildingRegion.class);
        // Guards result[0]: a null or zero-length reply becomes null, and only the first element
        // of a longer reply is returned.
        if((result == null) || (result.length == 0)) {
          return null;
        }
        return (BuildingRegion) result[0];
    }
    public void erase(InvocationContext context, Long id) {
        // Same shape as delete, with only the operation name differing; no reply is expected.
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/building/region/xsd/", "erase"), new Object[]{context,id}, null);
    }
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/building/region/xsd/", "getCount"), new Object[]{context,criteria}, Integer.class);
        if((result == null) || (result.length == 0)) {
          return null;
        }        
        return (Integer) result[0];
    }
    public SearchResultListBuildingRegion getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/building/region/xsd/", "getList"), new Object[]{context,criteria}, SearchResultListBuildingRegion.class);
        if((result == null) || (result.length == 0)) {
          return null;
        }        
        return (SearchResultListBuildingRegion) result[0];
    }
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/building/region/xsd/", "getRowIndex"), new Object[]{context,criteria,id}, Integer.class);
        if((result == null) || (result.length == 0)) {
          return null;
        }
        return (Integer) result[0];
    }
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Any criteria passed to getCount or getList must be a DirectoriesSearchCriteria, matching
        // this template.
        this.searchCriteria = new DirectoriesSearchCriteria();
        return this.searchCriteria;
    }
    public Long _universalGetId(Object object) {
        return ((BuildingRegion) object).getId();
    }
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
    }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
    }
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // The double cast converts the proxy-interfaces context to the ws.objects one. If the
        // object is not of that type, or the criteria is not a DirectoriesSearchCriteria, it
        // throws ClassCastException.
        return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
    }
    public BuildingRegion _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        CommonSearchCriteria _sc = (CommonSearchCriteria)this._getSearchCriteriaTemplate();
        _sc.setCount(1);
        // With count 1 and the id list {id}, the reply holds at most one row, for example {7} for
        // id 7.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, (ISearchCriteria)_sc);
        return ((list == null) || (list.isEmpty()))?null:(BuildingRegion)list.getObjList()[0];
    }
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return save((InvocationContext) (Object) context, (BuildingRegion) object);
    }
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }
}
