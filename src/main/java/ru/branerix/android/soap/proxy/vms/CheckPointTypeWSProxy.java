/*
 * Client-side proxy that turns operations on checkpoint-type directory records into SOAP requests
 * against one remote service. Each typed method (delete, save, erase, getCount, getList,
 * getRowIndex) sends one named operation through the shared connection. It passes its arguments as
 * param0, param1, param2 by position, together with the Java class the reply should be read into.
 * The underscore-prefixed methods adapt the generic UniversalListProxy contract to these typed
 * methods by casting their arguments, so generic list code can drive this service. The connection
 * is built once in the constructor and reused by every call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CheckPointTypeWSProxy implements UniversalListProxy {

    /**
     * The single connection every operation goes through; the constructor creates it and this
     * class never replaces it.
     */
    protected SOAPConnection con;

    /**
     * Every invoke names this service, while each operation name lives in the separate xsd
     * namespace given per call.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/", "CheckPointTypeWS");

    /**
     * Falls back to a fixed local endpoint, so use the other constructor for any other server.
     */
    public CheckPointTypeWSProxy() { this("http://localhost:9393/vms-ws/services/"); }

    public CheckPointTypeWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Pairs each Java package whose objects travel in requests or replies with its XML
        // namespace; a package missing here would have no namespace to map its objects to.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    /**
     * Passing null as the result class asks for no reply value; any failure reaches the caller as
     * SOAPException.
     */
    public void delete(InvocationContext ctx, Long id) throws SOAPException {
        con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/xsd/", "delete"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, id},
                null);
    }

    public CheckPointType save(InvocationContext ctx, CheckPointType param1) throws SOAPException {
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/xsd/", "save"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, param1},
                CheckPointType.class);
        // The cast holds because CheckPointType.class was requested as the reply type; a null
        // reply stays null.
        return (CheckPointType) retVal;
    }

    /**
     * Same request shape as delete but names the erase operation; how the two differ is decided by
     * the server.
     */
    public void erase(InvocationContext ctx, Long id) throws SOAPException {
        con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/xsd/", "erase"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, id},
                null);
    }

    public Integer getCount(InvocationContext ctx, DirectoriesSearchCriteria sc) throws SOAPException {
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/xsd/", "getCount"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, sc},
                Integer.class);
        return (Integer) retVal;
    }

    public SearchResultList getList(InvocationContext ctx, DirectoriesSearchCriteria sc) throws SOAPException {
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/xsd/", "getList"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, sc},
                SearchResultList.class);
        return (SearchResultList) retVal;
    }

    /**
     * Sends three positional parameters, so the id rides as param2 after the criteria that define
     * the list it is located in.
     */
    public Integer getRowIndex(InvocationContext ctx, DirectoriesSearchCriteria sc, Long id) throws SOAPException {
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/checkpoint-type/xsd/", "getRowIndex"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{ctx, sc, id},
                Integer.class);
        return (Integer) retVal;
    }


    /**
     * The criteria type returned here must be the one the universal methods cast to, or the loads
     * below fail with ClassCastException.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new DirectoriesSearchCriteria();
    }

    /**
     * Throws ClassCastException for any object that is not a CheckPointType.
     */
    public Long _universalGetId(Object object) {
        return ((CheckPointType) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        // The cast through Object compiles whatever the relation of the two context types, but
        // fails at run time unless the caller passed the objects-package InvocationContext.
        return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    @Override
    public CheckPointType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Looks up one record by id through the list operation, for example id 42 gives criteria
        // whose id list is [42].
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ISearchResultList list = _universalLoadList(context, sc);
        // An empty result gives null rather than an exception; otherwise only the first element is
        // returned, even if the server sent more.
        return list.isEmpty() ? null : (CheckPointType) list.getObjList()[0];
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
        return save((InvocationContext) (Object) context, (CheckPointType) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        erase((InvocationContext) (Object) context, id);
    }

}
