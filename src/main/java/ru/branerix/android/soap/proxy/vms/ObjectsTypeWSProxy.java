/*
 * Wraps a remote SOAP service for objects-type directory records in typed calls and in the generic
 * UniversalListProxy contract. The constructor builds the one SOAPConnection and registers
 * namespaces before any call can be made. Each typed method then makes one invoke with the service
 * name, an operation name from the xsd namespace, positional parameter names and values, and the
 * expected result class. The _universal methods cast their generic arguments and delegate to the
 * typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.hpp.entities.ObjectsType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ObjectsTypeWSProxy implements UniversalListProxy {
	protected SOAPConnection con;
	protected QName serviceQName = new QName(
			"http://ws.branerix.ru/business/hpp/directories/objectstype/",
			"ObjectsTypeWS");

	public ObjectsTypeWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Pairs each Java package of the transferred classes with a namespace URI on the new
	 * connection before any operation can run; besides the common objects, core and vms pairs,
	 * this proxy adds the two hpp pairs for ObjectsType.
	 */
	public ObjectsTypeWSProxy(String endPointURL) {
		this.con = new SOAPConnection(endPointURL);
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
		con.registerNamespace("ru.branerix.ws.objects.hpp",
				"http://ws.branerix.ru/objects/hpp/");
		con.registerNamespace("ru.branerix.ws.objects.hpp.entities",
				"http://ws.branerix.ru/objects/hpp/entities/");
	}

	/**
	 * Passes null as the result type since delete returns nothing; param0 and param1 carry the
	 * context and the record id.
	 */
	public void delete(InvocationContext param0, Long param1)
			throws SOAPException {
		con.invoke(
				serviceQName,
				new QName(
						"http://ws.branerix.ru/business/hpp/directories/objectstype/xsd/",
						"delete"),
				new String[] { "param0", "param1" }, new Object[] { param0,
						param1 }, null);
	}

	/**
	 * Returns the object read from the reply, requested as ObjectsType and cast to it, not the
	 * argument passed in.
	 */
	public ObjectsType save(InvocationContext param0, ObjectsType param1)
			throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName(
						"http://ws.branerix.ru/business/hpp/directories/objectstype/xsd/",
						"save"),
				new String[] { "param0", "param1" }, new Object[] { param0,
						param1 }, ObjectsType.class);
		return (ObjectsType) res;
	}

	public void erase(InvocationContext param0, Long param1)
			throws SOAPException {
		con.invoke(
				serviceQName,
				new QName(
						"http://ws.branerix.ru/business/hpp/directories/objectstype/xsd/",
						"erase"),
				new String[] { "param0", "param1" }, new Object[] { param0,
						param1 }, null);
	}

	public Integer getCount(InvocationContext param0,
			DirectoriesSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName(
						"http://ws.branerix.ru/business/hpp/directories/objectstype/xsd/",
						"getCount"),
				new String[] { "param0", "param1" }, new Object[] { param0,
						param1 }, Integer.class);
		return (Integer) res;
	}

	public SearchResultList getList(InvocationContext param0,
			DirectoriesSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName(
						"http://ws.branerix.ru/business/hpp/directories/objectstype/xsd/",
						"getList"),
				new String[] { "param0", "param1" }, new Object[] { param0,
						param1 }, SearchResultList.class);
		return (SearchResultList) res;
	}

	/**
	 * The names array and the values array must stay aligned: param2 names the id, which sits
	 * third after the context and the criteria.
	 */
	public Integer getRowIndex(InvocationContext param0,
			DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName(
						"http://ws.branerix.ru/business/hpp/directories/objectstype/xsd/",
						"getRowIndex"),
				new String[] { "param0", "param1", "param2" }, new Object[] {
						param0, param1, param2 }, Integer.class);
		return (Integer) res;
	}

	/**
	 * Returns a new DirectoriesSearchCriteria on each call, which is the criteria type the casts
	 * below expect.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		return ((ObjectsType) obj).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		// Casting through Object compiles although the two InvocationContext types are unrelated.
		// At run time it throws ClassCastException unless the context really is a ws.objects
		// InvocationContext, and likewise for criteria that are not DirectoriesSearchCriteria.
		return getCount((InvocationContext) (Object) context,
				(DirectoriesSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context,
				(DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) (Object) context,
				(DirectoriesSearchCriteria) criteria);
	}

	/**
	 * Fetches one record through the list call: for id 42 the template gets the id list [42],
	 * getList runs once, and the first element returned is the answer, or null when the result is
	 * empty; records beyond the first are ignored.
	 */
	@Override
	public ObjectsType _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(context, sc);
		return (ObjectsType) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj)
			throws SOAPException {
		return save((InvocationContext) (Object) context, (ObjectsType) obj);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Converts the generic context and forwards to delete; erase below follows the same
		// pattern with its own operation name.
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}
}
