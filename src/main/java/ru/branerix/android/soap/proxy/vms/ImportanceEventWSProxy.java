/*
 * Client-side SOAP proxy for the remote ImportanceEvent directory service in the events area. Each
 * typed method is a thin wrapper over one invoke on the connection built by the constructor, and
 * the reply is cast to the declared return type. The UniversalListProxy methods let generic list
 * code work with these records: they cast the generic context and criteria to the concrete types,
 * then delegate to the typed methods. Single-record lookup by id is built on the list operation
 * rather than a separate remote call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.events.entities.ImportanceEvent;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ImportanceEventWSProxy implements UniversalListProxy
{
    /**
     * The only connection for this proxy; it is protected, so a subclass can reach or replace it.
     */
    protected SOAPConnection con;
    /**
     * Sent as the service name on every call; each operation reuses its namespace plus an xsd/
     * segment.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/directories/importance-event/", "ImportanceEventWS");


    public ImportanceEventWSProxy() {
        // Falls back to a fixed local endpoint by chaining to the URL constructor.
        this("http://localhost:9393/vms-ws/services/");
    }

    /**
     * Registers the events packages instead of vms, because ImportanceEvent comes from
     * ru.branerix.ws.objects.events.entities.
     */
    public ImportanceEventWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
        con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
    }


    public void delete(InvocationContext param0, Long param1) throws SOAPException {
        // Void operations pass null as the result type and discard the invoke result; the declared
        // SOAPException is their only checked error path.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/importance-event/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
    }
    public ImportanceEvent save(InvocationContext param0, ImportanceEvent param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/importance-event/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, ImportanceEvent.class);
        return (ImportanceEvent)res;
    }
    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/importance-event/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
    }
    /**
     * Returns the Integer reply as is, so a null reply reaches the caller as null.
     */
    public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/importance-event/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, Integer.class);
        return (Integer)res;
    }
    public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/importance-event/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SearchResultList.class);
        return (SearchResultList)res;
    }
    /**
     * The id goes last as param2, after the context and criteria, in the same order as the names
     * array.
     */
    public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/importance-event/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { param0, param1, param2 }, Integer.class);
        return (Integer)res;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Returns a new DirectoriesSearchCriteria each time; this is the type the _universal
        // methods cast incoming criteria to.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        // Throws ClassCastException unless the object is an ImportanceEvent.
        return ((ImportanceEvent) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
        // The criteria cast succeeds only for a DirectoriesSearchCriteria, such as one from
        // _getSearchCriteriaTemplate; anything else throws ClassCastException before any request.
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
    public ImportanceEvent _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
            throws SOAPException {
        // Looks up by id through getList: id 3 becomes the id list [3], and the criteria then
        // follows the same cast path as in _universalLoadList.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{ id });
        ISearchResultList result = _universalLoadList(context, sc);
        // No match yields null; otherwise only the first returned element is used, cast to
        // ImportanceEvent.
        return result.isEmpty() ? null : (ImportanceEvent) result.getObjList()[0];
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj)
            throws SOAPException {
        // The object returned by the service is handed back typed as Object for generic callers.
        return save((InvocationContext) (Object) context, (ImportanceEvent) obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
            throws SOAPException {
        // delete and erase take the same arguments but are distinct remote operations, and this
        // method calls delete.
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
            throws SOAPException {
        erase((InvocationContext) (Object) context, id);
    }
}
