/*
 * Client-side proxy for the remote CommunicationDevice SOAP service, built like the directory
 * proxies but with a device-specific criteria type and one extra operation. Typed methods each
 * make a single invoke on the shared SOAPConnection with the operation QName, parameter names,
 * values and expected reply class. The _universal methods fit the UniversalListProxy contract by
 * casting generic arguments to the concrete context and CommunicationDeviceSearchCriteria types
 * before delegating. Namespaces are registered in the constructor before any call.
 */
package ru.branerix.android.soap.proxy.vms;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CommunicationDevice;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CommunicationDeviceWSProxy implements UniversalListProxy {
 	/**
 	 * Assigned once in the constructor and used by every invoke, so one instance always talks to
 	 * one endpoint.
 	 */
 	protected SOAPConnection con;
 	/**
 	 * This service lives under a communication/device namespace; each operation QName appends xsd/
 	 * to it.
 	 */
 	protected javax.xml.namespace.QName serviceQName = new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/communication/device/", "CommunicationDeviceWS");
 	public CommunicationDeviceWSProxy() {
 		// Uses a hardcoded local endpoint and chains to the URL constructor, so namespace
 		// registration always runs.
 		this("http://localhost:9393/vms-ws/services/");
 	}

 	public CommunicationDeviceWSProxy(String endPointURL) {
 		con = new SOAPConnection(endPointURL);
 		// Maps the packages of the exchanged types to XML namespaces.
 		// CommunicationDeviceSearchCriteria comes from ru.branerix.ws.objects.vms, and
 		// CommunicationDevice from vms.entities.
 		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
 		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
 		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
 		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
 		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");

 	}

    /**
     * No reply class is given, so nothing is read back. Erase sends the same two arguments under
     * its own operation name.
     */
    public void delete(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException {
 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    /**
     * Returns the reply object, cast to CommunicationDevice, rather than param1. A null reply
     * comes back as null.
     */
    public ru.branerix.ws.objects.vms.entities.CommunicationDevice save(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.entities.CommunicationDevice param1) throws SOAPException {
 		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.CommunicationDevice.class);
 		return (ru.branerix.ws.objects.vms.entities.CommunicationDevice)resultObject;
    }

    public void erase(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException {
 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
    }

    /**
     * Unlike the directory proxies, the query methods here take CommunicationDeviceSearchCriteria.
     * A null reply gives a null Integer, which fails on unboxing.
     */
    public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.CommunicationDeviceSearchCriteria param1) throws SOAPException {
 		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, java.lang.Integer.class);
 		return (java.lang.Integer)resultObject;
    }

    /**
     * Sends the context and two strings and reads the reply as an Integer. No _universal method
     * calls this, so it is reached only through the typed API.
     */
    public java.lang.Integer permission2Open(ru.branerix.ws.objects.InvocationContext param0, java.lang.String param1, java.lang.String param2) throws SOAPException {
 		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "permission2Open"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
 		return (java.lang.Integer)resultObject;
    }

    /**
     * The reply is read as a SearchResultList, which _universalLoadList returns as an
     * ISearchResultList.
     */
    public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.CommunicationDeviceSearchCriteria param1) throws SOAPException {
 		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
 		return (ru.branerix.ws.objects.SearchResultList)resultObject;
    }

    /**
     * Sends the criteria and an id in param2, returning the service's Integer as is.
     */
    public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.CommunicationDeviceSearchCriteria param1, java.lang.Long param2) throws SOAPException {
 		Object resultObject = 		con.invoke(serviceQName, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
 		return (java.lang.Integer)resultObject;
    }

    /**
     * Returns a fresh CommunicationDeviceSearchCriteria each time. Generic code that builds its
     * criteria from this template passes the casts below; criteria of another class throw
     * ClassCastException.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
          return new ru.branerix.ws.objects.vms.CommunicationDeviceSearchCriteria();
    }

    /**
     * Null throws NullPointerException and any non-CommunicationDevice throws ClassCastException
     * before getId runs.
     */
    public Long _universalGetId(Object object) {
        return ((ru.branerix.ws.objects.vms.entities.CommunicationDevice)object).getId();
    }

    
    /**
     * The intermediate Object cast lets the compiler accept the context conversion. Run-time
     * mismatches of context or criteria class throw ClassCastException.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
 		return getCount((ru.branerix.ws.objects.InvocationContext) (Object) param0, (ru.branerix.ws.objects.vms.CommunicationDeviceSearchCriteria)param1);
    }

    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1, Long param2) throws SOAPException {
 		return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) param0, (ru.branerix.ws.objects.vms.CommunicationDeviceSearchCriteria)param1, param2);
    }

    
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
 		return getList((ru.branerix.ws.objects.InvocationContext) (Object) param0, (ru.branerix.ws.objects.vms.CommunicationDeviceSearchCriteria)param1);
    }

    /**
     * Finds one device by id with the list call: the template's id list is set to a single id (id
     * 5 gives [5]), then the first element of the result is returned, or null if the list is
     * empty. The id must be set before loading, or the query runs without it.
     */
    @Override
    public CommunicationDevice _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
    	CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] {param1});

        ISearchResultList resultList = _universalLoadList(param0, sc);
        return (CommunicationDevice)(resultList.isEmpty() ? null : resultList.getObjList()[0]);
    }
    
    
    /**
     * param1 must be a CommunicationDevice. Generic callers receive the object returned by save.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
 		return save((ru.branerix.ws.objects.InvocationContext) (Object) param0, (ru.branerix.ws.objects.vms.entities.CommunicationDevice)param1);
    }

    
    /**
     * Only the context is cast; the id is forwarded unchanged, as in _universalErase.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
 		delete((ru.branerix.ws.objects.InvocationContext) (Object) param0, param1);
    }

    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
 		erase((ru.branerix.ws.objects.InvocationContext) (Object) param0, param1);
    }

}
