/*
 * Turns save, query and removal requests for StateContractStatus records into SOAP calls on one
 * remote service, all sent through a single SOAPConnection built in the constructor. The typed
 * methods each name one remote operation and pass their arguments as param0, param1 and so on. The
 * _universal methods implement UniversalListProxy by casting generic contexts, criteria and
 * entities to the concrete types and forwarding to the typed methods. Namespace registration
 * happens in the constructor, so it is complete before any call can be made.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.StateContractStatus;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StateContractStatusWSProxy implements UniversalListProxy {
	/**
	 * Created once per proxy and shared by every remote call; it also keeps the namespace
	 * registrations made in the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the first argument of every invoke; each operation's own QName is built per call
	 * in a separate namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/", "StateContractStatusWS");
	
	public StateContractStatusWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public StateContractStatusWSProxy(final String endPointURL) {
		// The connection has to exist before registerNamespace is called; each registration pairs
		// a Java package of the exchanged objects with a namespace URI.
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
	 * The last invoke argument is null because no result is read here; any remote failure surfaces
	 * as SOAPException.
	 */
	public void delete(final InvocationContext param0, final java.lang.Long param1) throws SOAPException {
		con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/xsd/", "delete"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		null);
	}
	
	/**
	 * Returns the service's reply cast to StateContractStatus: a null reply stays null, and a
	 * reply of another type throws ClassCastException.
	 */
	public StateContractStatus save(final InvocationContext param0, final StateContractStatus param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/xsd/", "save"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		StateContractStatus.class);
		return (StateContractStatus) result;
	}
	
	/**
	 * Same call shape as delete; only the operation name sent differs.
	 */
	public void erase(final InvocationContext param0, final java.lang.Long param1) throws SOAPException {
		con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/xsd/", "erase"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		null);
	}
	
	public java.lang.Integer getCount(final InvocationContext param0, final DirectoriesSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/xsd/", "getCount"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		java.lang.Integer.class);
		return (java.lang.Integer) result;
	}
	
	public SearchResultList getList(final InvocationContext param0, final DirectoriesSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/xsd/", "getList"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		SearchResultList.class);
		return (SearchResultList) result;
	}
	
	public java.lang.Integer getRowIndex(final InvocationContext param0, final DirectoriesSearchCriteria param1, final java.lang.Long param2) throws SOAPException {
		Object result = con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/directories/statecontractstatus/xsd/", "getRowIndex"),
        		new String[] {"param0","param1","param2"},
        		new Object[] {param0,param1,param2},
        		java.lang.Integer.class);
		return (java.lang.Integer) result;
	}
	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// The _universal methods cast criteria to DirectoriesSearchCriteria, so a template made
		// here always passes those casts.
		return new DirectoriesSearchCriteria();
	}
	
	@Override
	public Long _universalGetId(final Object object) {
		return ((StateContractStatus) object).getId();
	}
	
	@Override
	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) throws SOAPException {
		// Casting through Object makes the compiler accept the conversion from the interface-typed
		// context to the concrete InvocationContext class; at run time it still throws
		// ClassCastException unless the caller passed that class.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}
	
	@Override
	public StateContractStatus _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) throws SOAPException {
		// Example: for id 42, a fresh template gets the id list [42] and is loaded through
		// _universalLoadList. The first returned object comes back, and an empty list gives null
		// instead of an index error.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {id});
		ISearchResultList list = _universalLoadList(context, sc);
		return list.isEmpty() ? null : (StateContractStatus) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) throws SOAPException {
		return save((InvocationContext) (Object) context, (StateContractStatus) entity);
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
