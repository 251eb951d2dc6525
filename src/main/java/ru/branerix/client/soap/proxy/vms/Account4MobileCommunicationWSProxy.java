package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Account4MobileCommunicationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Account4MobileCommunication;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси сервиса взаимодействия с Лицевыми счетами на услуги мобильной связи.
 */
public class Account4MobileCommunicationWSProxy implements UniversalListProxy {

	/**
	 * Operations are qualified with this namespace plus "xsd/".
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/mobileoperator/", "Account4MobileCommunicationWS");

	protected ServicesConnection con;

	private Account4MobileCommunicationSearchCriteria searchCriteria;

	/**
	 * Прокси сервиса взаимодействия с Лицевыми счетами на услуги мобильной связи.
	 *
	 * @param con - соединение с веб-сервисами
	 */
	public Account4MobileCommunicationWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A non-generic subclass, so its class literal can serve as the deserialization target in
	 * getList.
	 */
	public static final class SearchResultListAccount4MobileCommunication extends SearchResultList<Account4MobileCommunication> {}

	/**
	 * Удаляет лицевой счет.
	 *
	 * @param context ссылка на контекст выполнения
	 * @param id      идентификатор лицевого счета
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "delete"), new Object[]{context, id}, null);
	}

	/**
	 * Создает/сохраняет лицевой счет.
	 *
	 * @param context ссылка на контекст выполнения
	 * @param entity  лицевой счет для сохранения
	 * @return сохраненный лицевой счет
	 */
	public Account4MobileCommunication save(InvocationContext context, Account4MobileCommunication entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "save"), new Object[]{context, entity},
				Account4MobileCommunication.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Account4MobileCommunication) result[0];
	}

	/**
	 * Удаляет лицевой счет навсегда.
	 *
	 * @param context ссылка на контекст выполнения
	 * @param id      идентификатор лицевого счета
	 */
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "erase"), new Object[]{context, id}, null);
	}

	/**
	 * Сохраняет или обновляет информацию о лицевых счетах.
	 *
	 * @param context                     ссылка на контекст выполнения
	 * @param account4MobileCommunication массив лицевых счетов
	 * @param updateDate                  дата изменения
	 * @return набор идентификаторов сохранённых единиц списка
	 */
	public Long[] saveIncompleteData(InvocationContext context, Account4MobileCommunication[] account4MobileCommunication, Date updateDate) {
		// The array and the update date go as one call; the reply is read as a single Long[] in
		// element 0, not as one element per id.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "saveIncompleteData"), new Object[]{context,account4MobileCommunication, updateDate}, Long[].class);
		// Null or empty reply gives null, not an empty array; callers must check before iterating.
		if (result == null || result.length == 0) {
			return null;
		}
		return (Long[]) result[0];
	}

	/**
	 * Возвращает количество записей.
	 *
	 * @param context        ссылка на контекст выполнения
	 * @param searchCriteria критерий поиска
	 * @return количество записей
	 */
	public Integer getCount(InvocationContext context, Account4MobileCommunicationSearchCriteria searchCriteria) {
		// Null is returned when the service replies with nothing; callers unboxing to int would
		// get NullPointerException.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "getCount"), new Object[]{context, searchCriteria}, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer) result[0];
	}

	/**
	 * Возвращает коллекцию из лицевых счетов, отобранных по критерию поиска.
	 *
	 * @param context        ссылка на контекст выполнения
	 * @param searchCriteria критерий поиска
	 * @return коллекция лицевых счетов
	 */
	public SearchResultListAccount4MobileCommunication getList(InvocationContext context, Account4MobileCommunicationSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "getList"), new Object[]{context, searchCriteria},
				SearchResultListAccount4MobileCommunication.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (SearchResultListAccount4MobileCommunication) result[0];
	}

	/**
	 * Возвращает номер строки лицевого счета в выборке по критерию поиска.
	 *
	 * @param context        ссылка на контекст выполнения
	 * @param searchCriteria критерий поиска
	 * @param itemId         идентификатор лицевого счета
	 * @return номер строки
	 */
	public Integer getRowIndex(InvocationContext context, Account4MobileCommunicationSearchCriteria searchCriteria, Long itemId) {
		// Row index arguments are context, criteria, then item id, matching the server operation.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/", "getRowIndex"),
				new Object[]{context, searchCriteria, itemId}, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer) result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call stores a new criteria object in the field, replacing the previous one.
		searchCriteria = new Account4MobileCommunicationSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((Account4MobileCommunication) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// Casts succeed only when the caller passes this proxy's own criteria type and an
		// ru.branerix.ws.objects context.
		return getCount((InvocationContext) (Object) context, (Account4MobileCommunicationSearchCriteria) searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long itemId) {
		return getRowIndex((InvocationContext) (Object) context, (Account4MobileCommunicationSearchCriteria) searchCriteria, itemId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) context, (Account4MobileCommunicationSearchCriteria) searchCriteria);
	}

	@Override
	public Account4MobileCommunication _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long itemId) {
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Count 1 and a single id narrow the list to the one object; only element 0 is read.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{itemId});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// Null is returned both when the load fails to reply and when no row matches the id.
		if (list != null && !list.isEmpty()) {
			return (Account4MobileCommunication) list.getObjList()[0];
		}
		return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) (Object) context, (Account4MobileCommunication) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
