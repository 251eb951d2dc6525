/*
 * Exposes the remote RoadDefect service as local Java calls over one SOAPConnection. Typed methods
 * each send the invocation context plus their arguments as positional parameters to an operation
 * in the service's xsd namespace and cast the reply to the declared type. The UniversalListProxy
 * methods cast generic contexts, criteria and objects to the ws.objects, RoadDefectSearchCriteria
 * and RoadDefect types and delegate to those typed methods. This lets generic list code count,
 * page, fetch and edit road defects. The constructor builds the connection and registers
 * namespaces once for all later calls.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadDefectSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadDefect;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadDefectWSProxy implements UniversalListProxy{
	
	/**
	 * Shared by every remote call on this proxy; assigned only in the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * The operation QNames reuse this namespace with an xsd/ suffix, so both must be changed
	 * together.
	 */
	protected QName serviceQName = new QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/","RoadDefectWS");
	
	/**
	 * With no URL the proxy targets a local endpoint on port 9393.
	 */
	public RoadDefectWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public RoadDefectWSProxy(String endPointURL) {
		super();
		this.con = new SOAPConnection(endPointURL);
		// Registered up front so each later invoke has mappings for the packages of the context,
		// criteria and entity classes it sends.
		this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
		this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
		this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
	}

	public void delete(InvocationContext context, java.lang.Long object_id) throws SOAPException {
		// Passes null as the result type and ignores the reply; the param names pair with the
		// value array by position.
		con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/xsd/","delete")
				,new String[]{"param0","param1"}
				,new Object[]{context,object_id}
				,null
		);
	}

	public ru.branerix.ws.objects.vms.entities.RoadDefect save(InvocationContext context, ru.branerix.ws.objects.vms.entities.RoadDefect object) throws SOAPException {
		// RoadDefect.class is given as the expected result type, and the reply is cast to it.
		Object res = con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/xsd/","save")
				,new String[]{"param0","param1"}
				,new Object[]{context,object}
				,ru.branerix.ws.objects.vms.entities.RoadDefect.class
		);
		return (ru.branerix.ws.objects.vms.entities.RoadDefect)res;
	}

	public void erase(InvocationContext context, java.lang.Long object_id) throws SOAPException {
		// Same parameters as delete; only the operation name differs.
		con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/xsd/","erase")
				,new String[]{"param0","param1"}
				,new Object[]{context,object_id}
				,null
		);
	}

	public java.lang.Integer getCount(InvocationContext context, ru.branerix.ws.objects.vms.RoadDefectSearchCriteria searchCriteria) throws SOAPException {
		Object res = con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/xsd/","getCount")
				,new String[]{"param0","param1"}
				,new Object[]{context,searchCriteria}
				,java.lang.Integer.class
		);
		return (java.lang.Integer)res;
	}

	public SearchResultList getList(InvocationContext context, ru.branerix.ws.objects.vms.RoadDefectSearchCriteria searchCriteria) throws SOAPException {
		Object res = con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/xsd/","getList")
				,new String[]{"param0","param1"}
				,new Object[]{context,searchCriteria}
				,SearchResultList.class
		);
		return (SearchResultList)res;
	}

	/**
	 * The object id goes as param2, after the context and criteria.
	 */
	public java.lang.Integer getRowIndex(InvocationContext context, ru.branerix.ws.objects.vms.RoadDefectSearchCriteria searchCriteria, java.lang.Long objectId) throws SOAPException {
		Object res =  con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/roadobject/roaddefect/xsd/","getRowIndex")
				,new String[]{"param0","param1","param2"}
				,new Object[]{context,searchCriteria,objectId}
				,java.lang.Integer.class
		);
		return (java.lang.Integer)res;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new RoadDefectSearchCriteria is returned on each call, matching the casts the
		// universal adapters make.
		return new RoadDefectSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((RoadDefect)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
		// The cast through Object compiles for any pair of context types but throws
		// ClassCastException at run time unless the context is a
		// ru.branerix.ws.objects.InvocationContext; the criteria must be a
		// RoadDefectSearchCriteria.
		return getCount((InvocationContext)(Object)context, (RoadDefectSearchCriteria)searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)context, (RoadDefectSearchCriteria)searchCriteria, objectId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext)(Object)context, (RoadDefectSearchCriteria)searchCriteria);
	}

	/**
	 * Looks up one RoadDefect by filtering a template criteria on a single id: objectId 15 yields
	 * idList {15}, the list call runs, and the first element is returned, or null when the list is
	 * empty.
	 */
	@Override
	public RoadDefect _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{objectId});
		ISearchResultList list = _universalLoadList(context, sc);
		return (RoadDefect)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// A non-RoadDefect argument fails at the cast before any request is sent.
		return save((InvocationContext)(Object)context, (RoadDefect)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		delete((InvocationContext)(Object)context, objectId);		
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		// Delegates to erase, which sends the same request as delete under a different operation
		// name.
		erase((InvocationContext)(Object)context, objectId);
	}
	
}
