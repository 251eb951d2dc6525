/*
 * Client-side stub for the CrewWS directory service, exposing crew records through typed SOAP
 * calls and through the generic UniversalListProxy interface. The constructor creates a single
 * SOAPConnection and registers the Java-package-to-namespace mappings it needs before any call.
 * Every typed method sends an operation name in the crew xsd namespace, parallel arrays of
 * parameter names and values, and the class to read the reply as. The _universal* methods cast
 * generic arguments to the concrete context, DirectoriesSearchCriteria and Crew types and call the
 * typed methods. _universalGetCurrentObject builds on the template and the list load to fetch one
 * crew by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy for the CrewWS SOAP service
 */
public class CrewWSProxy implements UniversalListProxy {
    /**
     * Shared by all operations of this instance; fixed to the endpoint chosen at construction.
     */
    protected SOAPConnection con;
    /**
     * Service name within the crew directory namespace; every invoke pairs it with an operation
     * name.
     */
    protected QName serviceQName = new QName(
        "http://ws.branerix.ru/business/vms/directories/crew/", "CrewWS");

    public CrewWSProxy() {
        // Delegates to the URL constructor with a built-in local endpoint, so both constructors
        // register the same namespaces.
        this("http://localhost:9393/vms-ws/services/");
    }

    public CrewWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // These mappings must exist before the first invoke, because they tie each Java package of
        // exchanged objects to its XML namespace.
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
        // The reply class is null and the return value of invoke is ignored.
        con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/directories/crew/xsd/",
                "delete"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, null);
    }

    public Crew save(InvocationContext param0, Crew param1)
        throws SOAPException {
        Object obj;
        // Returns what the service sends back, cast to Crew, rather than the param1 passed in.
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/directories/crew/xsd/", "save"),
                new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, Crew.class);

        return (Crew) obj;
    }

    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        // Sends only the context and the id, like delete; the difference between the two
        // operations lies with the service.
        con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/directories/crew/xsd/",
                "erase"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, null);
    }

    public Integer getCount(InvocationContext param0,
        DirectoriesSearchCriteria param1) throws SOAPException {
        Object obj;
        // Directory services take the shared DirectoriesSearchCriteria rather than an
        // entity-specific criteria class.
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/directories/crew/xsd/",
                "getCount"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, Integer.class);

        return (Integer) obj;
    }

    public SearchResultList getList(InvocationContext param0,
        DirectoriesSearchCriteria param1) throws SOAPException {
        Object obj;
        // Returns the matching crew records wrapped in a SearchResultList.
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/directories/crew/xsd/",
                "getList"), new String[] { "param0", "param1" },
                new Object[] { param0, param1 }, SearchResultList.class);

        return (SearchResultList) obj;
    }

    public Integer getRowIndex(InvocationContext param0,
        DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
        Object obj;
        // Asks for the row index of the crew whose id is param2 within the list the criteria
        // describe.
        obj = con.invoke(serviceQName, new QName(
                "http://ws.branerix.ru/business/vms/directories/crew/xsd/",
                "getRowIndex"), new String[] { "param0", "param1", "param2" },
                new Object[] { param0, param1, param2 }, Integer.class);

        return (Integer) obj;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Must return the same criteria class the _universal methods cast to, or generic callers
        // that fill this template fail at the cast.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        // Throws ClassCastException for anything other than a Crew.
        return ((Crew) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0,
        ISearchCriteria param1) throws SOAPException {
        // The context must really be a ru.branerix.ws.objects.InvocationContext, since the cast
        // goes through Object to reach the concrete class.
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
        // The SearchResultList reply is returned through its ISearchResultList view.
        return getList((InvocationContext) (Object) param0,
            (DirectoriesSearchCriteria) param1);
    }

    @Override
    public Crew _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long Id) throws SOAPException {
        // Looks up one crew: the template's id list is set to {Id}, the list is loaded, and the
        // first element is returned, or null if the reply is empty. Example: Id 3 gives idList
        // {3}.
        CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{Id});
        ISearchResultList lst = this._universalLoadList(context, sc);
        return (Crew) (lst.isEmpty() ? null : lst.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
        // Casts the entity to Crew, so any other type throws ClassCastException before a request
        // is made.
        return save((InvocationContext) (Object) param0, (Crew) param1);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
        // Passes the id unchanged after the usual context cast.
        delete((InvocationContext) (Object) param0, param1);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
        erase((InvocationContext) (Object) param0, param1);
    }
}
