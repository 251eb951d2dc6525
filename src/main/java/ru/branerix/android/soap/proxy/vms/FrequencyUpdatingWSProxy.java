/*
 * Remote save, delete, erase, count and list access for FrequencyUpdating records over SOAP, plus
 * an adapter so generic list code can drive them through UniversalListProxy. Each typed method
 * makes one invoke on the shared connection, with positional param names and a fixed result class.
 * The underscore methods cast the interface-typed context and criteria to concrete types and
 * forward to the typed methods. Lookup by id has no service operation of its own here: it is
 * assembled from the criteria template and getList, so the criteria must be
 * DirectoriesSearchCriteria.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.geo.entities.FrequencyUpdating;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class FrequencyUpdatingWSProxy implements UniversalListProxy {

	/**
	 * Connection shared by all operations; it is set only in the URL constructor.
	 */
	protected SOAPConnection con;

	protected QName serviceQName = new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/", "FrequencyUpdatingWS");

	public FrequencyUpdatingWSProxy() {
		// The no-argument form always targets a fixed local endpoint.
		this("http://localhost:9393/vms-ws/services/");
	}

	public FrequencyUpdatingWSProxy(String endPointURL) {
		// The connection has to exist before any namespace can be registered on it, so it is
		// created first.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		// The geo packages are registered in addition to core and vms because FrequencyUpdating
		// comes from ru.branerix.ws.objects.geo.entities. Without them its fields cannot be mapped.
		con.registerNamespace("ru.branerix.ws.objects.geo", "http://ws.branerix.ru/objects/geo/");
		con.registerNamespace("ru.branerix.ws.objects.geo.entities", "http://ws.branerix.ru/objects/geo/entities/");
	}

	public void delete(InvocationContext param, java.lang.Long param1)
			throws SOAPException {
		// Null is passed as the result type and the return value of invoke is dropped, so the
		// caller learns only whether a SOAPException was raised.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param, param1 }, null);
	}

	public FrequencyUpdating save(InvocationContext param, FrequencyUpdating param1)
			throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param, param1 },
				FrequencyUpdating.class);
		return (FrequencyUpdating) ret;
	}

	public void erase(InvocationContext param, java.lang.Long param1)
			throws SOAPException {
		// Takes the same arguments as delete but is a separate operation; the service decides how
		// the two differ.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param, param1 }, null);
	}

	public java.lang.Integer getCount(InvocationContext param, DirectoriesSearchCriteria param1)
			throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param, param1 },
				java.lang.Integer.class);
		return (java.lang.Integer) ret;
	}

	public ru.branerix.ws.objects.SearchResultList getList(InvocationContext param, DirectoriesSearchCriteria param1)
			throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param, param1 },
				SearchResultList.class);
		return (SearchResultList) ret;
	}

	public java.lang.Integer getRowIndex(InvocationContext param, DirectoriesSearchCriteria param1, java.lang.Long param2)
			throws SOAPException {
		// Sends the criteria together with a Long as param2 and returns the Integer the service
		// computes for them.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] {
				param, param1, param2 }, java.lang.Integer.class);
		return (java.lang.Integer) ret;
	}

	// supportive methods for UniversalListProxy interface

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new object is made on each call, so callers can fill it freely; its type matches the
		// casts in the universal methods.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// Anything other than a FrequencyUpdating causes ClassCastException, and a null argument
		// causes NullPointerException.
		return ((FrequencyUpdating) object).getId();
	}

	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param, ISearchCriteria param1)
			throws SOAPException {
		// The context is cast through Object to the objects InvocationContext; at run time it must
		// be that class or ClassCastException follows, and the criteria likewise must be
		// DirectoriesSearchCriteria.
		return getCount((InvocationContext) (Object) param, (DirectoriesSearchCriteria) param1);
	}

	@Override
	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param, ISearchCriteria param1, java.lang.Long param2)
			throws SOAPException {
		return getRowIndex((InvocationContext) (Object) param, (DirectoriesSearchCriteria) param1, param2);
	}

	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param, ISearchCriteria param1) throws SOAPException {
		// SearchResultList is returned as ISearchResultList, so it needs no conversion.
		return getList((InvocationContext) (Object) param, (DirectoriesSearchCriteria) param1);
	}

	@Override
	public FrequencyUpdating _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext param, java.lang.Long param1) throws SOAPException {
		// Example: for id 42 the template gets idList [42], the list loads through
		// _universalLoadList, and element 0 is returned. If the result is empty the method returns
		// null instead of throwing.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { param1 });
		ru.branerix.ws.proxy.interfaces.ISearchResultList list = _universalLoadList(param, sc);
		// Only the first element is used, even if the service returns more than one.
		return (FrequencyUpdating) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public java.lang.Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param, java.lang.Object param1)
			throws SOAPException {
		// The result is the object decoded from the service reply, not the argument that was
		// passed in.
		return save((InvocationContext) (Object) param, (FrequencyUpdating) param1);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param, Long id) throws SOAPException {
		delete((InvocationContext) (Object) param, id);
	}

	/**
	 * Forwards to erase, not delete; generic callers choose between the two by calling the
	 * matching universal method.
	 */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param, Long id) throws SOAPException {
		erase((InvocationContext) (Object) param, id);
	}
}
