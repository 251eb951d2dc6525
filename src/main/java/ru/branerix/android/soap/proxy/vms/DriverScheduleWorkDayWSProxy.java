/*
 * SOAP proxy for driver schedule work-day records that offers delete, save, erase, count, list and
 * row-index lookup, plus two further operations, createScheduleForDrivers and getListFromGaragNum.
 * All calls go through one SOAPConnection and service QName built in the constructor, which also
 * registers the package-to-namespace pairs first. Each typed method sends its arguments by
 * position and casts the decoded reply to the class it requested. The UniversalListProxy methods
 * cast the generic context and criteria down and delegate to the typed CRUD and list calls. The
 * two extra operations are reachable only directly, not through the generic interface.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unused")
public class DriverScheduleWorkDayWSProxy 
	implements UniversalListProxy {

	/**
	 * Shared by every operation and created once in the URL constructor, so one instance talks to
	 * one endpoint.
	 */
	protected SOAPConnection con;
	/**
	 * Names the remote service; each operation QName sits in a separate xsd namespace.
	 */
	protected QName serviceQName;
   
	/**
	 * Defaults to a service on the local machine by delegating to the URL constructor.
	 */
	public DriverScheduleWorkDayWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public DriverScheduleWorkDayWSProxy(String endPointURL) {
		this.serviceQName = new QName("http://ws.branerix.ru/business/vms/driver/schedule/", "DriverScheduleWorkDayWS");
        con = new SOAPConnection(endPointURL);
        // Registered here so the type mapping is in place before any invoke.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");        
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");        
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * A null result class and an ignored return value mean no reply is decoded; errors arrive only
	 * as SOAPException.
	 */
	public void delete(InvocationContext param0, Long param1) throws SOAPException {
    	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "delete"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			null //объект, который будет сгенерирован в результате работы метода
		);
	}
	
	public DriverScheduleWorkDay save(InvocationContext param0, DriverScheduleWorkDay param1) throws SOAPException {
		Object result =
  	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "save"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			DriverScheduleWorkDay.class //объект, который будет сгенерирован в результате работы метода
		);
		// Throws ClassCastException if the decoded reply is another type; a null reply is returned
		// as null.
		return (DriverScheduleWorkDay) result;
	}
	
	/**
	 * Same shape as delete but sent as the separate erase operation.
	 */
	public void erase(InvocationContext param0, Long param1) throws SOAPException {
    	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "erase"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			null //объект, который будет сгенерирован в результате работы метода
		);
	}
	
	public Integer getCount(InvocationContext param0, DriverScheduleWorkDaySearchCriteria param1) throws SOAPException {
		Object result =
  	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "getCount"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			Integer.class //объект, который будет сгенерирован в результате работы метода
		);
		return (Integer) result;
	}
	
	public SearchResultList getList(InvocationContext param0, DriverScheduleWorkDaySearchCriteria param1) throws SOAPException {
		Object result =
  	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "getList"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			SearchResultList.class //объект, который будет сгенерирован в результате работы метода
		);
		return (SearchResultList) result;
	}
	
	/**
	 * param2 is the record id whose position is asked for within the list that param1 selects.
	 */
	public Integer getRowIndex(InvocationContext param0, DriverScheduleWorkDaySearchCriteria param1, Long param2) throws SOAPException {
		Object result =
  	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "getRowIndex"), 
			new String[] {"param0", "param1", "param2"}, //имена параметров
			new Object[] {param0, param1, param2}, //параметры
			Integer.class //объект, который будет сгенерирован в результате работы метода
		);
		return (Integer) result;
	}
	
	/**
	 * Takes the same criteria type as the list calls and returns whatever Integer the service
	 * reports; the meaning of that number is decided by the service.
	 */
	public Integer createScheduleForDrivers(InvocationContext param0, DriverScheduleWorkDaySearchCriteria param1) throws SOAPException {
		Object result =
  	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "createScheduleForDrivers"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			Integer.class //объект, который будет сгенерирован в результате работы метода
		);
		return (Integer) result;
	}
	
	/**
	 * Unlike getList, this asks for a bare DriverScheduleWorkDay array instead of a
	 * SearchResultList, so the cast needs the decoded reply to be exactly that array type.
	 */
	public DriverScheduleWorkDay[] getListFromGaragNum(InvocationContext param0, DriverScheduleWorkDaySearchCriteria param1) throws SOAPException {
		Object result =
  	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "getListFromGaragNum"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			DriverScheduleWorkDay[].class //объект, который будет сгенерирован в результате работы метода
		);
		return (DriverScheduleWorkDay[]) result;
	}
	
 	//--------------------------------------
    // UniversalListProxy implementation
    //--------------------------------------

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Gives generic code an empty criteria of the type that getCount, getList and getRowIndex
        // expect.
        return new DriverScheduleWorkDaySearchCriteria();
    }

    public Long _universalGetId(Object object) {
        // Expects items from getList to be DriverScheduleWorkDay; any other type gives
        // ClassCastException.
        return ((DriverScheduleWorkDay) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria) throws SOAPException {
        // The cast through Object lets the compiler accept the conversion between the two
        // InvocationContext types; it fails at runtime with ClassCastException unless ctx is the
        // objects-package type.
        return getCount((InvocationContext)(Object)ctx, (DriverScheduleWorkDaySearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext)(Object)ctx, (DriverScheduleWorkDaySearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext)(Object)ctx, (DriverScheduleWorkDaySearchCriteria) criteria);
    }

    @Override
    public DriverScheduleWorkDay _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
    	// Fetches one record through the list call: a fresh criteria with a one-element id list,
    	// so id 7 gives idList {7}. An empty result yields null; otherwise the first object is
    	// returned.
    	CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    	sc.setIdList(new Long[] {id});
    	ISearchResultList list = _universalLoadList(ctx, sc);
    	return (DriverScheduleWorkDay) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object object)  throws SOAPException  {
        // object must be a DriverScheduleWorkDay; the object the service returns from save is
        // passed back as Object.
        return save((InvocationContext) (Object) ctx, (DriverScheduleWorkDay) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id)  throws SOAPException  {
        // Forwards to the typed delete; SOAPException propagates unchanged.
        delete((InvocationContext) (Object) ctx, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id)  throws SOAPException  {
        // Forwards to the typed erase, which is a separate service operation from delete.
        erase((InvocationContext) (Object) ctx, id);
    }

}
