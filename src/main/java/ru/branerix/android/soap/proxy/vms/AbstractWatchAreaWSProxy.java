/*
 * Client-side proxy for the remote AbstractWatchArea SOAP service, offering delete, erase, count,
 * list and row-index calls over a single SOAPConnection created in the constructor. Each call
 * sends the InvocationContext first as param0, followed by the id or search criteria, and casts
 * the reply to the class it requested. The _universal methods adapt the generic UniversalListProxy
 * interface to these typed calls. Saving is not offered, and the generic save always throws.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AbstractWatchAreaSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractWatchArea;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AbstractWatchAreaWSProxy implements UniversalListProxy {

	/**
	 * Created once per proxy and reused by every method.
	 */
	protected SOAPConnection con;
	protected QName serviceQName;

	public AbstractWatchAreaWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public AbstractWatchAreaWSProxy(String endPointURL) {
		// Operations are addressed in a sibling namespace ending in xsd/, while this QName names
		// the service itself.
		serviceQName = new QName("http://ws.branerix.ru/business/vms/watcharea/", "AbstractWatchAreaWS");
		con = new SOAPConnection(endPointURL);
		// Only the objects, core and vms packages are registered; the watch-area entity and its
		// criteria come from the vms ones.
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

		// No result class is requested and nothing is returned, so returning normally is the only
		// sign the call completed.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "delete"),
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
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "erase"),
				new String[] {
					"param0",
					"param1" },
				new Object[] {
					context,
					id },
				null
				);
	}

	public Integer getCount(InvocationContext context, AbstractWatchAreaSearchCriteria searchCriteria)
			throws SOAPException {

		Object retObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getCount"),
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

	public SearchResultList getList(InvocationContext context, AbstractWatchAreaSearchCriteria searchCriteria)
			throws SOAPException {

		Object retObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getList"),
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

	public Integer getRowIndex(InvocationContext context, AbstractWatchAreaSearchCriteria searchCriteria, Long id)
			throws SOAPException {

		// Adds id as the third positional argument, param2, after the context and the criteria.
		Object retObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getRowIndex"),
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
		// A new criteria object on each call keeps the id list set by _universalGetCurrentObject
		// out of later searches.
		return new AbstractWatchAreaSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		return ((AbstractWatchArea) object).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) throws SOAPException {
		// Casting through Object lets this compile whatever the relation between the two
		// InvocationContext types. If the runtime type is wrong, or the criteria belong to another
		// entity, a ClassCastException is thrown.
		return getCount((InvocationContext) (Object) context, (AbstractWatchAreaSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria, Long rowId) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (AbstractWatchAreaSearchCriteria) searchCriteria, rowId);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext) (Object) context, (AbstractWatchAreaSearchCriteria) searchCriteria);
	}

	@Override
	public AbstractWatchArea _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Fetches a single record. The template's id list holds only the given id, the request
		// goes through _universalLoadList, and the first object is returned, or null when nothing
		// matched.
		CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
		searchCriteria.setIdList(new Long[] { id });
		ISearchResultList res = _universalLoadList(context, searchCriteria);
		return (AbstractWatchArea) ((res.isEmpty()) ? null : res.getObjList()[0]);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) {
		// Always throws, with a message naming the service interface that lacks a save method. The
		// method declares no throws clause, so UniversalProxyException must be unchecked.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.watcharea.AbstractWatchAreaWSI");
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Sends the separate erase operation rather than delete.
		erase((InvocationContext) (Object) context, id);
	}
}
