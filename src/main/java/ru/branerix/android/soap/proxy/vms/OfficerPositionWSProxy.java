/*
 * Acts as the client for a remote SOAP service holding officer-position directory records,
 * offering both typed operations and the generic UniversalListProxy contract. One SOAPConnection,
 * configured with package namespaces in the constructor, is shared by all calls. Each typed
 * operation sends the service name, an xsd-namespace operation name, the parameters as param0,
 * param1 and so on, and the class the reply should be read as. Generic callers reach the typed
 * methods through casts in the _universal methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.OfficerPosition;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class OfficerPositionWSProxy implements UniversalListProxy {
	/**
	 * Created by the URL constructor and shared by every operation below.
	 */
	protected SOAPConnection con;
	protected QName serviceQName = new QName(
			"http://ws.branerix.ru/business/police/directories/officer-position/",
			"OfficerPositionWS");

	/**
	 * Delegates to the URL constructor with a fixed local endpoint, so both constructors get the
	 * same namespace setup.
	 */
	public OfficerPositionWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Registers the common objects, core and vms namespaces plus the police ones that cover
	 * OfficerPosition; these run before any operation, so every request the connection builds can
	 * use them.
	 */
	public OfficerPositionWSProxy(String endPointURL) {
		this.con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects",
				"http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",
				"http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",
				"http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.police",
				"http://ws.branerix.ru/objects/police/");
		con.registerNamespace("ru.branerix.ws.objects.police.entities",
				"http://ws.branerix.ru/objects/police/entities/");
	}

	public void delete(InvocationContext param0, Long param1)
			throws SOAPException {
		// Passes null as the result class and drops whatever invoke returns, matching the void
		// signature.
		con.invoke(
				serviceQName,
				new QName(
						"http://ws.branerix.ru/business/police/directories/officer-position/xsd/",
						"delete"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);
	}

	public OfficerPosition save(InvocationContext param0, OfficerPosition param1)
			throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName(
						"http://ws.branerix.ru/business/police/directories/officer-position/xsd/",
						"save"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, OfficerPosition.class);
		return (OfficerPosition) res;
	}

	public void erase(InvocationContext param0, Long param1)
			throws SOAPException {
		// Identical to delete except for the operation name erase, so the service alone decides
		// how the two differ.
		con.invoke(
				serviceQName,
				new QName(
						"http://ws.branerix.ru/business/police/directories/officer-position/xsd/",
						"erase"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);
	}

	public Integer getCount(InvocationContext param0,
			DirectoriesSearchCriteria param1) throws SOAPException {
		// Sends the criteria as param1 and returns the reply read and cast as Integer.
		Object res = con.invoke(
				serviceQName,
				new QName(
						"http://ws.branerix.ru/business/police/directories/officer-position/xsd/",
						"getCount"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, Integer.class);
		return (Integer) res;
	}

	public SearchResultList getList(InvocationContext param0,
			DirectoriesSearchCriteria param1) throws SOAPException {
		// The result is returned as a SearchResultList, which _universalLoadList hands out as an
		// ISearchResultList.
		Object res = con.invoke(
				serviceQName,
				new QName(
						"http://ws.branerix.ru/business/police/directories/officer-position/xsd/",
						"getList"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, SearchResultList.class);
		return (SearchResultList) res;
	}

	public Integer getRowIndex(InvocationContext param0,
			DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
		Object res = con.invoke(
				serviceQName,
				new QName(
						"http://ws.branerix.ru/business/police/directories/officer-position/xsd/",
						"getRowIndex"),
				new String[] { "param0", "param1", "param2" }, new Object[] {
						param0, param1, param2 }, Integer.class);
		return (Integer) res;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Gives a fresh DirectoriesSearchCriteria per call, matching the criteria casts in the
		// _universal methods, so a template always passes them.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		// Throws ClassCastException for any object that is not an OfficerPosition.
		return ((OfficerPosition) obj).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		// The double cast through Object is needed because the two InvocationContext types are
		// unrelated to the compiler. It fails at run time with ClassCastException unless the
		// context is actually the ws.objects type.
		return getCount((InvocationContext) (Object) context,
				(DirectoriesSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context,
				(DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) (Object) context,
				(DirectoriesSearchCriteria) criteria);
	}

	/**
	 * Finds one record by id via the list query: an id of 7 becomes criteria with id list [7], one
	 * getList call follows, and the first element is returned, or null if the list is empty.
	 */
	@Override
	public OfficerPosition _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(context, sc);
		return (OfficerPosition) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj)
			throws SOAPException {
		// Returns the object produced by save, typed as Object for the generic contract.
		return save((InvocationContext) (Object) context, (OfficerPosition) obj);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}
}
