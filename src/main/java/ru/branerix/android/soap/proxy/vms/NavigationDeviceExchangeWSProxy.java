/*
 * Client proxy for the police device exchange service, sending four typed SOAP operations over one
 * shared connection set up in the constructor. The typed methods take device exchange requests or
 * events with bulletins and, except for the void changeoverEventUI_to_PoliceSubdivision, return a
 * Boolean. Of the generic UniversalListProxy members, only the criteria template and
 * _universalGetId return values without throwing. The list and edit members throw
 * UniversalProxyException with a message naming the annotation missing from the service interface.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.events.EventData4RadioBeaconSearchCriteria;
import ru.branerix.ws.objects.police.EventWithBulletin;
import ru.branerix.ws.objects.police.NavigationDeviceExchangeRequest;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class NavigationDeviceExchangeWSProxy implements UniversalListProxy
{
	protected SOAPConnection con;
	/**
	 * This service lives under the police devices namespace, not under vms; operation QNames add
	 * an xsd/ segment to it.
	 */
	protected QName	serviceQName	= new QName("http://ws.branerix.ru/business/police/devices/", "NavigationDeviceExchangeWS" );
	public NavigationDeviceExchangeWSProxy() {
		// Uses a fixed default endpoint by delegating to the URL constructor.
		this ("http://localhost:9393/vms-ws/services/");
	}
	public NavigationDeviceExchangeWSProxy(String endPointURL) {
		this.con = new SOAPConnection(endPointURL);
	  this.con.registerNamespace("ru.branerix.ws.objects",               "http://ws.branerix.ru/objects/");
	  this.con.registerNamespace("ru.branerix.ws.objects.core",          "http://ws.branerix.ru/objects/core/");
	  this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms",           "http://ws.branerix.ru/objects/vms/");
	  this.con.registerNamespace("ru.branerix.ws.objects.vms.entities",  "http://ws.branerix.ru/objects/vms/entities/");
		// Two extra police packages are registered beyond the core and vms ones, since the request
		// and event types this proxy sends come from ru.branerix.ws.objects.police.
		this.con.registerNamespace("ru.branerix.ws.objects.police",          "http://ws.branerix.ru/objects/police/");
	  this.con.registerNamespace("ru.branerix.ws.objects.police.entities", "http://ws.branerix.ru/objects/police/entities/");
	}
	/**
	 * Обмен событиями для UI (сообщения).
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param eventUiId 'Ключ того что переключается'.
	 * param ingredientId 'Ключ того на что переключается'.
	 * returns 'Нет'.
	 */
	public void changeoverEventUI_to_PoliceSubdivision(InvocationContext context, Long eventUiId, Long ingredientId)
		throws SOAPException
	{
		// Three positional arguments, the two ids going as param1 and param2; the result type is
		// null and nothing is returned.
		this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/police/devices/xsd/", "changeoverEventUI_to_PoliceSubdivision"), new String[] {"param0", "param1", "param2"}, new Object[] {context, eventUiId, ingredientId}, null);
		return ;
	}
	/**
	 * Получение и обработка устройств запросивших сброс кэша.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param navigationDeviceExchangeRequest 'Сообщение от устройства'.
	 * returns 'Успех'.
	 */
	public Boolean forgetDevice(InvocationContext context, NavigationDeviceExchangeRequest navigationDeviceExchangeRequest)
		throws SOAPException
	{
		// Boolean.class is requested and the result is cast to Boolean; the service's answer is
		// passed through unchanged.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/police/devices/xsd/", "forgetDevice"), new String[] {"param0", "param1"}, new Object[] {context, navigationDeviceExchangeRequest}, Boolean.class);
		return (Boolean)result;
	}
	/**
	 * Получение и обработка устройств МВД.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param navigationDeviceExchangeRequest 'Сообщение от устройства'.
	 * returns 'Успех'.
	 */
	public Boolean changeoverDevice(InvocationContext context, NavigationDeviceExchangeRequest navigationDeviceExchangeRequest)
		throws SOAPException
	{
		// Same request shape as forgetDevice with a different operation name, sending the device
		// message as param1.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/police/devices/xsd/", "changeoverDevice"), new String[] {"param0", "param1"}, new Object[] {context, navigationDeviceExchangeRequest}, Boolean.class);
		return (Boolean)result;
	}
	/**
	 * Обмен событиями для UI (сообщения).
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param eventWithBulletin 'Событие с сообщением'.
	 * returns 'Успех'.
	 */
	public Boolean changeoverEventUI(InvocationContext context, EventWithBulletin eventWithBulletin)
		throws SOAPException
	{
		// Sends the event with its bulletin as param1 and returns the service's Boolean answer.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/police/devices/xsd/", "changeoverEventUI"), new String[] {"param0", "param1"}, new Object[] {context, eventWithBulletin}, Boolean.class);
		return (Boolean)result;
	}

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // Supplies a radio-beacon event criteria object as this proxy's template.
    return new EventData4RadioBeaconSearchCriteria();
  }

  public Long _universalGetId(Object connectedObject) {
        return null;
  }
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
    // Counting is not offered through the generic interface; the call throws at once instead of
    // reaching the service.
    throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetCountMethod() in ru.branerix.ws.business.police.devices.NavigationDeviceExchangeWSI" );
  }
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long recordId) {
  	// Row index lookup is likewise refused with UniversalProxyException.
  	throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.police.devices.NavigationDeviceExchangeWSI" );
  }
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
  	// List loading throws too, so no generic caller can obtain a result list from this proxy.
  	throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.LoadListMethod() in ru.branerix.ws.business.police.devices.NavigationDeviceExchangeWSI" );
  }

  @Override
  public NavigationDeviceExchangeRequest _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] {id});
    ISearchResultList list = _universalLoadList(context, sc);
    return (NavigationDeviceExchangeRequest)(list.isEmpty() ? null : list.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object connectedObject) {
  	// Generic save throws; saving through this service is not exposed by the generic interface.
  	throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.police.devices.NavigationDeviceExchangeWSI" );
  }
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long ObjectId) {
  	// Generic delete throws without contacting the service.
  	throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.police.devices.NavigationDeviceExchangeWSI" );
  }
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long ObjectId) {
  	// Generic erase throws without contacting the service.
  	throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.police.devices.NavigationDeviceExchangeWSI" );
  }
}
