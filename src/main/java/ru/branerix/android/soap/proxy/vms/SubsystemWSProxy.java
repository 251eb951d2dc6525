/*
 * Client-side proxy for the Subsystem service. It maps typed save, delete, erase, count, list and
 * row-index calls onto SOAP operations sent through one connection built in the constructor. Each
 * operation takes its name from the service namespace plus xsd/, sends positional param0 to param2
 * values, and casts the returned Object to the expected type. Listing uses the shared
 * DirectoriesSearchCriteria type, not a Subsystem-specific one. The _universal methods adapt the
 * UniversalListProxy interface by casting the generic arguments and delegating to the typed
 * methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;

public class SubsystemWSProxy implements ru.branerix.ws.proxy.UniversalListProxy {
	
	/**
	 * The one connection used by every call below; created and configured in the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Service identity; each operation QName uses this namespace with an xsd/ segment appended.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/subsystem/", "SubsystemWS");
	
	/**
	 * Defaults to a service root on the local machine at port 9393.
	 */
	public SubsystemWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public SubsystemWSProxy(String endPointURL) {
		// The five namespace pairs are registered right after the connection is created, before
		// any operation can use it.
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
		
    		// A null result class is passed, and the return value of invoke is dropped.
    		con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/directories/subsystem/xsd/", "delete"),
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
	
	public ru.branerix.ws.objects.vms.entities.Subsystem save(
		ru.branerix.ws.objects.InvocationContext arg0,
		ru.branerix.ws.objects.vms.entities.Subsystem arg1
	) throws SOAPException {
		
    		// Casting to Subsystem throws ClassCastException if the service answer maps to another
    		// type.
    		Object ret = con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/directories/subsystem/xsd/", "save"),
			new String[] {
			"param0",
			"param1",
			}, new Object[] {
			arg0,
			arg1,
			},
				ru.branerix.ws.objects.vms.entities.Subsystem.class
		);
		return (ru.branerix.ws.objects.vms.entities.Subsystem) ret;
	}
	
	public void erase(
		ru.branerix.ws.objects.InvocationContext arg0,
		java.lang.Long arg1
	) throws SOAPException {
		
    		// Same arguments as delete; only the operation name differs.
    		con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/directories/subsystem/xsd/", "erase"),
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
	
	/**
	 * Criteria are typed as DirectoriesSearchCriteria, matching what _getSearchCriteriaTemplate
	 * creates.
	 */
	public java.lang.Integer getCount(
		ru.branerix.ws.objects.InvocationContext arg0,
		ru.branerix.ws.objects.core.DirectoriesSearchCriteria arg1
	) throws SOAPException {
		
    		Object ret = con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/directories/subsystem/xsd/", "getCount"),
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
		ru.branerix.ws.objects.core.DirectoriesSearchCriteria arg1
	) throws SOAPException {
		
    		// The result is cast to SearchResultList and later exposed as ISearchResultList by
    		// _universalLoadList.
    		Object ret = con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/directories/subsystem/xsd/", "getList"),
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
		ru.branerix.ws.objects.core.DirectoriesSearchCriteria arg1,
		java.lang.Long arg2
	) throws SOAPException {
		
    		// Values array order must match the names array: context, criteria, then the id as
    		// param2.
    		Object ret = con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/directories/subsystem/xsd/", "getRowIndex"),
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
	
	@Override
	public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Criteria from this template satisfy the DirectoriesSearchCriteria casts in the
		// _universal methods.
		return new ru.branerix.ws.objects.core.DirectoriesSearchCriteria();
	}
	
	public java.lang.Long _universalGetId(Object object) {
		// Any object that is not a Subsystem causes ClassCastException.
		return ((ru.branerix.ws.objects.vms.entities.Subsystem) object).getId();
	}
	
	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException {
		// The cast through Object compiles regardless of how the two context types relate; at run
		// time arg1 must be an ru.branerix.ws.objects.InvocationContext.
		return getCount((ru.branerix.ws.objects.InvocationContext) (Object) arg1, (ru.branerix.ws.objects.core.DirectoriesSearchCriteria) searchCriteria);
	}
	
	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, java.lang.Long objId) throws SOAPException {
		// Passes objId unchanged as the third, param2, value of getRowIndex.
		return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) arg1, (ru.branerix.ws.objects.core.DirectoriesSearchCriteria) searchCriteria, objId);
	}
	
	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException {
		return getList((ru.branerix.ws.objects.InvocationContext) (Object) arg1, (ru.branerix.ws.objects.core.DirectoriesSearchCriteria) searchCriteria);
	}
	
	@Override
	public ru.branerix.ws.objects.vms.entities.Subsystem _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, java.lang.Long currentId) throws SOAPException {
		// Example: currentId 7 produces criteria with id list {7}, which are then loaded through
		// _universalLoadList.
		ru.branerix.ws.objects.CommonSearchCriteria sc = _getSearchCriteriaTemplate(); sc.setIdList(new Long[] { currentId });
		ru.branerix.ws.proxy.interfaces.ISearchResultList r = _universalLoadList(ctx, sc);
		// Returns null for an empty result, otherwise just the first object in the list.
		return (ru.branerix.ws.objects.vms.entities.Subsystem) (r.isEmpty() ? null : r.getObjList()[0]);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, Object object) throws SOAPException {
		// The object must be a Subsystem; the entity returned by save comes back as Object.
		return save((ru.branerix.ws.objects.InvocationContext) (Object) arg1, (ru.branerix.ws.objects.vms.entities.Subsystem) object);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, java.lang.Long objId) throws SOAPException {
		delete((ru.branerix.ws.objects.InvocationContext) (Object) arg1, objId);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, java.lang.Long objId) throws SOAPException {
		erase((ru.branerix.ws.objects.InvocationContext) (Object) arg1, objId);
	}
	
}
