/*
 * Client-side stub for the remote ControlFunctionsWS SOAP service, which lives in the same service
 * and operation namespaces as ControlFunctionsListWSProxy and carries ControlFunctions entities
 * instead. Each typed method builds its operation QName, passes named arguments through the one
 * SOAPConnection created by the constructor, and casts the reply to the expected class. Generic
 * list code reaches these methods through the underscore-prefixed UniversalListProxy adapters,
 * which cast interface-typed arguments to the control functions types and pass ids through
 * unchanged.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.ControlFunctionsSearchCriteria;
import ru.branerix.ws.objects.events.entities.ControlFunctions;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ControlFunctionsWSProxy implements UniversalListProxy {

    /**
     * Only assigned in the constructor; all operations of a proxy share this connection and its
     * registered namespaces.
     */
    protected SOAPConnection con;
    /**
     * Only the local name ControlFunctionsWS separates this service from the list service in the
     * same namespace.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/controlfunctions/", "ControlFunctionsWS");

    /**
     * Uses a fixed local endpoint by chaining to the URL constructor.
     */
    public ControlFunctionsWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    /**
     * The URL is forwarded unchecked to SOAPConnection.
     */
    public ControlFunctionsWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
        // The events packages are registered because ControlFunctions and
        // ControlFunctionsSearchCriteria come from them; the first five pairs match the contractor
        // proxy.
        con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
        con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
    }

    /**
     * Sends the context and id; with a null result class the reply is not used.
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
     * The returned ControlFunctions comes from the server reply, not from param1, and a reply of
     * another type fails the cast.
     */
    public ControlFunctions save ( InvocationContext param0, ControlFunctions param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/","save");
        Object res = con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , ControlFunctions.class
                );
        return (ControlFunctions)res;
    }

    /**
     * The same call as delete under the operation name erase.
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
     * Criteria of this type are shared with getList and getRowIndex, so one object can drive all
     * three.
     */
    public Integer getCount ( InvocationContext param0, ControlFunctionsSearchCriteria param1 ) throws SOAPException {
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

    public ControlFunctions getCurrentObject ( InvocationContext param0, Long param1 ) throws SOAPException {
        QName opName = new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/","getCurrentObject");
        Object res = con.invoke(
                  serviceQName
                , opName
                , new String[] { "param0" , "param1" }
                , new Object[] { param0 , param1 }
                , ControlFunctions.class
                );
        return (ControlFunctions)res;
    }

    /**
     * The SearchResultList returned here is also what _universalLoadList hands out under its
     * interface type.
     */
    public SearchResultList getList ( InvocationContext param0, ControlFunctionsSearchCriteria param1 ) throws SOAPException {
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
     * The third parameter, the id, is sent as param2, and the Integer reply is cast and returned.
     */
    public Integer getRowIndex ( InvocationContext param0, ControlFunctionsSearchCriteria param1, Long param2 ) throws SOAPException {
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
        // A new empty criteria object on each call, of the type that the adapters cast criteria
        // back to.
        return new ControlFunctionsSearchCriteria();
    }
    
    public Long _universalGetId(Object object) {
        // Works only for ControlFunctions; any other type throws ClassCastException, and null
        // throws NullPointerException.
        return ((ControlFunctions)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context , ISearchCriteria criteria) throws SOAPException {
        // The criteria cast succeeds only for ControlFunctionsSearchCriteria, such as the template
        // from _getSearchCriteriaTemplate; criteria from another proxy fail here before anything
        // is sent.
        return this.getCount((InvocationContext)(Object)context, (ControlFunctionsSearchCriteria)criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        // The id goes unchanged into getRowIndex as its third argument.
        return this.getRowIndex((InvocationContext)(Object)context, (ControlFunctionsSearchCriteria)criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // The typed list is passed back under the ISearchResultList interface.
        return this.getList((InvocationContext)(Object)context, (ControlFunctionsSearchCriteria)criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // The ControlFunctions result is widened to Object.
        return this.getCurrentObject((InvocationContext)(Object)context, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
        // The object must be a ControlFunctions; the saved reply is returned as Object.
        return this.save((InvocationContext)(Object)context, (ControlFunctions)object);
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
