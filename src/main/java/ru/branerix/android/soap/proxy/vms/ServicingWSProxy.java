/*
 * Client proxy for the remote servicing service, built like the servicing-type proxy but with
 * ServicingSearchCriteria as its criteria class. Calls pass through a single SOAPConnection: each
 * names an operation in the service's xsd namespace, lists its arguments as param0, param1 and so
 * on, and gives the reply class to cast to. The _universal methods serve generic list code by
 * casting interface types to the concrete ones and delegating, so any other criteria class raises
 * a ClassCastException.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ServicingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Servicing;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Mobile client proxy of the ServicingWS service.
 */
public class ServicingWSProxy implements UniversalListProxy {

	protected SOAPConnection con;

	/**
	 * Names the service that every invoke in this class addresses.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/servicing/", "ServicingWS");

	public ServicingWSProxy() {
		// The no-argument constructor points at a fixed local endpoint; other servers need the
		// String constructor.
		this("http://localhost:9393/vms-ws/services/");
	}

	public ServicingWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		// This package holds ServicingSearchCriteria. Its namespace must be registered for the
		// criteria sent by getCount, getList and getRowIndex to be mapped.
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext context, Long id) throws SOAPException {
		// Sends only the context and the id; the call passes no reply class and returns nothing.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/servicing/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}
	public Servicing save(InvocationContext context, Servicing entity) throws SOAPException {
		// The saved entity comes back from the server as a Servicing and is returned in place of
		// the argument.
		return (Servicing) con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/servicing/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, entity}, Servicing.class);
	}
	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/servicing/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}
	public Integer getCount(InvocationContext context, ServicingSearchCriteria criteria) throws SOAPException {
		return (Integer) con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/servicing/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
	}
	public SearchResultList getList(InvocationContext context, ServicingSearchCriteria criteria) throws SOAPException {
		return (SearchResultList) con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/servicing/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
	}
	public Integer getRowIndex(InvocationContext context, ServicingSearchCriteria criteria, Long id) throws SOAPException {
		// The id travels as the third argument, param2, after the context and the criteria.
		return (Integer) con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/servicing/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, id}, Integer.class);
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new ServicingSearchCriteria on each call; _universalGetCurrentObject fills it with a
		// single id.
		return new ServicingSearchCriteria();
	}
	@Override
	public Long _universalGetId(Object object) {
		return ((Servicing) object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getCount((InvocationContext) context, (ServicingSearchCriteria) criteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) context, (ServicingSearchCriteria) criteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) context, (ServicingSearchCriteria) criteria);
	}
	@Override
	public Servicing _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Reuses the list operation to fetch one record: the id list is set to just this id, and
		// the first result is returned, or null when the result list is empty.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		return (Servicing) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		return save((InvocationContext) context, (Servicing) entity);
	}
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) context, id);
	}
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext) context, id);
	}
}
