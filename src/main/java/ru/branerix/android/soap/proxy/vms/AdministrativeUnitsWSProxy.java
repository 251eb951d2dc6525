/*
 * Client-side proxy for AdministrativeUnits records that turns typed create, read, update and
 * delete calls into operations on one remote SOAP service, through one SOAPConnection built in the
 * constructor. Its service sits directly under the vms namespace rather than under directories,
 * and its searches take AdministrativeUnitsSearchCriteria. The typed methods build each operation
 * QName in the service's xsd namespace and send arguments by position. The _universal methods
 * fulfil the generic UniversalListProxy contract by casting arguments to the concrete types and
 * calling the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AdministrativeUnitsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdministrativeUnits;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AdministrativeUnitsWSProxy implements UniversalListProxy {

	/**
	 * Created once in the constructor and used by every operation, so all of them share its
	 * endpoint and namespace registrations.
	 */
	protected SOAPConnection con;

	/**
	 * Service identifier given as the first argument of every invoke; operation names come from
	 * its xsd sub-namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/administrativeunits/", "AdministrativeUnitsWS");

	public AdministrativeUnitsWSProxy() {
		// Forwards to the URL constructor with a fixed default endpoint, keeping the setup in one
		// place.
		this("http://localhost:9393/vms-ws/services/");
	}

	public AdministrativeUnitsWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Links each Java package of the exchanged objects to an XML namespace on the connection,
		// done before any operation can run.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext context, Long id) throws SOAPException {
		// The null result class and ignored return mean nothing is read back; failures come only
		// as SOAPException.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/administrativeunits/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}

	public AdministrativeUnits save(InvocationContext context, AdministrativeUnits entity) throws SOAPException {
		// Arguments are bound by index to param0 and param1, so reordering either array changes
		// what the service receives.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/administrativeunits/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, entity}, AdministrativeUnits.class);
		return (AdministrativeUnits)result;
	}

	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/administrativeunits/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}

	public Integer getCount(InvocationContext context, AdministrativeUnitsSearchCriteria criteria) throws SOAPException {
		// ClassCastException is thrown here if invoke returns something other than an Integer.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/administrativeunits/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
		return (Integer)result;
	}

	public SearchResultList getList(InvocationContext context, AdministrativeUnitsSearchCriteria criteria) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/administrativeunits/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
		return (SearchResultList)result;
	}

	public Integer getRowIndex(InvocationContext context, AdministrativeUnitsSearchCriteria criteria, Long id) throws SOAPException {
		// Context, criteria and id go out as param0, param1 and param2, in that order.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/administrativeunits/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, id}, Integer.class);
		return (Integer)result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Each call builds a new AdministrativeUnitsSearchCriteria, so one caller filling it in
		// does not affect another.
		return new AdministrativeUnitsSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// The cast throws ClassCastException for any object that is not an AdministrativeUnits.
		return ((AdministrativeUnits)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// Going through Object moves the check between the two InvocationContext types to run
		// time; a mismatched context or criteria type throws ClassCastException.
		return getCount((InvocationContext) (Object) context, (AdministrativeUnitsSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (AdministrativeUnitsSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) (Object) context, (AdministrativeUnitsSearchCriteria) criteria);
	}

	@Override
	public AdministrativeUnits _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Using the template makes sure the criteria is an AdministrativeUnitsSearchCriteria, as
		// the cast in _universalLoadList needs.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		// For id 15 the search is narrowed to {15}; an empty list gives null, otherwise element 0
		// is returned and any extra elements are ignored.
		return (AdministrativeUnits)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// Hands back the result of the remote save, not the entity that was passed in.
		return save((InvocationContext) (Object) context, (AdministrativeUnits) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}

}
