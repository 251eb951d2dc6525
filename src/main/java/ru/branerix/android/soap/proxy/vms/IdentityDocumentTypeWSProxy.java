/*
 * Client-side SOAP proxy for the remote IdentityDocumentType directory service, turning each typed
 * method into one invoke call on a shared connection and casting the reply. Construction sets up
 * that connection with the core and vms package-namespace pairs, and every later call depends on
 * it. Searching uses the generic DirectoriesSearchCriteria, which the template method hands out
 * and the UniversalListProxy methods cast back before delegating. Through those methods, generic
 * list code can count, locate, load, save, delete and erase records by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.IdentityDocumentType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class IdentityDocumentTypeWSProxy implements UniversalListProxy
{
    /**
     * Created once in the constructor; all six remote operations go through it.
     */
    protected SOAPConnection con;
    /**
     * Service-level name included in every invoke; the operation QNames reuse its namespace with
     * an xsd/ suffix.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/", "IdentityDocumentTypeWS");


    public IdentityDocumentTypeWSProxy() {
        // Chains to the URL constructor with a built-in local endpoint, so the connection setup is
        // written in one place.
        this("http://localhost:9393/vms-ws/services/");
    }

    public IdentityDocumentTypeWSProxy(String endPointURL) {
        // Only core and vms pairs are registered, matching the packages of
        // DirectoriesSearchCriteria and IdentityDocumentType; a type from any other package would
        // have no pair on this connection.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }


    public void delete(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
    }
    public IdentityDocumentType save(InvocationContext param0, IdentityDocumentType param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, IdentityDocumentType.class);
        return (IdentityDocumentType)res;
    }
    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
    }
    /**
     * The reply is cast straight to Integer, so a reply of another type fails here with
     * ClassCastException, while a null reply passes through as null.
     */
    public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, Integer.class);
        return (Integer)res;
    }
    public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SearchResultList.class);
        return (SearchResultList)res;
    }
    /**
     * Sends the criteria plus the id as param2; the three names and three values must stay aligned
     * by position.
     */
    public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { param0, param1, param2 }, Integer.class);
        return (Integer)res;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // ImportanceEventWSProxy uses the same criteria type. Any ISearchCriteria passed to the
        // _universal methods here must be a DirectoriesSearchCriteria, or the cast throws before a
        // request is made.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        return ((IdentityDocumentType) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
        // The cast through Object joins two unrelated InvocationContext types. It only succeeds if
        // the runtime object is the ru.branerix.ws.objects one.
        return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) sc);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id)
            throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) sc, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc)
            throws SOAPException {
        return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) sc);
    }

    @Override
    public IdentityDocumentType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
            throws SOAPException {
        // Builds a one-id criteria (for example, id 15 becomes the id list [15]), so the single
        // lookup reuses the list operation instead of a separate fetch call.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{ id });
        ISearchResultList result = _universalLoadList(context, sc);
        // Returns null when nothing matches; otherwise it returns the first element cast to
        // IdentityDocumentType, and any further elements are ignored.
        return result.isEmpty() ? null : (IdentityDocumentType) result.getObjList()[0];
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj)
            throws SOAPException {
        // Casts obj before the call, so passing a different entity fails locally with
        // ClassCastException before any request is built.
        return save((InvocationContext) (Object) context, (IdentityDocumentType) obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
            throws SOAPException {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
            throws SOAPException {
        erase((InvocationContext) (Object) context, id);
    }
}
