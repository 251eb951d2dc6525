package ru.branerix.client.soap.proxy.core;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.EventLogSearchCriteria;
import ru.branerix.ws.objects.core.entities.EventLog;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
* SOAP-прокси для службы "EventLogWS"
* <ul>
* 	<li>generic-entity {@link ru.branerix.ws.objects.core.entities.EventLog EventLog}
* 	<li>search-criteria {@link ru.branerix.ws.objects.core.EventLogSearchCriteria EventLogSearchCriteria}
* </ul>
*/
public class EventLogWSProxy implements UniversalListProxy {

    /**
     * Service name every operation is sent to; each operation QName instead uses the
     * ".../eventlog/xsd/" namespace, so both must stay in step with the server contract.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/eventlog/", "EventLogWS");

    /**
     * Shared connection that performs every SOAP call; it is not created or closed here, so the
     * caller owns its lifecycle.
     */
    protected ServicesConnection con;

    /**
     * Holds the last template built by _getSearchCriteriaTemplate; every call overwrites it, so
     * concurrent callers on one proxy share and replace this field.
     */
    private EventLogSearchCriteria searchCriteria;

    public EventLogWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete, non-generic subclass that gives the connection a Class object for deserialising a
     * list of EventLog, which a generic type cannot supply at runtime.
     */
    public static final class SearchResultListEventLog extends SearchResultList<EventLog> {}

