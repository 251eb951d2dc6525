/*
 * Client proxy for the agricultural-operations SOAP service. Typed methods (save, delete, erase,
 * count, list, row index) each build the operation QName in the service's xsd namespace and pass
 * the context plus the arguments as param0 onward through one shared connection. The
 * UniversalListProxy methods cast generic contexts, criteria and objects to AgriculturalOperations
 * types and delegate, so a generic list editor can drive this service. Lookup by id is built on
 * the list operation with a one-element id list.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AgriculturalOperationsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AgriculturalOperations;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AgriculturalOperationsWSProxy implements UniversalListProxy {
	/**
	 * Created by the URL constructor; calls made through this proxy depend on that constructor
	 * having registered the namespaces first.
	 */
	protected SOAPConnection con;
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/agriculturaloperations/",
			"AgriculturalOperationsWS");

	/**
	 * Without an explicit URL, calls go to a fixed service path on the local host.
	 */
	public AgriculturalOperationsWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public AgriculturalOperationsWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * The id is the second parameter after the context, and nothing is returned, so the result
	 * class stays null.
	 */
	public void delete(InvocationContext arg0, Long arg1)
			throws SOAPException {
		con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/agriculturaloperations/xsd/", "delete"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				null);
	}

	/**
	 * The object the service sends back is returned, cast from the untyped invoke result to
	 * AgriculturalOperations.
	 */
	public AgriculturalOperations save(InvocationContext arg0, AgriculturalOperations arg1)
			throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/agriculturaloperations/xsd/", "save"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				AgriculturalOperations.class);
		return (AgriculturalOperations) result;
	}

	public void erase(InvocationContext arg0, Long arg1)
			throws SOAPException {
		con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/agriculturaloperations/xsd/", "erase"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				null);
	}

	/**
	 * The criteria are typed as AgriculturalOperationsSearchCriteria, which is why the bridge
	 * casts generic criteria to that class.
	 */
	public Integer getCount(InvocationContext arg0, AgriculturalOperationsSearchCriteria arg1)
			throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/agriculturaloperations/xsd/", "getCount"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				Integer.class);
		return (Integer) result;
	}

	public SearchResultList getList(InvocationContext arg0, AgriculturalOperationsSearchCriteria arg1)
			throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/agriculturaloperations/xsd/", "getList"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				SearchResultList.class);
		return (SearchResultList) result;
	}

	/**
	 * Parameter names must line up with the value array, so the id is sent as param2 next to the
	 * criteria in param1.
	 */
	public Integer getRowIndex(InvocationContext arg0, AgriculturalOperationsSearchCriteria arg1, Long arg2)
			throws SOAPException {
		Object result = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/agriculturaloperations/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2" }, new Object[] {
						arg0, arg1, arg2 }, Integer.class);
		return (Integer) result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns a fresh criteria object per call; _universalGetCurrentObject fills its id list,
		// so sharing one instance would let lookups overwrite each other.
		return new AgriculturalOperationsSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// The generic list uses this id, and a non-AgriculturalOperations object fails the cast.
		return ((AgriculturalOperations)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1)
			throws SOAPException {
		return getCount((InvocationContext)(Object)arg0, (AgriculturalOperationsSearchCriteria)arg1);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1, Long arg2)
			throws SOAPException {
		// The id is passed on as given, so a null id reaches the service as a null param2.
		return getRowIndex((InvocationContext)(Object)arg0, (AgriculturalOperationsSearchCriteria)arg1, (Long)arg2);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1)
			throws SOAPException {
		return getList((InvocationContext)(Object)arg0, (AgriculturalOperationsSearchCriteria)arg1);
	}

	@Override
	public AgriculturalOperations _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1)
			throws SOAPException {
		// For id 7, a criteria with idList [7] goes through _universalLoadList, and the method
		// returns the first match, or null when the list is empty.
		CommonSearchCriteria sc = ((CommonSearchCriteria)(_getSearchCriteriaTemplate()));
		sc.setIdList(new Long[]{ arg1 });
		ISearchResultList list = _universalLoadList(arg0, sc);
		return (AgriculturalOperations)( list.isEmpty() ? null : list.getObjList()[0] );
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1)
			throws SOAPException {
		// The generic object must already be an AgriculturalOperations, and the saved copy is
		// returned as Object.
		return save((InvocationContext)(Object)arg0, (AgriculturalOperations)arg1);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long id)
			throws SOAPException {
		delete((InvocationContext)(Object)arg0, (Long)id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long id)
			throws SOAPException {
		// Forwards to erase, which sends the same context and id as delete but names a different
		// operation.
		erase((InvocationContext)(Object)arg0, (Long)id);
	}
}
