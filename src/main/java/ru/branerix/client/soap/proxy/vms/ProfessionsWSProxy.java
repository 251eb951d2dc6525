/*
 * Wraps one remote service for Professions records with typed save, delete, erase, count, list and
 * row-index methods. The UniversalListProxy calls cast their generic context and criteria and
 * forward to those methods. Every typed method sends SERVICE_QNAME, an operation QName in the
 * service namespace with xsd/ appended, and its argument array to the shared ServicesConnection.
 * It returns the first element of the reply array or null. Reading one record by id reuses the
 * list operation with criteria limited to that id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Professions;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the ProfessionsWS service.
 */
public class ProfessionsWSProxy implements UniversalListProxy {
    /**
     * Sent as the service name with every call; the per-operation QNames share its namespace plus
     * xsd/.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/professions/", "ProfessionsWS");
    /**
     * Shared by all methods and assigned only in the constructor, which does not check it for
     * null.
     */
    protected ServicesConnection con;

    public ProfessionsWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Pins Professions as the element type in a concrete class that getList passes to invoke as
     * the expected result class.
     */
    final public static class SearchResultListProfessions extends SearchResultList<Professions> {
        public SearchResultListProfessions() {
            super();
        }
    }

    /**
     * No reply value is used, so invokeVoid is given null as the result class.
     */
    public void delete(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/professions/xsd/", "delete"), new Object[] {invocationContext, id}, null);
    }

    /**
     * Returns the object from the reply rather than the argument; null if the reply is null or
     * empty.
     */
    public Professions save(InvocationContext invocationContext, Professions professions) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/professions/xsd/", "save"), new Object[] {invocationContext, professions}, Professions.class);
        if (retval != null && retval.length != 0) return (Professions) retval[0];
        return null;
    }

    public void erase(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/professions/xsd/", "erase"), new Object[] {invocationContext, id}, null);
    }

    /**
     * Null instead of zero when the reply is empty, so unboxing callers must check first.
     */
    public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria sc) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/professions/xsd/", "getCount"), new Object[] {invocationContext, sc}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListProfessions getList(InvocationContext invocationContext, DirectoriesSearchCriteria sc) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/professions/xsd/", "getList"), new Object[] {invocationContext, sc}, SearchResultListProfessions.class);
        if (retval != null && retval.length != 0) return (SearchResultListProfessions) retval[0];
        return null;
    }

    /**
     * Uses sc as the same filter as getList so the index refers to that list; null when nothing
     * came back.
     */
    public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria sc, Long currentId) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/professions/xsd/", "getRowIndex"), new Object[] {invocationContext, sc, currentId}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    /**
     * The generic calls cast to DirectoriesSearchCriteria, and criteria made here satisfy those
     * casts.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        return new DirectoriesSearchCriteria();
    }

    /**
     * A null object throws NullPointerException and a non-Professions object throws
     * ClassCastException.
     */
    @Override
    public Long _universalGetId(Object object) {
        return ((Professions) object).getId();
    }

    /**
     * The context and criteria casts throw ClassCastException for any other implementation or
     * criteria class.
     */
    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (DirectoriesSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (DirectoriesSearchCriteria) criteria);
    }

    /**
     * For id 9 the template gets count 1 and idList [9], the list call runs, and its first object
     * is returned; a null or empty result gives null.
     */
    @Override
    public Professions _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // The template must extend CommonSearchCriteria for setCount and setIdList, or this cast
        // throws ClassCastException.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (Professions) list.getObjList()[0];
        }
        return null;
    }

    /**
     * An object of another type throws ClassCastException here before any call is made.
     */
    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (Professions) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
