package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventTuningSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventTuning;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy for event tuning records, exposing the full operation set through the universal
 * list interface.
 */
public class EventTuningWSProxy implements UniversalListProxy {

	/**
	 * Service name; every operation QName below uses the ".../tuning/xsd/" namespace instead.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/tuning/", "EventTuningWS");
	
	protected ServicesConnection con;

	private EventTuningSearchCriteria searchCriteria;
	
	public EventTuningWSProxy(ServicesConnection con) {
		this.con = con;
	}

	public static final class SearchResultListEventTuning extends SearchResultList<EventTuning> {
		
	}
	
	/**
	 * Удаляет объект currentObject.
	 * @return void
	 * @param ctx  Контекст исполнения.
	 * @param currentObject  Идентификатор удаляемого объекта.
	 */
	public void delete(InvocationContext ctx,Long currentObject) {
		// No reply value is read, so the expected type is null.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "delete"), 
				new Object[]{ ctx,currentObject }, null);
	}
	
	/**
	 * Производит удаление или создание объекта,
	 * в зависимости от полученных в параметре данных.
	 * @return Объект, после произведения манипуляций с ним.
	 * @param ctx  Контекст исполнения.
	 * @param object Объект для сохранения/создания.
	 */
	public EventTuning save(InvocationContext ctx,EventTuning object)  {
		// Null when the server returns nothing; the returned object, not the argument, reflects
		// the stored state.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "save"), 
				new Object[]{ ctx,object }, EventTuning.class);
		if (out != null && out.length != 0)
			return (EventTuning) out[0];
		return null;
	}
	
	/**
	 * Удаляет объект без возможности восстановить его в дальнейшем.
	 * @return		void
	 * @param ctx  Контекст исполнения.
	 * @param currentObject Идентификатор удаляемого объекта.
	 */
	public void erase(InvocationContext ctx,Long currentObject)  {
		// Permanent removal, in contrast to delete.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "erase"), 
				new Object[]{ ctx,currentObject }, null);
	}
	
	/**
	 * Возращает количество отвечающих критерию объектов.
	 * @return    Количество объектов, удовлетворяющих условиям.
	 * @param ctx  Контекст исполнения.
	 * @param criteria Критерий поиска.
	 */
	public Integer getCount(InvocationContext ctx,EventTuningSearchCriteria criteria)  {
		// Null, not zero, is returned when the reply is empty.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "getCount"), 
				new Object[]{ ctx,criteria }, Integer.class);
		if (out != null && out.length != 0)
			return (Integer) out[0];
		return null;
	}
	
	/**
	 * Возвращает объект с указанным значением поля id.
	 * @return    Объект EventTuning с указанным значением поля id.
	 * @param ctx  Контекст исполнения.
	 * @param value  Значение поля EVT_TUNING_ID
	 */
	public EventTuning getCurrentObject(InvocationContext ctx,Long value)  {
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "getCurrentObject"), 
				new Object[]{ ctx,value }, EventTuning.class);
		if (out != null && out.length != 0)
			return (EventTuning) out[0];
		return null;
	}
	
	/**
	 * Возвращает постраничный список объектов, удовлетворяющих
	 * условиям поиска.
	 * @return    Список объектов, удовлетворяющих условиям.
	 * @param ctx  Контекст исполнения.
	 * @param criteria Критерий поиска.
	 */
	public SearchResultListEventTuning getList(InvocationContext ctx, EventTuningSearchCriteria criteria)  {
		// A null list means no reply; an empty page comes back as a non-null list.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "getList"), 
				new Object[]{ ctx,criteria }, SearchResultListEventTuning.class);
		if (out != null && out.length != 0)
			return (SearchResultListEventTuning) out[0];
		return null;
	}
	
	/**
	 * Возращает индекс записи с id=value из
	 * списка, удовлетворяющего условиям поиска или null, если такой записи нет.
	 * Отсчет начинается с нуля.
	 * @return    Позиция записи в списке.
	 * @param ctx  Контекст исполнения.
	 * @param criteria Критерий поиска.
	 * @param value  Значение поля.
	 */
	public Integer getRowIndex(InvocationContext ctx,EventTuningSearchCriteria criteria,Long value)  {
		// Zero-based index; null when the record does not fall under the criteria.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/tuning/xsd/", "getRowIndex"), 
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
		// Replaces the stored criteria with a fresh, unfiltered one on each call.
		this.searchCriteria = new EventTuningSearchCriteria();
		return this.searchCriteria;
	}
	
	public Long _universalGetId(Object object) {
		return ((EventTuning)object).getId();
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The cast requires criteria of this service's type; a criteria from another proxy fails
		// here.
		return getCount((ru.branerix.ws.objects.InvocationContext)context, (EventTuningSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((ru.branerix.ws.objects.InvocationContext)context, (EventTuningSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((ru.branerix.ws.objects.InvocationContext)context, (EventTuningSearchCriteria)criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		return getCurrentObject((ru.branerix.ws.objects.InvocationContext)context, id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// The object must be an EventTuning or the cast throws.
		return save((ru.branerix.ws.objects.InvocationContext)context, (EventTuning)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((ru.branerix.ws.objects.InvocationContext)context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((ru.branerix.ws.objects.InvocationContext)context, id);
	}
	
}
