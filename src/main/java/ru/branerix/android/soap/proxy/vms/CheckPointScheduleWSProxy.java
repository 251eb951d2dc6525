/*
 * Client proxy that maps typed calls for CheckPointSchedule records onto SOAP operations of a
 * single remote service and adapts them to UniversalListProxy. The constructor opens one
 * SOAPConnection, registers the object packages with their namespaces and fixes the service QName,
 * and all calls share that state. Operations are named in the service namespace's xsd/ child, and
 * arguments are sent by position as param0, param1 and param2. Generic callers go through the
 * _universal methods, which cast to the concrete types and delegate, so a mismatched type fails
 * with ClassCastException.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CheckPointScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointSchedule;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CheckPointScheduleWSProxy implements UniversalListProxy {
	/**
	 * Connection for all operations; it is assigned only in the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with every invoke; operation names live in a sibling namespace with an
	 * xsd/ suffix.
	 */
	protected QName serviceQName;
	
	/**
	 * Chains to the URL constructor with a fixed local endpoint so that setup is not duplicated.
	 */
	public CheckPointScheduleWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public CheckPointScheduleWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);

        // The vms and vms.entities pairs cover the criteria and entity classes imported here, and
        // the core pairs cover the remaining object packages.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");

        serviceQName = new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/", "CheckPointScheduleWS");
	}

    /**
     * Sends the context and id and expects no value back; erase has the same request shape.
     */
    public void delete(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }


    public CheckPointSchedule save(InvocationContext param0, CheckPointSchedule entity) throws SOAPException {
		// Entity is sent as param1 and the reply cast to CheckPointSchedule; a null reply is
		// returned as null.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, entity}, CheckPointSchedule.class);
		return (CheckPointSchedule) ret;
    }


    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }

	public Integer getCount(InvocationContext ic, CheckPointScheduleSearchCriteria sc) throws SOAPException {
        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{ic, sc}, Integer.class);
        return (Integer) ret;
	}

	public SearchResultList getList(InvocationContext ic, CheckPointScheduleSearchCriteria sc)	throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/xsd/", "getList"), new String[]{"param0","param1"}, new Object[]{ic, sc}, SearchResultList.class);
		return (SearchResultList) ret;
	}

	public Integer getRowIndex(InvocationContext ic, CheckPointScheduleSearchCriteria sc, Long id) throws SOAPException {
		// Sends criteria plus id as param2 and returns the Integer the server replies with.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/checkpoint/schedule/xsd/", "getRowIndex"), new String[]{"param0","param1","param2"}, new Object[]{ic, sc, id}, Integer.class);
		return (java.lang.Integer) ret;
	}
	
	@Override
	public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate() {
		// The returned subtype is what _universalLoadList casts to when _universalGetCurrentObject
		// hands it back.
		return new ru.branerix.ws.objects.vms.CheckPointScheduleSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		return ((CheckPointSchedule) obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException {
		return getCount((InvocationContext) ic, (CheckPointScheduleSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) ic, (CheckPointScheduleSearchCriteria) sc, id);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext) ic, (CheckPointScheduleSearchCriteria) sc);
	}
	
	@Override
	public CheckPointSchedule _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
		// Builds criteria limited to one id and reuses the list operation. For id 7 the id list is
		// [7]; no rows returns null, and otherwise the first row is returned.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList l = _universalLoadList(ic, sc);
		if (l.isEmpty())
			return null;
		return (CheckPointSchedule) l.getObjList()[0];
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) throws SOAPException {
		// The object must be a CheckPointSchedule, or the cast throws before any request is sent.
		return save((InvocationContext) ic, (CheckPointSchedule) obj);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
		delete((InvocationContext) ic, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
		erase((InvocationContext) ic, id);
	}

}
