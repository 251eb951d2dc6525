/*
 * Wraps the SOAP service for AddressTranslation entries behind typed methods that all go through
 * one ServicesConnection, naming each operation with a QName in the service's xsd namespace. Calls
 * with replies unwrap element 0 of the returned array and give null when the array is null or
 * empty. delete and erase send only the context and id, using invokeVoid with a null result class.
 * The _universal methods implement UniversalListProxy by casting their generic arguments down to
 * the ws.objects context, AddressTranslationSearchCriteria and AddressTranslation, so mismatched
 * objects fail with ClassCastException.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AddressTranslationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AddressTranslation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AddressTranslationWSProxy implements UniversalListProxy {

	public final static QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/directories/addresstranslation/",
			"AddressTranslationWS");

	/**
	 * invoke needs a Class for the list reply, and only a named subclass like this one can carry
	 * the AddressTranslation element type in a class literal.
	 */
	@SuppressWarnings("serial")
	public static final class SearchResultListAddressTranslation extends
			SearchResultList<AddressTranslation> {
	}

	protected ServicesConnection con;

	public AddressTranslationWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * delete and erase differ only in the operation name sent; both pass the context and id and
	 * use invokeVoid with no result class.
	 */
	public void delete(InvocationContext inv, java.lang.Long id) {
		con
				.invokeVoid(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/directories/addresstranslation/xsd/",
								"delete"), new Object[] { inv, id }, null);
	}

	public AddressTranslation save(InvocationContext inv, AddressTranslation entity) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/directories/addresstranslation/xsd/",
								"save"), new Object[] { inv, entity },
						AddressTranslation.class);
		// This guard runs before the cast: a missing or zero-length reply gives null, while a
		// non-AddressTranslation element 0 would throw ClassCastException.
		if (res == null || res.length == 0)
			return null;
		return (AddressTranslation) res[0];
	}

	public void erase(InvocationContext inv, java.lang.Long id) {
		con
				.invokeVoid(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/directories/addresstranslation/xsd/",
								"erase"), new Object[] { inv, id }, null);
	}

	public Integer getCount(InvocationContext inv,
			AddressTranslationSearchCriteria sc) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/directories/addresstranslation/xsd/",
								"getCount"), new Object[] { inv, sc },
						Integer.class);
		if (res == null || res.length == 0)
			return null;
		return (Integer) res[0];
	}

	public SearchResultListAddressTranslation getList(InvocationContext inv,
			AddressTranslationSearchCriteria sc) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/directories/addresstranslation/xsd/",
								"getList"), new Object[] { inv, sc },
						SearchResultListAddressTranslation.class);
		if (res == null || res.length == 0)
			return null;
		return (SearchResultListAddressTranslation) res[0];
	}

	public Integer getRowIndex(InvocationContext inv,
			AddressTranslationSearchCriteria sc, java.lang.Long id) {
		Object[] res = con
				.invoke(
						SERVICE_QNAME,
						new QName(
								"http://ws.branerix.ru/business/vms/directories/addresstranslation/xsd/",
								"getRowIndex"), new Object[] { inv, sc, id },
						Integer.class);
		if (res == null || res.length == 0)
			return null;
		return (Integer) res[0];
	}

	/* ISearchCriteria */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// The template is built anew on every call and also kept in the searchCriteria field,
		// which the next call overwrites.
		searchCriteria = new AddressTranslationSearchCriteria();
		return searchCriteria;
	}

	private AddressTranslationSearchCriteria searchCriteria;

	/* UniversalListProxy */
	public java.lang.Long _universalGetId(Object entity) {
		return ((AddressTranslation) entity).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			ISearchCriteria sc) {
		return getCount((InvocationContext) (Object) inv,
				(AddressTranslationSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext) (Object) inv,
				(AddressTranslationSearchCriteria) sc, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv,
			ISearchCriteria sc) {
		// The result is a SearchResultListAddressTranslation, which is what lets
		// _universalGetCurrentObject treat it as a SearchResultList; a null reply passes through
		// as null.
		return getList((InvocationContext) (Object) inv,
				(AddressTranslationSearchCriteria) sc);
	}

	@Override
	public AddressTranslation _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv, Long id) {
		// Requests a single entity by setting count to 1 and the id list to just the given id; for
		// example, id 7 gives ids [7]. The cast assumes AddressTranslationSearchCriteria extends
		// CommonSearchCriteria.
		CommonSearchCriteria _sc = ((CommonSearchCriteria) _getSearchCriteriaTemplate());
		{
			_sc.setCount(1);
			_sc.setIdList(new Long[] { id });
		}
		SearchResultList list = (SearchResultList) _universalLoadList(
				inv, _sc);
		// A null list and an empty one both fall through to null; otherwise the first object of
		// getObjList is the result.
		if (list != null && !list.isEmpty()) {
			return (AddressTranslation) list.getObjList()[0];
		}
		return null;
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext inv, Object object) {
		return save((InvocationContext) (Object) inv, (AddressTranslation) object);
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
