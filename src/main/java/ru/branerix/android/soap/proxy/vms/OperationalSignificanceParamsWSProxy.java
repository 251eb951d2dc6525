/*
 * Wraps the SOAP operational significance parameters service as a typed Java client. Each public
 * method names its operation in the service's xsd namespace, sends the invocation context plus the
 * id, entity or criteria as positional parameters through one shared SOAPConnection, and casts the
 * reply to the expected type. The criteria class is specific to this entity and lives in the vms
 * package. The _universal methods let generic list code use the service: they convert the
 * interface-typed context and criteria to the concrete classes and delegate to the typed methods,
 * including a direct getCurrentObject call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.OperationalSignificanceParamsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceParams;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class OperationalSignificanceParamsWSProxy implements UniversalListProxy {
    /**
     * Built once by the constructor and shared by every call this proxy makes.
     */
    protected SOAPConnection con;
    /**
     * Service name passed to every invoke, while each operation name lives in the xsd
     * sub-namespace of the same base.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/operational/", "OperationalSignificanceParamsWS");

    public OperationalSignificanceParamsWSProxy() {
        // Delegates to the URL constructor with a built-in default endpoint, so namespace setup
        // happens only there.
        this("http://localhost:9393/vms-ws/services/"); //$NON-NLS-1$
    }

    public OperationalSignificanceParamsWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Registers the base, core and vms packages; the criteria class in vms and the entity in
        // vms.entities both fall under these pairings.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext context, Long id) throws SOAPException {
        // Void operation: a null result class is passed and the return value of invoke is dropped.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
    }

    public OperationalSignificanceParams save(InvocationContext context, OperationalSignificanceParams operationalSignificanceParams) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, operationalSignificanceParams}, OperationalSignificanceParams.class);
        // A reply of another type throws ClassCastException, and a null reply comes back as null.
        return (OperationalSignificanceParams) res;
    }

    public void erase(InvocationContext context, Long id) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
    }

    public Integer getCount(InvocationContext context, OperationalSignificanceParamsSearchCriteria criteria) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
        return (Integer) res;
    }

    public OperationalSignificanceParams getCurrentObject(InvocationContext context, Long id) throws SOAPException {
        // Fetches a single object by id directly from the service, with no list search involved.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "getCurrentObject"), new String[]{"param0", "param1"}, new Object[]{context, id}, OperationalSignificanceParams.class);
        return (OperationalSignificanceParams) res;
    }

    public SearchResultList getList(InvocationContext context, OperationalSignificanceParamsSearchCriteria criteria) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
        return (SearchResultList) res;
    }

    public Integer getRowIndex(InvocationContext context, OperationalSignificanceParamsSearchCriteria criteria, Long id) throws SOAPException {
        // Three positional parameters are sent in the order context, criteria, id; the reply is
        // cast to Integer.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/operational/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, id}, Integer.class);
        return (Integer) res;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object on each call, so callers can fill it independently.
        return new OperationalSignificanceParamsSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Any object of another type throws ClassCastException.
        return ((OperationalSignificanceParams) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // The cast through Object lets the interface-typed context compile against the concrete
        // class; at run time it must be a concrete InvocationContext, and the criteria must be
        // OperationalSignificanceParamsSearchCriteria, or a ClassCastException is thrown.
        return getCount((InvocationContext) (Object) context, (OperationalSignificanceParamsSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context, (OperationalSignificanceParamsSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // SearchResultList is returned as ISearchResultList without conversion, so it must
        // implement that interface.
        return getList((InvocationContext) (Object) context, (OperationalSignificanceParamsSearchCriteria) criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Unlike a list-based lookup, this delegates straight to getCurrentObject, so any
        // missing-id behaviour comes from the service reply.
        return getCurrentObject((InvocationContext) (Object) context, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
        // The entity must be OperationalSignificanceParams; the saved object returned by the
        // service is passed back unchanged.
        return save((InvocationContext) (Object) context, (OperationalSignificanceParams) entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Uses the same context conversion as the other universal methods before the void delete
        // call.
        delete((InvocationContext) (Object) context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Same conversion as _universalDelete, but sends the separate erase operation.
        erase((InvocationContext) (Object) context, id);
    }
}
