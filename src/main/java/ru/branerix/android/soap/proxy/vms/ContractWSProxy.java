/*
 * Client-side proxy that carries operations on contract records to a remote SOAP service and also
 * serves them through the generic UniversalListProxy contract. Each typed method passes the shared
 * SOAPConnection the service name, an operation QName, positional parameter names with values, and
 * the expected reply class. The _universal methods cast generic context, criteria and entity
 * arguments to their concrete types and call the typed methods, so both routes use the same
 * connection. Namespace mappings are registered in the constructor before the proxy is usable.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ContractSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Contract;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContractWSProxy implements UniversalListProxy {

    /**
     * Set once in the constructor and shared by every request; protected so subclasses can reach
     * it.
     */
    protected SOAPConnection con;

    /**
     * The other contract proxies send the same operation names under the same operation namespace,
     * so this service name alone decides which service receives the call.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/contract/", "ContractWS");

    /**
     * Defaults to a fixed local endpoint; the String constructor targets any other server.
     */
    public ContractWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    /**
     * All five package-to-namespace pairs are registered on the new connection before the
     * constructor finishes, so the first request already has them.
     */
    public ContractWSProxy(final String endPointURL) {
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }


    /**
     * No reply type is given (null), so invoke is called only for its effect; the id goes as
     * param1.
     */
    public void delete(final ru.branerix.ws.objects.InvocationContext param0, final java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
        con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "delete"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }


    /**
     * The reply is cast to Contract, the class also handed to invoke as the expected type; a
     * different reply type throws ClassCastException.
     */
    public ru.branerix.ws.objects.vms.entities.Contract save(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.entities.Contract param1) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(
          this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "save"),
          new String[]{"param0", "param1"},
          new Object[]{param0, param1},
          ru.branerix.ws.objects.vms.entities.Contract.class);
        return (ru.branerix.ws.objects.vms.entities.Contract) result;
    }


    /**
     * Built exactly like delete except for the operation name, which is the only difference in
     * this code.
     */
    public void erase(final ru.branerix.ws.objects.InvocationContext param0, final java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
        con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "erase"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }


    /**
     * A null reply stays null through the cast, so callers that unbox it must check first.
     */
    public java.lang.Integer getCount(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.ContractSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "getCount"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
        return (Integer) result;
    }


    /**
     * Returned as SearchResultList to typed callers and as ISearchResultList through
     * _universalLoadList.
     */
    public ru.branerix.ws.objects.SearchResultList getList(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.ContractSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "getList"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) result;
    }


    /**
     * param2 carries the id of the record whose row index is requested under the given criteria.
     */
    public java.lang.Integer getRowIndex(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.ContractSearchCriteria param1, final java.lang.Long param2) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "getRowIndex"),
          new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
        return (Integer) result;
    }


    /**
     * Must be a ContractSearchCriteria, since the generic count, row-index and list methods cast
     * to it and _universalGetCurrentObject sends this template through _universalLoadList.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new ru.branerix.ws.objects.vms.ContractSearchCriteria();
    }

    /**
     * Only Contract objects are accepted; other types throw ClassCastException, null throws
     * NullPointerException.
     */
    public Long _universalGetId(Object object) {
        return ((ru.branerix.ws.objects.vms.entities.Contract) object).getId();
    }

    /**
     * The cast through Object compiles whatever the relation between the interface and the
     * concrete InvocationContext; a wrong object fails only at runtime.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
        return getCount((InvocationContext) (Object) param0, (ContractSearchCriteria) param1);
    }

    public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
                                                   ISearchCriteria param1,
                                                   java.lang.Long param2) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) param0, (ContractSearchCriteria) param1, param2);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
                                                ISearchCriteria param1) throws SOAPException {
        return getList((InvocationContext) (Object) param0, (ContractSearchCriteria) param1);
    }


    /**
     * Loads one contract by id: the template gets a one-element id list, the list is fetched, and
     * its first entry is returned. Example: id 3 gives idList {3}; an empty result returns null,
     * otherwise element 0 is returned as Contract and any further entries are ignored.
     */
    @Override
    public Contract _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] {id});
        ISearchResultList list = _universalLoadList(context, sc);
        return list.isEmpty() ? null : (Contract) list.getObjList()[0];
    }

    /**
     * The cast to Contract runs before save, so a wrong entity type fails before any request is
     * sent.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
        return save((InvocationContext) (Object) param0, (Contract) param1);
    }

    /**
     * Only the context is recast here and in _universalErase; the id passes through unchanged.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, java.lang.Long param1) throws SOAPException {
        delete((InvocationContext) (Object) param0, param1);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, java.lang.Long param1) throws SOAPException {
        erase((InvocationContext) (Object) param0, param1);
    }
}
