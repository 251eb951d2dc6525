/*
 * Client proxy that sends SOAP requests for the TypeFerry service over one SOAPConnection set up
 * in the constructor. That connection gets its package-to-namespace mappings before any request is
 * made. Each typed method sends one operation, with parameter names matching argument positions.
 * The _universal methods give the generic UniversalListProxy interface access to the typed methods
 * through casts. Fetching one object by id runs a list search restricted to that id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeFerry;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeFerryWSProxy implements UniversalListProxy {

    /**
     * Single connection created by the constructor and used by every request.
     */
    protected SOAPConnection con;
    /**
     * Service name common to all operations; each operation name appends xsd/ to this URI.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/typeferry/", "TypeFerryWS");

    /**
     * Uses a fixed local endpoint; the other constructor accepts any URL.
     */
    public TypeFerryWSProxy () {
        this ("http://localhost:9393/vms-ws/services/");
    }

    public TypeFerryWSProxy (String endPointURL) {

        // Registration follows creation at once, so the mappings exist before any method can call
        // invoke.
        con = new SOAPConnection(endPointURL);

        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");

    }

    /**
     * Names and values are parallel arrays: param0 is the context and param1 the id. With a null
     * result type, the return of invoke is discarded.
     */
    public void delete(InvocationContext invocationContext, Long idObj) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "delete"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, idObj}, null);
    }

    /**
     * Casting the reply to TypeFerry throws ClassCastException if the service answers with another
     * type.
     */
    public TypeFerry save(InvocationContext invocationContext, TypeFerry object) throws SOAPException {
        return (TypeFerry) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "save"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, object}, TypeFerry.class);
    }

    /**
     * The same request as delete, but under the erase operation.
     */
    public void erase(InvocationContext invocationContext, Long idObj) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "erase"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, idObj}, null);
    }

    /**
     * The criteria are sent unchanged and the reply is cast to Integer.
     */
    public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) throws SOAPException {
        return (Integer) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "getCount"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, searchCriteria}, Integer.class);
    }

    public SearchResultList getList(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) throws SOAPException {
        return (SearchResultList) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "getList"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, searchCriteria}, SearchResultList.class);
    }

    /**
     * The only call with three parameters; idObj comes last as param2.
     */
    public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria, Long idObj) throws SOAPException {
        return (Integer) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "getRowIndex"),
            new String[]{"param0", "param1", "param2"},
            new Object[]{invocationContext, searchCriteria, idObj}, Integer.class);
    }

    /**
     * Same shape as getList with a different operation name.
     */
    public SearchResultList getListWithUrl(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) throws SOAPException {
        return (SearchResultList) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "getListWithUrl"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, searchCriteria}, SearchResultList.class);
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate () {
        return new DirectoriesSearchCriteria();
    }

    /**
     * A non-TypeFerry argument gives ClassCastException and a null argument gives
     * NullPointerException.
     */
    public Long _universalGetId (Object obj) {
        return ((TypeFerry) obj).getId();
    }

    /**
     * The cast through Object always compiles. At run time the context must be a
     * ru.branerix.ws.objects.InvocationContext and the criteria a DirectoriesSearchCriteria, or
     * ClassCastException follows.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
        return getCount((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria)searchCriteria);
    }

    /**
     * Same casts as _universalGetCount, with idObj passed straight through.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long idObj) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria)searchCriteria, idObj);
    }

    /**
     * Same casts as _universalGetCount; the SearchResultList from getList is returned as an
     * ISearchResultList.
     */
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
        return getList((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria)searchCriteria);
    }

    /**
     * Puts idObj alone into a fresh template's id list, loads the list, and returns element 0, or
     * null if the list is empty. Example: idObj 5 gives [5]; an empty reply yields null, and a
     * reply with several objects yields only the first. The criteria cast succeeds because of the
     * template's type, but the context must still be the objects InvocationContext.
     */
    @Override
    public TypeFerry _universalGetCurrentObject (ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long idObj) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{idObj});

        ISearchResultList list = _universalLoadList(invocationContext, sc);

        return (TypeFerry) (list.isEmpty() ? null : list.getObjList()[0]);
    }


    /**
     * Rejects a non-TypeFerry object with ClassCastException before sending; returns what save
     * returns, typed as Object.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) throws SOAPException {
        return save((InvocationContext) (Object) invocationContext, (TypeFerry) object);
    }

    /**
     * Only the context is cast; the id goes to delete unchanged.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long idObj) throws SOAPException {
        delete((InvocationContext) (Object) invocationContext, idObj);
    }

    /**
     * Only the context is cast before the call to erase.
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long idObj) throws SOAPException {
        erase((InvocationContext) (Object) invocationContext, idObj);
    }

}
