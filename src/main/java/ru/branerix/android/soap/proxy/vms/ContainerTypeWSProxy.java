/*
 * Client-side proxy that turns operations on container-type records into SOAP requests to one
 * remote service, and also exposes them through the generic UniversalListProxy contract. Each
 * typed method (delete, save, erase, getCount, getList, getRowIndex) passes the shared
 * SOAPConnection the service name, an operation name, positional parameter names with their
 * values, and the class expected back. The _universal methods cast their generic arguments to the
 * concrete types and delegate to the typed methods, so both paths reach the same connection. The
 * constructor registers all package-to-namespace mappings before the proxy can be used.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ContainerType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContainerTypeWSProxy implements UniversalListProxy {

    /**
     * Created once in the constructor and used by every request this proxy sends; it is protected,
     * so subclasses can reach it.
     */
    protected SOAPConnection con;

    /**
     * Every operation below is sent under this one service name, while each operation's own QName
     * uses a separate namespace ending in xsd.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/containertype/", "ContainerTypeWS");

    /**
     * Falls back to a fixed endpoint on the local machine; use the String constructor to reach any
     * other server.
     */
    public ContainerTypeWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    /**
     * Pairs each Java package of the exchanged objects with an XML namespace on the new
     * connection; all five are registered before the constructor returns, so the first request
     * already sees the full set.
     */
    public ContainerTypeWSProxy(final String endPointURL) {
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }


    /**
     * Passes null as the result class because no value is read back; only the context and the
     * record id travel with the request.
     */
    public void delete(final ru.branerix.ws.objects.InvocationContext param0, final java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
        con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/containertype/xsd/", "delete"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }


    /**
     * ContainerType.class is given to invoke as the expected result type, and the reply is then
     * cast to it; a reply of another type would throw ClassCastException here.
     */
    public ru.branerix.ws.objects.vms.entities.ContainerType save(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.vms.entities.ContainerType param1) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName,
          new QName("http://ws.branerix.ru/business/vms/directories/containertype/xsd/", "save"),
          new String[]{"param0", "param1"},
          new Object[]{param0, param1},
          ru.branerix.ws.objects.vms.entities.ContainerType.class);
        return (ru.branerix.ws.objects.vms.entities.ContainerType) result;
    }


    /**
     * Same request shape as delete, context plus id and no result, but sent as the separate erase
     * operation; in this code the two differ only in the operation name.
     */
    public void erase(final ru.branerix.ws.objects.InvocationContext param0, final java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {
        con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/containertype/xsd/", "erase"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }


    /**
     * A null reply comes back as null, since casting a null reference to Integer succeeds; callers
     * unboxing it to int must check first.
     */
    public java.lang.Integer getCount(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/containertype/xsd/", "getCount"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
        return (Integer) result;
    }


    /**
     * The returned SearchResultList is also what _universalLoadList hands out as an
     * ISearchResultList.
     */
    public ru.branerix.ws.objects.SearchResultList getList(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/containertype/xsd/", "getList"),
          new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList) result;
    }


    /**
     * param2 is the id of the record whose row index the server reports for the given criteria.
     */
    public java.lang.Integer getRowIndex(final ru.branerix.ws.objects.InvocationContext param0, final ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1, final java.lang.Long param2) throws ru.branerix.client.soap.SOAPException {
        final Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/containertype/xsd/", "getRowIndex"),
          new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
        return (Integer) result;
    }


    /**
     * Must stay a DirectoriesSearchCriteria, because _universalGetCount, _universalGetRowIndex and
     * _universalLoadList all cast their criteria to that class; a different type here would make
     * _universalGetCurrentObject fail with ClassCastException.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new ru.branerix.ws.objects.core.DirectoriesSearchCriteria();
    }

    /**
     * Accepts only ContainerType instances; any other object throws ClassCastException and null
     * throws NullPointerException.
     */
    public Long _universalGetId(Object object) {
        return ((ru.branerix.ws.objects.vms.entities.ContainerType) object).getId();
    }

    /**
     * The detour through Object makes the compiler accept casting the interface-typed context to
     * the concrete InvocationContext class; whether the object really is one is checked only at
     * runtime.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
        return getCount((InvocationContext) (Object) param0, (DirectoriesSearchCriteria) param1);
    }

    public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
                                                   ISearchCriteria param1,
                                                   java.lang.Long param2) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) param0, (DirectoriesSearchCriteria) param1, param2);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
                                                ISearchCriteria param1) throws SOAPException {
        return getList((InvocationContext) (Object) param0, (DirectoriesSearchCriteria) param1);
    }


    /**
     * Loads one record by id: a fresh template gets a one-element id list, the list is fetched
     * through the generic path, and the first entry is returned. Example: id 42 gives criteria
     * with idList {42}; an empty result yields null, otherwise element 0 is cast to ContainerType
     * and any further entries are ignored.
     */
    @Override
    public ContainerType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] {id});
        ISearchResultList list = _universalLoadList(context, sc);
        return list.isEmpty() ? null : (ContainerType) list.getObjList()[0];
    }

    /**
     * The object is cast to ContainerType before save runs, so passing another entity type fails
     * locally before any request is sent.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
        return save((InvocationContext) (Object) param0, (ContainerType) param1);
    }

    /**
     * Only the context type is translated; the id passes to the typed method unchanged, as in
     * _universalErase below.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, java.lang.Long param1) throws SOAPException {
        delete((InvocationContext) (Object) param0, param1);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, java.lang.Long param1) throws SOAPException {
        erase((InvocationContext) (Object) param0, param1);
    }
}
