/*
 * Client proxy that maps typed calls for ChangLogRequests records onto SOAP operations of one
 * remote service and adapts them to the generic UniversalListProxy contract. The constructor
 * builds a single SOAPConnection, registers package-to-namespace pairs on it and fixes the service
 * QName, and every later call reuses both. Each typed method sends one operation whose QName sits
 * in the service namespace's xsd/ child, with arguments under positional wire names param0, param1
 * and so on. The _universal methods cast their generic arguments to the concrete types and forward
 * to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ChangLogRequestsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ChangLogRequests;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ChangLogRequestsWSProxy implements UniversalListProxy {
	/**
	 * Shared by every operation; it is set once in the constructor and never replaced in this
	 * class.
	 */
	protected SOAPConnection con;
	/**
	 * Names the remote service for every invoke, while each operation QName uses the separate
	 * namespace ending in xsd/.
	 */
	protected QName serviceQName;
	
	/**
	 * Delegates to the URL constructor with a fixed local endpoint, so the namespace setup runs on
	 * both paths.
	 */
	public ChangLogRequestsWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public ChangLogRequestsWSProxy(String endPointURL) {
            con = new SOAPConnection(endPointURL);

            // Pairs each object package with its namespace URI before any call; the core, vms and
            // entity subpackages each get their own pair.
            con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
            con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
            con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
            con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
            con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");

            serviceQName = new QName("http://ws.branerix.ru/business/vms/request/", "ChangLogRequestsWS");
	}

        /**
         * Passes null as the return class and ignores the result; erase sends the same shape of
         * request and differs only in the operation name.
         */
        public void delete(InvocationContext param0, Long param1) throws SOAPException {
            con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/request/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
        }


        public ChangLogRequests create(InvocationContext param0, Date param1, Long param2, Integer param3) throws SOAPException {
			// Arguments go out as param0 to param3 in this order, and the reply is cast to
			// ChangLogRequests, so a null reply returns null.
			Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/request/xsd/", "create"), new String[]{"param0", "param1", "param2", "param3"}, new Object[]{param0, param1, param2, param3}, ChangLogRequests.class);
			return (ChangLogRequests) ret;
        }


        public ChangLogRequests save(InvocationContext param0, ChangLogRequests entity) throws SOAPException {
			// The entity travels under the wire name param1, because wire names follow argument
			// position rather than the Java parameter name.
			Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/request/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, entity}, ChangLogRequests.class);
			return (ChangLogRequests) ret;
        }


        public void erase(InvocationContext param0, Long param1) throws SOAPException {
            con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/request/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
        }

	public Integer getCount(InvocationContext ic, ChangLogRequestsSearchCriteria sc) throws SOAPException {
        Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/request/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{ic, sc}, Integer.class);
        return (Integer) ret;
	}

	public SearchResultList getList(InvocationContext ic, ChangLogRequestsSearchCriteria sc)	throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/request/xsd/", "getList"), new String[]{"param0","param1"}, new Object[]{ic, sc}, SearchResultList.class);
		return (SearchResultList) ret;
	}

	public Integer getRowIndex(InvocationContext ic, ChangLogRequestsSearchCriteria sc, Long id) throws SOAPException {
		// The id is sent as param2 alongside the criteria, and the server's Integer reply is
		// returned unchanged.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/request/xsd/", "getRowIndex"), new String[]{"param0","param1","param2"}, new Object[]{ic, sc, id}, Integer.class);
		return (java.lang.Integer) ret;
	}
	
	@Override
	public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns the concrete criteria subtype, which lets _universalGetCurrentObject pass it
		// through the cast in _universalLoadList.
		return new ru.branerix.ws.objects.vms.ChangLogRequestsSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		return ((ChangLogRequests) obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic,	ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException {
		// Throws ClassCastException unless ic and sc are the concrete InvocationContext and
		// ChangLogRequestsSearchCriteria; the other _universal forwarders cast the same way.
		return getCount((InvocationContext) ic, (ChangLogRequestsSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) ic, (ChangLogRequestsSearchCriteria) sc, id);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext) ic, (ChangLogRequestsSearchCriteria) sc);
	}
	
	@Override
	public ChangLogRequests _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
		// Looks a record up by id through the list operation. For id 42 the criteria carry idList
		// [42] and getList runs; the result is null when the list is empty, otherwise its first
		// element, and any further matches are ignored.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList l = _universalLoadList(ic, sc);
		if (l.isEmpty())
			return null;
		return (ChangLogRequests) l.getObjList()[0];
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) throws SOAPException {
		return save((InvocationContext) ic, (ChangLogRequests) obj);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
		delete((InvocationContext) ic, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
		erase((InvocationContext) ic, id);
	}

}
