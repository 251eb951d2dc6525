/*
 * Sends save, query and removal requests for Statement2DeclarationStatusLink records as SOAP calls
 * to one remote service over a SOAPConnection created per proxy instance. Each typed method builds
 * one operation QName, names its arguments param0, param1 and so on, and casts the reply to the
 * expected type. The UniversalListProxy methods adapt generic callers by casting context, criteria
 * and entity to the concrete types before delegating.
 * Statement2DeclarationStatusLinkSearchCriteria is the only criteria type these casts accept.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Statement2DeclarationStatusLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Statement2DeclarationStatusLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Statement2DeclarationStatusLinkWSProxy implements UniversalListProxy {
	protected SOAPConnection con;
	/**
	 * The service local name is what tells this proxy's calls apart, since the operation namespace
	 * used below is the same string in every method.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/cargo/link/", "Statement2DeclarationStatusLinkWS");
	
	public Statement2DeclarationStatusLinkWSProxy() {
		// Delegates with a built-in endpoint URL, so the namespace setup in the other constructor
		// runs either way.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public Statement2DeclarationStatusLinkWSProxy(final String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// регистрация стандартных namespace общих для всех модулей
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		// регистрация стандартных namespace для модуля VMS
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(final InvocationContext param0, final java.lang.Long param1) throws SOAPException {
		con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "delete"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		null);
	}
	
	/**
	 * The reply object is cast to Statement2DeclarationStatusLink; a null reply is returned as
	 * null.
	 */
	public Statement2DeclarationStatusLink save(final InvocationContext param0, final Statement2DeclarationStatusLink param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "save"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		Statement2DeclarationStatusLink.class);
		return (Statement2DeclarationStatusLink) result;
	}
	
	/**
	 * Same arguments and empty result as delete, sent under the operation name erase.
	 */
	public void erase(final InvocationContext param0, final java.lang.Long param1) throws SOAPException {
		con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "erase"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		null);
	}
	
	/**
	 * The Integer.class argument tells invoke what result type to expect, and the reply is cast to
	 * Integer.
	 */
	public java.lang.Integer getCount(final InvocationContext param0, final Statement2DeclarationStatusLinkSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "getCount"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		java.lang.Integer.class);
		return (java.lang.Integer) result;
	}
	
	public SearchResultList getList(final InvocationContext param0, final Statement2DeclarationStatusLinkSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "getList"),
        		new String[] {"param0","param1"},
        		new Object[] {param0,param1},
        		SearchResultList.class);
		return (SearchResultList) result;
	}
	
	/**
	 * Three parameters are sent, the third being a record id; the Integer reply is returned
	 * unchanged.
	 */
	public java.lang.Integer getRowIndex(final InvocationContext param0, final Statement2DeclarationStatusLinkSearchCriteria param1, final java.lang.Long param2) throws SOAPException {
		Object result = con.invoke(serviceQName,
        		new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "getRowIndex"),
        		new String[] {"param0","param1","param2"},
        		new Object[] {param0,param1,param2},
        		java.lang.Integer.class);
		return (java.lang.Integer) result;
	}
	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Supplies the criteria type that _universalLoadList and the other casts expect, which
		// keeps _universalGetCurrentObject's own round trip free of a ClassCastException.
		return new Statement2DeclarationStatusLinkSearchCriteria();
	}
	
	@Override
	public Long _universalGetId(final Object object) {
		return ((Statement2DeclarationStatusLink) object).getId();
	}
	
	@Override
	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) throws SOAPException {
		// The double cast compiles whatever the relation between the two InvocationContext types.
		// A context of the wrong class still fails at run time with ClassCastException, before any
		// request is sent.
		return getCount((InvocationContext) (Object) context, (Statement2DeclarationStatusLinkSearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (Statement2DeclarationStatusLinkSearchCriteria) criteria, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) (Object) context, (Statement2DeclarationStatusLinkSearchCriteria) criteria);
	}
	
	@Override
	public Statement2DeclarationStatusLink _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) throws SOAPException {
		// Builds a one-id query: for id 7 the criteria carry [7], the list is loaded, and the
		// first object is returned, or null when nothing matched.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {id});
		ISearchResultList list = _universalLoadList(context, sc);
		return list.isEmpty() ? null : (Statement2DeclarationStatusLink) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) throws SOAPException {
		// A non-link entity fails the cast before the remote call.
		return save((InvocationContext) (Object) context, (Statement2DeclarationStatusLink) entity);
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
