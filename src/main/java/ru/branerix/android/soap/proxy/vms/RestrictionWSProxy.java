/*
 * Exposes the remote Restriction service as local Java calls over one SOAPConnection, with each
 * method naming an operation in the service's xsd namespace and sending its arguments as
 * positional parameters. Replies are cast to the type each method declares, and no-result calls
 * discard the reply. The UniversalListProxy methods convert generic contexts,
 * RestrictionSearchCriteria and Restriction entities to these concrete types and delegate, so
 * generic list code can drive this service. Every call shares the connection and namespace setup
 * made in the constructor.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RestrictionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Restriction;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RestrictionWSProxy implements UniversalListProxy{
	
	/**
	 * Single connection shared by every operation on this proxy; set only in the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Operation QNames below use this namespace with an xsd/ suffix; changing one without the
	 * other breaks the pairing.
	 */
	protected QName serviceQName = new QName("http://ws.vendor.example/business/vms/restriction/","RestrictionWS");
	
	/**
	 * Defaults to a local endpoint on port 9393.
	 */
	public RestrictionWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public RestrictionWSProxy(String endPointURL) {
		super();
		this.con = new SOAPConnection(endPointURL);
		// Package-to-namespace mappings decide how objects are serialized;
		// RestrictionSearchCriteria lives in ru.branerix.ws.objects.vms, so that mapping is required
		// here.
		this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
		this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
		this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
	}

	/**
	 * No result type is requested and the reply is ignored; param0 and param1 must stay in the
	 * same order as the value array.
	 */
	public void delete(InvocationContext context, java.lang.Long object_id) throws SOAPException {
		con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/restriction/xsd/","delete")
				,new String[]{"param0","param1"}
				,new Object[]{context,object_id}
				,null
		);
	}

	/**
	 * Returns the object the service replies with, cast to Restriction; a reply of another type
	 * throws ClassCastException.
	 */
	public ru.branerix.ws.objects.vms.entities.Restriction save(InvocationContext context, ru.branerix.ws.objects.vms.entities.Restriction object) throws SOAPException {
		Object res = con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/restriction/xsd/","save")
				,new String[]{"param0","param1"}
				,new Object[]{context,object}
				,ru.branerix.ws.objects.vms.entities.Restriction.class
		);
		return (ru.branerix.ws.objects.vms.entities.Restriction)res;
	}

	/**
	 * Same request shape as delete, differing only in the operation name.
	 */
	public void erase(InvocationContext context, java.lang.Long object_id) throws SOAPException {
		con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/restriction/xsd/","erase")
				,new String[]{"param0","param1"}
				,new Object[]{context,object_id}
				,null
		);
	}

	/**
	 * Criteria must be a RestrictionSearchCriteria, the type _getSearchCriteriaTemplate creates
	 * for the universal adapters.
	 */
	public java.lang.Integer getCount(InvocationContext context, ru.branerix.ws.objects.vms.RestrictionSearchCriteria searchCriteria) throws SOAPException {
		Object res = con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/restriction/xsd/","getCount")
				,new String[]{"param0","param1"}
				,new Object[]{context,searchCriteria}
				,java.lang.Integer.class
		);
		return (java.lang.Integer)res;
	}

	public SearchResultList getList(InvocationContext context, ru.branerix.ws.objects.vms.RestrictionSearchCriteria searchCriteria) throws SOAPException {
		Object res = con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/restriction/xsd/","getList")
				,new String[]{"param0","param1"}
				,new Object[]{context,searchCriteria}
				,SearchResultList.class
		);
		return (SearchResultList)res;
	}

	/**
	 * Three positional parameters: context, criteria, then the object id as param2.
	 */
	public java.lang.Integer getRowIndex(InvocationContext context, ru.branerix.ws.objects.vms.RestrictionSearchCriteria searchCriteria, java.lang.Long objectId) throws SOAPException {
		Object res =  con.invoke(serviceQName
				,new QName("http://ws.vendor.example/business/vms/restriction/xsd/","getRowIndex")
				,new String[]{"param0","param1","param2"}
				,new Object[]{context,searchCriteria,objectId}
				,java.lang.Integer.class
		);
		return (java.lang.Integer)res;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new RestrictionSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((Restriction)object).getId();
	}

	/**
	 * The double cast through Object compiles regardless of how the two InvocationContext types
	 * relate, but the passed context must really be a ru.branerix.ws.objects.InvocationContext or
	 * the call throws ClassCastException before any request.
	 */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
		return getCount((InvocationContext)(Object)context, (RestrictionSearchCriteria)searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)context, (RestrictionSearchCriteria)searchCriteria, objectId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext)(Object)context, (RestrictionSearchCriteria)searchCriteria);
	}

	/**
	 * Loads one Restriction by id through the list call: objectId 7 becomes a criteria with idList
	 * {7}, and the first element of the result is returned, or null for an empty list. Only the
	 * first element is read even if more come back.
	 */
	@Override
	public Restriction _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{objectId});
		ISearchResultList list = _universalLoadList(context, sc);
		return (Restriction)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * Throws ClassCastException before sending if the object is not a Restriction.
	 */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		return save((InvocationContext)(Object)context, (Restriction)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		// Both deletion adapters pass the id through unchanged and differ only in which typed
		// method they call.
		delete((InvocationContext)(Object)context, objectId);		
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		erase((InvocationContext)(Object)context, objectId);
	}
	
}
