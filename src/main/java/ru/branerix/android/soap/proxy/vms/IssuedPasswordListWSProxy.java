/*
 * Wraps the remote IssuedPasswordListWS SOAP service in typed Java methods, so callers can count,
 * list, locate, check, save, update the status of, delete and erase IssuedPasswordList records.
 * The constructor builds one SOAPConnection and registers the package-to-namespace pairs, and
 * every operation method then sends its arguments through that connection's invoke. The
 * underscore-prefixed UniversalListProxy methods let generic list code drive the same service:
 * they cast the generic context and criteria to this service's concrete types and delegate to the
 * typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.IssuedPasswordListSearchCriteria;
import ru.branerix.ws.objects.vms.entities.IssuedPasswordList;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * SOAP client proxy for the IssuedPasswordListWS service.
 */
public class IssuedPasswordListWSProxy implements UniversalListProxy {

	/**
	 * The only connection used by every call; it is assigned once in the constructor.
	 */
	protected SOAPConnection con;

	/**
	 * Passed as the service name to every invoke; each operation name uses the same namespace with
	 * an "xsd/" suffix added.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/issuedpassword/", "IssuedPasswordListWS");

	/**
	 * Delegates to the URL constructor with a fixed default endpoint, so the namespace
	 * registration runs either way.
	 */
	public IssuedPasswordListWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public IssuedPasswordListWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Pairs each Java package of the transferred types with its XML namespace; this has to
		// happen before any call is made.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * The name array and value array are matched by position, so "param0" carries the context and
	 * "param1" the criteria. The Integer.class argument is the expected result type. The cast
	 * passes null through and throws ClassCastException on any other type.
	 */
	public Integer getCount(InvocationContext param0, IssuedPasswordListSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "getCount"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				Integer.class
		);
		return (Integer) res;
	}

	/**
	 * Passes null as the result type and ignores whatever invoke returns.
	 */
	public void updateStatus(InvocationContext param0, Long param1, Integer param2) throws SOAPException {
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "updateStatus"),
				new String[] { "param0", "param1", "param2"},
				new Object[] { param0, param1, param2},
				null
		);
	}

	/**
	 * Sends the record itself rather than an id and returns the service's String answer.
	 */
	public String checkData(InvocationContext param0, IssuedPasswordList param1) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "checkData"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				String.class
		);
		return (String) res;
	}

	public SearchResultList getList(InvocationContext param0, IssuedPasswordListSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "getList"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				SearchResultList.class
		);
		return (SearchResultList) res;
	}

	/**
	 * param2 is the Long id sent alongside the criteria. The universal row-index method forwards
	 * its id argument here.
	 */
	public Integer getRowIndex(InvocationContext param0, IssuedPasswordListSearchCriteria param1, Long param2) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2"},
				new Object[] { param0, param1, param2},
				Integer.class
		);
		return (Integer) res;
	}

	/**
	 * Has the same shape as erase and differs only in the operation name. _universalDelete maps to
	 * this method and _universalErase maps to erase, so the two are not interchangeable.
	 */
	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "delete"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				null
		);
	}

	/**
	 * Returns the record as the service sends it back, which is a separate object from param1.
	 */
	public IssuedPasswordList save(InvocationContext param0, IssuedPasswordList param1) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "save"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				IssuedPasswordList.class
		);
		return (IssuedPasswordList) res;
	}

	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "erase"),
				new String[] { "param0", "param1"},
				new Object[] { param0, param1},
				null
		);
	}

//
// Universal DAL object proxy methods

	@Override
	public CommonSearchCriteria  _getSearchCriteriaTemplate(){
	 // Builds a new criteria object on each call, so a caller can set fields on it without
	 // affecting other callers.
	 return new IssuedPasswordListSearchCriteria ();
	}
	@Override
	public Long _universalGetId(Object object) {
		// Any object that is not an IssuedPasswordList throws ClassCastException here.
		return ((IssuedPasswordList) object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
		// The context is cast through Object, so this compiles whatever the relation between the
		// two context types is. At runtime it succeeds only for a
		// ru.branerix.ws.objects.InvocationContext.
		return getCount ((InvocationContext) (Object) context,(IssuedPasswordListSearchCriteria) searchCriteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) throws SOAPException {
		return getRowIndex ((InvocationContext) (Object) context,(IssuedPasswordListSearchCriteria) searchCriteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
		return getList ((InvocationContext) (Object) context,(IssuedPasswordListSearchCriteria) searchCriteria);
	}
	@Override
	public IssuedPasswordList _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Looks up one record by id through the list operation. For example, id 42 gives criteria
		// whose id list is {42}.
		CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
		searchCriteria.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, searchCriteria);
		// Returns null when the list is empty and otherwise returns only the first element, even
		// if more than one came back.
		return (IssuedPasswordList) (list.isEmpty()? null : list.getObjList()[0]);
	}
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// The returned value is the server's copy from save, not the argument object.
		return save ((InvocationContext) (Object) context,(IssuedPasswordList)  object);
	}
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase ((InvocationContext) (Object) context,id);
	}
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete ((InvocationContext) (Object) context,id);
	}

}
