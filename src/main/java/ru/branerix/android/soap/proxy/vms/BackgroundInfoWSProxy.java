/*
 * Client proxy for a remote SOAP service that handles BackgroundInfo records. The constructor
 * builds one SOAPConnection, sets the service name and registers the namespace mappings that all
 * later calls rely on. Each typed operation sends its parameters as positional "paramN" names with
 * values, plus the class the reply should be cast to. The UniversalListProxy methods downcast the
 * generic context and criteria and call the typed operations.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.BackgroundInfoSearchCriteria;
import ru.branerix.ws.objects.vms.entities.BackgroundInfo;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class BackgroundInfoWSProxy implements UniversalListProxy {

	/**
	 * Single connection used by every method; its namespace mappings are set in the constructor.
	 */
	protected SOAPConnection con;

	/**
	 * Service name shared by every operation; only the operation QName changes per call.
	 */
	protected QName serviceQName;

	/**
	 * Chains to the URL constructor with a fixed default endpoint.
	 */
	public BackgroundInfoWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public BackgroundInfoWSProxy(String endPointURL) {
		this.serviceQName = new QName("http://ws.branerix.ru/business/vms/info/backgroundinfo/", "BackgroundInfoWS");
		this.con = new SOAPConnection(endPointURL);
		// Registers a namespace for each of the five object packages, so calls that carry their
		// types use the mapped names.
		this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * Passes null as the result class and discards the invoke result, so the method returns
	 * nothing.
	 */
	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/info/backgroundinfo/xsd/", "delete"), 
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
	 * Returns the invoke result cast to BackgroundInfo; a reply of another type throws
	 * ClassCastException.
	 */
	public BackgroundInfo save(InvocationContext param0, BackgroundInfo param1) throws SOAPException {
		Object result = this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/info/backgroundinfo/xsd/", "save"), 
				new String[] {
						"param0", 
						"param1"
				},
				new Object[] {
						param0, 
						param1
				},
				BackgroundInfo.class);
		return (BackgroundInfo)result;
	}

	/**
	 * Same shape as delete, but sends the operation named "erase".
	 */
	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/info/backgroundinfo/xsd/", "erase"), 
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
	 * Returns the invoke result cast to Integer, which may be null if invoke yields null.
	 */
	public Integer getCount(InvocationContext param0, BackgroundInfoSearchCriteria param1) throws SOAPException {
		Object result = this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/info/backgroundinfo/xsd/", "getCount"), 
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

	public SearchResultList getList(InvocationContext param0, BackgroundInfoSearchCriteria param1) throws SOAPException {
		Object result = this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/info/backgroundinfo/xsd/", "getList"), 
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
	 * Sends three parameters; param2 is the id whose row index is looked up under the criteria.
	 */
	public Integer getRowIndex(InvocationContext param0, BackgroundInfoSearchCriteria param1, Long param2) throws SOAPException {
		Object result = this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/info/backgroundinfo/xsd/", "getRowIndex"), 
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
	 * Returns a BackgroundInfoSearchCriteria so that the casts in _universalLoadList succeed when
	 * this template is passed in.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
	    return new BackgroundInfoSearchCriteria();
	}

	
	public Long _universalGetId(Object object) {
	    return ((BackgroundInfo) object).getId();
	}

	/**
	 * Requires the concrete InvocationContext and BackgroundInfoSearchCriteria; any other
	 * implementation of the interfaces throws ClassCastException.
	 */
	public Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria
	) throws SOAPException {
	    return getCount((InvocationContext)context, (BackgroundInfoSearchCriteria)searchCriteria);
	}

	
	public Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id
	) throws SOAPException {
	    return getRowIndex((InvocationContext)context, (BackgroundInfoSearchCriteria)searchCriteria, id);
	}

	
	public ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria
	) throws SOAPException {
	    return getList((InvocationContext) context, (BackgroundInfoSearchCriteria) searchCriteria);
	}

	/**
	 * Builds criteria restricted to one id and loads the list. Example: id 7 gives idList [7]; if
	 * no record matches, null is returned, otherwise only the first element is used.
	 */
	@Override
	public BackgroundInfo _universalGetCurrentObject(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id
	) throws SOAPException {
	    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	    sc.setIdList(new Long[] {id});
	    ISearchResultList list = _universalLoadList(context, sc);
	    return list.isEmpty() ? null : ((BackgroundInfo) list.getObjList()[0]);
	}

	
	/**
	 * Casts the object to BackgroundInfo and returns the saved object from the service.
	 */
	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object
	) throws SOAPException {
	    return save((InvocationContext)context, (BackgroundInfo)object);
	}

	
	public void _universalDelete(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id
	) throws SOAPException {
	    delete((InvocationContext)context, id);
	}

	
	/**
	 * Casts only the context; the id is forwarded to erase as given.
	 */
	public void _universalErase(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id
	) throws SOAPException {
	    erase((InvocationContext)context, id);
	}

	
}
