/*
 * Client stub for a SOAP service that stores ExplanationUnplannedDeviations records, built the
 * same way as the event proxy. Typed methods send positional param0, param1 values with an
 * operation QName through one shared SOAPConnection and cast the decoded reply. The constructor
 * creates that connection and registers the core and vms namespaces that the record and its
 * criteria come from. The underscore-prefixed methods satisfy UniversalListProxy by casting
 * generic context, criteria and objects to this service's own classes, then delegating to
 * getCount, getRowIndex, getList, getCurrentObject, save, delete and erase.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ExplanationUnplannedDeviationsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Holds only the connection and service name, neither of which changes after construction here.
 */
public class ExplanationUnplannedDeviationsWSProxy implements UniversalListProxy {

	protected SOAPConnection con;

	/**
	 * Operation names below use a separate namespace that adds an xsd segment to this one.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/explanation/", "ExplanationUnplannedDeviationsWS");

	/**
	 * Chains to the URL constructor with a fixed local endpoint.
	 */
	public ExplanationUnplannedDeviationsWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Registers only core and vms packages, which hold both the record class and its search
	 * criteria.
	 */
	public ExplanationUnplannedDeviationsWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * Void operation: the result class is null and whatever invoke returns is dropped;
	 * _universalDelete passes the id as param1.
	 */
	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "delete"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				null
		);
	}

	/**
	 * Returns the record decoded from the reply, not the argument; _universalSave relays it.
	 */
	public ExplanationUnplannedDeviations save(InvocationContext param0, ExplanationUnplannedDeviations param1) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "save"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				ExplanationUnplannedDeviations.class
		);
		// A reply of another type throws ClassCastException; a null reply passes through as null.
		return (ExplanationUnplannedDeviations)value;		
	}

	/**
	 * Same shape as delete but names the erase operation; _universalErase routes here.
	 */
	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "erase"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				null
		);
	}

	// ExplanationUnplannedDeviationsWS
	public ExplanationUnplannedDeviations saveWithListTSAsText(InvocationContext param0, ExplanationUnplannedDeviations param1) throws SOAPException {
		// Same argument and return types as save but a different operation, and no generic method
		// reaches it, so code going through UniversalListProxy only ever calls save.
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "saveWithListTSAsText"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				ExplanationUnplannedDeviations.class
		);
		return (ExplanationUnplannedDeviations)value;		
	}

	/**
	 * The count stays a boxed Integer, so a null reply reaches the caller without unboxing.
	 */
	public Integer getCount(InvocationContext param0, ExplanationUnplannedDeviationsSearchCriteria param1) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "getCount"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				Integer.class
		);
		return (Integer)value;		
	}

	/**
	 * Loads one record by id; _universalGetCurrentObject widens the result to Object.
	 */
	public ExplanationUnplannedDeviations getCurrentObject(InvocationContext param0, Long param1) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "getCurrentObject"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				ExplanationUnplannedDeviations.class
		);
		return (ExplanationUnplannedDeviations)value;		
	}

	/**
	 * The SearchResultList must also be an ISearchResultList, since _universalLoadList returns it
	 * as one.
	 */
	public SearchResultList getList(InvocationContext param0, ExplanationUnplannedDeviationsSearchCriteria param1) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "getList"), 
				new String[]{"param0", "param1"}, 
				new Object[]{param0, param1}, 
				SearchResultList.class
		);
		return (SearchResultList)value;		
	}

	/**
	 * The object id goes as param2 after the criteria, matching _universalGetRowIndex.
	 */
	public Integer getRowIndex(InvocationContext param0, ExplanationUnplannedDeviationsSearchCriteria param1, Long param2) throws SOAPException {
		Object value = con.invoke(
				serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "getRowIndex"), 
				new String[]{"param0", "param1", "param2"}, 
				new Object[]{param0, param1, param2}, 
				Integer.class
		);
		return (Integer)value;		
	}

	// Universal proxy implementation
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns a fresh criteria object per call, of the class the generic methods below cast
		// criteria back to.
		return new ExplanationUnplannedDeviationsSearchCriteria();
	}

	/**
	 * Throws ClassCastException for any other type and NullPointerException for null.
	 */
	public Long _universalGetId(Object obj) {
		return ((ExplanationUnplannedDeviations)obj).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) throws SOAPException {
		// Casting through Object lets the generic context compile as the ws.objects
		// InvocationContext. At runtime it must really be that class, and the criteria this
		// service's own class, or ClassCastException is thrown.
		return this.getCount((InvocationContext) (Object) invocationContext, (ExplanationUnplannedDeviationsSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria, Long objectId) throws SOAPException {
		// Same casts as _universalGetCount, passing objectId on unchanged.
		return this.getRowIndex((InvocationContext) (Object) invocationContext, (ExplanationUnplannedDeviationsSearchCriteria) searchCriteria, objectId);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			ISearchCriteria searchCriteria) throws SOAPException {
		// The SearchResultList from getList is returned as the generic list type without
		// conversion.
		return this.getList((InvocationContext) (Object) invocationContext, (ExplanationUnplannedDeviationsSearchCriteria) searchCriteria);
	}

	@Override
	public Object _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long objectId) throws SOAPException {
		// Only the context is cast; the record is widened to Object.
		return this.getCurrentObject((InvocationContext) (Object) invocationContext, objectId);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Object obj) throws SOAPException {
		// obj must be an ExplanationUnplannedDeviations, or the cast throws before any request is
		// sent.
		return this.save((InvocationContext) (Object) invocationContext, (ExplanationUnplannedDeviations) obj);
	}
	
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long objectId) throws SOAPException {
		// Casts the context and forwards the id to delete.
		this.delete((InvocationContext) (Object) invocationContext, objectId);
	}
	
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
			Long objectId) throws SOAPException {
		// Casts the context and forwards the id to erase, not delete.
		this.erase((InvocationContext) (Object) invocationContext, objectId);
	}

}
