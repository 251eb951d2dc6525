/*
 * Sends scanned document operations to a remote SOAP service, each method making one con.invoke
 * request over a SOAPConnection created in the constructor. Typed public methods name the
 * operation with a QName in the service's xsd namespace, pass their arguments as positional
 * parameters and cast the deserialized reply. The underscore-prefixed UniversalListProxy methods
 * cast the generic context and criteria to the concrete types and call the typed methods, so a
 * generic list component can drive this service the same way as the sibling proxies. Looking up a
 * single record goes through the list query with a one-element id list.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ScannedDocumentSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ScannedDocument;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ScannedDocumentWSProxy implements UniversalListProxy {
    protected SOAPConnection con;
    /**
     * Used as the service name by every request; operation QNames append xsd/ to this namespace.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/scanneddocument/", "ScannedDocumentWS");

    public ScannedDocumentWSProxy() {
        // Chains to the URL constructor with a fixed local endpoint, so namespace registration
        // happens in one place.
        this("http://localhost:9393/vms-ws/services/");
    }

    public ScannedDocumentWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Registers the package-to-namespace pairs for every object package that requests and
        // replies can carry.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext arg0, Long arg1)
            throws SOAPException {
        // The values array is matched by position to param0 and param1; a null result class means
        // the reply yields no object.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/scanneddocument/xsd/", "delete"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, null);
    }

    public ScannedDocument save(InvocationContext arg0,
            ScannedDocument arg1) throws SOAPException {
        // Returns the ScannedDocument deserialized from the reply, not arg1.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/scanneddocument/xsd/", "save"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, ScannedDocument.class);
        return (ScannedDocument) result;
    }

    public void erase(InvocationContext arg0, Long arg1)
            throws SOAPException {
        // Identical request shape to delete apart from the operation name; the service decides how
        // the two differ.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/scanneddocument/xsd/", "erase"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, null);
    }

    public Integer getCount(InvocationContext arg0,
            ScannedDocumentSearchCriteria arg1) throws SOAPException {
        // The service computes the count for the criteria in arg1.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/scanneddocument/xsd/", "getCount"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, Integer.class);
        return (Integer) result;
    }

    public SearchResultList getList(InvocationContext arg0, ScannedDocumentSearchCriteria arg1)
            throws SOAPException {
        // The reply is requested as SearchResultList, which the universal methods also return
        // through the ISearchResultList interface.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/scanneddocument/xsd/", "getList"), new String[] {
                    "param0", "param1" }, new Object[] { arg0, arg1 }, SearchResultList.class);
        return (SearchResultList) result;
    }

    public Integer getRowIndex(InvocationContext arg0,
            ScannedDocumentSearchCriteria arg1, Long arg2)
            throws SOAPException {
        // Adds a third positional parameter, param2, carrying the record id in arg2.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/scanneddocument/xsd/", "getRowIndex"), new String[] {
                    "param0", "param1", "param2" }, new Object[] { arg0, arg1, arg2 }, Integer.class);
        return (Integer) result;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Returns a fresh ScannedDocumentSearchCriteria on each call, which
        // _universalGetCurrentObject then fills with a single id.
        return new ScannedDocumentSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object obj) {
        // Throws ClassCastException when obj is not a ScannedDocument.
        return ((ScannedDocument) obj).getId();
    }

    @Override
    public Integer _universalGetCount(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx,
            ISearchCriteria criteria) throws SOAPException {
        // The context must be an instance of the concrete InvocationContext at run time and
        // criteria a ScannedDocumentSearchCriteria, or a ClassCastException is thrown before the
        // request.
        return getCount((InvocationContext) (Object) invctx, (ScannedDocumentSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx,
            ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) invctx, (ScannedDocumentSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx,
            ISearchCriteria criteria) throws SOAPException {
        // Delegates to getList; the criteria passed in must have been created as
        // ScannedDocumentSearchCriteria, for example by _getSearchCriteriaTemplate.
        return getList((InvocationContext) (Object) invctx, (ScannedDocumentSearchCriteria) criteria);
    }

    @Override
    public ScannedDocument _universalGetCurrentObject(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx, Long id)
            throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        // Narrows the list query to one id: for id 7 the id list becomes {7} and getList is asked
        // only for that record.
        sc.setIdList(new Long[] { id });

        ISearchResultList list = _universalLoadList(invctx, sc);
        // Yields null on an empty result, otherwise the first element of the object array.
        return (ScannedDocument) (list.isEmpty()? null : list.getObjList()[0]);
    }

    @Override
    public Object _universalSave(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx, Object obj)
            throws SOAPException {
        // Hands back whatever save returned from the server.
        return save((InvocationContext) (Object) invctx, (ScannedDocument) obj);
    }

    @Override
    public void _universalDelete(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx, Long id)
            throws SOAPException {
        // Casts the context as the other universal methods do, then issues the delete request.
        delete((InvocationContext) (Object) invctx, id);
    }

    @Override
    public void _universalErase(
            ru.branerix.ws.proxy.interfaces.InvocationContext invctx, Long id)
            throws SOAPException {
        // Same as _universalDelete but for the erase operation.
        erase((InvocationContext) (Object) invctx, id);
    }
}
