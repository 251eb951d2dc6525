/*
 * Client-side proxy that sends delete, save, erase, count, list, row-index and single-record calls
 * for LayerListUI records to a remote SOAP service through a ServicesConnection. Each typed method
 * builds an operation QName in the service's "xsd/" namespace and packs its arguments, in
 * parameter order, into an Object array. It then returns the first element of the reply, or null
 * when nothing comes back. The _universal methods adapt the generic UniversalListProxy contract to
 * these typed methods by casting the context, criteria and entity arguments, so callers must pass
 * the concrete types or get a ClassCastException.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.draw.entities.LayerListUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LayerListUIWSProxy implements UniversalListProxy {

	/**
	 * Sent as the service name with every call; the per-operation names reuse this URI with "xsd/"
	 * appended.
	 */
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/draw/layerlist/", "LayerListUIWS");

	/**
	 * Set once in the constructor and used by every remote call this proxy makes.
	 */
	protected ServicesConnection con;

	public LayerListUIWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Java has no class literal for SearchResultList<LayerListUI>, so this empty final subclass
	 * gives getList a concrete class to pass as the expected result type.
	 */
	public static final class SearchResultListLayerListUI extends
			SearchResultList<LayerListUI> {
	}

	public void delete(InvocationContext invocationContext,
			java.lang.Long id) {

		// invokeVoid gets null in the result-class slot because nothing is returned; the argument
		// order, context then id, must match the remote operation's parameters.
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/draw/layerlist/xsd/", "delete"),
				new Object[] { invocationContext, id }, null);

	}

	public LayerListUI save(InvocationContext invocationContext,
			LayerListUI obj) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/draw/layerlist/xsd/", "save"),
				new Object[] { invocationContext, obj }, LayerListUI.class);

		// A null or empty reply yields null instead of an ArrayIndexOutOfBoundsException, and only
		// ret[0] is ever read.
		return (ret == null) || (ret.length == 0) ? null
				: (LayerListUI) ret[0];

	}

	public void erase(InvocationContext invocationContext,
			java.lang.Long id) {

		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/draw/layerlist/xsd/", "erase"),
				new Object[] { invocationContext, id }, null);

	}

	public Integer getCount(InvocationContext invocationContext,
			DirectoriesSearchCriteria criteria) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/draw/layerlist/xsd/", "getCount"),
				new Object[] { invocationContext, criteria }, Integer.class);

		// A missing count comes back as null, not zero, so unboxing it to int without a null check
		// throws NullPointerException.
		return (ret == null) || (ret.length == 0) ? null : (Integer) ret[0];

	}

	public LayerListUI getCurrentObject(
			InvocationContext invocationContext, java.lang.Long id) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/draw/layerlist/xsd/",
				"getCurrentObject"), new Object[] { invocationContext, id },
				LayerListUI.class);

		return (ret == null) || (ret.length == 0) ? null
				: (LayerListUI) ret[0];

	}

	public SearchResultListLayerListUI getList(
			InvocationContext invocationContext, DirectoriesSearchCriteria criteria) {

		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/draw/layerlist/xsd/", "getList"),
				new Object[] { invocationContext, criteria },
				SearchResultListLayerListUI.class);

		return (ret == null) || (ret.length == 0) ? null
				: (SearchResultListLayerListUI) ret[0];

	}

	public Integer getRowIndex(InvocationContext invocationContext,
			DirectoriesSearchCriteria criteria, java.lang.Long id) {

		// The argument array holds three entries here, in the order context, criteria, id,
		// matching this method's own parameters.
		Object[] ret = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/draw/layerlist/xsd/",
				"getRowIndex"), new Object[] { invocationContext,
				criteria, id }, Integer.class);

		return (ret == null) || (ret.length == 0) ? null : (Integer) ret[0];

	}

	/**
	 * Holds the template most recently handed out by _getSearchCriteriaTemplate; each call
	 * replaces it.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new DirectoriesSearchCriteria per call means separate callers never share one mutable
		// template.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {

		// Works only for LayerListUI objects: any other type throws ClassCastException, and null
		// throws NullPointerException.
		return ((LayerListUI) obj).getId();
	}

	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		// Casting through Object makes this a runtime check that the interface-typed context
		// really is a ru.branerix.ws.objects.InvocationContext; the criteria must likewise be a
		// DirectoriesSearchCriteria.
		return this.getCount((InvocationContext) (Object) invocationContext,
				(DirectoriesSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria, Long id) {
		return this.getRowIndex((InvocationContext) (Object) invocationContext,
				(DirectoriesSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria criteria) {
		// The typed SearchResultListLayerListUI, or null, is handed back through the
		// ISearchResultList interface.
		return this.getList((InvocationContext) (Object) invocationContext,
				(DirectoriesSearchCriteria) criteria);
	}

	@Override
	public Object _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// Delegates straight to the remote getCurrentObject operation rather than loading a
		// one-element list through getList.
		return this.getCurrentObject(
				(InvocationContext) (Object) invocationContext, id);
	}

	@Override
	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object obj) {
		return this.save((InvocationContext) (Object) invocationContext,
				(LayerListUI) obj);
	}

	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		// delete and erase are separate remote operations with identical arguments; each adapter
		// maps to its own one.
		this.delete((InvocationContext) (Object) invocationContext, id);
	}

	@Override
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long id) {
		this.erase((InvocationContext) (Object) invocationContext, id);
	}
}
