/*
 * Acts as the client proxy for the CriteriaFields SOAP service, sharing its shape with the other
 * directory proxies. Each typed method wraps one remote operation: delete and erase send no result
 * type, while save, getCount, getList and getRowIndex ask invoke for a typed value and return null
 * on a null or empty reply. The UniversalListProxy methods cast generic arguments to the concrete
 * context, DirectoriesSearchCriteria and CriteriaFields types. They then call the typed methods,
 * so generic list code and direct callers reach the same operations.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CriteriaFields;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CriteriaFieldsWSProxy implements UniversalListProxy{
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/criteriafields/","CriteriaFieldsWS");
    protected ServicesConnection con;

    /**
     * The connection is the only route to the server; it is stored as given and never checked.
     */
    public CriteriaFieldsWSProxy(ServicesConnection con){
        this.con = con;
    }

    /**
     * Holds the most recent template built by _getSearchCriteriaTemplate; each call overwrites it.
     */
    private DirectoriesSearchCriteria searchCriteria;

    /**
    * Специализированный объект List c фильтрацией.
    */
    final public static class SearchResultListCriteriaFields extends SearchResultList<CriteriaFields>{
        /**
        * Пустой конструктор.
        */
        public SearchResultListCriteriaFields(){
            // getList passes this class to invoke so the reply is returned as this list type, and
            // then casts to it.
            super();
        }
    }

    public void delete(InvocationContext invocationContext,Long p) {
        // Sends the context and the id to the delete operation and reads no result.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/criteriafields/xsd/", "delete"), new Object[] {invocationContext,p}, null);
    }

    public CriteriaFields save(InvocationContext invocationContext,CriteriaFields p) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/criteriafields/xsd/", "save"), new Object[] {invocationContext,p}, CriteriaFields.class);
        // A reply that is null or holds no elements turns into null instead of an exception.
        if (retval != null && retval.length != 0) return (CriteriaFields) retval[0];
        return null;
    }

    public void erase(InvocationContext invocationContext,Long p) {
        // Calls the erase operation, which is distinct from delete on the server, with the same
        // two arguments.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/criteriafields/xsd/", "erase"), new Object[] {invocationContext,p}, null);
    }

    public Integer getCount(InvocationContext invocationContext,DirectoriesSearchCriteria p) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/criteriafields/xsd/", "getCount"), new Object[] {invocationContext,p}, Integer.class);
        // Returns null, not zero, when the connection gives no result, so callers must guard
        // before unboxing.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListCriteriaFields getList(InvocationContext invocationContext,DirectoriesSearchCriteria p) {
        // Returns null when no list comes back; an empty list and a missing reply are handled
        // differently by callers such as _universalGetCurrentObject.
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/criteriafields/xsd/", "getList"), new Object[] {invocationContext,p}, SearchResultListCriteriaFields.class);
        if (retval != null && retval.length != 0) return (SearchResultListCriteriaFields) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext invocationContext,DirectoriesSearchCriteria p,Long id) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/criteriafields/xsd/", "getRowIndex"), new Object[] {invocationContext,p,id}, Integer.class);
        // The row index is taken relative to the list the criteria select, with the id sent as a
        // third argument; null means no value came back.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object is built on every call, so callers can fill it without affecting
        // another template.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object proxy) {
        return ((CriteriaFields)proxy).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria p) {
        return getCount((ru.branerix.ws.objects.InvocationContext)invocationContext, (DirectoriesSearchCriteria)p);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria p, final Long id) {
        // The casts fail with ClassCastException if the caller passes a context or criteria of a
        // different concrete class.
        return getRowIndex((ru.branerix.ws.objects.InvocationContext)invocationContext, (DirectoriesSearchCriteria)p, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria p) {
        return getList((ru.branerix.ws.objects.InvocationContext)invocationContext, (DirectoriesSearchCriteria)p);
    }   
    
    @Override
    public CriteriaFields _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Succeeds only because DirectoriesSearchCriteria is assignable to CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // One row for one id; for example, id 15 gives count 1 and idList [15], so at most one
        // object is expected.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Guards against both a null reply and an empty list before taking element zero.
        if (list != null && !list.isEmpty()) {
            return (CriteriaFields) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object p) {
        // Returns the saved entity as save gives it back, possibly null.
        return save((ru.branerix.ws.objects.InvocationContext)invocationContext, (CriteriaFields)p);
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
