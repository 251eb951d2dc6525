/*
 * Exposes the remote RestrictionType directory service as local Java calls over one
 * SOAPConnection. Each typed operation builds a QName in the service's xsd namespace, sends the
 * invocation context and its arguments as positional parameters, and casts the reply to the
 * expected type. The underscore-prefixed methods fulfil UniversalListProxy by casting generic
 * contexts, criteria and entities to the concrete types and delegating to the typed operations.
 * This lets generic list code count, page, load and edit these records. The connection and its
 * namespace mappings are set up in the constructor and shared by every call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RestrictionType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RestrictionTypeWSProxy implements UniversalListProxy{
	
	/**
	 * Created once per proxy in the constructor and used by every remote call, including those
	 * reached through the universal adapters.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with each call; the operation QNames below reuse this namespace plus an
	 * xsd/ suffix, so the two must be edited together.
	 */
	protected QName serviceQName = new QName("http://ws.vendor.example/business/vms/directories/restriction-type/","RestrictionTypeWS");
	
	/**
	 * Without an argument the proxy targets a local endpoint on port 9393.
	 */
	public RestrictionTypeWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public RestrictionTypeWSProxy(String endPointURL) {
		super();
		// Mappings are registered here, before any method can run, so every invoke sees all five
		// package-to-namespace pairs, which cover the packages of the context, criteria and entity
		// classes this proxy sends.
		this.con = new SOAPConnection(endPointURL);
		this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
		this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
		this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
	}

	public void delete(InvocationContext context, java.lang.Long object_id) throws SOAPException {
		// The names param0 and param1 pair with the value array by position, so their order must
		// match; null is passed as the result type and the reply is not read.
		con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/directories/restriction-type/xsd/","delete")
				,new String[]{"param0","param1"}
				,new Object[]{context,object_id}
				,null
		);
	}

	public ru.branerix.ws.objects.vms.entities.RestrictionType save(InvocationContext context, ru.branerix.ws.objects.vms.entities.RestrictionType object) throws SOAPException {
		// RestrictionType.class is passed as the expected result type; a reply of another type
		// fails with ClassCastException at the cast below.
		Object res = con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/directories/restriction-type/xsd/","save")
				,new String[]{"param0","param1"}
				,new Object[]{context,object}
				,ru.branerix.ws.objects.vms.entities.RestrictionType.class
		);
		return (ru.branerix.ws.objects.vms.entities.RestrictionType)res;
	}

	/**
	 * Sends the same two parameters as delete; only the operation name differs.
	 */
	public void erase(InvocationContext context, java.lang.Long object_id) throws SOAPException {
		con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/directories/restriction-type/xsd/","erase")
				,new String[]{"param0","param1"}
				,new Object[]{context,object_id}
				,null
		);
	}

	public java.lang.Integer getCount(InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria) throws SOAPException {
		Object res = con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/directories/restriction-type/xsd/","getCount")
				,new String[]{"param0","param1"}
				,new Object[]{context,searchCriteria}
				,java.lang.Integer.class
		);
		return (java.lang.Integer)res;
	}

	public SearchResultList getList(InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria) throws SOAPException {
		Object res = con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/directories/restriction-type/xsd/","getList")
				,new String[]{"param0","param1"}
				,new Object[]{context,searchCriteria}
				,SearchResultList.class
		);
		return (SearchResultList)res;
	}

	/**
	 * Adds the object id as param2 after the criteria, so three names pair with three values.
	 */
	public java.lang.Integer getRowIndex(InvocationContext context, ru.branerix.ws.objects.core.DirectoriesSearchCriteria searchCriteria, java.lang.Long objectId) throws SOAPException {
		Object res =  con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/directories/restriction-type/xsd/","getRowIndex")
				,new String[]{"param0","param1","param2"}
				,new Object[]{context,searchCriteria,objectId}
				,java.lang.Integer.class
		);
		return (java.lang.Integer)res;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((RestrictionType)object).getId();
	}

	/**
	 * Routing through Object lets the context cast compile whatever the two InvocationContext
	 * types are; it still fails at run time unless the object is a
	 * ru.branerix.ws.objects.InvocationContext, and the criteria must be a
	 * DirectoriesSearchCriteria.
	 */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
		return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria, objectId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
	}

	/**
	 * Fetches one record by filtering a fresh template on a single id: for objectId 42 the
	 * criteria carry idList {42}, getList runs, and the first element is returned, or null when
	 * nothing matches. The template is a DirectoriesSearchCriteria, so the cast inside
	 * _universalLoadList succeeds.
	 */
	@Override
	public RestrictionType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{objectId});
		ISearchResultList list = _universalLoadList(context, sc);
		return (RestrictionType)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * A non-RestrictionType object throws at the cast before any request is sent; the object the
	 * service returns is passed back.
	 */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		return save((InvocationContext)(Object)context, (RestrictionType)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		delete((InvocationContext)(Object)context, objectId);		
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		erase((InvocationContext)(Object)context, objectId);
	}
	
}
