/*
 * Client-side proxy for the EquipmentWS directory service: each typed method becomes a SOAP
 * operation sent through a ServicesConnection, with the invocation context always as the first
 * argument. Returning methods take the first element of the reply array, or null when the reply is
 * null or empty. Through UniversalListProxy, generic callers reach the same operations; their
 * arguments are cast to Equipment and DirectoriesSearchCriteria. Fetching by id is a list search
 * narrowed to a single id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Equipment;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Turns off every compiler warning in the class, including raw-type and unchecked-cast warnings.
 */
@SuppressWarnings("all")
public
class EquipmentWSProxy
implements UniversalListProxy {
    /**
     * Qualified service name; the operation QNames use this namespace with xsd/ appended.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/equipment/", "EquipmentWS");
    /**
     * Connection for all remote calls, supplied to the constructor.
     */
    protected ServicesConnection con;
    private DirectoriesSearchCriteria searchCriteria;

    public EquipmentWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * The null last argument marks that no result type is expected from this call.
     */
    public void delete(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/equipment/xsd/", "delete"), new Object[]{context, id}, null);
    }

    /**
     * Returns the Equipment decoded from the reply, which may differ from the argument, or null on
     * an empty reply.
     */
    public Equipment save(InvocationContext context, Equipment equipment) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/equipment/xsd/", "save"), new Object[]{context, equipment}, Equipment.class);
        if (result != null && result.length != 0) {
            return (Equipment) result[0];
        }
        return null;
    }

    /**
     * Calls the separate erase operation, with the same arguments as delete.
     */
    public void erase(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/equipment/xsd/", "erase"), new Object[]{context, id}, null);
    }

    /**
     * The criteria type is the shared DirectoriesSearchCriteria; a null return must be handled
     * before unboxing.
     */
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/equipment/xsd/", "getCount"), new Object[]{context, criteria}, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }

    /**
     * Gives invoke the concrete nested list class so the reply is built with Equipment elements;
     * null if nothing is returned.
     */
    public SearchResultListEquipment getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/equipment/xsd/", "getList"), new Object[]{context, criteria}, SearchResultListEquipment.class);
        if (result != null && result.length != 0) {
            return (SearchResultListEquipment) result[0];
        }
        return null;
    }

    /**
     * Passes the criteria and the id, and returns the Integer reply or null.
     */
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/equipment/xsd/", "getRowIndex"), new Object[]{context, criteria, id}, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }

    /**
     * Concrete subclass that gives a Class object for a list of Equipment, which a generic class
     * literal cannot express.
     */
    public static final class SearchResultListEquipment extends SearchResultList<Equipment> {
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new DirectoriesSearchCriteria();
        return this.searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((Equipment) object).getId();
    }

    /**
     * The cast via Object is needed because the interface's InvocationContext and this package's
     * InvocationContext are unrelated types; it throws ClassCastException if the object is not the
     * ws.objects one.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return this.getCount((InvocationContext)(Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) {
        return this.getRowIndex((InvocationContext)(Object) context, (DirectoriesSearchCriteria) searchCriteria, objectId);
    }

    /**
     * The typed list is returned as ISearchResultList through its SearchResultList superclass.
     */
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return this.getList((InvocationContext)(Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    @Override
    public Equipment _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
        // Relies on DirectoriesSearchCriteria extending CommonSearchCriteria for this cast.
        CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
        // For objectId 15 the criteria hold count 1 and idList {15}, so the search requests only
        // that record.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{objectId});
        SearchResultList comrSearchResultList = (SearchResultList) this._universalLoadList(context, _sc);
        // Yields null for a null reply or empty list; otherwise the first element of getObjList.
        if (comrSearchResultList != null && !comrSearchResultList.isEmpty()) {
            return (Equipment) comrSearchResultList.getObjList()[0];
        }
        return null;
    }

    /**
     * Any object that is not Equipment throws ClassCastException before the call is sent.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return this.save((InvocationContext)(Object) context, (Equipment) object);
    }

    /**
     * Generic delete and erase only adapt the context type and delegate to the typed methods.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
        this.delete((InvocationContext)(Object) context, objectId);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
        this.erase((InvocationContext)(Object) context, objectId);
    }
}
