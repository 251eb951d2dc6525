/*
 * Client-side stub for the remote ControlFunctionsListWS SOAP service, which shares its service
 * namespace and operation namespace with ControlFunctionsWSProxy and differs from it only in the
 * service local name and the entity and criteria types. Each typed operation wraps its arguments
 * as param0, param1 and optionally param2, sends them with one invoke on the shared connection,
 * and casts the reply. The underscore-prefixed adapters let generic list code call those
 * operations with interface types, casting every argument down to the control functions list
 * types.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.ControlFunctionsListSearchCriteria;
import ru.branerix.ws.objects.events.entities.ControlFunctionsList;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ControlFunctionsListWSProxy implements UniversalListProxy {

    /**
     * Built in the constructor and shared by all operations, so every request from one proxy goes
     * to the endpoint given at construction.
     */
    protected SOAPConnection con;
    /**
     * The local name ControlFunctionsListWS is all that sets this service apart from the
     * ControlFunctionsWS service in the same namespace.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/controlfunctions/", "ControlFunctionsListWS");

    /**
     * Falls back to a fixed local endpoint through the one-argument constructor.
     */
    public ControlFunctionsListWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    /**
     * No validation of endPointURL happens here; it goes directly to SOAPConnection.
     */
    public ControlFunctionsListWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
        // The two events packages come after the core and vms ones because ControlFunctionsList
        // and its criteria type live in the events packages; without these pairs, the connection
        // has no namespace registered for them.
        con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
        con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
    }

    /**
     * A void operation: null is passed as the result class and any return value of invoke is
     * discarded.
     */
    public void delete ( InvocationContext param0, Long param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/","delete");
         con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , null
                );
    }

    /**
     * The caller gets the server's copy of the saved list, cast from Object; any other reply type
     * throws ClassCastException.
     */
    public ControlFunctionsList save ( InvocationContext param0, ControlFunctionsList param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/","save");
        Object res = con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , ControlFunctionsList.class
                );
        return (ControlFunctionsList)res;
    }

    /**
     * Identical to delete apart from the operation name erase.
     */
    public void erase ( InvocationContext param0, Long param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/","erase");
        con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , null
                );
    }

    /**
     * The count comes from the server for the given criteria; the same criteria type also serves
     * getList and getRowIndex.
     */
    public Integer getCount ( InvocationContext param0, ControlFunctionsListSearchCriteria param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/","getCount");
        Object res = con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , Integer.class
                );
        return (Integer)res;
    }

    public ControlFunctionsList getCurrentObject ( InvocationContext param0, Long param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/","getCurrentObject");
        Object res = con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , ControlFunctionsList.class
                );
        return (ControlFunctionsList)res;
    }

    /**
     * The returned SearchResultList is the same object that _universalLoadList exposes as
     * ISearchResultList.
     */
    public SearchResultList getList ( InvocationContext param0, ControlFunctionsListSearchCriteria param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/","getList");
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
     * The id travels as param2 after the criteria, and the reply is cast to Integer.
     */
    public Integer getRowIndex ( InvocationContext param0, ControlFunctionsListSearchCriteria param1, Long param2 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/","getRowIndex");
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
        // A new criteria object is created on each call, so a caller can fill it in without
        // affecting later templates.
        return new ControlFunctionsListSearchCriteria();
    }
    
    /**
     * Throws ClassCastException unless the object is a ControlFunctionsList, and
     * NullPointerException on null.
     */
    public Long _universalGetId(Object object) {
        return ((ControlFunctionsList)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context , ISearchCriteria criteria) throws SOAPException {
        // Criteria made by _getSearchCriteriaTemplate pass the cast; criteria belonging to any
        // other list proxy throw ClassCastException before the request is sent.
        return this.getCount((InvocationContext)(Object)context, (ControlFunctionsListSearchCriteria)criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        // The same casts as the count adapter, with the id passed unchanged.
        return this.getRowIndex((InvocationContext)(Object)context, (ControlFunctionsListSearchCriteria)criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // The typed result is returned directly under its interface type.
        return this.getList((InvocationContext)(Object)context, (ControlFunctionsListSearchCriteria)criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // The typed result is widened to Object for the generic caller.
        return this.getCurrentObject((InvocationContext)(Object)context, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
        // The object argument must be a ControlFunctionsList; the server's reply comes back typed
        // as Object.
        return this.save((InvocationContext)(Object)context, (ControlFunctionsList)object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Both delete adapters cast only the context; the id is forwarded as is.
        this.delete((InvocationContext)(Object)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        this.erase((InvocationContext)(Object)context, id);
    }

    //--/UniversalProxy

}
