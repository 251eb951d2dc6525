/*
 * Forwards record operations and searches for PhoneConnected2Transport entities to a remote
 * service over a shared ServicesConnection. Each typed method names its operation with a QName in
 * the service's xsd namespace and packs its arguments into an Object array in a fixed order. It
 * then unwraps the first element of the reply, giving null when the reply is null or empty. The
 * underscore-prefixed methods let generic list code drive the proxy through UniversalListProxy:
 * they cast interface-typed arguments to the concrete types and delegate to the typed methods.
 * Apart from the connection, the only state is the last criteria template handed out.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PhoneConnected2TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PhoneConnected;
import ru.branerix.ws.objects.vms.entities.PhoneConnected2Transport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PhoneConnected2TransportWSProxy implements UniversalListProxy {

	/**
	 * Each operation QName below uses this namespace with "xsd/" appended, so a namespace change
	 * must be repeated in every method.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/phone/", "PhoneConnected2TransportWS");
	protected ServicesConnection con;
	private PhoneConnected2TransportSearchCriteria searchCriteria;

	public PhoneConnected2TransportWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Lets getList pass a class literal as the expected reply type, because a parameterized type
	 * such as SearchResultList<PhoneConnected2Transport> has no class literal of its own in Java.
	 */
	public static final class SearchResultListPhoneConnected2Transport
			extends SearchResultList<PhoneConnected2Transport> {
	}

	/**
	 * No value is read back, so null fills the slot where invoke takes the expected result class.
	 */
	public void delete(final InvocationContext invocationContext, final Long phoneConnected2TransportId) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "delete"),
				new Object[] { invocationContext, phoneConnected2TransportId }, null);
	}

	public PhoneConnected2Transport save(final InvocationContext invocationContext,
			final PhoneConnected2Transport entity) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "save"),
				new Object[] { invocationContext, entity }, PhoneConnected2Transport.class);
		// A null or empty reply becomes null, so callers must handle null; if the reply holds
		// several elements, only index 0 is used.
		if (result == null || result.length == 0)
			return null;
		return (PhoneConnected2Transport) result[0];
	}

	public void erase(final InvocationContext invocationContext, final Long phoneConnected2TransportId) {
		con.invokeVoid(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "erase"),
				new Object[] { invocationContext, phoneConnected2TransportId }, null);
	}

	public Integer getCount(final InvocationContext invocationContext,
			final PhoneConnected2TransportSearchCriteria searchCriteria) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "getCount"),
				new Object[] { invocationContext, searchCriteria }, Integer.class);
		if (result == null || result.length == 0)
			return null;
		return (Integer) result[0];
	}

	public SearchResultListPhoneConnected2Transport getList(final InvocationContext invocationContext,
			final PhoneConnected2TransportSearchCriteria searchCriteria) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "getList"),
				new Object[] { invocationContext, searchCriteria }, SearchResultListPhoneConnected2Transport.class);
		if (result == null || result.length == 0)
			return null;
		return (SearchResultListPhoneConnected2Transport) result[0];
	}

	public Integer getRowIndex(final InvocationContext invocationContext,
			final PhoneConnected2TransportSearchCriteria searchCriteria, final Long currentId) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "getRowIndex"),
				new Object[] { invocationContext, searchCriteria, currentId }, Integer.class);
		if (result == null || result.length == 0)
			return null;
		return (Integer) result[0];
	}

	/**
	 * Takes a plain search string rather than criteria and expects an array type, so the first
	 * reply element is cast to PhoneConnected[] and not to a single entity.
	 */
	public PhoneConnected[] getPhoneConnected(final InvocationContext invocationContext, final String searchNumber) {
		final Object[] result = con.invoke(
				SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "getPhoneConnected"),
				new Object[] { invocationContext, searchNumber }, PhoneConnected[].class);
		if (result == null || result.length == 0)
			return null;
		return (PhoneConnected[]) result[0];
	}

	@Override
	public ru.branerix.ws.proxy.interfaces.ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call builds a fresh criteria object and overwrites the field, so filters set on an
		// earlier template never reach a later request.
		searchCriteria = new PhoneConnected2TransportSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(final Object object) {
		return ((PhoneConnected2Transport) object).getId();
	}

	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) {
		// Casting through Object lets this compile whatever the relation of the two
		// InvocationContext types. At run time the argument must still be a
		// ru.branerix.ws.objects.InvocationContext or null, and the criteria a
		// PhoneConnected2TransportSearchCriteria, or a ClassCastException is thrown.
		return getCount((InvocationContext) (Object) invocationContext, (PhoneConnected2TransportSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, final Long currentId) {
		return getRowIndex((InvocationContext) (Object) invocationContext, (PhoneConnected2TransportSearchCriteria) searchCriteria, currentId);
	}

	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) invocationContext, (PhoneConnected2TransportSearchCriteria) searchCriteria);
	}

	@Override
	public PhoneConnected2Transport _universalGetCurrentObject(
			final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, final Long currentId) {
		// Requires the template to be a CommonSearchCriteria, or the cast throws
		// ClassCastException.
		final CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Example: currentId 42 gives count 1 and id list {42}. A null or empty result list then
		// yields null; otherwise the first element of getObjList is returned.
		_sc.setCount(1);
		_sc.setIdList(new Long[] { currentId });
		@SuppressWarnings("rawtypes")
		final SearchResultList list = (SearchResultList) _universalLoadList(
				invocationContext, _sc);
		return (list == null || list.isEmpty() ? null : (PhoneConnected2Transport) list.getObjList()[0]);
	}

	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			final Object entity) {
		// Casts the untyped entity, so an object of the wrong type throws ClassCastException
		// before any remote call.
		return save((InvocationContext) (Object) invocationContext,
				(PhoneConnected2Transport) entity);
	}

	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, final Long id) {
		delete((InvocationContext) (Object) invocationContext, id);
	}

	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, final Long id) {
		erase((InvocationContext) (Object) invocationContext, id);
	}

}