    /**
     * Passes null as the result class because the operation returns nothing; compare erase, which
     * calls a different server operation with the same arguments.
     */
    public void delete(InvocationContext icontext, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/eventlog/xsd/", "delete"), 
        		new Object[]{icontext, id}, null);
    }

    /**
     * Returns the first returned value cast to EventLog, or null when the connection returns null
     * or an empty array, so a null here does not tell "no reply" apart from "null entity".
     */
    public EventLog save(InvocationContext icontext, EventLog entity) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/eventlog/xsd/", "save"), 
        		new Object[]{icontext, entity}, EventLog.class);
        if (result != null && result.length != 0) return (EventLog)result[0];
        return null;
    }

    public void erase(InvocationContext icontext, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/eventlog/xsd/", "erase"), 
        		new Object[]{icontext, id}, null);
    }

    /**
     * Sends only the message text; any other event fields are set by the server. Returns null on
     * an empty or null reply.
     */
    public EventLog logging(InvocationContext icontext, String debugMessage) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/eventlog/xsd/", "logging"), 
        		new Object[]{icontext, debugMessage}, EventLog.class);
        if (result != null && result.length != 0) return (EventLog)result[0];
        return null;
    }

    /**
     * Null means the call produced no value, not zero matches; callers unboxing the result must
     * check for null first.
     */
    public Integer getCount(InvocationContext icontext, EventLogSearchCriteria searchCriteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/eventlog/xsd/", "getCount"), 
        		new Object[]{icontext, searchCriteria}, Integer.class);
        if (result != null && result.length != 0) return (Integer)result[0];
        return null;
    }

    /**
     * Calls the "getList" operation; the universal loader below uses getEventLogs instead, so the
     * two lists may differ in what the server returns.
     */
    public SearchResultListEventLog getList(InvocationContext icontext, EventLogSearchCriteria searchCriteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/eventlog/xsd/", "getList"), 
        		new Object[]{icontext, searchCriteria}, SearchResultListEventLog.class);
        if (result != null && result.length != 0) return (SearchResultListEventLog)result[0];
        return null;
    }

    /**
     * Arguments are sent in the order context, criteria, id, which must match the operation's
     * parameter order. Null on an empty reply.
     */
    public Integer getRowIndex(InvocationContext icontext, EventLogSearchCriteria searchCriteria, Long id) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/eventlog/xsd/", "getRowIndex"), 
        		new Object[]{icontext, searchCriteria, id}, Integer.class);
        if (result != null && result.length != 0) return (Integer)result[0];
        return null;
    }

    /**
     * Arguments are sent in the order context, date, type, user, message to match the operation's
     * signature; reordering them here changes what the server receives.
     */
    public EventLog loggingEvent(InvocationContext icontext, Date date, String type, String user, String message) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/eventlog/xsd/", "loggingEvent"), 
        		new Object[]{icontext, date, type, user, message}, EventLog.class);
        if (result != null && result.length != 0) return (EventLog)result[0];
        return null;
    }

    /**
     * This operation, not getList, backs _universalLoadList and therefore
     * _universalGetCurrentObject.
     */
    public SearchResultListEventLog getEventLogs(InvocationContext icontext, EventLogSearchCriteria searchCriteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/eventlog/xsd/", "getEventLogs"), 
        		new Object[]{icontext, searchCriteria}, SearchResultListEventLog.class);
        if (result != null && result.length != 0) return (SearchResultListEventLog)result[0];
        return null;
    }

    /**
     * Creates a new template of search criteria.
     * @return The template of search criteria, used for pass a record filter to {@link ru.branerix.ws.proxy.UniversalListProxy} methods.
     */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
        // A fresh instance is built on every call, so callers may change the returned template
        // without affecting earlier ones.
        searchCriteria = new EventLogSearchCriteria();
        return searchCriteria;
	}

    /**
     * Gets the identifier (primary key value) of the specified entity.
     * @param entity The instance of an entity.
     * @return The identifier (primary key value) of the specified instance.
     */
	@Override
	public Long _universalGetId(Object entity) {
		// Throws ClassCastException for anything that is not an EventLog, and NullPointerException
		// for null.
		return ((EventLog)entity).getId();
	}

    /**
     * General method for call {@link #getCount(InvocationContext, EventLogSearchCriteria)}
     * @param icontext The invocation context.
     * @param searchCriteria The "view" search criterias.
     * @return The result count.
     */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, ISearchCriteria searchCriteria) {
		// The casts assume the generic caller passes objects from this package; criteria of
		// another type raise ClassCastException before any call is made.
		return getCount((InvocationContext) icontext, (EventLogSearchCriteria)searchCriteria);
	}

    /**
     * General method for call {@link #getRowIndex(InvocationContext, EventLogSearchCriteria, Long)}
     * @param icontext The invocation context.
     * @param searchCriteria The "view" search criterias.
     * @param id The identifier of the entry being searched.
     * @return The index of the found element in this "view".
     */
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext) icontext, (EventLogSearchCriteria)searchCriteria, id);
	}

    /**
     * General method for call load records method
     * @param icontext The invocation context.
     * @param searchCriteria The "view" search criterias.
     * @return The search result.
     */
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, ISearchCriteria searchCriteria) {
		// Routes through getEventLogs; the criteria must be an EventLogSearchCriteria.
		return getEventLogs((InvocationContext) icontext, (EventLogSearchCriteria)searchCriteria);
	}

    /**
     * Loads the single instance of an entity with the specified identifier (primary key value).
     * @param icontext The invocation context.
     * @param id The identifier (primary key value) of the specified instance.
     * @return The instance of domain entity.
     */
	@Override
	public EventLog _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, Long id) {
        // The template is an EventLogSearchCriteria, and this cast requires it to extend
        // CommonSearchCriteria so count and id list can be set.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        // Limits the result to one row and filters by the single id, so at most the first element
        // is used below.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        // A null list or an empty list both give null, meaning no row with this id was found.
        SearchResultList list = (SearchResultList)_universalLoadList(icontext, _sc);
        if (list != null && !list.isEmpty())
            return (EventLog)list.getObjList()[0];
        return null;
	}

	/**
     * General method for call {@link #erase(InvocationContext, Long)}
     * @param icontext The invocation context.
     * @param id The identifier (primary key value) of the specific instence.
     */
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, Long id) {
		erase((InvocationContext) icontext, id);
	}

    /**
     * General method for call {@link #save(InvocationContext, EventLog)}
     * @param icontext The invocation context.
     * @param entity An instance of an entity.
     * @return The saved instance.
     */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, Object entity) {
		// Returns the server's copy of the entity, which may carry a generated id; callers should
		// keep this result rather than the argument.
		return save((InvocationContext) icontext, (EventLog)entity);
	}

    /**
     * General method for call {@link #delete(InvocationContext, Long)}
     * @param icontext The invocation context.
     * @param id The identifier (primary key value) of the specific instence.
     */
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, Long id) {
		delete((InvocationContext) icontext, id);
	}

}
