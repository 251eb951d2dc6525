/*
 * Exposes a measurement-units SOAP service as typed Java methods by routing each call through one
 * SOAPConnection. The constructor creates the connection and registers package-to-namespace pairs.
 * Each operation method then builds its operation QName, names its arguments param0, param1 and so
 * on, and passes them with the expected result class to invoke. Void operations pass a null class.
 * The _universal methods adapt the generic list-proxy interface: they cast the generic context,
 * criteria and object arguments to the concrete types and hand them to the typed operations, and
 * _universalGetCurrentObject combines the criteria template with the list call to fetch one
 * entity.
 */
package ru.branerix.android.soap.proxy.vms;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;

public class MeasurementUnitsWSProxy implements
		ru.branerix.ws.proxy.UniversalListProxy {

	/**
	 * Shared by every operation of this proxy; the constructor creates it and gives it its
	 * namespace mappings, so subclasses that use it directly find it already set up.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the service argument of every invoke; each operation QName is built per call under
	 * a separate namespace string, so editing one string leaves the other unchanged.
	 */
	protected javax.xml.namespace.QName serviceQName = new javax.xml.namespace.QName(
			"http://ws.branerix.ru/business/vms/directories/Mmeasurementunits/",
			"MeasurementUnitsWS");

	public MeasurementUnitsWSProxy() {
		// Delegates to the URL constructor so the namespace registrations run on both construction
		// paths.
		this("http://localhost:9393/vms-ws/services/");
	}

	public MeasurementUnitsWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// These registrations run inside the constructor, so they are in place before any
		// operation method can call invoke.
		con.registerNamespace("ru.branerix.ws.objects",
				"http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",
				"http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",
				"http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");

	}

	public void delete(ru.branerix.ws.objects.InvocationContext param0,
			java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {

		// The result class is null and the return value of invoke is ignored; delete and erase
		// send the same context and id and differ only in the operation name.
		con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/directories/measurementunits/xsd/",
						"delete"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);

	}

	public ru.branerix.ws.objects.vms.entities.MeasurementUnits save(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.entities.MeasurementUnits param1)
			throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/directories/measurementunits/xsd/",
						"save"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 },
				ru.branerix.ws.objects.vms.entities.MeasurementUnits.class);

		// A null result passes the cast as null; a response of any other type raises
		// ClassCastException here.
		return (ru.branerix.ws.objects.vms.entities.MeasurementUnits) o;

	}

	public void erase(ru.branerix.ws.objects.InvocationContext param0,
			java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {

		con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/directories/measurementunits/xsd/",
						"erase"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);

	}

	public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1)
			throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/directories/measurementunits/xsd/",
						"getCount"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, java.lang.Integer.class);

		return (java.lang.Integer) o;

	}

	public ru.branerix.ws.objects.SearchResultList getList(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1)
			throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/directories/measurementunits/xsd/",
						"getList"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 },
				ru.branerix.ws.objects.SearchResultList.class);

		return (ru.branerix.ws.objects.SearchResultList) o;

	}

	public java.lang.Integer getRowIndex(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1,
			java.lang.Long param2) throws ru.branerix.client.soap.SOAPException {

		// The names array and the values array are matched by position, so criteria must stay
		// second and id third in both.
		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/directories/measurementunits/xsd/",
						"getRowIndex"), new String[] { "param0", "param1",
						"param2" }, new Object[] { param0, param1, param2 },
				java.lang.Integer.class);

		return (java.lang.Integer) o;

	}

	@Override
	public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns a new object on each call, so a caller can set its id list without affecting any
		// other caller.
		return new ru.branerix.ws.objects.core.DirectoriesSearchCriteria();
	}

	public java.lang.Long _universalGetId(Object object) {
		// Throws ClassCastException for an object that is not a MeasurementUnits and
		// NullPointerException for null.
		return ((ru.branerix.ws.objects.vms.entities.MeasurementUnits) object)
				.getId();
	}

	public java.lang.Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria)
			throws SOAPException {
		// The cast through Object lets the compiler accept the change from the interface context
		// to the concrete InvocationContext class. At run time the argument must really be that
		// class and the criteria a DirectoriesSearchCriteria, or ClassCastException is thrown
		// before any request is sent.
		return getCount(
				(ru.branerix.ws.objects.InvocationContext) (Object) context,
				(ru.branerix.ws.objects.core.DirectoriesSearchCriteria) criteria);
	}

	public java.lang.Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria, Long id)
			throws SOAPException {
		return getRowIndex(
				(ru.branerix.ws.objects.InvocationContext) (Object) context,
				(ru.branerix.ws.objects.core.DirectoriesSearchCriteria) criteria,
				id);
	}

	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria)
			throws SOAPException {
		return getList(
				(ru.branerix.ws.objects.InvocationContext) (Object) context,
				(ru.branerix.ws.objects.core.DirectoriesSearchCriteria) criteria);
	}

	@Override
	public ru.branerix.ws.objects.vms.entities.MeasurementUnits _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			java.lang.Long id) throws SOAPException {
		// Looks up one entity by id through the list operation. For id 7 the template criteria
		// gets the id list {7} and getList runs; the template's type matches the cast in
		// _universalLoadList. An empty result yields null, and otherwise only the first element is
		// returned, even if several match.
		ru.branerix.ws.objects.CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new java.lang.Long[] { id });
		ru.branerix.ws.proxy.interfaces.ISearchResultList list = _universalLoadList(
				context, sc);
		return (ru.branerix.ws.objects.vms.entities.MeasurementUnits) (list
				.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) throws SOAPException {
		// Returns the object decoded from the save response rather than the argument, typed as
		// Object for the generic interface.
		return save(
				(ru.branerix.ws.objects.InvocationContext) (Object) context,
				(ru.branerix.ws.objects.vms.entities.MeasurementUnits) object);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		delete((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		erase((ru.branerix.ws.objects.InvocationContext) (Object) context, id);

	}
}
