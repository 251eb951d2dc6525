/*
 * Client-side proxy for a remote SOAP service holding police task type directory entries. Each
 * typed method sends one named operation through a single SOAPConnection and casts the reply to
 * the expected Java class. The endpoint constructor has to run before any call, because it creates
 * that connection and registers the namespace pairs that every call then shares. The
 * underscore-prefixed methods implement the generic UniversalListProxy contract. They cast the
 * interface-typed context and criteria to the concrete classes and delegate to the typed methods,
 * so a caller holding only UniversalListProxy can count, list, locate, save, delete and erase
 * entries.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceTaskType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceTaskTypeWSProxy implements UniversalListProxy {

	/**
	 * Connection used by every operation of this proxy; inside this class it is assigned only by
	 * the endpoint constructor, which the no-argument constructor also reaches.
	 */
	protected SOAPConnection con;
	
	/**
	 * Service name passed as the first argument of every invoke; each operation name is a separate
	 * QName under the service's xsd namespace.
	 */
	protected QName serviceQName = new QName("http://ws.vendor.example/business/police/directories/police-task-type/", "PoliceTaskTypeWS");

	
	/**
	 * Chains to the endpoint constructor with a built-in default URL on the local host, so the
	 * connection and namespaces are set up the same way.
	 */
	public PoliceTaskTypeWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	/**
	 * Pairs seven Java object packages (the generic, core, vms and police packages and their
	 * entities sub-packages) with XML namespaces on the new connection; every later request goes
	 * through this configured connection.
	 */
	public PoliceTaskTypeWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects",  "http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",  "http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",  "http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",  "http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",  "http://ws.vendor.example/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.police",  "http://ws.vendor.example/objects/police/");
		con.registerNamespace("ru.branerix.ws.objects.police.entities",  "http://ws.vendor.example/objects/police/entities/");
	}

	
	/**
	 * Arguments are sent positionally as param0 (context) and param1 (id); null is given as the
	 * result class and whatever invoke returns is discarded.
	 */
	public void delete(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/directories/police-task-type/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}
	/**
	 * The returned object is whatever invoke yields for the reply, cast to PoliceTaskType.
	 */
	public PoliceTaskType save(InvocationContext context, PoliceTaskType entity) throws SOAPException {
		return (PoliceTaskType) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/directories/police-task-type/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, entity}, PoliceTaskType.class);
	}
	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/directories/police-task-type/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
	}
	/**
	 * Sends the same context and criteria pair that getList takes, so a count and a list request
	 * built from one criteria object describe the same query.
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		return (Integer) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/directories/police-task-type/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
	}
	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		return (SearchResultList) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/directories/police-task-type/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
	}
	/**
	 * Takes the same criteria as getList plus a Long, which is sent unchanged as the third
	 * positional parameter param2.
	 */
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long param2) throws SOAPException {
		return (Integer) con.invoke(serviceQName, new QName("http://ws.vendor.example/business/police/directories/police-task-type/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, param2}, Integer.class);
	}

	/**
	 * Builds a new criteria object on every call; _universalGetCurrentObject writes an id list
	 * into it, so sharing one instance would leak that filter into other queries.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new DirectoriesSearchCriteria();
	}
	/**
	 * Throws ClassCastException for anything that is not a PoliceTaskType.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((PoliceTaskType)object).getId();
	}

	/**
	 * The casts fail with ClassCastException before any request is sent if the context or criteria
	 * are not the concrete classes this service expects.
	 */
	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
			throws SOAPException {
		return getCount((InvocationContext)context, (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria,
			Long param2) throws SOAPException {
		return getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria)criteria, param2);
	}

	/**
	 * The SearchResultList from getList is returned directly through the ISearchResultList
	 * interface.
	 */
	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
			throws SOAPException {
		return getList((InvocationContext)context, (DirectoriesSearchCriteria) criteria);
	}

	/**
	 * Fetches one entry by reusing the list operation. For id 7, the template gets idList {7} and
	 * is sent through getList; an empty result gives null, otherwise the first object is returned
	 * and any further ones are ignored.
	 */
	@Override
	public PoliceTaskType _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		return (PoliceTaskType) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * Casts the untyped entity to PoliceTaskType and returns the saved result from save.
	 */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object entity) throws SOAPException {
		return save((InvocationContext)context,(PoliceTaskType)entity);
	}

	/**
	 * Delegates to the delete operation, not erase; the two are separate remote operations.
	 */
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		delete((InvocationContext)context,(Long)id);
		
	}

	/**
	 * Delegates to the erase operation with the same positional arguments as delete.
	 */
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		erase((InvocationContext)context,(Long)id);
	}


}
