/*
 * Client-side proxy for log book records. It maps each typed operation to one SOAP request on a
 * shared connection, with arguments sent as positional parameters and replies cast to the log book
 * types. The _universal methods let generic list code use it through UniversalListProxy by casting
 * their arguments and delegating to the typed methods. A single record is fetched by filtering the
 * list operation to one id rather than by a separate request, so that path depends on the criteria
 * template and the list call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.LogBookSearchCriteria;
import ru.branerix.ws.objects.vms.entities.LogBook;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LogBookWSProxy implements UniversalListProxy{
    /**
     * Built once in the constructor and used by every operation of this proxy.
     */
    protected SOAPConnection con;

    /**
     * Passed with every request to name the log book service; operation names live in the same
     * namespace plus xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/logbook/", "LogBookWS");

    public LogBookWSProxy() {
        // Chains to the endpoint constructor using a built-in local endpoint.
        this("http://localhost:9393/vms-ws/services/");
    }

    public LogBookWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Registers, for each object package that travels in requests and replies, the XML
        // namespace it corresponds to.
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
        // The names and values arrays line up by index, so param0 is the context and param1 the
        // id. With a null return class no result is read.
        con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/logbook/xsd/", "delete"),
                new String[] { "param0", "param1" },
                new Object[] { arg0, arg1 },
                null);
    }

    public LogBook save(InvocationContext arg0, LogBook arg1) throws SOAPException {
        // Returns the LogBook built from the reply, which can differ from the object sent.
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/logbook/xsd/", "save"),
                new String[] { "param0", "param1" },
                new Object[] { arg0, arg1 },
                LogBook.class);

        return (LogBook) res;
    }

    public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
        con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/logbook/xsd/", "erase"),
                new String[] { "param0", "param1" },
                new Object[] { arg0, arg1 },
                null);
    }

    public Integer getCount(InvocationContext arg0, LogBookSearchCriteria arg1) throws SOAPException {
        // Asks the service only for the number of matches, as an Integer.
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/logbook/xsd/", "getCount"),
                new String[] { "param0", "param1" },
                new Object[] { arg0, arg1 },
                Integer.class);

        return (Integer) res;
    }

    public SearchResultList getList(InvocationContext arg0, LogBookSearchCriteria arg1) throws SOAPException {
        // The reply is read as a SearchResultList, which _universalLoadList passes on to generic
        // callers.
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/logbook/xsd/", "getList"),
                new String[] { "param0", "param1" },
                new Object[] { arg0, arg1 },
                SearchResultList.class);

        return (SearchResultList) res;
    }

    public Integer getRowIndex(InvocationContext arg0, LogBookSearchCriteria arg1, Long arg2) throws SOAPException {
        // Adds the record id as param2 after the criteria and returns the service's Integer reply
        // unchanged.
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/logbook/xsd/", "getRowIndex"),
                new String[] { "param0", "param1", "param2" },
                new Object[] { arg0, arg1, arg2 },
                Integer.class);

        return (Integer) res;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Each call yields a new LogBookSearchCriteria, which is the type the _universal list and
        // count methods cast to.
        return new LogBookSearchCriteria();
    }

    public Long _universalGetId(Object arg0){
        // Non-LogBook arguments throw ClassCastException.
        return ((LogBook)arg0).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) throws SOAPException {
        // A criteria object that is not a LogBookSearchCriteria fails at this cast before anything
        // is sent.
        return getCount((InvocationContext) arg0,(LogBookSearchCriteria)arg1);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1,Long arg2) throws SOAPException {
        return getRowIndex((InvocationContext) arg0,(LogBookSearchCriteria)arg1, arg2);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) throws SOAPException {
        // Also used by _universalGetCurrentObject for id lookups.
        return getList((InvocationContext) arg0,(LogBookSearchCriteria)arg1);
    }

    @Override
    public LogBook _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
        // Loads the object through the list service, filtered by its id
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        // A one-element id list such as {7} limits the search to record 7.
        sc.setIdList(new Long[]{arg1});
        // The template built above is a LogBookSearchCriteria, so the cast inside
        // _universalLoadList succeeds.
        ISearchResultList list = _universalLoadList(arg0, sc);
        // Returns null when no record matches. Otherwise it returns the first element of the
        // result array.
        return (LogBook) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) throws SOAPException {
        // The argument must be a LogBook; the saved object from the reply is returned.
        return save((InvocationContext) arg0,(LogBook) arg1);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
        // Forwards the context and id unchanged, and no reply is read.
        delete((InvocationContext) arg0,arg1);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
        // Uses the same argument shape as delete but a separate remote operation.
        erase((InvocationContext) arg0,arg1);
    }

}
