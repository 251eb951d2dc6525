/*
 * Client-side stub for the CriteriaFieldsWS directory service, offering typed SOAP calls for
 * criteria-field records and adapting them to the generic UniversalListProxy interface. The
 * constructor builds one SOAPConnection and registers the package-to-namespace mappings that later
 * calls depend on. Each typed method sends its operation name, parallel arrays of parameter names
 * and values, and the expected reply class, then casts the result. The _universal* methods cast
 * the generic context, DirectoriesSearchCriteria and CriteriaFields arguments and call the typed
 * methods. _universalGetCurrentObject loads a single record by id through the template and the
 * list operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CriteriaFields;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy for the CriteriaFieldsWS SOAP service
 */
public class CriteriaFieldsWSProxy implements UniversalListProxy {
    /**
     * Created once in the constructor; every operation of this instance goes through it.
     */
    protected SOAPConnection con;
    /**
     * Service name in the criteriafields namespace, paired in each invoke with an operation name
     * from the matching xsd namespace.
     */
    protected QName serviceQName = new QName(
        "http://ws.branerix.ru/business/vms/directories/criteriafields/",
        "CriteriaFieldsWS");

    public CriteriaFieldsWSProxy() {
        // Delegates to the URL constructor with a built-in local endpoint, so namespace
        // registration lives in one place.
        this("http://localhost:9393/vms-ws/services/");
    }

    public CriteriaFieldsWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Must run before any invoke: each call maps a Java package of transferred objects to the
        // XML namespace used on the wire.
        con.registerNamespace("ru.branerix.ws.objects",
            "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core",
            "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities",
            "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms",
            "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities",
            "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, Long param1) throws SOAPException {
        // Sends the context and the id; null is passed as the reply class and invoke's result is
        // discarded.
        con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/directories/criteriafields/xsd/",
                "delete"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, null);
    }

    public CriteriaFields save(InvocationContext param0, CriteriaFields param1)
        throws SOAPException {
        Object obj;
        // The returned value is the service's reply cast to CriteriaFields, not the param1
        // argument.
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/directories/criteriafields/xsd/",
                "save"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, CriteriaFields.class);

        return (CriteriaFields) obj;
    }

    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        // Same shape as delete with the erase operation name; what erase does beyond delete is up
        // to the service.
        con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/directories/criteriafields/xsd/",
                "erase"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, null);
    }

    public Integer getCount(InvocationContext param0,
        DirectoriesSearchCriteria param1) throws SOAPException {
        Object obj;
        // Reply requested as Integer and cast to it: the number of records matching the directory
        // criteria.
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/directories/criteriafields/xsd/",
                "getCount"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, Integer.class);

        return (Integer) obj;
    }

    public SearchResultList getList(InvocationContext param0,
        DirectoriesSearchCriteria param1) throws SOAPException {
        Object obj;
        // Returns the matching records in a SearchResultList, which the generic list load also
        // uses.
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/directories/criteriafields/xsd/",
                "getList"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, SearchResultList.class);

        return (SearchResultList) obj;
    }

    public Integer getRowIndex(InvocationContext param0,
        DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
        Object obj;
        // Adds the record id as a third parameter to get that record's row index within the
        // criteria's result list.
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/directories/criteriafields/xsd/",
                "getRowIndex"), new String[] { "param0", "param1", "param2" },
                new Object[] { param0, param1, param2 }, Integer.class);

        return (Integer) obj;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Generic callers fill this object, so it must be the DirectoriesSearchCriteria that the
        // _universal casts expect.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        // Throws ClassCastException when given anything other than a CriteriaFields.
        return ((CriteriaFields) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        ISearchCriteria param1) throws SOAPException {
        // The context goes through Object to the concrete InvocationContext class; any other
        // implementation fails at run time.
        return getCount((InvocationContext) (Object) param0,
            (DirectoriesSearchCriteria) param1);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        ISearchCriteria param1, Long param2) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) param0,
            (DirectoriesSearchCriteria) param1, param2);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        ISearchCriteria param1) throws SOAPException {
        // The SearchResultList reply is handed back through its ISearchResultList view.
        return getList((InvocationContext) (Object) param0,
            (DirectoriesSearchCriteria) param1);
    }

    @Override
    public CriteriaFields _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long Id) throws SOAPException {
        // Fetches one record: the template's id list becomes {Id}, the list is loaded, and element
        // 0 is returned. An empty reply returns null. Example: Id 12 that matches nothing gives
        // null.
        CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{Id});
        ISearchResultList lst = this._universalLoadList(context, sc);
        return (CriteriaFields) (lst.isEmpty() ? null : lst.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
        // A param1 that is not a CriteriaFields throws ClassCastException before the request is
        // sent; otherwise the service's saved object is returned.
        return save((InvocationContext) (Object) param0, (CriteriaFields) param1);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
        // Only the context is cast; the id is forwarded as is.
        delete((InvocationContext) (Object) param0, param1);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
        erase((InvocationContext) (Object) param0, param1);
    }
}
