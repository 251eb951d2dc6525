/*
 * Client-side proxy that calls a remote SOAP directory service for StatusSubjectOfFederation
 * records: it saves, deletes, erases, counts, lists and finds row positions. The constructor
 * creates one SOAPConnection and registers the package-to-namespace mappings it needs, and every
 * operation then uses that connection. Typed methods send their arguments under the positional
 * names param0 to param2 and cast the reply to the declared return type. The _universal methods
 * serve generic list code by narrowing the interface-typed context and criteria and forwarding to
 * the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.StatusSubjectOfFederation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StatusSubjectOfFederationWSProxy implements UniversalListProxy {

	protected SOAPConnection con;
	
	/**
	 * Service identifier shared by all calls; operation names are qualified with the related
	 * .../xsd/ namespace instead.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/", "StatusSubjectOfFederationWS");
	
	public StatusSubjectOfFederationWSProxy() {
		// Falls back to a localhost address on port 9393 when no endpoint is given.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public StatusSubjectOfFederationWSProxy(String endPointURL) {
		// The mappings below must be registered on this connection before any call runs, and the
		// constructor guarantees that by doing it right away.
		con = new SOAPConnection(endPointURL);
		
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public void delete(InvocationContext context, Long id) throws SOAPException {
		// No result class is given, so any reply is ignored; the context goes as param0 and the id
		// as param1.
		con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/xsd/", "delete"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, id }, 
			null
		);
	}

	public StatusSubjectOfFederation save(InvocationContext context, StatusSubjectOfFederation entity) throws SOAPException {
		// Returns the deserialized reply rather than the entity argument, so any values the
		// service set are only visible on the returned object.
		Object value = con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/xsd/", "save"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, entity }, 
			StatusSubjectOfFederation.class
		);
		return (StatusSubjectOfFederation)value;
	}

	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/xsd/", "erase"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, id }, 
			null
		);
	}

	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		Object value = con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/xsd/", "getCount"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, criteria }, 
			Integer.class
		);
		return (Integer)value;
	}

	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		// The reply is cast to SearchResultList, which _universalLoadList returns directly as an
		// ISearchResultList.
		Object value = con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/xsd/", "getList"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, criteria }, 
			SearchResultList.class
		);
		return (SearchResultList)value;
	}

	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) throws SOAPException {
		// Three values are paired by index with param0, param1 and param2; the order of this array
		// decides which value goes under each name.
		Object value = con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/statussubjectoffederation/xsd/", "getRowIndex"), 
			new String[] {"param0", "param1", "param2"}, 
			new Object[] { context, criteria, id }, 
			Integer.class
		);
		return (Integer)value;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object on every call, of the concrete type that the _universal methods
		// cast to.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// Fails with ClassCastException for objects of any other type.
		return ((StatusSubjectOfFederation) object).getId();
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// Both arguments are narrowed to concrete types: the context through Object, since the two
		// InvocationContext types are unrelated, and the criteria directly. A mismatch in either
		// fails before the request is sent.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public StatusSubjectOfFederation _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Loads one record by id: for id 15, the criteria's id list is set to {15} and the list is
		// requested. The first element is returned, or null when nothing came back.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(context, sc);
		return (StatusSubjectOfFederation) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// The cast to StatusSubjectOfFederation throws for other entity types before the save call
		// is made.
		return save((InvocationContext) (Object) context, (StatusSubjectOfFederation) entity);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}
}
