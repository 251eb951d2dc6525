package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceTypeFull;

/**
 * SOAP client for device type exchange; it does not implement UniversalListProxy, so it is usable
 * only through its typed methods.
 */
public class NavigationDeviceTypeExchangeWSProxy 
{
	protected SOAPConnection con;
	/**
	 * Operations here use the service namespace itself, with no "/xsd/" suffix, unlike the other
	 * proxies.
	 */
	protected QName	serviceQName	= new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "NavigationDeviceTypeExchangeWS" );
	public NavigationDeviceTypeExchangeWSProxy() {
		this ("http://localhost:9393/vms-ws/services/");
	}
	public NavigationDeviceTypeExchangeWSProxy(String endPointURL) {
		this.con = new SOAPConnection(endPointURL);
	  this.con.registerNamespace("ru.branerix.ws.objects",             "http://ws.branerix.ru/objects/");
	  this.con.registerNamespace("ru.branerix.ws.objects.core",        "http://ws.branerix.ru/objects/core/");
	  this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms",         "http://ws.branerix.ru/objects/vms/");
	  this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	/**
	 * Сохранить объект в БД.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param navigationDeviceType 'Объект для сохранения'.
	 * returns 'ID Сохраненного объекта'.
	 */
	public Long save(InvocationContext context, NavigationDeviceTypeFull navigationDeviceType)
		throws SOAPException
	{
		// The server returns only the id of the saved object, not the object itself.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "save"), new String[] {"param0", "param1"}, new Object[] {context, navigationDeviceType}, Long.class);
		return (Long)result;
	}
	/**
	 * Получение видов устройств.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param searchCriteria 'Критерий поиска'.
	 * returns 'Строка с видами и подвидами'.
	 */
	public String getListNames(InvocationContext context, DirectoriesSearchCriteria searchCriteria)
		throws SOAPException
	{
		// The result is a single string of types and subtypes rather than a list of objects.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "getListNames"), new String[] {"param0", "param1"}, new Object[] {context, searchCriteria}, String.class);
		return (String)result;
	}
	/**
	 * Сохранить объект в БД. Сохранение из delphi.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param data 'данные объекта для сохранения'.
	 * returns 'ID Сохраненного объекта'.
	 */
	public Long saveFromDelphi(InvocationContext context, String data)
		throws SOAPException
	{
		// The data is a string whose format is defined by the server; it is passed through
		// unchanged.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "saveFromDelphi"), new String[] {"param0", "param1"}, new Object[] {context, data}, Long.class);
		return (Long)result;
	}
	/**
	 * Получить имя вида и подвида устройства.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param searchCriteria 'Критерий поиска, по БД ID'.
	 * returns 'Строку название искомого элемента'.
	 */
	public String getNameNDT(InvocationContext context, DirectoriesSearchCriteria searchCriteria)
		throws SOAPException
	{
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "getNameNDT"), new String[] {"param0", "param1"}, new Object[] {context, searchCriteria}, String.class);
		return (String)result;
	}
	/**
	 * Получить список объектов для старого МП.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param searchCriteria 'Критерий поиска'.
	 * returns 'Список объектов'.
	 */
	public SearchResultList getListOld(InvocationContext context, DirectoriesSearchCriteria searchCriteria)
		throws SOAPException
	{
		// Returns the older SearchResultList form, while getList returns a typed array.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "getListOld"), new String[] {"param0", "param1"}, new Object[] {context, searchCriteria}, SearchResultList.class);
		return (SearchResultList)result;
	}
	/**
	 * Получить список объектов.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param searchCriteria 'Критерий поиска'.
	 * returns 'Массив типов устройств (вид/подвид)'.
	 */
	public NavigationDeviceTypeFull[] getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria)
		throws SOAPException
	{
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "getList"), new String[] {"param0", "param1"}, new Object[] {context, searchCriteria}, NavigationDeviceTypeFull[].class);
		return (NavigationDeviceTypeFull[])result;
	}
	/**
	 * Сохранить объект в БД. Сохранение из delphi.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param data 'данные объекта для сохранения'.
	 * returns 'ID Сохраненного объекта'.
	 */
	public Long saveCheckPointFromDelphi(InvocationContext context, String data)
		throws SOAPException
	{
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "saveCheckPointFromDelphi"), new String[] {"param0", "param1"}, new Object[] {context, data}, Long.class);
		return (Long)result;
	}
	/**
	 * Пробег для Delphi.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param data 'Данные в формате Delphi'.
	 * returns 'расчетное значение пробега'.
	 */
	public Double calcMileage4Delphi(InvocationContext context, String data)
		throws SOAPException
	{
		// The mileage arrives as a Double and may be null if the server returns no value.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "calcMileage4Delphi"), new String[] {"param0", "param1"}, new Object[] {context, data}, Double.class);
		return (Double)result;
	}
	/**
	 * Сохранить объект в БД. Сохранение из delphi.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param data 'данные объекта для сохранения'.
	 * returns 'ID Сохраненного объекта'.
	 */
	public Long saveLinkFromDelphi(InvocationContext context, String data)
		throws SOAPException
	{
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/exchange/", "saveLinkFromDelphi"), new String[] {"param0", "param1"}, new Object[] {context, data}, Long.class);
		return (Long)result;
	}
}
