/*
 * Acts as the client proxy for the Crossing SOAP service under the roadobject namespace. Each
 * typed method sends one named operation through the ServicesConnection, putting the context
 * first. Methods that expect a value cast the first element of the reply, or return null when the
 * reply is null or empty. The UniversalListProxy methods cast generic context and criteria to the
 * concrete types and delegate to the typed methods. Fetching a single Crossing by id is a getList
 * call with a criteria limited to that one id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CrossingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crossing;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CrossingWSProxy implements UniversalListProxy{
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadobject/crossing/","CrossingWS");
    protected ServicesConnection con;

    /**
     * Every operation uses this connection; a null connection makes each call throw
     * NullPointerException.
     */
    public CrossingWSProxy(ServicesConnection con){
        this.con = con;
    }

    /**
     * Reassigned to a new CrossingSearchCriteria on every _getSearchCriteriaTemplate call.
     */
    private CrossingSearchCriteria searchCriteria;

    /**
    * Специализированный объект List c фильтрацией.
    */
    final public static class SearchResultListCrossing extends SearchResultList<Crossing>{
        /**
        * Пустой конструктор.
        */
        public SearchResultListCrossing(){
            // getList passes this class to invoke as the result type and casts the reply's first
            // element to it.
            super();
        }
    }

    public void delete(InvocationContext invocationContext,Long p) {
        // Gives invoke no result type, so delete returns nothing to the caller.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crossing/xsd/", "delete"), new Object[] {invocationContext,p}, null);
    }

    public Crossing save(InvocationContext invocationContext,Crossing p) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crossing/xsd/", "save"), new Object[] {invocationContext,p}, Crossing.class);
        // Yields null for a null or empty reply, so the caller must check for null before using
        // the result.
        if (retval != null && retval.length != 0) return (Crossing) retval[0];
        return null;
    }

    public void erase(InvocationContext invocationContext,Long p) {
        // Uses the erase operation, which is separate from delete even though the arguments are
        // the same.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crossing/xsd/", "erase"), new Object[] {invocationContext,p}, null);
    }

    public Integer getCount(InvocationContext invocationContext,CrossingSearchCriteria p) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crossing/xsd/", "getCount"), new Object[] {invocationContext,p}, Integer.class);
        // The boxed count can be null, so unboxing it directly risks NullPointerException.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListCrossing getList(InvocationContext invocationContext,CrossingSearchCriteria p) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crossing/xsd/", "getList"), new Object[] {invocationContext,p}, SearchResultListCrossing.class);
        if (retval != null && retval.length != 0) return (SearchResultListCrossing) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext invocationContext,CrossingSearchCriteria p,Long id) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crossing/xsd/", "getRowIndex"), new Object[] {invocationContext,p,id}, Integer.class);
        // Sends the criteria plus the id, so the returned index is the id's position within that
        // filtered result, or null if no value comes back.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call returns an empty, newly built criteria, so templates handed out earlier stay
        // unchanged.
        searchCriteria = new CrossingSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object proxy) {
        return ((Crossing)proxy).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria p) {
        // Anything other than a CrossingSearchCriteria fails this cast with ClassCastException.
        return getCount((ru.branerix.ws.objects.InvocationContext)invocationContext, (CrossingSearchCriteria)p);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria p, final Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext)invocationContext, (CrossingSearchCriteria)p, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria p) {
        return getList((ru.branerix.ws.objects.InvocationContext)invocationContext, (CrossingSearchCriteria)p);
    }   
    
    @Override
    public Crossing _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Works only while CrossingSearchCriteria extends CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // Requests a single row filtered by one id; for example, id 3 gives count 1 and idList
        // [3].
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // A null or empty list yields null, which is how an unknown id is reported.
        if (list != null && !list.isEmpty()) {
            return (Crossing) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object p) {
        // Passing anything but a Crossing fails the cast before any request is sent.
        return save((ru.branerix.ws.objects.InvocationContext)invocationContext, (Crossing)p);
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
