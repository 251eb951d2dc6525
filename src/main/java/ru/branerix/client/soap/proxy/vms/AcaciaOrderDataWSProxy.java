package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AcaciaOrderDataSearchCriteria;
import ru.branerix.ws.objects.vms.KeyValuePair;
import ru.branerix.ws.objects.vms.entities.AcaciaOrderData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси сервиса взаимодействия с заказами из Акации.
 */
public class AcaciaOrderDataWSProxy implements UniversalListProxy {

	/**
	 * Operation names are qualified with the same namespace plus an "xsd/" suffix, so the service
	 * and operation namespaces must change together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/external/", "AcaciaOrderDataWS");

	protected ServicesConnection con;

	private AcaciaOrderDataSearchCriteria searchCriteria;

	/**
	 * Прокси сервиса взаимодействия с заказами из Акации.
	 *
	 * @param con - соединение с веб-сервисами
	 */
	public AcaciaOrderDataWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete non-generic subclass gives the connection a class literal to deserialize into,
	 * which a bare generic SearchResultList could not provide.
	 */
	public static final class SearchResultListAcaciaOrderData extends SearchResultList<AcaciaOrderData> {}

	/**
	 * Удаляет заказ.
	 *
	 * @param context ссылка на контекст выполнения
	 * @param id      идентификатор заказа
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "delete"), new Object[]{context, id}, null);
	}

	/**
	 * Создает/сохраняет заказ.
	 *
	 * @param context ссылка на контекст выполнения
	 * @param entity  заказ для сохранения
	 * @return сохраненный заказ
	 */
	public AcaciaOrderData save(InvocationContext context, AcaciaOrderData entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "save"), new Object[]{context, entity}, AcaciaOrderData.class);
		// A null or empty reply from the connection is passed on as null rather than raising, so
		// callers must handle a null entity.
		if (result == null || result.length == 0) {
			return null;
		}
		return (AcaciaOrderData) result[0];
	}

	/**
	 * Удаляет заказ навсегда.
	 *
	 * @param context ссылка на контекст выполнения
	 * @param id      идентификатор заказа
	 */
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "erase"), new Object[]{context, id}, null);
	}

	/**
	 * Возвращает количество записей.
	 *
	 * @param context        ссылка на контекст выполнения
	 * @param searchCriteria критерий поиска
	 * @return количество записей
	 */
	public Integer getCount(InvocationContext context, AcaciaOrderDataSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getCount"), new Object[]{context, searchCriteria}, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer) result[0];
	}

	/**
	 * Возвращает коллекцию из заказов, отобранных по критерию поиска.
	 *
	 * @param context        ссылка на контекст выполнения
	 * @param searchCriteria критерий поиска
	 * @return коллекция заказов
	 */
	public SearchResultListAcaciaOrderData getList(InvocationContext context, AcaciaOrderDataSearchCriteria searchCriteria) {
		// Null means no reply at all; an empty list comes back as a list object, not null.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getList"), new Object[]{context, searchCriteria}, SearchResultListAcaciaOrderData.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (SearchResultListAcaciaOrderData) result[0];
	}

	/**
	 * Возвращает номер строки заказа в выборке по критерию поиска.
	 *
	 * @param context        ссылка на контекст выполнения
	 * @param searchCriteria критерий поиска
	 * @param itemId         идентификатор заказа
	 * @return номер строки
	 */
	public Integer getRowIndex(InvocationContext context, AcaciaOrderDataSearchCriteria searchCriteria, Long itemId) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "getRowIndex"), new Object[]{context, searchCriteria, itemId}, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer) result[0];
	}

	/**
	 * Завершает задачу по заказу из Акации.
	 *
	 * @param context         ссылка на контекст выполнения
	 * @param orderExternalId код заказа из Акации
	 * @param variables       переменные, передаваемые процессу
	 */
	public void completeTask(InvocationContext context, String orderExternalId, KeyValuePair[] variables) {
		// The external order code and the variables array are sent unchanged; the order here must
		// match the server operation's parameter order.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/external/xsd/", "completeTask"), new Object[]{context, orderExternalId,
				variables}, null);
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call replaces the stored field with a new criteria object, so one returned earlier
		// is no longer the one held here.
		searchCriteria = new AcaciaOrderDataSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((AcaciaOrderData) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The double cast through Object compiles across the two unrelated InvocationContext
		// types, but it throws ClassCastException at runtime unless the passed object really is
		// ru.branerix.ws.objects.InvocationContext.
		return getCount((InvocationContext) (Object) context, (AcaciaOrderDataSearchCriteria) searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long itemId) {
		return getRowIndex((InvocationContext) (Object) context, (AcaciaOrderDataSearchCriteria) searchCriteria, itemId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) context, (AcaciaOrderDataSearchCriteria) searchCriteria);
	}

	@Override
	public AcaciaOrderData _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long itemId) {
		// A new template is built on each call, so settings left on an earlier template never leak
		// into this lookup.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// With count 1 and a single-element id list, at most one row is expected; only the first
		// element is read in any case.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{itemId});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// Both a null reply and an empty list give null, so a missing id cannot be told apart from
		// a failed load.
		if (list != null && !list.isEmpty()) {
			return (AcaciaOrderData) list.getObjList()[0];
		}
		return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) (Object) context, (AcaciaOrderData) object);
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
