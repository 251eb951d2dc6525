/*
 * Read-only SOAP proxy for a UI form of driver schedule work days, offering count, list and
 * row-index lookup over one shared connection and adapting them to UniversalListProxy. The
 * connection and service QName are built once in the constructor, with the same
 * package-to-namespace registrations as the neighbouring proxies. The generic save, delete and
 * erase entry points have no typed operation behind them and always throw UniversalProxyException.
 * Generic list code can therefore read through this proxy but cannot change anything.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDayUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unused")
public class DriverScheduleWorkDayUIWSProxy 
	implements UniversalListProxy {

	/**
	 * Created once per proxy in the URL constructor and used by the three read operations.
	 */
	protected SOAPConnection con;
	protected QName serviceQName;
   
	/**
	 * Defaults to a service on the local machine by delegating to the URL constructor.
	 */
	public DriverScheduleWorkDayUIWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public DriverScheduleWorkDayUIWSProxy(String endPointURL) {
		// Uses its own ui service namespace, so although it takes the same criteria type as the
		// entity schedule proxy, it addresses a different service.
		this.serviceQName = new QName("http://ws.branerix.ru/business/vms/driver/schedule/ui/", "DriverScheduleWorkDayUIWS");
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");        
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");        
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public Integer getCount(InvocationContext param0, DriverScheduleWorkDaySearchCriteria param1) throws SOAPException {
		Object result =
  	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/schedule/ui/xsd/", "getCount"), 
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
			new QName("http://ws.branerix.ru/business/vms/driver/schedule/ui/xsd/", "getList"), 
			new String[] {"param0", "param1"}, //имена параметров
			new Object[] {param0, param1}, //параметры
			SearchResultList.class //объект, который будет сгенерирован в результате работы метода
		);
		return (SearchResultList) result;
	}
	
	/**
	 * param2 is the record id whose row position is asked for within the list that param1 selects.
	 */
	public Integer getRowIndex(InvocationContext param0, DriverScheduleWorkDaySearchCriteria param1, Long param2) throws SOAPException {
		Object result =
  	con
		.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/driver/schedule/ui/xsd/", "getRowIndex"), 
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
        // The criteria class is the one the entity schedule proxy uses too; only the item type
        // that comes back, DriverScheduleWorkDayUI, differs.
        return new DriverScheduleWorkDaySearchCriteria();
    }

    public Long _universalGetId(Object object) {
        // Expects items from getList to be DriverScheduleWorkDayUI; any other type gives
        // ClassCastException.
        return ((DriverScheduleWorkDayUI) object).getId();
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
    public DriverScheduleWorkDayUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
    	// Loads a single row by id through getList with a one-element id list; an empty result
    	// gives null, otherwise the first item.
    	CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    	sc.setIdList(new Long[] {id});
    	ISearchResultList list = _universalLoadList(ctx, sc);
    	return (DriverScheduleWorkDayUI) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    /**
     * Always throws before touching the connection. The exception is unchecked, since no throws
     * clause is declared, and its message names the annotation missing on the service interface.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object object) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.driver.schedule.DriverScheduleWorkDayUIWSI");
    }

    /**
     * Always throws, for the same reason as _universalSave.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.driver.schedule.DriverScheduleWorkDayUIWSI");
    }

    /**
     * Always throws; this proxy offers no erase operation.
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.driver.schedule.DriverScheduleWorkDayUIWSI");
    }

}
