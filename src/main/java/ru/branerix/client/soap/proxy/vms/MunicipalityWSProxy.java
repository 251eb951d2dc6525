/*
 * Client-side proxy for a SOAP service that handles Municipality records. Each typed method builds
 * an operation QName in the service's xsd namespace, passes its arguments as an Object array to
 * the shared ServicesConnection, and casts the first returned object to the expected type. The
 * _universal methods adapt the generic UniversalListProxy contract by casting interface-typed
 * context and criteria to the concrete classes and delegating to the typed methods. A single
 * record is fetched by reusing the list call with a criteria template narrowed to one id. The
 * connection given to the constructor is what every call goes through.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.MunicipalitySearchCriteria;
import ru.branerix.ws.objects.vms.entities.Municipality;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class MunicipalityWSProxy implements UniversalListProxy {

	/**
	 * Service name paired with every operation QName below; the operations use the same namespace
	 * with an extra xsd/ segment.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/subject/municipality/", "MunicipalityWS");
	protected ServicesConnection con;

	/**
	 * Holds the template last built by _getSearchCriteriaTemplate; each call replaces it.
	 */
	private MunicipalitySearchCriteria searchCriteria;

	public MunicipalityWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Concrete subclass that fixes the generic element type, so a Class literal exists to hand to
	 * invoke; a parameterized SearchResultList<Municipality> cannot supply one.
	 */
	public static final class SearchResultListMunicipality
		extends ru.branerix.ws.objects.SearchResultList<Municipality>{};

	public void delete(
		InvocationContext listInfo,
		Long id) {

		// Passes null as the result type because no value is read back from this operation.
		con.invokeVoid(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/subject/municipality/xsd/", "delete"),
			new Object[]{ listInfo, id }, null);

	}

	public Municipality save(
		InvocationContext listInfo,
		Municipality entityObject) {

		Object[] _objs = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/subject/municipality/xsd/", "save"),
			new Object[]{ listInfo, entityObject }, Municipality.class);

		// A null or empty reply yields null rather than an exception, and only the first returned
		// object is used.
		if(_objs == null || _objs.length == 0) return null;
		return (Municipality)_objs[0];

	}

	public void erase(
		InvocationContext listInfo,
		Long id) {

		// Sent as its own operation name, separate from delete, with the same context-and-id
		// arguments.
		con.invokeVoid(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/subject/municipality/xsd/", "erase"),
			new Object[]{ listInfo, id }, null);

	}

	public Integer getCount(
		InvocationContext listInfo,
		MunicipalitySearchCriteria filter) {

		Object[] _objs = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/subject/municipality/xsd/", "getCount"),
			new Object[]{ listInfo, filter }, Integer.class);

		if(_objs == null || _objs.length == 0) return null;
		return (Integer)_objs[0];

	}

	public SearchResultListMunicipality getList(
		InvocationContext listInfo,
		MunicipalitySearchCriteria filter) {

		Object[] _objs = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/subject/municipality/xsd/", "getList"),
			new Object[]{ listInfo, filter }, SearchResultListMunicipality.class);

		if(_objs == null || _objs.length == 0) return null;
		return (SearchResultListMunicipality)_objs[0];

	}

	public Integer getRowIndex(
		InvocationContext listInfo,
		MunicipalitySearchCriteria filter,
		Long currentObjectId) {

		// Sends currentObjectId alongside the filter, and reads the reply as an Integer, or null
		// when nothing comes back.
		Object[] _objs = con.invoke(SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/subject/municipality/xsd/", "getRowIndex"),
			new Object[]{ listInfo, filter, currentObjectId }, Integer.class);

		if(_objs == null || _objs.length == 0) return null;
		return (Integer)_objs[0];

	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object is built on every call, so mutating the returned template does not
		// alter one handed out earlier.
		searchCriteria = new MunicipalitySearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object entityObject) {
		// Throws ClassCastException for anything that is not a Municipality.
		return ((Municipality)entityObject).getId();
	}

	public Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		ISearchCriteria filter) {
		// The casts require the concrete InvocationContext and MunicipalitySearchCriteria; any
		// other implementation fails with ClassCastException before a request is sent.
		return getCount((InvocationContext)listInfo, (MunicipalitySearchCriteria)filter);
	}

	public Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		ISearchCriteria filter,
		Long currentObjectId) {
		return getRowIndex((InvocationContext)listInfo, (MunicipalitySearchCriteria)filter, currentObjectId);
	}

	public ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		ISearchCriteria filter) {
		return getList((InvocationContext)listInfo, (MunicipalitySearchCriteria)filter);
	}

	@Override
	public Municipality _universalGetCurrentObject(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		Long objectId) {
		// Works only because the template is a CommonSearchCriteria, which exposes count and id
		// list. For objectId 42 the request asks for at most 1 row with idList [42]. The first
		// element of the returned list is that record, and null is returned when the reply is null
		// or empty.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{objectId});
		SearchResultList list = (SearchResultList)_universalLoadList(listInfo, _sc);
		if(list == null || list.isEmpty()) return null;
		return (Municipality)list.getObjList()[0];
	}

	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		Object entityObject) {
		// The entity is cast to Municipality, and the saved object returned by the service is
		// passed back as a plain Object.
		return save((InvocationContext)listInfo, (Municipality)entityObject);
	}

	public void _universalDelete(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		Long objectId) {
		delete((InvocationContext)listInfo, objectId);
	}

	public void _universalErase(
		ru.branerix.ws.proxy.interfaces.InvocationContext listInfo,
		Long objectId) {
		erase((InvocationContext)listInfo, objectId);
	}
}
