/*
 * Client-side proxy that maps typed Java calls onto the SOAP operations of the functional services
 * directory service, and offers the same calls through the generic UniversalListProxy methods. The
 * constructor builds one SOAPConnection and registers package-to-namespace pairs on it. Each typed
 * method passes four things to con.invoke, along with the shared service QName: an operation QName
 * in the xsd namespace, positional parameter names, the matching values, and the class to read the
 * reply as. The _universal methods downcast their interface-typed arguments and forward to the
 * typed methods. Callers must therefore pass the concrete InvocationContext,
 * DirectoriesSearchCriteria and FunctionalServices objects, or a ClassCastException follows.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.FunctionalServices;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class FunctionalServicesWSProxy implements UniversalListProxy {

	/**
	 * Created once in the constructor and shared by every call this proxy makes.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with every invoke; operation names are qualified by a separate namespace,
	 * this one with xsd/ appended.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/police/directories/functionalservices/", "FunctionalServicesWS");

	/**
	 * Chains to the URL constructor with a fixed local endpoint, so all setup stays in one place.
	 */
	public FunctionalServicesWSProxy() {
		this("http://localhost:9393/vms-ws/services/");		
	}

	/**
	 * Registration happens here, before any call can run; the two police pairs cover the package
	 * that holds the FunctionalServices entity.
	 */
	public FunctionalServicesWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.police", "http://ws.branerix.ru/objects/police/");
		con.registerNamespace("ru.branerix.ws.objects.police.entities", "http://ws.branerix.ru/objects/police/entities/");
	}

	/**
	 * Context and id travel as param0 and param1 in that order; the null reply class matches the
	 * void return, so nothing is read from the reply.
	 */
	public void delete(InvocationContext _invocationContext, Long _id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _id}, null);
	}

	/**
	 * A null reply passes through the cast as null, while a reply of another type throws
	 * ClassCastException.
	 */
	public FunctionalServices save(InvocationContext _invocationContext, FunctionalServices _functionalServices) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _functionalServices}, FunctionalServices.class);
		return (FunctionalServices) result;

	}

	/**
	 * Same shape as delete, differing only in the operation name; the proxy itself treats the two
	 * alike.
	 */
	public void erase(InvocationContext _invocationContext, Long _id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _id}, null);
	}

	/**
	 * Takes the same criteria type as getList, so one criteria object can drive both the count and
	 * the list.
	 */
	public Integer getCount(InvocationContext _invocationContext, DirectoriesSearchCriteria _criteria) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _criteria}, Integer.class);
		return (Integer) result;

	}

	public SearchResultList getList(InvocationContext _invocationContext, DirectoriesSearchCriteria _criteria) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _criteria}, SearchResultList.class);
		return (SearchResultList) result;

	}

	/**
	 * Three positional values go out as param0, param1 and param2; the name and value arrays must
	 * stay in step if either is reordered.
	 */
	public Integer getRowIndex(InvocationContext _invocationContext, DirectoriesSearchCriteria _criteria, Long _id) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{_invocationContext, _criteria, _id}, Integer.class);
		return (Integer) result;

	}

	/**
	 * Same arguments as getList but a separate operation; the generic _universalLoadList path
	 * calls getList, not this method.
	 */
	public SearchResultList getListWithUrl(InvocationContext _invocationContext, DirectoriesSearchCriteria _criteria) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "getListWithUrl"), new String[]{"param0", "param1"}, new Object[]{_invocationContext, _criteria}, SearchResultList.class);
		return (SearchResultList) result;

	}

	/**
	 * Returns a new DirectoriesSearchCriteria on each call, so _universalGetCurrentObject can set
	 * its id list without altering criteria held elsewhere.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new DirectoriesSearchCriteria();
	}

	/**
	 * A null object throws NullPointerException, and an object of another class throws
	 * ClassCastException.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((FunctionalServices) object).getId();
	}

	/**
	 * Downcasts the interface-typed context and criteria to the concrete classes that getCount
	 * accepts.
	 */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _criteria) throws SOAPException {
		return getCount( (InvocationContext) _invocationContext, (DirectoriesSearchCriteria) _criteria);
	}

	/**
	 * Passes the id through unchanged after downcasting context and criteria.
	 */
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _criteria, Long _id) throws SOAPException {
		return getRowIndex((InvocationContext) _invocationContext, (DirectoriesSearchCriteria) _criteria, _id);
	}

	/**
	 * The SearchResultList from getList is returned as the ISearchResultList interface type.
	 */
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, ISearchCriteria _criteria) throws SOAPException {
		return getList((InvocationContext) _invocationContext, (DirectoriesSearchCriteria) _criteria);
	}

	/**
	 * Finds one record by listing with a one-id filter. For id 42 the template gets the id list
	 * [42], _universalLoadList runs getList, and the method returns the first element or null if
	 * the list is empty. Any further elements are ignored.
	 */
	@Override
	public FunctionalServices _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _id) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {_id});
		ISearchResultList list = _universalLoadList(_invocationContext, sc);
		return (FunctionalServices) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * Returns the entity read from the save reply, typed as Object for the generic interface.
	 */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Object _object) throws SOAPException {
		return save((InvocationContext) _invocationContext, (FunctionalServices) _object);
	}

	/**
	 * Forwards to delete after downcasting the context; the id is not checked here.
	 */
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _id) throws SOAPException {
		delete((InvocationContext) _invocationContext, _id);
	}

	/**
	 * Forwards to erase after downcasting the context.
	 */
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _invocationContext, Long _id) throws SOAPException {
		erase((InvocationContext) _invocationContext, _id);
	}

}
