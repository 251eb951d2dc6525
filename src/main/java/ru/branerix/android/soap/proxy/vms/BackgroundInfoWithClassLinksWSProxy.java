/*
 * Client proxy for a remote SOAP service that handles BackgroundInfoWithClassLinks records. All
 * calls go through one SOAPConnection, which the constructor creates with a service name and five
 * package-to-namespace registrations. Each typed method names an operation, pairs parameter names
 * with values by position, and gives the class the reply is cast to. The UniversalListProxy
 * methods cast the generic arguments to the concrete types and delegate, and
 * _universalGetCurrentObject composes the criteria template with the list call to fetch a single
 * record.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.BackgroundInfoWithClassLinksSearchCriteria;
import ru.branerix.ws.objects.vms.entities.BackgroundInfoWithClassLinks;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class BackgroundInfoWithClassLinksWSProxy implements UniversalListProxy {

	/**
	 * Holds the namespace mappings set up in the constructor; every invoke reuses it.
	 */
	protected SOAPConnection con;

	/**
	 * Service name passed to invoke together with the per-operation QName.
	 */
	protected QName serviceQName;

	/**
	 * Uses a fixed default endpoint and then runs the same setup as the URL constructor.
	 */
	public BackgroundInfoWithClassLinksWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public BackgroundInfoWithClassLinksWSProxy(String endPointURL) {
		this.serviceQName = new QName("http://ws.branerix.ru/business/vms/info/backgroundinfoclasslinks/", "BackgroundInfoWithClassLinksWS");
		this.con = new SOAPConnection(endPointURL);
		// The registrations run in the constructor, so every later invoke on this connection has
		// all five package mappings.
		this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * The null result class marks the operation as having no reply value.
	 */
	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/info/backgroundinfoclasslinks/xsd/", "delete"), 
				new String[] {
						"param0", 
						"param1"
				},
				new Object[] {
						param0, 
						param1
				},
				null);
	}

	/**
	 * The reply is requested and cast as BackgroundInfoWithClassLinks; the method returns that
	 * reply, not param1.
	 */
	public BackgroundInfoWithClassLinks save(InvocationContext param0, BackgroundInfoWithClassLinks param1) throws SOAPException {
		Object result = this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/info/backgroundinfoclasslinks/xsd/", "save"), 
				new String[] {
						"param0", 
						"param1"
				},
				new Object[] {
						param0, 
						param1
				},
				BackgroundInfoWithClassLinks.class);
		return (BackgroundInfoWithClassLinks)result;
	}

	/**
	 * Takes the same context and id as delete but sends the "erase" operation.
	 */
	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/info/backgroundinfoclasslinks/xsd/", "erase"), 
				new String[] {
						"param0", 
						"param1"
				},
				new Object[] {
						param0, 
						param1
				},
				null);
	}

	/**
	 * The reply is read as Integer and cast; an unexpected reply type throws ClassCastException.
	 */
	public Integer getCount(InvocationContext param0, BackgroundInfoWithClassLinksSearchCriteria param1) throws SOAPException {
		Object result = this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/info/backgroundinfoclasslinks/xsd/", "getCount"), 
				new String[] {
						"param0", 
						"param1"
				},
				new Object[] {
						param0, 
						param1
				},
				Integer.class);
		return (Integer)result;
	}

	/**
	 * The criteria object is sent as "param1"; the matching records come back as a
	 * SearchResultList.
	 */
	public SearchResultList getList(InvocationContext param0, BackgroundInfoWithClassLinksSearchCriteria param1) throws SOAPException {
		Object result = this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/info/backgroundinfoclasslinks/xsd/", "getList"), 
				new String[] {
						"param0", 
						"param1"
				},
				new Object[] {
						param0, 
						param1
				},
				SearchResultList.class);
		return (SearchResultList)result;
	}

	/**
	 * The names array and the values array must stay the same length and order, since "param2" is
	 * paired with the id by index.
	 */
	public Integer getRowIndex(InvocationContext param0, BackgroundInfoWithClassLinksSearchCriteria param1, Long param2) throws SOAPException {
		Object result = this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/info/backgroundinfoclasslinks/xsd/", "getRowIndex"), 
				new String[] {
						"param0", 
						"param1", 
						"param2"
				},
				new Object[] {
						param0, 
						param1, 
						param2
				},
				Integer.class);
		return (Integer)result;
	}

	/**
	 * Returns the concrete criteria class, which the downcasts in _universalLoadList and
	 * _universalGetCount accept.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
	    return new BackgroundInfoWithClassLinksSearchCriteria();
	}

	
	public Long _universalGetId(Object object) {
	    return ((BackgroundInfoWithClassLinks) object).getId();
	}

	/**
	 * Throws ClassCastException unless the context and criteria are the concrete
	 * ru.branerix.ws.objects types.
	 */
	public Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria
	) throws SOAPException {
	    return getCount((InvocationContext)context, (BackgroundInfoWithClassLinksSearchCriteria)searchCriteria);
	}

	
	public Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id
	) throws SOAPException {
	    return getRowIndex((InvocationContext)context, (BackgroundInfoWithClassLinksSearchCriteria)searchCriteria, id);
	}

	
	public ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria
	) throws SOAPException {
	    return getList((InvocationContext) context, (BackgroundInfoWithClassLinksSearchCriteria) searchCriteria);
	}

	/**
	 * Fetches one record by id. Example: id 15 gives criteria with idList [15] and the list is
	 * loaded; an empty list gives null, otherwise the first element is cast and returned.
	 */
	@Override
	public BackgroundInfoWithClassLinks _universalGetCurrentObject(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id
	) throws SOAPException {
	    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	    sc.setIdList(new Long[] {id});
	    ISearchResultList list = _universalLoadList(context, sc);
	    return list.isEmpty() ? null : ((BackgroundInfoWithClassLinks) list.getObjList()[0]);
	}

	
	/**
	 * Throws ClassCastException if the object is not a BackgroundInfoWithClassLinks; otherwise
	 * returns what save returns.
	 */
	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object
	) throws SOAPException {
	    return save((InvocationContext)context, (BackgroundInfoWithClassLinks)object);
	}

	
	public void _universalDelete(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id
	) throws SOAPException {
	    delete((InvocationContext)context, id);
	}

	
	/**
	 * Casts the context and forwards the id unchanged to erase.
	 */
	public void _universalErase(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id
	) throws SOAPException {
	    erase((InvocationContext)context, id);
	}

	
}
