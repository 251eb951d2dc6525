/*
 * Reads events from a remote SOAP service and fits them into the UniversalListProxy contract, for
 * listing only. Count, list and row-index calls go through one SOAPConnection set up with
 * namespace pairs in the constructor. The service has no single-object call, so the current object
 * is loaded as a list filtered by one id. The save, delete and erase members of the contract throw
 * UniversalProxyException without contacting the service.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventUIWSProxy implements UniversalListProxy {
	protected SOAPConnection con;

	/**
	 * Service name used as the first argument of each invoke; the operations sit in the same
	 * namespace with an xsd/ suffix.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/", "EventUIWS");

	/**
	 * Конструктор по умолчанию. Позволяет обратиться к сервису, работающему на данной Android-машине.
	 * Однако если служба сервиса не развернута, все методы класса будут возвращать
	 * исключение.
	 */
	public EventUIWSProxy() {
		// Delegates to the URL constructor, so the namespace registrations always run.
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Конструктор принимает явное указание сервиса Web-служб, на котором
	 * установлен VMS.
	 * 
	 * @param endPointURL - адрес сервис-сервера.
	 */
	public EventUIWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
		con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
	}

	/**
	 * Returns the Integer from the service; a null response gives null.
	 */
	public Integer getCount(InvocationContext param0, EventSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/xsd/", "getCount"), 
				new String[] { "param0", "param1" }, 
				new Object[] { param0, param1 }, 
				Integer.class);
		return (Integer) res;
	}

	public SearchResultList getList(InvocationContext param0, EventSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/xsd/", "getList"), 
				new String[] { "param0", "param1" }, 
				new Object[] { param0, param1 }, 
				SearchResultList.class);
		return (SearchResultList) res;
	}

	/**
	 * Context, criteria and the id are sent in that order as param0 to param2.
	 */
	public Integer getRowIndex(InvocationContext param0, EventSearchCriteria param1, Long param2) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/xsd/", "getRowIndex"), 
				new String[] { "param0", "param1", "param2" }, 
				new Object[] { param0, param1, param2 }, 
				Integer.class);
		return (Integer) res;
	}

	/**
	 * A new EventSearchCriteria on each call; _universalGetCurrentObject relies on this, since it
	 * changes the object it gets back.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new EventSearchCriteria();
	}

	/**
	 * Precondition: o must be an EventUI, otherwise ClassCastException.
	 */
	public Long _universalGetId(Object o) {
		return ((EventUI) o).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc)throws SOAPException {
		return getCount((InvocationContext) ctx, (EventSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) ctx, (EventSearchCriteria) sc, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext) ctx, (EventSearchCriteria) sc);
	}

	/**
	 * Сервис не предоставляет получения одного объекта, поэтому он ищется в списке по идентификатору.
	 */
	@Override
	public EventUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
		// Example: for id 42 the criteria get the id list {42}, the list call runs through
		// getList, and the result is either empty or holds the matching event.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(ctx, sc);
		// An empty list gives null; otherwise the first element is returned, so if several objects
		// came back only the first would be used.
		return (EventUI) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * 
	 * @throws UniversalProxyException
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object o) {
		// Always throws without sending a request, so generic code must not offer save for this
		// proxy.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.events.EventUIWSI");
	}

	/**
	 * 
	 * @throws UniversalProxyException
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// Always throws; the service offers no delete operation here.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.events.EventUIWSI");
	}

	/**
	 * 
	 * @throws UniversalProxyException
	 */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// Always throws; the service offers no erase operation here.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.events.EventUIWSI");
	}

}
