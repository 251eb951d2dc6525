/*
 * Acts as a client-side proxy for a remote SOAP service that manages WorkSchedule records under
 * the contract area, forwarding each call to a ServicesConnection. The typed methods create an
 * operation QName in the service's xsd namespace, send the context plus arguments as an Object
 * array, and take the first element of the reply or null. The _universal adapters satisfy
 * UniversalListProxy by casting generic inputs to WorkSchedule-specific types and delegating, so
 * shared list code can count, page, find and change schedules through one interface.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WorkScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WorkSchedule;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WorkScheduleWSProxy implements UniversalListProxy {

    /**
     * Namespace differs from the directory services; operation QNames append xsd/ to it.
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/contract/workschedule/",
            "WorkScheduleWS");

    /**
     * Connection used by every request; set only in the constructor.
     */
    protected ServicesConnection con;

    private WorkScheduleSearchCriteria searchCriteria;

    public WorkScheduleWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * A concrete subclass with WorkSchedule fixed as the type argument, so its class literal can
     * serve as the expected reply type for getList.
     */
    public static final class SearchResultListWorkSchedule extends SearchResultList<WorkSchedule> {
        //empty
    }

    /**
     * Fire-and-forget from the client's view: the null result type means no value is read back.
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/contract/workschedule/xsd/", "delete"),
                new Object[]{context, id}, null);
    }

    public WorkSchedule save(InvocationContext context, WorkSchedule entity) {
        Object[] result = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/contract/workschedule/xsd/", "save"),
                new Object[]{context, entity}, WorkSchedule.class);
        // An absent or empty reply yields null; otherwise the first element is the saved schedule.
        return result == null || result.length == 0 ? null : (WorkSchedule) result[0];
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/contract/workschedule/xsd/", "erase"),
                new Object[]{context, id}, null);
    }

    public Integer getCount(InvocationContext context,
            WorkScheduleSearchCriteria searchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/contract/workschedule/xsd/", "getCount"),
                new Object[]{context, searchCriteria}, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

    /**
     * Returns the page of schedules selected by the criteria, or null when nothing comes back.
     */
    public SearchResultListWorkSchedule getList(InvocationContext context,
            WorkScheduleSearchCriteria searchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/contract/workschedule/xsd/", "getList"),
                new Object[]{context, searchCriteria}, SearchResultListWorkSchedule.class);
        return result == null || result.length == 0 ? null : (SearchResultListWorkSchedule) result[0];
    }

    /**
     * Asks where the record with this id falls within the results the criteria select; null
     * without a reply.
     */
    public Integer getRowIndex(InvocationContext context,
            WorkScheduleSearchCriteria searchCriteria,
            Long id) {
        Object[] result = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/contract/workschedule/xsd/", "getRowIndex"),
                new Object[]{context, searchCriteria, id}, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

    /**
     * Builds a new WorkScheduleSearchCriteria on each call and overwrites the stored one, so each
     * template starts empty.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new WorkScheduleSearchCriteria();
        return this.searchCriteria;
    }

    
    public Long _universalGetId(Object object) {
        return ((WorkSchedule) object).getId();
    }

    
    /**
     * The context is cast through Object because the interface type and the service's type are
     * unrelated; a runtime object of the wrong class causes a ClassCastException.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getCount((InvocationContext) (Object) context, (WorkScheduleSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (WorkScheduleSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getList((InvocationContext) (Object) context, (WorkScheduleSearchCriteria) searchCriteria);
    }

    /**
     * Loads one schedule via the list path: id 15 gives criteria with count 1 and idList {15}, and
     * element 0 of the reply is returned.
     */
    @Override
    public WorkSchedule _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Request a single object by its id
        CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) this._universalLoadList(context, _sc);
        // Returns null instead of indexing when the reply is null or contains no schedules.
        if ((list != null) && !list.isEmpty()) {
            return (WorkSchedule) list.getObjList()[0];
        } else {
            return null;
        }
        
    }

    /**
     * The entity must be a WorkSchedule; the result of save is returned unchanged.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        return save((InvocationContext) (Object) context, (WorkSchedule) entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }


}
