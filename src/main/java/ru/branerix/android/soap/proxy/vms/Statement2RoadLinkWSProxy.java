/*
 * Serves Statement2RoadLink records as SOAP calls to one remote service, using a connection and
 * namespace table set up once in the constructor and reused by every call. The typed operations
 * each map to a remote operation of the same name with positional parameters param0, param1 and so
 * on. The UniversalListProxy methods cast generic arguments to the concrete context, criteria and
 * entity types and then delegate, so callers must pass those concrete types. A single-record
 * lookup is built on top of the list operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Statement2RoadLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Statement2RoadLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Statement2RoadLinkWSProxy implements UniversalListProxy {
	/**
	 * All calls share this connection, so its registrations apply to every request this proxy
	 * sends.
	 */
	protected SOAPConnection con;
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/cargo/link/", "Statement2RoadLinkWS");
	
	public Statement2RoadLinkWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public Statement2RoadLinkWSProxy(final String endPointURL) {
		// Registers common packages first, then the VMS packages, each paired with a namespace URI
		// before any invoke can run.
		con = new SOAPConnection(endPointURL);
		// регистрация стандартных namespace общих для всех модулей
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		// регистрация стандартных namespace для модуля VMS
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * Passing null as the result class means the call's reply is not read; errors arrive as
	 * SOAPException.
	 */
	public void delete(final InvocationContext param0, final java.lang.Long param1) throws SOAPException {
		con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "delete"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		null);
	}
	
	/**
	 * Returns the saved link as sent back by the service; a reply of another type would throw
	 * ClassCastException at the cast.
	 */
	public Statement2RoadLink save(final InvocationContext param0, final Statement2RoadLink param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "save"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		Statement2RoadLink.class);
		return (Statement2RoadLink) result;
	}
	
	public void erase(final InvocationContext param0, final java.lang.Long param1) throws SOAPException {
		con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "erase"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		null);
	}
	
	public java.lang.Integer getCount(final InvocationContext param0, final Statement2RoadLinkSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "getCount"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		java.lang.Integer.class);
		return (java.lang.Integer) result;
	}
	
	/**
	 * Its SearchResultList reply is also what _universalLoadList returns as ISearchResultList.
	 */
	public SearchResultList getList(final InvocationContext param0, final Statement2RoadLinkSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "getList"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		SearchResultList.class);
		return (SearchResultList) result;
	}
	
	public java.lang.Integer getRowIndex(final InvocationContext param0, final Statement2RoadLinkSearchCriteria param1, final java.lang.Long param2) throws SOAPException {
		Object result = con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "getRowIndex"),
        		new String[] {"param0","param1","param2"},
        		new Object[] {param0,param1,param2},
        		java.lang.Integer.class);
		return (java.lang.Integer) result;
	}
	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// This is the criteria class every _universal cast expects, so templates from here
		// round-trip without cast errors.
		return new Statement2RoadLinkSearchCriteria();
	}
	
	@Override
	public Long _universalGetId(final Object object) {
		return ((Statement2RoadLink) object).getId();
	}
	
	@Override
	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) throws SOAPException {
		return getCount((InvocationContext) (Object) context, (Statement2RoadLinkSearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (Statement2RoadLinkSearchCriteria) criteria, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) throws SOAPException {
		// The criteria cast throws ClassCastException for any other ISearchCriteria implementation
		// before a request is made.
		return getList((InvocationContext) (Object) context, (Statement2RoadLinkSearchCriteria) criteria);
	}
	
	@Override
	public Statement2RoadLink _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) throws SOAPException {
		// Looks up one record by id through the list operation. For id 3, the template's id list
		// becomes [3], and the first element of the result is returned; an empty result gives
		// null.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {id});
		ISearchResultList list = _universalLoadList(context, sc);
		return list.isEmpty() ? null : (Statement2RoadLink) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) throws SOAPException {
		// The entity is cast before sending, so a wrong type never reaches the service.
		return save((InvocationContext) (Object) context, (Statement2RoadLink) entity);
	}
	
	@Override
	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}
	
	@Override
	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}
	
}
