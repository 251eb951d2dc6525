/*
 * Acts as the client proxy for the Crew SOAP service in the directories namespace, built the same
 * way as the other proxies here. The typed methods send one operation each through the
 * ServicesConnection, with the context first and a result class where a value is expected. The
 * UniversalListProxy methods cast generic arguments to InvocationContext,
 * DirectoriesSearchCriteria or Crew and delegate to them. A lookup by id goes through getList with
 * a one-id criteria built from _getSearchCriteriaTemplate.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CrewWSProxy implements UniversalListProxy{
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/crew/","CrewWS");
    protected ServicesConnection con;

    /**
     * Every operation goes through this connection; a null connection makes each call throw
     * NullPointerException.
     */
    public CrewWSProxy(ServicesConnection con){
        this.con = con;
    }

    /**
     * Uses the generic directory criteria type instead of a Crew-specific one, and is replaced on
     * every template call.
     */
    private DirectoriesSearchCriteria searchCriteria;

    /**
    * Специализированный объект List c фильтрацией.
    */
    final public static class SearchResultListCrew extends SearchResultList<Crew>{
        /**
        * Пустой конструктор.
        */
        public SearchResultListCrew(){
            // getList names this class as the result type and casts the first returned element to
            // it.
            super();
        }
    }

    public void delete(InvocationContext invocationContext,Long p) {
        // Passes null as the result type, so the delete operation returns nothing to the caller.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/crew/xsd/", "delete"), new Object[] {invocationContext,p}, null);
    }

    public Crew save(InvocationContext invocationContext,Crew p) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/crew/xsd/", "save"), new Object[] {invocationContext,p}, Crew.class);
        // A null or empty result array gives null, so callers cannot tell a missing reply from an
        // empty one.
        if (retval != null && retval.length != 0) return (Crew) retval[0];
        return null;
    }

    public void erase(InvocationContext invocationContext,Long p) {
        // Erase is a separate operation from delete, although both send only the context and the
        // id.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/crew/xsd/", "erase"), new Object[] {invocationContext,p}, null);
    }

    public Integer getCount(InvocationContext invocationContext,DirectoriesSearchCriteria p) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/crew/xsd/", "getCount"), new Object[] {invocationContext,p}, Integer.class);
        // The count is boxed and may be null when no result arrives, so check it before unboxing.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListCrew getList(InvocationContext invocationContext,DirectoriesSearchCriteria p) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/crew/xsd/", "getList"), new Object[] {invocationContext,p}, SearchResultListCrew.class);
        if (retval != null && retval.length != 0) return (SearchResultListCrew) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext invocationContext,DirectoriesSearchCriteria p,Long id) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/crew/xsd/", "getRowIndex"), new Object[] {invocationContext,p,id}, Integer.class);
        // The id is sent alongside the criteria, so its row index is computed within the filtered
        // list; null is returned when no value comes back.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Returns a fresh, unfilled DirectoriesSearchCriteria each time, so templates never share
        // filter state.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object proxy) {
        return ((Crew)proxy).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria p) {
        // A criteria of any type other than DirectoriesSearchCriteria fails the cast with
        // ClassCastException.
        return getCount((ru.branerix.ws.objects.InvocationContext)invocationContext, (DirectoriesSearchCriteria)p);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria p, final Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext)invocationContext, (DirectoriesSearchCriteria)p, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria p) {
        return getList((ru.branerix.ws.objects.InvocationContext)invocationContext, (DirectoriesSearchCriteria)p);
    }   
    
    @Override
    public Crew _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Requires DirectoriesSearchCriteria to be a CommonSearchCriteria for this cast to
        // succeed.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // Count 1 with a one-element id list asks for just that object; for example, id 7 yields
        // idList [7].
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Returns null when the list is null or empty, so an unknown id is not an error here.
        if (list != null && !list.isEmpty()) {
            return (Crew) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object p) {
        // A non-Crew argument fails the cast before any call is sent.
        return save((ru.branerix.ws.objects.InvocationContext)invocationContext, (Crew)p);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext)invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext)invocationContext, id);
    }
}
