/*
 * Client-side proxy that turns the remote CommerceType SOAP operations into Java methods over one
 * SOAPConnection. Every typed method builds the operation QName, lists the parameter names and
 * values, and names the class the reply should be read as (null when nothing is returned). The
 * _universal methods adapt UniversalListProxy's generic signatures by casting and then calling the
 * typed methods, so generic list screens can work with CommerceType records. Namespace
 * registration in the constructor comes before any call.
 */
package ru.branerix.android.soap.proxy.vms;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CommerceType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CommerceTypeWSProxy implements UniversalListProxy {
   	/**
   	 * Shared by all remote calls of this instance. It is assigned only in the constructor, so the
   	 * endpoint is fixed per proxy.
   	 */
   	protected SOAPConnection con;
   	/**
   	 * The service namespace also prefixes every operation QName, which adds xsd/ to it.
   	 */
   	protected javax.xml.namespace.QName serviceQName = new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/commerce-type/", "CommerceTypeWS");
   	public CommerceTypeWSProxy() {
   		// Falls back to a hardcoded local endpoint through the URL constructor, so namespaces are
   		// registered on both paths.
   		this("http://localhost:9393/vms-ws/services/");
   	}

   	public CommerceTypeWSProxy(String endPointURL) {
   		con = new SOAPConnection(endPointURL);
   		// Registers the packages that hold the exchanged types: context and result list in
   		// ru.branerix.ws.objects, DirectoriesSearchCriteria in core, CommerceType in vms.entities.
   		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
   		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
   		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
   		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
   		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");

   	}

    /**
     * Sends the context and an id with a null result class, so no reply is read; erase uses the
     * same arguments under another operation name.
     */
    public void delete(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException {
   		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/commerce-type/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    /**
     * The caller gets the object read from the reply, not param1, so any values the service sets
     * on it appear only in the returned instance.
     */
    public ru.branerix.ws.objects.vms.entities.CommerceType save(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.entities.CommerceType param1) throws SOAPException {
   		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/commerce-type/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.CommerceType.class);
   		return (ru.branerix.ws.objects.vms.entities.CommerceType)resultObject;
    }

    public void erase(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException {
   		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/commerce-type/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    /**
     * Returns whatever Integer the reply holds; null reaches the caller as null, not zero.
     */
    public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException {
   		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/commerce-type/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, java.lang.Integer.class);
   		return (java.lang.Integer)resultObject;
    }

    /**
     * Queries with DirectoriesSearchCriteria and reads the reply as SearchResultList.
     */
    public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException {
   		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/commerce-type/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
   		return (ru.branerix.ws.objects.SearchResultList)resultObject;
    }

    /**
     * The id in param2 travels alongside the criteria, and the Integer reply is returned without
     * change.
     */
    public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1, java.lang.Long param2) throws SOAPException {
   		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/commerce-type/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
   		return (java.lang.Integer)resultObject;
    }

    /**
     * Each call yields a new DirectoriesSearchCriteria, so callers can fill it without affecting
     * other lookups. Its type matches the casts in the _universal methods.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
          return new ru.branerix.ws.objects.core.DirectoriesSearchCriteria();
    }

    /**
     * A null argument throws NullPointerException and a non-CommerceType throws
     * ClassCastException, since the cast result is dereferenced.
     */
    public Long _universalGetId(Object object) {
        return ((ru.branerix.ws.objects.vms.entities.CommerceType)object).getId();
    }

    
    /**
     * Casting via Object makes the context conversion compile regardless of how the two
     * InvocationContext types relate. A wrong runtime class, for either context or criteria,
     * throws ClassCastException.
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
     * Fetches a single record by id: the template's id list becomes a one-element array (id 7
     * gives [7]), the list operation runs, and the first element is returned, or null when nothing
     * matches. Setting the id list has to precede the load.
     */
    @Override
    public CommerceType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
    	CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] {param1});

        ISearchResultList resultList = _universalLoadList(param0, sc);
        return (CommerceType)(resultList.isEmpty() ? null : resultList.getObjList()[0]);
    }
    
    
    /**
     * param1 must be a CommerceType. The result is the reply from save, widened to Object for the
     * generic interface.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
   		return save((ru.branerix.ws.objects.InvocationContext) (Object) param0, (ru.branerix.ws.objects.vms.entities.CommerceType)param1);
    }

    /**
     * Casts the context only and passes the id straight to delete; _universalErase does the same
     * for erase.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
   		delete((ru.branerix.ws.objects.InvocationContext) (Object) param0, param1);
    }

    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
   		erase((ru.branerix.ws.objects.InvocationContext) (Object) param0, param1);
    }

}
