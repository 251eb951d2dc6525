/*
 * Client stub for a SOAP service holding RightsOwner2Disable records. Each public method packs its
 * arguments into an Object array, names the remote operation with a QName and passes both to the
 * shared ServicesConnection. Methods with a result take the reply's first element, or null when
 * the reply is null or empty. The underscore-prefixed methods implement UniversalListProxy by
 * casting generic arguments to the concrete types and delegating to the typed methods, so generic
 * list code can count, page, fetch, save and erase these records.
 */
package ru.branerix.client.soap.proxy.core;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.RightsOwner2DisableSearchCriteria;
import ru.branerix.ws.objects.core.entities.RightsOwner2Disable;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RightsOwner2DisableWSProxy implements UniversalListProxy {

    /**
     * Service-level name passed on every call; each operation is named by a separate QName in the
     * xsd namespace.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/disablingusers/", "RightsOwner2DisableWS");

    protected ServicesConnection con;

    /**
     * Replaced by a new instance on each _getSearchCriteriaTemplate call, so it refers only to the
     * most recently issued template.
     */
    private RightsOwner2DisableSearchCriteria searchCriteria;

    /**
     * A concrete subclass gives the generic list a class literal: erasure leaves no
     * SearchResultList<RightsOwner2Disable>.class, and invoke takes a Class for the expected
     * result.
     */
    public static final class SearchResultListRightsOwner2Disable extends SearchResultList<RightsOwner2Disable> {
    }

    public RightsOwner2DisableWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Returns the record from the save reply; a first element of another type throws
     * ClassCastException.
     */
    public RightsOwner2Disable save(InvocationContext invocationContext, RightsOwner2Disable rightsOwner2Disable) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/", "save"), new Object[]{invocationContext, rightsOwner2Disable}, RightsOwner2Disable.class);
        return (res == null || res.length==0) ? null : (RightsOwner2Disable) res[0];
    }

    /**
     * Erase has no reply value, so invokeVoid is used with a null result class.
     */
    public void erase(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/", "erase"), new Object[]{invocationContext, id}, null);
    }

    public Integer getCount(InvocationContext invocationContext, RightsOwner2DisableSearchCriteria criteria) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/", "getCount"), new Object[]{invocationContext, criteria}, Integer.class);
        return (res == null || res.length==0) ? null : (Integer) res[0];
    }

    public SearchResultListRightsOwner2Disable getList(InvocationContext invocationContext, RightsOwner2DisableSearchCriteria criteria) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/", "getList"), new Object[]{invocationContext, criteria}, SearchResultListRightsOwner2Disable.class);
        return (res == null || res.length==0) ? null : (SearchResultListRightsOwner2Disable) res[0];
    }

    /**
     * Sends the criteria and objId together, so the position comes back relative to the list those
     * criteria select; null on an empty reply.
     */
    public Integer getRowIndex(InvocationContext invocationContext, RightsOwner2DisableSearchCriteria criteria, Long objId) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/", "getRowIndex"), new Object[]{invocationContext, criteria, objId}, Integer.class);
        return (res == null || res.length==0) ? null : (Integer) res[0];
    }

    public void closeRightsOwner2Disable(InvocationContext invocationContext, Long objId, Date data) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/", "closeRightsOwner2Disable"), new Object[]{invocationContext, objId, data}, null);
    }

    public void deleteDisable4Owner(InvocationContext invocationContext, Long ownerId) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/disablingusers/xsd/", "deleteDisable4Owner"), new Object[]{invocationContext, ownerId}, null);
    }

    /**
     * Builds a fresh criteria object per call, so a caller never receives a template already
     * changed by an earlier caller.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
    	searchCriteria = new RightsOwner2DisableSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((RightsOwner2Disable) object).getId();
    }

    /**
     * These adapters cast the interface-level context to ru.branerix.ws.objects.InvocationContext
     * and the criteria to the concrete type; any other implementation throws ClassCastException.
     */
    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext,(RightsOwner2DisableSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (RightsOwner2DisableSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext,(RightsOwner2DisableSearchCriteria) criteria);
    }

    /**
     * Loads one record by id through the generic list path. For id 42 the request carries count 1
     * and idList {42}; a null or empty list gives null, otherwise the first element.
     */
    @Override
    public RightsOwner2Disable _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    	CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    	_sc.setCount(1);
    	_sc.setIdList(new Long[]{id});
        
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        
        if (list!=null && !list.isEmpty())
        	return (RightsOwner2Disable) list.getObjList()[0];
        else return null;
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (RightsOwner2Disable) object);
    }

    /**
     * Both _universalErase and _universalDelete call erase, so either generic entry point reaches
     * the same remote operation.
     */
    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

}
