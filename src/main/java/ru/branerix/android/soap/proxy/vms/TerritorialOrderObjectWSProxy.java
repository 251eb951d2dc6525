/*
 * Proxy for a third remote service, handling TerritorialOrderObject records through the same SOAP
 * call path as the other proxies and adding a single import operation that returns an array. The
 * constructor has to create and configure the shared SOAPConnection first, because every method
 * depends on it. Each typed method packs the context and its arguments into parallel name and
 * value arrays and casts the reply. The universal methods cast generic arguments to this service's
 * classes and forward them, which exposes everything except the import through UniversalListProxy.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TerritorialOrderObjectSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderObject;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TerritorialOrderObjectWSProxy implements UniversalListProxy {
    /**
     * The one connection every method here uses, set up together with its namespace registrations
     * in the constructor.
     */
    protected SOAPConnection con;
    /**
     * This service name goes into every invoke; the operation names add xsd/ to the same
     * namespace.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/territorialorder/object/", "TerritorialOrderObjectWS");

    public TerritorialOrderObjectWSProxy() {
        // Chains to the URL constructor, so both construction paths run the same namespace
        // registrations.
        this("http://localhost:9393/vms-ws/services/");
    }

    public TerritorialOrderObjectWSProxy(String endPointURL) {
        con = new SOAPConnection (endPointURL);
        // The five registrations cover the packages of the criteria, entity and result classes
        // that this proxy sends or receives.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, Long param1) throws SOAPException {
        // Sends only the context and the id; with a null result class, nothing is returned to the
        // caller.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    public TerritorialOrderObject save(InvocationContext param0, TerritorialOrderObject param1) throws SOAPException {
        // The service's reply to save, not the argument object, is what the caller gets back.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.TerritorialOrderObject.class);
        return (TerritorialOrderObject) result;
    }

    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, TerritorialOrderObjectSearchCriteria param1) throws SOAPException {
        // Counts records for the same criteria type that getList and getRowIndex take.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, java.lang.Integer.class);
        return (Integer) result;
    }

    public TerritorialOrderObject getCurrentObject(InvocationContext param0, Long param1) throws SOAPException {
        // A reply of a type other than TerritorialOrderObject throws ClassCastException; null
        // passes through.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "getCurrentObject"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.TerritorialOrderObject.class);
        return (TerritorialOrderObject) result;
    }

    public SearchResultList getList(InvocationContext param0, TerritorialOrderObjectSearchCriteria param1) throws SOAPException {
        // The reply is cast to SearchResultList, which the universal loader later returns as
        // ISearchResultList.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
        return (SearchResultList) result;
    }

    public Integer getRowIndex(InvocationContext param0, TerritorialOrderObjectSearchCriteria param1, Long param2) throws SOAPException {
        // The three names and three values are paired by index, so adding a parameter means
        // extending both arrays in the same order.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
        return (Integer) result;
    }

    /**
     * Импорт объектов из 1С.
     */
    public TerritorialOrderObject[] importFrom_1C(InvocationContext param0, String param1) throws SOAPException {
        // The expected result class is an array type, so the reply must be a
        // TerritorialOrderObject[] or the cast throws; the String argument is sent as param1 with
        // no local check.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/object/xsd/", "importFrom_1C"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.TerritorialOrderObject[].class);
        return (TerritorialOrderObject[]) result;
    }


    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Builds a new, empty criteria object on every call, of the type that the universal count,
        // row-index and list methods cast to.
        return new TerritorialOrderObjectSearchCriteria();
    }

    public Long _universalGetId(Object entity) {
        // Any non-TerritorialOrderObject argument throws ClassCastException, and null throws
        // NullPointerException when getId is called.
        return ((TerritorialOrderObject) entity).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
        // The double cast through Object joins two unrelated InvocationContext types and only
        // succeeds for a ru.branerix.ws.objects.InvocationContext at runtime. The criteria must also
        // be of this service's type.
        return getCount((InvocationContext) (Object) invocationContext, (TerritorialOrderObjectSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) throws SOAPException {
        // Applies the same context and criteria casts as _universalGetCount, with the id passed
        // through unchanged.
        return getRowIndex((InvocationContext) (Object) invocationContext, (TerritorialOrderObjectSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
        // No conversion of the result happens; the SearchResultList is already an
        // ISearchResultList.
        return getList((InvocationContext) (Object) invocationContext, (TerritorialOrderObjectSearchCriteria) criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
        // Returns the fetched record as a plain Object for generic callers.
        return getCurrentObject((InvocationContext) (Object) invocationContext, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object dto) throws SOAPException {
        // The dto is cast before the remote call, so a wrong type fails locally without contacting
        // the service.
        return save((InvocationContext) (Object) invocationContext, (TerritorialOrderObject)dto);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
        // Both delete and erase reach their typed method only after the context has been cast
        // through Object.
        delete((InvocationContext) (Object) invocationContext, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
        erase((InvocationContext) (Object) invocationContext, id);
    }
}
