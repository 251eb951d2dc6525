/*
 * Client-side proxy for the Event2DeviceWS service that sends each typed method as a SOAP
 * operation through a ServicesConnection and implements UniversalListProxy for generic list code.
 * Returning calls unwrap the first element of the reply array and give null when the reply is null
 * or empty. Unlike the other proxies in this package, lookup by id goes to a dedicated
 * getCurrentObject operation rather than a list search, so the generic current-object path makes
 * one direct call. The _universal methods cast generic contexts, criteria and objects to the
 * concrete types and delegate to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.Event2DeviceSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Device;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Suppresses all compiler warnings for the class, including raw-type and unchecked-cast warnings.
 */
@SuppressWarnings("all")
public
class Event2DeviceWSProxy
implements UniversalListProxy {
    /**
     * The service name; each operation QName adds xsd/ to its namespace.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/event2device/", "Event2DeviceWS");
    /**
     * Connection shared by every remote call, set by the constructor.
     */
    protected ServicesConnection con;
    private Event2DeviceSearchCriteria searchCriteria;

    public Event2DeviceWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Null is passed as the result type because delete returns nothing.
     */
    public void delete(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "delete"), new Object[]{context, id}, null);
    }

    /**
     * The stored link comes back as the first reply element; null on an empty reply.
     */
    public Event2Device save(InvocationContext context, Event2Device event2Device) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "save"), new Object[]{context, event2Device}, Event2Device.class);
        if (result != null && result.length != 0) {
            return (Event2Device) result[0];
        }
        return null;
    }

    /**
     * Calls the separate erase operation, with the same arguments as delete.
     */
    public void erase(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "erase"), new Object[]{context, id}, null);
    }

    /**
     * Returns null instead of a count on an empty reply, so callers must check before unboxing.
     */
    public Integer getCount(InvocationContext context, Event2DeviceSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "getCount"), new Object[]{context, criteria}, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }

    /**
     * Sends the id to a dedicated getCurrentObject operation and returns the Event2Device from the
     * reply, or null.
     */
    public Event2Device getCurrentObject(InvocationContext context, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "getCurrentObject"), new Object[]{context, id}, Event2Device.class);
        if (result != null && result.length != 0) {
            return (Event2Device) result[0];
        }
        return null;
    }

    /**
     * Passes the nested concrete list class as the expected reply type.
     */
    public SearchResultListEvent2Device getList(InvocationContext context, Event2DeviceSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "getList"), new Object[]{context, criteria}, SearchResultListEvent2Device.class);
        if (result != null && result.length != 0) {
            return (SearchResultListEvent2Device) result[0];
        }
        return null;
    }

    /**
     * Returns the Integer reply for the criteria and id, or null.
     */
    public Integer getRowIndex(InvocationContext context, Event2DeviceSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "getRowIndex"), new Object[]{context, criteria, id}, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }

    /**
     * Non-generic subclass so invoke can receive a Class object for a list of Event2Device, since
     * a generic class literal is not allowed.
     */
    public static final class SearchResultListEvent2Device extends SearchResultList<Event2Device> {
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new Event2DeviceSearchCriteria();
        return this.searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((Event2Device) object).getId();
    }

    /**
     * The cast through Object converts between the two unrelated InvocationContext types and
     * throws ClassCastException if the runtime object is the wrong one.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return this.getCount((InvocationContext)(Object) context, (Event2DeviceSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) {
        return this.getRowIndex((InvocationContext)(Object) context, (Event2DeviceSearchCriteria) searchCriteria, objectId);
    }

    /**
     * The result is accepted as ISearchResultList through the SearchResultList superclass.
     */
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return this.getList((InvocationContext)(Object) context, (Event2DeviceSearchCriteria) searchCriteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
        return this.getCurrentObject((InvocationContext)(Object) context, objectId);
    }

    /**
     * Casts to Event2Device, so an object of any other type fails before the remote call.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return this.save((InvocationContext)(Object) context, (Event2Device) object);
    }

    /**
     * Generic delete and erase only adapt the context type before calling the typed operations.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
        this.delete((InvocationContext)(Object) context, objectId);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
        this.erase((InvocationContext)(Object) context, objectId);
    }
}
