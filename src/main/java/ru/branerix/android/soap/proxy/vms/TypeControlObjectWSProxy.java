/*
 * Client proxy that sends each call as a SOAP request for the TypeControlObject service over one
 * SOAPConnection. The connection is created and given its package-to-namespace pairs in the
 * constructor, ahead of any request. Each typed method sends a single operation with its arguments
 * in order. The _universal methods cast the generic UniversalListProxy arguments to the typed ones
 * and delegate. Looking up one object by id goes through a list search that holds just that id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeControlObject;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeControlObjectWSProxy implements UniversalListProxy {

    /**
     * Built by the constructor and reused by every method of this instance.
     */
    protected SOAPConnection con;
    /**
     * Shared service name; each operation name instead uses this URI followed by xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/", "TypeControlObjectWS");

    /**
     * Falls back to a fixed local endpoint; pass a URL to reach any other.
     */
    public TypeControlObjectWSProxy () {
        this ("http://localhost:9393/vms-ws/services/");
    }

    public TypeControlObjectWSProxy (String endPointURL) {

        // The namespace pairs are registered straight after the connection is created, so no
        // invoke runs without them.
        con = new SOAPConnection(endPointURL);

        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");

    }

    /**
     * param0 and param1 must match the value array position by position. A null result type is
     * passed, and the return value of invoke is ignored.
     */
    public void delete(InvocationContext invocationContext, Long idObj) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "delete"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, idObj}, null);
    }

    /**
     * A reply that is not a TypeControlObject throws ClassCastException at this cast.
     */
    public TypeControlObject save(InvocationContext invocationContext, TypeControlObject object) throws SOAPException {
        return (TypeControlObject) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "save"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, object}, TypeControlObject.class);
    }

    /**
     * Sent like delete, under the erase operation name.
     */
    public void erase(InvocationContext invocationContext, Long idObj) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "erase"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, idObj}, null);
    }

    /**
     * The reply is cast to Integer; the criteria are sent as given.
     */
    public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) throws SOAPException {
        return (Integer) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "getCount"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, searchCriteria}, Integer.class);
    }

    public SearchResultList getList(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) throws SOAPException {
        return (SearchResultList) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "getList"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, searchCriteria}, SearchResultList.class);
    }

    /**
     * Three parameters: context, criteria, then idObj as param2.
     */
    public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria, Long idObj) throws SOAPException {
        return (Integer) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "getRowIndex"),
            new String[]{"param0", "param1", "param2"},
            new Object[]{invocationContext, searchCriteria, idObj}, Integer.class);
    }

    /**
     * Identical to getList apart from the operation name.
     */
    public SearchResultList getListWithUrl(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) throws SOAPException {
        return (SearchResultList) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "getListWithUrl"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, searchCriteria}, SearchResultList.class);
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate () {
        return new DirectoriesSearchCriteria();
    }

    /**
     * Throws ClassCastException if obj is not a TypeControlObject, and NullPointerException if it
     * is null.
     */
    public Long _universalGetId (Object obj) {
        return ((TypeControlObject) obj).getId();
    }

    /**
     * The double cast through Object compiles whatever the two InvocationContext types are. At run
     * time the context must be the objects InvocationContext and the criteria a
     * DirectoriesSearchCriteria, or ClassCastException is thrown.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
        return getCount((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria)searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long idObj) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria)searchCriteria, idObj);
    }

    /**
     * Uses the same casts as _universalGetCount and returns the SearchResultList as an
     * ISearchResultList.
     */
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
        return getList((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria)searchCriteria);
    }

    /**
     * Sets the template's id list to the single idObj and loads the list. It returns element 0, or
     * null when the list is empty. Example: idObj 12 gives [12]; with no match the result is null,
     * and if more than one object came back the rest are ignored.
     */
    @Override
    public TypeControlObject _universalGetCurrentObject (ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long idObj) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{idObj});

        ISearchResultList list = _universalLoadList(invocationContext, sc);

        return (TypeControlObject) (list.isEmpty() ? null : list.getObjList()[0]);
    }


    /**
     * The object must be a TypeControlObject or ClassCastException is thrown; the saved object
     * from save is returned as Object.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) throws SOAPException {
        return save((InvocationContext) (Object) invocationContext, (TypeControlObject) object);
    }

    /**
     * Casts only the context; idObj is forwarded as is.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long idObj) throws SOAPException {
        delete((InvocationContext) (Object) invocationContext, idObj);
    }

    /**
     * Casts only the context and calls erase.
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long idObj) throws SOAPException {
        erase((InvocationContext) (Object) invocationContext, idObj);
    }

}
