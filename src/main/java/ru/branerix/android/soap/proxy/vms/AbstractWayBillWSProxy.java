/*
 * Client-side proxy for the remote AbstractWayBill SOAP service. Typed methods delete, erase,
 * count, list and locate waybills by sending positional param arguments through one SOAPConnection
 * and casting each reply to the requested type. Generic list code reaches the same calls through
 * the _universal methods of UniversalListProxy. They narrow the interface-typed context and
 * criteria to the concrete classes, and they refuse to save by always throwing.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AbstractWayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractWayBill;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AbstractWayBillWSProxy implements UniversalListProxy {

	/**
	 * Holds the endpoint and namespace setup; every remote call in the class goes through it.
	 */
	protected SOAPConnection con;
	protected QName serviceQName;

	public AbstractWayBillWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public AbstractWayBillWSProxy(String endPointURL) {
		// The service name and each operation name share the abstractwaybill base URI, the
		// operations adding xsd/.
		serviceQName = new QName("http://ws.branerix.ru/business/vms/abstractwaybill/", "AbstractWayBillWS");
		con = new SOAPConnection(endPointURL);
		// These mappings, from Java package to XML namespace, are set before any call can be made;
		// the draw packages are not among them.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext context, Long id)
			throws SOAPException {

		// The null result class and ignored return value mean delete yields nothing to the caller
		// beyond a possible exception.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/abstractwaybill/xsd/", "delete"),
				new String[] {
					"param0",
					"param1" },
				new Object[] {
					context,
					id },
				null
				);
	}

	public void erase(InvocationContext context, Long id) throws SOAPException {

		// Erase is a distinct operation from delete on the same service, sent with the same two
		// arguments.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/abstractwaybill/xsd/", "erase"),
				new String[] {
					"param0",
					"param1"},
				new Object[] {
					context,
					id },
				null
				);
	}

	public Integer getCount(InvocationContext context, AbstractWayBillSearchCriteria searchCriteria)
			throws SOAPException {

		Object retObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/abstractwaybill/xsd/", "getCount"),
				new String[] {
					"param0",
					"param1" },
				new Object[] {
					context,
					searchCriteria },
				Integer.class
				);
		return (Integer) retObj;
	}

	public SearchResultList getList(InvocationContext context, AbstractWayBillSearchCriteria searchCriteria)
			throws SOAPException {

		Object retObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/abstractwaybill/xsd/", "getList"),
				new String[] {
					"param0",
					"param1" },
				new Object[] {
					context,
					searchCriteria },
				SearchResultList.class
				);
		return (SearchResultList) retObj;
	}

	public Integer getRowIndex(InvocationContext context, AbstractWayBillSearchCriteria searchCriteria, Long id)
			throws SOAPException {

		// The id rides as param2, so the names array and the values array each have three entries
		// in matching order.
		Object retObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/abstractwaybill/xsd/", "getRowIndex"),
				new String[] {
					"param0",
					"param1",
					"param2" },
				new Object[] {
					context,
					searchCriteria,
					id },
				Integer.class
				);
		return (Integer) retObj;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object is returned each time so the id list written by
		// _universalGetCurrentObject stays local to that lookup.
		return new AbstractWayBillSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// A non-AbstractWayBill argument throws ClassCastException here.
		return ((AbstractWayBill) object).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) throws SOAPException {
		// The interim cast to Object lets the interface context be cast to the concrete
		// InvocationContext; a mismatched runtime type, for the context or the criteria, throws
		// ClassCastException.
		return getCount((InvocationContext) (Object) context, (AbstractWayBillSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria, Long rowId) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (AbstractWayBillSearchCriteria) searchCriteria, rowId);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext) (Object) context, (AbstractWayBillSearchCriteria) searchCriteria);
	}

	@Override
	public AbstractWayBill _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Restricts the template to one id, for example [7], loads the matching list, and returns
		// its first element, or null when the result is empty.
		CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
		searchCriteria.setIdList(new Long[] { id });
		ISearchResultList res = _universalLoadList(context, searchCriteria);
		return (AbstractWayBill) ((res.isEmpty()) ? null : res.getObjList()[0]);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) {
		// Always throws, naming the service interface without a save method; the generic save is
		// unavailable for waybills.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.waybill.AbstractWayBillWSI");
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Unlike _universalDelete above, this sends the erase operation.
		erase((InvocationContext) (Object) context, id);
	}
}
