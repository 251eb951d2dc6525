/*
 * Client proxy for the agriculture-plants directory SOAP service. Unlike the search services, it
 * filters with the shared DirectoriesSearchCriteria rather than a class of its own. Every typed
 * call goes through one SOAPConnection with operation names in the directory's xsd namespace and
 * parameters named param0, param1 and param2. The UniversalListProxy methods narrow the generic
 * arguments to AgriculturePlants and DirectoriesSearchCriteria and forward to those calls, and the
 * single-object lookup reuses getList with an id filter.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AgriculturePlants;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AgriculturePlantsWSProxy implements UniversalListProxy {
	/**
	 * Shared by all calls of this instance and set up once in the constructor with the namespace
	 * registrations.
	 */
	protected SOAPConnection con;
	/**
	 * The service sits under the directories path, and its operation names use the same path with
	 * xsd/ appended.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/agricultureplants/",
			"AgriculturePlantsWS");

	public AgriculturePlantsWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Registration must happen before the first invoke, so it lives in the constructor rather than
	 * in each call.
	 */
	public AgriculturePlantsWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext arg0, Long arg1)
			throws SOAPException {
		// Returns nothing to the caller, which is why the expected result class is null.
		con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/directories/agricultureplants/xsd/", "delete"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				null);
	}

	public AgriculturePlants save(InvocationContext arg0, AgriculturePlants arg1)
			throws SOAPException {
		// The AgriculturePlants instance returned by the service is what callers should keep,
		// since the argument object itself is not updated here.
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/directories/agricultureplants/xsd/", "save"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				AgriculturePlants.class);
		return (AgriculturePlants) result;
	}

	public void erase(InvocationContext arg0, Long arg1)
			throws SOAPException {
		con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/directories/agricultureplants/xsd/", "erase"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				null);
	}

	/**
	 * Any DirectoriesSearchCriteria is accepted, so the same criteria class can serve other
	 * directory proxies too.
	 */
	public Integer getCount(InvocationContext arg0, DirectoriesSearchCriteria arg1)
			throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/directories/agricultureplants/xsd/", "getCount"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				Integer.class);
		return (Integer) result;
	}

	public SearchResultList getList(InvocationContext arg0, DirectoriesSearchCriteria arg1)
			throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/directories/agricultureplants/xsd/", "getList"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				SearchResultList.class);
		return (SearchResultList) result;
	}

	/**
	 * Sends the directory criteria and the id, returning the service's Integer without checking
	 * it.
	 */
	public Integer getRowIndex(InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2)
			throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/directories/agricultureplants/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2" }, new Object[] {
						arg0, arg1, arg2 }, Integer.class);
		return (Integer) result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// The bridge casts criteria to DirectoriesSearchCriteria, so this template type keeps
		// _universalGetCurrentObject from failing its cast.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// The cast assumes list rows are AgriculturePlants, and another class throws
		// ClassCastException.
		return ((AgriculturePlants)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1)
			throws SOAPException {
		// A generic criteria object that is not a DirectoriesSearchCriteria is rejected by the
		// cast before any call is made.
		return getCount((InvocationContext)(Object)arg0, (DirectoriesSearchCriteria)arg1);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1, Long arg2)
			throws SOAPException {
		return getRowIndex((InvocationContext)(Object)arg0, (DirectoriesSearchCriteria)arg1, (Long)arg2);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1)
			throws SOAPException {
		return getList((InvocationContext)(Object)arg0, (DirectoriesSearchCriteria)arg1);
	}

	@Override
	public AgriculturePlants _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1)
			throws SOAPException {
		// A fresh template is filtered by the single id; for id 3 the list request carries idList
		// [3].
		CommonSearchCriteria sc = ((CommonSearchCriteria)(_getSearchCriteriaTemplate()));
		sc.setIdList(new Long[]{ arg1 });
		ISearchResultList list = _universalLoadList(arg0, sc);
		// Returns null when nothing matches and otherwise only the first element of the loaded
		// array.
		return (AgriculturePlants)( list.isEmpty() ? null : list.getObjList()[0] );
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1)
			throws SOAPException {
		// The generic object is narrowed to AgriculturePlants before saving, and the service's
		// copy is returned.
		return save((InvocationContext)(Object)arg0, (AgriculturePlants)arg1);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long id)
			throws SOAPException {
		// Delete and erase both forward the context and id unchanged, differing only in the
		// operation they name.
		delete((InvocationContext)(Object)arg0, (Long)id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long id)
			throws SOAPException {
		erase((InvocationContext)(Object)arg0, (Long)id);
	}
}
