/*
 * Client-side stub for a remote SOAP contractor service: each typed operation builds an operation
 * QName, sends its arguments under the names param0 to param2 through one shared SOAPConnection,
 * and casts the reply to the expected type. The constructor has to run first because it creates
 * the connection and registers the package-to-namespace pairs that later calls use. The
 * underscore-prefixed methods adapt the generic UniversalListProxy contract to these typed
 * operations by casting the generic context, criteria and object arguments. Callers must therefore
 * pass contractor types, or a ClassCastException is thrown before any request is made.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ContractorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContractorWSProxy implements UniversalListProxy {

    /**
     * Created once in the constructor and reused by every operation, so all calls made through one
     * proxy go to the same endpoint.
     */
    protected SOAPConnection con;
    /**
     * Passed as the first argument of every invoke; the operation names themselves use a separate
     * namespace ending in xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/contractor/", "ContractorWS");

    /**
     * Delegates to the URL constructor with a fixed local endpoint, so a proxy built this way only
     * reaches a server on the same host.
     */
    public ContractorWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    /**
     * The endpoint string is handed straight to SOAPConnection; no null or format check is made
     * here.
     */
    public ContractorWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Each call pairs a Java package of the transferred objects with its XML namespace URI;
        // this proxy registers five packages and none of the events packages that the other
        // proxies add.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    /**
     * Sends the context and id as param0 and param1; the result class is null and the return value
     * of invoke is ignored, so the caller gets nothing back.
     */
    public void delete ( InvocationContext param0, Long param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/vms/contractor/xsd/","delete");
         con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , null
                );
    }

    /**
     * Returns the object the server sends back, which need not be the same instance as param1; a
     * reply of another type fails the cast with ClassCastException.
     */
    public Contractor save ( InvocationContext param0, Contractor param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/vms/contractor/xsd/","save");
        Object res = con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , Contractor.class
                );
        return (Contractor)res;
    }

    /**
     * Same shape as delete, differing only in the operation name sent to the server.
     */
    public void erase ( InvocationContext param0, Long param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/vms/contractor/xsd/","erase");
        con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , null
                );
    }

    /**
     * Takes the same criteria type as getList and getRowIndex, so one criteria object can drive
     * all three calls.
     */
    public Integer getCount ( InvocationContext param0, ContractorSearchCriteria param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/vms/contractor/xsd/","getCount");
        Object res = con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , Integer.class
                );
        return (Integer)res;
    }

    public Contractor getCurrentObject ( InvocationContext param0, Long param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/vms/contractor/xsd/","getCurrentObject");
        Object res = con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , Contractor.class
                );
        return (Contractor)res;
    }

    /**
     * The reply is cast to SearchResultList, which _universalLoadList also returns as
     * ISearchResultList.
     */
    public SearchResultList getList ( InvocationContext param0, ContractorSearchCriteria param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/vms/contractor/xsd/","getList");
        Object res = con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , SearchResultList.class
                );
        return (SearchResultList)res;
    }

    /**
     * The only three-parameter call: the criteria go as param1 and the id as param2, and the
     * server's Integer is returned after a cast.
     */
    public Integer getRowIndex ( InvocationContext param0, ContractorSearchCriteria param1, Long param2 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/vms/contractor/xsd/","getRowIndex");
        Object res = con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" , "param2" }
                , new Object[] { param0 , param1 , param2 }
                , Integer.class
                );
        return (Integer)res;
    }

    //---UniversalProxy

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate(){
        // A fresh, empty criteria object on each call, of exactly the type that the adapters below
        // cast criteria to.
        return new ContractorSearchCriteria();
    }
    
    /**
     * Throws ClassCastException for an argument that is not a Contractor, and NullPointerException
     * for null.
     */
    public Long _universalGetId(Object object) {
        return ((Contractor)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context , ISearchCriteria criteria) throws SOAPException {
        // The double cast through Object is needed because the interface's InvocationContext and
        // ru.branerix.ws.objects.InvocationContext are unrelated types; it fails at run time unless
        // the passed object is the objects-package type. Criteria must be a
        // ContractorSearchCriteria.
        return this.getCount((InvocationContext)(Object)context, (ContractorSearchCriteria)criteria);
    }

    /**
     * Uses the same casts as _universalGetCount; the id is passed through unchanged as param2.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        return this.getRowIndex((InvocationContext)(Object)context, (ContractorSearchCriteria)criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // The typed list is returned as is, under its interface type.
        return this.getList((InvocationContext)(Object)context, (ContractorSearchCriteria)criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Only the context is cast; the Contractor from getCurrentObject is returned typed as
        // Object.
        return this.getCurrentObject((InvocationContext)(Object)context, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
        // The object must be a Contractor; the server's reply is returned typed as Object, so
        // callers cast it back if they need the entity.
        return this.save((InvocationContext)(Object)context, (Contractor)object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // The delete and erase adapters cast only the context and pass the id straight through.
        this.delete((InvocationContext)(Object)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        this.erase((InvocationContext)(Object)context, id);
    }

    //--/UniversalProxy

}
