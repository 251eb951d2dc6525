/*
 * Connects a client to a remote SOAP service for InfoPoint records, with typed operations plus a
 * generic UniversalListProxy adapter. One SOAPConnection and one service QName are created in the
 * constructor and reused by every call. Each typed operation sends parallel name and value arrays
 * with the expected result class through SOAPConnection.invoke and casts the reply. The _universal
 * methods narrow generic contexts and criteria to the concrete types before delegating. Looking up
 * one object by id goes through the list query with an id filter.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.InfoPointSearchCriteria;
import ru.branerix.ws.objects.vms.entities.InfoPoint;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class InfoPointWSProxy implements UniversalListProxy {

    /**
     * Holds the connection configured in the constructor; the namespace mappings registered there
     * are used by every later call.
     */
    protected SOAPConnection con;
    
    /**
     * First argument of every invoke; the operation QNames are separate and built per call.
     */
    protected QName serviceQName;

    /** Создаёт прокси для сервиса, используя url по умолчанию. */
    public InfoPointWSProxy() {
        // Goes through the main constructor, so both paths register the same namespaces.
        this("http://localhost:9393/vms-ws/services/");
    }
    
    /** Создаёт прокси для сервиса. */
    public InfoPointWSProxy(String endPointURL) {
        serviceQName = new QName("http://ws.branerix.ru/business/vms/infopoint/",
                "InfoPointWS");
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        // The reply is discarded, so null is passed as the result class. The two arrays stay
        // aligned by position.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infopoint/xsd/", "delete"),
                new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    public InfoPoint save(InvocationContext param0, InfoPoint param1) throws SOAPException {
        // The returned InfoPoint is the deserialized reply, cast from Object.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infopoint/xsd/", "save"),
                new String[] {"param0", "param1"}, new Object[] {param0, param1}, InfoPoint.class);
        return (InfoPoint) result;
    }

    public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infopoint/xsd/", "erase"),
                new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    public java.lang.Integer getCount(InvocationContext param0, InfoPointSearchCriteria param1) throws SOAPException {
        // Integer.class tells invoke how to read the reply, and the following cast relies on it.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infopoint/xsd/", "getCount"),
                new String[] {"param0", "param1"}, new Object[] {param0, param1}, Integer.class);
        return (Integer) result;
    }

    public SearchResultList getList(InvocationContext param0, InfoPointSearchCriteria param1) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infopoint/xsd/", "getList"),
                new String[] {"param0", "param1"}, new Object[] {param0, param1}, SearchResultList.class);
        return (SearchResultList) result;
    }

    public java.lang.Integer getRowIndex(InvocationContext param0, InfoPointSearchCriteria param1, java.lang.Long param2) throws SOAPException {
        // Sends three parameters; the id is the third one, param2.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/infopoint/xsd/", "getRowIndex"),
                new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, Integer.class);
        return (Integer) result;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // This criteria type is the one the generic casts below require.
        return new InfoPointSearchCriteria();
    }

    public java.lang.Long _universalGetId(Object obj) {
        // Throws ClassCastException unless obj is an InfoPoint.
        return ((InfoPoint) obj).getId();
    }

    public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
        // The cast through Object compiles for any context; it still fails at runtime when the
        // context is not the concrete class.
        return getCount((InvocationContext) (Object) invocationContext, (InfoPointSearchCriteria) criteria);
    }

    public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, java.lang.Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) invocationContext, (InfoPointSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext) (Object) invocationContext, (InfoPointSearchCriteria) criteria);
    }

    @Override
    public InfoPoint _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) throws SOAPException {
        // For id 7, the template gets the id list [7] and is passed on to getList.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] {id});
        ISearchResultList list = _universalLoadList(invocationContext, sc);
        // Returns null when nothing matches, and only the first element when the list is not
        // empty.
        return list.isEmpty() ? null : (InfoPoint) list.getObjList()[0];
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object obj) throws SOAPException {
        // The entity is cast before the request, so a wrong type throws ClassCastException
        // locally.
        return save((InvocationContext) (Object) invocationContext, (InfoPoint) obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) throws SOAPException {
        delete((InvocationContext) (Object) invocationContext, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) throws SOAPException {
        // Delegates to erase, a different remote operation from the one _universalDelete uses.
        erase((InvocationContext) (Object) invocationContext, id);
    }

}
