/*
 * Forwards typed requests for the service-availability links to the DeliveredServicesAvailWS SOAP
 * service over a shared ServicesConnection. Save, count, list and row-index calls send a
 * positional argument array, context first, and unwrap the first reply element or return null.
 * Delete and erase are void remote operations. The UniversalListProxy methods at the end adapt
 * generic callers: they cast arguments to DeliveredServicesAvail types and then reuse the typed
 * calls. This includes a single-object lookup built on the list operation.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.DeliveredServicesAvailSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.DeliveredServicesAvail;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Класс для взаимодействия с WS DeliveredServicesAvailWS.<br/>
 * <br/>
 * Класс бизнеслогики для работы со справочником "Связи оборудование слуги
 * Доступность услуги".<br/>
 */
public class DeliveredServicesAvailWSProxy implements UniversalListProxy {
	/**
	 * Service QName used by all six remote calls in this class; operation names live under the
	 * same namespace plus xsd/.
	 */
	public static final QName SERVICE_QNAME = new QName(
	"http://ws.branerix.ru/business/cartography/deliveredservicesavail/", "DeliveredServicesAvailWS");

	/**
	 * Stored as given by the constructor; a null connection is accepted here and only shows up as
	 * a NullPointerException on the first remote call.
	 */
	protected ServicesConnection con;

	public DeliveredServicesAvailWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Gives getList a concrete, non-generic reply class to pass to the connection, since generic
	 * type arguments cannot be named in a Class literal.
	 */
	public final static class SearchResultListDeliveredServicesAvail extends
			SearchResultList<DeliveredServicesAvail> {
	}

	/**
	 * Удаление услуги.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param id
	 *            идентификатор удалении услуги.
	 */
	public void delete(InvocationContext context, Long id) {
		// Void remote call: the reply type argument is null because nothing is unwrapped from the
		// response.
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/deliveredservicesavail/xsd/",
						"delete"), new Object[] { context, id }, null);
	}

	/**
	 * Сохранение услуги.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param deliveredServicesAvail
	 *            сохраняемая услуга.
	 * @return сохраненная услуга.
	 */
	public DeliveredServicesAvail save(InvocationContext context,
			DeliveredServicesAvail deliveredServicesAvail) {
		Object[] out = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/deliveredservicesavail/xsd/",
						"save"), new Object[] { context,
						deliveredServicesAvail }, DeliveredServicesAvail.class);
		// The reply array is checked for null and for zero length before element 0 is cast; either
		// case returns null to the caller.
		return (out == null || out.length == 0) ? null
				: (DeliveredServicesAvail) out[0];
	}

	/**
	 * Окончательное удаление услуги.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param itemId
	 *            идентификатор удаляемой услуги.
	 */
	public void erase(InvocationContext context, Long itemId) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/deliveredservicesavail/xsd/",
						"erase"), new Object[] { context, itemId }, null);
	}

	/**
	 * Чтение количества услуг, удовлетворяющих условиям поиска.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param criteria
	 *            условие поиска.
	 * @return количество.
	 */
	public Integer getCount(InvocationContext context,
			DeliveredServicesAvailSearchCriteria criteria) {
		Object[] out = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/deliveredservicesavail/xsd/",
						"getCount"), new Object[] { context, criteria },
				Integer.class);
		// Returns the boxed count or null; for a reply {5} the result is 5, for {} it is null.
		return (out == null || out.length == 0) ? null : (Integer) out[0];
	}

	/**
	 * Чтение списка услуг, удовлетворяющих условиям поиска.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param criteria
	 *            условие поиска.
	 * @return список услуг.
	 */
	public SearchResultListDeliveredServicesAvail getList(
			InvocationContext context,
			DeliveredServicesAvailSearchCriteria criteria) {
		Object[] out = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/cartography/deliveredservicesavail/xsd/",
								"getList"), new Object[] { context, criteria },
						SearchResultListDeliveredServicesAvail.class);
		// The cast assumes the connection built the reply as the class passed above; a different
		// object type would raise ClassCastException here.
		return (out == null || out.length == 0) ? null
				: (SearchResultListDeliveredServicesAvail) out[0];
	}

	/**
	 * Чтение позиции услуги в списке по условиям поиска.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param criteria
	 *            условия поиска.
	 * @param searchId
	 *            id услуги.
	 * @return позиция услуги в списке.
	 */
	public Integer getRowIndex(InvocationContext context,
			DeliveredServicesAvailSearchCriteria criteria, Long searchId) {
		Object[] out = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/deliveredservicesavail/xsd/",
						"getRowIndex"), new Object[] { context, criteria,
						searchId }, Integer.class);
		// An id absent from the criteria's result is reported however the service chooses, and an
		// empty reply becomes null.
		return (out == null || out.length == 0) ? null : (Integer) out[0];
	}

	///////////////////////// Работа с шаблоном для критериев /////////

	private DeliveredServicesAvailSearchCriteria searchCriteria;

	/**
	 * Returns a new DeliveredServicesAvailSearchCriteria on every call and keeps the latest in
	 * searchCriteria, replacing the previous one.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DeliveredServicesAvailSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		// Needs a DeliveredServicesAvail; other types throw ClassCastException and null throws
		// NullPointerException.
		return ((DeliveredServicesAvail) object).getId();
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long _searchId) {
		// The context passes through an Object cast to bridge the interface's InvocationContext
		// and the ws.objects one; it succeeds only if the object really is the latter.
		return getRowIndex((InvocationContext) (Object) context,
				(DeliveredServicesAvailSearchCriteria) criteria, _searchId);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getList(
				(InvocationContext) (Object) context,
				(DeliveredServicesAvailSearchCriteria) criteria);
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getCount(
				(InvocationContext) (Object) context,
				(DeliveredServicesAvailSearchCriteria) criteria);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Object item) {
		// Returns the object decoded from the service reply, or null, so callers should keep this
		// result rather than the item they passed in.
		return save((InvocationContext) (Object) context,
				(DeliveredServicesAvail) item);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long itemId) {
		delete((InvocationContext) (Object) context, itemId);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long itemId) {
		erase((InvocationContext) (Object) context, itemId);
	}

	@Override
	public DeliveredServicesAvail _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// The template is cast to CommonSearchCriteria so the id list and row count can be set;
		// the criteria type must extend it.
		CommonSearchCriteria criteria = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		criteria.setCount(1);
		// For id 17 the request carries idList {17} with count 1, asking the service for that
		// single row.
		criteria.setIdList(new Long[] { id });
		SearchResultList foundList = (SearchResultList) _universalLoadList(
				context, criteria);
		// A null or empty list yields null; otherwise the first of getObjList is returned and
		// further rows are ignored.
		if (foundList != null && !foundList.isEmpty()) {
			return (DeliveredServicesAvail) foundList.getObjList()[0];
		}
		return null;
	}
}
