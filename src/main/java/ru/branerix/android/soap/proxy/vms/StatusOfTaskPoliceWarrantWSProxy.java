/*
 * Client-side proxy for a remote SOAP directory service holding StatusOfTaskPoliceWarrant records,
 * offering save, delete, erase, count, list and row-index calls. The constructor builds a single
 * SOAPConnection and registers package-to-namespace mappings on it, and every later operation goes
 * through that same connection. Each typed method pairs its arguments by index with the names
 * param0, param1 and param2, sends them, and casts the reply to the expected type. The _universal
 * methods let generic list code drive the proxy through UniversalListProxy: they cast the
 * interface-typed context and criteria down to the concrete classes and delegate to the typed
 * methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StatusOfTaskPoliceWarrantWSProxy implements UniversalListProxy {

	/**
	 * Created once in the constructor and used by every operation; nothing in this class replaces
	 * it.
	 */
	protected SOAPConnection con;
	
	/**
	 * Names the remote service; each call pairs it with an operation name that lives in the
	 * separate .../xsd/ namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/", "StatusOfTaskPoliceWarrantWS");
	
	public StatusOfTaskPoliceWarrantWSProxy() {
		// Without an explicit address, the proxy targets a service on localhost port 9393.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public StatusOfTaskPoliceWarrantWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		
		// Each Java package is mapped to its XML namespace so entities in these packages serialize
		// correctly; the police packages are needed here because the entity lives in
		// ru.branerix.ws.objects.police.entities.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.police", "http://ws.branerix.ru/objects/police/");
		con.registerNamespace("ru.branerix.ws.objects.police.entities", "http://ws.branerix.ru/objects/police/entities/");
	}
	
	public void delete(InvocationContext context, Long id) throws SOAPException {
		// Passing null as the result class marks a call whose reply is never read; only the
		// context and the id are sent.
		con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/xsd/", "delete"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, id }, 
			null
		);
	}

	public StatusOfTaskPoliceWarrant save(InvocationContext context, StatusOfTaskPoliceWarrant entity) throws SOAPException {
		// What is returned is the entity deserialized from the service reply, not the object
		// passed in.
		Object value = con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/xsd/", "save"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, entity }, 
			StatusOfTaskPoliceWarrant.class
		);
		return (StatusOfTaskPoliceWarrant)value;
	}

	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/xsd/", "erase"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, id }, 
			null
		);
	}

	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		Object value = con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/xsd/", "getCount"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, criteria }, 
			Integer.class
		);
		return (Integer)value;
	}

	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		Object value = con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/xsd/", "getList"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, criteria }, 
			SearchResultList.class
		);
		return (SearchResultList)value;
	}

	/**
	 * Here the criteria and id go out as param1 and param2, so changing the order of the value
	 * array changes which value the service receives under each name.
	 */
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) throws SOAPException {
		Object value = con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/police/directories/status-of-task-policewarrant/xsd/", "getRowIndex"), 
			new String[] {"param0", "param1", "param2"}, 
			new Object[] { context, criteria, id }, 
			Integer.class
		);
		return (Integer)value;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Each call returns a new criteria object, so a caller can fill it without affecting any
		// other lookup.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// Any object that is not a StatusOfTaskPoliceWarrant fails here with a ClassCastException.
		return ((StatusOfTaskPoliceWarrant) object).getId();
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The double cast through Object bridges two unrelated InvocationContext types; it only
		// succeeds at runtime if the passed object really is the ru.branerix.ws.objects one.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public StatusOfTaskPoliceWarrant _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Looks up one record by id. For id 42, the criteria carries the id list {42} and the list
		// call runs; the first returned object is cast and returned, or null comes back when the
		// list is empty. Any further matches are ignored.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(context, sc);
		// The cast to DirectoriesSearchCriteria inside _universalLoadList succeeds because the
		// template above always creates that type.
		return (StatusOfTaskPoliceWarrant) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// An entity of the wrong type fails with a ClassCastException before any request is sent.
		return save((InvocationContext) (Object) context, (StatusOfTaskPoliceWarrant) entity);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}
}
