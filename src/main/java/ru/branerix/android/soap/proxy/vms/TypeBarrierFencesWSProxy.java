/*
 * Client proxy that turns each method call into a SOAP request on one SOAPConnection, always
 * addressed to the same service name. The constructor builds that connection and registers
 * package-to-namespace pairs before any request can be sent. The typed methods send one operation
 * each, passing their arguments in order. The _universal methods fit the generic
 * UniversalListProxy signatures onto the typed methods by casting their arguments.
 * _universalGetCurrentObject loads a single TypeBarrierFences through a one-id search.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeBarrierFences;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeBarrierFencesWSProxy implements UniversalListProxy {

    /**
     * Created once in the constructor and shared by every request this instance makes.
     */
    protected SOAPConnection con;
    /**
     * Service name used by every call; each operation name uses the same URI with an added xsd/
     * segment.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/", "TypeBarrierFencesWS");

    /**
     * Uses a fixed local endpoint; the other constructor takes any endpoint URL.
     */
    public TypeBarrierFencesWSProxy () {
        this ("http://localhost:9393/vms-ws/services/");
    }

    public TypeBarrierFencesWSProxy (String endPointURL) {

        // The namespaces are registered right after the connection is built, so every later invoke
        // already has them. Each pair links a Java package of the exchanged objects to an XML
        // namespace URI.
        con = new SOAPConnection(endPointURL);

        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");

    }

    /**
     * Parameter names follow argument position, param0 for the context and param1 for the id, and
     * must stay in step with the value array. The result type is null and whatever invoke returns
     * is dropped.
     */
    public void delete(InvocationContext invocationContext, Long idObj) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "delete"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, idObj}, null);
    }

    /**
     * The reply is cast to TypeBarrierFences, so a reply of any other type throws
     * ClassCastException here.
     */
    public TypeBarrierFences save(InvocationContext invocationContext, TypeBarrierFences object) throws SOAPException {
        return (TypeBarrierFences) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "save"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, object}, TypeBarrierFences.class);
    }

    /**
     * Differs from delete only in the operation name it sends.
     */
    public void erase(InvocationContext invocationContext, Long idObj) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "erase"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, idObj}, null);
    }

    /**
     * The criteria go out unchanged and the reply is cast to Integer.
     */
    public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) throws SOAPException {
        return (Integer) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "getCount"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, searchCriteria}, Integer.class);
    }

    public SearchResultList getList(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) throws SOAPException {
        return (SearchResultList) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "getList"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, searchCriteria}, SearchResultList.class);
    }

    /**
     * The only operation with three parameters; idObj is sent as param2, after the criteria.
     */
    public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria, Long idObj) throws SOAPException {
        return (Integer) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "getRowIndex"),
            new String[]{"param0", "param1", "param2"},
            new Object[]{invocationContext, searchCriteria, idObj}, Integer.class);
    }

    /**
     * Same request shape as getList, sent under a different operation name.
     */
    public SearchResultList getListWithUrl(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) throws SOAPException {
        return (SearchResultList) con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "getListWithUrl"),
            new String[]{"param0", "param1"},
            new Object[]{invocationContext, searchCriteria}, SearchResultList.class);
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate () {
        return new DirectoriesSearchCriteria();
    }

    /**
     * Throws ClassCastException for an object that is not TypeBarrierFences, and
     * NullPointerException for null.
     */
    public Long _universalGetId (Object obj) {
        return ((TypeBarrierFences) obj).getId();
    }

    /**
     * The cast through Object compiles whatever the relation between the two InvocationContext
     * types. At run time it throws ClassCastException unless the caller passed a
     * ru.branerix.ws.objects.InvocationContext. The criteria must likewise be a
     * DirectoriesSearchCriteria.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
        return getCount((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria)searchCriteria);
    }

    /**
     * Same casts as _universalGetCount; idObj is passed through as given.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long idObj) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria)searchCriteria, idObj);
    }

    /**
     * Same casts as _universalGetCount; the SearchResultList from getList is handed back as an
     * ISearchResultList.
     */
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
        return getList((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria)searchCriteria);
    }

    /**
     * Builds a search for one id and returns the first object in the result, or null when the
     * result is empty. Example: idObj 7 gives an id list of [7]; an empty reply gives null, and if
     * several objects came back only element 0 is kept. The template is a
     * DirectoriesSearchCriteria, so the criteria cast succeeds, but the context must still be the
     * objects InvocationContext.
     */
    @Override
    public TypeBarrierFences _universalGetCurrentObject (ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long idObj) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{idObj});

        ISearchResultList list = _universalLoadList(invocationContext, sc);

        return (TypeBarrierFences) (list.isEmpty() ? null : list.getObjList()[0]);
    }


    /**
     * A non-TypeBarrierFences argument throws ClassCastException before any request is sent. The
     * saved object is returned typed as Object.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) throws SOAPException {
        return save((InvocationContext) (Object) invocationContext, (TypeBarrierFences) object);
    }

    /**
     * Casts only the context; the id is sent unchanged.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long idObj) throws SOAPException {
        delete((InvocationContext) (Object) invocationContext, idObj);
    }

    /**
     * Casts only the context and forwards to erase.
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long idObj) throws SOAPException {
        erase((InvocationContext) (Object) invocationContext, idObj);
    }

}
