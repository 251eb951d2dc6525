/*
 * Forwards typed requests for links between disabled persons and equipment to the
 * DisabledPerson2EquipmentLinkWS SOAP service over a ServicesConnection. Each typed method sends
 * its arguments positionally with the context first to an operation in the service's xsd
 * namespace. Methods with a result return reply element 0, or null for a null or empty reply. The
 * UniversalListProxy methods, all marked @Override, cast generic arguments to this service's link
 * and criteria types and delegate. A single-link lookup is built from a one-id list query.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.DisabledPerson2EquipmentLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.DisabledPerson2EquipmentLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Класс для взаимодействия с WS DisabledPerson2EquipmentLinkWS.<br/>
 * <br/>
 * Работа со связями инвалидов и оборудования.<br/>
 */
public class DisabledPerson2EquipmentLinkWSProxy
		implements
			UniversalListProxy {

	/**
	 * The namespace segment is disabledperson, not the class name; the operation QNames below use
	 * the same segment plus xsd/.
	 */
	public static final QName SERVICE_QNAME = new QName(
	"http://ws.branerix.ru/business/cartography/disabledperson/", "DisabledPerson2EquipmentLinkWS");

	/**
	 * Set once by the constructor and used by every remote call; a null connection is only noticed
	 * when a call dereferences it.
	 */
	protected ServicesConnection con;

	public DisabledPerson2EquipmentLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Non-generic subclass passed to the connection in getList so the reply can be decoded into a
	 * concrete list type carrying DisabledPerson2EquipmentLink elements.
	 */
	public final static class SearchResultListDisabledPerson2EquipmentLink
			extends
				SearchResultList<DisabledPerson2EquipmentLink> {
	}

	/**
	 * Удаление связи.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param id
	 *            идентификатор удаляемой связи.
	 */
	public void delete(InvocationContext context, Long id) {
		// Void call: null is passed where other operations give a reply class, since no result is
		// read.
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/disabledperson/xsd/",
						"delete"), new Object[] { context, id }, null);
	}

	/**
	 * Сохранение.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param disabledPersonToEquipmentLink
	 *            сохраняемая связь.
	 * @return сохраненная связь.
	 */
	public DisabledPerson2EquipmentLink save(InvocationContext context,
	    DisabledPerson2EquipmentLink disabledPersonToEquipmentLink) {
		// Arguments are the context and the link to save, in that order; the reply is decoded as
		// DisabledPerson2EquipmentLink.
		Object[] out = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/cartography/disabledperson/xsd/",
								"save"), new Object[] { context,
								disabledPersonToEquipmentLink },
						DisabledPerson2EquipmentLink.class);
		// Null or zero-length replies map to null; otherwise only the first element is cast and
		// returned.
		return (out == null || out.length == 0)
				? null
				: (DisabledPerson2EquipmentLink) out[0];
	}

	/**
	 * Окончательное удаление связи.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param itemId
	 *            идентификатор удаляемой связи.
	 */
	public void erase(InvocationContext context, Long itemId) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/disabledperson/xsd/",
						"erase"), new Object[] { context, itemId }, null);
	}

	/**
	 * Чтение количества связей, удовлетворяющих условиям поиска.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param criteria
	 *            условие поиска.
	 * @return количество связей.
	 */
	public Integer getCount(InvocationContext context,
	    DisabledPerson2EquipmentLinkSearchCriteria criteria) {
		Object[] out = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/disabledperson/xsd/",
						"getCount"), new Object[] { context, criteria },
				Integer.class);
		// For a reply {3} the method returns 3; for a null or empty reply it returns null, not
		// zero.
		return (out == null || out.length == 0) ? null : (Integer) out[0];
	}

	/**
	 * Чтение списка.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param criteria
	 *            условие поиска.
	 * @return список связей.
	 */
	public SearchResultListDisabledPerson2EquipmentLink getList(
			InvocationContext context,
			DisabledPerson2EquipmentLinkSearchCriteria criteria) {
		Object[] out = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/cartography/disabledperson/xsd/",
								"getList"), new Object[] { context, criteria },
						SearchResultListDisabledPerson2EquipmentLink.class);
		// The cast depends on the connection building the reply as the list class passed above;
		// otherwise ClassCastException is raised here.
		return (out == null || out.length == 0)
				? null
				: (SearchResultListDisabledPerson2EquipmentLink) out[0];
	}

	/**
	 * Чтение позиции связи в списке с условиям поиска.<br/>
	 * 
	 * @param context
	 *            контекст.
	 * @param criteria
	 *            условие поиска.
	 * @param searchId
	 *            id связи.
	 * @return позиция связи в списке.
	 */
	public Integer getRowIndex(InvocationContext context,
	    DisabledPerson2EquipmentLinkSearchCriteria criteria, Long searchId) {
		// Sends the id to locate as the third argument, after the same context and criteria pair
		// that getCount and getList take.
		Object[] out = con.invoke(
				SERVICE_QNAME,
				new QName(
						"http://ws.branerix.ru/business/cartography/disabledperson/xsd/",
						"getRowIndex"), new Object[] { context, criteria,
						searchId }, Integer.class);
		return (out == null || out.length == 0) ? null : (Integer) out[0];
	}

	///////////////////////// Работа с шаблоном для критериев /////////

	private DisabledPerson2EquipmentLinkSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object per call, also kept in searchCriteria and replaced on the next
		// call, so returned templates are not shared between callers.
		searchCriteria = new DisabledPerson2EquipmentLinkSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// Works only on DisabledPerson2EquipmentLink instances; other types raise
		// ClassCastException and null raises NullPointerException.
		return ((DisabledPerson2EquipmentLink) object).getId();
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long _searchId) {
		// The context cast goes through Object because the interface and ws.objects
		// InvocationContext types are distinct; the criteria must be
		// DisabledPerson2EquipmentLinkSearchCriteria or a ClassCastException follows.
		return getRowIndex(
				(InvocationContext) (Object) context,
				(DisabledPerson2EquipmentLinkSearchCriteria) criteria,
				_searchId);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getList(
				(InvocationContext) (Object) context,
				(DisabledPerson2EquipmentLinkSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getCount(
				(InvocationContext) (Object) context,
				(DisabledPerson2EquipmentLinkSearchCriteria) criteria);
	}

	@Override
	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Object item) {
		// Returns the link decoded from the service reply, or null, so callers should use this
		// result instead of the item they passed in.
		return save((InvocationContext) (Object) context,
				(DisabledPerson2EquipmentLink) item);
	}

	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long itemId) {
		delete((InvocationContext) (Object) context, itemId);
	}

	@Override
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long itemId) {
		// Maps to the remote erase, which the class documentation describes as final deletion, as
		// opposed to delete above.
		erase((InvocationContext) (Object) context, itemId);
	}

	@Override
	public DisabledPerson2EquipmentLink _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// The template must extend CommonSearchCriteria for setCount and setIdList to be
		// available.
		CommonSearchCriteria criteria = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		criteria.setCount(1);
		criteria.setIdList(new Long[] { id });
		// For id 9 the list request carries idList {9} and count 1, so one matching link is asked
		// for through the generic list path.
		SearchResultList foundList = (SearchResultList) _universalLoadList(
				context, criteria);
		// A null list or one whose isEmpty is true gives null; otherwise element 0 of getObjList
		// is returned and any extra rows are ignored.
		if (foundList != null && !foundList.isEmpty()) {
			return (DisabledPerson2EquipmentLink) foundList.getObjList()[0];
		}
		return null;
	}
}
