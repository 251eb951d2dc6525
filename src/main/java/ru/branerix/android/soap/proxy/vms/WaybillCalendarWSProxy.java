/*
 * Client-side proxy for the remote waybill calendar SOAP service, offering only the basic calls:
 * delete, save, erase, count, fetch by id, list and row index. Each call sends its arguments as
 * param0, param1 and so on through one SOAPConnection built in the constructor. The
 * underscore-prefixed methods map the generic UniversalListProxy calls onto these typed ones by
 * casting their arguments.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WaybillCalendarSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WaybillCalendarWSProxy implements UniversalListProxy {
	protected SOAPConnection con;
	/**
	 * Names the service for every call; each operation name uses this namespace with xsd/
	 * appended.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/waybill/calendar/","WaybillCalendarWS");

  public WaybillCalendarWSProxy() {
    // Falls back to the same fixed local endpoint as the waybill proxy; pass a URL to reach any
    // other server.
    this("http://localhost:9393/vms-ws/services/");
  }

  /**
   * Registers the same five package-to-namespace pairs as WayBillWSProxy, so request and response
   * types from those packages can be mapped in both directions.
   */
  public WaybillCalendarWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext param0 , Long param1) throws SOAPException {
		// Null as the last argument marks a call with no result to read; names and values are
		// matched by position.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/","delete"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, null);
	}


	/**
	 * WaybillCalendar.class tells the connection what to build from the response, and the cast
	 * throws ClassCastException for anything else.
	 */
	public WaybillCalendar save(InvocationContext param0 , WaybillCalendar param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/","save"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, WaybillCalendar.class);
		return (WaybillCalendar) ret;
	}


	public void erase(InvocationContext param0 , Long param1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/","erase"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, null);
	}


	public Integer getCount(InvocationContext param0 , WaybillCalendarSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/","getCount"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, Integer.class);
		return (Integer) ret;
	}


	public WaybillCalendar getCurrentObject(InvocationContext param0 , Long param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/","getCurrentObject"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, WaybillCalendar.class);
		return (WaybillCalendar) ret;
	}


	public SearchResultList getList(InvocationContext param0 , WaybillCalendarSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/","getList"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, SearchResultList.class);
		return (SearchResultList) ret;
	}


	/**
	 * The id is sent as param2 after the criteria, the same order _universalGetRowIndex passes
	 * them in.
	 */
	public Integer getRowIndex(InvocationContext param0 , WaybillCalendarSearchCriteria param1 , Long param2) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/","getRowIndex"), new String[] {"param0" , "param1" , "param2"}, new Object[] {param0 , param1 , param2}, Integer.class);
		return (Integer) ret;
	}

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // Returns a new empty criteria on each call, so callers can fill it in without sharing state.
    return new WaybillCalendarSearchCriteria();
  }

  @Override
  public Long _universalGetId(Object obj) {
    // Accepts only WaybillCalendar instances: any other object throws ClassCastException, and null
    // throws NullPointerException.
    return ((WaybillCalendar)obj).getId();
  }

  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext iic, ISearchCriteria sc) throws SOAPException {
    // The context and criteria must be the concrete ru.branerix.ws.objects types; anything else
    // fails on the cast before a request is sent.
    return getCount((InvocationContext)iic, (WaybillCalendarSearchCriteria) sc);
  }

  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext iic, ISearchCriteria sc, Long id) throws SOAPException {
    return getRowIndex((InvocationContext)iic, (WaybillCalendarSearchCriteria) sc, id);
  }

  @Override
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext iic, ISearchCriteria sc) throws SOAPException {
    // SearchResultList is returned directly as ISearchResultList, so it must implement that
    // interface.
    return getList((InvocationContext)iic, (WaybillCalendarSearchCriteria) sc);
  }

  @Override
  public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext iic, Long id) throws SOAPException {
    return getCurrentObject((InvocationContext)iic, id);
  }

  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext iic, Object obj) throws SOAPException {
    // Any object other than a WaybillCalendar fails on the cast before the save request is built.
    return save((InvocationContext)iic, (WaybillCalendar) obj);
  }

  @Override
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext iic, Long id) throws SOAPException {
    delete((InvocationContext)iic, id);
  }

  @Override
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext iic, Long id) throws SOAPException {
    // Routes to the erase operation, which is distinct from the delete operation used by
    // _universalDelete.
    erase((InvocationContext)iic, id);
  }

}
