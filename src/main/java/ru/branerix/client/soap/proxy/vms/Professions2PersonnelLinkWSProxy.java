/*
 * Wraps one remote service for Professions2PersonnelLink records, offering typed save, delete,
 * erase, count, list and row-index calls plus the UniversalListProxy entry points that forward to
 * them. Its criteria type is Professions2PersonnelLinkSearchCriteria, and every generic call casts
 * to it. Each typed call hands SERVICE_QNAME, an operation QName in the xsd/ namespace and the
 * arguments to the shared ServicesConnection, and keeps only the reply's first element.
 * Single-record lookup is built on the list operation rather than on a dedicated one.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Professions2PersonnelLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Professions2PersonnelLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the Professions2PersonnelLinkWS service.
 */
public class Professions2PersonnelLinkWSProxy implements UniversalListProxy {
    /**
     * Identifies the service on every call; operation names live in the same namespace with xsd/
     * appended.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/", "Professions2PersonnelLinkWS");
    /**
     * The one connection all calls go through; the constructor accepts null, which then fails with
     * NullPointerException on the first call.
     */
    protected ServicesConnection con;

    public Professions2PersonnelLinkWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Gives getList a concrete class whose element type is fixed to Professions2PersonnelLink,
     * since a generic type argument is not available as a class object at runtime.
     */
    final public static class SearchResultListProfessions2PersonnelLink extends SearchResultList<Professions2PersonnelLink> {
        public SearchResultListProfessions2PersonnelLink() {
            super();
        }
    }

    /**
     * invokeVoid gets null as the result class because no reply value is used.
     */
    public void delete(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/xsd/", "delete"), new Object[] {invocationContext, id}, null);
    }

    /**
     * The caller gets the object from the reply, not the one it passed in; null when the reply
     * array is null or empty.
     */
    public Professions2PersonnelLink save(InvocationContext invocationContext, Professions2PersonnelLink professions2PersonnelLink) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/xsd/", "save"), new Object[] {invocationContext, professions2PersonnelLink}, Professions2PersonnelLink.class);
        if (retval != null && retval.length != 0) return (Professions2PersonnelLink) retval[0];
        return null;
    }

    /**
     * Same call shape as delete but a distinct operation name, so the two reach different server
     * operations.
     */
    public void erase(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/xsd/", "erase"), new Object[] {invocationContext, id}, null);
    }

    /**
     * A null result means an empty reply, not a count of zero; guard before unboxing.
     */
    public Integer getCount(InvocationContext invocationContext, Professions2PersonnelLinkSearchCriteria sc) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/xsd/", "getCount"), new Object[] {invocationContext, sc}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListProfessions2PersonnelLink getList(InvocationContext invocationContext, Professions2PersonnelLinkSearchCriteria sc) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/xsd/", "getList"), new Object[] {invocationContext, sc}, SearchResultListProfessions2PersonnelLink.class);
        if (retval != null && retval.length != 0) return (SearchResultListProfessions2PersonnelLink) retval[0];
        return null;
    }

    /**
     * Sends sc with currentId so the index refers to the list that sc selects; null when the reply
     * is empty.
     */
    public Integer getRowIndex(InvocationContext invocationContext, Professions2PersonnelLinkSearchCriteria sc, Long currentId) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/xsd/", "getRowIndex"), new Object[] {invocationContext, sc, currentId}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    /**
     * Produces the criteria type that every generic method casts to, so criteria built here pass
     * those casts.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        return new Professions2PersonnelLinkSearchCriteria();
    }

    /**
     * Throws NullPointerException for null and ClassCastException for an object of any other type.
     */
    @Override
    public Long _universalGetId(Object object) {
        return ((Professions2PersonnelLink) object).getId();
    }

    /**
     * Both casts throw ClassCastException if the generic caller passes a different context
     * implementation or criteria class.
     */
    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (Professions2PersonnelLinkSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (Professions2PersonnelLinkSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (Professions2PersonnelLinkSearchCriteria) criteria);
    }

    /**
     * Restricts a new template to one row and one id, then loads the list; for id 12 the criteria
     * carry count 1 and idList [12], and the first object, if any, is returned.
     */
    @Override
    public Professions2PersonnelLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // setCount and setIdList come from CommonSearchCriteria, so the template class must extend
        // it or this cast throws ClassCastException.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // A null list, an empty list, or a null or zero-length object array all lead to null
        // rather than an exception.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (Professions2PersonnelLink) list.getObjList()[0];
        }
        return null;
    }

    /**
     * Delegates to save, so the result is the reply's object or null.
     */
    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (Professions2PersonnelLink) object);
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
