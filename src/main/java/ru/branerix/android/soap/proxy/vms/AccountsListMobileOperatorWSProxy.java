/*
 * Client proxy for the AccountsListMobileOperator service that turns typed CRUD and list calls
 * into SOAP requests over one shared connection. The constructor sets the service QName and
 * registers namespace mappings first, so each operation method only has to name its operation and
 * its return class. The _universal methods let generic list code drive this proxy by downcasting
 * the context and criteria before delegating. _universalGetCurrentObject chains
 * _getSearchCriteriaTemplate and _universalLoadList to fetch one record by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AccountsListMobileOperatorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AccountsListMobileOperator;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AccountsListMobileOperatorWSProxy implements
		UniversalListProxy {

	
	/**
	 * One connection per proxy instance, built in the constructor and reused by all requests.
	 */
	protected SOAPConnection con;
	/**
	 * Identifies the remote service; each invoke pairs it with an operation QName in the
	 * …/mobileoperator/xsd/ namespace.
	 */
	protected QName serviceQName;
	public AccountsListMobileOperatorWSProxy()
	{
		// Delegates to the String constructor with a localhost endpoint.
		this("http://localhost:9393/vms-ws/services/");
	}

	public AccountsListMobileOperatorWSProxy(String endPointURL)
	{
		serviceQName = new QName("http://ws.branerix.ru/business/vms/mobileoperator/","AccountsListMobileOperatorWS");
		con = new SOAPConnection(endPointURL);
		// Maps the shared objects packages and the vms packages to their XML namespaces; these
		// registrations happen before any invoke can run.
		con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
	}

	
	public void delete(InvocationContext param0, Long param1)
			throws SOAPException {
		// Passing null as the last argument means no result type is requested; the context and the
		// id go as param0 and param1.
		con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/","delete"),
			new String[]{"param0","param1"},new Object[]{param0,param1},null);
	}

	
	public AccountsListMobileOperator save(InvocationContext param0, AccountsListMobileOperator param1)
			throws SOAPException {
		Object result = con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/","save"),
			new String[]{"param0","param1"},new Object[]{param0,param1},AccountsListMobileOperator.class);
		// If invoke returns an object of a different class this cast fails with
		// ClassCastException; a null reply is returned as null.
		return (AccountsListMobileOperator)result;
	}

	
	public void erase(InvocationContext param0, Long param1)
			throws SOAPException {
		con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/","erase"),
			new String[]{"param0","param1"},new Object[]{param0,param1},null);
	}

	
	public Integer getCount(InvocationContext param0,
			AccountsListMobileOperatorSearchCriteria param1) throws SOAPException {
		// Sends the context and criteria and returns the server's Integer reply unchanged.
		Object result = con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/","getCount"),
			new String[]{"param0","param1"},new Object[]{param0,param1},Integer.class);
		return (Integer)result;
	}

	
	public SearchResultList getList(InvocationContext param0,
			AccountsListMobileOperatorSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/","getList"),
			new String[]{"param0","param1"},new Object[]{param0,param1},SearchResultList.class);
		return (SearchResultList)result;
	}

	
	public Integer getRowIndex(InvocationContext param0,
			AccountsListMobileOperatorSearchCriteria param1, Long param2)
			throws SOAPException {
		// Three parameters here: context, criteria and the id, named param0 to param2 in the same
		// order as the values array.
		Object result = con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/mobileoperator/xsd/","getRowIndex"),
			new String[]{"param0","param1","param2"},new Object[]{param0,param1,param2},Integer.class);
		return (Integer)result;
	}

	
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate(){
		// Creates fresh criteria per call so callers can modify them freely; its class matches the
		// casts in _universalGetCount, _universalGetRowIndex and _universalLoadList.
		return new AccountsListMobileOperatorSearchCriteria();
	}
    public Long _universalGetId(Object obj) {
    	return ((AccountsListMobileOperator)obj).getId();
    }

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
		// Passing criteria built for another entity throws ClassCastException before the request.
		return getCount((InvocationContext)invocationContext, (AccountsListMobileOperatorSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)invocationContext,(AccountsListMobileOperatorSearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext)invocationContext,(AccountsListMobileOperatorSearchCriteria)searchCriteria);
	}

	@Override
	public AccountsListMobileOperator _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		// A single-element id list, e.g. id 7 becomes {7}, limits the search to that record.
		sc.setIdList(new Long[]{id});
		ISearchResultList result = this._universalLoadList(context, sc);
		// Returns null when nothing matches; when the list is not empty only its first element is
		// returned.
		return (AccountsListMobileOperator) (result.isEmpty()?null:result.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) throws SOAPException {
		return save((InvocationContext)invocationContext, (AccountsListMobileOperator)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Casts the generic context to the concrete InvocationContext and reuses delete.
		delete((InvocationContext)invocationContext, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Reuses erase the same way; the two methods send identical arguments and differ only in
		// the operation name.
		erase((InvocationContext)invocationContext, id);
	}
}
