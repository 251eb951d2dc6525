/*
 * Client-side proxy that maps each Java method onto one remote SOAP operation of a single service,
 * always sending an invocation context first and the operation's arguments after it. Every call
 * goes through one SOAPConnection that the constructor creates and configures, so the constructor
 * must finish before any operation runs. The typed methods name the operation, list its parameters
 * as param0, param1 and so on, and cast whatever comes back to the expected class. The
 * underscore-prefixed methods implement UniversalListProxy by casting generic arguments to this
 * service's types and forwarding them to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TerritorialOrder2ObjectSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder2Object;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TerritorialOrder2ObjectWSProxy implements UniversalListProxy {
    /**
     * Shared by every operation; it is assigned once in the constructor and never replaced inside
     * this class.
     */
    protected SOAPConnection con;
    /**
     * Passed as the first argument of every invoke; the operation names below use the same
     * namespace with an extra xsd/ segment at the end.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/", "TerritorialOrder2ObjectWS");

    public TerritorialOrder2ObjectWSProxy() {
        // Delegates to the other constructor with a fixed endpoint on localhost, so a proxy built
        // this way only reaches a service on the same host.
        this("http://localhost:9393/vms-ws/services/");
    }

    public TerritorialOrder2ObjectWSProxy(String endPointURL) {
        // The URL goes to SOAPConnection unchanged; no null or format check happens here.
        con = new SOAPConnection (endPointURL);
        // Each registration pairs a Java package of the exchanged objects with an XML namespace
        // URI; a class from any other package gets no mapping from this proxy.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, Long param1) throws SOAPException {
        // Void operations pass null as the result class and ignore the return value of invoke;
        // only the id is sent, not the entity.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    public TerritorialOrder2Object save(InvocationContext param0, TerritorialOrder2Object param1) throws SOAPException {
        // Sends the whole entity and returns the service's reply cast to TerritorialOrder2Object;
        // a null reply stays null, and a reply of another type throws ClassCastException.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.TerritorialOrder2Object.class);
        return (TerritorialOrder2Object) result;
    }

    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, TerritorialOrder2ObjectSearchCriteria param1) throws SOAPException {
        // Takes the same arguments as getList, so one criteria object can be used both to count
        // and to load rows.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, java.lang.Integer.class);
        return (Integer) result;
    }

    public TerritorialOrder2Object getCurrentObject(InvocationContext param0, Long param1) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "getCurrentObject"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.TerritorialOrder2Object.class);
        return (TerritorialOrder2Object) result;
    }

    public SearchResultList getList(InvocationContext param0, TerritorialOrder2ObjectSearchCriteria param1) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
        return (SearchResultList) result;
    }

    public Integer getRowIndex(InvocationContext param0, TerritorialOrder2ObjectSearchCriteria param1, Long param2) throws SOAPException {
        // The name array and the value array are matched by position, so param0 to param2 must
        // stay in the same order as the context, criteria and id.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder2/object/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
        return (Integer) result;
    }


    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // A new, empty criteria object is built on every call, so callers can fill it in without
        // affecting one another; it has the type that the universal methods cast criteria to.
        return new TerritorialOrder2ObjectSearchCriteria();
    }

    public Long _universalGetId(Object entity) {
        // Throws ClassCastException for any object other than a TerritorialOrder2Object, and
        // NullPointerException for null, because getId is called on the cast result.
        return ((TerritorialOrder2Object) entity).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
        // The double cast goes through Object because the two InvocationContext types are
        // unrelated. It only succeeds when the given context is really a
        // ru.branerix.ws.objects.InvocationContext, and the criteria must be a
        // TerritorialOrder2ObjectSearchCriteria.
        return getCount((InvocationContext) (Object) invocationContext, (TerritorialOrder2ObjectSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) throws SOAPException {
        // Uses the same two casts as _universalGetCount; the id is passed on unchanged.
        return getRowIndex((InvocationContext) (Object) invocationContext, (TerritorialOrder2ObjectSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
        // getList's SearchResultList is returned directly as an ISearchResultList, with no copy or
        // conversion.
        return getList((InvocationContext) (Object) invocationContext, (TerritorialOrder2ObjectSearchCriteria) criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
        return getCurrentObject((InvocationContext) (Object) invocationContext, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object dto) throws SOAPException {
        // A dto of the wrong type fails at the cast before any remote call is made; the object the
        // service returns is handed back as a plain Object.
        return save((InvocationContext) (Object) invocationContext, (TerritorialOrder2Object)dto);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
        delete((InvocationContext) (Object) invocationContext, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
        erase((InvocationContext) (Object) invocationContext, id);
    }
}
