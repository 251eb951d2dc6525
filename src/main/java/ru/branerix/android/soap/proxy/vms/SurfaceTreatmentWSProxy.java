/*
 * Client-side proxy for the SurfaceTreatment service, converting typed record operations into SOAP
 * calls over one shared connection. Construction creates the connection and registers five
 * namespace pairs, which every later call depends on. Each method sends the invocation context as
 * param0, followed by an id or search criteria (and an id for getRowIndex), under an operation
 * name in the service's xsd/ namespace. It then casts the returned Object to the method's return
 * type. The _universal methods fulfil UniversalListProxy by casting generic arguments to
 * SurfaceTreatment types and forwarding to the typed methods; _universalGetCurrentObject combines
 * the criteria template with a list call to fetch one record.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;

public class SurfaceTreatmentWSProxy implements ru.branerix.ws.proxy.UniversalListProxy {
	
	/**
	 * Single connection used by all operations; assigned only in the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Service QName; operation names reuse this namespace with xsd/ added.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/", "SurfaceTreatmentWS");
	
	/**
	 * Defaults to a service root on the local machine at port 9393.
	 */
	public SurfaceTreatmentWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public SurfaceTreatmentWSProxy(String endPointURL) {
		// Namespace registration follows creation immediately, so the connection is fully set up
		// before the constructor returns.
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
		
    		// The result class argument is null and the value invoke returns is discarded.
    		con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/xsd/", "delete"),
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
	
	public ru.branerix.ws.objects.vms.entities.SurfaceTreatment save(
		ru.branerix.ws.objects.InvocationContext arg0,
		ru.branerix.ws.objects.vms.entities.SurfaceTreatment arg1
	) throws SOAPException {
		
    		// The cast to SurfaceTreatment throws ClassCastException if the answer maps to another
    		// type.
    		Object ret = con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/xsd/", "save"),
			new String[] {
			"param0",
			"param1",
			}, new Object[] {
			arg0,
			arg1,
			},
				ru.branerix.ws.objects.vms.entities.SurfaceTreatment.class
		);
		return (ru.branerix.ws.objects.vms.entities.SurfaceTreatment) ret;
	}
	
	public void erase(
		ru.branerix.ws.objects.InvocationContext arg0,
		java.lang.Long arg1
	) throws SOAPException {
		
    		// Shares delete's parameters; only the operation name sent differs.
    		con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/xsd/", "erase"),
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
		ru.branerix.ws.objects.vms.SurfaceTreatmentSearchCriteria arg1
	) throws SOAPException {
		
    		// A null answer passes the cast and is returned as null.
    		Object ret = con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/xsd/", "getCount"),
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
		ru.branerix.ws.objects.vms.SurfaceTreatmentSearchCriteria arg1
	) throws SOAPException {
		
    		// Criteria go out as param1; the cast result backs _universalLoadList.
    		Object ret = con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/xsd/", "getList"),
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
		ru.branerix.ws.objects.vms.SurfaceTreatmentSearchCriteria arg1,
		java.lang.Long arg2
	) throws SOAPException {
		
    		// Names and values are paired by index: context, criteria, then the id as param2.
    		Object ret = con.invoke(
    			serviceQName,
    			new QName("http://ws.branerix.ru/business/vms/roadsafety/surfacetreatment/xsd/", "getRowIndex"),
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
		// Produces the concrete criteria type the _universal methods cast to, so template-based
		// criteria pass those casts.
		return new ru.branerix.ws.objects.vms.SurfaceTreatmentSearchCriteria();
	}
	
	public java.lang.Long _universalGetId(Object object) {
		// Non-SurfaceTreatment objects cause ClassCastException.
		return ((ru.branerix.ws.objects.vms.entities.SurfaceTreatment) object).getId();
	}
	
	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException {
		// Casting through Object compiles for any pair of context types; at run time arg1 must be
		// an ru.branerix.ws.objects.InvocationContext.
		return getCount((ru.branerix.ws.objects.InvocationContext) (Object) arg1, (ru.branerix.ws.objects.vms.SurfaceTreatmentSearchCriteria) searchCriteria);
	}
	
	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, java.lang.Long objId) throws SOAPException {
		return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) arg1, (ru.branerix.ws.objects.vms.SurfaceTreatmentSearchCriteria) searchCriteria, objId);
	}
	
	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException {
		return getList((ru.branerix.ws.objects.InvocationContext) (Object) arg1, (ru.branerix.ws.objects.vms.SurfaceTreatmentSearchCriteria) searchCriteria);
	}
	
	@Override
	public ru.branerix.ws.objects.vms.entities.SurfaceTreatment _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, java.lang.Long currentId) throws SOAPException {
		// Example: currentId 15 yields criteria with id list {15}, which are then sent through
		// getList.
		ru.branerix.ws.objects.CommonSearchCriteria sc = _getSearchCriteriaTemplate(); sc.setIdList(new Long[] { currentId });
		ru.branerix.ws.proxy.interfaces.ISearchResultList r = _universalLoadList(ctx, sc);
		// Gives null when nothing matched, otherwise only the first element of the result.
		return (ru.branerix.ws.objects.vms.entities.SurfaceTreatment) (r.isEmpty() ? null : r.getObjList()[0]);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, Object object) throws SOAPException {
		// The object must be a SurfaceTreatment; the saved entity is returned as Object.
		return save((ru.branerix.ws.objects.InvocationContext) (Object) arg1, (ru.branerix.ws.objects.vms.entities.SurfaceTreatment) object);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, java.lang.Long objId) throws SOAPException {
		delete((ru.branerix.ws.objects.InvocationContext) (Object) arg1, objId);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg1, java.lang.Long objId) throws SOAPException {
		erase((ru.branerix.ws.objects.InvocationContext) (Object) arg1, objId);
	}
	
}
