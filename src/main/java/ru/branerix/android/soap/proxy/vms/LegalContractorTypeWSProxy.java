/*
 * Client-side proxy for LegalContractorType directory entries that turns each typed call into a
 * SOAP request on one service through a shared SOAPConnection. Typed methods pack their arguments
 * as positional parameters and cast the reply. The UniversalListProxy methods cast the generic
 * context, criteria and entity to the concrete types and forward to the typed methods. A lookup of
 * one entry by id is built from the list operation with a one-element id filter. Both fields must
 * be set by the constructor before any call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.LegalContractorType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LegalContractorTypeWSProxy implements UniversalListProxy {
	/**
	 * Service name used in every invoke; operation QNames add xsd/ to its namespace.
	 */
	protected QName serviceQName;
	/**
	 * Single connection for all calls of this instance.
	 */
	protected SOAPConnection con;


	public LegalContractorTypeWSProxy() {
		 // Delegates with a fixed local address, so the two constructors differ only in the
		 // endpoint.
		 this("http://localhost:9393/vms-ws/services/");
	}

	public LegalContractorTypeWSProxy(String endPointURL) {

		serviceQName = new QName(
				"http://ws.branerix.ru/business/vms/directories/legalcontractortype/","LegalContractorTypeWS");
		// The registrations that follow pair Java packages with XML namespace URIs, and they run
		// before any invoke can happen.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext param0, Long param1)
			throws SOAPException {
		 // A null result class drops any reply. The names and values arrays must match by
		 // position.
		 con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/legalcontractortype/xsd/", "delete"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);
	}

	public LegalContractorType save(InvocationContext param0,
			LegalContractorType param1) throws SOAPException {
		// A reply of another type throws ClassCastException on the cast, and null is returned as
		// null.
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/legalcontractortype/xsd/", "save"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, LegalContractorType.class);
		return (LegalContractorType)ret;
	}

	public void erase(InvocationContext param0, Long param1)
			throws SOAPException {
		 // Same request as delete under a different operation name.
		 con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/legalcontractortype/xsd/", "erase"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);
	}

	public Integer getCount(InvocationContext param0,
			DirectoriesSearchCriteria param1) throws SOAPException {
		// The Integer may be null, so unboxing it to int would throw a NullPointerException.
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/legalcontractortype/xsd/", "getCount"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, Integer.class);
		return (Integer)ret;
	}

	public SearchResultList getList(InvocationContext param0,
			DirectoriesSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/legalcontractortype/xsd/", "getList"),
				new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, SearchResultList.class);
		return (SearchResultList)ret;
	}

	public Integer getRowIndex(InvocationContext param0,
			DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
		// The row id is sent as the third positional parameter, param2.
		Object ret = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/legalcontractortype/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2" },
				new Object[] { param0, param1, param2 }, Integer.class);
		return (Integer)ret;
	}

	// <<UniversalListProxy>> implementation

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh instance per call, so _universalGetCurrentObject can set its id list on it
		// without affecting other callers.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any other type and NullPointerException for null.
		return ((LegalContractorType) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The cast through Object lets the interface's InvocationContext be treated as the objects
		// package one. It succeeds only if the runtime object is that class, and the criteria must
		// be a DirectoriesSearchCriteria.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long rowId) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, rowId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
			throws SOAPException {
		// The SearchResultList reply serves as the ISearchResultList without wrapping.
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public LegalContractorType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Example: id 7 sets idList to {7} and loads the list. If the list is empty the result is
		// null; otherwise element 0 is cast and returned, and any further elements are ignored.
		CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {id});
		ISearchResultList list = this._universalLoadList(context, sc);
		return (LegalContractorType) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// Returns what the server sent back from save, not the argument.
		return save((InvocationContext) (Object) context, (LegalContractorType) entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// The id is passed through unchanged after the context cast.
		erase((InvocationContext) (Object) context, id);
	}
	// >>
}
