/*
 * Client-side proxy that maps operations on contract performed-works records to SOAP requests
 * against one remote service and also offers them through the generic UniversalListProxy contract.
 * The typed methods each give the shared SOAPConnection the service name, the operation QName, the
 * positional parameter names and values, and the class to expect back, null when nothing is
 * returned. The _universal methods recast their generic arguments and forward to those typed
 * methods, so list views and typed callers share one connection. The namespace mappings set in the
 * constructor are in place before any request is made.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ContractPerformedWorksSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ContractPerformedWorks;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContractPerformedWorksWSProxy implements UniversalListProxy {

    /**
     * One connection per proxy, created in the constructor; protected so subclasses can reach it.
     */
    protected SOAPConnection con;

    /**
     * Operation QNames here use the same namespace and names as the other contract proxies, so
     * this service name is what routes the requests to the performed-works service.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/contract/", "ContractPerformedWorksWS");

    /**
     * Uses a fixed local endpoint; pass a URL to the other constructor to reach a different
     * server.
     */
    public ContractPerformedWorksWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    /**
     * The five registerNamespace calls link Java packages of the exchanged objects to XML
     * namespaces, and all of them complete before the proxy is handed back.
     */
    public ContractPerformedWorksWSProxy(final String endPointURL) {
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }


    /**
     * Sends context and id with a null result class, so no reply value is read.
     */
    public void delete(final ru.branerix.ws.objects.InvocationContext param0, final java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
        con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "delete"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }


    /**
     * ContractPerformedWorks.class tells invoke what to build from the reply, and the cast then
     * relies on it; a mismatched reply throws ClassCastException.
     */
    public ru.branerix.ws.objects.vms.entities.ContractPerformedWorks save(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.entities.ContractPerformedWorks param1) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(
          this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "save"),
          new String[]{"param0", "param1"},
          new Object[]{param0, param1},
          ru.branerix.ws.objects.vms.entities.ContractPerformedWorks.class);
        return (ru.branerix.ws.objects.vms.entities.ContractPerformedWorks) result;
    }


    /**
     * Same arguments as delete but the erase operation name; the code here treats the two alike.
     */
    public void erase(final ru.branerix.ws.objects.InvocationContext param0, final java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
        con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "erase"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }


    /**
     * A null reply is passed through as null, so callers unboxing the count must check for it.
     */
    public java.lang.Integer getCount(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.ContractPerformedWorksSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "getCount"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
        return (Integer) result;
    }


    /**
     * Returned unchanged to typed callers, and as an ISearchResultList through _universalLoadList.
     */
    public ru.branerix.ws.objects.SearchResultList getList(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.ContractPerformedWorksSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "getList"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) result;
    }


    /**
     * param2 is the record id whose row index is requested within the results matching param1.
     */
    public java.lang.Integer getRowIndex(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.ContractPerformedWorksSearchCriteria param1, final java.lang.Long param2) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "getRowIndex"),
          new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
        return (Integer) result;
    }


    /**
     * Has to be a ContractPerformedWorksSearchCriteria: the generic count, row-index and list
     * methods cast their criteria to that class, and _universalGetCurrentObject passes this
     * template to _universalLoadList directly.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new ru.branerix.ws.objects.vms.ContractPerformedWorksSearchCriteria();
    }

    /**
     * Works only for ContractPerformedWorks; another type throws ClassCastException and null
     * throws NullPointerException.
     */
    public Long _universalGetId(Object object) {
        return ((ru.branerix.ws.objects.vms.entities.ContractPerformedWorks) object).getId();
    }

    /**
     * The cast via Object compiles regardless of how the interface and the concrete
     * InvocationContext relate; the real type check happens at runtime.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
        return getCount((InvocationContext) (Object) param0, (ContractPerformedWorksSearchCriteria) param1);
    }

    public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
                                                   ISearchCriteria param1,
                                                   java.lang.Long param2) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) param0, (ContractPerformedWorksSearchCriteria) param1, param2);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
                                                ISearchCriteria param1) throws SOAPException {
        return getList((InvocationContext) (Object) param0, (ContractPerformedWorksSearchCriteria) param1);
    }


    /**
     * Fetches a single record by id: a new template carries a one-element id list, the list comes
     * back through the generic path, and its first entry is returned. Example: id 15 gives idList
     * {15}; no match returns null, otherwise element 0 is returned as ContractPerformedWorks and
     * any further entries are ignored.
     */
    @Override
    public ContractPerformedWorks _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] {id});
        ISearchResultList list = _universalLoadList(context, sc);
        return list.isEmpty() ? null : (ContractPerformedWorks) list.getObjList()[0];
    }

    /**
     * Because the argument is cast before save runs, a wrong entity type is rejected without
     * sending a request.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
        return save((InvocationContext) (Object) param0, (ContractPerformedWorks) param1);
    }

    /**
     * Only the context is recast; the id is forwarded unchanged, as in _universalErase.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, java.lang.Long param1) throws SOAPException {
        delete((InvocationContext) (Object) param0, param1);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, java.lang.Long param1) throws SOAPException {
        erase((InvocationContext) (Object) param0, param1);
    }
}
