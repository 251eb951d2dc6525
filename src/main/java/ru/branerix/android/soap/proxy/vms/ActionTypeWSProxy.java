/*
 * Client-side SOAP proxy for the ActionType directory service. Each typed method packs its
 * arguments into named parts and sends one operation call through a shared SOAPConnection, then
 * casts the reply to the expected class. The _universal* methods implement UniversalListProxy by
 * narrowing the generic context and criteria types and delegating to the typed methods, so
 * list-driven code can use this service without knowing its entity type. The connection is built
 * once in the constructor, and its namespace mappings are registered before any call can be made.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.energy.entities.ActionType;
import ru.branerix.ws.proxy.UniversalListProxy;

/**
 * ActionTypeWS SOAP wrapper for Java Client.
 */
public class ActionTypeWSProxy implements UniversalListProxy {

    protected SOAPConnection con;
    /**
     * Service name sent with every call; the operation QNames below use the same namespace with an
     * xsd/ suffix.
     */
    protected QName serviceQName = new QName("http://ws.vendor.example/business/energy/directories/actiontype/", "ActionTypeWS");

    public ActionTypeWSProxy() {
        // The no-argument form targets a local services endpoint on port 9393.
        this("http://localhost:9393/vms-ws/services/");
    }

    public ActionTypeWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Each registration pairs a Java package of the transfer objects with an XML namespace;
        // the packages holding ActionType and DirectoriesSearchCriteria are among those registered
        // here.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.energy", "http://ws.vendor.example/objects/energy/");
        con.registerNamespace("ru.branerix.ws.objects.energy.entities", "http://ws.vendor.example/objects/energy/entities/");
    }

    public void delete(InvocationContext param0, Long itemId) throws SOAPException {
        // The part-name and value arrays are matched by position, so both must keep the same
        // length and order; the null result class goes with an operation that returns nothing.
        con.invoke(serviceQName, new QName("http://ws.vendor.example/business/energy/directories/actiontype/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, itemId}, null);
    }

    public ActionType save(InvocationContext param0, ActionType entityObject) throws SOAPException {
        // The reply is requested as ActionType and cast back, so the caller receives the object
        // built from the service reply rather than the argument it passed.
        Object res = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/energy/directories/actiontype/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, entityObject}, ActionType.class);
        return (ActionType)res;
    }

    public void erase(InvocationContext param0, Long itemId) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.vendor.example/business/energy/directories/actiontype/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, itemId}, null);
    }

    public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/energy/directories/actiontype/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, Integer.class);
        return (Integer)res;
    }

    public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/energy/directories/actiontype/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, SearchResultList.class);
        return (SearchResultList)res;
    }

    public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long objectId) throws SOAPException {
        // objectId is sent as a third part, param2, after the context and the criteria.
        Object res = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/energy/directories/actiontype/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, objectId}, Integer.class);
        return (Integer)res;
    }




    /**
     * A fresh criteria object is returned on every call, so a caller can fill in the template
     * without affecting later calls.
     */
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object obj) {
        // Throws ClassCastException for any object that is not an ActionType.
        return ((ActionType)obj).getId();
    }
    
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ru.branerix.ws.proxy.interfaces.ISearchCriteria param1) throws SOAPException {
        // At run time the generic context must be the objects-package InvocationContext and the
        // criteria a DirectoriesSearchCriteria, otherwise the casts throw ClassCastException
        // before any SOAP call is sent.
        return this.getCount((InvocationContext) (Object) param0, (DirectoriesSearchCriteria) param1);
    }
    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ru.branerix.ws.proxy.interfaces.ISearchCriteria param1, Long objectId) throws SOAPException {
        return this.getRowIndex((InvocationContext) (Object) param0, (DirectoriesSearchCriteria) param1, objectId);
    }
    
    public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ru.branerix.ws.proxy.interfaces.ISearchCriteria param1) throws SOAPException {
        // The typed SearchResultList is cast to the generic result interface that
        // UniversalListProxy callers expect.
        return (ru.branerix.ws.proxy.interfaces.ISearchResultList) this.getList((InvocationContext) (Object) param0, (DirectoriesSearchCriteria) param1);
    }
    
    public ActionType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _objectId) throws SOAPException {
        CommonSearchCriteria scTemplate = this._getSearchCriteriaTemplate();
        // Restricts the search to one id: for id 42 the criteria carry [42], getList runs through
        // _universalLoadList, and the method returns the first element of the reply, or null when
        // it is empty.
        scTemplate.setIdList(new Long[]{_objectId});
        ru.branerix.ws.proxy.interfaces.ISearchResultList sr = this._universalLoadList(_invocationContext, scTemplate);
        // Only element 0 is read, so any further matches for the same id are ignored.
        return (sr.isEmpty() ? null : (ActionType) sr.getObjList()[0]);
    }
    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
        // The untyped object must be an ActionType; the object that save returns from the service
        // is passed back unchanged.
        return this.save((InvocationContext) (Object) param0, (ActionType) param1);
    }
    
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long itemId) throws SOAPException {
        this.delete((InvocationContext) (Object) param0, itemId);
    }
    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long itemId) throws SOAPException {
        // Like _universalDelete, this only casts the context and forwards the id to the matching
        // typed operation.
        this.erase((InvocationContext) (Object) param0, itemId);
    }
}
