/*
 * Client-side stub for a remote SOAP service that handles Statement4Permit records. Each typed
 * method packs its arguments under the names param0, param1 and so on, sends one named operation
 * through the shared SOAPConnection, and casts the reply to the expected type. The _universal
 * methods adapt the generic UniversalListProxy contract to these typed calls: they narrow the
 * generic context and criteria by cast, then delegate. Generic list code can therefore count,
 * page, locate, load, save and remove records without knowing this entity. The connection and its
 * namespace mappings are set up once in the constructor and then reused by every operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Statement4PermitSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeclarationStatus;
import ru.branerix.ws.objects.vms.entities.Statement4Permit;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Statement4PermitWSProxy implements UniversalListProxy{
    

    /**
     * Assigned only in the constructor, and every remote operation below is sent through this one
     * instance.
     */
    protected SOAPConnection con;
    /**
     * Identifies the remote service on every call, while each operation name is qualified by a
     * sibling namespace ending in xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/","Statement4PermitWS");   
    
    /**
     * Chains to the URL constructor with a fixed default endpoint so the namespace registration
     * still runs.
     */
    public Statement4PermitWSProxy(){        
   		this("http://localhost:9393/vms-ws/services/");
    }
    
    /**
     * Pairs each Java package of the shared object model with an XML namespace URI on the
     * connection before any operation can be invoked.
     */
    public Statement4PermitWSProxy(String endPointURL){
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects",             "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",        "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",         "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
    }


    public void delete(InvocationContext param0, Long param1) 
        throws SOAPException {

        // A null result class marks an operation whose reply is not used, and a SOAPException from
        // the call propagates to the caller.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/" , "delete"), new String[]{"param0","param1"}, new Object[]{param0,param1}, null);

    }


    public Statement4Permit save(InvocationContext param0, Statement4Permit param1) 
        throws SOAPException {

        // The class argument names the type expected back, and the cast below relies on the reply
        // being of that type.
        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/" , "save"), new String[]{"param0","param1"}, new Object[]{param0,param1}, Statement4Permit.class);

        return (Statement4Permit)ret;
    }


    public void erase(InvocationContext param0, Long param1) 
        throws SOAPException {

        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/" , "erase"), new String[]{"param0","param1"}, new Object[]{param0,param1}, null);

    }


    public Integer getCount(InvocationContext param0, Statement4PermitSearchCriteria param1) 
        throws SOAPException {

        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/" , "getCount"), new String[]{"param0","param1"}, new Object[]{param0,param1}, Integer.class);

        return (Integer)ret;
    }


    public SearchResultList getList(InvocationContext param0, Statement4PermitSearchCriteria param1) 
        throws SOAPException {

        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/" , "getList"), new String[]{"param0","param1"}, new Object[]{param0,param1}, SearchResultList.class);

        return (SearchResultList)ret;
    }


    public Integer getRowIndex(InvocationContext param0, Statement4PermitSearchCriteria param1, Long param2) 
        throws SOAPException {

        // Sends the criteria together with a record id; _universalGetRowIndex forwards its id
        // argument here as param2.
        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/" , "getRowIndex"), new String[]{"param0","param1","param2"}, new Object[]{param0,param1,param2}, Integer.class);

        return (Integer)ret;
    }


    public void updateStatementStatusById(InvocationContext param0, Long param1, Long param2) 
        throws SOAPException {

        // Takes ids for both the statement and the status, while updateStatementStatus below sends
        // whole objects instead.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/" , "updateStatementStatusById"), new String[]{"param0","param1","param2"}, new Object[]{param0,param1,param2}, null);

    }


    public void updateStatementStatus(InvocationContext param0, Statement4Permit param1, DeclarationStatus param2) 
        throws SOAPException {

        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/cargo/statement4permit/xsd/" , "updateStatementStatus"), new String[]{"param0","param1","param2"}, new Object[]{param0,param1,param2}, null);

    }


    /**
     * Gives generic callers a blank criteria of the exact subtype the adapter casts expect, so a
     * criteria of any other ISearchCriteria type passed to them fails with ClassCastException.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate(){ return new Statement4PermitSearchCriteria(); }

    /**
     * Works only for Statement4Permit instances: another type throws ClassCastException, and null
     * throws NullPointerException.
     */
    public Long _universalGetId(Object o) {
        return ((Statement4Permit)o).getId();
    }

    
    /**
     * Casting through Object lets the compiler accept a cast between the interface-level context
     * type and the concrete objects context type; at run time it succeeds only if the argument
     * really is a ru.branerix.ws.objects.InvocationContext.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) 
            throws SOAPException {
        return getCount((InvocationContext)(Object)invocationContext, (Statement4PermitSearchCriteria)searchCriteria);
    }
    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) 
            throws SOAPException {
        return getRowIndex((InvocationContext)(Object)invocationContext, (Statement4PermitSearchCriteria)searchCriteria, id);
    }
    
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, 
    										   ISearchCriteria searchCriteria) throws SOAPException {
    	return getList((InvocationContext)(Object)invocationContext, (Statement4PermitSearchCriteria)searchCriteria);
    }
    

    /**
     * Loads one record by reusing the list query. A fresh criteria is restricted to the single id,
     * for example id 17 gives an id list of [17]. The method then returns the first element of the
     * result, or null when nothing matches. This costs one remote getList call, and the same cast
     * rules apply.
     */
    @Override
    public Statement4Permit _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id)
            throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] {id});
        ISearchResultList list = _universalLoadList(invocationContext, sc);
        return (Statement4Permit)(list.isEmpty() ? null : list.getObjList()[0]);
    }
    
    
    /**
     * Returns the object the service sends back from save, which is a separate value from the
     * entity argument.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object entity)
            throws SOAPException {
        return save((InvocationContext)(Object)invocationContext, (Statement4Permit)entity);
    }
        
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id)
            throws SOAPException {
        delete((InvocationContext)(Object)invocationContext, id);
    }
    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id)
            throws SOAPException {
        erase((InvocationContext)(Object)invocationContext, id);
    }
    
            
}
