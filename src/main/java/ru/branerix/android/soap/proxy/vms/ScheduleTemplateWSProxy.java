/*
 * Sends schedule template operations to a remote SOAP service over one SOAPConnection set up in
 * the constructor, each method making one con.invoke request. Typed public methods name their
 * operation with a QName in the service's xsd namespace, send arguments as positional parameters
 * and cast the deserialized reply. The underscore-prefixed UniversalListProxy methods cast generic
 * context and criteria to the concrete types and delegate. Unlike the sibling proxies, a single
 * record is fetched through the service's own getCurrentObject operation rather than through a
 * list query filtered by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ScheduleTemplateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ScheduleTemplateWSProxy implements UniversalListProxy {
    protected SOAPConnection con;
    /**
     * Service name for every request; each operation namespace is this one with xsd/ appended.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/schedule/template/", "ScheduleTemplateWS");

    public ScheduleTemplateWSProxy() {
        // Chains to the URL constructor with a fixed local endpoint so both paths share the same
        // setup.
        this("http://localhost:9393/vms-ws/services/");
    }

    public ScheduleTemplateWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Pairs each object package sent or received with its XML namespace; the same five pairs
        // appear in the sibling proxies.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext arg0, Long arg1)
            throws SOAPException {
        // Parameter names and values match by position; the null result class means no reply
        // object is read.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "delete"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, null);
    }

    public ScheduleTemplate save(InvocationContext arg0,
            ScheduleTemplate arg1) throws SOAPException {
        // Returns the ScheduleTemplate from the reply rather than arg1.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "save"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, ScheduleTemplate.class);
        return (ScheduleTemplate) result;
    }

    public void erase(InvocationContext arg0, Long arg1)
            throws SOAPException {
        // Differs from delete only in the operation name; the effect of each is up to the service.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "erase"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, null);
    }

    public Integer getCount(InvocationContext arg0,
            ScheduleTemplateSearchCriteria arg1) throws SOAPException {
        // The count is computed by the service for the criteria in arg1.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "getCount"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, Integer.class);
        return (Integer) result;
    }

    public ScheduleTemplate getCurrentObject(InvocationContext arg0,
            Long arg1) throws SOAPException {
        // Remote lookup of one template by the id in arg1; the reply is cast to ScheduleTemplate,
        // and a null reply is returned as null.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "getCurrentObject"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, ScheduleTemplate.class);
        return (ScheduleTemplate) result;
    }

    public SearchResultList getList(InvocationContext arg0, ScheduleTemplateSearchCriteria arg1)
            throws SOAPException {
        // The reply is requested as SearchResultList, which _universalLoadList passes on as
        // ISearchResultList.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "getList"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, SearchResultList.class);
        return (SearchResultList) result;
    }

    public Integer getRowIndex(InvocationContext arg0,
            ScheduleTemplateSearchCriteria arg1, Long arg2)
            throws SOAPException {
        // Sends the record id as a third positional parameter, param2.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/schedule/template/xsd/", "getRowIndex"), new String[] {
                    "param0", "param1", "param2" }, new Object[] { arg0, arg1, arg2 }, Integer.class);
        return (Integer) result;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object each call, so callers can change it freely.
        return new ScheduleTemplateSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object obj) {
        // Throws ClassCastException when obj is not a ScheduleTemplate.
        return ((ScheduleTemplate) obj).getId();
    }

    @Override
    public Integer _universalGetCount(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx,
            ISearchCriteria criteria) throws SOAPException {
        // invctx must be an instance of the concrete InvocationContext at run time and criteria a
        // ScheduleTemplateSearchCriteria; otherwise a ClassCastException is thrown before the
        // request.
        return getCount((InvocationContext) (Object) invctx, (ScheduleTemplateSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx,
            ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) invctx, (ScheduleTemplateSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx,
            ISearchCriteria criteria) throws SOAPException {
        // Delegates to getList after the same casts; criteria from _getSearchCriteriaTemplate
        // satisfies the type requirement.
        return getList((InvocationContext) (Object) invctx, (ScheduleTemplateSearchCriteria) criteria);
    }

    @Override
    public Object _universalGetCurrentObject(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx, Long id)
            throws SOAPException {
        // Uses the dedicated service operation, so a single request returns the record or null
        // without building a criteria object.
        return getCurrentObject((InvocationContext) (Object) invctx, id);
    }

    @Override
    public Object _universalSave(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx, Object obj)
            throws SOAPException {
        // Returns the server's reply from save, typed as Object for the interface.
        return save((InvocationContext) (Object) invctx, (ScheduleTemplate) obj);
    }

    @Override
    public void _universalDelete(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx, Long id)
            throws SOAPException {
        // Casts the context, then issues the delete request.
        delete((InvocationContext) (Object) invctx, id);
    }

    @Override
    public void _universalErase(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx, Long id)
            throws SOAPException {
        // Like _universalDelete but calls the erase operation.
        erase((InvocationContext) (Object) invctx, id);
    }
}
