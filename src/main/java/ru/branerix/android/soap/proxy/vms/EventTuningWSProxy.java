/*
 * Calls the remote event-tuning service over SOAP and exposes it through the UniversalListProxy
 * contract. A single SOAPConnection is created and given its namespace pairs in the constructor,
 * and every typed method sends its arguments through it under positional names, then casts the
 * response to the type it asked for. The underscore-prefixed methods downcast the generic context,
 * criteria and object arguments and forward to the typed methods, so generic list code can count,
 * page, load, save and delete tunings without knowing their type.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventTuningSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventTuning;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventTuningWSProxy implements UniversalListProxy {

	protected SOAPConnection con;

	/**
	 * Service name passed as the first argument of every invoke; the operation QNames use the same
	 * namespace with an xsd/ suffix.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/tuning/", "EventTuningWS");

	/**
	 * Конструктор по умолчанию. Позволяет обратиться к сервису, работающему на данной Android-машине.
	 * Однако если служба сервиса не развернута, все методы класса будут возвращать
	 * исключение.
	 */
	public EventTuningWSProxy() {
		// Delegates to the URL constructor so the namespace registrations are never skipped.
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Конструктор принимает явное указание сервиса Web-служб, на котором
	 * установлен VMS.
	 * 
	 * @param endPointURL - адрес сервис-сервера.
	 */
	public EventTuningWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		// Besides the core and events packages, this proxy also registers the two vms object
		// packages on its connection.
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
		con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
	}

	/**
	 * Void operation: the result class is null and the return value of invoke is ignored.
	 */
	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "delete"), 
				new String[] { "param0", "param1" }, 
				new Object[] { param0, param1 }, 
				null);
	}

	/**
	 * Returns the EventTuning read from the response; a null response gives null, and any other
	 * type throws ClassCastException at the cast.
	 */
	public EventTuning save(InvocationContext param0, EventTuning param1) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "save"), 
				new String[] { "param0", "param1" }, 
				new Object[] { param0, param1 }, 
				EventTuning.class);
		return (EventTuning) res;
	}

	/**
	 * Same call shape as delete; only the operation name differs, and what sets the two apart is
	 * decided by the service.
	 */
	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "erase"), 
				new String[] { "param0", "param1" }, 
				new Object[] { param0, param1 }, 
				null);
	}

	/**
	 * The Integer may be null if invoke returns null, so callers should not unbox it blindly.
	 */
	public Integer getCount(InvocationContext param0, EventTuningSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "getCount"), 
				new String[] { "param0", "param1" }, 
				new Object[] { param0, param1 }, 
				Integer.class);
		return (Integer) res;
	}

	public EventTuning getCurrentObject(InvocationContext param0, Long param1) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "getCurrentObject"), 
				new String[] { "param0", "param1" }, 
				new Object[] { param0, param1 }, 
				EventTuning.class);
		return (EventTuning) res;
	}

	public SearchResultList getList(InvocationContext param0, EventTuningSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "getList"), 
				new String[] { "param0", "param1" }, 
				new Object[] { param0, param1 }, 
				SearchResultList.class);
		return (SearchResultList) res;
	}

	/**
	 * Three positional arguments: context, criteria, then the id as param2.
	 */
	public Integer getRowIndex(InvocationContext param0, EventTuningSearchCriteria param1, Long param2) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "getRowIndex"), 
				new String[] { "param0", "param1", "param2" }, 
				new Object[] { param0, param1, param2 }, 
				Integer.class);
		return (Integer) res;
	}

	/**
	 * Returns a new EventTuningSearchCriteria each time; the universal methods cast their criteria
	 * back to this type.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new EventTuningSearchCriteria();
	}

	/**
	 * Precondition: o must be an EventTuning, otherwise ClassCastException.
	 */
	public Long _universalGetId(Object o) {
		return ((EventTuning) o).getId();
	}

	/**
	 * Criteria of another concrete type, or a context of another type, fail at the cast before any
	 * request is sent.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc)throws SOAPException {
		return getCount((InvocationContext) ctx, (EventTuningSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) ctx, (EventTuningSearchCriteria) sc, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext) ctx, (EventTuningSearchCriteria) sc);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
		return getCurrentObject((InvocationContext) ctx, id);
	}

	/**
	 * Casts o to EventTuning and returns the saved entity from save as an Object.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object o) throws SOAPException {
		return save((InvocationContext) ctx, (EventTuning) o);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
		delete((InvocationContext) ctx, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
		erase((InvocationContext) ctx, id);
	}

} 
// class EventTuningWSProxy
