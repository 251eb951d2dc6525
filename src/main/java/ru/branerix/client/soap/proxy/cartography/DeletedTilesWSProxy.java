/*
 * Forwards typed requests about deleted tiles to the DeletedTilesWS SOAP service through a
 * ServicesConnection. Each typed method builds an operation QName under the service's xsd
 * namespace, passes its arguments as a positional Object array and unwraps the first element of
 * the reply. The underscore-prefixed methods implement UniversalListProxy: they cast the generic
 * context, criteria and items to this service's types and delegate to the typed methods. Generic
 * list code can therefore count, page, locate, save and remove deleted tiles without knowing these
 * classes.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.DeletedTilesSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.DeletedTiles;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Класс для взаимодействия с WS DeletedTilesWS.<br/>
 * <br/>
 * Работа с удалениями плиток.<br/>
 */
public class DeletedTilesWSProxy implements UniversalListProxy {
	/**
	 * Names the remote service for every call here; the operation QNames reuse this namespace with
	 * an added xsd/ segment.
	 */
	public static final QName SERVICE_QNAME = new QName(
	"http://ws.branerix.ru/business/cartography/deletedtiles/", "DeletedTilesWS");

	protected ServicesConnection con;

	public DeletedTilesWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Fixes the generic parameter in a concrete class so getList can give the connection a plain
	 * Class object as the reply type, which a Class literal of SearchResultList<DeletedTiles>
	 * cannot express.
	 */
	public final static class SearchResultListDeletedTiles extends
			SearchResultList<DeletedTiles> {
	}

	/**
	 * Удаление плитки.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param id
	 *            идентификатор.
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/deletedtiles/xsd/",
						"delete"), new Object[] { context, id }, null);
	}

	/**
	 * Сохранение удаления плитки.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param _item
	 *            сохраняемая плитка.
	 * @return сохраненный объект.
	 */
	public DeletedTiles save(InvocationContext context, DeletedTiles _item) {
		Object[] out = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/deletedtiles/xsd/",
						"save"), new Object[] { context, _item },
				DeletedTiles.class);
		// A null or empty reply becomes null rather than an exception; otherwise only element 0 is
		// returned, so a reply {saved} yields saved and any further elements are ignored.
		return (out == null || out.length == 0) ? null : (DeletedTiles) out[0];
	}

	/**
	 * Окончательное удаление плитки.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param itemId
	 *            идентификатор.
	 */
	public void erase(InvocationContext context, Long itemId) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/deletedtiles/xsd/",
						"erase"), new Object[] { context, itemId }, null);
	}

	/**
	 * Чтение количества плиток, удовлетворяющих условиям поиска.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param criteria
	 *            условия поиска.
	 * @return количество.
	 */
	public Integer getCount(InvocationContext context,
			DeletedTilesSearchCriteria criteria) {
		// The count comes back boxed: a reply {42} returns 42, an empty reply returns null, so
		// callers that unbox it must handle null first.
		Object[] out = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/deletedtiles/xsd/",
						"getCount"), new Object[] { context, criteria },
				Integer.class);
		return (out == null || out.length == 0) ? null : (Integer) out[0];
	}

	/**
	 * Чтение списка плиток, удовлетворяющих условиям поиска.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param criteria
	 *            условия поиска.
	 * @return список плиток.
	 */
	public SearchResultListDeletedTiles getList(InvocationContext context,
			DeletedTilesSearchCriteria criteria) {
		Object[] out = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/cartography/deletedtiles/xsd/",
								"getList"), new Object[] { context, criteria },
						SearchResultListDeletedTiles.class);
		return (out == null || out.length == 0) ? null
				: (SearchResultListDeletedTiles) out[0];
	}

	/**
	 * Чтение позиции плитки в списке с условиям поиска по id.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param criteria
	 *            условия поиска.
	 * @param searchId
	 *            id плитки.
	 * @return позиция плитки в списке.
	 */
	public Integer getRowIndex(InvocationContext context,
			DeletedTilesSearchCriteria criteria, Long searchId) {
		// Sends three positional arguments (context, criteria, then the id to locate), and the
		// service reports that id's position within the criteria's result.
		Object[] out = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/deletedtiles/xsd/",
						"getRowIndex"), new Object[] { context, criteria,
						searchId }, Integer.class);
		return (out == null || out.length == 0) ? null : (Integer) out[0];
	}

	///////////////////////// Работа с шаблоном для критериев /////////

	private DeletedTilesSearchCriteria searchCriteria;

	/**
	 * Each call creates a fresh criteria object and overwrites searchCriteria with it, so editing
	 * one returned template does not change templates handed out earlier.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DeletedTilesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((DeletedTiles) object).getId();
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long _searchId) {
		// The generic context is cast through Object because the two InvocationContext types are
		// distinct; this compiles whatever their relation, but fails with ClassCastException
		// unless the runtime object is the ws.objects kind.
		return getRowIndex((InvocationContext) (Object) context,
				(DeletedTilesSearchCriteria) criteria, _searchId);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// Criteria of any type other than DeletedTilesSearchCriteria fail here with
		// ClassCastException before any remote call.
		return getList(
				(InvocationContext) (Object) context,
				(DeletedTilesSearchCriteria) criteria);
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getCount(
				(InvocationContext) (Object) context,
				(DeletedTilesSearchCriteria) criteria);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Object item) {
		return save((InvocationContext) (Object) context, (DeletedTiles) item);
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
	public DeletedTiles _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// setCount and setIdList come from CommonSearchCriteria, so this cast relies on the
		// template type extending it.
		CommonSearchCriteria criteria = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		criteria.setCount(1);
		criteria.setIdList(new Long[] { id });
		SearchResultList foundList = (SearchResultList) _universalLoadList(
				context, criteria);
		// Yields null for a null list or one whose isEmpty is true; otherwise returns element 0 of
		// getObjList and ignores extra rows.
		if (foundList != null && !foundList.isEmpty()) {
			return (DeletedTiles) foundList.getObjList()[0];
		}
		return null;
	}
}
