/*
 * SOAP client for the FuelOperationType directory, offering save, delete, erase, count, list and
 * row index, and adapted to UniversalListProxy for generic list code. Each typed method makes one
 * positional invoke on the shared connection and casts the reply to its declared type. The
 * underscore methods narrow the interface-typed context and criteria and forward to the typed
 * methods. Fetching one object by id reuses getList with an id filter, so the criteria in use must
 * be DirectoriesSearchCriteria.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.FuelOperationType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class FuelOperationTypeWSProxy implements UniversalListProxy {

	/**
	 * Single connection created in the URL constructor and used by every method.
	 */
	protected SOAPConnection con;

	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/fueloptype/", "FuelOperationTypeWS");

	public FuelOperationTypeWSProxy() {
		// Uses a fixed local endpoint unless another URL is passed in.
		this("http://localhost:9393/vms-ws/services/");
	}

	public FuelOperationTypeWSProxy(String endPointURL) {
		// Maps only the root, core and vms packages, which cover FuelOperationType and
		// DirectoriesSearchCriteria.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext param, java.lang.Long param1)
			throws SOAPException {
		// The reply is ignored because the result type is null; only a SOAPException reports
		// failure.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/fueloptype/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param, param1 }, null);
	}

	public FuelOperationType save(InvocationContext param, FuelOperationType param1)
			throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/fueloptype/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param, param1 },
				FuelOperationType.class);
		return (FuelOperationType) ret;
	}

	public void erase(InvocationContext param, java.lang.Long param1)
			throws SOAPException {
		// Same signature as delete but calls the distinct erase operation.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/fueloptype/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param, param1 }, null);
	}

	public java.lang.Integer getCount(InvocationContext param, DirectoriesSearchCriteria param1)
			throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/fueloptype/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param, param1 },
				java.lang.Integer.class);
		return (java.lang.Integer) ret;
	}

	public ru.branerix.ws.objects.SearchResultList getList(InvocationContext param, DirectoriesSearchCriteria param1)
			throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/fueloptype/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param, param1 },
				SearchResultList.class);
		return (SearchResultList) ret;
	}

	public java.lang.Integer getRowIndex(InvocationContext param, DirectoriesSearchCriteria param1, java.lang.Long param2)
			throws SOAPException {
		// Sends the criteria plus a Long as param2 and returns the Integer the service computes.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/fueloptype/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] {
				param, param1, param2 }, java.lang.Integer.class);
		return (java.lang.Integer) ret;
	}

	// supportive methods for UniversalListProxy interface

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// The fresh DirectoriesSearchCriteria matches the casts in the universal methods and gives
		// _universalGetCurrentObject its filter.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// The argument must be a FuelOperationType, otherwise ClassCastException is thrown.
		return ((FuelOperationType) object).getId();
	}

	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param, ISearchCriteria param1)
			throws SOAPException {
		// Both casts are checked at run time: the context must be the objects InvocationContext
		// and the criteria a DirectoriesSearchCriteria.
		return getCount((InvocationContext) (Object) param, (DirectoriesSearchCriteria) param1);
	}

	@Override
	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param, ISearchCriteria param1, java.lang.Long param2)
			throws SOAPException {
		return getRowIndex((InvocationContext) (Object) param, (DirectoriesSearchCriteria) param1, param2);
	}

	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param, ISearchCriteria param1) throws SOAPException {
		return getList((InvocationContext) (Object) param, (DirectoriesSearchCriteria) param1);
	}

	@Override
	public FuelOperationType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext param, java.lang.Long param1) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		// Example: for id 7 the criteria carry idList [7], and getList should return at most that
		// record.
		sc.setIdList(new Long[] { param1 });
		ru.branerix.ws.proxy.interfaces.ISearchResultList list = _universalLoadList(param, sc);
		// An empty list gives null rather than an exception; otherwise element 0 is cast to
		// FuelOperationType.
		return (FuelOperationType) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public java.lang.Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param, java.lang.Object param1)
			throws SOAPException {
		// Returns the object decoded from the save reply.
		return save((InvocationContext) (Object) param, (FuelOperationType) param1);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param, Long id) throws SOAPException {
		delete((InvocationContext) (Object) param, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param, Long id) throws SOAPException {
		// Forwards to erase instead of delete, so generic callers choose the operation by calling
		// the matching universal method.
		erase((InvocationContext) (Object) param, id);
	}
}
