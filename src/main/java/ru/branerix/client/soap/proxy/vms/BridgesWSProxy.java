/*
 * Client proxy that forwards save, delete, erase, count and list requests for Bridges records to a
 * remote service through the ServicesConnection it is given. Every call names the service by
 * SERVICE_QNAME and the operation by a QName in the service namespace extended with xsd/. Typed
 * methods take BridgesSearchCriteria and unwrap the first reply element, returning null on an
 * empty reply. The _universal methods expose the same operations to generic UniversalListProxy
 * callers by casting their loosely typed arguments and delegating.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.BridgesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Bridges;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class BridgesWSProxy implements UniversalListProxy{
    /**
     * Service-level name shared by every call; the operation QNames use this namespace with an
     * extra xsd/ segment.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/", "BridgesWS");
    protected ServicesConnection con;
    private BridgesSearchCriteria searchCriteria;

    public BridgesWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * Named subclass so that getList can hand the connection a concrete Class object for a
     * SearchResultList of Bridges as the expected reply type.
     */
    public static final class SearchResultListBridges extends SearchResultList<Bridges> {};
    public void delete(InvocationContext context, Long id) {
        // Passes null as the reply class and returns nothing; delete and erase differ here only in
        // the operation name sent.
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/xsd/", "delete"), new Object[]{context,id}, null);
    }
    public Bridges save(InvocationContext context, Bridges object) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/xsd/", "save"), new Object[]{context,object}, Bridges.class);
        if((result == null) || (result.length == 0)) {
          return null;
        }
        return (Bridges) result[0];
    }
    public void erase(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/xsd/", "erase"), new Object[]{context,id}, null);
    }
    public Integer getCount(InvocationContext context, BridgesSearchCriteria criteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/xsd/", "getCount"), new Object[]{context,criteria}, Integer.class);
        if((result == null) || (result.length == 0)) {
          return null;
        }        
        return (Integer) result[0];
    }
    public SearchResultListBridges getList(InvocationContext context, BridgesSearchCriteria criteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/xsd/", "getList"), new Object[]{context,criteria}, SearchResultListBridges.class);
        if((result == null) || (result.length == 0)) {
          return null;
        }        
        return (SearchResultListBridges) result[0];
    }
    public Integer getRowIndex(InvocationContext context, BridgesSearchCriteria criteria, Long id) {
        // The id follows the criteria in the argument array. As with getCount, a null or empty
        // reply gives null, so callers must check before unboxing.
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/xsd/", "getRowIndex"), new Object[]{context,criteria,id}, Integer.class);
        if((result == null) || (result.length == 0)) {
          return null;
        }
        return (Integer) result[0];
    }
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Creates a fresh criteria object on each call, so earlier templates are not affected.
        this.searchCriteria = new BridgesSearchCriteria();
        return this.searchCriteria;
    }
    public Long _universalGetId(Object object) {
        return ((Bridges) object).getId();
    }
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // Throws ClassCastException unless the criteria is a BridgesSearchCriteria and the context
        // object is also a ws.objects InvocationContext. The context is cast through Object so the
        // compiler accepts the conversion.
        return getCount((InvocationContext) (Object) context, (BridgesSearchCriteria) criteria);
    }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (BridgesSearchCriteria) criteria, id);
    }
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (BridgesSearchCriteria) criteria);
    }
    public Bridges _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Requires the template to be a CommonSearchCriteria, and also replaces the searchCriteria
        // field.
        CommonSearchCriteria _sc = (CommonSearchCriteria)this._getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, (ISearchCriteria)_sc);
        // Null when the service returned no list or an empty one; otherwise the first object, cast
        // to Bridges.
        return ((list == null) || (list.isEmpty()))?null:(Bridges)list.getObjList()[0];
    }
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return save((InvocationContext) (Object) context, (Bridges) object);
    }
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }
}
