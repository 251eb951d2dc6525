/*
 * Client-side proxy that forwards create, read, update and delete requests for Personnel records
 * to a remote SOAP service through one SOAPConnection built in the constructor. Each typed method
 * qualifies its operation with the service namespace plus "xsd/", sends arguments under positional
 * names param0, param1 and so on, and casts the reply. The underscore-prefixed methods satisfy
 * UniversalListProxy by casting generic arguments to Personnel-specific types and calling the
 * typed methods. Fetching a single record reuses the list operation with an id filter instead of a
 * separate service call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.PersonnelSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Personnel;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PersonnelWSProxy implements UniversalListProxy {

	/**
	 * Set once by the String constructor and used by every operation.
	 */
	protected SOAPConnection con;

	/**
	 * Target service for each invoke call; operation QNames share its namespace with "xsd/"
	 * appended.
	 */
	protected QName serviceQName = new QName(
			"http://ws.branerix.ru/business/vms/personnel/",
			"PersonnelWS");	

	/**
	 * Chains to the String constructor using a local endpoint on port 9393, keeping namespace
	 * setup in one place.
	 */
	public PersonnelWSProxy() {
		this("http://localhost:9393/vms-ws/services/"); // Default
	}

	/**
	 * Maps each of the five Java packages whose objects are exchanged to its XML namespace URI
	 * before any call is made.
	 */
	public PersonnelWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}	

	/**
	 * Passes the context and id to the delete operation with no result type; anything invoke
	 * returns is discarded.
	 */
	public void delete(ru.branerix.ws.objects.InvocationContext arg0,
			java.lang.Long arg1) 
					throws ru.branerix.client.soap.SOAPException {
		
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/personnel/xsd/",
						"delete"),
				new String[] { "param0", "param1" }, new Object[] {
						arg0, arg1 },
						null);
	}	

	/**
	 * Returns the reply cast to Personnel, so callers should keep the returned object rather than
	 * arg1.
	 */
	public ru.branerix.ws.objects.vms.entities.Personnel save(ru.branerix.ws.objects.InvocationContext arg0,
			ru.branerix.ws.objects.vms.entities.Personnel arg1) 
					throws ru.branerix.client.soap.SOAPException {

		Object obj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/personnel/xsd/",
						"save"),
				new String[] { "param0", "param1" }, new Object[] {
						arg0, arg1 },
						ru.branerix.ws.objects.vms.entities.Personnel.class);

		return (ru.branerix.ws.objects.vms.entities.Personnel) obj;
	}	

	/**
	 * Same parameters and call shape as delete, aimed at the erase operation; what erase does
	 * differently is up to the service.
	 */
	public void erase(ru.branerix.ws.objects.InvocationContext arg0,
			java.lang.Long arg1) 
					throws ru.branerix.client.soap.SOAPException {
		
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/personnel/xsd/",
						"erase"),
				new String[] { "param0", "param1" }, new Object[] {
						arg0, arg1 },
						null);
	}	

	/**
	 * Returns the service's count of records matching the criteria, cast to Integer.
	 */
	public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext arg0,
			ru.branerix.ws.objects.vms.PersonnelSearchCriteria arg1) 
					throws ru.branerix.client.soap.SOAPException {

		Object obj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/personnel/xsd/",
						"getCount"),
				new String[] { "param0", "param1" }, new Object[] {
						arg0, arg1 },
						java.lang.Integer.class);

		return (java.lang.Integer) obj;
	}	

	/**
	 * Returns the matching records as a SearchResultList; single-record lookups below also go
	 * through here.
	 */
	public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext arg0,
			ru.branerix.ws.objects.vms.PersonnelSearchCriteria arg1) 
					throws ru.branerix.client.soap.SOAPException {

		Object obj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/personnel/xsd/",
						"getList"),
				new String[] { "param0", "param1" }, new Object[] {
						arg0, arg1 },
						ru.branerix.ws.objects.SearchResultList.class);

		return (ru.branerix.ws.objects.SearchResultList) obj;
	}	

	/**
	 * The third parameter, param2, is the id whose position in the criteria's result list the
	 * service returns.
	 */
	public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext arg0,
			ru.branerix.ws.objects.vms.PersonnelSearchCriteria arg1,
			java.lang.Long arg2) 
					throws ru.branerix.client.soap.SOAPException {

		Object obj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/personnel/xsd/",
						"getRowIndex"),
				new String[] { "param0", "param1", "param2" }, new Object[] {
						arg0, arg1, arg2 },
						java.lang.Integer.class);

		return (java.lang.Integer) obj;
	}

	/**
	 * Each call yields a new PersonnelSearchCriteria, so filling in its id list affects no other
	 * caller.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new PersonnelSearchCriteria();
	}

	/**
	 * Expects a Personnel; another type throws ClassCastException and null throws
	 * NullPointerException.
	 */
	public Long _universalGetId(Object object) {
		return ((Personnel)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			ISearchCriteria arg1) 
					throws SOAPException
	{
		// The detour through Object lets the interface-typed context be cast to the concrete
		// ws.objects class; at run time the context must be that class and the criteria a
		// PersonnelSearchCriteria, or ClassCastException follows.
		return getCount((ru.branerix.ws.objects.InvocationContext) (Object) arg0, (ru.branerix.ws.objects.vms.PersonnelSearchCriteria) arg1);
	}	

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			ISearchCriteria arg1, 
			Long arg2) 
					throws SOAPException
	{
		// Converts context and criteria as above and passes the id along unchanged.
		return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) arg0, (ru.branerix.ws.objects.vms.PersonnelSearchCriteria) arg1, arg2);
	}	

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			ISearchCriteria arg1)
					throws SOAPException
	{
		// Converts the arguments and returns getList's result as an ISearchResultList.
		return getList((ru.branerix.ws.objects.InvocationContext) (Object) arg0, (ru.branerix.ws.objects.vms.PersonnelSearchCriteria) arg1);
	}	

	@Override
	public ru.branerix.ws.objects.vms.entities.Personnel _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, 
			Long id) 
					throws SOAPException {

		// Using the template guarantees a PersonnelSearchCriteria, which the cast in
		// _universalLoadList requires.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {id});

		ru.branerix.ws.proxy.interfaces.ISearchResultList res = _universalLoadList(arg0, sc);
		// Checking isEmpty before indexing getObjList yields null for no match; extra matches
		// beyond the first are ignored.
		return (ru.branerix.ws.objects.vms.entities.Personnel)(res.isEmpty() ? null : res.getObjList()[0]);

	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			Object arg1)
					throws SOAPException
	{

		// arg1 must be a Personnel; the service's saved copy is returned typed as Object.
		return save((ru.branerix.ws.objects.InvocationContext) (Object) arg0, (ru.branerix.ws.objects.vms.entities.Personnel) arg1);
	}	

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			Long arg1)
					throws SOAPException
	{

		// Converts the context and forwards the id to delete.
		delete((ru.branerix.ws.objects.InvocationContext) (Object) arg0, arg1);
	}	

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			Long arg1)
					throws SOAPException
	{

		// Converts the context and forwards the id to erase.
		erase((ru.branerix.ws.objects.InvocationContext) (Object) arg0, arg1);
	}	
}
