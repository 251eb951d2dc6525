/*
 * Client stub for a remote SOAP service that manages StationAsudd records. Each typed operation
 * pairs its arguments with the element names param0, param1 and so on, sends them through one
 * shared SOAPConnection to the service named by serviceQName, and casts the reply to its declared
 * return type. Namespace mappings are registered once in the constructor, before any operation can
 * run. The underscore-prefixed methods adapt the typed operations to the UniversalListProxy
 * contract by downcasting interface-typed contexts and criteria, so callers must supply the
 * concrete ws.objects classes.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.StationAsuddSearchCriteria;
import ru.branerix.ws.objects.vms.StationAsuddSumm;
import ru.branerix.ws.objects.vms.TrafficOnStation;
import ru.branerix.ws.objects.vms.entities.StationAsudd;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StationAsuddWSProxy implements UniversalListProxy {
    /**
     * Created in the constructor and shared by every operation; both constructors reach the
     * assignment, so the null initializer is never seen by a call.
     */
    protected SOAPConnection con = null;
	/**
	 * Qualified name of the remote service; each operation names itself in a separate namespace,
	 * this one with an xsd/ suffix.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/", "StationAsuddWS");
	
    /**
     * Delegates to the URL constructor with a fixed local endpoint, so the namespace registration
     * runs for both constructors.
     */
    public StationAsuddWSProxy(){
        this("http://localhost:9393/vms-ws/services/");
    }
    /**
     * Maps five Java object packages to XML namespaces, covering the packages of every ws.objects
     * type this proxy sends or receives.
     */
    public StationAsuddWSProxy(String endPointURL){
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }
    
	/**
	 * Passes null as the reply type and discards whatever invoke returns; the name and value
	 * arrays are parallel, so param0 carries the context and param1 the id.
	 */
	public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException{
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "delete"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, null );
	}

	public StationAsudd save(InvocationContext param0, StationAsudd param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "save"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, StationAsudd.class );
		// A null reply passes the cast as null; a reply of any other type throws
		// ClassCastException.
		return (StationAsudd)o;
	}

	public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException{
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "erase"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, null );
	}

	/**
	 * The count comes back boxed, so a caller that unboxes a null reply gets a
	 * NullPointerException.
	 */
	public java.lang.Integer getCount(InvocationContext param0, StationAsuddSearchCriteria param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "getCount"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class );
		return (java.lang.Integer)o;
	}

	public SearchResultList getList(InvocationContext param0, StationAsuddSearchCriteria param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "getList"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class );
		return (SearchResultList)o;
	}

	/**
	 * Same pairing as getCount with the record id added as param2, so all three arrays must stay
	 * the same length and order.
	 */
	public java.lang.Integer getRowIndex(InvocationContext param0, StationAsuddSearchCriteria param1, java.lang.Long param2) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "getRowIndex"), 
				new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class );
		return (java.lang.Integer)o;
	}

	/**
	 * The two Dates bound the period, and the reply type is an array class, so the whole
	 * TrafficOnStation[] is cast at once.
	 */
	public TrafficOnStation[] calcTrafficOnStation4Period(InvocationContext param0, java.lang.Long param1, java.util.Date param2, java.util.Date param3) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "calcTrafficOnStation4Period"), 
				new String[]{"param0", "param1", "param2", "param3"}, new Object[]{param0, param1, param2, param3}, TrafficOnStation[].class );
		return (TrafficOnStation[])o;
	}

	/**
	 * Takes search criteria instead of an id and returns one StationAsuddSumm per element of the
	 * reply array.
	 */
	public StationAsuddSumm[] calcTrafficOnRoad4Period(InvocationContext param0, StationAsuddSearchCriteria param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/xsd/", "calcTrafficOnRoad4Period"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, StationAsuddSumm[].class );
		return (StationAsuddSumm[])o;
	}


///////////// Universal proxy implementation w/o InvocationContext and StationAsudd

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new StationAsuddSearchCriteria();
    }
    
    /**
     * Throws ClassCastException for anything but a StationAsudd and NullPointerException for null.
     */
    public Long _universalGetId(Object object) {
        StationAsudd dictItem = (StationAsudd) object;
        return dictItem.getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invc, ISearchCriteria searchCriteria) throws SOAPException {
        // Both casts require the concrete ws.objects InvocationContext and a
        // StationAsuddSearchCriteria; criteria obtained from _getSearchCriteriaTemplate satisfy
        // the second.
        return getCount((InvocationContext) invc, (StationAsuddSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invc, ISearchCriteria searchCriteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) invc, (StationAsuddSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invc, ISearchCriteria searchCriteria) throws SOAPException {
        // SearchResultList can be returned as ISearchResultList only because it implements that
        // interface.
        return getList((InvocationContext) invc, (StationAsuddSearchCriteria) searchCriteria);
    }

    @Override
    public StationAsudd _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invc, Long id) throws SOAPException {
        // Fetches a single record through the list operation: the template is a
        // StationAsuddSearchCriteria, so the cast inside _universalLoadList succeeds.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        // For id 42 the criteria carry the one-element id list {42}.
        sc.setIdList(new Long[] {id});
        ISearchResultList currRes = _universalLoadList(invc, sc);
        // An empty result yields null; otherwise only the first element is returned, even if
        // several matched.
        return (StationAsudd) (currRes.isEmpty() ? null : currRes.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invc, Object object) throws SOAPException {
        // The saved StationAsudd returned by save is handed back typed as Object.
        StationAsudd dictItem = (StationAsudd) object;
        return save((InvocationContext) invc, dictItem);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invc, Long id) throws SOAPException {
        // Forwards to delete, while _universalErase below forwards to erase; the two remote
        // operations are distinct.
        delete((InvocationContext) invc, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invc, Long id) throws SOAPException {
        erase((InvocationContext) invc, id);
    }
}
