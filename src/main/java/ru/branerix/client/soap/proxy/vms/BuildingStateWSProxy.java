/*
 * Client proxy for BuildingState records: each operation becomes a remote call through the
 * ServicesConnection given to the constructor. Calls are addressed by SERVICE_QNAME and an
 * operation QName in the service namespace plus xsd/. Count, list and row-index queries are
 * filtered by a general DirectoriesSearchCriteria. Typed methods build an Object array of context
 * and arguments and return the first reply element, or null when the reply is null or empty. The
 * _universal methods let generic list code use this proxy by casting arguments and delegating, and
 * _universalGetCurrentObject loads a single record by id through a one-id criteria.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.BuildingState;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class BuildingStateWSProxy implements UniversalListProxy{
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/building/state/", "BuildingStateWS");
    protected ServicesConnection con;
    /**
     * Overwritten by each _getSearchCriteriaTemplate call, and no other method here reads it.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public BuildingStateWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * Concrete subclass whose class object getList passes as the reply type, because a generic
     * class literal cannot be written.
     */
    public static final class SearchResultListBuildingState extends SearchResultList<BuildingState> {};
    public void delete(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/building/state/xsd/", "delete"), new Object[]{context,id}, null);
    }
    public BuildingState save(InvocationContext context, BuildingState object) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/building/state/xsd/", "save"), new Object[]{context,object}, BuildingState.class);
        if((result == null) || (result.length == 0)) {
          return null;
        }
        return (BuildingState) result[0];
    }
    public void erase(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/building/state/xsd/", "erase"), new Object[]{context,id}, null);
    }
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/building/state/xsd/", "getCount"), new Object[]{context,criteria}, Integer.class);
        // For example, a reply of {3} gives 3, while null or {} gives null, which callers must
        // handle.
        if((result == null) || (result.length == 0)) {
          return null;
        }        
        return (Integer) result[0];
    }
    public SearchResultListBuildingState getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/building/state/xsd/", "getList"), new Object[]{context,criteria}, SearchResultListBuildingState.class);
        if((result == null) || (result.length == 0)) {
          return null;
        }        
        return (SearchResultListBuildingState) result[0];
    }
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
        // The id is sent as a third argument after the criteria, and the reply is unwrapped the
        // same way as in getCount.
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/building/state/xsd/", "getRowIndex"), new Object[]{context,criteria,id}, Integer.class);
        if((result == null) || (result.length == 0)) {
          return null;
        }
        return (Integer) result[0];
    }
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new DirectoriesSearchCriteria();
        return this.searchCriteria;
    }
    public Long _universalGetId(Object object) {
        // Throws ClassCastException if the object is not a BuildingState.
        return ((BuildingState) object).getId();
    }
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
    }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
    }
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // Casting through Object turns the proxy-interfaces context into the ws.objects
        // InvocationContext. The run-time cast fails with ClassCastException if the object is not
        // of that type.
        return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
    }
    public BuildingState _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Needs the template to extend CommonSearchCriteria, and calling it replaces the
        // searchCriteria field as a side effect.
        CommonSearchCriteria _sc = (CommonSearchCriteria)this._getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, (ISearchCriteria)_sc);
        // Null for a missing or empty list; otherwise the first object, cast to BuildingState.
        return ((list == null) || (list.isEmpty()))?null:(BuildingState)list.getObjList()[0];
    }
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // Returns whatever object the service sends back for save, or null for an empty reply.
        return save((InvocationContext) (Object) context, (BuildingState) object);
    }
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }
}
