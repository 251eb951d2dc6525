/*
 * Client-side stub for the CrashDataWS SOAP service, with full read and write access to crash
 * records through typed methods and the generic UniversalListProxy interface. The constructor
 * builds one SOAPConnection and registers the package-to-namespace mappings that every later
 * invoke relies on. Each typed method sends an operation name with parallel arrays of parameter
 * names and values, and casts the reply to the class it asked for. The _universal* methods cast
 * the generic context, criteria and entity to concrete types and call those typed methods.
 * _universalGetCurrentObject reuses the criteria template and the list load to fetch a single
 * record by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CrashDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CrashData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy for the CrashDataWS SOAP service
 */
public class CrashDataWSProxy implements UniversalListProxy {
    /**
     * One connection per proxy instance, shared by every operation below.
     */
    protected SOAPConnection con;
    /**
     * Combined with each operation's xsd-namespace name to address a specific remote method.
     */
    protected QName serviceQName = new QName(
        "http://ws.branerix.ru/business/vms/roadobject/crashdata/", "CrashDataWS");

    public CrashDataWSProxy() {
        // Delegates to the URL constructor with a built-in local endpoint, so the namespace
        // registration is not duplicated.
        this("http://localhost:9393/vms-ws/services/");
    }

    public CrashDataWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Must complete before the first invoke, since the mappings tell the connection which XML
        // namespace each Java package of transferred objects uses.
        con.registerNamespace("ru.branerix.ws.objects",
            "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core",
            "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities",
            "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms",
            "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities",
            "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, Long param1) throws SOAPException {
        // Passes null as the reply class and ignores whatever invoke returns; only the id and the
        // context are sent.
        con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/",
                "delete"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, null);
    }

    public CrashData save(InvocationContext param0, CrashData param1)
        throws SOAPException {
        Object obj;
        // Returns the service's reply cast to CrashData, not param1 itself.
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/",
                "save"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, CrashData.class);

        return (CrashData) obj;
    }

    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        // Same request shape as delete but names the erase operation; how it differs from delete
        // is decided by the service.
        con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/",
                "erase"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, null);
    }

    public Integer getCount(InvocationContext param0,
        CrashDataSearchCriteria param1) throws SOAPException {
        Object obj;
        // Reply is requested as Integer and cast to it, giving the number of records that match
        // the criteria.
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/",
                "getCount"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, Integer.class);

        return (Integer) obj;
    }

    public SearchResultList getList(InvocationContext param0,
        CrashDataSearchCriteria param1) throws SOAPException {
        Object obj;
        // Returns the matching records wrapped in a SearchResultList.
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/",
                "getList"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, SearchResultList.class);

        return (SearchResultList) obj;
    }

    public Integer getRowIndex(InvocationContext param0,
        CrashDataSearchCriteria param1, Long param2) throws SOAPException {
        Object obj;
        // Three parameters: the context, the criteria and the id whose position within the
        // criteria's result list is requested.
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/",
                "getRowIndex"), new String[] { "param0", "param1", "param2" },
                new Object[] { param0, param1, param2 }, Integer.class);

        return (Integer) obj;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new CrashDataSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        // Any object other than a CrashData makes this throw ClassCastException.
        return ((CrashData) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        ISearchCriteria param1) throws SOAPException {
        // The context must really be a ru.branerix.ws.objects.InvocationContext, or the cast through
        // Object fails at run time.
        return getCount((InvocationContext) (Object) param0,
            (CrashDataSearchCriteria) param1);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        ISearchCriteria param1, Long param2) throws SOAPException {
        // Unlike the count, the id is passed through without a cast.
        return getRowIndex((InvocationContext) (Object) param0,
            (CrashDataSearchCriteria) param1, param2);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        ISearchCriteria param1) throws SOAPException {
        // The SearchResultList reply is returned through its ISearchResultList view.
        return getList((InvocationContext) (Object) param0,
            (CrashDataSearchCriteria) param1);
    }

    @Override
    public CrashData _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long Id) throws SOAPException {
        // Fetches one record by id: a fresh template gets the one-element id list {Id}, the list
        // is loaded, and the first element or null is returned. Example: Id 7 with no match yields
        // null.
        CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{Id});
        ISearchResultList lst = this._universalLoadList(context, sc);
        return (CrashData) (lst.isEmpty() ? null : lst.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
        // Converts the generic arguments and returns the saved object from the typed save. A
        // non-CrashData param1 throws ClassCastException before any request is sent.
        return save((InvocationContext) (Object) param0, (CrashData) param1);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
        // Same context cast as the other generic methods; the id passes through unchanged.
        delete((InvocationContext) (Object) param0, param1);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
        erase((InvocationContext) (Object) param0, param1);
    }
}
