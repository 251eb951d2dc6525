/*
 * Client proxy for the VirtCode2RouteScheduleLinkWS SOAP service, reached through a
 * ServicesConnection. Each typed method names its operation in the service namespace with an xsd/
 * suffix, sends its arguments as an Object array and returns element 0 of the reply, or null when
 * the reply is null or empty. The UniversalListProxy methods cast generic arguments to the
 * concrete types and delegate, so generic list code can save, delete, erase, count, page and
 * locate these links. Single-object lookup reuses getList with a one-id criteria.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.VirtCode2RouteScheduleLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VirtCode2RouteScheduleLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VirtCode2RouteScheduleLinkWSProxy implements UniversalListProxy{
	
	/**
	 * The service namespace lacks the xsd/ suffix that every operation name below adds.
	 */
	public static final QName SERVICE_QNAME = 
			new QName("http://ws.branerix.ru/business/vms/route/schedule-run/", "VirtCode2RouteScheduleLinkWS");
	
	protected ServicesConnection con;
	/**
	 * Reassigned to a new instance on every _getSearchCriteriaTemplate call, so concurrent use of
	 * one proxy leaves whichever template was made last.
	 */
	private VirtCode2RouteScheduleLinkSearchCriteria searchCriteria;
	
	public VirtCode2RouteScheduleLinkWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Java cannot take a class literal of a parameterized type, so this subclass gives getList a
	 * concrete reply class.
	 */
	public static final class SearchResultListVirtCode2RouteScheduleLink extends SearchResultList<VirtCode2RouteScheduleLink>{}
	
	
	public void delete(InvocationContext context, Long id){
		// Null return type because the reply carries no value that is read.
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/", "delete"),
				new Object[]{context, id}, 
				null);
	}
	
	public VirtCode2RouteScheduleLink save(InvocationContext context, VirtCode2RouteScheduleLink entity){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/", "save"),
					new Object[]{context, entity},
					VirtCode2RouteScheduleLink.class);
		// The reply's first element becomes the result; a null or empty array gives null.
		if(res != null && res.length != 0){
			return (VirtCode2RouteScheduleLink) res[0];
		}
		
		return null;
	}
	
	public void erase(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/", "erase"),
				new Object[]{context, id}, 
				null);
	}
	
	public Integer getCount(InvocationContext context, VirtCode2RouteScheduleLinkSearchCriteria criteria){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/", "getCount"),
					new Object[]{context, criteria},
					Integer.class);
		if(res != null && res.length != 0){
			return (Integer) res[0];
		}
		
		return null;
	}
	
	public SearchResultListVirtCode2RouteScheduleLink getList(InvocationContext context, VirtCode2RouteScheduleLinkSearchCriteria criteria){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/", "getList"),
					new Object[]{context, criteria},
					SearchResultListVirtCode2RouteScheduleLink.class);
		if(res != null && res.length != 0){
			return (SearchResultListVirtCode2RouteScheduleLink) res[0];
		}
		
		return null;
	}
	
	public Integer getRowIndex(InvocationContext context, VirtCode2RouteScheduleLinkSearchCriteria criteria, Long id){
		// Criteria and id are sent in that order, matching the argument order of the operation
		// call.
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/", "getRowIndex"),
					new Object[]{context, criteria, id},
					Integer.class);
		if(res != null && res.length != 0){
			return (Integer) res[0];
		}
		
		return null;
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new VirtCode2RouteScheduleLinkSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// Any object that is not a VirtCode2RouteScheduleLink throws ClassCastException here.
		return ((VirtCode2RouteScheduleLink)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// Going through Object lets the interface's context type compile as the ws.objects one; a
		// ClassCastException still follows at run time if the object is not that type.
		return getCount((InvocationContext)(Object)context, (VirtCode2RouteScheduleLinkSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (VirtCode2RouteScheduleLinkSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)context, (VirtCode2RouteScheduleLinkSearchCriteria)criteria);
	}
	
	// Loads a single object by id through a one-row list query
	@Override
	public VirtCode2RouteScheduleLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Requires the criteria class to extend CommonSearchCriteria; the call also replaces the
		// searchCriteria field.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
	    // Count 1 plus a single-element id list requests only the row with this id.
	    _sc.setCount(1);
	    _sc.setIdList(new Long[]{id});
	    
	    SearchResultList<VirtCode2RouteScheduleLink> list = (SearchResultList<VirtCode2RouteScheduleLink>)_universalLoadList(context, _sc);
	    // A null or empty list returns null rather than indexing an empty array.
	    if (list != null && !list.isEmpty())
	    	return list.getObjList()[0];
	    
	    return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		return save((InvocationContext)(Object)context, (VirtCode2RouteScheduleLink)entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)(Object)context, id);
	}
}
