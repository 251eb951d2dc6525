/*
 * Gives a client typed access to a remote SOAP service for IndividualContractor records, and
 * adapts that service to the generic UniversalListProxy contract. The constructor prepares one
 * SOAPConnection and one service QName that every operation reuses. Each typed method sends its
 * arguments through SOAPConnection.invoke as parallel name and value arrays, together with the
 * expected result class, and casts the reply. The _universal methods cast generic contexts and
 * criteria to the concrete types and delegate. Unlike the list-based lookups, the current object
 * here comes from a dedicated getCurrentObject operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.IndividualContractorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.IndividualContractor;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class IndividualContractorWSProxy implements UniversalListProxy {

    /**
     * Shared by every operation, and configured with namespace mappings only in the constructor; a
     * subclass that replaces it must register them again.
     */
    protected SOAPConnection con;
    
    /**
     * Sent as the service name on every call; each operation adds its own QName in the service's
     * xsd sub-namespace.
     */
    protected QName serviceQName;

    /** Constructs a proxy to the service located at http://localhost:9393/vms-ws/services/. */
    public IndividualContractorWSProxy() {
        // Delegates so that the connection and the namespace mappings are set up in one place.
        this("http://localhost:9393/vms-ws/services/");
    }
    
    /** Constructs a proxy to the service located at endPointURL. */
    public IndividualContractorWSProxy(String endPointURL) {
        serviceQName = new QName("http://ws.branerix.ru/business/vms/contractor/",
                "IndividualContractorWS");
        con = new SOAPConnection(endPointURL);
        // Only the core and vms packages are registered because IndividualContractor and its
        // criteria belong to ru.branerix.ws.objects.vms; serializing objects from any other package
        // would need another mapping.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        // Passes null as the result class because the reply is discarded. The parameter names
        // param0 and param1 label the values at the same array positions.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "delete"),
                    new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    public IndividualContractor save(InvocationContext param0, IndividualContractor param1) throws SOAPException {
        // Returns the server's reply cast to IndividualContractor, not the argument that was sent.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "save"),
                    new String[] {"param0", "param1"}, new Object[] {param0, param1}, IndividualContractor.class);
        return (IndividualContractor) result;
    }

    public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "erase"),
                    new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    public java.lang.Integer getCount(InvocationContext param0, IndividualContractorSearchCriteria param1) throws SOAPException {
        // The reply is cast to Integer, so a reply of any other type throws ClassCastException
        // here.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "getCount"),
                    new String[] {"param0", "param1"}, new Object[] {param0, param1}, Integer.class);
        return (Integer) result;
    }

    public IndividualContractor getCurrentObject(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        // Single-object read by id, sent as its own service operation, which
        // _universalGetCurrentObject uses directly.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "getCurrentObject"),
                    new String[] {"param0", "param1"}, new Object[] {param0, param1}, IndividualContractor.class);
        return (IndividualContractor) result;
    }

    public SearchResultList getList(InvocationContext param0, IndividualContractorSearchCriteria param1) throws SOAPException {
        // The reply is deserialized as SearchResultList; _universalLoadList hands it back through
        // the ISearchResultList return type.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "getList"),
                    new String[] {"param0", "param1"}, new Object[] {param0, param1}, SearchResultList.class);
        return (SearchResultList) result;
    }

    public java.lang.Integer getRowIndex(InvocationContext param0, IndividualContractorSearchCriteria param1, java.lang.Long param2) throws SOAPException {
        // Adds the id as a third parameter named param2 after the context and criteria.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "getRowIndex"),
                    new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, Integer.class);
        return (Integer) result;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Builds a new IndividualContractorSearchCriteria on each call, matching the cast in the
        // _universal methods, so generic callers should start from this template.
        return new IndividualContractorSearchCriteria();
    }

    public java.lang.Long _universalGetId(Object obj) {
        // Throws ClassCastException unless obj is an IndividualContractor.
        return ((IndividualContractor) obj).getId();
    }

    public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
        // The double cast through Object compiles whatever the relation between the two context
        // types; a context of another class still fails at runtime. Criteria not of type
        // IndividualContractorSearchCriteria also throw ClassCastException.
        return getCount((InvocationContext) (Object) invocationContext, (IndividualContractorSearchCriteria) criteria);
    }

    public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, java.lang.Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) invocationContext, (IndividualContractorSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext) (Object) invocationContext, (IndividualContractorSearchCriteria) criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) throws SOAPException {
        // Calls the service's own single-object operation, so the result is whatever that
        // operation returns for the id.
        return getCurrentObject((InvocationContext) (Object) invocationContext, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object obj) throws SOAPException {
        // Casts obj before sending, so a wrong entity type fails locally, before any request is
        // made.
        return save((InvocationContext) (Object) invocationContext, (IndividualContractor) obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) throws SOAPException {
        // Delete and erase both take only an id here; each maps to its own remote operation of the
        // same name.
        delete((InvocationContext) (Object) invocationContext, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) throws SOAPException {
        erase((InvocationContext) (Object) invocationContext, id);
    }

}
