/*
 * Client-side SOAP proxy for reading event log entries. Each typed method sends the context and
 * arguments through the shared ServicesConnection to an operation in the xsd namespace. It returns
 * the first element of the reply array, or null when the array is null or empty. The _universal
 * methods implement UniversalListProxy by casting the generic context and criteria to the concrete
 * types and delegating to the typed methods. Save, delete and erase are not available and throw.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.EventLogSearchCriteria;
import ru.branerix.ws.objects.events.EventLogUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventLogUIWSProxy implements UniversalListProxy {

	/**
	 * Passed as the service name to every invoke call. The operation names use the separate
	 * ".../events/xsd/" namespace.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/", "EventLogUIWS");
	
	protected ServicesConnection con;
	
	/**
	 * Replaced by each _getSearchCriteriaTemplate call. No other method in this class reads it.
	 */
	private EventLogSearchCriteria searchCriteria;

	public EventLogUIWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A named subclass gives getList a class literal to pass as the expected result type. A
	 * parameterized type such as SearchResultList<EventLogUI> has no class literal of its own.
	 */
	public static final class SearchResultListEventLogUI extends SearchResultList<EventLogUI> {
		
	}

	/**
	 *  Возращает количество отвечающих критерию объектов.
	 *  @return    Количество объектов, удовлетворяющих условиям.
	 *  @param ctx  Контекст исполнения.
	 *  @param criteria Критерий поиска.
	 */
	public Integer getCount(InvocationContext ctx,EventLogSearchCriteria criteria)  {
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/xsd/", "getCount"), 
				new Object[]{ ctx,criteria }, Integer.class);
		// A null or zero-length reply maps to a null count rather than an exception or zero.
		if (out != null && out.length != 0)
			return (Integer) out[0];
		return null;
	}
	
	/**
	 *  Возвращает постраничный список объектов, удовлетворяющих
	 * условиям поиска.
	 *  @return    Список объектов, удовлетворяющих условиям.
	 *  @param ctx  Контекст исполнения.
	 *  @param criteria Критерий поиска.
	 */
	public SearchResultListEventLogUI getList(InvocationContext ctx,EventLogSearchCriteria criteria)  {
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/xsd/", "getList"), 
				new Object[]{ ctx,criteria }, SearchResultListEventLogUI.class);
		if (out != null && out.length != 0)
			return (SearchResultListEventLogUI) out[0];
		return null;
	}
	
	/**
	 *  Возращает индекс записи с id=value из
	 * списка, удовлетворяющего условиям поиска или null, если такой записи нет.
	 * Отсчет начинается с нуля.
	 *  @return    Позиция записи в списке.
	 *  @param ctx  Контекст исполнения.
	 *  @param criteria Критерий поиска.
	 *  @param value  Значение поля.
	 */
	public Integer getRowIndex(InvocationContext ctx,EventLogSearchCriteria criteria,Long value)  {
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/xsd/", "getRowIndex"), 
				new Object[]{ ctx,criteria,value }, Integer.class);
		if (out != null && out.length != 0)
			return (Integer) out[0];
		return null;
	}
	///
	/// Внутренние методы
	///
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object is built on every call, so changes a caller makes to an earlier
		// template do not carry over.
		this.searchCriteria = new EventLogSearchCriteria();
		return this.searchCriteria;
	}
	
	public Long _universalGetId(Object object) {
		return ((EventLogUI)object).getId();
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// A criteria that is not an EventLogSearchCriteria fails here with ClassCastException.
		return getCount((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.EventLogSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.EventLogSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.core.EventLogSearchCriteria)criteria);
	}
	
	@Override
	public EventLogUI _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// The template is cast to CommonSearchCriteria to reach setCount and setIdList. This
		// relies on EventLogSearchCriteria being a CommonSearchCriteria.
		CommonSearchCriteria _sc=((CommonSearchCriteria)this._getSearchCriteriaTemplate());
		// The count of 1 and the single-id list ask getList for one row with the given id.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list=(SearchResultList)this._universalLoadList(context,_sc);
		// A null or empty list yields null. Otherwise the first object in the array is taken as
		// the match.
		if(list!=null && !list.isEmpty()){
			return (EventLogUI)list.getObjList()[0];
		}
		return null;
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Any generic save through this proxy fails with UniversalProxyException. The delete and
		// erase methods below fail the same way.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.events.EventLogUIWSI");
	}
	
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.events.EventLogUIWSI");
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.events.EventLogUIWSI");
	}

}
