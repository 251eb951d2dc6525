/*
 * Client-side proxy that turns typed calls on SubjectOfFederation records into SOAP operations on
 * one remote service, all sent over a single SOAPConnection. The constructor creates the
 * connection and registers five package-to-namespace pairs before any call can be made. Each typed
 * method then names its operation under the service's xsd/ namespace and pairs param0, param1 and,
 * for getRowIndex, param2 with its arguments by array index. It also casts the returned Object to
 * the expected type. The _universal methods implement UniversalListProxy by casting the generic
 * context, criteria and object to the concrete types and delegating to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;

public class SubjectOfFederationWSProxy implements ru.branerix.ws.proxy.UniversalListProxy {
	
	/**
	 * Shared by every operation in this proxy; set once in the constructor and never replaced
	 * here.
	 */
	protected SOAPConnection con;
	/**
	 * Identifies the remote service; operation names use this namespace with an extra xsd/
	 * segment.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/subject/subjectoffederation/", "SubjectOfFederationWS");
	
	/**
	 * Falls back to a service root on the local machine, port 9393.
	 */
	public SubjectOfFederationWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public SubjectOfFederationWSProxy(String endPointURL) {
		// The namespace pairs are registered on the new connection before the constructor returns,
		// so every later invoke sees all five.
		con=new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public void delete(
		ru.branerix.ws.objects.InvocationContext arg0,
		java.lang.Long arg1
	) throws SOAPException {
		
    		// Passes null as the result class and ignores the returned value; only the id is sent,
    		// as param1.
    		con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/subject/subjectoffederation/xsd/", "delete"),
			new String[] {
			"param0",
			"param1",
			}, new Object[] {
			arg0,
			arg1,
			},
				null
		);
	}
	
	public ru.branerix.ws.objects.vms.entities.SubjectOfFederation save(
		ru.branerix.ws.objects.InvocationContext arg0,
		ru.branerix.ws.objects.vms.entities.SubjectOfFederation arg1
	) throws SOAPException {
		
    		// The entity class is passed as the last argument, and the cast below throws
    		// ClassCastException if invoke returns any other type.
    		Object ret = con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/subject/subjectoffederation/xsd/", "save"),
			new String[] {
			"param0",
			"param1",
			}, new Object[] {
			arg0,
			arg1,
			},
				ru.branerix.ws.objects.vms.entities.SubjectOfFederation.class
		);
		return (ru.branerix.ws.objects.vms.entities.SubjectOfFederation) ret;
	}
	
	public void erase(
		ru.branerix.ws.objects.InvocationContext arg0,
		java.lang.Long arg1
	) throws SOAPException {
		
    		// Same call shape as delete (context and id, no result kept); the two differ only in
    		// the operation name sent to the service.
    		con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/subject/subjectoffederation/xsd/", "erase"),
			new String[] {
			"param0",
			"param1",
			}, new Object[] {
			arg0,
			arg1,
			},
				null
		);
	}
	
	public java.lang.Integer getCount(
		ru.branerix.ws.objects.InvocationContext arg0,
		ru.branerix.ws.objects.vms.SubjectOfFederationSearchCriteria arg1
	) throws SOAPException {
		
    		// Returns whatever Integer the service yields, including null, since the cast of null
    		// succeeds.
    		Object ret = con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/subject/subjectoffederation/xsd/", "getCount"),
			new String[] {
			"param0",
			"param1",
			}, new Object[] {
			arg0,
			arg1,
			},
				java.lang.Integer.class
		);
		return (java.lang.Integer) ret;
	}
	
	public ru.branerix.ws.objects.SearchResultList getList(
		ru.branerix.ws.objects.InvocationContext arg0,
		ru.branerix.ws.objects.vms.SubjectOfFederationSearchCriteria arg1
	) throws SOAPException {
		
    		// The criteria travel as param1; the result is cast to SearchResultList, which
    		// _universalLoadList returns as ISearchResultList.
    		Object ret = con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/subject/subjectoffederation/xsd/", "getList"),
			new String[] {
			"param0",
			"param1",
			}, new Object[] {
			arg0,
			arg1,
			},
				ru.branerix.ws.objects.SearchResultList.class
		);
		return (ru.branerix.ws.objects.SearchResultList) ret;
	}
	
	public java.lang.Integer getRowIndex(
		ru.branerix.ws.objects.InvocationContext arg0,
		ru.branerix.ws.objects.vms.SubjectOfFederationSearchCriteria arg1,
		java.lang.Long arg2
	) throws SOAPException {
		
    		// Three parameters: context, criteria and the id whose position is looked up, named
    		// param0 to param2 in the same order as the values array.
    		Object ret = con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/subject/subjectoffederation/xsd/", "getRowIndex"),
			new String[] {
			"param0",
			"param1",
			"param2",
			}, new Object[] {
			arg0,
			arg1,
			arg2,
			},
				java.lang.Integer.class
		);
		return (java.lang.Integer) ret;
	}
	
	/**
	 * Criteria built from this template are of the exact type that _universalGetCount,
	 * _universalGetRowIndex and _universalLoadList cast to, so they pass those casts.
	 */
	@Override
	public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new ru.branerix.ws.objects.vms.SubjectOfFederationSearchCriteria();
	}
	
	/**
	 * Throws ClassCastException for any object that is not a SubjectOfFederation.
	 */
	public java.lang.Long _universalGetId(Object object) {
		return ((ru.branerix.ws.objects.vms.entities.SubjectOfFederation) object).getId();
	}
	
	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException {
		// The cast through Object lets the compiler accept converting between the two context
		// types whatever their relation; at run time arg1 must still be an
		// ru.branerix.ws.objects.InvocationContext.
		return getCount((ru.branerix.ws.objects.InvocationContext) (Object) arg1, (ru.branerix.ws.objects.vms.SubjectOfFederationSearchCriteria) searchCriteria);
	}
	
	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, java.lang.Long objId) throws SOAPException {
		return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) arg1, (ru.branerix.ws.objects.vms.SubjectOfFederationSearchCriteria) searchCriteria, objId);
	}
	
	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException {
		return getList((ru.branerix.ws.objects.InvocationContext) (Object) arg1, (ru.branerix.ws.objects.vms.SubjectOfFederationSearchCriteria) searchCriteria);
	}
	
	@Override
	public ru.branerix.ws.objects.vms.entities.SubjectOfFederation _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, java.lang.Long currentId) throws SOAPException {
		// Example: currentId 42 gives criteria whose id list is {42}, which are then sent through
		// getList.
		ru.branerix.ws.objects.CommonSearchCriteria sc = _getSearchCriteriaTemplate(); sc.setIdList(new Long[] { currentId });
		ru.branerix.ws.proxy.interfaces.ISearchResultList r = _universalLoadList(ctx, sc);
		// An empty result yields null; otherwise only the first element is returned, even if more
		// came back.
		return (ru.branerix.ws.objects.vms.entities.SubjectOfFederation) (r.isEmpty() ? null : r.getObjList()[0]);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, Object object) throws SOAPException {
		// The generic object must be a SubjectOfFederation; the saved entity returned by the
		// service is handed back as Object.
		return save((ru.branerix.ws.objects.InvocationContext) (Object) arg1, (ru.branerix.ws.objects.vms.entities.SubjectOfFederation) object);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, java.lang.Long objId) throws SOAPException {
		delete((ru.branerix.ws.objects.InvocationContext) (Object) arg1, objId);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, java.lang.Long objId) throws SOAPException {
		erase((ru.branerix.ws.objects.InvocationContext) (Object) arg1, objId);
	}
	
}
