/*
 * Proxies a remote SOAP service that saves, deletes, erases, counts, lists and locates
 * AbstractMapEntry2EquipmentLink records. Each typed method puts the invocation context and its
 * arguments into an Object array and sends them through the shared ServicesConnection, using
 * SERVICE_QNAME plus an operation QName. Methods that return a value unwrap the first element of
 * the reply. The _universal methods adapt the UniversalListProxy contract to these typed calls by
 * casting their arguments, and _universalGetCurrentObject combines the criteria template with a
 * list load to fetch one record by id.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.AbstractMapEntry2EquipmentLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry2EquipmentLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AbstractMapEntry2EquipmentLinkWSProxy implements UniversalListProxy {

	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/cartography/mapentrykey/",
			"AbstractMapEntry2EquipmentLinkWS");

	/**
	 * Only _getSearchCriteriaTemplate writes this field, and it replaces it on every call; the
	 * searchCriteria parameters of getCount, getList and getRowIndex shadow this field instead of
	 * reading it.
	 */
	private AbstractMapEntry2EquipmentLinkSearchCriteria searchCriteria;
	/**
	 * getList needs a class literal for a typed result list, and
	 * SearchResultList<AbstractMapEntry2EquipmentLink>.class is not valid Java, so this
	 * non-generic subclass supplies one.
	 */
	public static final class SearchResultListAbstractMapEntry2EquipmentLink extends
			SearchResultList<AbstractMapEntry2EquipmentLink> {

	}
	protected ServicesConnection con;
 
	public AbstractMapEntry2EquipmentLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Void operations pass null in the slot where value-returning calls pass the expected result
	 * class, and nothing from the reply reaches the caller.
	 */
	public void delete(InvocationContext pContext, Long id) {

		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/mapentrykey/xsd/",
				"delete"), new Object[] { pContext, id }, null);

	}

	public AbstractMapEntry2EquipmentLink save(InvocationContext pContext,
			AbstractMapEntry2EquipmentLink object) {

		Object[] value = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/mapentrykey/xsd/",
				"save"), new Object[] { pContext, object },
				AbstractMapEntry2EquipmentLink.class);

		// A null or empty reply gives null; otherwise element 0 is cast, which throws
		// ClassCastException if the reply holds another type.
		if (value == null || value.length == 0)
			 return null;
		else
			 return (AbstractMapEntry2EquipmentLink) value[0];
	}

	public void erase(InvocationContext pContext, Long id) {

		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/mapentrykey/xsd/",
				"erase"), new Object[] { pContext, id }, null);

	}

	public java.lang.Integer getCount(InvocationContext pContext,
			AbstractMapEntry2EquipmentLinkSearchCriteria searchCriteria) {

		Object[] value = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/mapentrykey/xsd/",
				"getCount"), new Object[] { pContext, searchCriteria },
				java.lang.Integer.class);

		// An empty reply gives null, not zero, so unboxing the result into an int would throw
		// NullPointerException.
		if (value == null || value.length == 0)
			 return null;
		else
			 return (java.lang.Integer) value[0];
	}

	public SearchResultListAbstractMapEntry2EquipmentLink getList(InvocationContext pContext,
			AbstractMapEntry2EquipmentLinkSearchCriteria searchCriteria) {

		Object[] value = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/mapentrykey/xsd/",
				"getList"), new Object[] { pContext, searchCriteria },
				SearchResultListAbstractMapEntry2EquipmentLink.class);

		if (value == null || value.length == 0)
			 return null;
		else
			 return (SearchResultListAbstractMapEntry2EquipmentLink) value[0];
	}

	/**
	 * When this is reached through _universalGetRowIndex, value0 is the record id passed there.
	 */
	public java.lang.Integer getRowIndex(InvocationContext pContext,
			AbstractMapEntry2EquipmentLinkSearchCriteria searchCriteria,
			Long value0) {

		Object[] value = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/mapentrykey/xsd/",
				"getRowIndex"), new Object[] { pContext, searchCriteria,
				value0 }, java.lang.Integer.class);

		if (value == null || value.length == 0)
			 return null;
		else
			 return (java.lang.Integer) value[0];
	}

	/**
	 * This operation is not part of UniversalListProxy, so only callers that hold this concrete
	 * proxy type can reach it.
	 */
	public void deleteAllPerson2EquipmentLink(InvocationContext pContext,
			Long id) {

		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/mapentrykey/xsd/",
				"deleteAllPerson2EquipmentLink"), new Object[] { pContext, id },
				null);

	}

	

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {

		searchCriteria = new AbstractMapEntry2EquipmentLinkSearchCriteria();

		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((AbstractMapEntry2EquipmentLink) object).getId();
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext pContext,
			ISearchCriteria pCriteria, Long id) {

		// The cast through Object compiles whatever the relation between the two InvocationContext
		// types. At run time it succeeds only if pContext really is a
		// ru.branerix.ws.objects.InvocationContext, and the same holds for the criteria cast.
		return getRowIndex((InvocationContext) (Object) pContext,
				(AbstractMapEntry2EquipmentLinkSearchCriteria) pCriteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext pContext,
			ISearchCriteria pCriteria) {

		return getList((InvocationContext) (Object) pContext,
				(AbstractMapEntry2EquipmentLinkSearchCriteria) pCriteria);
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext pContext, ISearchCriteria pCriteria) {

		return getCount((InvocationContext) (Object) pContext,
				(AbstractMapEntry2EquipmentLinkSearchCriteria) pCriteria);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext pContext, Object object) {

		return save((InvocationContext) (Object) pContext,
				(AbstractMapEntry2EquipmentLink) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext pContext, Long id) {

		delete((InvocationContext) (Object) pContext, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext pContext, Long id) {

		erase((InvocationContext) (Object) pContext, id);
	}

	/**
	 * For example, objId 42 gives a new template with count 1 and id list [42], which is loaded
	 * through getList. The first object is returned, or null when the reply is null or empty.
	 */
	@Override
	public AbstractMapEntry2EquipmentLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext pContext, Long objId) {

		// This cast throws unless the template type extends CommonSearchCriteria, and the call
		// also replaces the searchCriteria field.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{objId});

		SearchResultList list = (SearchResultList) _universalLoadList(pContext, _sc);

		if (list != null && !list.isEmpty())
			 return (AbstractMapEntry2EquipmentLink)list.getObjList()[0];
		else
			 return null;
	}
}
