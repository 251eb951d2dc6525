/*
 * Client-side proxy that maps typed create, read, update and delete calls for
 * AdministrativeUnitsType records onto operations of one remote SOAP service, all sent through a
 * single SOAPConnection built in the constructor. Unlike proxies with entity-specific criteria,
 * its searches take the general DirectoriesSearchCriteria. Each typed method builds its operation
 * QName in the service's xsd namespace and passes arguments by position. The _universal methods
 * serve the generic UniversalListProxy contract by casting arguments to the concrete types and
 * delegating to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdministrativeUnitsType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AdministrativeUnitsTypeWSProxy implements UniversalListProxy {

	/**
	 * One connection per proxy, shared by every operation; it holds the endpoint and the namespace
	 * registrations made in the constructor.
	 */
	protected SOAPConnection con;

	/**
	 * Identifies the remote service on every invoke; the operation QNames sit in its xsd
	 * sub-namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/administrativeunitstype/", "AdministrativeUnitsTypeWS");

	public AdministrativeUnitsTypeWSProxy() {
		// Delegates to the URL constructor with a fixed default endpoint, so the namespace setup
		// is written once.
		this("http://localhost:9393/vms-ws/services/");
	}

	public AdministrativeUnitsTypeWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Maps each Java package of the exchanged objects to an XML namespace on the connection,
		// and this runs before any operation is invoked.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext context, Long id) throws SOAPException {
		// A null result class and a discarded return mean this call yields nothing; errors arrive
		// only as SOAPException.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/administrativeunitstype/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}

	public AdministrativeUnitsType save(InvocationContext context, AdministrativeUnitsType entity) throws SOAPException {
		// Names and values are paired by index, so the two arrays must stay in the same order and
		// length.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/administrativeunitstype/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, entity}, AdministrativeUnitsType.class);
		return (AdministrativeUnitsType)result;
	}

	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/administrativeunitstype/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}

	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		// The cast fails with ClassCastException if invoke returns anything but an Integer.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/administrativeunitstype/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
		return (Integer)result;
	}

	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/administrativeunitstype/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
		return (SearchResultList)result;
	}

	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) throws SOAPException {
		// Sends context, criteria and id as param0 to param2, in that order.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/administrativeunitstype/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, id}, Integer.class);
		return (Integer)result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns a new DirectoriesSearchCriteria each time, so callers can fill it in without
		// affecting one another.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// Any object that is not an AdministrativeUnitsType makes this cast throw
		// ClassCastException.
		return ((AdministrativeUnitsType)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The cast through Object defers the check between the two InvocationContext types to run
		// time, where a wrong context or criteria type throws ClassCastException.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public AdministrativeUnitsType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// The template yields a DirectoriesSearchCriteria, which is what the cast in
		// _universalLoadList expects.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		// With id 7 the search is limited to {7}; no match gives null, otherwise the first element
		// is returned and any others are dropped.
		return (AdministrativeUnitsType)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// Passes back whatever the remote save returns rather than the entity given.
		return save((InvocationContext) (Object) context, (AdministrativeUnitsType) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}

}
