/*
 * Client-side SOAP proxy for the AdditionalFields service. The typed methods each make one SOAP
 * call through the SOAPConnection created in the constructor, naming their arguments param0,
 * param1 and so on, and cast the reply to the requested class. The UniversalListProxy methods
 * prefixed with _universal narrow generic contexts, criteria and entities to the concrete types
 * and reuse the typed calls. A single-object lookup combines the criteria template with the list
 * call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AdditionalFieldsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdditionalFields;
import ru.branerix.ws.proxy.UniversalListProxy;

/**
 * AdditionalFieldsWS SOAP wrapper for Java Client.
 */
public class AdditionalFieldsWSProxy implements UniversalListProxy {

    protected SOAPConnection con;
    /**
     * Every operation is sent to this service; the operation names sit in the same namespace plus
     * xsd/.
     */
    protected QName serviceQName = new QName("http://ws.vendor.example/business/vms/additionalfields/", "AdditionalFieldsWS");

    public AdditionalFieldsWSProxy() {
        // Delegates to the URL constructor with a local endpoint on port 9393.
        this("http://localhost:9393/vms-ws/services/");
    }

    public AdditionalFieldsWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // These mappings link each Java package of the transfer objects to an XML namespace;
        // AdditionalFields and AdditionalFieldsSearchCriteria belong to the vms packages
        // registered at the end.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, Long itemId) throws SOAPException {
        // Parameter names and values are paired by array position; the null class is passed for
        // this operation because it returns no result.
        con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/additionalfields/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, itemId}, null);
    }

    public AdditionalFields save(InvocationContext param0, AdditionalFields entityObject) throws SOAPException {
        // The result class tells the connection to return an AdditionalFields, which is then cast;
        // the value returned is the one the service sent back.
        Object res = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/additionalfields/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, entityObject}, AdditionalFields.class);
        return (AdditionalFields)res;
    }

    public void erase(InvocationContext param0, Long itemId) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/additionalfields/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, itemId}, null);
    }

    public Integer getCount(InvocationContext param0, AdditionalFieldsSearchCriteria param1) throws SOAPException {
        // The count is read as an Integer from the reply.
        Object res = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/additionalfields/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, Integer.class);
        return (Integer)res;
    }

    public SearchResultList getList(InvocationContext param0, AdditionalFieldsSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/additionalfields/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, SearchResultList.class);
        return (SearchResultList)res;
    }

    public Integer getRowIndex(InvocationContext param0, AdditionalFieldsSearchCriteria param1, Long objectId) throws SOAPException {
        // The id of the object to locate is sent as param2, after the context and criteria.
        Object res = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/additionalfields/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, objectId}, Integer.class);
        return (Integer)res;
    }




    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Each call builds a new AdditionalFieldsSearchCriteria, so filling one template leaves
        // later calls unaffected.
        return new AdditionalFieldsSearchCriteria();
    }

    public Long _universalGetId(Object obj) {
        // The argument must be an AdditionalFields, otherwise a ClassCastException is thrown.
        return ((AdditionalFields)obj).getId();
    }
    
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ru.branerix.ws.proxy.interfaces.ISearchCriteria param1) throws SOAPException {
        // The generic context must really be the objects-package InvocationContext and the
        // criteria an AdditionalFieldsSearchCriteria, or the casts fail with ClassCastException.
        return this.getCount((InvocationContext) (Object) param0, (AdditionalFieldsSearchCriteria) param1);
    }
    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ru.branerix.ws.proxy.interfaces.ISearchCriteria param1, Long objectId) throws SOAPException {
        return this.getRowIndex((InvocationContext) (Object) param0, (AdditionalFieldsSearchCriteria) param1, objectId);
    }
    
    public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ru.branerix.ws.proxy.interfaces.ISearchCriteria param1) throws SOAPException {
        // Casts the SearchResultList to the generic result interface used by UniversalListProxy
        // callers.
        return (ru.branerix.ws.proxy.interfaces.ISearchResultList) this.getList((InvocationContext) (Object) param0, (AdditionalFieldsSearchCriteria) param1);
    }
    
    public AdditionalFields _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _objectId) throws SOAPException {
        CommonSearchCriteria scTemplate = this._getSearchCriteriaTemplate();
        // The search is narrowed to one id: for id 7 the id list is [7], the list call follows,
        // and the method returns the first object or null for an empty reply.
        scTemplate.setIdList(new Long[]{_objectId});
        ru.branerix.ws.proxy.interfaces.ISearchResultList sr = this._universalLoadList(_invocationContext, scTemplate);
        // Any entries after index 0 are ignored.
        return (sr.isEmpty() ? null : (AdditionalFields) sr.getObjList()[0]);
    }
    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
        // Throws ClassCastException unless param1 is an AdditionalFields; the saved object
        // returned by the service comes back as Object.
        return this.save((InvocationContext) (Object) param0, (AdditionalFields) param1);
    }
    
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long itemId) throws SOAPException {
        // Only the context type is converted; the id is forwarded unchanged.
        this.delete((InvocationContext) (Object) param0, itemId);
    }
    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long itemId) throws SOAPException {
        this.erase((InvocationContext) (Object) param0, itemId);
    }
}
