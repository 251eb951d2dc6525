/*
 * Client-side proxy that turns each operation of a remote SOAP service for driver excluded-day
 * records into one SOAPConnection.invoke call, and adapts those typed calls to the generic
 * UniversalListProxy contract. The constructor builds one connection and one service QName that
 * every call shares, and registers the package-to-namespace pairs before any call can run. Typed
 * methods send their arguments by position as param0, param1 and so on, then cast the decoded
 * reply to the class they asked for. The underscore-prefixed methods cast the generic context and
 * criteria down and delegate to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverExcludedDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.DriverExcludedDay;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unused")
public class DriverExcludedDayWSProxy 
	implements UniversalListProxy {

	/**
	 * Shared by every operation and created once in the URL constructor, so one proxy instance
	 * talks to exactly one endpoint.
	 */
	protected SOAPConnection con;
	/**
	 * Names the remote service; each call pairs it with an operation QName that sits in a separate
	 * xsd namespace.
	 */
	protected QName serviceQName;
   
	/**
	 * Defaults to a service on the local machine by delegating to the URL constructor.
	 */
	public DriverExcludedDayWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public DriverExcludedDayWSProxy(String endPointURL) {
		this.serviceQName = new QName("http://ws.branerix.ru/business/vms/driver/excludedday/", "DriverExcludedDayWS");
        con = new SOAPConnection(endPointURL);
        // Pairs each Java package holding transferred types with an XML namespace; doing it here
        // means the mapping exists before the first invoke.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");        
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");        
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * Passing null as the result class and ignoring invoke's return value makes this a call with
	 * no decoded reply; failures surface only as SOAPException.
	 */
	public void delete(InvocationContext param0, Long param1) throws SOAPException {
    	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/excludedday/xsd/", "delete"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			null //объект, который будет сгенерирован в результате работы метода
		);
	}
	
	public DriverExcludedDay save(InvocationContext param0, DriverExcludedDay param1) throws SOAPException {
		Object result =
  	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/excludedday/xsd/", "save"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			DriverExcludedDay.class //объект, который будет сгенерирован в результате работы метода
		);
		// The cast throws ClassCastException if the decoded reply is another type; a null reply
		// passes through as null.
		return (DriverExcludedDay) result;
	}
	
	/**
	 * Same shape as delete but sent as the separate erase operation; any difference in effect lies
	 * with the service.
	 */
	public void erase(InvocationContext param0, Long param1) throws SOAPException {
    	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/excludedday/xsd/", "erase"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			null //объект, который будет сгенерирован в результате работы метода
		);
	}
	
	public Integer getCount(InvocationContext param0, DriverExcludedDaySearchCriteria param1) throws SOAPException {
		Object result =
  	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/excludedday/xsd/", "getCount"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			Integer.class //объект, который будет сгенерирован в результате работы метода
		);
		return (Integer) result;
	}
	
	public SearchResultList getList(InvocationContext param0, DriverExcludedDaySearchCriteria param1) throws SOAPException {
		Object result =
  	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/excludedday/xsd/", "getList"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			SearchResultList.class //объект, который будет сгенерирован в результате работы метода
		);
		return (SearchResultList) result;
	}
	
	/**
	 * param2 is the record id whose position is asked for within the list that param1 selects.
	 */
	public Integer getRowIndex(InvocationContext param0, DriverExcludedDaySearchCriteria param1, Long param2) throws SOAPException {
		Object result =
  	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/excludedday/xsd/", "getRowIndex"), 
			new String[] {"param0", "param1", "param2"}, //имена параметров
			new Object[] {param0, param1, param2}, //параметры
			Integer.class //объект, который будет сгенерирован в результате работы метода
		);
		return (Integer) result;
	}
	
 	//--------------------------------------
    // UniversalListProxy implementation
    //--------------------------------------

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new DriverExcludedDaySearchCriteria();
    }

    public Long _universalGetId(Object object) {
        return ((DriverExcludedDay) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria) throws SOAPException {
        // The cast through Object lets the compiler accept the conversion between the two
        // InvocationContext types; at runtime it works only if ctx really is the objects-package
        // InvocationContext, otherwise ClassCastException. Criteria must likewise be a
        // DriverExcludedDaySearchCriteria, such as one made by _getSearchCriteriaTemplate.
        return getCount((InvocationContext)(Object)ctx, (DriverExcludedDaySearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext)(Object)ctx, (DriverExcludedDaySearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext)(Object)ctx, (DriverExcludedDaySearchCriteria) criteria);
    }

    @Override
    public DriverExcludedDay _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
    	// Fetches one record through the ordinary list call: a fresh criteria limited to a
    	// one-element id list, so id 42 gives idList {42}. An empty result yields null; otherwise
    	// the first object is returned.
    	CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    	sc.setIdList(new Long[] {id});
    	ISearchResultList list = _universalLoadList(ctx, sc);
    	return (DriverExcludedDay) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object object)  throws SOAPException  {
        // object must be a DriverExcludedDay; the object the service sends back from save is
        // returned as Object.
        return save((InvocationContext) (Object) ctx, (DriverExcludedDay) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id)  throws SOAPException  {
        delete((InvocationContext) (Object) ctx, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id)  throws SOAPException  {
        erase((InvocationContext) (Object) ctx, id);
    }

}
