/*
 * Client-side proxy for the emergency call card UI SOAP service. It reads card UI records over one
 * SOAPConnection and adapts them to the UniversalListProxy contract. The constructor opens the
 * connection and registers package-to-namespace pairs that every later call relies on. The typed
 * methods getCount, getList and getRowIndex each send one operation. The underscore-prefixed
 * methods cast the generic interface arguments and delegate to them. Single-record lookup runs the
 * list operation with a one-id filter, and the save, delete and erase hooks always throw.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria;
import ru.branerix.ws.objects.vms.EmergancyCallCardUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;

/**
 * WSProxy for object of type ru.branerix.ws.business.vms.emergancy.EmergancyCallCardUIWSI
 */
public class EmergancyCallCardUIWSProxy implements UniversalListProxy
{
	/**
	 * The single connection shared by all calls, assigned in the constructor and open to
	 * subclasses.
	 */
	protected SOAPConnection con;
	/**
	 * The service name sent with every invoke. Operation names live in a separate xsd namespace
	 * built per call.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/emergancycall/", "EmergancyCallCardUIWS");

	public EmergancyCallCardUIWSProxy()
	{
		// Supplies a built-in endpoint and lets the URL constructor do the setup.
		this("http://localhost:9393/vms-ws/services/");
	}

	public EmergancyCallCardUIWSProxy(String endPointURL)
	{
		// Creates the connection before registering on it. The five registrations complete in the
		// constructor, ahead of any invoke.
		this.con = new SOAPConnection(endPointURL);
		// Maps a Java package of the exchanged objects to an XML namespace URI.
		this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	// Native methods

	public Integer getCount(
			InvocationContext invocationContext,
			EmergancyCallCardSearchCriteria searchCriteria)
	throws SOAPException
	{
		// Sends the context and criteria positionally and casts the reply to Integer. Connection
		// failures surface as SOAPException.
		return (Integer)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getCount"), new String[]{"param0","param1"}, new Object[]{ invocationContext, searchCriteria }, Integer.class);
	}

	public SearchResultList getList(
			InvocationContext invocationContext,
			EmergancyCallCardSearchCriteria searchCriteria)
	throws SOAPException
	{
		// The list operation behind _universalLoadList and _universalGetCurrentObject, whose reply
		// is cast to SearchResultList.
		return (SearchResultList)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getList"), new String[]{"param0","param1"}, new Object[]{ invocationContext, searchCriteria }, SearchResultList.class);
	}

	public Integer getRowIndex(
			InvocationContext invocationContext,
			EmergancyCallCardSearchCriteria searchCriteria,
			java.lang.Long elementId)
	throws SOAPException
	{
		// Three positional parameters are sent, and the name and value arrays must match in length
		// and order.
		return (Integer)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getRowIndex"), new String[]{"param0","param1","param2"}, new Object[]{ invocationContext, searchCriteria, elementId }, Integer.class);
	}

	// Universal methods: to overide them use virtual methods below (started from _)

	/*
	 * Вовзращет шаблон для критерия поиска для заданного сервиса
	 */
public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate()
{
	// A new criteria instance per call, so a caller may set an id list on it freely.
	return new EmergancyCallCardSearchCriteria();
}

	/** 
	 *  Возвращает значение первичного ключа 
	 */
	public Long _universalGetId(Object object)
	{
		// A wrong type throws ClassCastException, and null throws NullPointerException.
		return ((EmergancyCallCardUI)object).getId();
	}

	/**
	 * Вовзращает количество записей по критерию поиска
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException 
	{
		// Narrows via Object from the interface context to the objects-package class. At run time
		// a mismatched context or criteria throws ClassCastException, while null passes through.
		return this.getCount((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria)searchCriteria);
	}

	/**
	 * Возвращает номер строки в списке, соответствующий объекту
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, java.lang.Long elementId) throws SOAPException 
	{
		// Uses the same casts as _universalGetCount, and elementId is forwarded as is.
		return this.getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria)searchCriteria, elementId);
	}

	/**
	 * Вовзращает список элементов в соответствии с критерием поиска
	 */
	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException
	{
		// The returned SearchResultList is handed back under its ISearchResultList interface.
		return this.getList((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria)searchCriteria);
	}

	/**
	 * Получение актуального объекта
	 */
	public EmergancyCallCardUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException
	{
		// The template guarantees an EmergancyCallCardSearchCriteria, which the cast in
		// _universalLoadList requires.
		CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
		// Filters on exactly one id. A null id gives an array with one null.
		sc.setIdList(new Long[] {id});
		// Routed through the overridable list hook, so subclass overrides also apply to this
		// lookup.
		ru.branerix.ws.proxy.interfaces.ISearchResultList list = this._universalLoadList(invocationContext, sc);
		// Null when nothing matches, otherwise the first element cast to EmergancyCallCardUI. For
		// example, id 15 with two matches returns only the first.
		return list.isEmpty() ? null
				: (EmergancyCallCardUI)list.getObjList()[0];
	}

	/*
	 *  Виртуальные методы: Можно переопределить в наследниках
	 */

	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object)
	{
		// This proxy has no save operation, so the universal save always throws
		// UniversalProxyException unless a subclass overrides it.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.emergancy.EmergancyCallCardUIWSI");
	}

	
	/**
	 * No remote call is made here, so no SOAPException is declared.
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId)
	{
		// Delete always throws UniversalProxyException.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.emergancy.EmergancyCallCardUIWSI");
	}

	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId)
	{
		// Erase always throws as well. The exception is unchecked, so callers are not forced to
		// handle it.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.emergancy.EmergancyCallCardUIWSI");
	}

}
