/*
 * Client-side proxy for the driver UI SOAP service. It reads driver UI records over one
 * SOAPConnection and adapts them to the UniversalListProxy contract. The constructor creates the
 * connection and registers package-to-namespace pairs before any call can be made. The typed
 * methods getCount, getList and getRowIndex each send one named operation. The underscore-prefixed
 * universal methods narrow the generic interface arguments by cast and delegate to those typed
 * methods. Fetching a single record reuses the list operation filtered by one id, and the save,
 * delete and erase hooks always throw.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.DriverUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;

/**
 * WSProxy for object of type ru.branerix.ws.business.vms.driver.DriverUIWSI
 */
public class DriverUIWSProxy implements UniversalListProxy
{
	/**
	 * Every call on this instance shares this connection. It is set once in the constructor and is
	 * protected, so subclasses can reach it.
	 */
	protected SOAPConnection con;
	/**
	 * Every invoke call receives this service name. Each operation name uses a separate xsd
	 * namespace, built inline in its own method.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/driver/", "DriverUIWS");

	public DriverUIWSProxy()
	{
		// Delegates to the URL constructor with a built-in endpoint, so both constructors end with
		// the same namespace registration.
		this("http://localhost:9393/vms-ws/services/");
	}

	public DriverUIWSProxy(String endPointURL)
	{
		// The connection must exist before namespaces can be registered on it. Because
		// registration finishes inside the constructor, each later invoke sees the full mapping.
		this.con = new SOAPConnection(endPointURL);
		// Each call pairs a Java package of the exchanged objects with an XML namespace URI, and
		// five pairs are registered here.
		this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	// Native methods

	public Integer getCount(
			InvocationContext invocationContext,
			DriverSearchCriteria searchCriteria)
	throws SOAPException
	{
		// Sends the context and criteria as param0 and param1, asks for an Integer and casts the
		// reply to it. A SOAPException from the connection propagates to the caller.
		return (Integer)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "getCount"), new String[]{"param0","param1"}, new Object[]{ invocationContext, searchCriteria }, Integer.class);
	}

	public SearchResultList getList(
			InvocationContext invocationContext,
			DriverSearchCriteria searchCriteria)
	throws SOAPException
	{
		// Same call shape as getCount, but the expected result class is SearchResultList. This is
		// the list operation that _universalLoadList and, through it, _universalGetCurrentObject
		// rely on.
		return (SearchResultList)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "getList"), new String[]{"param0","param1"}, new Object[]{ invocationContext, searchCriteria }, SearchResultList.class);
	}

	public Integer getRowIndex(
			InvocationContext invocationContext,
			DriverSearchCriteria searchCriteria,
			java.lang.Long elementId)
	throws SOAPException
	{
		// Adds elementId as param2. The name array and the value array must keep the same length
		// and order, three entries each here.
		return (Integer)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "getRowIndex"), new String[]{"param0","param1","param2"}, new Object[]{ invocationContext, searchCriteria, elementId }, Integer.class);
	}

	// Universal methods: to overide them use virtual methods below (started from _)

	/*
	 * Вовзращет шаблон для критерия поиска для заданного сервиса
	 */
public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate()
{
	// A fresh criteria object is built on each call, so a caller can fill it with an id list
	// without affecting other callers.
	return new DriverSearchCriteria();
}

	/** 
	 *  Возвращает значение первичного ключа 
	 */
	public Long _universalGetId(Object object)
	{
		// Throws ClassCastException if the object is not a DriverUI, and NullPointerException if
		// it is null.
		return ((DriverUI)object).getId();
	}

	/**
	 * Вовзращает количество записей по критерию поиска
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException 
	{
		// The cast goes through Object to narrow the interface-typed context to the
		// objects-package class. At run time either cast throws ClassCastException for another
		// implementation, while null passes through.
		return this.getCount((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.DriverSearchCriteria)searchCriteria);
	}

	/**
	 * Возвращает номер строки в списке, соответствующий объекту
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, java.lang.Long elementId) throws SOAPException 
	{
		// Uses the same narrowing as _universalGetCount, and elementId is forwarded unchanged.
		return this.getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.DriverSearchCriteria)searchCriteria, elementId);
	}

	/**
	 * Вовзращает список элементов в соответствии с критерием поиска
	 */
	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException
	{
		// The SearchResultList from getList is returned as the interface type ISearchResultList.
		return this.getList((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.DriverSearchCriteria)searchCriteria);
	}

	/**
	 * Получение актуального объекта
	 */
	public DriverUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException
	{
		// Starting from the template gives a DriverSearchCriteria, the type the cast in
		// _universalLoadList accepts.
		CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
		// Filters by a one-element id list. A null id gives an array holding one null.
		sc.setIdList(new Long[] {id});
		// Calls _universalLoadList rather than getList, so a subclass override of that hook also
		// changes this lookup.
		ru.branerix.ws.proxy.interfaces.ISearchResultList list = this._universalLoadList(invocationContext, sc);
		// An empty result returns null. Otherwise only the first element is cast to DriverUI and
		// returned. For example, id 42 with one match returns that record, and with none it
		// returns null.
		return list.isEmpty() ? null
				: (DriverUI)list.getObjList()[0];
	}

	/*
	 *  Виртуальные методы: Можно переопределить в наследниках
	 */

	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object)
	{
		// This proxy offers no save operation, so the universal save always throws
		// UniversalProxyException unless a subclass overrides it.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.driver.DriverUIWSI");
	}

	
	/**
	 * Makes no remote call, so no SOAPException is declared.
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId)
	{
		// Delete always throws UniversalProxyException in the same way.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.driver.DriverUIWSI");
	}

	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId)
	{
		// Erase likewise always throws UniversalProxyException, which is unchecked, so callers get
		// no compile-time warning.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.driver.DriverUIWSI");
	}

}
