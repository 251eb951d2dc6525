/*
 * Relays SOAP calls for AdditionalValueFields records through a ServicesConnection. Each typed
 * method packs its arguments into an Object array, names an operation in the service's xsd
 * namespace, and unwraps element 0 of the reply. The _universal methods let generic list code
 * reach those typed methods by casting contexts, criteria and entities, so the objects passed in
 * must be the concrete types used here. _universalGetCurrentObject chains
 * _getSearchCriteriaTemplate and _universalLoadList to fetch one record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AdditionalValueFieldsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdditionalValueFields;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AdditionalValueFieldsWSProxy implements UniversalListProxy {

	public final static QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/additionalfields/",
			"AdditionalValueFieldsWS");

	/**
	 * A concrete subclass fixes the element type so getList can hand invoke a class literal; a
	 * parameterized type such as SearchResultList<AdditionalValueFields> has no .class of its own.
	 */
	@SuppressWarnings("serial")
	public static final class SearchResultListAdditionalValueFields extends
			SearchResultList<AdditionalValueFields> {
	}

	/**
	 * Set once by the constructor and shared by every remote call. It is not checked, so a null
	 * connection surfaces as a NullPointerException on the first call.
	 */
	protected ServicesConnection con;

	public AdditionalValueFieldsWSProxy(ServicesConnection con) {
		this.con = con;
	}

	public void delete(InvocationContext inv, java.lang.Long id) {
		con
				.invokeVoid(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/additionalfields/xsd/",
								"delete"), new Object[] { inv, id },
						null);
	}

	public AdditionalValueFields save(InvocationContext inv,
			AdditionalValueFields entity) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/additionalfields/xsd/",
								"save"), new Object[] { inv, entity },
						AdditionalValueFields.class);
		// A null or empty reply returns null rather than indexing into it, so callers of save must
		// be ready for a null result.
		if (res == null || res.length == 0)
			return null;
		return (AdditionalValueFields) res[0];
	}

	public void erase(InvocationContext inv, java.lang.Long id) {
		con
				.invokeVoid(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/additionalfields/xsd/",
								"erase"), new Object[] { inv, id },
						null);
	}

	public Integer getCount(InvocationContext inv,
			AdditionalValueFieldsSearchCriteria sc) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/additionalfields/xsd/",
								"getCount"), new Object[] { inv, sc },
						Integer.class);
		if (res == null || res.length == 0)
			return null;
		return (Integer) res[0];
	}

	public SearchResultListAdditionalValueFields getList(InvocationContext inv,
			AdditionalValueFieldsSearchCriteria sc) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/additionalfields/xsd/",
								"getList"), new Object[] { inv, sc },
						SearchResultListAdditionalValueFields.class);
		if (res == null || res.length == 0)
			return null;
		return (SearchResultListAdditionalValueFields) res[0];
	}

	public Integer getRowIndex(InvocationContext inv,
			AdditionalValueFieldsSearchCriteria sc, java.lang.Long id) {
		// The criteria and id go as the second and third arguments, after the context, in that
		// order.
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/additionalfields/xsd/",
								"getRowIndex"), new Object[] { inv, sc,
								id }, Integer.class);
		if (res == null || res.length == 0)
			return null;
		return (Integer) res[0];
	}

	/* ISearchCriteria */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Every call stores and returns a fresh, empty criteria object, replacing any earlier one.
		searchCriteria = new AdditionalValueFieldsSearchCriteria();
		return searchCriteria;
	}

	private AdditionalValueFieldsSearchCriteria searchCriteria;

	/* UniversalListProxy */
	public java.lang.Long _universalGetId(Object entity) {
		return ((AdditionalValueFields) entity).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			ISearchCriteria sc) {
		// The hop through Object lets the context cast compile whatever the relation between the
		// two InvocationContext types. It succeeds at runtime only when inv really is a
		// ru.branerix.ws.objects.InvocationContext, and otherwise throws ClassCastException.
		return getCount((InvocationContext) (Object) inv,
				(AdditionalValueFieldsSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext) (Object) inv,
				(AdditionalValueFieldsSearchCriteria) sc, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			ISearchCriteria sc) {
		return getList((InvocationContext) (Object) inv,
				(AdditionalValueFieldsSearchCriteria) sc);
	}

	@Override
	public AdditionalValueFields _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv, Long id) {
		// The template must be a CommonSearchCriteria subclass for this cast to hold. For id 42
		// the criteria carry count 1 and ids [42]. A null or empty list then returns null;
		// otherwise element 0 of getObjList is returned.
		CommonSearchCriteria _sc = ((CommonSearchCriteria) _getSearchCriteriaTemplate());
		{
			_sc.setCount(1);
			_sc.setIdList(new Long[] { id });
		}
		SearchResultList list = (SearchResultList) _universalLoadList(
				inv, _sc);
		if (list != null && !list.isEmpty()) {
			return (AdditionalValueFields) list.getObjList()[0];
		}
		return null;
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv, Object object) {
		return save((InvocationContext) (Object) inv, (AdditionalValueFields) object);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			java.lang.Long entityId) {
		delete((InvocationContext) (Object) inv, entityId);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			java.lang.Long entityId) {
		erase((InvocationContext) (Object) inv, entityId);
	}
}
