/*
 * Client stub for the object-group-state web service, built like the navigation-device proxy. Each
 * typed method sends one SOAP operation through the shared SOAPConnection in con, with parallel
 * parameter-name and value arrays and the class the reply should map to. The underscore-prefixed
 * methods implement UniversalListProxy by casting generic arguments to ObjectGroupState types and
 * delegating. Loading a single object is the exception: there is no dedicated fetch operation, so
 * _universalGetCurrentObject builds criteria from _getSearchCriteriaTemplate, restricts them to
 * one id and reads the first result of getList.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ObjectGroupStateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ObjectGroupState;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * The UniversalListProxy methods here must be given ObjectGroupState instances and
 * ObjectGroupStateSearchCriteria, or their casts fail.
 */
public class ObjectGroupStateWSProxy implements UniversalListProxy {

    protected SOAPConnection con;
    /**
     * Sent with every invoke. Operation names use the separate xsd namespace.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/objectgroupstate/", "ObjectGroupStateWS");

    public ObjectGroupStateWSProxy() {
        // Delegates so that namespace registration in the String constructor always runs.
        this("http://localhost:9393/vms-ws/services/");
    }

    public ObjectGroupStateWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Registers the same five package-to-namespace pairs as the other proxies, once per
        // instance.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, Long param1)
            throws SOAPException {
        // A null result class means no reply is read. Names and values are paired by position.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/",
                        "delete"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                null);
    }

    public ObjectGroupState save(InvocationContext param0, ObjectGroupState param1)
            throws SOAPException {
        // The reply is cast to ObjectGroupState, and _universalSave returns it unchanged.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/",
                "save"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                ObjectGroupState.class);
        return (ObjectGroupState) res;
    }

    public void erase(InvocationContext param0, Long param1)
            throws SOAPException {
        // Same request shape as delete; only the operation name differs.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/",
                        "erase"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                null);
    }

    public Integer getCount(InvocationContext param0, ObjectGroupStateSearchCriteria param1)
            throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/",
                "getCount"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                Integer.class);
        return (Integer) res;
    }

    public Integer restoreState(InvocationContext param0, Long param1)
            throws SOAPException {
        // Takes only a group id and reads back an Integer. It has no counterpart among the
        // _universal methods.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/",
                "restoreState"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                Integer.class);
        return (Integer) res;
    }

    public Integer createState(InvocationContext param0, Long param1)
            throws SOAPException {
        // Same shape as restoreState but a different operation name.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/",
                "createState"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                Integer.class);
        return (Integer) res;
    }

    public SearchResultList getList(InvocationContext param0, ObjectGroupStateSearchCriteria param1)
            throws SOAPException {
        // The only lookup this proxy offers. _universalLoadList and _universalGetCurrentObject
        // both end here.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/",
                "getList"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                SearchResultList.class);
        return (SearchResultList) res;
    }

    public Integer getRowIndex(InvocationContext param0, ObjectGroupStateSearchCriteria param1, Long param2)
            throws SOAPException {
        // The object id goes as param2 after the criteria.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/objectgroupstate/xsd/",
                "getRowIndex"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{param0, param1, param2},
                Integer.class);
        return (Integer) res;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object on each call, which lets _universalGetCurrentObject set its id
        // list without affecting another caller's criteria.
        return new ObjectGroupStateSearchCriteria();
    }

    public Long _universalGetId(Object o) {
        // Unchecked cast: a different type throws ClassCastException, and null throws
        // NullPointerException.
        return ((ObjectGroupState) o).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
        // Both casts fail with ClassCastException if the caller passes another context class or
        // criteria type.
        return getCount((InvocationContext) (Object) context, (ObjectGroupStateSearchCriteria) sc);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long objectId) throws SOAPException {
        // Same casts as _universalGetCount; objectId is forwarded as is.
        return getRowIndex((InvocationContext) (Object) context, (ObjectGroupStateSearchCriteria) sc, objectId);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
        // SearchResultList is returned typed as ISearchResultList.
        return getList((InvocationContext) (Object) context, (ObjectGroupStateSearchCriteria) sc);
    }

    // Loads the object through a list query restricted to the given id
    @Override
    public ObjectGroupState _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // The template is an ObjectGroupStateSearchCriteria, so the cast in _universalLoadList
        // succeeds.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        // A one-element id list. For id 42 the criteria carry [42], so at most the matching state
        // should come back.
        sc.setIdList(new Long[] {id});
        ISearchResultList list = _universalLoadList(context, sc);
        // An empty result yields null rather than an exception. Otherwise only the first element
        // is returned, and any further matches are ignored.
        return (ObjectGroupState) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object o) throws SOAPException {
        // The object must be an ObjectGroupState. The saved state comes back typed as Object.
        return save((InvocationContext) (Object) context, (ObjectGroupState) o);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Forwards to delete after the context cast.
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Forwards to erase after the context cast, keeping erase and delete as separate
        // operations.
        erase((InvocationContext) (Object) context, id);
    }

}
