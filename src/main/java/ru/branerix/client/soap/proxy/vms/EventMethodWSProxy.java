package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventMethodValueSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventMethodValue;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Сервис-фасад для функции EventEditFrame
 */
public class EventMethodWSProxy implements UniversalListProxy {

	/**
	 * Service name; its operations live under the ".../xsd/" namespace used in every call below.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/eventmethod/", "EventMethodWS");
	
	protected ServicesConnection con;

	private EventMethodValueSearchCriteria searchCriteria;
	
	public EventMethodWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete subclass gives the deserializer a fixed element type, since generic type arguments
	 * are erased at runtime.
	 */
	public static final class SearchResultListEventMethodValue extends SearchResultList<EventMethodValue> {
		
	}

	/**
	 * Удаляет объект currentObject.
	 * @return void
	 * @param ctx Контекст исполнения.
	 * @param currentObject Идентификатор удаляемого объекта.
	 */
	public void delete(InvocationContext ctx, Long currentObject){
		// Fire-and-forget call: no result is expected, so the return type argument is null.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "delete"), 
				new Object[]{ ctx, currentObject }, null);
	}
	
	/**
	 * 	Производит удаление или создание объекта,
	 * в зависимости от полученных в параметре данных.
	 * @return Объект, после произведения манипуляций с ним.
	 * @param ctx Контекст исполнения.
	 * @param object Объект для сохранения/создания.
	*/
	public EventMethodValue save(InvocationContext ctx, EventMethodValue object) {
		// Returns null when the server sends no value, so callers cannot assume the saved object
		// comes back.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "save"), 
				new Object[]{ ctx, object }, EventMethodValue.class);
		if (out != null && out.length != 0)
			return (EventMethodValue) out[0];
		return null;
	}
	
	/**
	 *  Удаляет объект без возможности восстановить его в дальнейшем.
	 * @return	void
	 * @param ctx  Контекст исполнения.
	 * @param currentObject Идентификатор удаляемого объекта.
	 */
	public void erase(InvocationContext ctx,Long currentObject)  {
		// Unlike delete, erase is documented as permanent; the universal interface maps to both
		// separately.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "erase"), 
				new Object[]{ ctx,currentObject }, null);
	}
	
	/**
	 * Возращает количество отвечающих критерию объектов.
	 * @return    Количество объектов, удовлетворяющих условиям.
	 * @param ctx  Контекст исполнения.
	 * @param criteria Критерий поиска.
	 */
	public Integer getCount(InvocationContext ctx,EventMethodValueSearchCriteria criteria)  {
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "getCount"), 
				new Object[]{ ctx,criteria }, Integer.class);
		if (out != null && out.length != 0)
			return (Integer) out[0];
		return null;
	}
	
	/**
	 * Возвращает объект с указанным значением поля id.
	 * @return    Объект EventMethodValue с указанным значением поля id.
	 * @param ctx  Контекст исполнения.
	 * @param value  Значение поля EVENT_METHOD_VALUE.ID
	 */
	public EventMethodValue getCurrentObject(InvocationContext ctx,Long value)  {
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "getCurrentObject"), 
				new Object[]{ ctx,value }, EventMethodValue.class);
		if (out != null && out.length != 0)
			return (EventMethodValue) out[0];
		return null;
	}
	
	/**
	 * Возвращает постраничный список объектов, удовлетворяющих условиям поиска.
	 * @return Список объектов, удовлетворяющих условиям.
	 * @param ctx  Контекст исполнения.
	 * @param criteria Критерий поиска.
	 */
	public SearchResultListEventMethodValue getList(InvocationContext ctx,EventMethodValueSearchCriteria criteria)  {
		// Null means no reply, not an empty page; callers should check before reading the list.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "getList"), 
				new Object[]{ ctx,criteria }, SearchResultListEventMethodValue.class);
		if (out != null && out.length != 0)
			return (SearchResultListEventMethodValue) out[0];
		return null;
	}
	
	/**
	 * Возращает индекс записи с id=value из
	 * списка, удовлетворяющего условиям поиска или null, если такой записи нет.
	 * Отсчет начинается с нуля.
	 * @return позиция записи в списке.
	 * @param ctx  Контекст исполнения.
	 * @param criteria Критерий поиска.
	 * @param value Искомый id записи
 	 */
	public Integer getRowIndex(InvocationContext ctx,EventMethodValueSearchCriteria criteria,Long value)  {
		// The index is zero-based; null means the id is not in the filtered list, so do not treat
		// null as 0.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "getRowIndex"), 
				new Object[]{ ctx,criteria,value }, Integer.class);
		if (out != null && out.length != 0)
			return (Integer) out[0];
		return null;
	}
	
	/**
	 * Изменяет значение переменной состояния в методе.
	 * @return Идентификатор измененного объекта.
	 * @param ctx  Контекст исполнения.
	 * @param criteria Критерий поиска (id метода).
	 * @param data Данные для изменения объекта (переменная, ее значение).
	 */
	public Integer setStateVariableOfMethod(InvocationContext ctx,EventMethodValueSearchCriteria criteria,NDData data)  {
		// The criteria carries the method id and data carries the variable and its value; the
		// reply is the changed object's id, or null.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/eventmethod/xsd/", "setStateVariableOfMethod"), 
				new Object[]{ ctx,criteria,data }, Integer.class);
		if (out != null && out.length != 0)
			return (Integer) out[0];
		return null;
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call discards the previous criteria and stores a fresh one.
		this.searchCriteria = new EventMethodValueSearchCriteria();
		return this.searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((EventMethodValue)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Casts assume callers pass criteria obtained from _getSearchCriteriaTemplate; another
		// criteria type fails with ClassCastException.
		return getCount((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.events.EventMethodValueSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.events.EventMethodValueSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.events.EventMethodValueSearchCriteria)criteria);
	}

	/**
	 * Unlike the event log proxy, this one has a direct getCurrentObject operation and needs no
	 * list lookup.
	 */
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		return getCurrentObject((ru.branerix.ws.objects.InvocationContext)context, id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// The object must be an EventMethodValue; the universal layer passes it untyped.
		return save((ru.branerix.ws.objects.InvocationContext)context, (EventMethodValue)object);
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
