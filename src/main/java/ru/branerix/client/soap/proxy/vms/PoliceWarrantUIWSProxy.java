/*
 * Gives read access to one remote service for PoliceWarrantUI records through typed getCount,
 * getList and getRowIndex methods and through the generic UniversalListProxy calls. The generic
 * calls cast their arguments to PoliceWarrantSearchCriteria and delegate to the typed methods.
 * Every typed call passes SERVICE_QNAME, an operation QName in the xsd/ namespace and an argument
 * array to the shared ServicesConnection, then returns the reply's first element or null. The
 * generic save, delete and erase calls always throw UniversalProxyException, so generic code can
 * list and fetch these objects but never change them.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceWarrantSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the PoliceWarrantUIWS service.
 */
public class PoliceWarrantUIWSProxy implements UniversalListProxy {
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/police/warrant/ui/", "PoliceWarrantUIWS");
    /**
     * Shared by every call and used without a null check, so a null connection surfaces as a
     * NullPointerException on first use.
     */
    protected ServicesConnection con;

    public PoliceWarrantUIWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete subclass that pins PoliceWarrantUI as the element type, giving getList a class
     * object to pass to invoke as the expected result.
     */
    final public static class SearchResultListPoliceWarrantUI extends SearchResultList<PoliceWarrantUI> {
        public SearchResultListPoliceWarrantUI() {
            super();
        }
    }

    /**
     * Returns null instead of zero when the reply array is null or empty.
     */
    public Integer getCount(InvocationContext invocationContext, PoliceWarrantSearchCriteria pc) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/ui/xsd/", "getCount"), new Object[] {invocationContext, pc}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListPoliceWarrantUI getList(InvocationContext invocationContext, PoliceWarrantSearchCriteria pc) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/ui/xsd/", "getList"), new Object[] {invocationContext, pc}, SearchResultListPoliceWarrantUI.class);
        if (retval != null && retval.length != 0) return (SearchResultListPoliceWarrantUI) retval[0];
        return null;
    }

    /**
     * Passes the same kind of criteria as getList together with objectId, so the returned index
     * depends on that filter; null when nothing came back.
     */
    public Integer getRowIndex(InvocationContext invocationContext, PoliceWarrantSearchCriteria pc, Long objectId) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/warrant/ui/xsd/", "getRowIndex"), new Object[] {invocationContext, pc, objectId}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    /**
     * Template type for the generic calls; the casts to PoliceWarrantSearchCriteria below throw
     * ClassCastException for any other criteria class.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        return new PoliceWarrantSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((PoliceWarrantUI) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceWarrantSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceWarrantSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceWarrantSearchCriteria) criteria);
    }

    /**
     * Looks up one record through the list path using a new template limited to count 1 and idList
     * [id], so id 15 gives idList [15]; a null, empty or array-less reply yields null.
     */
    @Override
    public PoliceWarrantUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Requires PoliceWarrantSearchCriteria to be a CommonSearchCriteria; otherwise this cast
        // throws ClassCastException.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // All four checks must pass before indexing, so a missing or zero-length object array
        // returns null instead of throwing.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (PoliceWarrantUI) list.getObjList()[0];
        }
        return null;
    }

    /**
     * There is no typed save to delegate to, so this always throws, whatever arguments are given,
     * and no remote call is made.
     */
    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.police.warrant.PoliceWarrantUIWSI");
    }

    /**
     * Always throws; generic callers must not rely on deleting these records.
     */
    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.police.warrant.PoliceWarrantUIWSI");
    }

    /**
     * Always throws, like the save and delete entry points, so the id is never sent anywhere.
     */
    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.police.warrant.PoliceWarrantUIWSI");
    }
}
