/*
 * Client-side proxy for the TransportUIWS service that passes each call through the shared
 * ServicesConnection, naming an operation in the service's xsd namespace. It unwraps the first
 * returned element, or gives null when the result array is null or empty. Beyond counting, listing
 * and locating transport records, it sends subscribe and unsubscribe requests for a login and
 * fetches external subscriptions. As a UniversalListProxy it supports generic read paths by
 * casting criteria to TransportSearchCriteria and delegating to the typed methods. Its generic
 * save, delete and erase entry points always throw UniversalProxyException, so generic code cannot
 * modify records through it.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.VoidResponse;
import ru.branerix.ws.objects.vms.ExternalSubscription;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportUIWSProxy implements UniversalListProxy {

    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/transport/ui/", "TransportUIWS");

    protected ServicesConnection con;

    /**
     * Replaced by each _getSearchCriteriaTemplate call with a new TransportSearchCriteria.
     */
    private TransportSearchCriteria searchCriteria;


    public TransportUIWSProxy(ServicesConnection con) {
        this.con = con;
    }


    /**
     * Concrete subclass so invoke can be given a class literal for the result, which
     * SearchResultList<TransportUI> cannot provide.
     */
    public static final class SearchResultListTransportUI extends SearchResultList<TransportUI> {
    }


    /**
     * Returns null, not zero, when the service sends back no result element.
     */
    public Integer getCount(ru.branerix.ws.objects.InvocationContext context, TransportSearchCriteria criteria) {
        Object[] results = con.invoke(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/transport/ui/xsd/", "getCount"),
                new Object[] { context, criteria },
                Integer.class
            );
        if (results != null && results.length != 0) {
            return (Integer) results[0];
        }
        return null;
    }


    public SearchResultListTransportUI getList(ru.branerix.ws.objects.InvocationContext context, TransportSearchCriteria criteria) {
        Object[] results = con.invoke(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/transport/ui/xsd/", "getList"),
                new Object[] { context, criteria },
                SearchResultListTransportUI.class
            );
        if (results != null && results.length != 0) {
            return (SearchResultListTransportUI) results[0];
        }
        return null;
    }


    /**
     * The transport id is sent as the third argument after the context and criteria; a missing
     * result element yields null.
     */
    public Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context, TransportSearchCriteria criteria, java.lang.Long transportId) {
        Object[] results = con.invoke(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/transport/ui/xsd/", "getRowIndex"),
                new Object[] { context, criteria, transportId },
                Integer.class
            );
        if (results != null && results.length != 0) {
            return (Integer) results[0];
        }
        return null;
    }


    /**
     * Returns the VoidResponse sent back for the login, or null when the result array is null or
     * empty; this class reads nothing from the response.
     */
    public VoidResponse unsubscribe(ru.branerix.ws.objects.InvocationContext context, java.lang.String login) {
        Object[] results = con.invoke(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/transport/ui/xsd/", "unsubscribe"),
                new Object[] { context, login },
                VoidResponse.class
            );
        if (results != null && results.length != 0) {
            return (VoidResponse) results[0];
        }
        return null;
    }


    /**
     * Same argument layout and null handling as unsubscribe; only the operation name differs.
     */
    public VoidResponse subscribe(ru.branerix.ws.objects.InvocationContext context, java.lang.String login) {
        Object[] results = con.invoke(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/transport/ui/xsd/", "subscribe"),
                new Object[] { context, login },
                VoidResponse.class
            );
        if (results != null && results.length != 0) {
            return (VoidResponse) results[0];
        }
        return null;
    }


    /**
     * Takes only the context. The expected type is the array class, so the first result element is
     * the whole array, and null means no element came back, not an empty array.
     */
    public ExternalSubscription[] getExternalSubscriptions(ru.branerix.ws.objects.InvocationContext context) {
        Object[] results = con.invoke(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/transport/ui/xsd/", "getExternalSubscriptions"),
                new Object[] { context },
                ExternalSubscription[].class
            );
        if (results != null && results.length != 0) {
            return (ExternalSubscription[]) results[0];
        }
        return null;
    }


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Every call yields a new criteria object, so one caller's changes to a template never
        // reach another caller's.
        this.searchCriteria = new TransportSearchCriteria();
        return searchCriteria;
    }


    public Long _universalGetId(java.lang.Object object) {
        return ((TransportUI) object).getId();
    }


    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria_) {
        // A context that is not the concrete InvocationContext class, or criteria that is not a
        // TransportSearchCriteria, fails with ClassCastException before any remote call.
        return getCount((ru.branerix.ws.objects.InvocationContext) (Object) context, (TransportSearchCriteria) criteria_);
    }


    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria_, java.lang.Long transportId) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) context, (TransportSearchCriteria) criteria_, transportId);
    }


    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria_) {
        return getList((ru.branerix.ws.objects.InvocationContext) (Object) context, (TransportSearchCriteria) criteria_);
    }


    @Override
    public TransportUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        // Fetches one record by id. For id 7 the criteria is limited to one row with idList {7}
        // and loaded through getList; the first TransportUI is returned, or null if the list is
        // null or empty.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] { id });
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        return list != null && !list.isEmpty() ? (TransportUI) list.getObjList()[0] : null;
    }


    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Object object) {
        // Always throws, so generic editing code must not offer save through this proxy; the
        // message names the missing annotation and the service interface.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.transport.TransportUIWSI");
    }


    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        // Always throws for the same reason as _universalSave, before any remote call.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.transport.TransportUIWSI");
    }


    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        // Always throws; no erase operation is sent to the service.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.transport.TransportUIWSI");
    }


}
