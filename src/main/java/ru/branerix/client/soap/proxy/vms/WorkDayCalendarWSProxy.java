/*
 * Acts as a client-side proxy for a remote SOAP service that manages WorkDayCalendar records,
 * sending each request through a ServicesConnection. Every typed method names its operation with a
 * QName in the service's xsd namespace, packs the context and arguments into an Object array, and
 * returns the first reply element or null. The UniversalListProxy methods cast the generic context
 * and criteria to the concrete types and delegate to those typed methods, which lets generic list
 * code page, count, locate, load, save and remove calendars.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WorkDayCalendarSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WorkDayCalendar;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WorkDayCalendarWSProxy implements UniversalListProxy {

    /**
     * Service name used on every call; each operation QName adds an xsd/ segment to this
     * namespace.
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/",
            "WorkDayCalendarWS");

    /**
     * All requests share this connection; it is not checked for null.
     */
    protected ServicesConnection con;

    /**
     * Holds the last template handed out by _getSearchCriteriaTemplate.
     */
    private WorkDayCalendarSearchCriteria searchCriteria;

    public WorkDayCalendarWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Subclassing with a fixed WorkDayCalendar type argument gives invoke a concrete class to map
     * the list reply onto.
     */
    public static final class SearchResultListWorkDayCalendar extends SearchResultList<WorkDayCalendar> {
        //empty
    }

    /**
     * No result type is passed, so the reply is ignored; the service defines how this differs from
     * erase.
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/xsd/", "delete"),
                new Object[]{context, id}, null);
    }

    public WorkDayCalendar save(InvocationContext context, WorkDayCalendar entity) {
        Object[] result = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/xsd/", "save"),
                new Object[]{context, entity}, WorkDayCalendar.class);
        // Returns null when the connection yields null or an empty array; otherwise the first
        // element is cast to WorkDayCalendar.
        return result == null || result.length == 0 ? null : (WorkDayCalendar) result[0];
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/xsd/", "erase"),
                new Object[]{context, id}, null);
    }

    /**
     * Counts the records matching the criteria; null if the reply is empty.
     */
    public Integer getCount(InvocationContext context,
            WorkDayCalendarSearchCriteria searchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/xsd/", "getCount"),
                new Object[]{context, searchCriteria}, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

    public SearchResultListWorkDayCalendar getList(InvocationContext context,
            WorkDayCalendarSearchCriteria searchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/xsd/", "getList"),
                new Object[]{context, searchCriteria}, SearchResultListWorkDayCalendar.class);
        return result == null || result.length == 0 ? null : (SearchResultListWorkDayCalendar) result[0];
    }

    /**
     * Gives the row position of the record with this id within the results the criteria select, or
     * null without a reply.
     */
    public Integer getRowIndex(InvocationContext context,
            WorkDayCalendarSearchCriteria searchCriteria,
            Long id) {
        Object[] result = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/xsd/", "getRowIndex"),
                new Object[]{context, searchCriteria, id}, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

    /**
     * A fresh WorkDayCalendarSearchCriteria is built on each call and replaces the stored one, so
     * no filters carry over between callers.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new WorkDayCalendarSearchCriteria();
        return this.searchCriteria;
    }

    
    public Long _universalGetId(Object object) {
        return ((WorkDayCalendar) object).getId();
    }

    
    /**
     * Casting through Object bridges two unrelated context types; if the object is not an
     * ru.branerix.ws.objects.InvocationContext, a ClassCastException is thrown at runtime.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getCount((InvocationContext) (Object) context, (WorkDayCalendarSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (WorkDayCalendarSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getList((InvocationContext) (Object) context, (WorkDayCalendarSearchCriteria) searchCriteria);
    }

    /**
     * Looks up one calendar by reusing the list call: for id 7 the criteria carry count 1 and
     * idList {7}, and element 0 of the result is returned.
     */
    @Override
    public WorkDayCalendar _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Request a single object by its id
        CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
        // The cast to CommonSearchCriteria is what makes setCount and setIdList reachable from the
        // template.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) this._universalLoadList(context, _sc);
        // Guards against both a null reply and an empty list before indexing, returning null when
        // the id was not found.
        if ((list != null) && !list.isEmpty()) {
            return (WorkDayCalendar) list.getObjList()[0];
        } else {
            return null;
        }
        
    }

    /**
     * Throws ClassCastException unless the entity is a WorkDayCalendar; returns what save returns.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        return save((InvocationContext) (Object) context, (WorkDayCalendar) entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }


}
