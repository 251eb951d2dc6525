/*
 * Client-side proxy for a remote SOAP service that manages police transport group link records.
 * Every public typed method sends one remote operation through one shared SOAPConnection, passing
 * arguments as positional parameters param0, param1 and so on, with the context always in param0.
 * Besides the standard save, delete, erase, count, list and row-index operations, it offers batch
 * operations that add or remove links for one Long key and an array of Longs. The constructor
 * prepares the connection and namespace mapping before any call. The underscore-prefixed
 * UniversalListProxy methods cast the generic context and criteria to concrete classes and
 * delegate to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceTransportGroupLinkSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroupLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceTransportGroupLinkWSProxy implements UniversalListProxy {

	/**
	 * Connection used by every remote call here; only the endpoint constructor sets it within this
	 * class.
	 */
	protected SOAPConnection con;
	
	/**
	 * Qualified service name shared by all invoke calls; each operation name is a QName under the
	 * service's xsd namespace.
	 */
	protected QName serviceQName = new QName("http://ws.vendor.example/business/police/group/", "PoliceTransportGroupLinkWS");

	
	/**
	 * Chains to the endpoint constructor with a built-in default URL on the local host, so both
	 * construction paths configure the connection identically.
	 */
	public PoliceTransportGroupLinkWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	/**
	 * Creates the connection for the endpoint and pairs seven Java object packages (generic, core,
	 * vms and police, plus their entities sub-packages) with XML namespaces before any request is
	 * built.
	 */
	public PoliceTransportGroupLinkWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects",  "http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",  "http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",  "http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",  "http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",  "http://ws.vendor.example/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.police",  "http://ws.vendor.example/objects/police/");
		con.registerNamespace("ru.branerix.ws.objects.police.entities",  "http://ws.vendor.example/objects/police/entities/");
	}

	
	/**
	 * Sends context as param0 and id as param1; with null as the result class, any reply value is
	 * discarded.
	 */
	public void delete(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/group/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}
	/**
	 * The value returned by invoke is cast to PoliceTransportGroupLink and handed back.
	 */
	public PoliceTransportGroupLink save(InvocationContext context, PoliceTransportGroupLink entity) throws SOAPException {
		return (PoliceTransportGroupLink) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/group/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, entity}, PoliceTransportGroupLink.class);
	}
	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/group/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}
	/**
	 * Takes the same PoliceTransportGroupLinkSearchCriteria as getList, so counts and pages can
	 * come from one criteria object.
	 */
	public Integer getCount(InvocationContext context, PoliceTransportGroupLinkSearchCriteria criteria) throws SOAPException {
		return (Integer) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/group/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
	}
	public SearchResultList getList(InvocationContext context, PoliceTransportGroupLinkSearchCriteria criteria) throws SOAPException {
		return (SearchResultList) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/group/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
	}
	/**
	 * The trailing Long is sent as the third positional parameter param2, exactly as given.
	 */
	public Integer getRowIndex(InvocationContext context, PoliceTransportGroupLinkSearchCriteria criteria, Long param2) throws SOAPException {
		return (Integer) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/group/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, param2}, Integer.class);
	}
	/**
	 * Sends the context, the single Long and the Long array as param0, param1 and param2. No
	 * result class is given, so nothing is returned. For example, param1 5 with param2 {10, 11}
	 * sends both array entries in one request.
	 */
	public void addLinks(InvocationContext context, Long param1, Long[] param2) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/group/xsd/", "addLinks"), new String[]{"param0", "param1", "param2"}, new Object[]{context, param1, param2}, null);
	}
	/**
	 * Mirrors addLinks with the same three positional parameters but calls the deleteLinks
	 * operation; no reply value is used.
	 */
	public void deleteLinks(InvocationContext context, Long param1, Long[] param2) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/group/xsd/", "deleteLinks"), new String[]{"param0", "param1", "param2"}, new Object[]{context, param1, param2}, null);
	}

	/**
	 * A fresh PoliceTransportGroupLinkSearchCriteria per call keeps the id list written by
	 * _universalGetCurrentObject from reaching other callers.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new PoliceTransportGroupLinkSearchCriteria();
	}
	/**
	 * Throws ClassCastException when given anything but a PoliceTransportGroupLink.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((PoliceTransportGroupLink)object).getId();
	}

	/**
	 * The casts throw ClassCastException before any network call if the context or criteria are
	 * not the concrete classes required here.
	 */
	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
			throws SOAPException {
		return getCount((InvocationContext)context, (PoliceTransportGroupLinkSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria,
			Long param2) throws SOAPException {
		return getRowIndex((InvocationContext)context, (PoliceTransportGroupLinkSearchCriteria)criteria, param2);
	}

	/**
	 * Returns getList's SearchResultList as an ISearchResultList.
	 */
	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
			throws SOAPException {
		return getList((InvocationContext)context, (PoliceTransportGroupLinkSearchCriteria) criteria);
	}

	/**
	 * Looks up one link by id using the list operation. For id 3, the template receives idList {3}
	 * and is loaded through _universalLoadList; an empty list yields null, otherwise element 0 is
	 * cast and returned and any later elements are ignored.
	 */
	@Override
	public PoliceTransportGroupLink _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		return (PoliceTransportGroupLink) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * Casts the untyped entity to PoliceTransportGroupLink and returns save's result.
	 */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object entity) throws SOAPException {
		return save((InvocationContext)context,(PoliceTransportGroupLink)entity);
	}

	/**
	 * Routes to the remote delete operation, which is separate from erase.
	 */
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		delete((InvocationContext)context,(Long)id);
		
	}

	/**
	 * Routes to the remote erase operation with the context as param0 and the id as param1.
	 */
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		erase((InvocationContext)context,(Long)id);
	}


}
