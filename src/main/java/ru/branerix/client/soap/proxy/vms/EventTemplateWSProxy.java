package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventTemplateSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy for the event template directory with full CRUD through the universal list
 * interface.
 */
public class EventTemplateWSProxy implements UniversalListProxy {

	/**
	 * Service name; operation QNames use the ".../xsd/" namespace beside it.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/", "EventTemplateWS");
	
	protected ServicesConnection con;
	
	private EventTemplateSearchCriteria searchCriteria;

	public EventTemplateWSProxy(ServicesConnection con) {
		this.con = con;
	}

	public static final class SearchResultListEventTemplate extends SearchResultList<EventTemplate> {
		
	}

	/**
	 *  Этот метод проверяет на уникальность имя и код шаблона события EventTemplate,
	 * и в случае их уникальности возвращает null. В случае не уникальности возвращает объект класса 
	 * EventTemplate c соответствующим сообщением (в этом случае в поле message содержится 
	 * строка message_not_unique_name_and_code).
	 *  @return    EventTemplate с message == null если шаблон события – уникален, иначе EventTemplate с описанием ошибки.
	 *  @param ctx  Контекст исполнения.
	 *  @param name имя шаблона
	 *  @param code коды шаблона
	 *  @param id  id шаблона
	 */
	public EventTemplate checkEventTemplate(InvocationContext ctx,String name,String code,Integer id)  {
		// A null result means name and code are unique; a non-null template carries the error in
		// its message field.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "checkEventTemplate"),
				new Object[]{ ctx,name,code,id }, EventTemplate.class);
		if (out != null && out.length != 0)
			return (EventTemplate) out[0];
		return null;
	}
	
	/**
	 *  Возращает количество отвечающих критерию объектов.
	 *  @return    Количество объектов, удовлетворяющих условиям.
	 *  @param ctx  Контекст исполнения.
	 *  @param criteria Критерий поиска.
	 */
	public Integer getCount(InvocationContext ctx,EventTemplateSearchCriteria criteria)  {
		// An absent reply gives null rather than 0.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "getCount"), 
				new Object[]{ ctx,criteria }, Integer.class);
		if (out != null && out.length != 0)
			return (Integer) out[0];
		return null;
	}
	
	/**
	 *  Возвращает объект с указанным значением поля id.
	 *  @return    Объект EventTemplate с указанным значением поля id.
	 *  @param ctx  Контекст исполнения.
	 *  @param value  Значение поля EventTemplate.EVENT_TEMPLATE_ID
	 */
	public EventTemplate getCurrentObject(InvocationContext ctx,Long value)  {
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "getCurrentObject"), 
				new Object[]{ ctx,value }, EventTemplate.class);
		if (out != null && out.length != 0)
			return (EventTemplate) out[0];
		return null;
	}
	
	/**
	 *  Возвращает постраничный список объектов, удовлетворяющих
	 * условиям поиска.
	 *  @return    Список объектов, удовлетворяющих условиям.
	 *  @param ctx  Контекст исполнения.
	 *  @param criteria Критерий поиска.
	 */
	public SearchResultListEventTemplate getList(InvocationContext ctx,EventTemplateSearchCriteria criteria)  {
		// Null signals no reply and is distinct from an empty result list.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "getList"), 
				new Object[]{ ctx,criteria }, SearchResultListEventTemplate.class);
		if (out != null && out.length != 0)
			return (SearchResultListEventTemplate) out[0];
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
	public Integer getRowIndex(InvocationContext ctx,EventTemplateSearchCriteria criteria,Long value)  {
		// Zero-based position, or null when the id is not among the matches.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "getRowIndex"), 
				new Object[]{ ctx,criteria,value }, Integer.class);
		if (out != null && out.length != 0)
			return (Integer) out[0];
		return null;
	}
	
	/**
	 *  Удаляет объект currentObject.
	 *  @return    void
	 *  @param ctx  Контекст исполнения.
	 *  @param currentObject Идентификатор удаляемого объекта.
	 */
	public void delete(InvocationContext ctx,Long currentObject){
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "delete"), 
				new Object[]{ ctx,currentObject }, null);
	}
	
	/**
	 *  Производит удаление или создание объекта,
	в зависимости от полученных в параметре данных.
	 *  @return    Объект, после произведения манипуляций с ним.
	 *  @param ctx  Контекст исполнения.
	 *  @param object Объект для сохранения/создания.
	 */
	public EventTemplate save(InvocationContext ctx,EventTemplate object) {
		// May return null if the server reply is empty; callers should not reuse the argument as
		// the saved state.
		Object[] out = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "save"), 
				new Object[]{ ctx,object }, EventTemplate.class);
		if (out != null && out.length != 0)
			return (EventTemplate) out[0];
		return null;
	}
	
	/**
	 *  Удаляет объект без возможности восстановить его в дальнейшем.
	 *  @return    void
	 *  @param ctx  Контекст исполнения.
	 *  @param currentObject Идентификатор удаляемого объекта.
	 */
	public void erase(InvocationContext ctx,Long currentObject)  {
		// Permanent removal, as opposed to delete; both are exposed separately through the
		// universal interface.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "erase"), 
				new Object[]{ ctx, currentObject }, null);
	}
	
	///
	/// Внутренние методы
	///
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object replaces any stored one on every call.
		this.searchCriteria = new EventTemplateSearchCriteria();
		return this.searchCriteria;
	}
	
	public Long _universalGetId(Object object) {
		return ((EventTemplate)object).getId();
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The criteria must be the EventTemplateSearchCriteria made by the template method, or the
		// cast throws.
		return getCount((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.events.EventTemplateSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.events.EventTemplateSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((ru.branerix.ws.objects.InvocationContext)context, (ru.branerix.ws.objects.events.EventTemplateSearchCriteria)criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		return getCurrentObject((ru.branerix.ws.objects.InvocationContext)context, id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// The universal layer passes an untyped object; anything other than EventTemplate throws
		// ClassCastException.
		return save((ru.branerix.ws.objects.InvocationContext)context, (EventTemplate)object);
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
