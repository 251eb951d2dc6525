package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AccidentCause;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Позволяет работать с видами аварий
 */
public class AccidentCauseWSProxy implements UniversalListProxy {

	/**
	 * Operations use this namespace with an "xsd/" suffix; both strings must stay in step with the
	 * server's WSDL.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/", "AccidentCauseWS");

	protected ServicesConnection con;

	/**
	 * Directories share the generic DirectoriesSearchCriteria rather than a type-specific criteria
	 * class.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	/**
	 * Интерфейс к web-сервису справочника видов аварий
	 *
	 * @param con - соединение с веб-сервисами
	 */
	public AccidentCauseWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * The concrete subclass supplies the class literal getList needs to deserialize the reply.
	 */
	public static final class SearchResultListAccidentCause extends SearchResultList<AccidentCause> {}

	/**
	 * удаляет AccidentCause по его id
	 * @param context ссылка на контекст выполнения
	 * @param id объекта AccidentCause
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/xsd/", "delete"), new Object[]{context, id}, null);
	}

	/**
	 * создает или обновляет AccidentCause
	 * @param context ссылка на контекст выполнения
	 * @param object объект AccidentCause
	 */
	public AccidentCause save(InvocationContext context, AccidentCause object) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/xsd/", "save"), new Object[]{context, object},
				AccidentCause.class);
		// A null or empty reply is returned as null instead of an exception.
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (AccidentCause) result[0];
		}
	}

	/**
	 * Удаляет AccidentCause по его id
	 * @param context ссылка на контекст выполнения
	 * @param id объекта AccidentCause
	 */
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/xsd/", "erase"), new Object[]{context, id}, null);
	}

	/**
	 * возвращает количество объектов AccidentCause по критерию поиска
	 * @param context ссылка на контекст выполнения
	 * @param sc критерий поиска
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria sc) {

		// The result may be null when the service sends nothing back, so callers must not unbox it
		// without a check.
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/xsd/", "getCount"), new Object[]{context, sc},
				Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer) result[0];
	}

	/**
	 * Возвращает коллекцию видов аварий
	 * @param context ссылка на контекст выполнения
	 * @param sc критерий поиска
	 */
	public SearchResultListAccidentCause getList(InvocationContext context, DirectoriesSearchCriteria sc) {

		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/xsd/", "getList"), new Object[]{context, sc},
				SearchResultListAccidentCause.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (SearchResultListAccidentCause) result[0];
	}

	/**
	 * Возвращает индекс объекта AccidentCause в коллекции
	 * @param context ссылка на контекст выполнения
	 * @param sc критерий поиска
	 * @param id идентификатор объекта
	 */
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria sc, Long id) {

		// The id is sent as the third argument; a null reply is returned as null and not as -1.
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/accidentcause/xsd/", "getRowIndex"),
				new Object[]{context, sc, id}, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer) result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((AccidentCause) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The criteria must be a DirectoriesSearchCriteria or the cast fails; the context must be
		// the ru.branerix.ws.objects type despite the interface signature.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long itemId) {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria, itemId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
	}

	@Override
	public AccidentCause _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long itemId) {
		// The template here is a DirectoriesSearchCriteria, and the cast to CommonSearchCriteria
		// relies on it extending that class.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{itemId});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null list and an empty list both yield null.
		if (list != null && !list.isEmpty()) {
			return (AccidentCause) list.getObjList()[0];
		}
		return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) (Object) context, (AccidentCause) object);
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
