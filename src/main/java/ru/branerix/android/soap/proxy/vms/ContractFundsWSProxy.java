/*
 * Client-side proxy that sends create, read, count and removal requests for contract funds records
 * to a remote SOAP service, and also serves them through the generic UniversalListProxy contract.
 * Each typed method gives the shared SOAPConnection the service name, an operation QName,
 * positional parameter names and values, and the expected result class. The _universal methods
 * cast the generic context, criteria and entity to the concrete types and call the typed methods,
 * so both routes meet at the one connection. The constructor sets up the namespace mappings that
 * every later request depends on.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ContractFundsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ContractFunds;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContractFundsWSProxy implements UniversalListProxy {

    /**
     * Built in the constructor and reused for all requests of this instance; protected so
     * subclasses can reach it.
     */
    protected SOAPConnection con;

    /**
     * This service name is what separates the calls from those of the other contract proxies,
     * which send the same operation names under the same operation namespace.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/contract/", "ContractFundsWS");

    /**
     * Targets a fixed local endpoint; the String constructor is the way to point the proxy at
     * another server.
     */
    public ContractFundsWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    /**
     * Registers five package-to-namespace pairs on the new connection, all before the constructor
     * returns, so no request can run with only part of them.
     */
    public ContractFundsWSProxy(final String endPointURL) {
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }


    /**
     * No result type is requested (null), so nothing is read back; the id is sent as the second
     * positional parameter.
     */
    public void delete(final ru.branerix.ws.objects.InvocationContext param0, final java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
        con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "delete"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }


    /**
     * The reply is cast to ContractFunds, the same class passed to invoke as the expected type;
     * any other reply type throws ClassCastException.
     */
    public ru.branerix.ws.objects.vms.entities.ContractFunds save(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.entities.ContractFunds param1) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(
          this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "save"),
          new String[]{"param0", "param1"},
          new Object[]{param0, param1},
          ru.branerix.ws.objects.vms.entities.ContractFunds.class);
        return (ru.branerix.ws.objects.vms.entities.ContractFunds) result;
    }


    /**
     * Identical in shape to delete and differs only in the operation name sent.
     */
    public void erase(final ru.branerix.ws.objects.InvocationContext param0, final java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
        con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "erase"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }


    /**
     * Returns the reply as is; a null reply stays null, so unboxing callers must check.
     */
    public java.lang.Integer getCount(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.ContractFundsSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "getCount"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
        return (Integer) result;
    }


    /**
     * The result is returned both directly and, through _universalLoadList, as an
     * ISearchResultList.
     */
    public ru.branerix.ws.objects.SearchResultList getList(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.ContractFundsSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "getList"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) result;
    }


    /**
     * param2 names the record whose row index is asked for under the criteria in param1.
     */
    public java.lang.Integer getRowIndex(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.ContractFundsSearchCriteria param1, final java.lang.Long param2) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/contract/xsd/", "getRowIndex"),
          new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
        return (Integer) result;
    }


    /**
     * Must return a ContractFundsSearchCriteria, since the three generic methods that take
     * criteria cast to that class; _universalGetCurrentObject feeds this template straight into
     * _universalLoadList.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new ru.branerix.ws.objects.vms.ContractFundsSearchCriteria();
    }

    /**
     * Only ContractFunds objects are accepted; anything else throws ClassCastException, null
     * throws NullPointerException.
     */
    public Long _universalGetId(Object object) {
        return ((ru.branerix.ws.objects.vms.entities.ContractFunds) object).getId();
    }

    /**
     * Casting through Object lets the interface-typed context compile as the concrete
     * InvocationContext; a mismatch shows up only at runtime as ClassCastException.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
        return getCount((InvocationContext) (Object) param0, (ContractFundsSearchCriteria) param1);
    }

    public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
                                                   ISearchCriteria param1,
                                                   java.lang.Long param2) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) param0, (ContractFundsSearchCriteria) param1, param2);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
                                                ISearchCriteria param1) throws SOAPException {
        return getList((InvocationContext) (Object) param0, (ContractFundsSearchCriteria) param1);
    }


    /**
     * Asks for exactly one id: the template's id list becomes a one-element array, the list is
     * loaded, and the first entry is returned. Example: id 7 gives idList {7}; an empty result
     * returns null, otherwise element 0 is returned as ContractFunds and any extra entries are
     * dropped.
     */
    @Override
    public ContractFunds _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] {id});
        ISearchResultList list = _universalLoadList(context, sc);
        return list.isEmpty() ? null : (ContractFunds) list.getObjList()[0];
    }

    /**
     * The cast to ContractFunds is evaluated before save is called, so a wrong entity type fails
     * before any request goes out.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
        return save((InvocationContext) (Object) param0, (ContractFunds) param1);
    }

    /**
     * Delete and erase pass the id through unchanged; only the context is recast.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, java.lang.Long param1) throws SOAPException {
        delete((InvocationContext) (Object) param0, param1);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, java.lang.Long param1) throws SOAPException {
        erase((InvocationContext) (Object) param0, param1);
    }
}
