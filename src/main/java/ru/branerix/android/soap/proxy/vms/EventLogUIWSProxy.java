/*
 * Client-side proxy for a remote SOAP service of EventLogUI records that supports counting,
 * listing and locating rows, but nothing that writes. Typed methods send positional parameters to
 * operations in the service's xsd namespace over the SOAPConnection set up in the constructor, and
 * cast the reply. The _universal methods adapt the generic UniversalListProxy contract by casting
 * its arguments to the concrete types. The contract's save, delete and erase methods throw at once
 * instead of calling the server.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.EventLogSearchCriteria;
import ru.branerix.ws.objects.events.EventLogUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventLogUIWSProxy implements UniversalListProxy {
	
	protected SOAPConnection con;
	/**
	 * This service name sits directly under the events namespace rather than a per-entity one, and
	 * the operations use its xsd sub-namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/", "EventLogUIWS");
	
	/**
	 * Uses the same fixed default endpoint as the other proxies.
	 */
	public EventLogUIWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Registers the same seven packages; EventLogSearchCriteria comes from objects.core and
	 * EventLogUI from objects.events, and both are covered.
	 */
	public EventLogUIWSProxy(String endPointURL) {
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
     * Context and criteria go as param0 and param1; a reply that is not an Integer throws
     * ClassCastException.
     */
    public Integer getCount(InvocationContext context, EventLogSearchCriteria searchCriteria) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/xsd/", "getCount"),
                new String[]{"param0", "param1"}, new Object[]{context, searchCriteria}, Integer.class);
        return (Integer) result;
    }

    /**
     * Uses the same criteria type as getCount, so one criteria object can drive both the count and
     * the list.
     */
    public SearchResultList getList(InvocationContext context, EventLogSearchCriteria searchCriteria) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/xsd/", "getList"),
                new String[]{"param0", "param1"}, new Object[]{context, searchCriteria}, SearchResultList.class);
        return (SearchResultList) result;
    }

    /**
     * Values pair with names by position, in the order context, criteria, id.
     */
    public Integer getRowIndex(InvocationContext context, EventLogSearchCriteria searchCriteria, Long id) throws SOAPException {
        Object result = con.invoke(
                serviceQName, new QName("http://ws.branerix.ru/business/events/xsd/", "getRowIndex"),
                new String[]{"param0", "param1", "param2"}, new Object[]{context, searchCriteria, id}, Integer.class);
        return (Integer) result;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new EventLogSearchCriteria();
    }

    /**
     * Accepts only EventLogUI objects; anything else fails the cast, and null throws
     * NullPointerException.
     */
    public Long _universalGetId(Object obj) {
        return ((EventLogUI) obj).getId();
    }

    /**
     * Casting through Object gets past the compile-time check between the two InvocationContext
     * types. The context must still be a ru.branerix.ws.objects.InvocationContext at run time.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) throws SOAPException {
        return getCount(
                (InvocationContext) (Object) _context,
                (EventLogSearchCriteria) _searchCriteria
        );
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria, Long _id) throws SOAPException {
        return getRowIndex(
                (InvocationContext) (Object) _context,
                (EventLogSearchCriteria) _searchCriteria,
                _id
        );
    }

    /**
     * The typed SearchResultList is returned as the generic ISearchResultList without conversion.
     */
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) throws SOAPException {
        return getList(
                (InvocationContext) (Object) _context,
                (EventLogSearchCriteria) _searchCriteria
        );
    }

    @Override
    public EventLogUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) throws SOAPException {
        // объект загружается через список с фильтром по id
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        // Only the id list is set on the fresh template, so every other filter keeps its default.
        // The template passes the cast in _universalLoadList because it is an
        // EventLogSearchCriteria.
        sc.setIdList(new Long[]{_id});
        ISearchResultList rl = _universalLoadList(_context, sc);
        // Yields null for an empty result, otherwise the first array element cast to EventLogUI.
        return (EventLogUI) (rl.isEmpty() ? null : rl.getObjList()[0]);
    }

    /**
     * UniversalProxyException is thrown without a throws clause, so it must be unchecked. No
     * request reaches the server, and generic callers must expect this on every save.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Object _obj) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.events.EventLogUIWSI");
    }

    /**
     * Fails the same way as _universalSave, so records of this service cannot be deleted through
     * the generic contract.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.events.EventLogUIWSI");
    }

    /**
     * Also fails at once; erase is likewise unavailable through this proxy.
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.events.EventLogUIWSI");
    }
}
