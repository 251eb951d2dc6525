/*
 * Forwards typed requests for the delivered-services directory to the DeliveredServicesWS SOAP
 * service through a ServicesConnection. Reads and saves send positional arguments and return the
 * first reply element, or null when the reply is null or empty. Delete and erase go through
 * invokeVoid. Unlike entity-specific criteria, searches here use the shared
 * DirectoriesSearchCriteria type. The UniversalListProxy methods cast generic arguments to that
 * type and to DeliveredServices, then delegate, so generic list screens can work with this
 * directory.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.DeliveredServices;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Класс для взаимодействия с WS DeliveredServicesWS.<br/>
 * <br/>
 * Класс бизнеслогики для работы со справочником услуг.<br/>
 */
public class DeliveredServicesWSProxy implements UniversalListProxy {
	/**
	 * The service namespace contains a directories/ segment; every operation QName below repeats
	 * it with xsd/ appended, so both must change together.
	 */
	public static final QName SERVICE_QNAME = new QName(
	"http://ws.branerix.ru/business/cartography/directories/deliveredservices/", "DeliveredServicesWS");

	protected ServicesConnection con;

	public DeliveredServicesWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete list type handed to the connection as the expected getList reply, standing in for
	 * SearchResultList<DeliveredServices>, which has no Class literal.
	 */
	public final static class SearchResultListDeliveredServices extends
			SearchResultList<DeliveredServices> {
	}

	/**
	 * Удаление услуги.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param id
	 *            идентификатор удаляемой услуги.
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/directories/deliveredservices/xsd/",
						"delete"), new Object[] { context, id }, null);
	}

	/**
	 * Сохранение услуги.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param deliveredServices
	 *            параметры сохраняемой услуги.
	 * @return сохраненная услуга.
	 */
	public DeliveredServices save(InvocationContext context,
			DeliveredServices deliveredServices) {
		// Positional arguments: context, then the service to save; DeliveredServices.class tells
		// the connection what to decode from the reply.
		Object[] out = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/directories/deliveredservices/xsd/",
						"save"), new Object[] { context, deliveredServices },
				DeliveredServices.class);
		// If the reply is null or has no elements, null is returned; otherwise element 0 is cast
		// and any extra elements are dropped.
		return (out == null || out.length == 0) ? null
				: (DeliveredServices) out[0];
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
						"http://ws.branerix.ru/business/cartography/directories/deliveredservices/xsd/",
						"erase"), new Object[] { context, itemId }, null);
	}

	/**
	 * Чтение количества услуг, удовлетворяющих условиям поиска.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param criteria
	 *            условие поиска.
	 * @return количество услуг.
	 */
	public Integer getCount(InvocationContext context,
			DirectoriesSearchCriteria criteria) {
		// Takes DirectoriesSearchCriteria rather than a type specific to this service, so any
		// directory criteria object is accepted at compile time.
		Object[] out = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/directories/deliveredservices/xsd/",
						"getCount"), new Object[] { context, criteria },
				Integer.class);
		// A reply {12} returns 12; an empty one returns null, which a caller unboxing to int would
		// hit as a NullPointerException.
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
	public SearchResultListDeliveredServices getList(
			InvocationContext context, DirectoriesSearchCriteria criteria) {
		// Sends the same context and criteria order as getCount, so the count and the page are
		// computed over one filter.
		Object[] out = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/cartography/directories/deliveredservices/xsd/",
								"getList"), new Object[] { context, criteria },
						SearchResultListDeliveredServices.class);
		return (out == null || out.length == 0) ? null
				: (SearchResultListDeliveredServices) out[0];
	}

	/**
	 * Чтение позиции услуги в списке с условиям поиска.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param criteria
	 *            условие поиска.
	 * @param searchId
	 *            id услуги.
	 * @return позиция услуги в списке.
	 */
	public Integer getRowIndex(InvocationContext context,
			DirectoriesSearchCriteria criteria, Long searchId) {
		// The id to locate is the third positional argument, after context and criteria.
		Object[] out = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/directories/deliveredservices/xsd/",
						"getRowIndex"), new Object[] { context, criteria,
						searchId }, Integer.class);
		return (out == null || out.length == 0) ? null : (Integer) out[0];
	}

	///////////////////////// Работа с шаблоном для критериев /////////

	private DirectoriesSearchCriteria searchCriteria;

	/**
	 * The template is a plain DirectoriesSearchCriteria, created anew per call and remembered in
	 * searchCriteria until the next call replaces it.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		// Casts to DeliveredServices; any other object throws ClassCastException, and null throws
		// NullPointerException.
		return ((DeliveredServices) object).getId();
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long _searchId) {
		// The double cast through Object bridges the two distinct InvocationContext types; a
		// context of the wrong runtime class fails with ClassCastException.
		return getRowIndex((InvocationContext) (Object) context,
				(DirectoriesSearchCriteria) criteria, _searchId);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getList(
				(InvocationContext) (Object) context,
				(DirectoriesSearchCriteria) criteria);
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getCount(
				(InvocationContext) (Object) context,
				(DirectoriesSearchCriteria) criteria);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Object item) {
		// The generic item must be a DeliveredServices; the value returned is what the service
		// sent back, or null.
		return save((InvocationContext) (Object) context, (DeliveredServices) item);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long itemId) {
		// Maps to the remote delete; _universalErase below maps to the separate erase operation.
		delete((InvocationContext) (Object) context, itemId);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long itemId) {
		erase((InvocationContext) (Object) context, itemId);
	}

	@Override
	public DeliveredServices _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Casting to CommonSearchCriteria requires DirectoriesSearchCriteria to extend it, because
		// setCount and setIdList are needed next.
		CommonSearchCriteria criteria = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		criteria.setCount(1);
		criteria.setIdList(new Long[] { id });
		// Reuses the list operation with one id and a count of 1 instead of calling a separate
		// fetch-by-id operation.
		SearchResultList foundList = (SearchResultList) _universalLoadList(
				context, criteria);
		// Returns null when nothing matched or no list came back; otherwise returns the first
		// entry of getObjList.
		if (foundList != null && !foundList.isEmpty()) {
			return (DeliveredServices) foundList.getObjList()[0];
		}
		return null;
	}
}
