/*
 * Client-side proxy that exposes the remote CoatingTypeOfRoad SOAP operations as Java methods.
 * Each typed method makes one call on the shared SOAPConnection, passing the service name, the
 * operation name, the parameter names and values, and the class the reply should be read as. The
 * _universal methods implement UniversalListProxy: they cast generic arguments to the concrete
 * types and delegate to the typed methods, so generic list code can count, page, look up, save,
 * delete and erase records. The constructor sets up the connection and its namespaces before any
 * call can use it.
 */
package ru.branerix.android.soap.proxy.vms;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CoatingTypeOfRoad;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CoatingTypeOfRoadWSProxy implements UniversalListProxy {
 	/**
 	 * Created once in the constructor and used by every remote call. The shown code never replaces
 	 * it, so all calls from one instance go to the same endpoint.
 	 */
 	protected SOAPConnection con;
 	/**
 	 * Names the target service for every invoke. Each operation's own QName uses this namespace
 	 * plus an xsd/ suffix, with the operation name as the local part.
 	 */
 	protected javax.xml.namespace.QName serviceQName = new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/", "CoatingTypeOfRoadWS");
 	public CoatingTypeOfRoadWSProxy() {
 		// Delegates to the URL constructor with a hardcoded local endpoint, so the namespace setup
 		// below runs whichever constructor is used.
 		this("http://localhost:9393/vms-ws/services/");
 	}

 	public CoatingTypeOfRoadWSProxy(String endPointURL) {
 		con = new SOAPConnection(endPointURL);
 		// Pairs the Java packages of the exchanged types with XML namespaces: InvocationContext
 		// and SearchResultList sit in ru.branerix.ws.objects, DirectoriesSearchCriteria in its
 		// core subpackage, and CoatingTypeOfRoad in vms.entities.
 		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
 		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
 		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
 		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
 		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");

 	}

    /**
     * Passes null as the result class to match the void return. Delete and erase send identical
     * arguments and differ only in the operation name.
     */
    public void delete(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException {
 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    /**
     * Returns the service's reply cast to CoatingTypeOfRoad rather than param1. A null reply
     * passes the cast and comes back as null.
     */
    public ru.branerix.ws.objects.vms.entities.CoatingTypeOfRoad save(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.entities.CoatingTypeOfRoad param1) throws SOAPException {
 		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.CoatingTypeOfRoad.class);
 		return (ru.branerix.ws.objects.vms.entities.CoatingTypeOfRoad)resultObject;
    }

    public void erase(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException {
 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    /**
     * A null reply gives a null Integer, which throws NullPointerException if a caller unboxes it
     * to int.
     */
    public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException {
 		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, java.lang.Integer.class);
 		return (java.lang.Integer)resultObject;
    }

    /**
     * The returned SearchResultList is what _universalLoadList hands to generic code as an
     * ISearchResultList.
     */
    public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException {
 		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
 		return (ru.branerix.ws.objects.SearchResultList)resultObject;
    }

    /**
     * Sends the criteria plus a record id in param2 and returns the Integer reply unchanged.
     */
    public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1, java.lang.Long param2) throws SOAPException {
 		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/coatingtypeofroad/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
 		return (java.lang.Integer)resultObject;
    }

    /**
     * Creates a fresh DirectoriesSearchCriteria on every call. This is the criteria type all the
     * typed query methods take, so a template from here always survives the casts in the
     * _universal methods.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
          return new ru.branerix.ws.objects.core.DirectoriesSearchCriteria();
    }

    /**
     * Objects that are not CoatingTypeOfRoad throw ClassCastException. Null throws
     * NullPointerException, because getId is called on the cast result.
     */
    public Long _universalGetId(Object object) {
        return ((ru.branerix.ws.objects.vms.entities.CoatingTypeOfRoad)object).getId();
    }

    
    /**
     * The cast through Object lets the compiler accept converting the interface-side context to
     * the concrete ru.branerix.ws.objects.InvocationContext. At run time, a context of another
     * class throws ClassCastException, and so do criteria that are not DirectoriesSearchCriteria.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
 		return getCount((ru.branerix.ws.objects.InvocationContext) (Object) param0, (ru.branerix.ws.objects.core.DirectoriesSearchCriteria)param1);
    }

    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1, Long param2) throws SOAPException {
 		return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) param0, (ru.branerix.ws.objects.core.DirectoriesSearchCriteria)param1, param2);
    }

    
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
 		return getList((ru.branerix.ws.objects.InvocationContext) (Object) param0, (ru.branerix.ws.objects.core.DirectoriesSearchCriteria)param1);
    }

    /**
     * Looks up one record by id through the list operation. A new template gets a one-element id
     * list (id 42 gives [42]), and the first returned object is the result, or null when the list
     * is empty. The id list must be set before _universalLoadList sends the criteria.
     */
    @Override
    public CoatingTypeOfRoad _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
    	CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] {param1});

        ISearchResultList resultList = _universalLoadList(param0, sc);
        return (CoatingTypeOfRoad)(resultList.isEmpty() ? null : resultList.getObjList()[0]);
    }
    
    
    /**
     * Hands generic callers the object returned by save, not the one passed in. param1 must be a
     * CoatingTypeOfRoad or the cast throws.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
 		return save((ru.branerix.ws.objects.InvocationContext) (Object) param0, (ru.branerix.ws.objects.vms.entities.CoatingTypeOfRoad)param1);
    }

    
    /**
     * Only the context is cast; the id goes through unchanged, as in _universalErase.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
 		delete((ru.branerix.ws.objects.InvocationContext) (Object) param0, param1);
    }

    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
 		erase((ru.branerix.ws.objects.InvocationContext) (Object) param0, param1);
    }

}
