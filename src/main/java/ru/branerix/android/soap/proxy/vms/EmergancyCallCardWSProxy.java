/*
 * Client-side proxy for the emergency call card entity SOAP service. It counts, lists, saves,
 * deletes and erases EmergancyCallCard records over one SOAPConnection, and also exposes two extra
 * operations: getGlonassInfoOnEmergancyCallCard and getMaxNumber. The constructor opens the
 * connection and registers package-to-namespace pairs before any call. Each typed method sends one
 * named operation with positional parameters. The underscore-prefixed universal methods narrow the
 * generic interface arguments and delegate to the typed methods, so all traffic passes through
 * con.invoke with the same service name. Fetching a single card reuses the list operation filtered
 * by one id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;
import ru.branerix.ws.proxy.UniversalListProxy;

/**
 * WSProxy for the EmergancyCallCardWS service
 */
public class EmergancyCallCardWSProxy implements UniversalListProxy
{
	/**
	 * The connection shared by every operation, set once in the constructor and protected for
	 * subclasses.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the service name on every invoke. Operation names use the separate xsd namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/emergancycall/", "EmergancyCallCardWS");

	public EmergancyCallCardWSProxy()
	{
		// Falls back to a built-in endpoint, and the URL constructor does the actual setup.
		this("http://localhost:9393/vms-ws/services/");
	}

	public EmergancyCallCardWSProxy(String endPointURL)
	{
		// The connection must exist before registering on it. All five registrations finish here,
		// before any invoke can run.
		this.con = new SOAPConnection(endPointURL);
		// Links a Java package of the message objects to an XML namespace URI. The following lines
		// repeat this for the core, entity and vms packages.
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
		// The null result class and ignored return value reflect that delete gives the caller
		// nothing back. Errors still surface as SOAPException.
		this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "delete"), new String[]{"param0","param1"}, new Object[]{ invocationContext, objId }, null);
	}

	public EmergancyCallCard save(
			InvocationContext invocationContext,
			EmergancyCallCard object)
	throws SOAPException
	{
		// Sends the card as param1, asks for EmergancyCallCard as the result class and casts the
		// reply to it.
		return (EmergancyCallCard)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "save"), new String[]{"param0","param1"}, new Object[]{ invocationContext, object }, EmergancyCallCard.class);
	}

	public void erase(
			InvocationContext invocationContext,
			java.lang.Long objId)
	throws SOAPException
	{
		// Identical in shape to delete, differing only in the operation name.
		this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "erase"), new String[]{"param0","param1"}, new Object[]{ invocationContext, objId }, null);
	}

	public Integer getCount(
			InvocationContext invocationContext,
			EmergancyCallCardSearchCriteria searchCriteria)
	throws SOAPException
	{
		// Context and criteria are sent as param0 and param1, and the reply is cast to Integer.
		return (Integer)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getCount"), new String[]{"param0","param1"}, new Object[]{ invocationContext, searchCriteria }, Integer.class);
	}

	public SearchResultList getList(
			InvocationContext invocationContext,
			EmergancyCallCardSearchCriteria searchCriteria)
	throws SOAPException
	{
		// This list operation backs _universalLoadList and single-card lookup.
		return (SearchResultList)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getList"), new String[]{"param0","param1"}, new Object[]{ invocationContext, searchCriteria }, SearchResultList.class);
	}

	public Integer getRowIndex(
			InvocationContext invocationContext,
			EmergancyCallCardSearchCriteria searchCriteria,
			java.lang.Long elementId)
	throws SOAPException
	{
		// The three names and three values must stay aligned, with param2 carrying elementId.
		return (Integer)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getRowIndex"), new String[]{"param0","param1","param2"}, new Object[]{ invocationContext, searchCriteria, elementId }, Integer.class);
	}

	public EmergancyCallCard getGlonassInfoOnEmergancyCallCard(
			InvocationContext invocationContext,
			EmergancyCallCard emergancyCall)
	throws SOAPException
	{
		// Sends a whole card as param1 and receives an EmergancyCallCard back, cast to that type.
		return (EmergancyCallCard)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getGlonassInfoOnEmergancyCallCard"), new String[]{"param0","param1"}, new Object[]{ invocationContext, emergancyCall }, EmergancyCallCard.class);
	}

	public Integer getMaxNumber(
			InvocationContext emergancyContext)
	throws SOAPException
	{
		// The only operation here with a single parameter: just the context goes as param0, and
		// the reply is cast to Integer.
		return (Integer)this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getMaxNumber"), new String[]{"param0"}, new Object[]{ emergancyContext }, Integer.class);
	}

	// Universal methods: to overide them use virtual methods below (started from _)

	/*
	 * Вовзращет шаблон для критерия поиска для заданного сервиса
	 */
public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate()
{
	// A fresh criteria per call, so callers can fill it without shared state.
	return new EmergancyCallCardSearchCriteria();
}

	/** 
	 *  Возвращает значение первичного ключа 
	 */
	public Long _universalGetId(Object object)
	{
		// A non-card argument throws ClassCastException, and null throws NullPointerException.
		return ((EmergancyCallCard)object).getId();
	}

	/**
	 * Вовзращает количество записей по критерию поиска
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException 
	{
		// Narrows through Object from the interface context to the objects-package class.
		// Mismatched context or criteria types fail at run time with ClassCastException.
		return this.getCount((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria)searchCriteria);
	}

	/**
	 * Возвращает номер строки в списке, соответствующий объекту
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, java.lang.Long elementId) throws SOAPException 
	{
		// Uses the same narrowing as _universalGetCount, with elementId unchanged.
		return this.getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria)searchCriteria, elementId);
	}

	/**
	 * Вовзращает список элементов в соответствии с критерием поиска
	 */
	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException
	{
		// getList's SearchResultList is returned as an ISearchResultList.
		return this.getList((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria)searchCriteria);
	}

	/**
	 * Получение актуального объекта
	 */
	public EmergancyCallCard _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException
	{
		// Using the template yields the criteria subtype that _universalLoadList casts to.
		CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
		// Restricts the search to one id. A null id becomes a one-element array holding null.
		sc.setIdList(new Long[] {id});
		// Uses the overridable list hook, so subclass overrides affect this lookup too.
		ru.branerix.ws.proxy.interfaces.ISearchResultList list = this._universalLoadList(invocationContext, sc);
		// Null if the list is empty, else the first element cast to EmergancyCallCard. For
		// example, id 3 with one match returns that card, and any further matches are dropped.
		return list.isEmpty() ? null
				: (EmergancyCallCard)list.getObjList()[0];
	}

	/*
	 *  Виртуальные методы: Можно переопределить в наследниках
	 */

	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object)
	throws SOAPException 
	{
		// Narrows the Object to the entities-package EmergancyCallCard and returns the saved reply
		// as Object. Other types throw ClassCastException.
		return this.save((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, (ru.branerix.ws.objects.vms.entities.EmergancyCallCard)object);
	}

	
	/**
	 * Makes a real remote call, so SOAPException is declared, as it is for save and erase.
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId)
	throws SOAPException 
	{
		// Narrows the context and forwards objId unchanged.
		this.delete((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, objId);
	}

	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objId)
	throws SOAPException 
	{
		// Uses the same narrowing as delete, but sends the erase operation.
		this.erase((ru.branerix.ws.objects.InvocationContext)(Object)invocationContext, objId);
	}

}
