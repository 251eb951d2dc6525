/*
 * Client-side proxy that turns legal contractor operations into SOAP requests sent over one shared
 * connection. Each typed method packs its arguments as positional parameters, invokes a named
 * operation of the contractor service and casts the reply to the expected type. The _universal
 * methods fulfil UniversalListProxy by casting generic contexts, criteria and objects to the
 * concrete types and forwarding to the typed methods. This lets generic list code count, page,
 * load, save and remove records without knowing the entity class. The connection and its namespace
 * mappings are built once in the constructor and reused by every call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.LegalContractorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.LegalContractor;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LegalContractorWSProxy implements UniversalListProxy{
    /**
     * Created in the constructor and shared by every operation, so the namespace mappings
     * registered there apply to all requests of this proxy.
     */
    protected SOAPConnection con;

    /**
     * Identifies the remote service on every call; each operation name is qualified by the same
     * namespace with an xsd/ suffix.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/contractor/", "LegalContractorWS");

    public LegalContractorWSProxy() {
        // Uses a built-in local endpoint, so the proxy can be constructed without configuration.
        this("http://localhost:9393/vms-ws/services/");
    }

    public LegalContractorWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Pairs each Java package of the transferred objects with the XML namespace used for it,
        // covering the shared, core and vms object packages.
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
        // Parameter names and values are matched by position: param0 is the context and param1 the
        // id. A null return class is passed because nothing is read from the reply.
        con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "delete"),
                new String[] { "param0", "param1" },
                new Object[] { arg0, arg1 },
                null);
    }

    public LegalContractor save(InvocationContext arg0, LegalContractor arg1) throws SOAPException {
        // The return class tells the connection which type to build from the reply, and the cast
        // below relies on that type.
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "save"),
                new String[] { "param0", "param1" },
                new Object[] { arg0, arg1 },
                LegalContractor.class);

        return (LegalContractor) res;
    }

    public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
        con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "erase"),
                new String[] { "param0", "param1" },
                new Object[] { arg0, arg1 },
                null);
    }

    public Integer getCount(InvocationContext arg0, LegalContractorSearchCriteria arg1) throws SOAPException {
        // Sends the same context and criteria pair as getList but asks only for an Integer, so a
        // count can be obtained without transferring the records.
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "getCount"),
                new String[] { "param0", "param1" },
                new Object[] { arg0, arg1 },
                Integer.class);

        return (Integer) res;
    }

    public LegalContractor getCurrentObject(InvocationContext arg0, Long arg1) throws SOAPException {
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "getCurrentObject"),
                new String[] { "param0", "param1" },
                new Object[] { arg0, arg1 },
                LegalContractor.class);

        return (LegalContractor) res;
    }

    public SearchResultList getList(InvocationContext arg0, LegalContractorSearchCriteria arg1) throws SOAPException {
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "getList"),
                new String[] { "param0", "param1" },
                new Object[] { arg0, arg1 },
                SearchResultList.class);

        return (SearchResultList) res;
    }

    public Integer getRowIndex(InvocationContext arg0, LegalContractorSearchCriteria arg1, Long arg2) throws SOAPException {
        // Has the same call shape as getCount, with the record id added as a third positional
        // parameter. The Integer reply is returned unchanged, so null comes back as null.
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "getRowIndex"),
                new String[] { "param0", "param1", "param2" },
                new Object[] { arg0, arg1, arg2 },
                Integer.class);

        return (Integer) res;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Returns a new criteria object on each call, of the exact subclass that the _universal
        // methods cast to. Generic callers can fill it in and pass it back without a
        // ClassCastException.
        return new LegalContractorSearchCriteria();
    }

    public Long _universalGetId(Object arg0){
        // Any argument that is not a LegalContractor throws ClassCastException.
        return ((LegalContractor)arg0).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) throws SOAPException {
        // A criteria object that is not a LegalContractorSearchCriteria, or a context of another
        // InvocationContext implementation, fails at these casts before any request is sent.
        return getCount((InvocationContext) arg0,(LegalContractorSearchCriteria)arg1);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1,Long arg2) throws SOAPException {
        return getRowIndex((InvocationContext) arg0,(LegalContractorSearchCriteria)arg1, arg2);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) throws SOAPException {
        return getList((InvocationContext) arg0,(LegalContractorSearchCriteria)arg1);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
        // Uses the service's own getCurrentObject operation, so a single record costs one request
        // keyed by id.
        return getCurrentObject((InvocationContext) arg0,arg1);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) throws SOAPException {
        // Returns the object from the service's reply, not the argument that was passed in.
        return save((InvocationContext) arg0,(LegalContractor) arg1);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
        // delete and erase are separate remote operations with identical arguments, and neither
        // produces a result.
        delete((InvocationContext) arg0,arg1);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
        erase((InvocationContext) arg0,arg1);
    }

}
