/*
 * Client-side proxy for the remote StatusOfTestingProtocol directory SOAP service, covering save,
 * delete, erase, count, list and row-index operations. A single SOAPConnection is built in the
 * constructor, given its package-to-namespace mappings, and then reused by every call. The typed
 * methods wrap their arguments in positionally named parameters and cast the reply. The _universal
 * methods adapt the generic UniversalListProxy types to these typed calls.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StatusOfTestingProtocolWSProxy implements UniversalListProxy {

	protected SOAPConnection con;
	
	/**
	 * Service name sent with every call; the operation names come from the matching .../xsd/
	 * namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/", "StatusOfTestingProtocolWS");
	
	public StatusOfTestingProtocolWSProxy() {
		// Delegates to the URL constructor with a local default address on port 9393.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public StatusOfTestingProtocolWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		
		// Only the base, core and vms packages are mapped. Together they cover
		// StatusOfTestingProtocol in vms.entities, DirectoriesSearchCriteria in core, and the
		// context and result types in the base package.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public void delete(InvocationContext context, Long id) throws SOAPException {
		// The null result class means any reply is discarded.
		con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/xsd/", "delete"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, id }, 
			null
		);
	}

	public StatusOfTestingProtocol save(InvocationContext context, StatusOfTestingProtocol entity) throws SOAPException {
		// The reply is deserialized as StatusOfTestingProtocol, so the caller receives the
		// service's copy of the saved record.
		Object value = con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/xsd/", "save"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, entity }, 
			StatusOfTestingProtocol.class
		);
		return (StatusOfTestingProtocol)value;
	}

	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/xsd/", "erase"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, id }, 
			null
		);
	}

	/**
	 * The reply is read as an Integer. A null reply passes through the cast as null, so callers
	 * that unbox the result must allow for it.
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		Object value = con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/xsd/", "getCount"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, criteria }, 
			Integer.class
		);
		return (Integer)value;
	}

	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		Object value = con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/xsd/", "getList"), 
			new String[] {"param0", "param1"}, 
			new Object[] { context, criteria }, 
			SearchResultList.class
		);
		return (SearchResultList)value;
	}

	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) throws SOAPException {
		Object value = con.invoke(serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/statusoftestingprotocol/xsd/", "getRowIndex"), 
			new String[] {"param0", "param1", "param2"}, 
			new Object[] { context, criteria, id }, 
			Integer.class
		);
		return (Integer)value;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new DirectoriesSearchCriteria is made on each call, which is the concrete type the
		// _universal methods later cast back to.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any object that is not a StatusOfTestingProtocol.
		return ((StatusOfTestingProtocol) object).getId();
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The context is cast through Object because the interface and object InvocationContext
		// types are unrelated; the cast only works if the caller passed the ru.branerix.ws.objects
		// type.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public StatusOfTestingProtocol _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Fetches a single record: for id 7, the id list becomes {7} and the list is loaded. The
		// first element is returned, or null if the list is empty.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(context, sc);
		return (StatusOfTestingProtocol) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// The entity is cast before the call, so a wrong type fails locally rather than at the
		// service.
		return save((InvocationContext) (Object) context, (StatusOfTestingProtocol) entity);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}
}
