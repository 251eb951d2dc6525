/*
 * Client-side stub that turns typed Java calls into SOAP requests to the CrashDataUIWS service and
 * adapts them to the generic UniversalListProxy interface. The constructor creates one
 * SOAPConnection and maps Java packages to XML namespaces. Each typed method then sends an
 * operation name, the parameter names and the argument values through that shared connection, and
 * casts the reply to the expected class. The _universal* methods cast the generic context and
 * criteria to concrete types and call the typed methods. _universalGetCurrentObject combines the
 * criteria template with a list load to fetch one record by id, while save, delete and erase
 * through the generic interface always throw.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CrashDataSearchCriteria;
import ru.branerix.ws.objects.vms.CrashDataUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy for ru.branerix.ws.business.vms.roadobject.CrashDataUIWSI
 */
public class CrashDataUIWSProxy implements UniversalListProxy {
    /**
     * Created once in the constructor and reused by every remote call, so one proxy instance
     * always talks to one endpoint.
     */
    protected SOAPConnection con;
    /**
     * Every invoke pairs this service name with an operation name from the service's xsd
     * namespace.
     */
    protected QName serviceQName = new QName(
        "http://ws.branerix.ru/business/vms/roadobject/crashdata/", "CrashDataUIWS");

    /**
     * Delegates to the URL constructor with a built-in local endpoint, so the namespace setup runs
     * the same way for both constructors.
     */
    public CrashDataUIWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    public CrashDataUIWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // These registrations must run after the connection exists and before any invoke, because
        // they map each Java package of exchanged objects to its XML namespace.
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

    /**
     * The names array and the values array are sent pairwise in the same order. invoke is asked
     * for an Integer, and the result is cast to Integer here.
     */
    public Integer getCount(InvocationContext param0,
        CrashDataSearchCriteria param1) throws SOAPException {
        Object obj;
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/",
                "getCount"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, Integer.class);

        return (Integer) obj;
    }

    /**
     * Same request shape as getCount, but the reply is read as a SearchResultList holding the
     * matching records.
     */
    public SearchResultList getList(InvocationContext param0,
        CrashDataSearchCriteria param1) throws SOAPException {
        Object obj;
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/",
                "getList"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, SearchResultList.class);

        return (SearchResultList) obj;
    }

    /**
     * Asks the service for the row index of the record whose id is param2, within the list the
     * criteria describe.
     */
    public Integer getRowIndex(InvocationContext param0,
        CrashDataSearchCriteria param1, Long param2) throws SOAPException {
        Object obj;
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/",
                "getRowIndex"), new String[] { "param0", "param1", "param2" },
                new Object[] { param0, param1, param2 }, Integer.class);

        return (Integer) obj;
    }

    /**
     * Supplies the concrete criteria type this service expects, so a template filled by a generic
     * caller passes the casts in the _universal methods.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new CrashDataSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        // Throws ClassCastException for anything other than a CrashDataUI.
        return ((CrashDataUI) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        ISearchCriteria param1) throws SOAPException {
        // The double cast through Object goes from the interface InvocationContext to the concrete
        // class; it fails at run time unless the caller passes a
        // ru.branerix.ws.objects.InvocationContext.
        return getCount((InvocationContext) (Object) param0,
            (CrashDataSearchCriteria) param1);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        ISearchCriteria param1, Long param2) throws SOAPException {
        // The criteria must be a CrashDataSearchCriteria, or the cast fails before any request is
        // sent.
        return getRowIndex((InvocationContext) (Object) param0,
            (CrashDataSearchCriteria) param1, (Long) param2);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        ISearchCriteria param1) throws SOAPException {
        // The SearchResultList reply is handed back through its ISearchResultList view.
        return getList((InvocationContext) (Object) param0,
            (CrashDataSearchCriteria) param1);
    }

    @Override
    public CrashDataUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long Id) throws SOAPException {
        // Looks up one record by id: a fresh template gets a one-element id list, that list is
        // loaded, and the first element is returned. Example: Id 7 gives idList {7}. An empty
        // reply yields null; otherwise getObjList()[0] is returned, even if more rows came back.
        CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{Id});
        ISearchResultList lst = this._universalLoadList(context, sc);
        return (CrashDataUI) (lst.isEmpty() ? null : lst.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) {
        // Throws an unchecked UniversalProxyException, so no generic caller can save through this
        // proxy. Delete and erase below behave the same way.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.roadobject.CrashDataUIWSI");
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.roadobject.CrashDataUIWSI");
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.roadobject.CrashDataUIWSI");
    }
}
