/*
 * Client-side proxy for Request4PlannedRerouting records over the shared ServicesConnection. Every
 * method sends the context and its arguments to a named operation of one remote service. Calls
 * that return data unwrap the first element of the reply, giving null when the reply is null or
 * empty. Besides save, delete, erase, count, list and row-index operations, it exposes batch
 * operations that take arrays of ids in a single call. The UniversalListProxy methods cast the
 * generic context, criteria and entity to this service's types and delegate. Single-record lookup
 * calls a dedicated getCurrentObject operation rather than filtering the list.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Request4PlannedReroutingWSProxy implements UniversalListProxy {
	
	/**
	 * Service name for every call; operations are addressed in a separate namespace formed by
	 * adding xsd/ to this one.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/request/", "Request4PlannedReroutingWS");
	
	/**
	 * Concrete subclass so that getList can pass a real Class object as the expected result type,
	 * which a parameterized SearchResultList cannot supply because of erasure.
	 */
	public static final class SearchResultListRequest4PlannedRerouting extends ru.branerix.ws.objects.SearchResultList<Request4PlannedRerouting> {}
	
	protected ServicesConnection con;
	/**
	 * Set to a new instance each time _getSearchCriteriaTemplate runs; the last one created is
	 * kept.
	 */
	private Request4PlannedReroutingSearchCriteria searchCriteria;
	
	public Request4PlannedReroutingWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * delete and erase carry identical arguments and differ only in the operation name; null is
	 * passed as the result type since nothing is returned.
	 */
	public void delete(InvocationContext context,Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/xsd/","delete"),
			new Object[] { context ,id },
			null
		);	
	}
	
	public Request4PlannedRerouting save(InvocationContext context,Request4PlannedRerouting entity) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/xsd/","save"),
			new Object[] { context ,entity },
			Request4PlannedRerouting.class
		);	
		// A null or empty reply turns into null, so callers must handle null; otherwise result[0]
		// is cast and throws ClassCastException on an unexpected type.
		if (result == null || result.length == 0) return null;
		return (Request4PlannedRerouting)result[0];
	}
	
	public void erase(InvocationContext context,Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/xsd/","erase"),
			new Object[] { context ,id },
			null
		);	
	}
	
	/**
	 * Sends all tsIds in one call; the reply's first element is cast to Long[], and an empty reply
	 * gives null rather than an empty array.
	 */
	public Long[] lastBeingOnRoute(InvocationContext context,Long[] tsIds) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/xsd/","lastBeingOnRoute"),
			new Object[] { context ,tsIds },
			Long[].class
		);	
		if (result == null || result.length == 0) return null;
		return (Long[])result[0];
	}
	
	/**
	 * Установка отметки "Проект отменен перевозчиком"
	 * @param context
	 * @param reqIds - идентификаторы заявок на перезакрепление
	 * @param isCanceled - "отменен" или нет перевозчиком
	 */
	public void updateCancelProposal(InvocationContext context,Long[] reqIds,Boolean isCanceled) {
		// The id array and the flag go in one call, in this order after the context; nothing is
		// read back, so the caller gets no confirmation value from this method.
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/request/xsd/","updateCancelProposal"),
				new Object[] { context ,reqIds, isCanceled },
				null
				);	
	}

	/**
	 * Установка отметки "Взят к рассм."
	 * @param context
	 * @param reqIds - идентификаторы заявок на перезакрепление
	 * @param isTaken - "взят к рассм." или нет
	 */
	public void updateTakenNote(InvocationContext context,Long[] reqIds,Boolean isTaken) {
		// Same call shape as updateCancelProposal, differing only in the operation name and the
		// meaning of the flag.
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/request/xsd/","updateTakenNote"),
				new Object[] { context ,reqIds, isTaken },
				null
				);	
	}

	/**
	 * Получение списка последних событий для т/с на маршруте
	 * @param context
	 * @param tsIds идентификаторы т/с для поиска их на маршруте
	 */
	public EventUI[] lastMessagesOnRoute(InvocationContext context, Long[] tsIds) {
		// The reply's first element must be an EventUI array; a null or empty reply gives null,
		// not an empty array.
		Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/request/xsd/","lastMessagesOnRoute"),
				new Object[] { context ,tsIds },
				EventUI[].class
				);	
		if (result == null || result.length == 0) return null;
		return (EventUI[])result[0];
	}
	
	/**
	 * Функция получения строкт со списком перезакрепляемых т.с., для которых есть несколько проектов в периоде
	 * @param context
	 * @param criteria
	 * @return
	 */
	public String[] checkMultipleTS2Period(InvocationContext context,Request4PlannedReroutingSearchCriteria criteria) {
		// Returns the server's String array for the criteria, or null on an empty reply.
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/xsd/","checkMultipleTS2Period"),
			new Object[] { context ,criteria },
			String[].class
		);	
		if (result == null || result.length == 0) return null;
		return (String[])result[0];
	}

	/**
	 * Takes and returns the same types as save but targets the saveWithListTSAsText operation
	 * instead.
	 */
	public Request4PlannedRerouting saveWithListTSAsText(InvocationContext context,Request4PlannedRerouting entity) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/xsd/","saveWithListTSAsText"),
			new Object[] { context ,entity },
			Request4PlannedRerouting.class
		);	
		if (result == null || result.length == 0) return null;
		return (Request4PlannedRerouting)result[0];
	}

	/**
	 * The count comes back boxed and may be null on an empty reply, so unboxing callers must check
	 * first.
	 */
	public Integer getCount(InvocationContext context,Request4PlannedReroutingSearchCriteria criteria) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/xsd/","getCount"),
			new Object[] { context ,criteria },
			Integer.class
		);	
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}
	
	/**
	 * Получение заявки на перезакрепление с полной выборкой
	 * @param context
	 * @param id
	 * @return
	 */
	public Request4PlannedRerouting getCurrentObject(InvocationContext context,Long id) {
		// Fetches one request by id through its own operation; _universalGetCurrentObject relies
		// on it, so a null here also makes the universal lookup yield null.
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/xsd/","getCurrentObject"),
			new Object[] { context ,id },
			Request4PlannedRerouting.class
		);	
		if (result == null || result.length == 0) return null;
		return (Request4PlannedRerouting)result[0];
	}

	/**
	 * Passing the concrete list class tells the connection which type to build; the result is also
	 * returned by _universalLoadList as an ISearchResultList.
	 */
	public SearchResultListRequest4PlannedRerouting getList(InvocationContext context,Request4PlannedReroutingSearchCriteria criteria) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/xsd/","getList"),
			new Object[] { context ,criteria },
			SearchResultListRequest4PlannedRerouting.class
		);	
		if (result == null || result.length == 0) return null;
		return (SearchResultListRequest4PlannedRerouting)result[0];
	}
	
	/**
	 * Sends criteria and id together so the server can return that record's position in the
	 * filtered list, or null on an empty reply.
	 */
	public Integer getRowIndex(InvocationContext context,Request4PlannedReroutingSearchCriteria criteria,Long id) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/request/xsd/","getRowIndex"),
			new Object[] { context ,criteria ,id },
			Integer.class
		);	
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Hands out a fresh criteria object each call, so earlier callers' criteria are not shared
		// or changed.
		searchCriteria = new Request4PlannedReroutingSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// The object must be a Request4PlannedRerouting, otherwise ClassCastException is thrown.
		return ((Request4PlannedRerouting)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria criteria) {
		// The double cast through Object is needed because the two InvocationContext types are
		// unrelated and cannot be cast directly. It succeeds at runtime only if the object is also
		// a ru.branerix.ws.objects.InvocationContext; otherwise it throws ClassCastException.
		return getCount((ru.branerix.ws.objects.InvocationContext)((Object)context), (Request4PlannedReroutingSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria criteria,Long id) {
		// Same context conversion as in _universalGetCount; the criteria must be a
		// Request4PlannedReroutingSearchCriteria.
		return getRowIndex((ru.branerix.ws.objects.InvocationContext)((Object)context), (Request4PlannedReroutingSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria criteria) {
		// The typed list is returned as an ISearchResultList; a null reply stays null.
		return getList((ru.branerix.ws.objects.InvocationContext)((Object)context), (Request4PlannedReroutingSearchCriteria)criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,Long id) {
		// Delegates to the dedicated operation, so the result is whatever getCurrentObject
		// returns, typed as Object.
		return getCurrentObject((ru.branerix.ws.objects.InvocationContext)((Object)context), id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,Object object) {
		// The object must be a Request4PlannedRerouting; the entity returned by save is passed
		// back.
		return save((ru.branerix.ws.objects.InvocationContext)((Object)context), (Request4PlannedRerouting)object);
	}


	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Only the id and the converted context are forwarded, so the call shape matches the typed
		// delete.
		delete((ru.branerix.ws.objects.InvocationContext)(Object)context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((ru.branerix.ws.objects.InvocationContext)(Object)context, id);
	}
	
}
