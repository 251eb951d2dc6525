/*
 * Client proxy that maps typed calls for CheckPointPassingWaybillRun records onto SOAP operations
 * of one remote service and exposes them through the generic UniversalListProxy methods.
 * Construction creates a SOAPConnection, registers five object packages with their namespace URIs
 * and sets the service QName. Every method reuses that connection and QName, naming its operation
 * in the service namespace's xsd/ child and sending arguments under positional names param0,
 * param1 and param2. The _universal variants only cast and delegate, so they require the concrete
 * context, criteria and entity types.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CheckPointPassingWaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointPassingWaybillRun;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CheckPointPassingWaybillRunWSProxy implements UniversalListProxy {
	/**
	 * Created once in the constructor and used by every invoke below.
	 */
	protected SOAPConnection con;
	protected QName serviceQName;
	
	/**
	 * Uses a fixed local endpoint; the URL constructor still performs all of the connection and
	 * namespace setup.
	 */
	public CheckPointPassingWaybillRunWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public CheckPointPassingWaybillRunWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);

        // These registrations must happen before the first invoke, since every operation after
        // construction uses this connection.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");

        serviceQName = new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/", "CheckPointPassingWaybillRunWS");
	}

    public void delete(InvocationContext param0, Long param1) throws SOAPException {
        // No return class is given, so whatever the call yields is dropped; erase below differs
        // only by operation name.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }


    public CheckPointPassingWaybillRun save(InvocationContext param0, CheckPointPassingWaybillRun entity) throws SOAPException {
		// The entity is sent as param1, matching the positional naming used by every operation;
		// the reply is cast back to the entity type.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, entity}, CheckPointPassingWaybillRun.class);
		return (CheckPointPassingWaybillRun) ret;
    }


    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }

	public Integer getCount(InvocationContext ic, CheckPointPassingWaybillRunSearchCriteria sc) throws SOAPException {
        // The reply is requested as Integer and cast, so a null reply reaches the caller as null.
        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{ic, sc}, Integer.class);
        return (Integer) ret;
	}

	public SearchResultList getList(InvocationContext ic, CheckPointPassingWaybillRunSearchCriteria sc)	throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/xsd/", "getList"), new String[]{"param0","param1"}, new Object[]{ic, sc}, SearchResultList.class);
		return (SearchResultList) ret;
	}

	public Integer getRowIndex(InvocationContext ic, CheckPointPassingWaybillRunSearchCriteria sc, Long id) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/run/passing/cp/xsd/", "getRowIndex"), new String[]{"param0","param1","param2"}, new Object[]{ic, sc, id}, Integer.class);
		return (java.lang.Integer) ret;
	}
	
	@Override
	public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns the subtype that _universalLoadList casts to, which is why
		// _universalGetCurrentObject can build its criteria from this template.
		return new ru.branerix.ws.objects.vms.CheckPointPassingWaybillRunSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		return ((CheckPointPassingWaybillRun) obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException {
		// A criteria object of any other ISearchCriteria type fails here with ClassCastException.
		return getCount((InvocationContext) ic, (CheckPointPassingWaybillRunSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) ic, (CheckPointPassingWaybillRunSearchCriteria) sc, id);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext) ic, (CheckPointPassingWaybillRunSearchCriteria) sc);
	}
	
	@Override
	public CheckPointPassingWaybillRun _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
		// Fetches a single record by putting only the given id into the criteria's id list and
		// running getList. An empty result gives null, and otherwise element 0 is returned even
		// when several rows match.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList l = _universalLoadList(ic, sc);
		if (l.isEmpty())
			return null;
		return (CheckPointPassingWaybillRun) l.getObjList()[0];
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) throws SOAPException {
		// Only accepts CheckPointPassingWaybillRun instances and returns whatever save receives
		// from the server.
		return save((InvocationContext) ic, (CheckPointPassingWaybillRun) obj);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
		delete((InvocationContext) ic, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
		erase((InvocationContext) ic, id);
	}

}
