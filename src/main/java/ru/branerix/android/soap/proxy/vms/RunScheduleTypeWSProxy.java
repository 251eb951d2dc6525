/*
 * Sends run schedule type operations to a remote SOAP service, one con.invoke request per method
 * call over a single SOAPConnection built in the constructor. The typed public methods give each
 * operation a QName in the service's xsd namespace, list their arguments as positional parameters
 * and cast the reply to the class they asked for. The underscore-prefixed UniversalListProxy
 * methods take the generic context and criteria types, cast them to the concrete ones and delegate
 * to the typed methods. The namespace table is filled once during construction, so an instance can
 * make calls as soon as it exists.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RunScheduleTypeWSProxy implements UniversalListProxy {
    protected SOAPConnection con;
    /**
     * Service name shared by every request; each operation QName uses the same namespace with an
     * xsd/ suffix added.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/", "RunScheduleTypeWS");

    public RunScheduleTypeWSProxy() {
        // Chains to the URL constructor with a fixed local endpoint, so both constructors end with
        // the same connection and namespace registrations.
        this("http://localhost:9393/vms-ws/services/");
    }

    public RunScheduleTypeWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Pairs each Java package whose objects travel in requests or replies with its XML
        // namespace; the five pairs are identical in the sibling proxies.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext arg0, Long arg1)
            throws SOAPException {
        // The names param0 and param1 bind by position to the values array, so both arrays must
        // keep the same length and order. The null result type means no reply object is requested,
        // and nothing is returned.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/xsd/", "delete"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, null);
    }

    public RunScheduleType save(InvocationContext arg0,
            RunScheduleType arg1) throws SOAPException {
        // The reply is requested as RunScheduleType, and the method returns that deserialized
        // object rather than arg1 itself.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/xsd/", "save"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, RunScheduleType.class);
        return (RunScheduleType) result;
    }

    public void erase(InvocationContext arg0, Long arg1)
            throws SOAPException {
        // Same request shape as delete; only the operation name differs, so what each one does to
        // the stored record is decided by the service.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/xsd/", "erase"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, null);
    }

    public Integer getCount(InvocationContext arg0,
            DirectoriesSearchCriteria arg1) throws SOAPException {
        // The count comes straight from the service for the criteria in arg1; no counting happens
        // on the client.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/xsd/", "getCount"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, Integer.class);
        return (Integer) result;
    }

    public SearchResultList getList(InvocationContext arg0, DirectoriesSearchCriteria arg1)
            throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/xsd/", "getList"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, SearchResultList.class);
        return (SearchResultList) result;
    }

    public Integer getRowIndex(InvocationContext arg0,
            DirectoriesSearchCriteria arg1, Long arg2)
            throws SOAPException {
        // Three positional parameters this time: the context, the criteria and the record id in
        // arg2.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/runscheduletype/xsd/", "getRowIndex"), new String[] {
                    "param0", "param1", "param2" }, new Object[] { arg0, arg1, arg2 }, Integer.class);
        return (Integer) result;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object on every call, so a caller can fill in the template without
        // affecting later calls.
        return new DirectoriesSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object obj) {
        // Throws ClassCastException when obj is not a RunScheduleType.
        return ((RunScheduleType) obj).getId();
    }

    @Override
    public Integer _universalGetCount(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx,
            ISearchCriteria criteria) throws SOAPException {
        // At run time invctx must be an instance of the concrete InvocationContext and criteria a
        // DirectoriesSearchCriteria; otherwise a ClassCastException is thrown before any request
        // is sent.
        return getCount((InvocationContext) (Object) invctx, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx,
            ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) invctx, (DirectoriesSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx,
            ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext) (Object) invctx, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public RunScheduleType _universalGetCurrentObject(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx, Long id)
            throws SOAPException {
        // Builds the lookup from the list query instead of a dedicated operation: for id 42 the
        // criteria's id list becomes {42}, so getList asks only for that record.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] { id });

        ISearchResultList list = _universalLoadList(invctx, sc);
        // An empty result gives null; otherwise the first array element is returned and any
        // further ones are ignored.
        return (RunScheduleType) (list.isEmpty()? null : list.getObjList()[0]);
    }

    @Override
    public Object _universalSave(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx, Object obj)
            throws SOAPException {
        // Returns the server's reply from save, not the object passed in.
        return save((InvocationContext) (Object) invctx, (RunScheduleType) obj);
    }

    @Override
    public void _universalDelete(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx, Long id)
            throws SOAPException {
        // Delegates after the same context cast as the other universal methods.
        delete((InvocationContext) (Object) invctx, id);
    }

    @Override
    public void _universalErase(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx, Long id)
            throws SOAPException {
        // Same delegation as _universalDelete, but to the erase operation.
        erase((InvocationContext) (Object) invctx, id);
    }
}
