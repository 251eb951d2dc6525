/*
 * Client-side proxy for a remote SOAP service that stores and lists EventLogReceiving records.
 * Each typed method names its operation in the service's xsd namespace, sends its arguments as
 * positional param0, param1 and param2 over the one SOAPConnection, and casts the reply. The
 * connection's namespaces are registered in the constructor. The _universal methods adapt the
 * generic UniversalListProxy contract by casting its generic context and criteria to the concrete
 * types and forwarding to the typed calls. Fetching a single record reuses the list operation with
 * an id filter, since no dedicated fetch is called.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventLogReceivingSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventLogReceiving;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventLogReceivingWSProxy implements UniversalListProxy {
	
	/**
	 * Built once per proxy in the constructor and shared by every remote call below; it is
	 * protected, so subclasses can reach it.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the first argument of each invoke; the operation names use a separate xsd
	 * namespace under the same base.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/eventlogreceiving/", "EventLogReceivingWS");
	
	/**
	 * Falls back to a fixed default endpoint, so a proxy made this way can only reach a server at
	 * that one location.
	 */
	public EventLogReceivingWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Every registration happens before any call can be made, so the criteria and entity classes
	 * sent and received below already have a namespace known to the connection. Those classes come
	 * from objects, objects.events and objects.events.entities, which are among the seven packages
	 * registered.
	 */
	public EventLogReceivingWSProxy(String endPointURL) {
			this.con = new SOAPConnection(endPointURL);
			this.con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
			this.con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
			this.con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
			this.con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
			this.con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
			this.con.registerNamespace("ru.branerix.ws.objects.events","http://ws.branerix.ru/objects/events/");
			this.con.registerNamespace("ru.branerix.ws.objects.events.entities","http://ws.branerix.ru/objects/events/entities/");
	}

    /**
     * The null result class means no reply value is expected, and anything invoke returns is
     * dropped.
     */
    public void delete(InvocationContext context, Long id) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/eventlogreceiving/xsd/", "delete"),
                new String[]{"param0", "param1"}, new Object[]{context, id}, null);
    }

    /**
     * The returned object is whatever invoke produces from the reply, cast to EventLogReceiving; a
     * reply of another type throws ClassCastException at the cast.
     */
    public EventLogReceiving save(InvocationContext context, EventLogReceiving entity) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/eventlogreceiving/xsd/", "save"),
                new String[]{"param0", "param1"}, new Object[]{context, entity}, EventLogReceiving.class);
        return (EventLogReceiving) result;
    }

    /**
     * Same shape as delete; here the two differ only in the operation name sent.
     */
    public void erase(InvocationContext context, Long id) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/eventlogreceiving/xsd/", "erase"),
                new String[]{"param0", "param1"}, new Object[]{context, id}, null);
    }

    /**
     * The reply is read as Integer; a reply of any other type fails the cast.
     */
    public Integer getCount(InvocationContext context, EventLogReceivingSearchCriteria searchCriteria) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/eventlogreceiving/xsd/", "getCount"),
                new String[]{"param0", "param1"}, new Object[]{context, searchCriteria}, Integer.class);
        return (Integer) result;
    }

    public SearchResultList getList(InvocationContext context, EventLogReceivingSearchCriteria searchCriteria) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/eventlogreceiving/xsd/", "getList"),
                new String[]{"param0", "param1"}, new Object[]{context, searchCriteria}, SearchResultList.class);
        return (SearchResultList) result;
    }

    /**
     * Names and values pair by position as context, criteria, id, so reordering either array alone
     * would send each value under the wrong name.
     */
    public Integer getRowIndex(InvocationContext context, EventLogReceivingSearchCriteria searchCriteria, Long id) throws SOAPException {
        Object result = con.invoke(
                serviceQName, new QName("http://ws.branerix.ru/business/events/eventlogreceiving/xsd/", "getRowIndex"),
                new String[]{"param0", "param1", "param2"}, new Object[]{context, searchCriteria, id}, Integer.class);
        return (Integer) result;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new EventLogReceivingSearchCriteria();
    }

    /**
     * Throws ClassCastException for anything that is not an EventLogReceiving, and
     * NullPointerException for null.
     */
    public Long _universalGetId(Object obj) {
        return ((EventLogReceiving) obj).getId();
    }

    /**
     * The cast through Object lets the compiler accept a conversion between the two unrelated
     * InvocationContext types. At run time it still throws ClassCastException unless the context
     * really is a ru.branerix.ws.objects.InvocationContext. The criteria must likewise be an
     * EventLogReceivingSearchCriteria.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) throws SOAPException {
        return getCount(
                (InvocationContext) (Object) _context,
                (EventLogReceivingSearchCriteria) _searchCriteria
        );
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria, Long _id) throws SOAPException {
        return getRowIndex(
                (InvocationContext) (Object) _context,
                (EventLogReceivingSearchCriteria) _searchCriteria,
                _id
        );
    }

    /**
     * The SearchResultList is handed back as the ISearchResultList itself, with no conversion.
     */
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) throws SOAPException {
        return getList(
                (InvocationContext) (Object) _context,
                (EventLogReceivingSearchCriteria) _searchCriteria
        );
    }

    @Override
    public EventLogReceiving _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) throws SOAPException {
        // объект загружается через список с фильтром по id
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        // Example: for id 42 the fresh template gets the id list [42] and no other filter. It
        // passes the cast in _universalLoadList because it is an EventLogReceivingSearchCriteria,
        // and getList runs with it.
        sc.setIdList(new Long[]{_id});
        ISearchResultList rl = _universalLoadList(_context, sc);
        // Returns null when nothing matches, otherwise only the first element of the reply, cast
        // to EventLogReceiving.
        return (EventLogReceiving) (rl.isEmpty() ? null : rl.getObjList()[0]);
    }

    /**
     * Declared as Object to fit the generic contract, but the value is the EventLogReceiving
     * returned by save.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Object obj) throws SOAPException {
        return save(
                (InvocationContext) (Object) _context,
                (EventLogReceiving) obj
        );
    }

    /**
     * Forwards to the typed delete with the same context cast; erase below follows the same
     * pattern.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) throws SOAPException {
        delete((InvocationContext) (Object) _context, _id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) throws SOAPException {
        erase((InvocationContext) (Object) _context, _id);
    }

}
