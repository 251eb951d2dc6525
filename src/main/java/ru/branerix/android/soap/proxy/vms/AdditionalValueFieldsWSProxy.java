/*
 * Client-side SOAP proxy for the AdditionalValueFields service. A SOAPConnection set up in the
 * constructor carries every call, and each typed method sends its arguments as positional named
 * parts and casts the reply to the requested class. The UniversalListProxy methods prefixed with
 * _universal cast the generic argument types to this service's concrete ones and delegate to the
 * typed methods, so generic list code can count, page, locate, save and remove these entities. The
 * object lookup by id is built from the criteria template plus the list call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AdditionalValueFieldsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdditionalValueFields;
import ru.branerix.ws.proxy.UniversalListProxy;

/**
 * AdditionalValueFieldsWS SOAP wrapper for Java Client.
 */
public class AdditionalValueFieldsWSProxy implements UniversalListProxy {

    protected SOAPConnection con;
    /**
     * The service is named AdditionalValueFieldsWS within the additionalfields namespace, and its
     * operation QNames use that namespace with an xsd/ suffix.
     */
    protected QName serviceQName = new QName("http://ws.vendor.example/business/vms/additionalfields/", "AdditionalValueFieldsWS");

    public AdditionalValueFieldsWSProxy() {
        // Without an argument the proxy points at a local endpoint on port 9393.
        this("http://localhost:9393/vms-ws/services/");
    }

    public AdditionalValueFieldsWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Maps each Java package of the transfer objects to its XML namespace; the entity and
        // criteria classes used here live in the vms packages registered last.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, Long itemId) throws SOAPException {
        // Names and values line up by index, so changing one array means changing the other; null
        // is passed as the result class because nothing is returned.
        con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/additionalfields/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, itemId}, null);
    }

    public AdditionalValueFields save(InvocationContext param0, AdditionalValueFields entityObject) throws SOAPException {
        // The reply is decoded as AdditionalValueFields and cast, so the caller receives the
        // service's copy of the saved entity.
        Object res = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/additionalfields/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, entityObject}, AdditionalValueFields.class);
        return (AdditionalValueFields)res;
    }

    public void erase(InvocationContext param0, Long itemId) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/additionalfields/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, itemId}, null);
    }

    public Integer getCount(InvocationContext param0, AdditionalValueFieldsSearchCriteria param1) throws SOAPException {
        // The reply is requested and cast as an Integer.
        Object res = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/additionalfields/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, Integer.class);
        return (Integer)res;
    }

    public SearchResultList getList(InvocationContext param0, AdditionalValueFieldsSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/additionalfields/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, SearchResultList.class);
        return (SearchResultList)res;
    }

    public Integer getRowIndex(InvocationContext param0, AdditionalValueFieldsSearchCriteria param1, Long objectId) throws SOAPException {
        // A third part, param2, carries the object id after the context and criteria.
        Object res = con.invoke(serviceQName, new QName("http://ws.vendor.example/business/vms/additionalfields/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, objectId}, Integer.class);
        return (Integer)res;
    }




    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object is returned per call, so a caller filling one template does not
        // change later templates.
        return new AdditionalValueFieldsSearchCriteria();
    }

    public Long _universalGetId(Object obj) {
        // Throws ClassCastException unless obj is an AdditionalValueFields.
        return ((AdditionalValueFields)obj).getId();
    }
    
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ru.branerix.ws.proxy.interfaces.ISearchCriteria param1) throws SOAPException {
        // The casts require the objects-package InvocationContext and an
        // AdditionalValueFieldsSearchCriteria at run time; anything else fails with
        // ClassCastException before the call is sent.
        return this.getCount((InvocationContext) (Object) param0, (AdditionalValueFieldsSearchCriteria) param1);
    }
    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ru.branerix.ws.proxy.interfaces.ISearchCriteria param1, Long objectId) throws SOAPException {
        return this.getRowIndex((InvocationContext) (Object) param0, (AdditionalValueFieldsSearchCriteria) param1, objectId);
    }
    
    public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ru.branerix.ws.proxy.interfaces.ISearchCriteria param1) throws SOAPException {
        // SearchResultList is returned directly as the generic result interface, with no explicit
        // cast.
        return this.getList((InvocationContext) (Object) param0, (AdditionalValueFieldsSearchCriteria) param1);
    }
    
    public AdditionalValueFields _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _objectId) throws SOAPException {
        CommonSearchCriteria scTemplate = this._getSearchCriteriaTemplate();
        // Limits the search to a single id: with id 15 the id list is [15], the list call runs,
        // and the method yields the first object or null when the reply is empty.
        scTemplate.setIdList(new Long[]{_objectId});
        ru.branerix.ws.proxy.interfaces.ISearchResultList sr = this._universalLoadList(_invocationContext, scTemplate);
        // Only index 0 is used; any further matches are ignored.
        return (sr.isEmpty() ? null : (AdditionalValueFields) sr.getObjList()[0]);
    }
    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
        // param1 must be an AdditionalValueFields; whatever save returns from the service is
        // passed through as Object.
        return this.save((InvocationContext) (Object) param0, (AdditionalValueFields) param1);
    }
    
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long itemId) throws SOAPException {
        // The id is forwarded unchanged; only the context is cast.
        this.delete((InvocationContext) (Object) param0, itemId);
    }
    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long itemId) throws SOAPException {
        this.erase((InvocationContext) (Object) param0, itemId);
    }
}
