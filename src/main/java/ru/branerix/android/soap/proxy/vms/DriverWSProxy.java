/*
 * Client-side proxy for the driver entity SOAP service. It counts, lists, saves, deletes and
 * erases Driver records over one SOAPConnection and exposes them through the UniversalListProxy
 * contract. The constructor creates the connection and registers package-to-namespace pairs before
 * any call. Each typed method sends one named operation with positional parameters param0, param1
 * and so on. The underscore-prefixed universal methods narrow the generic interface arguments by
 * cast and delegate to the typed ones, so every remote call funnels through con.invoke with the
 * same service name. Fetching a single record reuses the list operation with a one-id filter.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.proxy.UniversalListProxy;

/**
 * WSProxy for the DriverWS service
 */
public class DriverWSProxy implements UniversalListProxy
{
	/**
	 * The connection used by every operation. It is assigned once in the constructor and is
	 * protected for subclasses.
	 */
	protected SOAPConnection con;
	/**
	 * Each invoke receives this service name together with an operation name in the xsd namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/driver/", "DriverWS");

	public DriverWSProxy()
	{
		// Uses a built-in endpoint. Either way, the URL constructor performs all of the setup.
		this("http://localhost:9393/vms-ws/services/");
	}

	public DriverWSProxy(String endPointURL)
	{
		// The connection is created first because the five registrations below are made on it.
		// Creation and registration both finish in the constructor, so no invoke can run before
		// the mapping is complete.
		this.con = new SOAPConnection(endPointURL);
		// Pairs a Java package with an XML namespace URI. The remaining lines add the core, entity
		// and vms packages the same way.
		this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	// Native methods

	public void delete(
			InvocationContext invocationContext,
			java.lang.Long objId)
	throws SOAPException
	{
		// Passes null as the result class and discards whatever invoke returns, because delete
		// gives the caller no value.
		this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "delete"), new String[]{"param0","param1"}, new Object[]{ invocationContext, objId }, null);
	}

	public Driver save(
			InvocationContext invocationContext,
			Driver object)
	throws SOAPException
	{
		// Sends the Driver as param1, requests Driver as the result class and casts the reply to
		// it.
		return (Driver)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "save"), new String[]{"param0","param1"}, new Object[]{ invocationContext, object }, Driver.class);
	}

	public void erase(
			InvocationContext invocationContext,
			java.lang.Long objId)
	throws SOAPException
	{
		// Same shape as delete, differing only in the operation name sent to the service.
		this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "erase"), new String[]{"param0","param1"}, new Object[]{ invocationContext, objId }, null);
	}

	public Integer getCount(
			InvocationContext invocationContext,
			DriverSearchCriteria searchCriteria)
	throws SOAPException
	{
		// Context and criteria go as param0 and param1, and the reply is cast to Integer.
		return (Integer)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "getCount"), new String[]{"param0","param1"}, new Object[]{ invocationContext, searchCriteria }, Integer.class);
	}

	public SearchResultList getList(
			InvocationContext invocationContext,
			DriverSearchCriteria searchCriteria)
	throws SOAPException
	{
		// This list operation backs _universalLoadList and, through it, single-record lookup.
		return (SearchResultList)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "getList"), new String[]{"param0","param1"}, new Object[]{ invocationContext, searchCriteria }, SearchResultList.class);
	}

	public Integer getRowIndex(
			InvocationContext invocationContext,
			DriverSearchCriteria searchCriteria,
			java.lang.Long elementId)
	throws SOAPException
	{
		// Three parameters are sent, so the name and value arrays must stay aligned, for example
		// param2 carrying elementId.
		return (Integer)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "getRowIndex"), new String[]{"param0","param1","param2"}, new Object[]{ invocationContext, searchCriteria, elementId }, Integer.class);
	}

	// Universal methods: to overide them use virtual methods below (started from _)

	/*
	 * Вовзращет шаблон для критерия поиска для заданного сервиса
	 */
public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate()
{
	// A new criteria object is built per call, so callers can fill it without sharing state.
	return new DriverSearchCriteria();
}

	/** 
	 *  Возвращает значение первичного ключа 
	 */
	public Long _universalGetId(Object object)
	{
		// A non-Driver argument throws ClassCastException, and a null argument throws
		// NullPointerException.
		return ((Driver)object).getId();
	}

	/**
	 * Вовзращает количество записей по критерию поиска
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException 
	{
		// The double cast through Object narrows the interface context to the objects-package
		// class. A different implementation fails with ClassCastException at run time, and so does
		// a criteria of another type.
		return this.getCount((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.DriverSearchCriteria)searchCriteria);
	}

	/**
	 * Возвращает номер строки в списке, соответствующий объекту
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, java.lang.Long elementId) throws SOAPException 
	{
		// Uses the same narrowing as _universalGetCount, with elementId passed through as is.
		return this.getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.DriverSearchCriteria)searchCriteria, elementId);
	}

	/**
	 * Вовзращает список элементов в соответствии с критерием поиска
	 */
	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException
	{
		// Returns getList's SearchResultList under the ISearchResultList interface type.
		return this.getList((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.DriverSearchCriteria)searchCriteria);
	}

	/**
	 * Получение актуального объекта
	 */
	public Driver _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException
	{
		// The template yields a DriverSearchCriteria, which is the type _universalLoadList casts
		// to.
		CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
		// Restricts the search to one id. A null id becomes a one-element array holding null.
		sc.setIdList(new Long[] {id});
		// Goes through the overridable _universalLoadList hook rather than getList directly.
		ru.branerix.ws.proxy.interfaces.ISearchResultList list = this._universalLoadList(invocationContext, sc);
		// Returns null on an empty result, else the first element cast to Driver. For example, id
		// 7 with one match returns that Driver, and any extra matches are ignored.
		return list.isEmpty() ? null
				: (Driver)list.getObjList()[0];
	}

	/*
	 *  Виртуальные методы: Можно переопределить в наследниках
	 */

	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object)
	throws SOAPException 
	{
		// Narrows the Object to the entities-package Driver before saving, and returns the reply
		// as Object. Any other type throws ClassCastException.
		return this.save((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.entities.Driver)object);
	}

	
	/**
	 * These three hooks make real remote calls and therefore declare SOAPException.
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId)
	throws SOAPException 
	{
		// Forwards objId unchanged after narrowing the context.
		this.delete((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, objId);
	}

	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId)
	throws SOAPException 
	{
		// Uses the same narrowing as delete, but calls the erase operation.
		this.erase((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, objId);
	}

}
