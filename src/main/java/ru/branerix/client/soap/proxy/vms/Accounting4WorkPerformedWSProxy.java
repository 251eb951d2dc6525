package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Accounting4WorkPerformedSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Accounting4WorkPerformed;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси сервиса взаимодействия с Аналитикой списаний.
 */
public class Accounting4WorkPerformedWSProxy implements UniversalListProxy {

	/**
	 * Operation QNames add "xsd/" to this namespace; keep the two in step.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/", "Accounting4WorkPerformedWS");

	protected ServicesConnection con;

	private Accounting4WorkPerformedSearchCriteria searchCriteria;

	/**
	 * Прокси сервиса взаимодействия с Аналитикой списаний.
	 *
	 * @param con - соединение с веб-сервисами
	 */
	public Accounting4WorkPerformedWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * The concrete subclass exists so getList can pass a class literal for deserialization.
	 */
	public static final class SearchResultListAccounting4WorkPerformed extends SearchResultList<Accounting4WorkPerformed> {}

	/**
	 * Удаляет аналитику списаний.
	 *
	 * @param context ссылка на контекст выполнения
	 * @param id      идентификатор аналитики списаний
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/xsd/", "delete"), new Object[]{context, id}, null);
	}

	/**
	 * Создает/сохраняет аналитику списаний.
	 *
	 * @param context ссылка на контекст выполнения
	 * @param entity  аналитика для сохранения
	 * @return сохраненную аналитику
	 */
	public Accounting4WorkPerformed save(InvocationContext context, Accounting4WorkPerformed entity) {
		// Returns the object as the service saved it; null when the reply is null or empty.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/xsd/", "save"), new Object[]{context, entity},
				Accounting4WorkPerformed.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Accounting4WorkPerformed) result[0];
	}

	/**
	 * Удаляет аналитику списаний навсегда.
	 *
	 * @param context ссылка на контекст выполнения
	 * @param id      идентификатор аналитики списаний
	 */
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/xsd/", "erase"), new Object[]{context, id}, null);
	}

	/**
	 * Возвращает количество записей.
	 *
	 * @param context        ссылка на контекст выполнения
	 * @param searchCriteria критерий поиска
	 * @return количество записей
	 */
	public Integer getCount(InvocationContext context, Accounting4WorkPerformedSearchCriteria searchCriteria) {
		// Null on an empty reply, so a missing count is not reported as zero.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/xsd/", "getCount"), new Object[]{context, searchCriteria},
				Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer) result[0];
	}

	/**
	 * Возвращает коллекцию из аналитик списаний, отобранных по критерию поиска.
	 *
	 * @param context        ссылка на контекст выполнения
	 * @param searchCriteria критерий поиска
	 * @return коллекция аналитик списаний
	 */
	public SearchResultListAccounting4WorkPerformed getList(InvocationContext context, Accounting4WorkPerformedSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/xsd/", "getList"), new Object[]{context, searchCriteria},
				SearchResultListAccounting4WorkPerformed.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (SearchResultListAccounting4WorkPerformed) result[0];
	}

	/**
	 * Возвращает номер строки аналитики списаний в выборке по критерию поиска.
	 *
	 * @param context        ссылка на контекст выполнения
	 * @param searchCriteria критерий поиска
	 * @param itemId         идентификатор аналитики списаний
	 * @return номер строки
	 */
	public Integer getRowIndex(InvocationContext context, Accounting4WorkPerformedSearchCriteria searchCriteria, Long itemId) {
		// Arguments go in the order context, criteria, item id; a missing reply gives null.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/contract/accounting4workperformed/xsd/", "getRowIndex"),
				new Object[]{context, searchCriteria, itemId}, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer) result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call replaces the stored criteria with a new instance.
		searchCriteria = new Accounting4WorkPerformedSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((Accounting4WorkPerformed) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The unchecked casts require an Accounting4WorkPerformedSearchCriteria and an
		// ru.branerix.ws.objects context, else ClassCastException.
		return getCount((InvocationContext) (Object) context, (Accounting4WorkPerformedSearchCriteria) searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long itemId) {
		return getRowIndex((InvocationContext) (Object) context, (Accounting4WorkPerformedSearchCriteria) searchCriteria, itemId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) context, (Accounting4WorkPerformedSearchCriteria) searchCriteria);
	}

	@Override
	public Accounting4WorkPerformed _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long itemId) {
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Limits the load to one row matching the single id.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{itemId});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// Null covers both no reply and no match.
		if (list != null && !list.isEmpty()) {
			return (Accounting4WorkPerformed) list.getObjList()[0];
		}
		return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) (Object) context, (Accounting4WorkPerformed) object);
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
