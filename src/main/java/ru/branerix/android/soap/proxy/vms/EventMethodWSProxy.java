/*
 * Client-side proxy for a remote SOAP service of EventMethodValue records. Besides write, count,
 * list and row-index operations, it offers a direct fetch by id and an operation that sends
 * criteria together with an NDData value. Each typed method names its operation in the service's
 * xsd namespace, passes its arguments as positional param0 to param2 over the one SOAPConnection
 * built in the constructor, and casts the reply. The _universal methods adapt the generic
 * UniversalListProxy contract by casting its arguments to the concrete types and forwarding to the
 * typed calls.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventMethodValueSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventMethodValue;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventMethodWSProxy implements UniversalListProxy {
	
	/**
	 * Created once in the constructor and shared by every call; protected, so subclasses can use
	 * it.
	 */
	protected SOAPConnection con;
	/**
	 * Sent as the service argument of every invoke; the operations use the xsd namespace beneath
	 * it.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/eventmethod/", "EventMethodWS");
	
	/**
	 * Delegates to the one-argument constructor with a fixed default endpoint.
	 */
	public EventMethodWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Registration must finish before the first call. EventMethodValue and its criteria come from
	 * the events packages and NDData from objects.vms.entities, all among the seven registered.
	 */
	public EventMethodWSProxy(String endPointURL) {
		this.con = new SOAPConnection(endPointURL);
        this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
        this.con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
        this.con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
	}

    /**
     * Passing null as the result class means no reply value is read, and invoke's return is
     * ignored.
     */
    public void delete(InvocationContext context, Long id) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "delete"),
                new String[]{"param0", "param1"}, new Object[]{context, id}, null);
    }

    /**
     * The reply is cast to EventMethodValue, so a reply of another type throws ClassCastException.
     */
    public EventMethodValue save(InvocationContext context, EventMethodValue entity) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "save"),
                new String[]{"param0", "param1"}, new Object[]{context, entity}, EventMethodValue.class);
        return (EventMethodValue) result;
    }

    /**
     * Identical to delete except for the operation name sent.
     */
    public void erase(InvocationContext context, Long id) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "erase"),
                new String[]{"param0", "param1"}, new Object[]{context, id}, null);
    }

    /**
     * Context and criteria go as param0 and param1, and the reply is read as an Integer count.
     */
    public Integer getCount(InvocationContext context, EventMethodValueSearchCriteria searchCriteria) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "getCount"),
                new String[]{"param0", "param1"}, new Object[]{context, searchCriteria}, Integer.class);
        return (Integer) result;
    }

    /**
     * Fetches one record by id in a single call. Unlike the other two proxies,
     * _universalGetCurrentObject uses this operation instead of a list filtered by id.
     */
    public EventMethodValue getCurrentObject(InvocationContext context, Long id) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "getCurrentObject"),
                new String[]{"param0", "param1"}, new Object[]{context, id}, EventMethodValue.class);
        return (EventMethodValue) result;
    }

    /**
     * Shares its criteria type with getCount and getRowIndex, so one criteria object can drive all
     * three.
     */
    public SearchResultList getList(InvocationContext context, EventMethodValueSearchCriteria searchCriteria) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "getList"),
                new String[]{"param0", "param1"}, new Object[]{context, searchCriteria}, SearchResultList.class);
        return (SearchResultList) result;
    }

    /**
     * Names and values pair by position as context, criteria, id; changing one array without the
     * other mismatches them.
     */
    public Integer getRowIndex(InvocationContext context, EventMethodValueSearchCriteria searchCriteria, Long id) throws SOAPException {
        Object result = con.invoke(
                serviceQName, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "getRowIndex"),
                new String[]{"param0", "param1", "param2"}, new Object[]{context, searchCriteria, id}, Integer.class);
        return (Integer) result;
    }

    /**
     * Sends context, criteria and the NDData value as three positional parameters and reads back
     * an Integer. Nothing in this class calls it, and the generic contract does not reach it.
     */
    public Integer setStateVariableOfMethod(InvocationContext context, EventMethodValueSearchCriteria searchCriteria, NDData methodND) throws SOAPException {
        Object result = con.invoke(
                serviceQName, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "setStateVariableOfMethod"),
                new String[]{"param0", "param1", "param2"}, new Object[]{context, searchCriteria, methodND}, Integer.class);
        return (Integer) result;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new EventMethodValueSearchCriteria();
    }

    /**
     * Throws ClassCastException for anything other than an EventMethodValue, and
     * NullPointerException for null.
     */
    public Long _universalGetId(Object obj) {
        return ((EventMethodValue) obj).getId();
    }

    /**
     * The double cast compiles between the unrelated InvocationContext types, but at run time the
     * context must be a ru.branerix.ws.objects.InvocationContext. The criteria must be an
     * EventMethodValueSearchCriteria.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) throws SOAPException {
        return getCount(
                (InvocationContext) (Object) _context,
                (EventMethodValueSearchCriteria) _searchCriteria
        );
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria, Long _id) throws SOAPException {
        return getRowIndex(
                (InvocationContext) (Object) _context,
                (EventMethodValueSearchCriteria) _searchCriteria,
                _id
        );
    }

    /**
     * Returns the typed SearchResultList as the generic ISearchResultList.
     */
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) throws SOAPException {
        return getList(
                (InvocationContext) (Object) _context,
                (EventMethodValueSearchCriteria) _searchCriteria
        );
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) throws SOAPException {
        return getCurrentObject(
                (InvocationContext) (Object) _context,
                _id
        );
    }

    /**
     * Declared as Object for the generic contract; the value is the EventMethodValue returned by
     * save.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Object obj) throws SOAPException {
        return save(
                (InvocationContext) (Object) _context,
                (EventMethodValue) obj
        );
    }

    /**
     * Forwards with the same context cast; _universalErase below does the same for erase.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) throws SOAPException {
        delete((InvocationContext) (Object) _context, _id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) throws SOAPException {
        erase((InvocationContext) (Object) _context, _id);
    }

}
