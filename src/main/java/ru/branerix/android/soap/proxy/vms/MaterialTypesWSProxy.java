/*
 * Client-side SOAP proxy for the MaterialTypes web service. Every typed operation creates a QName
 * in the service's xsd/ namespace and passes context-first positional arguments over the
 * connection set up in the constructor. The generic UniversalListProxy entry points cast their
 * arguments and forward to the matching typed method. _universalGetCurrentObject combines
 * _getSearchCriteriaTemplate and _universalLoadList to fetch a single record by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.MaterialTypesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.MaterialTypes;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class MaterialTypesWSProxy implements UniversalListProxy{
    /**
     * Single connection shared by all operations; the constructor fills it, so it is never null
     * once construction completes.
     */
    protected SOAPConnection con;
    /**
     * Service name sent with each invoke; the operations sit under the same namespace plus xsd/.
     */
    protected QName serviceQName;

    public MaterialTypesWSProxy() {
        // Default endpoint is a local service root on port 9393; pass a URL to reach any other
        // host.
        this("http://localhost:9393/vms-ws/services/");
    }

    public MaterialTypesWSProxy(String endPointURL) {
        serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/", "MaterialTypesWS");
        con = new SOAPConnection(endPointURL);
        // Each registration pairs a Java package of the transferred classes with an XML namespace
        // URI; MaterialTypes and its criteria come from the vms packages registered at the end.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext context, Long id) throws SOAPException {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/xsd/", "delete");
        // The order of the two arrays must agree: param0 is the context and param1 the id.
        String param[] = {"param0", "param1"};
        Object value[] = {context, id};
        // With a null result class, nothing from the reply is handed back to the caller.
        con.invoke(serviceQName, operationQName, param, value, null);
    }

    public MaterialTypes save(InvocationContext context, MaterialTypes entity) throws SOAPException {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/xsd/", "save");
        String param[] = {"param0", "param1"};
        Object value[] = {context, entity};
        // Returns the entity as the service sent it back after saving, cast to the requested
        // class.
        return (MaterialTypes)con.invoke(serviceQName, operationQName, param, value, MaterialTypes.class);
    }

    public void erase(InvocationContext context, Long id) throws SOAPException {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/xsd/", "erase");
        String param[] = {"param0", "param1"};
        Object value[] = {context, id};
        con.invoke(serviceQName, operationQName, param, value, null);
    }


    public Integer getCount(InvocationContext context, MaterialTypesSearchCriteria criteria) throws SOAPException {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/xsd/", "getCount");
        String param[] = {"param0", "param1"};
        Object value[] = {context, criteria};
        // The reply is requested as Integer, so the cast matches the class passed to invoke.
        return (Integer)con.invoke(serviceQName, operationQName, param, value, Integer.class);
    }

    public SearchResultList getList(InvocationContext context, MaterialTypesSearchCriteria criteria) throws SOAPException {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/xsd/", "getList");
        String param[] = {"param0", "param1"};
        Object value[] = {context, criteria};
        return (SearchResultList)con.invoke(serviceQName, operationQName, param, value, SearchResultList.class);
    }

    public Integer getRowIndex(InvocationContext context, MaterialTypesSearchCriteria criteria, Long id) throws SOAPException {
        QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/xsd/", "getRowIndex");
        // The id travels last, after the context and the criteria that fix the ordering.
        String param[] = {"param0", "param1", "param2"};
        Object value[] = {context, criteria, id};
        return (Integer)con.invoke(serviceQName, operationQName, param, value, Integer.class);
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new MaterialTypesSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        return ((MaterialTypes)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // Casting through Object lets the objects-package context stand in for the
        // interfaces-package one. At run time it throws ClassCastException for any other
        // implementation, and the same happens to criteria that are not
        // MaterialTypesSearchCriteria.
        return getCount((InvocationContext)(Object)context, (MaterialTypesSearchCriteria)criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext)(Object)context, (MaterialTypesSearchCriteria)criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext)(Object)context, (MaterialTypesSearchCriteria)criteria);
    }

    @Override
    public MaterialTypes _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // The fresh template carries only the id filter. With id 3 the request holds idList [3];
        // no rows gives null, otherwise array element 0 is returned.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ISearchResultList list = _universalLoadList(context, sc);
        return (MaterialTypes)(list.isEmpty() ? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
        // Gives generic callers the saved entity returned by the service, typed as Object.
        return save((InvocationContext)(Object)context, (MaterialTypes)entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        delete((InvocationContext)(Object)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        erase((InvocationContext)(Object)context, id);
    }

}
