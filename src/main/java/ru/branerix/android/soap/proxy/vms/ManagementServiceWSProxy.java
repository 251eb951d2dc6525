/*
 * Client-side SOAP proxy for the ManagementService web service, whose entity and criteria classes
 * come from the geo object packages. Typed CRUD and query methods send named operations through a
 * single SOAPConnection with arguments in positional param slots. The generic UniversalListProxy
 * methods cast their arguments to the concrete types and delegate to those typed methods. The
 * connection and service name are set up in the constructor, which must complete before any call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.geo.ManagementServiceSearchCriteria;
import ru.branerix.ws.objects.geo.entities.ManagementService;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ManagementServiceWSProxy implements UniversalListProxy{
    /**
     * Shared connection that every operation of this proxy reuses; it is built in the constructor
     * and never replaced here.
     */
    protected SOAPConnection con;
    /**
     * Service name for every invoke; operation names use the same namespace with xsd/ appended.
     */
    protected QName serviceQName;

    public ManagementServiceWSProxy() {
        // Without an explicit URL the proxy targets a local service root on port 9393.
        this("http://localhost:9393/vms-ws/services/");
    }

    public ManagementServiceWSProxy(String endPointURL) {
        serviceQName = new QName("http://ws.branerix.ru/business/geo/managementservice/", "ManagementServiceWS");
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
        // The geo pairs are needed on top of the core and vms ones because ManagementService and
        // ManagementServiceSearchCriteria come from the geo packages.
        con.registerNamespace("ru.branerix.ws.objects.geo", "http://ws.branerix.ru/objects/geo/");
        con.registerNamespace("ru.branerix.ws.objects.geo.entities", "http://ws.branerix.ru/objects/geo/entities/");
    }

    public void delete(InvocationContext context, Long id) throws SOAPException {
        QName operationQName = new QName("http://ws.branerix.ru/business/geo/managementservice/xsd/", "delete");
        // Slot names are matched to values by position, so reordering either array changes which
        // argument the server sees as param0 or param1.
        String param[] = {"param0", "param1"};
        Object value[] = {context, id};
        // The reply class is null here, so any result of the delete is discarded.
        con.invoke(serviceQName, operationQName, param, value, null);
    }

    public ManagementService save(InvocationContext context, ManagementService entity) throws SOAPException {
        QName operationQName = new QName("http://ws.branerix.ru/business/geo/managementservice/xsd/", "save");
        String param[] = {"param0", "param1"};
        Object value[] = {context, entity};
        // The returned object is the server's version of the saved entity, not the instance that
        // was passed in.
        return (ManagementService)con.invoke(serviceQName, operationQName, param, value, ManagementService.class);
    }

    public void erase(InvocationContext context, Long id) throws SOAPException {
        QName operationQName = new QName("http://ws.branerix.ru/business/geo/managementservice/xsd/", "erase");
        String param[] = {"param0", "param1"};
        Object value[] = {context, id};
        con.invoke(serviceQName, operationQName, param, value, null);
    }


    public Integer getCount(InvocationContext context, ManagementServiceSearchCriteria criteria) throws SOAPException {
        QName operationQName = new QName("http://ws.branerix.ru/business/geo/managementservice/xsd/", "getCount");
        String param[] = {"param0", "param1"};
        Object value[] = {context, criteria};
        // Relies on the reply being built as Integer, the class given to invoke.
        return (Integer)con.invoke(serviceQName, operationQName, param, value, Integer.class);
    }

    public SearchResultList getList(InvocationContext context, ManagementServiceSearchCriteria criteria) throws SOAPException {
        QName operationQName = new QName("http://ws.branerix.ru/business/geo/managementservice/xsd/", "getList");
        String param[] = {"param0", "param1"};
        Object value[] = {context, criteria};
        return (SearchResultList)con.invoke(serviceQName, operationQName, param, value, SearchResultList.class);
    }

    public Integer getRowIndex(InvocationContext context, ManagementServiceSearchCriteria criteria, Long id) throws SOAPException {
        QName operationQName = new QName("http://ws.branerix.ru/business/geo/managementservice/xsd/", "getRowIndex");
        // param2 carries the id, and its position is computed under the same criteria that getList
        // would use.
        String param[] = {"param0", "param1", "param2"};
        Object value[] = {context, criteria, id};
        return (Integer)con.invoke(serviceQName, operationQName, param, value, Integer.class);
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new ManagementServiceSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        return ((ManagementService)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // The cast through Object compiles between the two context types, but it fails at run time
        // with ClassCastException if the object is not an objects-package InvocationContext. A
        // criteria object from another proxy's template fails the same way.
        return getCount((InvocationContext)(Object)context, (ManagementServiceSearchCriteria)criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext)(Object)context, (ManagementServiceSearchCriteria)criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext)(Object)context, (ManagementServiceSearchCriteria)criteria);
    }

    @Override
    public ManagementService _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Lookup by primary key: the template criteria get a one-element id list, for example [7].
        // If the list comes back empty the result is null; otherwise only the first object is
        // returned, even if more came back.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ISearchResultList list = _universalLoadList(context, sc);
        return (ManagementService)(list.isEmpty() ? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
        // Widened to Object because generic callers handle entities without knowing their type.
        return save((InvocationContext)(Object)context, (ManagementService)entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        delete((InvocationContext)(Object)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        erase((InvocationContext)(Object)context, id);
    }

}
